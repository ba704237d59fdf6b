package com.jalmedex.cross.functions.database.greenDao.beans.crossconfig;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Cross_Status {
    @Id
    String SN;
    boolean wifi_exist;
    int wifi_strength;
    boolean wifi_connection;
    boolean server_connection;
    boolean server_link;

    @Generated(hash = 698561201)
    public Cross_Status(String SN, boolean wifi_exist, int wifi_strength,
            boolean wifi_connection, boolean server_connection,
            boolean server_link) {
        this.SN = SN;
        this.wifi_exist = wifi_exist;
        this.wifi_strength = wifi_strength;
        this.wifi_connection = wifi_connection;
        this.server_connection = server_connection;
        this.server_link = server_link;
    }

    @Generated(hash = 1413783377)
    public Cross_Status() {
    }

    public String getSN() {
        return this.SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public boolean getWifi_exist() {
        return this.wifi_exist;
    }

    public void setWifi_exist(boolean wifi_exist) {
        this.wifi_exist = wifi_exist;
    }

    public int getWifi_strength() {
        return this.wifi_strength;
    }

    public void setWifi_strength(int wifi_strength) {
        this.wifi_strength = wifi_strength;
    }

    public boolean getWifi_connection() {
        return this.wifi_connection;
    }

    public void setWifi_connection(boolean wifi_connection) {
        this.wifi_connection = wifi_connection;
    }

    public boolean getServer_connection() {
        return this.server_connection;
    }
 
    public void setServer_connection(boolean server_connection) {
        this.server_connection = server_connection;
    }

    public boolean getServer_link() {
        return this.server_link;
    }

    public void setServer_link(boolean server_link) {
        this.server_link = server_link;
    }


}
