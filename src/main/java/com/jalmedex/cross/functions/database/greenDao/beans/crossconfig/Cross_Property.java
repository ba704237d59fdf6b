package com.jalmedex.cross.functions.database.greenDao.beans.crossconfig;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity

public class Cross_Property {
    @Id
    String SN;
    String Name;

    boolean sync_time;

    String sync_time_action_date;

    int normal_program_brightness;
    int specil_program_brightness;

    String normal_program_work_time;
    String specil_program_work_time;


    int temperature_offset;

    int work_days;

    String version;

    int outside;

    int summer_time;

    int max_brightness;


    int percent5_brightness_status;


    int percent5_brightness_month;

    int rotation;

    boolean random_animation_enable;


    String cfg_json;

    @Generated(hash = 1181270100)
    public Cross_Property(String SN, String Name, boolean sync_time,
            String sync_time_action_date, int normal_program_brightness,
            int specil_program_brightness, String normal_program_work_time,
            String specil_program_work_time, int temperature_offset,
            int work_days, String version, int outside, int summer_time,
            int max_brightness, int percent5_brightness_status,
            int percent5_brightness_month, int rotation,
            boolean random_animation_enable, String cfg_json) {
        this.SN = SN;
        this.Name = Name;
        this.sync_time = sync_time;
        this.sync_time_action_date = sync_time_action_date;
        this.normal_program_brightness = normal_program_brightness;
        this.specil_program_brightness = specil_program_brightness;
        this.normal_program_work_time = normal_program_work_time;
        this.specil_program_work_time = specil_program_work_time;
        this.temperature_offset = temperature_offset;
        this.work_days = work_days;
        this.version = version;
        this.outside = outside;
        this.summer_time = summer_time;
        this.max_brightness = max_brightness;
        this.percent5_brightness_status = percent5_brightness_status;
        this.percent5_brightness_month = percent5_brightness_month;
        this.rotation = rotation;
        this.random_animation_enable = random_animation_enable;
        this.cfg_json = cfg_json;
    }

    @Generated(hash = 935135580)
    public Cross_Property() {
    }

    public String getSN() {
        return this.SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public boolean getSync_time() {
        return this.sync_time;
    }

    public void setSync_time(boolean sync_time) {
        this.sync_time = sync_time;
    }

    public String getSync_time_action_date() {
        return this.sync_time_action_date;
    }

    public void setSync_time_action_date(String sync_time_action_date) {
        this.sync_time_action_date = sync_time_action_date;
    }

    public int getNormal_program_brightness() {
        return this.normal_program_brightness;
    }

    public void setNormal_program_brightness(int normal_program_brightness) {
        this.normal_program_brightness = normal_program_brightness;
    }

    public int getSpecil_program_brightness() {
        return this.specil_program_brightness;
    }

    public void setSpecil_program_brightness(int specil_program_brightness) {
        this.specil_program_brightness = specil_program_brightness;
    }

    public String getNormal_program_work_time() {
        return this.normal_program_work_time;
    }

    public void setNormal_program_work_time(String normal_program_work_time) {
        this.normal_program_work_time = normal_program_work_time;
    }

    public String getSpecil_program_work_time() {
        return this.specil_program_work_time;
    }

    public void setSpecil_program_work_time(String specil_program_work_time) {
        this.specil_program_work_time = specil_program_work_time;
    }

    public int getTemperature_offset() {
        return this.temperature_offset;
    }

    public void setTemperature_offset(int temperature_offset) {
        this.temperature_offset = temperature_offset;
    }

    public int getWork_days() {
        return this.work_days;
    }

    public void setWork_days(int work_days) {
        this.work_days = work_days;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getOutside() {
        return this.outside;
    }

    public void setOutside(int outside) {
        this.outside = outside;
    }

    public int getSummer_time() {
        return this.summer_time;
    }

    public void setSummer_time(int summer_time) {
        this.summer_time = summer_time;
    }

    public int getMax_brightness() {
        return this.max_brightness;
    }

    public void setMax_brightness(int max_brightness) {
        this.max_brightness = max_brightness;
    }

    public int getPercent5_brightness_status() {
        return this.percent5_brightness_status;
    }

    public void setPercent5_brightness_status(int percent5_brightness_status) {
        this.percent5_brightness_status = percent5_brightness_status;
    }

    public int getPercent5_brightness_month() {
        return this.percent5_brightness_month;
    }

    public void setPercent5_brightness_month(int percent5_brightness_month) {
        this.percent5_brightness_month = percent5_brightness_month;
    }


    public int getRotation() {
        return this.rotation;
    }


    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public boolean getRandom_animation_enable() {
        return this.random_animation_enable;
    }

    public void setRandom_animation_enable(boolean random_animation_enable) {
        this.random_animation_enable = random_animation_enable;
    }

    public String getCfg_json() {
        return this.cfg_json;
    }

    public void setCfg_json(String cfg_json) {
        this.cfg_json = cfg_json;
    }


}
