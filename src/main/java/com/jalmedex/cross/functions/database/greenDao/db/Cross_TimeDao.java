/*
 * Maps rows of the CROSS__TIME table to Cross_Time objects and back for greenDAO's AbstractDao.
 * bindValues writes an entity into parameters 1 to 14, and readEntity reads columns offset+0 to
 * offset+13. Both follow the order set by the Properties ordinals and the createTable column list.
 * Here nullable TEXT columns are interleaved with NOT NULL integers, so each bind and read index
 * has to be checked against its ordinal and can't be assumed from its position in a block. The
 * table has no primary key, so the key methods return null or false.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Time;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Cross_TimeDao extends AbstractDao<Cross_Time, Void> {

    /**
     * The quoted name in createTable and dropTable has to match this constant.
     */
    public static final String TABLENAME = "CROSS__TIME";

    /**
     * Column properties of entity Cross_Time, usable in query builders.
     */
    public static class Properties {
        /**
         * ID comes first in this table and Type second, the reverse of the CROSS__TEXT__SPECIL
         * layout. Each table's order stands alone.
         */
        public final static Property ID = new Property(0, int.class, "ID", false, "ID");
        public final static Property Type = new Property(1, int.class, "Type", false, "TYPE");
        /**
         * The constant is Res but the property name string is lower-case res. Queries refer to the
         * constant.
         */
        public final static Property Res = new Property(2, String.class, "res", false, "RES");
        public final static Property IsSpeedEnable = new Property(3, boolean.class, "IsSpeedEnable", false, "IS_SPEED_ENABLE");
        public final static Property IsDelayEnable = new Property(4, boolean.class, "IsDelayEnable", false, "IS_DELAY_ENABLE");
        /**
         * A nullable text column between NOT NULL integers: ordinal 5, so bind index 6 and cursor
         * column offset+5.
         */
        public final static Property ReversedRes = new Property(5, String.class, "reversedRes", false, "REVERSED_RES");
        public final static Property ShowOrder = new Property(6, int.class, "ShowOrder", false, "SHOW_ORDER");
        public final static Property FranceName = new Property(7, String.class, "FranceName", false, "FRANCE_NAME");
        public final static Property EnglishName = new Property(8, String.class, "EnglishName", false, "ENGLISH_NAME");
        public final static Property ItalianoName = new Property(9, String.class, "ItalianoName", false, "ITALIANO_NAME");
        public final static Property NederlandsName = new Property(10, String.class, "NederlandsName", false, "NEDERLANDS_NAME");
        /**
         * Size and the columns after it are NOT NULL integers again. An int field that was never
         * set is stored as 0, not NULL.
         */
        public final static Property Size = new Property(11, int.class, "Size", false, "SIZE");
        public final static Property Visiable = new Property(12, boolean.class, "Visiable", false, "VISIABLE");
        /**
         * Last column: bind index 14 and cursor column offset+13.
         */
        public final static Property StaticFrameID = new Property(13, int.class, "StaticFrameID", false, "STATIC_FRAME_ID");
    }

    public Cross_TimeDao(DaoConfig config) {
        super(config);
    }

    public Cross_TimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false, SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS__TIME\" (" +
                "\"ID\" INTEGER NOT NULL ," + // 0: ID
                "\"TYPE\" INTEGER NOT NULL ," + // 1: Type
                "\"RES\" TEXT," + // 2: res
                "\"IS_SPEED_ENABLE\" INTEGER NOT NULL ," + // 3: IsSpeedEnable
                "\"IS_DELAY_ENABLE\" INTEGER NOT NULL ," + // 4: IsDelayEnable
                "\"REVERSED_RES\" TEXT," + // 5: reversedRes
                "\"SHOW_ORDER\" INTEGER NOT NULL ," + // 6: ShowOrder
                "\"FRANCE_NAME\" TEXT," + // 7: FranceName
                "\"ENGLISH_NAME\" TEXT," + // 8: EnglishName
                "\"ITALIANO_NAME\" TEXT," + // 9: ItalianoName
                "\"NEDERLANDS_NAME\" TEXT," + // 10: NederlandsName
                "\"SIZE\" INTEGER NOT NULL ," + // 11: Size
                "\"VISIABLE\" INTEGER NOT NULL ," + // 12: Visiable
                "\"STATIC_FRAME_ID\" INTEGER NOT NULL );"); // 13: StaticFrameID
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns dropping a missing table into a no-op instead of an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS__TIME\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement through greenDAO's Database wrapper. The SQLiteStatement overload below
     * has to bind the same values at the same indices.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Cross_Time entity) {
        // Clearing first matters because statements are reused. A null res or name below is
        // skipped, not bound, and only the clear turns that skipped parameter into SQL NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getID());
        stmt.bindLong(2, entity.getType());
 
        // Android's bindString rejects null, so a null res skips the bind and leaves parameter 3
        // NULL.
        String res = entity.getRes();
        if (res != null) {
            stmt.bindString(3, res);
        }
        // Indices carry on from 4 after the optional string at 3. A skipped string does not shift
        // later indices.
        stmt.bindLong(4, entity.getIsSpeedEnable() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsDelayEnable() ? 1L: 0L);
 
        String reversedRes = entity.getReversedRes();
        if (reversedRes != null) {
            stmt.bindString(6, reversedRes);
        }
        stmt.bindLong(7, entity.getShowOrder());
 
        String FranceName = entity.getFranceName();
        if (FranceName != null) {
            stmt.bindString(8, FranceName);
        }
 
        String EnglishName = entity.getEnglishName();
        if (EnglishName != null) {
            stmt.bindString(9, EnglishName);
        }
 
        String ItalianoName = entity.getItalianoName();
        if (ItalianoName != null) {
            stmt.bindString(10, ItalianoName);
        }
 
        String NederlandsName = entity.getNederlandsName();
        if (NederlandsName != null) {
            stmt.bindString(11, NederlandsName);
        }
        // Size is ordinal 11, so its bind index is 12 even though four optional strings come just
        // before it.
        stmt.bindLong(12, entity.getSize());
        stmt.bindLong(13, entity.getVisiable() ? 1L: 0L);
        stmt.bindLong(14, entity.getStaticFrameID());
    }

    /**
     * Android-native version of the method above; it has to match it bind for bind.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Cross_Time entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getID());
        stmt.bindLong(2, entity.getType());
 
        String res = entity.getRes();
        if (res != null) {
            stmt.bindString(3, res);
        }
        stmt.bindLong(4, entity.getIsSpeedEnable() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsDelayEnable() ? 1L: 0L);
 
        String reversedRes = entity.getReversedRes();
        if (reversedRes != null) {
            stmt.bindString(6, reversedRes);
        }
        stmt.bindLong(7, entity.getShowOrder());
 
        String FranceName = entity.getFranceName();
        if (FranceName != null) {
            stmt.bindString(8, FranceName);
        }
 
        String EnglishName = entity.getEnglishName();
        if (EnglishName != null) {
            stmt.bindString(9, EnglishName);
        }
 
        String ItalianoName = entity.getItalianoName();
        if (ItalianoName != null) {
            stmt.bindString(10, ItalianoName);
        }
 
        String NederlandsName = entity.getNederlandsName();
        if (NederlandsName != null) {
            stmt.bindString(11, NederlandsName);
        }
        stmt.bindLong(12, entity.getSize());
        stmt.bindLong(13, entity.getVisiable() ? 1L: 0L);
        stmt.bindLong(14, entity.getStaticFrameID());
    }

    /**
     * There is no key column, so the cursor is never read and null comes back for any offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Cross_Time readEntity(Cursor cursor, int offset) {
        // With offset 0, res comes from column 2 and StaticFrameID from column 13. Integer columns
        // are NOT NULL in the schema, so they are read with getInt and no null check. Boolean
        // columns read as true for any non-zero value.
        Cross_Time entity = new Cross_Time(
            cursor.getInt(offset + 0), // ID
            cursor.getInt(offset + 1), // Type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // res
            cursor.getShort(offset + 3) != 0, // IsSpeedEnable
            cursor.getShort(offset + 4) != 0, // IsDelayEnable
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // reversedRes
            cursor.getInt(offset + 6), // ShowOrder
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // FranceName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // EnglishName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ItalianoName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // NederlandsName
            cursor.getInt(offset + 11), // Size
            cursor.getShort(offset + 12) != 0, // Visiable
            cursor.getInt(offset + 13) // StaticFrameID
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, using the same layout as the constructing
     * readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, Cross_Time entity, int offset) {
        entity.setID(cursor.getInt(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setRes(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsSpeedEnable(cursor.getShort(offset + 3) != 0);
        entity.setIsDelayEnable(cursor.getShort(offset + 4) != 0);
        entity.setReversedRes(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShowOrder(cursor.getInt(offset + 6));
        entity.setFranceName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEnglishName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItalianoName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNederlandsName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSize(cursor.getInt(offset + 11));
        entity.setVisiable(cursor.getShort(offset + 12) != 0);
        entity.setStaticFrameID(cursor.getInt(offset + 13));
     }
    
    /**
     * The row id SQLite returns for the insert is dropped, because the entity has no key field to
     * take it.
     */
    @Override
    protected final Void updateKeyAfterInsert(Cross_Time entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always null, so rows are selected with Properties conditions rather than by a key.
     */
    @Override
    public Void getKey(Cross_Time entity) {
        return null;
    }
    
    /**
     * false for every entity, so the base class never treats one as keyed.
     */
    @Override
    public boolean hasKey(Cross_Time entity) {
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
