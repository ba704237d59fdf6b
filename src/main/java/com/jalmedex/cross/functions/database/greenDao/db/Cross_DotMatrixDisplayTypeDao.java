/*
 * Maps Cross_DotMatrixDisplayType objects to CROSS__DOT_MATRIX_DISPLAY_TYPE, a two-column table
 * holding an integer ID and a nullable name. Writes go through the bindValues overloads at indexes
 * 1 and 2, and reads go through readEntity at offsets 0 and 1. The ID column is UNIQUE in the
 * schema, yet greenDAO sees no key. So the database, not this class, rejects a second row with the
 * same ID.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_DotMatrixDisplayType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CROSS__DOT_MATRIX_DISPLAY_TYPE".
*/
public class Cross_DotMatrixDisplayTypeDao extends AbstractDao<Cross_DotMatrixDisplayType, Void> {

    public static final String TABLENAME = "CROSS__DOT_MATRIX_DISPLAY_TYPE";

    /**
     * Properties of entity Cross_DotMatrixDisplayType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary-key flag is false even though the column is UNIQUE; the DAO uses no key.
         */
        public final static Property ID = new Property(0, int.class, "ID", false, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
    }


    public Cross_DotMatrixDisplayTypeDao(DaoConfig config) {
        super(config);
    }
    
    public Cross_DotMatrixDisplayTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS__DOT_MATRIX_DISPLAY_TYPE\" (" +
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 0: ID
                "\"NAME\" TEXT);"); // 1: Name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS__DOT_MATRIX_DISPLAY_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Cross_DotMatrixDisplayType entity) {
        // Clearing keeps a null Name from inheriting the previous value at index 2.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Cross_DotMatrixDisplayType entity) {
        // Mirrors the overload above and must keep the same indexes.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Cross_DotMatrixDisplayType readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's ID sits, and Name follows at offset+1.
        Cross_DotMatrixDisplayType entity = new Cross_DotMatrixDisplayType(
            cursor.getInt(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // Name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Cross_DotMatrixDisplayType entity, int offset) {
        entity.setID(cursor.getInt(offset + 0));
        // A NULL in NAME comes back as null, the same value whose bind was skipped on write.
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(Cross_DotMatrixDisplayType entity, long rowId) {
        // rowId is ignored, so an inserted entity stays keyless.
        return null;
    }
    
    @Override
    public Void getKey(Cross_DotMatrixDisplayType entity) {
        return null;
    }

    @Override
    public boolean hasKey(Cross_DotMatrixDisplayType entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
