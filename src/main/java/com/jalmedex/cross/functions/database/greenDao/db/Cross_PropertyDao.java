/*
 * Maps Cross_Property objects to rows of the CROSS__PROPERTY SQLite table for greenDAO, keyed by
 * the text column SN. The static createTable and dropTable methods manage the schema. The two
 * bindValues overloads copy an entity's fields into a write statement, and readEntity and readKey
 * build values back from a query cursor. All of these rely on one shared column order: the
 * Properties ordinals, the CREATE TABLE column list, the 1-based bind indices and the 0-based
 * cursor offsets must line up, so adding or moving a column means editing every one of them
 * together. Booleans are stored as 1 or 0 integers, and strings are stored as TEXT or NULL.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Property;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CROSS__PROPERTY".
*/
public class Cross_PropertyDao extends AbstractDao<Cross_Property, String> {

    /**
     * The same name is written again as a quoted literal in createTable and dropTable, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "CROSS__PROPERTY";

    /**
     * Properties of entity Cross_Property.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position and the fourth marks the primary key.
         * Position n is read at cursor offset + n and bound at statement index n + 1; for example,
         * Cfg_json with ordinal 18 is bound at 19 and read at offset + 18.
         */
        public final static Property SN = new Property(0, String.class, "SN", true, "SN");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        /**
         * The field is a Java boolean but the column is INTEGER NOT NULL, so bindValues writes 1
         * or 0 and readEntity treats any nonzero value as true.
         */
        public final static Property Sync_time = new Property(2, boolean.class, "sync_time", false, "SYNC_TIME");
        public final static Property Sync_time_action_date = new Property(3, String.class, "sync_time_action_date", false, "SYNC_TIME_ACTION_DATE");
        public final static Property Normal_program_brightness = new Property(4, int.class, "normal_program_brightness", false, "NORMAL_PROGRAM_BRIGHTNESS");
        public final static Property Specil_program_brightness = new Property(5, int.class, "specil_program_brightness", false, "SPECIL_PROGRAM_BRIGHTNESS");
        public final static Property Normal_program_work_time = new Property(6, String.class, "normal_program_work_time", false, "NORMAL_PROGRAM_WORK_TIME");
        public final static Property Specil_program_work_time = new Property(7, String.class, "specil_program_work_time", false, "SPECIL_PROGRAM_WORK_TIME");
        public final static Property Temperature_offset = new Property(8, int.class, "temperature_offset", false, "TEMPERATURE_OFFSET");
        public final static Property Work_days = new Property(9, int.class, "work_days", false, "WORK_DAYS");
        public final static Property Version = new Property(10, String.class, "version", false, "VERSION");
        public final static Property Outside = new Property(11, int.class, "outside", false, "OUTSIDE");
        public final static Property Summer_time = new Property(12, int.class, "summer_time", false, "SUMMER_TIME");
        public final static Property Max_brightness = new Property(13, int.class, "max_brightness", false, "MAX_BRIGHTNESS");
        public final static Property Percent5_brightness_status = new Property(14, int.class, "percent5_brightness_status", false, "PERCENT5_BRIGHTNESS_STATUS");
        public final static Property Percent5_brightness_month = new Property(15, int.class, "percent5_brightness_month", false, "PERCENT5_BRIGHTNESS_MONTH");
        public final static Property Rotation = new Property(16, int.class, "rotation", false, "ROTATION");
        public final static Property Random_animation_enable = new Property(17, boolean.class, "random_animation_enable", false, "RANDOM_ANIMATION_ENABLE");
        /**
         * Last column. The bind code stops at index 19 and readEntity at offset + 18 to match this
         * ordinal, so a new column goes after it with ordinal 19.
         */
        public final static Property Cfg_json = new Property(18, String.class, "cfg_json", false, "CFG_JSON");
    }


    public Cross_PropertyDao(DaoConfig config) {
        super(config);
    }
    
    public Cross_PropertyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this on a database that already has the table does
        // nothing; without it, execSQL fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive int and boolean fields get NOT NULL columns because the entity cannot hold
        // null for them, while String fields stay nullable. SN is both the primary key and NOT
        // NULL, so a row whose SN is null is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS__PROPERTY\" (" +
                "\"SN\" TEXT PRIMARY KEY NOT NULL ," + // 0: SN
                "\"NAME\" TEXT," + // 1: Name
                "\"SYNC_TIME\" INTEGER NOT NULL ," + // 2: sync_time
                "\"SYNC_TIME_ACTION_DATE\" TEXT," + // 3: sync_time_action_date
                "\"NORMAL_PROGRAM_BRIGHTNESS\" INTEGER NOT NULL ," + // 4: normal_program_brightness
                "\"SPECIL_PROGRAM_BRIGHTNESS\" INTEGER NOT NULL ," + // 5: specil_program_brightness
                "\"NORMAL_PROGRAM_WORK_TIME\" TEXT," + // 6: normal_program_work_time
                "\"SPECIL_PROGRAM_WORK_TIME\" TEXT," + // 7: specil_program_work_time
                "\"TEMPERATURE_OFFSET\" INTEGER NOT NULL ," + // 8: temperature_offset
                "\"WORK_DAYS\" INTEGER NOT NULL ," + // 9: work_days
                "\"VERSION\" TEXT," + // 10: version
                "\"OUTSIDE\" INTEGER NOT NULL ," + // 11: outside
                "\"SUMMER_TIME\" INTEGER NOT NULL ," + // 12: summer_time
                "\"MAX_BRIGHTNESS\" INTEGER NOT NULL ," + // 13: max_brightness
                "\"PERCENT5_BRIGHTNESS_STATUS\" INTEGER NOT NULL ," + // 14: percent5_brightness_status
                "\"PERCENT5_BRIGHTNESS_MONTH\" INTEGER NOT NULL ," + // 15: percent5_brightness_month
                "\"ROTATION\" INTEGER NOT NULL ," + // 16: rotation
                "\"RANDOM_ANIMATION_ENABLE\" INTEGER NOT NULL ," + // 17: random_animation_enable
                "\"CFG_JSON\" TEXT);"); // 18: cfg_json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is absent, execSQL fails instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS__PROPERTY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Cross_Property entity) {
        // Null strings below are skipped rather than bound, and those slots become NULL only
        // because of this clear. Without it, a reused statement would keep the previous entity's
        // value in those positions.
        stmt.clearBindings();
 
        // A null SN leaves index 1 unbound, and therefore NULL, which the primary key column
        // refuses on insert.
        String SN = entity.getSN();
        if (SN != null) {
            stmt.bindString(1, SN);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(3, entity.getSync_time() ? 1L: 0L);
 
        String sync_time_action_date = entity.getSync_time_action_date();
        if (sync_time_action_date != null) {
            stmt.bindString(4, sync_time_action_date);
        }
        // The int values widen to long for bindLong without loss, so every int value is stored
        // exactly.
        stmt.bindLong(5, entity.getNormal_program_brightness());
        stmt.bindLong(6, entity.getSpecil_program_brightness());
 
        String normal_program_work_time = entity.getNormal_program_work_time();
        if (normal_program_work_time != null) {
            stmt.bindString(7, normal_program_work_time);
        }
 
        String specil_program_work_time = entity.getSpecil_program_work_time();
        if (specil_program_work_time != null) {
            stmt.bindString(8, specil_program_work_time);
        }
        // Bound with no null check because the column is NOT NULL and the getter returns a
        // primitive int.
        stmt.bindLong(9, entity.getTemperature_offset());
        stmt.bindLong(10, entity.getWork_days());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(11, version);
        }
        stmt.bindLong(12, entity.getOutside());
        stmt.bindLong(13, entity.getSummer_time());
        stmt.bindLong(14, entity.getMax_brightness());
        stmt.bindLong(15, entity.getPercent5_brightness_status());
        stmt.bindLong(16, entity.getPercent5_brightness_month());
        stmt.bindLong(17, entity.getRotation());
        stmt.bindLong(18, entity.getRandom_animation_enable() ? 1L: 0L);
 
        String cfg_json = entity.getCfg_json();
        if (cfg_json != null) {
            // Index 19 is the last of 19 bound positions, one for each column in the table.
            stmt.bindString(19, cfg_json);
        }
    }

    /**
     * Does the same binding for Android's own SQLiteStatement. Both overloads must bind the same
     * values at the same indices, or rows written through one path would differ from rows written
     * through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Cross_Property entity) {
        stmt.clearBindings();
 
        String SN = entity.getSN();
        if (SN != null) {
            stmt.bindString(1, SN);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
        stmt.bindLong(3, entity.getSync_time() ? 1L: 0L);
 
        String sync_time_action_date = entity.getSync_time_action_date();
        if (sync_time_action_date != null) {
            stmt.bindString(4, sync_time_action_date);
        }
        stmt.bindLong(5, entity.getNormal_program_brightness());
        stmt.bindLong(6, entity.getSpecil_program_brightness());
 
        String normal_program_work_time = entity.getNormal_program_work_time();
        if (normal_program_work_time != null) {
            stmt.bindString(7, normal_program_work_time);
        }
 
        String specil_program_work_time = entity.getSpecil_program_work_time();
        if (specil_program_work_time != null) {
            stmt.bindString(8, specil_program_work_time);
        }
        stmt.bindLong(9, entity.getTemperature_offset());
        stmt.bindLong(10, entity.getWork_days());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(11, version);
        }
        stmt.bindLong(12, entity.getOutside());
        stmt.bindLong(13, entity.getSummer_time());
        stmt.bindLong(14, entity.getMax_brightness());
        stmt.bindLong(15, entity.getPercent5_brightness_status());
        stmt.bindLong(16, entity.getPercent5_brightness_month());
        stmt.bindLong(17, entity.getRotation());
        stmt.bindLong(18, entity.getRandom_animation_enable() ? 1L: 0L);
 
        String cfg_json = entity.getCfg_json();
        if (cfg_json != null) {
            stmt.bindString(19, cfg_json);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this table's columns start in the cursor row. SN is the first
        // column, so the key is read at offset + 0, and SQL NULL is returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Cross_Property readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the column order. String columns are checked with
        // isNull so that SQL NULL becomes a Java null, while the NOT NULL integer columns are read
        // directly with getInt.
        Cross_Property entity = new Cross_Property(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // SN
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.getShort(offset + 2) != 0, // sync_time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sync_time_action_date
            cursor.getInt(offset + 4), // normal_program_brightness
            cursor.getInt(offset + 5), // specil_program_brightness
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // normal_program_work_time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // specil_program_work_time
            cursor.getInt(offset + 8), // temperature_offset
            cursor.getInt(offset + 9), // work_days
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // version
            cursor.getInt(offset + 11), // outside
            cursor.getInt(offset + 12), // summer_time
            cursor.getInt(offset + 13), // max_brightness
            cursor.getInt(offset + 14), // percent5_brightness_status
            cursor.getInt(offset + 15), // percent5_brightness_month
            cursor.getInt(offset + 16), // rotation
            cursor.getShort(offset + 17) != 0, // random_animation_enable
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // cfg_json
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Cross_Property entity, int offset) {
        // Fills an existing object in place, so the caller keeps the same instance. Every field is
        // overwritten, and nullable strings are set to null when the column is NULL.
        entity.setSN(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSync_time(cursor.getShort(offset + 2) != 0);
        entity.setSync_time_action_date(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNormal_program_brightness(cursor.getInt(offset + 4));
        entity.setSpecil_program_brightness(cursor.getInt(offset + 5));
        entity.setNormal_program_work_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpecil_program_work_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTemperature_offset(cursor.getInt(offset + 8));
        entity.setWork_days(cursor.getInt(offset + 9));
        entity.setVersion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOutside(cursor.getInt(offset + 11));
        entity.setSummer_time(cursor.getInt(offset + 12));
        entity.setMax_brightness(cursor.getInt(offset + 13));
        entity.setPercent5_brightness_status(cursor.getInt(offset + 14));
        entity.setPercent5_brightness_month(cursor.getInt(offset + 15));
        entity.setRotation(cursor.getInt(offset + 16));
        entity.setRandom_animation_enable(cursor.getShort(offset + 17) != 0);
        entity.setCfg_json(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Cross_Property entity, long rowId) {
        // The key is the text SN the entity already carries, not SQLite's numeric rowId. The rowId
        // is ignored and the entity needs no change after the insert.
        return entity.getSN();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Cross_Property entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getSN();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Cross_Property entity) {
        // Unlike getKey, this method dereferences entity, so the caller must pass a non-null
        // object. An entity whose SN is null counts as having no key.
        return entity.getSN() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
