/*
 * Maps Cross_QRCode objects to rows of the CROSS__QRCODE SQLite table for greenDAO, keyed by the
 * text column SN. The static createTable and dropTable methods manage the schema, the two
 * bindValues overloads write fields into a statement at 1-based indices, and readEntity reads them
 * from a cursor at 0-based offsets from a caller-given start. The Properties ordinals, the CREATE
 * TABLE order, the bind indices and the cursor offsets must stay aligned. Six of the seven columns
 * are nullable TEXT; CommMode is the only int and sits in a NOT NULL INTEGER column.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_QRCode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CROSS__QRCODE".
*/
public class Cross_QRCodeDao extends AbstractDao<Cross_QRCode, String> {

    public static final String TABLENAME = "CROSS__QRCODE";

    /**
     * Properties of entity Cross_QRCode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property SN = new Property(0, String.class, "SN", true, "SN");
        public final static Property SSID = new Property(1, String.class, "SSID", false, "SSID");
        /**
         * The Java property PassWord maps to the column PASS_WORD. Raw SQL must use the column
         * name, while QueryBuilder code uses this Property.
         */
        public final static Property PassWord = new Property(2, String.class, "PassWord", false, "PASS_WORD");
        public final static Property Type = new Property(3, String.class, "Type", false, "TYPE");
        public final static Property Version = new Property(4, String.class, "Version", false, "VERSION");
        /**
         * CommMode is the only primitive field, which is why it is the only non-key NOT NULL
         * column. It is bound at index 6 with bindLong and read at offset + 5 with getInt.
         */
        public final static Property CommMode = new Property(5, int.class, "CommMode", false, "COMM_MODE");
        public final static Property Port = new Property(6, String.class, "Port", false, "PORT");
    }


    public Cross_QRCodeDao(DaoConfig config) {
        super(config);
    }
    
    public Cross_QRCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the call succeeds on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SN is TEXT PRIMARY KEY NOT NULL, so two rows with the same SN, or a row without one, are
        // refused.
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS__QRCODE\" (" +
                "\"SN\" TEXT PRIMARY KEY NOT NULL ," + // 0: SN
                "\"SSID\" TEXT," + // 1: SSID
                "\"PASS_WORD\" TEXT," + // 2: PassWord
                "\"TYPE\" TEXT," + // 3: Type
                "\"VERSION\" TEXT," + // 4: Version
                "\"COMM_MODE\" INTEGER NOT NULL ," + // 5: CommMode
                "\"PORT\" TEXT);"); // 6: Port
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS__QRCODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Cross_QRCode entity) {
        // The null strings below are skipped rather than bound, so this clear is what makes their
        // slots NULL instead of leaving values from an earlier bind.
        stmt.clearBindings();
 
        String SN = entity.getSN();
        if (SN != null) {
            stmt.bindString(1, SN);
        }
 
        String SSID = entity.getSSID();
        if (SSID != null) {
            stmt.bindString(2, SSID);
        }
 
        String PassWord = entity.getPassWord();
        if (PassWord != null) {
            stmt.bindString(3, PassWord);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(4, Type);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
        // Bound on every call, even when it is 0, because the column is NOT NULL.
        stmt.bindLong(6, entity.getCommMode());
 
        String port = entity.getPort();
        if (port != null) {
            stmt.bindString(7, port);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Cross_QRCode entity) {
        // Must bind exactly as the DatabaseStatement overload above does, at the same indices.
        stmt.clearBindings();
 
        String SN = entity.getSN();
        if (SN != null) {
            stmt.bindString(1, SN);
        }
 
        String SSID = entity.getSSID();
        if (SSID != null) {
            stmt.bindString(2, SSID);
        }
 
        String PassWord = entity.getPassWord();
        if (PassWord != null) {
            stmt.bindString(3, PassWord);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(4, Type);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
        stmt.bindLong(6, entity.getCommMode());
 
        String port = entity.getPort();
        if (port != null) {
            stmt.bindString(7, port);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // SN is the table's first column, so the key is read at the caller's offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Cross_QRCode readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order, with SQL NULL turned into null for each string
        // column.
        Cross_QRCode entity = new Cross_QRCode(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // SN
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SSID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PassWord
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // version
            cursor.getInt(offset + 5), // CommMode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // port
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Cross_QRCode entity, int offset) {
        // Overwrites every field of an existing instance instead of allocating a new one.
        entity.setSN(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSSID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassWord(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCommMode(cursor.getInt(offset + 5));
        entity.setPort(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Cross_QRCode entity, long rowId) {
        // The key is the entity's own SN, so the numeric rowId from the insert is ignored.
        return entity.getSN();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Cross_QRCode entity) {
        if(entity != null) {
            return entity.getSN();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Cross_QRCode entity) {
        // Dereferences entity, so the argument must be non-null; a null SN means no key.
        return entity.getSN() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
