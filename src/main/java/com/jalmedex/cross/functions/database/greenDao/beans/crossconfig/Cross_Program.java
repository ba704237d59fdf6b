package com.jalmedex.cross.functions.database.greenDao.beans.crossconfig;

import com.jalmedex.cross.functions.database.greenDao.db.Cross_ProgramDao;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_Program_ItemDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

@Entity

public class Cross_Program {

    @Id(autoincrement = true)
    Long GUID;

    String SN;
    int Type;

    int ProgramType;
    //保存时间
    String save_time;
    //最后发送到板子的时间
    String send_time;


    //program Item列表的数量
    int count;
    //随机开关
    int random_enable;

    //发送结果
    int send_result;

    String config_json;

    @ToMany(referencedJoinProperty = "GUID")
    public List<Cross_Program_Item> cross_program_items;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 942226162)
    private transient Cross_ProgramDao myDao;

    @Generated(hash = 1070148065)
    public Cross_Program(Long GUID, String SN, int Type, String save_time,
                         String send_time, int count, int send_result, int random_enable, int ProgramType,
                         String config_json) {
        this.GUID = GUID;
        this.SN = SN;
        this.Type = Type;
        this.save_time = save_time;
        this.send_time = send_time;
        this.count = count;
        this.send_result=send_result;
        this.random_enable = random_enable;
        this.ProgramType = ProgramType;
        this.config_json = config_json;
    }

    @Generated(hash = 9100564)
    public Cross_Program() {
    }

    public Long getGUID() {
        return this.GUID;
    }

    public void setGUID(Long GUID) {
        this.GUID = GUID;
    }

    public String getSN() {
        return this.SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public int getType() {
        return this.Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getSave_time() {
        return this.save_time;
    }

    public void setSave_time(String save_time) {
        this.save_time = save_time;
    }

    public String getSend_time() {
        return this.send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRandom_enable() {
        return this.random_enable;
    }

    public void setRandom_enable(int random_enable) {
        this.random_enable = random_enable;
    }

    public String getConfig_json() {
        return this.config_json;
    }

    public void setConfig_json(String config_json) {
        this.config_json = config_json;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1298325105)
    public List<Cross_Program_Item> getCross_program_items() {
        if (cross_program_items == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Cross_Program_ItemDao targetDao = daoSession.getCross_Program_ItemDao();
            List<Cross_Program_Item> cross_program_itemsNew = targetDao
                    ._queryCross_Program_Cross_program_items(GUID);
            synchronized (this) {
                if (cross_program_items == null) {
                    cross_program_items = cross_program_itemsNew;
                }
            }
        }
        return cross_program_items;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */

    @Generated(hash = 254335994)
    public synchronized void resetCross_program_items() {
        cross_program_items = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */

    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */

    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */

    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }


    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated(hash = 843101228)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCross_ProgramDao() : null;
    }

    public int getSend_result() {
        return this.send_result;
    }

    public void setSend_result(int send_result) {
        this.send_result = send_result;
    }


    public int getProgramType() {
        return this.ProgramType;
    }

    public void setProgramType(int ProgramType) {
        this.ProgramType = ProgramType;
    }

}
