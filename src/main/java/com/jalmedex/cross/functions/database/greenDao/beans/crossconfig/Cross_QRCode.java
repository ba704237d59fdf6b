package com.jalmedex.cross.functions.database.greenDao.beans.crossconfig;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Cross_QRCode {
    //cross硬件设备的sn
    @Id
    String SN;
    //cross手机IAP链接的SSID名
    String SSID;
    //cross手机IAP链接的密码
    String PassWord;
    //cross手机的种类
    String Type;
    //cross手机的版本
    String Version;
    //通讯模式
    int CommMode;
    //端口
    String Port;

    @Generated(hash = 997006509)
    public Cross_QRCode(String SN, String SSID, String PassWord, String Type,
            String Version, int CommMode, String Port) {
        this.SN = SN;
        this.SSID = SSID;
        this.PassWord = PassWord;
        this.Type = Type;
        this.Version = Version;
        this.CommMode = CommMode;
        this.Port = Port;
    }

    @Generated(hash = 1784994813)
    public Cross_QRCode() {
    }

    public String getSN() {
        return this.SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getSSID() {
        return this.SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getPassWord() {
        return this.PassWord;
    }

    public void setPassWord(String PassWord) {
        this.PassWord = PassWord;
    }

    public String getType() {
        return this.Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getVersion() {
        return this.Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public int getCommMode() {
        return this.CommMode;
    }

    public void setCommMode(int CommMode) {
        this.CommMode = CommMode;
    }

    public String getPort() {
        return this.Port;
    }

    public void setPort(String Port) {
        this.Port = Port;
    }

}
