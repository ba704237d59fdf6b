/*
 * Maps Cross_Text_Normal objects to rows of one SQLite table through greenDAO. The table has six
 * NOT NULL integer columns, three of which hold booleans, followed by twenty nullable text
 * columns. createTable and dropTable manage the schema. The two bindValues overloads write an
 * entity into positional statement parameters, and the two readEntity methods turn a cursor row
 * back into an entity. Properties, the CREATE TABLE column list, the bind indices and the cursor
 * offsets share one order: the property with ordinal n is bound as parameter n+1 and read at
 * offset+n. The table declares no primary key and the key type is Void, so every key method here
 * reports no key.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Text_Normal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CROSS__TEXT__NORMAL".
*/
public class Cross_Text_NormalDao extends AbstractDao<Cross_Text_Normal, Void> {

    /**
     * The same table name is written out again inside the SQL strings of createTable and
     * dropTable, so a rename has to change all three places.
     */
    public static final String TABLENAME = "CROSS__TEXT__NORMAL";

    /**
     * Properties of entity Cross_Text_Normal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes these arguments in order: its ordinal, its Java type, its property
         * name, a primary-key flag, and its column name. The flag is false for every property
         * here. The ordinal is also the column's position in the table and its cursor offset.
         */
        public final static Property Type = new Property(0, int.class, "Type", false, "TYPE");
        public final static Property ID = new Property(1, int.class, "ID", false, "ID");
        /**
         * Boolean properties are kept in INTEGER columns as 1 or 0. bindValues converts them on
         * the way in and readEntity on the way out.
         */
        public final static Property IsSpeedEnable = new Property(2, boolean.class, "IsSpeedEnable", false, "IS_SPEED_ENABLE");
        public final static Property IsDelayEnable = new Property(3, boolean.class, "IsDelayEnable", false, "IS_DELAY_ENABLE");
        public final static Property ShowOrder = new Property(4, int.class, "ShowOrder", false, "SHOW_ORDER");
        public final static Property Visiable = new Property(5, boolean.class, "Visiable", false, "VISIABLE");
        /**
         * This is the first of the twenty String properties, ordinals 6 to 25. All of them map to
         * TEXT columns without NOT NULL, so a null field is stored as SQL NULL.
         */
        public final static Property FranceName = new Property(6, String.class, "FranceName", false, "FRANCE_NAME");
        public final static Property EnglishName = new Property(7, String.class, "EnglishName", false, "ENGLISH_NAME");
        public final static Property ItalianoName = new Property(8, String.class, "ItalianoName", false, "ITALIANO_NAME");
        public final static Property NederlandsName = new Property(9, String.class, "NederlandsName", false, "NEDERLANDS_NAME");
        /**
         * A single underscore in a property name becomes a double underscore in the column name.
         * For example, NontReversed_Small maps to NONT_REVERSED__SMALL, and NontReversed_Small_B
         * maps to NONT_REVERSED__SMALL__B.
         */
        public final static Property NontReversed_Small = new Property(10, String.class, "NontReversed_Small", false, "NONT_REVERSED__SMALL");
        public final static Property NontReversed_Middle = new Property(11, String.class, "NontReversed_Middle", false, "NONT_REVERSED__MIDDLE");
        public final static Property NontReversed_Big = new Property(12, String.class, "NontReversed_Big", false, "NONT_REVERSED__BIG");
        public final static Property NontReversed_Out = new Property(13, String.class, "NontReversed_Out", false, "NONT_REVERSED__OUT");
        public final static Property NontReversed_Small_B = new Property(14, String.class, "NontReversed_Small_B", false, "NONT_REVERSED__SMALL__B");
        public final static Property NontReversed_Middle_B = new Property(15, String.class, "NontReversed_Middle_B", false, "NONT_REVERSED__MIDDLE__B");
        public final static Property NontReversed_Big_B = new Property(16, String.class, "NontReversed_Big_B", false, "NONT_REVERSED__BIG__B");
        public final static Property NontReversed_Out_B = new Property(17, String.class, "NontReversed_Out_B", false, "NONT_REVERSED__OUT__B");
        public final static Property Reversed_Small = new Property(18, String.class, "Reversed_Small", false, "REVERSED__SMALL");
        public final static Property Reversed_Middle = new Property(19, String.class, "Reversed_Middle", false, "REVERSED__MIDDLE");
        public final static Property Reversed_Big = new Property(20, String.class, "Reversed_Big", false, "REVERSED__BIG");
        public final static Property Reversed_Out = new Property(21, String.class, "Reversed_Out", false, "REVERSED__OUT");
        public final static Property Reversed_Small_B = new Property(22, String.class, "Reversed_Small_B", false, "REVERSED__SMALL__B");
        public final static Property Reversed_Middle_B = new Property(23, String.class, "Reversed_Middle_B", false, "REVERSED__MIDDLE__B");
        public final static Property Reversed_Big_B = new Property(24, String.class, "Reversed_Big_B", false, "REVERSED__BIG__B");
        /**
         * The last ordinal is 25, so the table has 26 columns. A new property would take ordinal
         * 26. It would also need a column in createTable, parameter 27 in both bindValues
         * overloads, and offset+26 in both readEntity methods.
         */
        public final static Property Reversed_Out_B = new Property(25, String.class, "Reversed_Out_B", false, "REVERSED__OUT__B");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a session.
     */
    public Cross_Text_NormalDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the constructor above, but also passes the DaoSession to greenDAO's base class.
     */
    public Cross_Text_NormalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS
        // "CROSS__TEXT__NORMAL" (...), and an existing table is left as it is. With false, SQLite
        // reports an error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns 0 to 5 are NOT NULL because they back primitive int and boolean fields that
        // always have a value. There is no PRIMARY KEY or UNIQUE clause, so the schema allows
        // several rows with the same TYPE and ID.
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS__TEXT__NORMAL\" (" + //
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
                "\"NONT_REVERSED__SMALL\" TEXT," + // 10: NontReversed_Small
                "\"NONT_REVERSED__MIDDLE\" TEXT," + // 11: NontReversed_Middle
                "\"NONT_REVERSED__BIG\" TEXT," + // 12: NontReversed_Big
                "\"NONT_REVERSED__OUT\" TEXT," + // 13: NontReversed_Out
                "\"NONT_REVERSED__SMALL__B\" TEXT," + // 14: NontReversed_Small_B
                "\"NONT_REVERSED__MIDDLE__B\" TEXT," + // 15: NontReversed_Middle_B
                "\"NONT_REVERSED__BIG__B\" TEXT," + // 16: NontReversed_Big_B
                "\"NONT_REVERSED__OUT__B\" TEXT," + // 17: NontReversed_Out_B
                "\"REVERSED__SMALL\" TEXT," + // 18: Reversed_Small
                "\"REVERSED__MIDDLE\" TEXT," + // 19: Reversed_Middle
                "\"REVERSED__BIG\" TEXT," + // 20: Reversed_Big
                "\"REVERSED__OUT\" TEXT," + // 21: Reversed_Out
                "\"REVERSED__SMALL__B\" TEXT," + // 22: Reversed_Small_B
                "\"REVERSED__MIDDLE__B\" TEXT," + // 23: Reversed_Middle_B
                "\"REVERSED__BIG__B\" TEXT," + // 24: Reversed_Big_B
                "\"REVERSED__OUT__B\" TEXT);"); // 25: Reversed_Out_B
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "CROSS__TEXT__NORMAL". With false,
        // dropping a missing table makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS__TEXT__NORMAL\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement whose parameters follow the column order. SQL parameters are
     * 1-based, so the property with ordinal n goes to index n+1: Type goes to 1, and
     * Reversed_Out_B goes to 26.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Cross_Text_Normal entity) {
        // Clearing first resets every parameter to NULL. Null strings below are skipped rather
        // than bound, so without this step a reused statement would still hold the previous
        // entity's value in that slot.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());
        stmt.bindLong(2, entity.getID());
        // Writes true as 1 and false as 0. readEntity turns any nonzero value back into true.
        stmt.bindLong(3, entity.getIsSpeedEnable() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsDelayEnable() ? 1L: 0L);
        stmt.bindLong(5, entity.getShowOrder());
        stmt.bindLong(6, entity.getVisiable() ? 1L: 0L);
 
        // A null string is simply not bound, so its parameter stays NULL after clearBindings. This
        // branch pattern repeats unchanged for each of the twenty text columns.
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
 
        String NontReversed_Small = entity.getNontReversed_Small();
        if (NontReversed_Small != null) {
            stmt.bindString(11, NontReversed_Small);
        }
 
        String NontReversed_Middle = entity.getNontReversed_Middle();
        if (NontReversed_Middle != null) {
            stmt.bindString(12, NontReversed_Middle);
        }
 
        String NontReversed_Big = entity.getNontReversed_Big();
        if (NontReversed_Big != null) {
            stmt.bindString(13, NontReversed_Big);
        }
 
        String NontReversed_Out = entity.getNontReversed_Out();
        if (NontReversed_Out != null) {
            stmt.bindString(14, NontReversed_Out);
        }
 
        String NontReversed_Small_B = entity.getNontReversed_Small_B();
        if (NontReversed_Small_B != null) {
            stmt.bindString(15, NontReversed_Small_B);
        }
 
        String NontReversed_Middle_B = entity.getNontReversed_Middle_B();
        if (NontReversed_Middle_B != null) {
            stmt.bindString(16, NontReversed_Middle_B);
        }
 
        String NontReversed_Big_B = entity.getNontReversed_Big_B();
        if (NontReversed_Big_B != null) {
            stmt.bindString(17, NontReversed_Big_B);
        }
 
        String NontReversed_Out_B = entity.getNontReversed_Out_B();
        if (NontReversed_Out_B != null) {
            stmt.bindString(18, NontReversed_Out_B);
        }
 
        String Reversed_Small = entity.getReversed_Small();
        if (Reversed_Small != null) {
            stmt.bindString(19, Reversed_Small);
        }
 
        String Reversed_Middle = entity.getReversed_Middle();
        if (Reversed_Middle != null) {
            stmt.bindString(20, Reversed_Middle);
        }
 
        String Reversed_Big = entity.getReversed_Big();
        if (Reversed_Big != null) {
            stmt.bindString(21, Reversed_Big);
        }
 
        String Reversed_Out = entity.getReversed_Out();
        if (Reversed_Out != null) {
            stmt.bindString(22, Reversed_Out);
        }
 
        String Reversed_Small_B = entity.getReversed_Small_B();
        if (Reversed_Small_B != null) {
            stmt.bindString(23, Reversed_Small_B);
        }
 
        String Reversed_Middle_B = entity.getReversed_Middle_B();
        if (Reversed_Middle_B != null) {
            stmt.bindString(24, Reversed_Middle_B);
        }
 
        String Reversed_Big_B = entity.getReversed_Big_B();
        if (Reversed_Big_B != null) {
            stmt.bindString(25, Reversed_Big_B);
        }
 
        // Reversed_Out_B has ordinal 25, so it is bound at index 26, the last parameter. Adding a
        // column means continuing this sequence.
        String Reversed_Out_B = entity.getReversed_Out_B();
        if (Reversed_Out_B != null) {
            stmt.bindString(26, Reversed_Out_B);
        }
    }

    /**
     * Performs the same mapping for a raw Android SQLiteStatement instead of greenDAO's
     * DatabaseStatement wrapper. Its indices, boolean conversion and null handling must stay
     * identical to the overload above, or the two paths would write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Cross_Text_Normal entity) {
        // The reset is needed here for the same reason as in the other overload, because null text
        // fields below are left unbound.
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
 
        String NontReversed_Small = entity.getNontReversed_Small();
        if (NontReversed_Small != null) {
            stmt.bindString(11, NontReversed_Small);
        }
 
        String NontReversed_Middle = entity.getNontReversed_Middle();
        if (NontReversed_Middle != null) {
            stmt.bindString(12, NontReversed_Middle);
        }
 
        String NontReversed_Big = entity.getNontReversed_Big();
        if (NontReversed_Big != null) {
            stmt.bindString(13, NontReversed_Big);
        }
 
        String NontReversed_Out = entity.getNontReversed_Out();
        if (NontReversed_Out != null) {
            stmt.bindString(14, NontReversed_Out);
        }
 
        String NontReversed_Small_B = entity.getNontReversed_Small_B();
        if (NontReversed_Small_B != null) {
            stmt.bindString(15, NontReversed_Small_B);
        }
 
        String NontReversed_Middle_B = entity.getNontReversed_Middle_B();
        if (NontReversed_Middle_B != null) {
            stmt.bindString(16, NontReversed_Middle_B);
        }
 
        String NontReversed_Big_B = entity.getNontReversed_Big_B();
        if (NontReversed_Big_B != null) {
            stmt.bindString(17, NontReversed_Big_B);
        }
 
        String NontReversed_Out_B = entity.getNontReversed_Out_B();
        if (NontReversed_Out_B != null) {
            stmt.bindString(18, NontReversed_Out_B);
        }
 
        String Reversed_Small = entity.getReversed_Small();
        if (Reversed_Small != null) {
            stmt.bindString(19, Reversed_Small);
        }
 
        String Reversed_Middle = entity.getReversed_Middle();
        if (Reversed_Middle != null) {
            stmt.bindString(20, Reversed_Middle);
        }
 
        String Reversed_Big = entity.getReversed_Big();
        if (Reversed_Big != null) {
            stmt.bindString(21, Reversed_Big);
        }
 
        String Reversed_Out = entity.getReversed_Out();
        if (Reversed_Out != null) {
            stmt.bindString(22, Reversed_Out);
        }
 
        String Reversed_Small_B = entity.getReversed_Small_B();
        if (Reversed_Small_B != null) {
            stmt.bindString(23, Reversed_Small_B);
        }
 
        String Reversed_Middle_B = entity.getReversed_Middle_B();
        if (Reversed_Middle_B != null) {
            stmt.bindString(24, Reversed_Middle_B);
        }
 
        String Reversed_Big_B = entity.getReversed_Big_B();
        if (Reversed_Big_B != null) {
            stmt.bindString(25, Reversed_Big_B);
        }
 
        String Reversed_Out_B = entity.getReversed_Out_B();
        if (Reversed_Out_B != null) {
            stmt.bindString(26, Reversed_Out_B);
        }
    }

    /**
     * There is no key column, so there is nothing to read from the cursor. The Void key is always
     * null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Cross_Text_Normal readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row. For example, with
        // offset 3, Type is read from column 3 and Reversed_Out_B from column 28. The arguments go
        // to the constructor by position, so their order must match Cross_Text_Normal's
        // constructor parameters.
        Cross_Text_Normal entity = new Cross_Text_Normal( //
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
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // NontReversed_Small
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // NontReversed_Middle
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // NontReversed_Big
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // NontReversed_Out
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // NontReversed_Small_B
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // NontReversed_Middle_B
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // NontReversed_Big_B
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // NontReversed_Out_B
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Reversed_Small
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Reversed_Middle
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // Reversed_Big
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Reversed_Out
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Reversed_Small_B
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // Reversed_Middle_B
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // Reversed_Big_B
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // Reversed_Out_B
        );
        // Each call builds a fresh instance from the current cursor row. It does not look up or
        // reuse any existing object.
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from the current row, using the same offsets as the
     * constructor-based readEntity. Every field is overwritten, including null text values.
     */
    @Override
    public void readEntity(Cursor cursor, Cross_Text_Normal entity, int offset) {
        // Type and ID come from NOT NULL INTEGER columns, so they are read directly without a null
        // check.
        entity.setType(cursor.getInt(offset + 0));
        entity.setID(cursor.getInt(offset + 1));
        // Any nonzero stored value becomes true. For example, 1 gives true, 0 gives false, and 2
        // would also give true.
        entity.setIsSpeedEnable(cursor.getShort(offset + 2) != 0);
        entity.setIsDelayEnable(cursor.getShort(offset + 3) != 0);
        entity.setShowOrder(cursor.getInt(offset + 4));
        entity.setVisiable(cursor.getShort(offset + 5) != 0);
        // A NULL column is mapped to null explicitly. A text field that is empty in the row is
        // therefore cleared on the entity rather than keeping its earlier value.
        entity.setFranceName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEnglishName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItalianoName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNederlandsName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNontReversed_Small(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNontReversed_Middle(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNontReversed_Big(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNontReversed_Out(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNontReversed_Small_B(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNontReversed_Middle_B(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNontReversed_Big_B(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNontReversed_Out_B(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setReversed_Small(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReversed_Middle(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setReversed_Big(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setReversed_Out(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setReversed_Small_B(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setReversed_Middle_B(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setReversed_Big_B(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // Reversed_Out_B is the last column, at offset+25. This line mirrors parameter 26 in
        // bindValues.
        entity.setReversed_Out_B(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /**
     * SQLite's rowId from the insert is discarded because the entity has no key field to store it
     * in.
     */
    @Override
    protected final Void updateKeyAfterInsert(Cross_Text_Normal entity, long rowId) {
        return null;
    }
    
    /**
     * Always returns null, whatever the entity holds. Neither ID nor any other field serves as the
     * key.
     */
    @Override
    public Void getKey(Cross_Text_Normal entity) {
        return null;
    }

    /**
     * Returns false for every entity. Any greenDAO logic that branches on whether an entity has a
     * key will always take the no-key path for this type.
     */
    @Override
    public boolean hasKey(Cross_Text_Normal entity) {
        return false;
    }

    /**
     * Returns true unconditionally, which declares this entity type as updatable to greenDAO's
     * base class.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
