/*
 * Maps rows of the CROSS__UI__PROPERTY table, which has four NOT NULL integer count columns, to
 * Cross_UI_Property objects and back for greenDAO's AbstractDao. bindValues writes parameters 1 to
 * 4 and readEntity reads columns offset+0 to offset+3, both in ordinal order. There is no key, so
 * the key methods return null or false.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_UI_Property;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Cross_UI_PropertyDao extends AbstractDao<Cross_UI_Property, Void> {

    /**
     * The quoted name in createTable and dropTable has to match this constant.
     */
    public static final String TABLENAME = "CROSS__UI__PROPERTY";

    /**
     * Column properties of entity Cross_UI_Property, usable in query builders.
     */
    public static class Properties {
        /**
         * Ordinal 0 gives bind index 1 and cursor column offset+0. The other three properties
         * follow the same rule.
         */
        public final static Property Normal_program_max_count = new Property(0, int.class, "normal_program_max_count", false, "NORMAL_PROGRAM_MAX_COUNT");
        public final static Property Normal_program_animation_max_count = new Property(1, int.class, "normal_program_animation_max_count", false, "NORMAL_PROGRAM_ANIMATION_MAX_COUNT");
        public final static Property Specil_program_max_count = new Property(2, int.class, "specil_program_max_count", false, "SPECIL_PROGRAM_MAX_COUNT");
        public final static Property Specil_program_animation_max_count = new Property(3, int.class, "specil_program_animation_max_count", false, "SPECIL_PROGRAM_ANIMATION_MAX_COUNT");
    }

    public Cross_UI_PropertyDao(DaoConfig config) {
        super(config);
    }

    public Cross_UI_PropertyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All four columns are NOT NULL with no default, so an insert always supplies every value.
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS__UI__PROPERTY\" (" +
                "\"NORMAL_PROGRAM_MAX_COUNT\" INTEGER NOT NULL ," + // 0: normal_program_max_count
                "\"NORMAL_PROGRAM_ANIMATION_MAX_COUNT\" INTEGER NOT NULL ," + // 1: normal_program_animation_max_count
                "\"SPECIL_PROGRAM_MAX_COUNT\" INTEGER NOT NULL ," + // 2: specil_program_max_count
                "\"SPECIL_PROGRAM_ANIMATION_MAX_COUNT\" INTEGER NOT NULL );"); // 3: specil_program_animation_max_count
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns dropping a missing table into a no-op instead of an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS__UI__PROPERTY\"";
        db.execSQL(sql);
    }

    /**
     * Binds every column on each call, each one an int widened to long.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Cross_UI_Property entity) {
        // All four parameters are bound right after this, so no value from an earlier entity can
        // be left behind.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getNormal_program_max_count());
        stmt.bindLong(2, entity.getNormal_program_animation_max_count());
        stmt.bindLong(3, entity.getSpecil_program_max_count());
        stmt.bindLong(4, entity.getSpecil_program_animation_max_count());
    }

    /**
     * Android-native version of the method above; its indices have to stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Cross_UI_Property entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getNormal_program_max_count());
        stmt.bindLong(2, entity.getNormal_program_animation_max_count());
        stmt.bindLong(3, entity.getSpecil_program_max_count());
        stmt.bindLong(4, entity.getSpecil_program_animation_max_count());
    }

    /**
     * There is no key column, so null is returned without touching the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Cross_UI_Property readEntity(Cursor cursor, int offset) {
        // With offset 2, normal_program_max_count comes from column 2 and
        // specil_program_animation_max_count from column 5. No null checks are needed because the
        // schema forbids NULL here.
        Cross_UI_Property entity = new Cross_UI_Property(
            cursor.getInt(offset + 0), // normal_program_max_count
            cursor.getInt(offset + 1), // normal_program_animation_max_count
            cursor.getInt(offset + 2), // specil_program_max_count
            cursor.getInt(offset + 3) // specil_program_animation_max_count
        );
        return entity;
    }
     
    /**
     * Overwrites all four fields of an existing instance from the same column layout.
     */
    @Override
    public void readEntity(Cursor cursor, Cross_UI_Property entity, int offset) {
        entity.setNormal_program_max_count(cursor.getInt(offset + 0));
        entity.setNormal_program_animation_max_count(cursor.getInt(offset + 1));
        entity.setSpecil_program_max_count(cursor.getInt(offset + 2));
        entity.setSpecil_program_animation_max_count(cursor.getInt(offset + 3));
     }
    
    /**
     * The insert row id is dropped because the entity has no key field.
     */
    @Override
    protected final Void updateKeyAfterInsert(Cross_UI_Property entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always null, so rows are selected by Properties conditions rather than by a key.
     */
    @Override
    public Void getKey(Cross_UI_Property entity) {
        return null;
    }
    
    /**
     * false for every entity, so no instance counts as keyed.
     */
    @Override
    public boolean hasKey(Cross_UI_Property entity) {
        return false;
    }

    /**
     * true lets the base class pass the insert row id to updateKeyAfterInsert, which then discards
     * it.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
