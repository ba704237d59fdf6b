/*
 * Maps Cross_Exterior objects to CROSS__EXTERIOR, a table whose three columns are all nullable
 * TEXT and have no key. Each field is bound only when it is non-null, so an entity with every
 * field null inserts a row of three NULLs and reads back as an entity of three nulls. The column
 * order PRODUCT_CODE, RES, NAME is shared by createTable, the Property ordinals, both bindValues
 * overloads and both readEntity methods. Since getKey returns null and hasKey returns false, rows
 * can't be looked up by key.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Exterior;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CROSS__EXTERIOR".
*/
public class Cross_ExteriorDao extends AbstractDao<Cross_Exterior, Void> {

    public static final String TABLENAME = "CROSS__EXTERIOR";

    /**
     * Properties of entity Cross_Exterior.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match bind indexes 1 to 3 and cursor offsets 0 to 2.
         */
        public final static Property ProductCode = new Property(0, String.class, "ProductCode", false, "PRODUCT_CODE");
        public final static Property Res = new Property(1, String.class, "Res", false, "RES");
        public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
    }


    public Cross_ExteriorDao(DaoConfig config) {
        super(config);
    }
    
    public Cross_ExteriorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL or UNIQUE, so any mix of nulls and duplicate rows is accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"CROSS__EXTERIOR\" (" +
                "\"PRODUCT_CODE\" TEXT," + // 0: ProductCode
                "\"RES\" TEXT," + // 1: Res
                "\"NAME\" TEXT);"); // 2: Name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CROSS__EXTERIOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Cross_Exterior entity) {
        // All three binds are conditional, so without clearing, a reused statement could carry
        // over any of the previous entity's strings.
        stmt.clearBindings();
 
        // A null ProductCode is not bound and is therefore written as NULL.
        String ProductCode = entity.getProductCode();
        if (ProductCode != null) {
            stmt.bindString(1, ProductCode);
        }
 
        String Res = entity.getRes();
        if (Res != null) {
            stmt.bindString(2, Res);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Cross_Exterior entity) {
        // Keep this in step with the DatabaseStatement overload; both write the same three
        // indexes.
        stmt.clearBindings();
 
        String ProductCode = entity.getProductCode();
        if (ProductCode != null) {
            stmt.bindString(1, ProductCode);
        }
 
        String Res = entity.getRes();
        if (Res != null) {
            stmt.bindString(2, Res);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Cross_Exterior readEntity(Cursor cursor, int offset) {
        // Each column gets an isNull check, so SQL NULL always maps to a Java null. Offset 2 reads
        // ProductCode from column 2 and Name from column 4.
        Cross_Exterior entity = new Cross_Exterior(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ProductCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Res
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // Name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Cross_Exterior entity, int offset) {
        // Overwrites all three fields, including with null when the column is NULL.
        entity.setProductCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRes(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(Cross_Exterior entity, long rowId) {
        // The row id is not stored; the entity stays keyless.
        return null;
    }
    
    @Override
    public Void getKey(Cross_Exterior entity) {
        return null;
    }

    @Override
    public boolean hasKey(Cross_Exterior entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, declaring that an existing instance may be refilled through the
        // three-argument readEntity.
        return true;
    }
    
}
