/*
 * Maps Cross_DotMatrixDisplay objects to the CROSS__DOT_MATRIX_DISPLAY table through greenDAO,
 * using thirteen columns and no key. Eleven of the columns are ints stored as INTEGER NOT NULL,
 * TYPE_NAME is nullable TEXT, and IS2_C holds a boolean as 1 or 0. The bindValues overloads write
 * fields at bind indexes 1 to 13, and the readEntity methods read them back at offsets 0 to 12,
 * both in the order createTable declares. Nothing ties a row to an object: getKey, readKey and
 * updateKeyAfterInsert return null, and hasKey returns false.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_DotMatrixDisplay;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CROSS__DOT_MATRIX_DISPLAY".
*/
public class Cross_DotMatrixDisplayDao extends AbstractDao<Cross_DotMatrixDisplay, Void> {

    public static final String TABLENAME = "CROSS__DOT_MATRIX_DISPLAY";

    /**
     * Properties of entity Cross_DotMatrixDisplay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals run from 0 to 12 and fix each field's position in the table, the bind calls and
         * the cursor reads. Inserting a new field in the middle shifts every index after it.
         */
        public final static Property TypeID = new Property(0, int.class, "TypeID", false, "TYPE_ID");
        public final static Property TypeName = new Property(1, String.class, "TypeName", false, "TYPE_NAME");
        public final static Property Tag = new Property(2, int.class, "Tag", false, "TAG");
        /**
         * Declared as boolean but kept in an INTEGER column, as createTable shows.
         */
        public final static Property Is2C = new Property(3, boolean.class, "Is2C", false, "IS2_C");
        /**
         * Column names stand as written, for example HEIGHT__C with two underscores. Queries
         * should use these constants rather than retyped names.
         */
        public final static Property Height_C = new Property(4, int.class, "Height_C", false, "HEIGHT__C");
        public final static Property MaxTextHeight = new Property(5, int.class, "MaxTextHeight", false, "MAX_TEXT_HEIGHT");
        public final static Property MaxHeight = new Property(6, int.class, "MaxHeight", false, "MAX_HEIGHT");
        public final static Property MaxTextWidth = new Property(7, int.class, "MaxTextWidth", false, "MAX_TEXT_WIDTH");
        public final static Property Font1Size = new Property(8, int.class, "Font1Size", false, "FONT1_SIZE");
        public final static Property Font2Size = new Property(9, int.class, "Font2Size", false, "FONT2_SIZE");
        public final static Property Font3Size = new Property(10, int.class, "Font3Size", false, "FONT3_SIZE");
        public final static Property ProgramType = new Property(11, int.class, "ProgramType", false, "PROGRAM_TYPE");
        public final static Property Text2Font = new Property(12, int.class, "Text2Font", false, "TEXT2_FONT");
    }


    public Cross_DotMatrixDisplayDao(DaoConfig config) {
        super(config);
    }
    
    public Cross_DotMatrixDisplayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists decides between keeping an existing table quietly and failing on one.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. For example, TAG is the third
        // column, ordinal 2 and bind index 3.
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS__DOT_MATRIX_DISPLAY\" (" +
                "\"TYPE_ID\" INTEGER NOT NULL ," + // 0: TypeID
                "\"TYPE_NAME\" TEXT," + // 1: TypeName
                "\"TAG\" INTEGER NOT NULL ," + // 2: Tag
                "\"IS2_C\" INTEGER NOT NULL ," + // 3: Is2C
                "\"HEIGHT__C\" INTEGER NOT NULL ," + // 4: Height_C
                "\"MAX_TEXT_HEIGHT\" INTEGER NOT NULL ," + // 5: MaxTextHeight
                "\"MAX_HEIGHT\" INTEGER NOT NULL ," + // 6: MaxHeight
                "\"MAX_TEXT_WIDTH\" INTEGER NOT NULL ," + // 7: MaxTextWidth
                "\"FONT1_SIZE\" INTEGER NOT NULL ," + // 8: Font1Size
                "\"FONT2_SIZE\" INTEGER NOT NULL ," + // 9: Font2Size
                "\"FONT3_SIZE\" INTEGER NOT NULL ," + // 10: Font3Size
                "\"PROGRAM_TYPE\" INTEGER NOT NULL ," + // 11: ProgramType
                "\"TEXT2_FONT\" INTEGER NOT NULL );"); // 12: Text2Font
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS__DOT_MATRIX_DISPLAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Cross_DotMatrixDisplay entity) {
        // Clearing the old values means a null TypeName leaves index 2 NULL on a reused statement,
        // instead of the last entity's name.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getTypeID());
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(2, TypeName);
        }
        stmt.bindLong(3, entity.getTag());
        // The boolean becomes 1 for true and 0 for false, so the NOT NULL column always gets a
        // value.
        stmt.bindLong(4, entity.getIs2C() ? 1L: 0L);
        stmt.bindLong(5, entity.getHeight_C());
        stmt.bindLong(6, entity.getMaxTextHeight());
        stmt.bindLong(7, entity.getMaxHeight());
        stmt.bindLong(8, entity.getMaxTextWidth());
        stmt.bindLong(9, entity.getFont1Size());
        stmt.bindLong(10, entity.getFont2Size());
        stmt.bindLong(11, entity.getFont3Size());
        stmt.bindLong(12, entity.getProgramType());
        stmt.bindLong(13, entity.getText2Font());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Cross_DotMatrixDisplay entity) {
        // Binds the same values as the DatabaseStatement overload. Any column change must be made
        // in both.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getTypeID());
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(2, TypeName);
        }
        stmt.bindLong(3, entity.getTag());
        stmt.bindLong(4, entity.getIs2C() ? 1L: 0L);
        stmt.bindLong(5, entity.getHeight_C());
        stmt.bindLong(6, entity.getMaxTextHeight());
        stmt.bindLong(7, entity.getMaxHeight());
        stmt.bindLong(8, entity.getMaxTextWidth());
        stmt.bindLong(9, entity.getFont1Size());
        stmt.bindLong(10, entity.getFont2Size());
        stmt.bindLong(11, entity.getFont3Size());
        stmt.bindLong(12, entity.getProgramType());
        stmt.bindLong(13, entity.getText2Font());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so the cursor is not read for a key.
        return null;
    }    

    @Override
    public Cross_DotMatrixDisplay readEntity(Cursor cursor, int offset) {
        // Reads thirteen consecutive columns starting at offset. With offset 0, Text2Font comes
        // from column 12.
        Cross_DotMatrixDisplay entity = new Cross_DotMatrixDisplay(
            cursor.getInt(offset + 0), // TypeID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TypeName
            cursor.getInt(offset + 2), // Tag
            cursor.getShort(offset + 3) != 0, // Is2C
            cursor.getInt(offset + 4), // Height_C
            cursor.getInt(offset + 5), // MaxTextHeight
            cursor.getInt(offset + 6), // MaxHeight
            cursor.getInt(offset + 7), // MaxTextWidth
            cursor.getInt(offset + 8), // Font1Size
            cursor.getInt(offset + 9), // Font2Size
            cursor.getInt(offset + 10), // Font3Size
            cursor.getInt(offset + 11), // ProgramType
            cursor.getInt(offset + 12) // Text2Font
        );
        return entity;
    }
     
    /**
     * Fills an existing instance from the same columns as the constructor path, so the two
     * readEntity methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, Cross_DotMatrixDisplay entity, int offset) {
        entity.setTypeID(cursor.getInt(offset + 0));
        entity.setTypeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTag(cursor.getInt(offset + 2));
        entity.setIs2C(cursor.getShort(offset + 3) != 0);
        entity.setHeight_C(cursor.getInt(offset + 4));
        entity.setMaxTextHeight(cursor.getInt(offset + 5));
        entity.setMaxHeight(cursor.getInt(offset + 6));
        entity.setMaxTextWidth(cursor.getInt(offset + 7));
        entity.setFont1Size(cursor.getInt(offset + 8));
        entity.setFont2Size(cursor.getInt(offset + 9));
        entity.setFont3Size(cursor.getInt(offset + 10));
        entity.setProgramType(cursor.getInt(offset + 11));
        entity.setText2Font(cursor.getInt(offset + 12));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(Cross_DotMatrixDisplay entity, long rowId) {
        // The SQLite row id is discarded, so entities keep no key after insert.
        return null;
    }
    
    @Override
    public Void getKey(Cross_DotMatrixDisplay entity) {
        return null;
    }

    @Override
    public boolean hasKey(Cross_DotMatrixDisplay entity) {
        // Always false, so every entity is treated as keyless.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares to the base class that an entity may be updated in place, which the
        // three-argument readEntity provides.
        return true;
    }
    
}
