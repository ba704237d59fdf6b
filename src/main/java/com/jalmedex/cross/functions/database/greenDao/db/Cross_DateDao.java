/*
 * Maps Cross_Date objects to rows of the CROSS__DATE table through greenDAO: four integer columns
 * that may not be null and one nullable text column, with no key. createTable and dropTable manage
 * the schema. The two bindValues overloads write an entity into a statement, and the two
 * readEntity methods turn a cursor row back into an entity. All of them share one column order, so
 * the Property ordinal, the bind index minus one and the cursor offset must agree. The key type is
 * Void and every key method returns null or false, so rows can't be found or told apart by key.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CROSS__DATE".
*/
public class Cross_DateDao extends AbstractDao<Cross_Date, Void> {

    public static final String TABLENAME = "CROSS__DATE";

    /**
     * Properties of entity Cross_Date.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * Ordinal 0 here pairs with bind index 1 and cursor offset+0, so reordering these also
         * means changing createTable, both bindValues and both readEntity.
         */
        public final static Property Type = new Property(0, int.class, "Type", false, "TYPE");
        public final static Property Size = new Property(1, int.class, "Size", false, "SIZE");
        public final static Property Static = new Property(2, int.class, "Static", false, "STATIC");
        public final static Property Reversed = new Property(3, int.class, "Reversed", false, "REVERSED");
        public final static Property Res = new Property(4, String.class, "res", false, "RES");
    }


    public Cross_DateDao(DaoConfig config) {
        super(config);
    }
    
    public Cross_DateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone. With false, execSQL fails if the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS__DATE\" (" +
                "\"TYPE\" INTEGER NOT NULL ," + // 0: Type
                "\"SIZE\" INTEGER NOT NULL ," + // 1: Size
                "\"STATIC\" INTEGER NOT NULL ," + // 2: Static
                "\"REVERSED\" INTEGER NOT NULL ," + // 3: Reversed
                "\"RES\" TEXT);"); // 4: res
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS__DATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Cross_Date entity) {
        // Clearing comes first because the statement may be reused. When res is null nothing is
        // bound at index 5, so it stays NULL instead of keeping the previous entity's text.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getType());
        stmt.bindLong(2, entity.getSize());
        stmt.bindLong(3, entity.getStatic());
        stmt.bindLong(4, entity.getReversed());
 
        String res = entity.getRes();
        if (res != null) {
            stmt.bindString(5, res);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Cross_Date entity) {
        // Must bind the same indexes as the DatabaseStatement overload above, since greenDAO calls
        // whichever one fits the underlying database.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getType());
        stmt.bindLong(2, entity.getSize());
        stmt.bindLong(3, entity.getStatic());
        stmt.bindLong(4, entity.getReversed());
 
        String res = entity.getRes();
        if (res != null) {
            stmt.bindString(5, res);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor.
        return null;
    }    

    @Override
    public Cross_Date readEntity(Cursor cursor, int offset) {
        // offset lets the entity's columns start partway along the row: with offset 3, Type comes
        // from column 3 and res from column 7.
        Cross_Date entity = new Cross_Date(
            cursor.getInt(offset + 0), // Type
            cursor.getInt(offset + 1), // Size
            cursor.getInt(offset + 2), // Static
            cursor.getInt(offset + 3), // Reversed
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // res
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Cross_Date entity, int offset) {
        entity.setType(cursor.getInt(offset + 0));
        entity.setSize(cursor.getInt(offset + 1));
        entity.setStatic(cursor.getInt(offset + 2));
        entity.setReversed(cursor.getInt(offset + 3));
        // A NULL in RES gives null here, matching the skipped bind on write.
        entity.setRes(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(Cross_Date entity, long rowId) {
        // The SQLite row id is dropped, so an inserted entity gains no key.
        return null;
    }
    
    @Override
    public Void getKey(Cross_Date entity) {
        return null;
    }

    @Override
    public boolean hasKey(Cross_Date entity) {
        // Always false, so no entity counts as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
