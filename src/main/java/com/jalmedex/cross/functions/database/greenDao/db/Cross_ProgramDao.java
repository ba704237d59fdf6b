/*
 * Maps Cross_Program objects to rows of the CROSS__PROGRAM SQLite table through greenDAO's
 * AbstractDao, keyed by the Long GUID stored in the _id column. The static createTable and
 * dropTable methods manage the schema. greenDAO then calls bindValues to turn an entity into
 * statement parameters on insert or update, and readKey/readEntity to turn cursor rows back into
 * entities. All of these depend on one column order, in which a Property's ordinal, its position
 * in CREATE TABLE and its cursor offset are the same number and its bind index is one higher.
 * After an insert the new row id becomes the entity's GUID, and attachEntity hands each entity the
 * stored DaoSession.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CROSS__PROGRAM".
*/
public class Cross_ProgramDao extends AbstractDao<Cross_Program, Long> {

    public static final String TABLENAME = "CROSS__PROGRAM";

    /**
     * Properties of entity Cross_Program.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key property, stored in the _id column, so readKey,
         * readEntity and updateKeyAfterInsert all treat the first column as the key.
         */
        public final static Property GUID = new Property(0, Long.class, "GUID", true, "_id");
        public final static Property SN = new Property(1, String.class, "SN", false, "SN");
        /**
         * Primitive int properties like this one are declared NOT NULL in createTable and are
         * always bound, whereas the Long and String properties may be stored as NULL.
         */
        public final static Property Type = new Property(2, int.class, "Type", false, "TYPE");
        public final static Property Save_time = new Property(3, String.class, "save_time", false, "SAVE_TIME");
        public final static Property Send_time = new Property(4, String.class, "send_time", false, "SEND_TIME");
        public final static Property Count = new Property(5, int.class, "count", false, "COUNT");
        public final static Property Send_result = new Property(6, int.class, "send_result", false, "SEND_RESULT");
        public final static Property Random_enable = new Property(7, int.class, "random_enable", false, "RANDOM_ENABLE");
        public final static Property ProgramType = new Property(8, int.class, "ProgramType", false, "PROGRAM_TYPE");
        public final static Property Config_json = new Property(9, String.class, "config_json", false, "CONFIG_JSON");
    }

    /**
     * Session from the two-argument constructor, handed to each attached entity; it stays null
     * when the one-argument constructor is used.
     */
    private DaoSession daoSession;


    public Cross_ProgramDao(DaoConfig config) {
        super(config);
    }
    
    public Cross_ProgramDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must stay in the order of the Properties ordinals, because bindValues and
        // readEntity address them by position rather than by name.
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS__PROGRAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: GUID
                "\"SN\" TEXT," + // 1: SN
                "\"TYPE\" INTEGER NOT NULL ," + // 2: Type
                "\"SAVE_TIME\" TEXT," + // 3: save_time
                "\"SEND_TIME\" TEXT," + // 4: send_time
                "\"COUNT\" INTEGER NOT NULL ," + // 5: count
                "\"SEND_RESULT\" INTEGER NOT NULL ," + // 6: send_result
                "\"RANDOM_ENABLE\" INTEGER NOT NULL ," + // 7: random_enable
                "\"PROGRAM_TYPE\" INTEGER NOT NULL ," + // 8: ProgramType
                "\"CONFIG_JSON\" TEXT);"); // 9: config_json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS__PROGRAM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Cross_Program entity) {
        // Statements are reused between entities, so old bindings are cleared first; a parameter
        // skipped below for a null field is then bound as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long GUID = entity.getGUID();
        // A null GUID leaves parameter 1 as NULL, and on insert SQLite then assigns the next
        // AUTOINCREMENT value to _id.
        if (GUID != null) {
            stmt.bindLong(1, GUID);
        }
 
        String SN = entity.getSN();
        if (SN != null) {
            stmt.bindString(2, SN);
        }
        // Bind index is ordinal plus one: Type has ordinal 2 and goes to parameter 3.
        stmt.bindLong(3, entity.getType());
 
        String save_time = entity.getSave_time();
        if (save_time != null) {
            stmt.bindString(4, save_time);
        }
 
        String send_time = entity.getSend_time();
        if (send_time != null) {
            stmt.bindString(5, send_time);
        }
        stmt.bindLong(6, entity.getCount());
        stmt.bindLong(7, entity.getSend_result());
        stmt.bindLong(8, entity.getRandom_enable());
        stmt.bindLong(9, entity.getProgramType());
 
        String config_json = entity.getConfig_json();
        if (config_json != null) {
            stmt.bindString(10, config_json);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Cross_Program entity) {
        // Same bindings as the DatabaseStatement overload above, so both overloads must be changed
        // together whenever a column is added or moved.
        stmt.clearBindings();
 
        Long GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindLong(1, GUID);
        }
 
        String SN = entity.getSN();
        if (SN != null) {
            stmt.bindString(2, SN);
        }
        stmt.bindLong(3, entity.getType());
 
        String save_time = entity.getSave_time();
        if (save_time != null) {
            stmt.bindString(4, save_time);
        }
 
        String send_time = entity.getSend_time();
        if (send_time != null) {
            stmt.bindString(5, send_time);
        }
        stmt.bindLong(6, entity.getCount());
        stmt.bindLong(7, entity.getSend_result());
        stmt.bindLong(8, entity.getRandom_enable());
        stmt.bindLong(9, entity.getProgramType());
 
        String config_json = entity.getConfig_json();
        if (config_json != null) {
            stmt.bindString(10, config_json);
        }
    }

    @Override
    protected final void attachEntity(Cross_Program entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so it can resolve its related data by itself; with
        // the one-argument constructor it receives null.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index where this entity's columns begin, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Cross_Program readEntity(Cursor cursor, int offset) {
        // isNull checks turn SQL NULL into Java null for the object fields, while getInt on the
        // NOT NULL columns needs no check; with offset 3, for example, SN is read from cursor
        // column 4.
        Cross_Program entity = new Cross_Program( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // GUID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SN
            cursor.getInt(offset + 2), // Type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // save_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // send_time
            cursor.getInt(offset + 5), // count
            cursor.getInt(offset + 6), // send_result
            cursor.getInt(offset + 7), // random_enable
            cursor.getInt(offset + 8), // ProgramType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // config_json
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Cross_Program entity, int offset) {
        // Refills an existing entity in place, using the same column-to-field mapping as the
        // constructor variant above and overwriting every field.
        entity.setGUID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setSave_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSend_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
        entity.setSend_result(cursor.getInt(offset + 6));
        entity.setRandom_enable(cursor.getInt(offset + 7));
        entity.setProgramType(cursor.getInt(offset + 8));
        entity.setConfig_json(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Cross_Program entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the SQLite row id returned by the insert is the
        // key itself; a row inserted as 42 leaves getGUID() returning 42.
        entity.setGUID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Cross_Program entity) {
        // Unlike hasKey, this method accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getGUID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Cross_Program entity) {
        // True once the entity has been inserted or loaded; a new entity whose GUID is still null
        // reports false. The entity itself must not be null.
        return entity.getGUID() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true to match a mutable entity, since the in-place readEntity and
        // updateKeyAfterInsert both write through its setters.
        return true;
    }
    
}
