/*
 * Sets up the greenDAO database for seventeen entity tables and hands out sessions over it.
 * createAllTables and dropAllTables run the same per-table DDL calls. OpenHelper calls
 * createAllTables when Android first creates the file. DevOpenHelper answers a schema version
 * change by dropping every table and creating it again, so stored rows are lost. The DaoMaster
 * constructor registers each DAO class once, newSession passes that shared configuration map into
 * a DaoSession, and newDevSession chains these steps.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 该类是greenDao框架的入口
 * master 管理SQL Data Definition 采用静态方法，生成两种策略OpenHelper
 *
 * 1.DevOpenHelper：更新数据库时删除并重建数据。
 * 2.OpenHelper：抽象类，需要模仿 DevOpenHelper 实现自己的升级策略
 *
 * 通过 newSession() 方法返回 DaoSession
 */
public class DaoMaster extends AbstractDaoMaster {

    //定义版本号，表示表结构，实体类改变时需要更新版本号
    public static final int SCHEMA_VERSION = 3;

    //创建所有数据表
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO's createTable issues the CREATE TABLE for its entity; with ifNotExists false, a
        // table that already exists makes the statement fail, so false suits only a fresh file as
        // in OpenHelper.onCreate.
        Cross_AnimationDao.createTable(db, ifNotExists);
        Cross_DateDao.createTable(db, ifNotExists);
        Cross_DotMatrixDisplayDao.createTable(db, ifNotExists);
        Cross_DotMatrixDisplayTypeDao.createTable(db, ifNotExists);
        Cross_DotMatrixDisplayTypeListDao.createTable(db, ifNotExists);
        Cross_ExteriorDao.createTable(db, ifNotExists);
        Cross_SpeedDao.createTable(db, ifNotExists);
        Cross_TemperatureDao.createTable(db, ifNotExists);
        Cross_Text_NormalDao.createTable(db, ifNotExists);
        Cross_Text_SpecilDao.createTable(db, ifNotExists);
        Cross_TimeDao.createTable(db, ifNotExists);
        Cross_UI_PropertyDao.createTable(db, ifNotExists);
        Cross_ProgramDao.createTable(db, ifNotExists);
        Cross_Program_ItemDao.createTable(db, ifNotExists);
        Cross_PropertyDao.createTable(db, ifNotExists);
        Cross_QRCodeDao.createTable(db, ifNotExists);
        Cross_StatusDao.createTable(db, ifNotExists);
    }
    //删除数据表
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists true skips a table missing from an older file instead of failing the upgrade;
        // every table created above must also be dropped here, or the onCreate that follows the
        // drop hits an existing table and fails.
        Cross_AnimationDao.dropTable(db, ifExists);
        Cross_DateDao.dropTable(db, ifExists);
        Cross_DotMatrixDisplayDao.dropTable(db, ifExists);
        Cross_DotMatrixDisplayTypeDao.dropTable(db, ifExists);
        Cross_DotMatrixDisplayTypeListDao.dropTable(db, ifExists);
        Cross_ExteriorDao.dropTable(db, ifExists);
        Cross_SpeedDao.dropTable(db, ifExists);
        Cross_TemperatureDao.dropTable(db, ifExists);
        Cross_Text_NormalDao.dropTable(db, ifExists);
        Cross_Text_SpecilDao.dropTable(db, ifExists);
        Cross_TimeDao.dropTable(db, ifExists);
        Cross_UI_PropertyDao.dropTable(db, ifExists);
        Cross_ProgramDao.dropTable(db, ifExists);
        Cross_Program_ItemDao.dropTable(db, ifExists);
        Cross_PropertyDao.dropTable(db, ifExists);
        Cross_QRCodeDao.dropTable(db, ifExists);
        Cross_StatusDao.dropTable(db, ifExists);
    }
    //抽象类，创建时建表，升级策略由子类实现
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The Android open helper compares SCHEMA_VERSION with the version stored in the file
            // and calls onCreate or onUpgrade on the first open.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    //相当于提供了默认的实现，在版本更新时先删除数据表，然后重建
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Example: a file at version 2 opened with SCHEMA_VERSION 3 arrives with oldVersion 2
            // and newVersion 3; all seventeen tables and their rows are dropped, then rebuilt
            // empty. The drop must come first because onCreate does not use IF NOT EXISTS.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    //静态法， 返回DaoSession
    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new helper, and opening it writable is where any pending create or
        // upgrade runs.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // StandardDatabase adapts the Android database to greenDAO's Database interface, so both
        // constructors end in the one below.
        this(new StandardDatabase(db));
    }

    //在父类注册了每个entity对应的dao类
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass stores a DaoConfig per DAO class in daoConfigMap; DaoSession looks each
        // of these up, so a DAO added there needs a line here.
        registerDaoClass(Cross_AnimationDao.class);
        registerDaoClass(Cross_DateDao.class);
        registerDaoClass(Cross_DotMatrixDisplayDao.class);
        registerDaoClass(Cross_DotMatrixDisplayTypeDao.class);
        registerDaoClass(Cross_DotMatrixDisplayTypeListDao.class);
        registerDaoClass(Cross_ExteriorDao.class);
        registerDaoClass(Cross_SpeedDao.class);
        registerDaoClass(Cross_TemperatureDao.class);
        registerDaoClass(Cross_Text_NormalDao.class);
        registerDaoClass(Cross_Text_SpecilDao.class);
        registerDaoClass(Cross_TimeDao.class);
        registerDaoClass(Cross_UI_PropertyDao.class);
        registerDaoClass(Cross_ProgramDao.class);
        registerDaoClass(Cross_Program_ItemDao.class);
        registerDaoClass(Cross_PropertyDao.class);
        registerDaoClass(Cross_QRCodeDao.class);
        registerDaoClass(Cross_StatusDao.class);
    }
    //默认返回session
    @Override
    public DaoSession newSession() {
        // Session scope caches entities by key, so two loads of one row in a session return the
        // same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    //按传入的IdentityScopeType返回session
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
