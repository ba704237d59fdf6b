package com.jalmedex.cross.functions.database.greenDao.beans.commconfig;

import org.greenrobot.greendao.annotation.Generated;

public class Cross_UI_Property {
    int normal_program_max_count;
    int normal_program_animation_max_count;
    int specil_program_max_count;
    int specil_program_animation_max_count;

    public Cross_UI_Property(int normal_program_max_count,
                             int normal_program_animation_max_count,
                             int specil_program_max_count,
                             int specil_program_animation_max_count) {
        this.normal_program_max_count= normal_program_max_count;
        this.normal_program_animation_max_count = normal_program_animation_max_count;
        this.specil_program_max_count = specil_program_max_count;
        this.specil_program_animation_max_count =specil_program_animation_max_count;
    }
    @Generated(hash = 854127782)
    public Cross_UI_Property() {
    }
    public int getNormal_program_max_count() {
        return this.normal_program_max_count;
    }
    public void setNormal_program_max_count(int normal_program_max_count) {
        this.normal_program_max_count = normal_program_max_count;
    }
    public int getNormal_program_animation_max_count() {
        return this.normal_program_animation_max_count;
    }
    public void setNormal_program_animation_max_count(int normal_program_animation_max_count) {
        this.normal_program_animation_max_count = normal_program_animation_max_count;
    }
    public int getSpecil_program_max_count() {
        return this.specil_program_max_count;
    }
    public void setSpecil_program_max_count(int specil_program_max_count) {
        this.specil_program_max_count = specil_program_max_count;
    }
    public int getSpecil_program_animation_max_count() {
        return this.specil_program_animation_max_count;
    }
    public void setSpecil_program_animation_max_count(int specil_program_animation_max_count) {
        this.specil_program_animation_max_count = specil_program_animation_max_count;
    }


}
