/*
 * Maps Cross_Status objects to rows of the CROSS__STATUS table for greenDAO, keyed by the text
 * column SN. Properties fixes each field's column order. createTable and dropTable manage the
 * schema, and the two bindValues overloads write an entity's fields into statement slots in that
 * order. The two readEntity methods build a new entity from a cursor row or refill an existing
 * one. Booleans are stored as INTEGER 1 or 0, and the key reported for an entity is its SN, never
 * the SQLite row id.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Status;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CROSS__STATUS".
*/
public class Cross_StatusDao extends AbstractDao<Cross_Status, String> {

    public static final String TABLENAME = "CROSS__STATUS";

    /**
     * Properties of entity Cross_Status.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. bindValues uses ordinal + 1 as the
         * statement index and readEntity reads column offset + ordinal, so reordering these means
         * changing the table and both paths together.
         */
        public final static Property SN = new Property(0, String.class, "SN", true, "SN");
        public final static Property Wifi_exist = new Property(1, boolean.class, "wifi_exist", false, "WIFI_EXIST");
        public final static Property Wifi_strength = new Property(2, int.class, "wifi_strength", false, "WIFI_STRENGTH");
        public final static Property Wifi_connection = new Property(3, boolean.class, "wifi_connection", false, "WIFI_CONNECTION");
        public final static Property Server_connection = new Property(4, boolean.class, "server_connection", false, "SERVER_CONNECTION");
        public final static Property Server_link = new Property(5, boolean.class, "server_link", false, "SERVER_LINK");
    }


    public Cross_StatusDao(DaoConfig config) {
        super(config);
    }
    
    public Cross_StatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS__STATUS\" (" +
                "\"SN\" TEXT PRIMARY KEY NOT NULL ," + // 0: SN
                "\"WIFI_EXIST\" INTEGER NOT NULL ," + // 1: wifi_exist
                "\"WIFI_STRENGTH\" INTEGER NOT NULL ," + // 2: wifi_strength
                "\"WIFI_CONNECTION\" INTEGER NOT NULL ," + // 3: wifi_connection
                "\"SERVER_CONNECTION\" INTEGER NOT NULL ," + // 4: server_connection
                "\"SERVER_LINK\" INTEGER NOT NULL );"); // 5: server_link
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS__STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Cross_Status entity) {
        // Clearing first means a null SN leaves slot 1 unbound, so it binds as NULL rather than
        // keeping a value left on the statement from an earlier entity.
        stmt.clearBindings();
 
        String SN = entity.getSN();
        if (SN != null) {
            stmt.bindString(1, SN);
        }
        // A true flag is bound as 1 and false as 0; readEntity turns any nonzero value back into
        // true.
        stmt.bindLong(2, entity.getWifi_exist() ? 1L: 0L);
        stmt.bindLong(3, entity.getWifi_strength());
        stmt.bindLong(4, entity.getWifi_connection() ? 1L: 0L);
        stmt.bindLong(5, entity.getServer_connection() ? 1L: 0L);
        stmt.bindLong(6, entity.getServer_link() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Cross_Status entity) {
        // This overload makes the same bindings as the DatabaseStatement one but takes a raw
        // Android statement; the two must change together.
        stmt.clearBindings();
 
        String SN = entity.getSN();
        if (SN != null) {
            stmt.bindString(1, SN);
        }
        stmt.bindLong(2, entity.getWifi_exist() ? 1L: 0L);
        stmt.bindLong(3, entity.getWifi_strength());
        stmt.bindLong(4, entity.getWifi_connection() ? 1L: 0L);
        stmt.bindLong(5, entity.getServer_connection() ? 1L: 0L);
        stmt.bindLong(6, entity.getServer_link() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row slice that starts at offset; a NULL SN comes back
        // as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Cross_Status readEntity(Cursor cursor, int offset) {
        // The offset lets an entity be read from a wider cursor, such as a join, where its columns
        // start part way along; with offset 3, wifi_strength is read from column 5.
        Cross_Status entity = new Cross_Status(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // SN
            cursor.getShort(offset + 1) != 0, // wifi_exist
            cursor.getInt(offset + 2), // wifi_strength
            cursor.getShort(offset + 3) != 0, // wifi_connection
            cursor.getShort(offset + 4) != 0, // server_connection
            cursor.getShort(offset + 5) != 0 // server_link
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Cross_Status entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructor path, so
        // the two must be kept in step.
        entity.setSN(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWifi_exist(cursor.getShort(offset + 1) != 0);
        entity.setWifi_strength(cursor.getInt(offset + 2));
        entity.setWifi_connection(cursor.getShort(offset + 3) != 0);
        entity.setServer_connection(cursor.getShort(offset + 4) != 0);
        entity.setServer_link(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(Cross_Status entity, long rowId) {
        // SN is a text key set by the caller, so the row id returned by the insert is ignored and
        // the entity's own SN is returned.
        return entity.getSN();
    }
    
    @Override
    public String getKey(Cross_Status entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getSN();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Cross_Status entity) {
        // An entity whose SN is null is reported as having no key.
        return entity.getSN() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
