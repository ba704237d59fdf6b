/*
 * Maps Cross_DotMatrixDisplayTypeList objects to CROSS__DOT_MATRIX_DISPLAY_TYPE_LIST, pairing an
 * integer TYPE_ID with a nullable PREFIX_NAME. Nothing in the schema makes TYPE_ID unique. The
 * same id may appear in many rows, for example two rows with TYPE_ID 3 and different prefixes. The
 * bindValues overloads write index 1 and, if present, index 2. The readEntity methods read offsets
 * 0 and 1 back. With a Void key, the DAO has no way to address a single row by key.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_DotMatrixDisplayTypeList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CROSS__DOT_MATRIX_DISPLAY_TYPE_LIST".
*/
public class Cross_DotMatrixDisplayTypeListDao extends AbstractDao<Cross_DotMatrixDisplayTypeList, Void> {

    public static final String TABLENAME = "CROSS__DOT_MATRIX_DISPLAY_TYPE_LIST";

    /**
     * Properties of entity Cross_DotMatrixDisplayTypeList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 pairs with bind index 1 and cursor offset+0; ordinal 1 pairs with index 2 and
         * offset+1.
         */
        public final static Property TypeID = new Property(0, int.class, "TypeID", false, "TYPE_ID");
        public final static Property PrefixName = new Property(1, String.class, "PrefixName", false, "PREFIX_NAME");
    }


    public Cross_DotMatrixDisplayTypeListDao(DaoConfig config) {
        super(config);
    }
    
    public Cross_DotMatrixDisplayTypeListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TYPE_ID is NOT NULL, and no UNIQUE constraint is declared, so duplicates are
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS__DOT_MATRIX_DISPLAY_TYPE_LIST\" (" +
                "\"TYPE_ID\" INTEGER NOT NULL ," + // 0: TypeID
                "\"PREFIX_NAME\" TEXT);"); // 1: PrefixName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS__DOT_MATRIX_DISPLAY_TYPE_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Cross_DotMatrixDisplayTypeList entity) {
        // Needed on a reused statement: a null PrefixName leaves index 2 NULL rather than the
        // prior value.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getTypeID());
 
        String PrefixName = entity.getPrefixName();
        if (PrefixName != null) {
            stmt.bindString(2, PrefixName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Cross_DotMatrixDisplayTypeList entity) {
        // Same bindings as the DatabaseStatement version, which greenDAO uses on other database
        // types.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getTypeID());
 
        String PrefixName = entity.getPrefixName();
        if (PrefixName != null) {
            stmt.bindString(2, PrefixName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Cross_DotMatrixDisplayTypeList readEntity(Cursor cursor, int offset) {
        // With offset 4, TypeID is read from column 4 and PrefixName from column 5.
        Cross_DotMatrixDisplayTypeList entity = new Cross_DotMatrixDisplayTypeList(
            cursor.getInt(offset + 0), // TypeID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // PrefixName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Cross_DotMatrixDisplayTypeList entity, int offset) {
        entity.setTypeID(cursor.getInt(offset + 0));
        // Fills the given instance in place instead of creating a new one. It uses the same
        // offsets as the constructor path above.
        entity.setPrefixName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(Cross_DotMatrixDisplayTypeList entity, long rowId) {
        // Discards the row id that SQLite assigns, so nothing on the entity changes after insert.
        return null;
    }
    
    @Override
    public Void getKey(Cross_DotMatrixDisplayTypeList entity) {
        return null;
    }

    @Override
    public boolean hasKey(Cross_DotMatrixDisplayTypeList entity) {
        // Always false, since this entity type has no key field.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
