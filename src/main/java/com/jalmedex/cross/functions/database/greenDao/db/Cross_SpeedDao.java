/*
 * Maps Cross_Speed objects to the CROSS__SPEED SQLite table, which has no primary key: Type,
 * SpeedGrade and FPS are plain NOT NULL columns with no unique constraint, so duplicate rows are
 * allowed. Writes bind the three values at indices 1 to 3, and reads take them from the cursor at
 * offset, offset + 1 and offset + 2. The key type is Void and every key method returns null or
 * false, so no stored key ever links an object to its row.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Speed;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CROSS__SPEED".
*/
public class Cross_SpeedDao extends AbstractDao<Cross_Speed, Void> {

    public static final String TABLENAME = "CROSS__SPEED";

    /**
     * Properties of entity Cross_Speed.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Type = new Property(0, int.class, "Type", false, "TYPE");
        public final static Property SpeedGrade = new Property(1, int.class, "SpeedGrade", false, "SPEED_GRADE");
        /**
         * The Java float is stored in a REAL column. It is widened to double by bindDouble and
         * narrowed back to float by getFloat when read.
         */
        public final static Property FPS = new Property(2, float.class, "FPS", false, "FPS");
    }


    public Cross_SpeedDao(DaoConfig config) {
        super(config);
    }
    
    public Cross_SpeedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS__SPEED\" (" +
                "\"TYPE\" INTEGER NOT NULL ," + // 0: Type
                "\"SPEED_GRADE\" INTEGER NOT NULL ," + // 1: SpeedGrade
                "\"FPS\" REAL NOT NULL );"); // 2: FPS
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS__SPEED\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Cross_Speed entity) {
        stmt.clearBindings();
        // All three fields are primitives, so each call binds every slot and no null checks are
        // needed.
        stmt.bindLong(1, entity.getType());
        stmt.bindLong(2, entity.getSpeedGrade());
        stmt.bindDouble(3, entity.getFPS());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Cross_Speed entity) {
        stmt.clearBindings();
        // Must match the DatabaseStatement overload above, index for index.
        stmt.bindLong(1, entity.getType());
        stmt.bindLong(2, entity.getSpeedGrade());
        stmt.bindDouble(3, entity.getFPS());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so every row gets a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Cross_Speed readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order Type, SpeedGrade, FPS; all three columns are NOT
        // NULL, so no isNull checks are needed.
        Cross_Speed entity = new Cross_Speed(
            cursor.getInt(offset + 0), // Type
            cursor.getInt(offset + 1), // SpeedGrade
            cursor.getFloat(offset + 2) // FPS
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Cross_Speed entity, int offset) {
        entity.setType(cursor.getInt(offset + 0));
        entity.setSpeedGrade(cursor.getInt(offset + 1));
        entity.setFPS(cursor.getFloat(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Cross_Speed entity, long rowId) {
        // The entity has no primary key
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Cross_Speed entity) {
        // There is no key to report for any entity, including a null one.
        return null;
    }

    @Override
    public boolean hasKey(Cross_Speed entity) {
        // Because this always returns false, greenDAO's save treats every Cross_Speed as new and
        // inserts it, so saving the same object twice stores two rows.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
