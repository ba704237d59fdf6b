/*
 * Maps Cross_Animation entities to and from the CROSS__ANIMATION SQLite table through greenDAO's
 * AbstractDao. Properties fixes each field's ordinal and column name, and createTable lays out the
 * columns in that same order. bindValues writes an entity into a statement at ordinal plus one,
 * and readEntity reads a cursor row back at offset plus ordinal, so all four must change together.
 * The key type is Void and every key method returns null or false, so rows carry no greenDAO key.
 * Booleans are stored as 0 or 1 integers, and only the string columns may hold NULL.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Animation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CROSS__ANIMATION".
 */
public class Cross_AnimationDao extends AbstractDao<Cross_Animation, Void> {

    /**
     * The table name is repeated as a literal in createTable and dropTable, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "CROSS__ANIMATION";

    /**
     * Properties of entity Cross_Animation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which must equal the cursor offset used in
         * readEntity. The fourth is the primary-key flag, which is false for every column here,
         * including ID.
         */
        public final static Property ID = new Property(0, int.class, "ID", false, "ID");
        public final static Property Type = new Property(1, int.class, "Type", false, "TYPE");
        public final static Property StaticRes = new Property(2, String.class, "StaticRes", false, "STATIC_RES");
        public final static Property Res = new Property(3, String.class, "Res", false, "RES");
        public final static Property IsRandom = new Property(4, boolean.class, "IsRandom", false, "IS_RANDOM");
        public final static Property IsGB = new Property(5, boolean.class, "IsGB", false, "IS_GB");
        public final static Property IsLD = new Property(6, boolean.class, "IsLD", false, "IS_LD");
        public final static Property IsHD = new Property(7, boolean.class, "IsHD", false, "IS_HD");
        public final static Property IsFP = new Property(8, boolean.class, "IsFP", false, "IS_FP");
        /**
         * A property name with one underscore maps to a column with a double underscore, for
         * example ShowOrder_GB to SHOW_ORDER__GB. Raw SQL must use these column names exactly.
         */
        public final static Property ShowOrder_GB = new Property(9, int.class, "ShowOrder_GB", false, "SHOW_ORDER__GB");
        public final static Property ShowOrder_LD = new Property(10, int.class, "ShowOrder_LD", false, "SHOW_ORDER__LD");
        public final static Property ShowOrder_HD = new Property(11, int.class, "ShowOrder_HD", false, "SHOW_ORDER__HD");
        public final static Property ShowOrder_FP = new Property(12, int.class, "ShowOrder_FP", false, "SHOW_ORDER__FP");
        public final static Property IsBaseLan = new Property(13, boolean.class, "IsBaseLan", false, "IS_BASE_LAN");
        public final static Property IsFrance = new Property(14, boolean.class, "IsFrance", false, "IS_FRANCE");
        public final static Property IsEnglish = new Property(15, boolean.class, "IsEnglish", false, "IS_ENGLISH");
        public final static Property IsItaliano = new Property(16, boolean.class, "IsItaliano", false, "IS_ITALIANO");
        public final static Property IsNederlands = new Property(17, boolean.class, "IsNederlands", false, "IS_NEDERLANDS");
        public final static Property FranceName = new Property(18, String.class, "FranceName", false, "FRANCE_NAME");
        public final static Property EnglishName = new Property(19, String.class, "EnglishName", false, "ENGLISH_NAME");
        public final static Property ItalianoName = new Property(20, String.class, "ItalianoName", false, "ITALIANO_NAME");
        public final static Property NederlandsName = new Property(21, String.class, "NederlandsName", false, "NEDERLANDS_NAME");
    }


    /**
     * The two constructors differ only in whether a DaoSession is passed on to AbstractDao; both
     * take the table details from the DaoConfig.
     */
    public Cross_AnimationDao(DaoConfig config) {
        super(config);
    }
    
    public Cross_AnimationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS. Running it on
        // a database that already has the table then does nothing instead of raising an SQLite
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is NOT NULL UNIQUE but is not a PRIMARY KEY, so SQLite rejects a second row with the
        // same ID and the table keeps its implicit rowid. Every boolean and int field is an
        // INTEGER NOT NULL column, and the six TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS__ANIMATION\" (" +
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 0: ID
                "\"TYPE\" INTEGER NOT NULL ," + // 1: Type
                "\"STATIC_RES\" TEXT," + // 2: StaticRes
                "\"RES\" TEXT," + // 3: Res
                "\"IS_RANDOM\" INTEGER NOT NULL ," + // 4: IsRandom
                "\"IS_GB\" INTEGER NOT NULL ," + // 5: IsGB
                "\"IS_LD\" INTEGER NOT NULL ," + // 6: IsLD
                "\"IS_HD\" INTEGER NOT NULL ," + // 7: IsHD
                "\"IS_FP\" INTEGER NOT NULL ," + // 8: IsFP
                "\"SHOW_ORDER__GB\" INTEGER NOT NULL ," + // 9: ShowOrder_GB
                "\"SHOW_ORDER__LD\" INTEGER NOT NULL ," + // 10: ShowOrder_LD
                "\"SHOW_ORDER__HD\" INTEGER NOT NULL ," + // 11: ShowOrder_HD
                "\"SHOW_ORDER__FP\" INTEGER NOT NULL ," + // 12: ShowOrder_FP
                "\"IS_BASE_LAN\" INTEGER NOT NULL ," + // 13: IsBaseLan
                "\"IS_FRANCE\" INTEGER NOT NULL ," + // 14: IsFrance
                "\"IS_ENGLISH\" INTEGER NOT NULL ," + // 15: IsEnglish
                "\"IS_ITALIANO\" INTEGER NOT NULL ," + // 16: IsItaliano
                "\"IS_NEDERLANDS\" INTEGER NOT NULL ," + // 17: IsNederlands
                "\"FRANCE_NAME\" TEXT," + // 18: FranceName
                "\"ENGLISH_NAME\" TEXT," + // 19: EnglishName
                "\"ITALIANO_NAME\" TEXT," + // 20: ItalianoName
                "\"NEDERLANDS_NAME\" TEXT);"); // 21: NederlandsName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true a missing table is ignored; when it is false, SQLite raises an
        // error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS__ANIMATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Cross_Animation entity) {
        // The reset must come first because a prepared statement can be reused. A null string
        // below is skipped, and its slot is NULL only because of this clear; without it, the
        // previous entity's value would be written again.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one more than the Properties ordinal: ID, at ordinal 0, binds
        // at index 1, and Type binds at index 2.
        stmt.bindLong(1, entity.getID());
        stmt.bindLong(2, entity.getType());
 
        // A nullable string is bound only when it is set; a null leaves the slot NULL from
        // clearBindings, which the nullable TEXT column accepts.
        String StaticRes = entity.getStaticRes();
        if (StaticRes != null) {
            stmt.bindString(3, StaticRes);
        }
 
        String Res = entity.getRes();
        if (Res != null) {
            stmt.bindString(4, Res);
        }
        // Booleans are written as 1 or 0 to suit the INTEGER NOT NULL columns. For example,
        // IsRandom true binds 1L at index 5.
        stmt.bindLong(5, entity.getIsRandom() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsGB() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsLD() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsHD() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsFP() ? 1L: 0L);
        // Show-order ints are widened to long by bindLong, so every int value fits.
        stmt.bindLong(10, entity.getShowOrder_GB());
        stmt.bindLong(11, entity.getShowOrder_LD());
        stmt.bindLong(12, entity.getShowOrder_HD());
        stmt.bindLong(13, entity.getShowOrder_FP());
        stmt.bindLong(14, entity.getIsBaseLan() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsFrance() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsEnglish() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsItaliano() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsNederlands() ? 1L: 0L);
 
        String FranceName = entity.getFranceName();
        if (FranceName != null) {
            stmt.bindString(19, FranceName);
        }
 
        String EnglishName = entity.getEnglishName();
        if (EnglishName != null) {
            stmt.bindString(20, EnglishName);
        }
 
        String ItalianoName = entity.getItalianoName();
        if (ItalianoName != null) {
            stmt.bindString(21, ItalianoName);
        }
 
        String NederlandsName = entity.getNederlandsName();
        if (NederlandsName != null) {
            // NederlandsName, at ordinal 21, fills the last slot, index 22, which matches the 22
            // columns in createTable.
            stmt.bindString(22, NederlandsName);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but on Android's SQLiteStatement
     * directly. The two overloads must stay identical, or rows written through one path would
     * differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Cross_Animation entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getID());
        stmt.bindLong(2, entity.getType());
 
        String StaticRes = entity.getStaticRes();
        if (StaticRes != null) {
            stmt.bindString(3, StaticRes);
        }
 
        String Res = entity.getRes();
        if (Res != null) {
            stmt.bindString(4, Res);
        }
        stmt.bindLong(5, entity.getIsRandom() ? 1L: 0L);
        stmt.bindLong(6, entity.getIsGB() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsLD() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsHD() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsFP() ? 1L: 0L);
        stmt.bindLong(10, entity.getShowOrder_GB());
        stmt.bindLong(11, entity.getShowOrder_LD());
        stmt.bindLong(12, entity.getShowOrder_HD());
        stmt.bindLong(13, entity.getShowOrder_FP());
        stmt.bindLong(14, entity.getIsBaseLan() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsFrance() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsEnglish() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsItaliano() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsNederlands() ? 1L: 0L);
 
        String FranceName = entity.getFranceName();
        if (FranceName != null) {
            stmt.bindString(19, FranceName);
        }
 
        String EnglishName = entity.getEnglishName();
        if (EnglishName != null) {
            stmt.bindString(20, EnglishName);
        }
 
        String ItalianoName = entity.getItalianoName();
        if (ItalianoName != null) {
            stmt.bindString(21, ItalianoName);
        }
 
        String NederlandsName = entity.getNederlandsName();
        if (NederlandsName != null) {
            stmt.bindString(22, NederlandsName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With a Void key there is nothing to read, so every row yields a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Cross_Animation readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, and offset lets this entity's columns
        // start further along a wider row. With offset 0, IsGB is read from column 5; with offset
        // 3, from column 8. Int and boolean columns are NOT NULL, so only the strings are checked
        // with isNull first, which turns a NULL column into Java null. For booleans, getShort != 0
        // makes any nonzero value true, so a stored 1 reads back as true and 0 as false.
        Cross_Animation entity = new Cross_Animation(
            cursor.getInt(offset + 0), // ID
            cursor.getInt(offset + 1), // Type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // StaticRes
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Res
            cursor.getShort(offset + 4) != 0, // IsRandom
            cursor.getShort(offset + 5) != 0, // IsGB
            cursor.getShort(offset + 6) != 0, // IsLD
            cursor.getShort(offset + 7) != 0, // IsHD
            cursor.getShort(offset + 8) != 0, // IsFP
            cursor.getInt(offset + 9), // ShowOrder_GB
            cursor.getInt(offset + 10), // ShowOrder_LD
            cursor.getInt(offset + 11), // ShowOrder_HD
            cursor.getInt(offset + 12), // ShowOrder_FP
            cursor.getShort(offset + 13) != 0, // IsBaseLan
            cursor.getShort(offset + 14) != 0, // IsFrance
            cursor.getShort(offset + 15) != 0, // IsEnglish
            cursor.getShort(offset + 16) != 0, // IsItaliano
            cursor.getShort(offset + 17) != 0, // IsNederlands
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // FranceName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // EnglishName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ItalianoName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // NederlandsName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Cross_Animation entity, int offset) {
        // Fills an existing entity in place instead of building a new one. It reads the same
        // offsets as the constructor-based overload, and the two must stay in step.
        entity.setID(cursor.getInt(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setStaticRes(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRes(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsRandom(cursor.getShort(offset + 4) != 0);
        entity.setIsGB(cursor.getShort(offset + 5) != 0);
        entity.setIsLD(cursor.getShort(offset + 6) != 0);
        entity.setIsHD(cursor.getShort(offset + 7) != 0);
        entity.setIsFP(cursor.getShort(offset + 8) != 0);
        entity.setShowOrder_GB(cursor.getInt(offset + 9));
        entity.setShowOrder_LD(cursor.getInt(offset + 10));
        entity.setShowOrder_HD(cursor.getInt(offset + 11));
        entity.setShowOrder_FP(cursor.getInt(offset + 12));
        entity.setIsBaseLan(cursor.getShort(offset + 13) != 0);
        entity.setIsFrance(cursor.getShort(offset + 14) != 0);
        entity.setIsEnglish(cursor.getShort(offset + 15) != 0);
        entity.setIsItaliano(cursor.getShort(offset + 16) != 0);
        entity.setIsNederlands(cursor.getShort(offset + 17) != 0);
        entity.setFranceName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEnglishName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setItalianoName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setNederlandsName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Cross_Animation entity, long rowId) {
        // The row id from the insert is discarded because the entity has no key field to receive
        // it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Cross_Animation entity) {
        // Always returns null, so AbstractDao never gets a key by which to identify a stored
        // entity.
        return null;
      }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Cross_Animation entity) {
        // Always returns false, in line with getKey, whether or not the entity has already been
        // stored.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, which tells AbstractDao that entities of this type may be updated.
        return true;
    }
    
}
