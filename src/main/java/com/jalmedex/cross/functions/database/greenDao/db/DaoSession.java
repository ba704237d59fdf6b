/*
 * Holds one set of DAOs for the seventeen entities, all working over one database and one caching
 * mode. The constructor takes the configuration map built once by DaoMaster, clones each entry so
 * this session gets its own identity scope of the requested type, builds each DAO on its clone,
 * and registers the DAO under its entity class. The getters hand out those fixed DAOs, and clear()
 * empties every scope at once. The session keeps no state besides the database passed to super and
 * the configs and DAOs set in the constructor.
 */
package com.jalmedex.cross.functions.database.greenDao.db;

import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Animation;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Date;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_DotMatrixDisplay;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_DotMatrixDisplayType;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_DotMatrixDisplayTypeList;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Exterior;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Speed;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Temperature;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Text_Normal;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Text_Specil;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_Time;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_UI_Property;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Property;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_QRCode;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Status;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Built through DaoMaster.newSession; several sessions may exist over the same database, each with
 * separate caches because each holds its own config clones.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * 每个Dao的配置
     * */
    private final DaoConfig cross_AnimationDaoConfig;
    /**
     * Each config is a clone private to this session, so the entity cache it carries is not shared
     * with other sessions and the entry in DaoMaster's map stays untouched.
     */
    private final DaoConfig cross_DateDaoConfig;
    private final DaoConfig cross_DotMatrixDisplayDaoConfig;
    private final DaoConfig cross_DotMatrixDisplayTypeDaoConfig;
    private final DaoConfig cross_DotMatrixDisplayTypeListDaoConfig;
    private final DaoConfig cross_ExteriorDaoConfig;
    private final DaoConfig cross_SpeedDaoConfig;
    private final DaoConfig cross_TemperatureDaoConfig;
    private final DaoConfig cross_Text_NormalDaoConfig;
    private final DaoConfig cross_Text_SpecilDaoConfig;
    private final DaoConfig cross_TimeDaoConfig;
    private final DaoConfig cross_UI_PropertyDaoConfig;
    private final DaoConfig cross_ProgramDaoConfig;
    private final DaoConfig cross_Program_ItemDaoConfig;
    private final DaoConfig cross_PropertyDaoConfig;
    private final DaoConfig cross_QRCodeDaoConfig;
    private final DaoConfig cross_StatusDaoConfig;

    /**
     * 定义数据Dao
     * */
    private final Cross_AnimationDao cross_AnimationDao;
    /**
     * Each DAO is built once and kept for the session's lifetime; it caches entities through its
     * own config's identity scope.
     */
    private final Cross_DateDao cross_DateDao;
    private final Cross_DotMatrixDisplayDao cross_DotMatrixDisplayDao;
    private final Cross_DotMatrixDisplayTypeDao cross_DotMatrixDisplayTypeDao;
    private final Cross_DotMatrixDisplayTypeListDao cross_DotMatrixDisplayTypeListDao;
    private final Cross_ExteriorDao cross_ExteriorDao;
    private final Cross_SpeedDao cross_SpeedDao;
    private final Cross_TemperatureDao cross_TemperatureDao;
    private final Cross_Text_NormalDao cross_Text_NormalDao;
    private final Cross_Text_SpecilDao cross_Text_SpecilDao;
    private final Cross_TimeDao cross_TimeDao;
    private final Cross_UI_PropertyDao cross_UI_PropertyDao;
    private final Cross_ProgramDao cross_ProgramDao;
    private final Cross_Program_ItemDao cross_Program_ItemDao;
    private final Cross_PropertyDao cross_PropertyDao;
    private final Cross_QRCodeDao cross_QRCodeDao;
    private final Cross_StatusDao cross_StatusDao;

    /**
     * 初始化配置
     * */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // super keeps the connection that every DAO built below works through.
        super(db);

        // The clone is taken before initIdentityScope so the new scope attaches to this session's
        // copy, not to the map entry shared by all sessions. If a DAO class were not registered in
        // DaoMaster, get would return null and clone would throw NullPointerException.
        cross_AnimationDaoConfig = daoConfigMap.get(Cross_AnimationDao.class).clone();
        // With Session type this creates an empty cache for this DAO; with None no cache is made
        // and each load builds a new object.
        cross_AnimationDaoConfig.initIdentityScope(type);

        cross_DateDaoConfig = daoConfigMap.get(Cross_DateDao.class).clone();
        cross_DateDaoConfig.initIdentityScope(type);

        cross_DotMatrixDisplayDaoConfig = daoConfigMap.get(Cross_DotMatrixDisplayDao.class).clone();
        cross_DotMatrixDisplayDaoConfig.initIdentityScope(type);

        cross_DotMatrixDisplayTypeDaoConfig = daoConfigMap.get(Cross_DotMatrixDisplayTypeDao.class).clone();
        cross_DotMatrixDisplayTypeDaoConfig.initIdentityScope(type);

        cross_DotMatrixDisplayTypeListDaoConfig = daoConfigMap.get(Cross_DotMatrixDisplayTypeListDao.class).clone();
        cross_DotMatrixDisplayTypeListDaoConfig.initIdentityScope(type);

        cross_ExteriorDaoConfig = daoConfigMap.get(Cross_ExteriorDao.class).clone();
        cross_ExteriorDaoConfig.initIdentityScope(type);

        cross_SpeedDaoConfig = daoConfigMap.get(Cross_SpeedDao.class).clone();
        cross_SpeedDaoConfig.initIdentityScope(type);

        cross_TemperatureDaoConfig = daoConfigMap.get(Cross_TemperatureDao.class).clone();
        cross_TemperatureDaoConfig.initIdentityScope(type);

        cross_Text_NormalDaoConfig = daoConfigMap.get(Cross_Text_NormalDao.class).clone();
        cross_Text_NormalDaoConfig.initIdentityScope(type);

        cross_Text_SpecilDaoConfig = daoConfigMap.get(Cross_Text_SpecilDao.class).clone();
        cross_Text_SpecilDaoConfig.initIdentityScope(type);

        cross_TimeDaoConfig = daoConfigMap.get(Cross_TimeDao.class).clone();
        cross_TimeDaoConfig.initIdentityScope(type);

        cross_UI_PropertyDaoConfig = daoConfigMap.get(Cross_UI_PropertyDao.class).clone();
        cross_UI_PropertyDaoConfig.initIdentityScope(type);

        cross_ProgramDaoConfig = daoConfigMap.get(Cross_ProgramDao.class).clone();
        cross_ProgramDaoConfig.initIdentityScope(type);

        cross_Program_ItemDaoConfig = daoConfigMap.get(Cross_Program_ItemDao.class).clone();
        cross_Program_ItemDaoConfig.initIdentityScope(type);

        cross_PropertyDaoConfig = daoConfigMap.get(Cross_PropertyDao.class).clone();
        cross_PropertyDaoConfig.initIdentityScope(type);

        cross_QRCodeDaoConfig = daoConfigMap.get(Cross_QRCodeDao.class).clone();
        cross_QRCodeDaoConfig.initIdentityScope(type);

        // These seventeen lookups must match the seventeen registerDaoClass calls in DaoMaster one
        // for one.
        cross_StatusDaoConfig = daoConfigMap.get(Cross_StatusDao.class).clone();
        cross_StatusDaoConfig.initIdentityScope(type);

        /**
         * 创建Dao并注册
         * */
        cross_AnimationDao = new Cross_AnimationDao(cross_AnimationDaoConfig, this);
        // All configs are initialized above before any DAO is built, because a DAO takes its
        // identity scope from the config when constructed; passing this gives each DAO a reference
        // back to the session.
        cross_DateDao = new Cross_DateDao(cross_DateDaoConfig, this);
        cross_DotMatrixDisplayDao = new Cross_DotMatrixDisplayDao(cross_DotMatrixDisplayDaoConfig, this);
        cross_DotMatrixDisplayTypeDao = new Cross_DotMatrixDisplayTypeDao(cross_DotMatrixDisplayTypeDaoConfig, this);
        cross_DotMatrixDisplayTypeListDao = new Cross_DotMatrixDisplayTypeListDao(cross_DotMatrixDisplayTypeListDaoConfig, this);
        cross_ExteriorDao = new Cross_ExteriorDao(cross_ExteriorDaoConfig, this);
        cross_SpeedDao = new Cross_SpeedDao(cross_SpeedDaoConfig, this);
        cross_TemperatureDao = new Cross_TemperatureDao(cross_TemperatureDaoConfig, this);
        cross_Text_NormalDao = new Cross_Text_NormalDao(cross_Text_NormalDaoConfig, this);
        cross_Text_SpecilDao = new Cross_Text_SpecilDao(cross_Text_SpecilDaoConfig, this);
        cross_TimeDao = new Cross_TimeDao(cross_TimeDaoConfig, this);
        cross_UI_PropertyDao = new Cross_UI_PropertyDao(cross_UI_PropertyDaoConfig, this);
        cross_ProgramDao = new Cross_ProgramDao(cross_ProgramDaoConfig, this);
        cross_Program_ItemDao = new Cross_Program_ItemDao(cross_Program_ItemDaoConfig, this);
        cross_PropertyDao = new Cross_PropertyDao(cross_PropertyDaoConfig, this);
        cross_QRCodeDao = new Cross_QRCodeDao(cross_QRCodeDaoConfig, this);
        cross_StatusDao = new Cross_StatusDao(cross_StatusDaoConfig, this);

        // registerDao maps an entity class to its DAO so the session's generic methods, such as
        // insert(entity) or load(Class, key), can pick the right one; an entity class left out
        // here cannot be handled by those methods.
        registerDao(Cross_Animation.class, cross_AnimationDao);
        registerDao(Cross_Date.class, cross_DateDao);
        registerDao(Cross_DotMatrixDisplay.class, cross_DotMatrixDisplayDao);
        registerDao(Cross_DotMatrixDisplayType.class, cross_DotMatrixDisplayTypeDao);
        registerDao(Cross_DotMatrixDisplayTypeList.class, cross_DotMatrixDisplayTypeListDao);
        registerDao(Cross_Exterior.class, cross_ExteriorDao);
        registerDao(Cross_Speed.class, cross_SpeedDao);
        registerDao(Cross_Temperature.class, cross_TemperatureDao);
        registerDao(Cross_Text_Normal.class, cross_Text_NormalDao);
        registerDao(Cross_Text_Specil.class, cross_Text_SpecilDao);
        registerDao(Cross_Time.class, cross_TimeDao);
        registerDao(Cross_UI_Property.class, cross_UI_PropertyDao);
        registerDao(Cross_Program.class, cross_ProgramDao);
        registerDao(Cross_Program_Item.class, cross_Program_ItemDao);
        registerDao(Cross_Property.class, cross_PropertyDao);
        registerDao(Cross_QRCode.class, cross_QRCodeDao);
        registerDao(Cross_Status.class, cross_StatusDao);

    }
    /**
     * 清除所有identityscope
     * */
    public void clear() {
        // Clearing drops cached objects only, never rows. After rows change outside these DAOs,
        // for example through raw SQL, calling this makes the next load read fresh values instead
        // of returning a stale cached object. With IdentityScopeType.None there is no scope, so
        // each call does nothing.
        cross_AnimationDaoConfig.clearIdentityScope();
        cross_DateDaoConfig.clearIdentityScope();
        cross_DotMatrixDisplayDaoConfig.clearIdentityScope();
        cross_DotMatrixDisplayTypeDaoConfig.clearIdentityScope();
        cross_DotMatrixDisplayTypeListDaoConfig.clearIdentityScope();
        cross_ExteriorDaoConfig.clearIdentityScope();
        cross_SpeedDaoConfig.clearIdentityScope();
        cross_TemperatureDaoConfig.clearIdentityScope();
        cross_Text_NormalDaoConfig.clearIdentityScope();
        cross_Text_SpecilDaoConfig.clearIdentityScope();
        cross_TimeDaoConfig.clearIdentityScope();
        cross_UI_PropertyDaoConfig.clearIdentityScope();
        cross_ProgramDaoConfig.clearIdentityScope();
        cross_Program_ItemDaoConfig.clearIdentityScope();
        cross_PropertyDaoConfig.clearIdentityScope();
        cross_QRCodeDaoConfig.clearIdentityScope();
        cross_StatusDaoConfig.clearIdentityScope();
    }

    /**
     * 返回所有dao对象
     * */
    public Cross_AnimationDao getCross_AnimationDao() {
        // Every getter returns the same final instance set in the constructor, so callers may keep
        // the DAO; its cached entities last as long as this session or until clear().
        return cross_AnimationDao;
    }

    public Cross_DateDao getCross_DateDao() {
        return cross_DateDao;
    }

    public Cross_DotMatrixDisplayDao getCross_DotMatrixDisplayDao() {
        return cross_DotMatrixDisplayDao;
    }

    public Cross_DotMatrixDisplayTypeDao getCross_DotMatrixDisplayTypeDao() {
        return cross_DotMatrixDisplayTypeDao;
    }

    public Cross_DotMatrixDisplayTypeListDao getCross_DotMatrixDisplayTypeListDao() {
        return cross_DotMatrixDisplayTypeListDao;
    }

    public Cross_ExteriorDao getCross_ExteriorDao() {
        return cross_ExteriorDao;
    }

    public Cross_SpeedDao getCross_SpeedDao() {
        return cross_SpeedDao;
    }

    public Cross_TemperatureDao getCross_TemperatureDao() {
        return cross_TemperatureDao;
    }

    public Cross_Text_NormalDao getCross_Text_NormalDao() {
        return cross_Text_NormalDao;
    }

    public Cross_Text_SpecilDao getCross_Text_SpecilDao() {
        return cross_Text_SpecilDao;
    }

    public Cross_TimeDao getCross_TimeDao() {
        return cross_TimeDao;
    }

    public Cross_UI_PropertyDao getCross_UI_PropertyDao() {
        return cross_UI_PropertyDao;
    }

    /**
     * The Cross_Program and Cross_Program_Item DAOs below each have their own config and cache, so
     * loading through one never fills the other's cache.
     */
    public Cross_ProgramDao getCross_ProgramDao() {
        return cross_ProgramDao;
    }

    public Cross_Program_ItemDao getCross_Program_ItemDao() {
        return cross_Program_ItemDao;
    }

    public Cross_PropertyDao getCross_PropertyDao() {
        return cross_PropertyDao;
    }

    public Cross_QRCodeDao getCross_QRCodeDao() {
        return cross_QRCodeDao;
    }

    public Cross_StatusDao getCross_StatusDao() {
        // No lookup or database access happens here; the DAO already exists and uses the database
        // passed to the constructor.
        return cross_StatusDao;
    }
}
