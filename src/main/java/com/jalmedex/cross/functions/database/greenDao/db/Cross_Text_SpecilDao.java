/*
 * Maps rows of the CROSS__TEXT__SPECIL table to Cross_Text_Specil objects and back for greenDAO's
 * AbstractDao, which runs the inserts, queries and loads. On writes, bindValues copies an entity
 * into statement parameters 1 to 12 in column order. On reads, readEntity takes columns offset+0
 * to offset+11 in that same order. The ordinal in each Properties entry, the column order in
 * createTable, the bind index and the cursor column must stay in step: the bind index is the
 * ordinal plus one, and the cursor column is offset plus the ordinal. No column is a primary key,
 * so each key method returns null or false.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Text_Specil;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Cross_Text_SpecilDao extends AbstractDao<Cross_Text_Specil, Void> {

    /**
     * createTable and dropTable spell this name out again in their quoted SQL instead of using the
     * constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "CROSS__TEXT__SPECIL";

    /**
     * Column properties of entity Cross_Text_Specil, usable in query builders.
     */
    public static class Properties {
        /**
         * Ordinal 0 means bind index 1 and cursor column offset+0. The false argument marks the
         * property as not a primary key, and since no property here is one, the key type is Void.
         */
        public final static Property Type = new Property(0, int.class, "Type", false, "TYPE");
        public final static Property ID = new Property(1, int.class, "ID", false, "ID");
        /**
         * Booleans are stored as INTEGER 1 or 0 and turned back into booleans when a row is read.
         */
        public final static Property IsSpeedEnable = new Property(2, boolean.class, "IsSpeedEnable", false, "IS_SPEED_ENABLE");
        public final static Property IsDelayEnable = new Property(3, boolean.class, "IsDelayEnable", false, "IS_DELAY_ENABLE");
        public final static Property ShowOrder = new Property(4, int.class, "ShowOrder", false, "SHOW_ORDER");
        public final static Property Visiable = new Property(5, boolean.class, "Visiable", false, "VISIABLE");
        /**
         * From this ordinal on, the columns are nullable TEXT: a null field is stored as SQL NULL
         * and read back as null.
         */
        public final static Property FranceName = new Property(6, String.class, "FranceName", false, "FRANCE_NAME");
        public final static Property EnglishName = new Property(7, String.class, "EnglishName", false, "ENGLISH_NAME");
        public final static Property ItalianoName = new Property(8, String.class, "ItalianoName", false, "ITALIANO_NAME");
        public final static Property NederlandsName = new Property(9, String.class, "NederlandsName", false, "NEDERLANDS_NAME");
        public final static Property NontReversed = new Property(10, String.class, "NontReversed", false, "NONT_REVERSED");
        public final static Property Reversed = new Property(11, String.class, "Reversed", false, "REVERSED");
    }

    public Cross_Text_SpecilDao(DaoConfig config) {
        super(config);
    }

    public Cross_Text_SpecilDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false, SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS__TEXT__SPECIL\" (" +
                "\"TYPE\" INTEGER NOT NULL ," + // 0: Type
                "\"ID\" INTEGER NOT NULL ," + // 1: ID
                "\"IS_SPEED_ENABLE\" INTEGER NOT NULL ," + // 2: IsSpeedEnable
                "\"IS_DELAY_ENABLE\" INTEGER NOT NULL ," + // 3: IsDelayEnable
                "\"SHOW_ORDER\" INTEGER NOT NULL ," + // 4: ShowOrder
                "\"VISIABLE\" INTEGER NOT NULL ," + // 5: Visiable
                "\"FRANCE_NAME\" TEXT," + // 6: FranceName
                "\"ENGLISH_NAME\" TEXT," + // 7: EnglishName
                "\"ITALIANO_NAME\" TEXT," + // 8: ItalianoName
                "\"NEDERLANDS_NAME\" TEXT," + // 9: NederlandsName
                "\"NONT_REVERSED\" TEXT," + // 10: NontReversed
                "\"REVERSED\" TEXT);"); // 11: Reversed
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns dropping a missing table into a no-op instead of an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS__TEXT__SPECIL\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement through greenDAO's Database wrapper. The SQLiteStatement overload below
     * must bind the same values at the same indices, or rows written through one path would read
     * back wrong.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Cross_Text_Specil entity) {
        // Statements are reused, and a null string below is skipped instead of bound, so clearing
        // first is what makes a skipped parameter SQL NULL rather than the previous entity's
        // value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());
        stmt.bindLong(2, entity.getID());
        // true is stored as 1 and false as 0.
        stmt.bindLong(3, entity.getIsSpeedEnable() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsDelayEnable() ? 1L: 0L);
        stmt.bindLong(5, entity.getShowOrder());
        stmt.bindLong(6, entity.getVisiable() ? 1L: 0L);
 
        // The null check is needed because Android's bindString rejects null; when the bind is
        // skipped, parameter 7 stays NULL after the clear above.
        String FranceName = entity.getFranceName();
        if (FranceName != null) {
            stmt.bindString(7, FranceName);
        }
 
        String EnglishName = entity.getEnglishName();
        if (EnglishName != null) {
            stmt.bindString(8, EnglishName);
        }
 
        String ItalianoName = entity.getItalianoName();
        if (ItalianoName != null) {
            stmt.bindString(9, ItalianoName);
        }
 
        String NederlandsName = entity.getNederlandsName();
        if (NederlandsName != null) {
            stmt.bindString(10, NederlandsName);
        }
 
        String NontReversed = entity.getNontReversed();
        if (NontReversed != null) {
            stmt.bindString(11, NontReversed);
        }
 
        String Reversed = entity.getReversed();
        if (Reversed != null) {
            stmt.bindString(12, Reversed);
        }
    }

    /**
     * Android-native version of the method above; it has to match it bind for bind.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Cross_Text_Specil entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());
        stmt.bindLong(2, entity.getID());
        stmt.bindLong(3, entity.getIsSpeedEnable() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsDelayEnable() ? 1L: 0L);
        stmt.bindLong(5, entity.getShowOrder());
        stmt.bindLong(6, entity.getVisiable() ? 1L: 0L);
 
        String FranceName = entity.getFranceName();
        if (FranceName != null) {
            stmt.bindString(7, FranceName);
        }
 
        String EnglishName = entity.getEnglishName();
        if (EnglishName != null) {
            stmt.bindString(8, EnglishName);
        }
 
        String ItalianoName = entity.getItalianoName();
        if (ItalianoName != null) {
            stmt.bindString(9, ItalianoName);
        }
 
        String NederlandsName = entity.getNederlandsName();
        if (NederlandsName != null) {
            stmt.bindString(10, NederlandsName);
        }
 
        String NontReversed = entity.getNontReversed();
        if (NontReversed != null) {
            stmt.bindString(11, NontReversed);
        }
 
        String Reversed = entity.getReversed();
        if (Reversed != null) {
            stmt.bindString(12, Reversed);
        }
    }

    /**
     * There is no key column, so the cursor is never read and null comes back for any offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Cross_Text_Specil readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin: with offset 3, Type comes
        // from column 3 and Reversed from column 14. A boolean reads as true for any non-zero
        // value, so a stored 2 also gives true.
        Cross_Text_Specil entity = new Cross_Text_Specil(
            cursor.getInt(offset + 0), // Type
            cursor.getInt(offset + 1), // ID
            cursor.getShort(offset + 2) != 0, // IsSpeedEnable
            cursor.getShort(offset + 3) != 0, // IsDelayEnable
            cursor.getInt(offset + 4), // ShowOrder
            cursor.getShort(offset + 5) != 0, // Visiable
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // FranceName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // EnglishName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ItalianoName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // NederlandsName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // NontReversed
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // Reversed
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, using the same column layout as the
     * constructing readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, Cross_Text_Specil entity, int offset) {
        entity.setType(cursor.getInt(offset + 0));
        entity.setID(cursor.getInt(offset + 1));
        entity.setIsSpeedEnable(cursor.getShort(offset + 2) != 0);
        entity.setIsDelayEnable(cursor.getShort(offset + 3) != 0);
        entity.setShowOrder(cursor.getInt(offset + 4));
        entity.setVisiable(cursor.getShort(offset + 5) != 0);
        entity.setFranceName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEnglishName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItalianoName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNederlandsName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNontReversed(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReversed(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /**
     * The row id SQLite returns for the insert is dropped, because the entity has no key field to
     * take it.
     */
    @Override
    protected final Void updateKeyAfterInsert(Cross_Text_Specil entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always null, so rows are picked out with Properties conditions in queries rather than by a
     * key.
     */
    @Override
    public Void getKey(Cross_Text_Specil entity) {
        return null;
    }
    
    /**
     * false for every entity, so the base class never treats an entity of this type as having a
     * key.
     */
    @Override
    public boolean hasKey(Cross_Text_Specil entity) {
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
