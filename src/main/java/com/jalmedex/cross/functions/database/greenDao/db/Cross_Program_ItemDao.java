/*
 * Maps Cross_Program_Item objects to rows of CROSS__PROGRAM__ITEM through greenDAO's AbstractDao,
 * keyed by a Long id in _id, with a nullable GUID column holding the key of the owning
 * Cross_Program. createTable and dropTable manage the schema, bindValues writes an entity's
 * seventeen fields into statement parameters, and readKey/readEntity rebuild entities from cursor
 * rows. All of them share one column order, in which ordinal, CREATE TABLE position and cursor
 * offset match and the bind index is one higher. _queryCross_Program_Cross_program_items serves
 * the to-many relation of Cross_Program: it lazily builds one cached query that filters by GUID
 * and orders by NUMBER, then runs a per-thread copy with the requested GUID.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "CROSS__PROGRAM__ITEM".
*/
public class Cross_Program_ItemDao extends AbstractDao<Cross_Program_Item, Long> {

    public static final String TABLENAME = "CROSS__PROGRAM__ITEM";

    /**
     * Properties of entity Cross_Program_Item.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key, stored in _id; readKey, updateKeyAfterInsert, getKey and
         * hasKey all work with this field, not with GUID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Plain nullable INTEGER column, not a key of this table; it holds the owning program's
         * GUID and is the column the to-many query filters on.
         */
        public final static Property GUID = new Property(1, Long.class, "GUID", false, "GUID");
        /**
         * Sort key for the to-many query, which returns a program's items ordered by this value
         * ascending.
         */
        public final static Property Number = new Property(2, int.class, "number", false, "NUMBER");
        public final static Property Work_time_type = new Property(3, int.class, "work_time_type", false, "WORK_TIME_TYPE");
        public final static Property Move_in_type = new Property(4, int.class, "move_in_type", false, "MOVE_IN_TYPE");
        public final static Property Move_out_type = new Property(5, int.class, "move_out_type", false, "MOVE_OUT_TYPE");
        public final static Property Diaplay_type = new Property(6, int.class, "diaplay_type", false, "DIAPLAY_TYPE");
        public final static Property Reverse_type = new Property(7, int.class, "reverse_type", false, "REVERSE_TYPE");
        public final static Property Move_speed = new Property(8, int.class, "move_speed", false, "MOVE_SPEED");
        public final static Property Stay_time = new Property(9, int.class, "stay_time", false, "STAY_TIME");
        public final static Property Font_size = new Property(10, int.class, "font_size", false, "FONT_SIZE");
        public final static Property Mini_cross_type = new Property(11, int.class, "mini_cross_type", false, "MINI_CROSS_TYPE");
        public final static Property Ptogram_type = new Property(12, int.class, "ptogram_type", false, "PTOGRAM_TYPE");
        public final static Property Text_color = new Property(13, int.class, "text_color", false, "TEXT_COLOR");
        public final static Property Animation_color = new Property(14, int.class, "animation_color", false, "ANIMATION_COLOR");
        public final static Property Content = new Property(15, String.class, "content", false, "CONTENT");
        public final static Property Config_json = new Property(16, String.class, "config_json", false, "CONFIG_JSON");
    }

    /**
     * Parameterised query behind the to-many lookup, built on the first call and reused
     * afterwards; its creation is guarded by synchronizing on this DAO.
     */
    private Query<Cross_Program_Item> cross_Program_Cross_program_itemsQuery;

    public Cross_Program_ItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Unlike Cross_ProgramDao, this DAO keeps no session field and does not override attachEntity,
     * so its entities receive no session from here.
     */
    public Cross_Program_ItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so repeated
        // setup on an existing database does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GUID is the only INTEGER column without NOT NULL, so an item can be stored without an
        // owning program; the order here must follow the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS__PROGRAM__ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GUID\" INTEGER," + // 1: GUID
                "\"NUMBER\" INTEGER NOT NULL ," + // 2: number
                "\"WORK_TIME_TYPE\" INTEGER NOT NULL ," + // 3: work_time_type
                "\"MOVE_IN_TYPE\" INTEGER NOT NULL ," + // 4: move_in_type
                "\"MOVE_OUT_TYPE\" INTEGER NOT NULL ," + // 5: move_out_type
                "\"DIAPLAY_TYPE\" INTEGER NOT NULL ," + // 6: diaplay_type
                "\"REVERSE_TYPE\" INTEGER NOT NULL ," + // 7: reverse_type
                "\"MOVE_SPEED\" INTEGER NOT NULL ," + // 8: move_speed
                "\"STAY_TIME\" INTEGER NOT NULL ," + // 9: stay_time
                "\"FONT_SIZE\" INTEGER NOT NULL ," + // 10: font_size
                "\"MINI_CROSS_TYPE\" INTEGER NOT NULL ," + // 11: mini_cross_type
                "\"PTOGRAM_TYPE\" INTEGER NOT NULL ," + // 12: ptogram_type
                "\"TEXT_COLOR\" INTEGER NOT NULL ," + // 13: text_color
                "\"ANIMATION_COLOR\" INTEGER NOT NULL ," + // 14: animation_color
                "\"CONTENT\" TEXT," + // 15: content
                "\"CONFIG_JSON\" TEXT);"); // 16: config_json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error if the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS__PROGRAM__ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Cross_Program_Item entity) {
        // Clearing first matters because statements are reused: a field skipped below for being
        // null is then bound as NULL instead of inheriting the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next AUTOINCREMENT
        // value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long GUID = entity.getGUID();
        // A null GUID is stored as NULL, and such an item is found by no GUID lookup.
        if (GUID != null) {
            stmt.bindLong(2, GUID);
        }
        // Every int field from number through animation_color goes to parameter ordinal + 1, e.g.
        // number (ordinal 2) to parameter 3 and animation_color (ordinal 14) to parameter 15.
        stmt.bindLong(3, entity.getNumber());
        stmt.bindLong(4, entity.getWork_time_type());
        stmt.bindLong(5, entity.getMove_in_type());
        stmt.bindLong(6, entity.getMove_out_type());
        stmt.bindLong(7, entity.getDiaplay_type());
        stmt.bindLong(8, entity.getReverse_type());
        stmt.bindLong(9, entity.getMove_speed());
        stmt.bindLong(10, entity.getStay_time());
        stmt.bindLong(11, entity.getFont_size());
        stmt.bindLong(12, entity.getMini_cross_type());
        stmt.bindLong(13, entity.getPtogram_type());
        stmt.bindLong(14, entity.getText_color());
        stmt.bindLong(15, entity.getAnimation_color());
 
        // content and config_json are the only String fields; each is bound only when non-null and
        // otherwise stays NULL after clearBindings.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(16, content);
        }
 
        String config_json = entity.getConfig_json();
        if (config_json != null) {
            stmt.bindString(17, config_json);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Cross_Program_Item entity) {
        // Mirrors the DatabaseStatement overload above line for line, so a new or moved column has
        // to be handled in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long GUID = entity.getGUID();
        if (GUID != null) {
            stmt.bindLong(2, GUID);
        }
        stmt.bindLong(3, entity.getNumber());
        stmt.bindLong(4, entity.getWork_time_type());
        stmt.bindLong(5, entity.getMove_in_type());
        stmt.bindLong(6, entity.getMove_out_type());
        stmt.bindLong(7, entity.getDiaplay_type());
        stmt.bindLong(8, entity.getReverse_type());
        stmt.bindLong(9, entity.getMove_speed());
        stmt.bindLong(10, entity.getStay_time());
        stmt.bindLong(11, entity.getFont_size());
        stmt.bindLong(12, entity.getMini_cross_type());
        stmt.bindLong(13, entity.getPtogram_type());
        stmt.bindLong(14, entity.getText_color());
        stmt.bindLong(15, entity.getAnimation_color());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(16, content);
        }
 
        String config_json = entity.getConfig_json();
        if (config_json != null) {
            stmt.bindString(17, config_json);
        }
    }


    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Cross_Program_Item readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so SQL NULL becomes Java null, while the NOT NULL int
        // columns are read directly; with offset 5, for example, number comes from cursor column
        // 7.
        Cross_Program_Item entity = new Cross_Program_Item( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // GUID
            cursor.getInt(offset + 2), // number
            cursor.getInt(offset + 3), // work_time_type
            cursor.getInt(offset + 4), // move_in_type
            cursor.getInt(offset + 5), // move_out_type
            cursor.getInt(offset + 6), // diaplay_type
            cursor.getInt(offset + 7), // reverse_type
            cursor.getInt(offset + 8), // move_speed
            cursor.getInt(offset + 9), // stay_time
            cursor.getInt(offset + 10), // font_size
            cursor.getInt(offset + 11), // mini_cross_type
            cursor.getInt(offset + 12), // ptogram_type
            cursor.getInt(offset + 13), // text_color
            cursor.getInt(offset + 14), // animation_color
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // content
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // config_json
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Cross_Program_Item entity, int offset) {
        // Overwrites every field of an existing entity with the same mapping the constructor
        // variant above uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGUID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNumber(cursor.getInt(offset + 2));
        entity.setWork_time_type(cursor.getInt(offset + 3));
        entity.setMove_in_type(cursor.getInt(offset + 4));
        entity.setMove_out_type(cursor.getInt(offset + 5));
        entity.setDiaplay_type(cursor.getInt(offset + 6));
        entity.setReverse_type(cursor.getInt(offset + 7));
        entity.setMove_speed(cursor.getInt(offset + 8));
        entity.setStay_time(cursor.getInt(offset + 9));
        entity.setFont_size(cursor.getInt(offset + 10));
        entity.setMini_cross_type(cursor.getInt(offset + 11));
        entity.setPtogram_type(cursor.getInt(offset + 12));
        entity.setText_color(cursor.getInt(offset + 13));
        entity.setAnimation_color(cursor.getInt(offset + 14));
        entity.setContent(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setConfig_json(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Cross_Program_Item entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the row id returned by the insert equals the key,
        // so it is copied into id; GUID is left unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Cross_Program_Item entity) {
        // Tolerates a null entity and returns null, whereas hasKey expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Cross_Program_Item entity) {
        // False for an item not yet inserted, whose id is still null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true to match a mutable entity, since the in-place readEntity and
        // updateKeyAfterInsert both write through its setters.
        return true;
    }
    
    /** Internal query to resolve the "cross_program_items" to-many relationship of Cross_Program. */
    public List<Cross_Program_Item> _queryCross_Program_Cross_program_items(Long GUID) {
        // The lock lets only one thread run the null check and build at a time, so concurrent
        // first calls cannot build and assign the query in parallel.
        synchronized (this) {
            if (cross_Program_Cross_program_itemsQuery == null) {
                QueryBuilder<Cross_Program_Item> queryBuilder = queryBuilder();
                // eq(null) only creates the placeholder at parameter index 0; the real GUID is set
                // on each call below, so one compiled query serves every program.
                queryBuilder.where(Properties.GUID.eq(null));
                // greenDAO's QueryBuilder aliases the queried table as T, so the raw ordering
                // names T's NUMBER column; items numbered 3, 1, 2 come back as 1, 2, 3.
                queryBuilder.orderRaw("T.'NUMBER' ASC");
                cross_Program_Cross_program_itemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter does not alter the GUID used by another thread running the same cached query.
        Query<Cross_Program_Item> query = cross_Program_Cross_program_itemsQuery.forCurrentThread();
        // Index 0 is the placeholder created by eq(null) when the query was built.
        query.setParameter(0, GUID);
        // Runs the query and loads every matching item at once; a GUID with no items yields an
        // empty list.
        return query.list();
    }

}
