package com.jalmedex.cross.functions.database.greenDao.beans.crossconfig;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Cross_Program_Item {
    @Id(autoincrement = true)
    Long id;
    Long GUID;
    int number;
    int work_time_type;
    int move_in_type;
    int move_out_type;
    int diaplay_type;
    int reverse_type;
    int move_speed;
    int stay_time;
    int font_size;
    int mini_cross_type;
    int ptogram_type;
    int text_color;
    int animation_color;
    String content;
    String config_json;



    @Generated(hash = 63527428)
    public Cross_Program_Item(Long id, Long GUID, int number, int work_time_type,int move_in_type, int move_out_type, int diaplay_type,
                              int reverse_type, int move_speed, int stay_time, int font_size,
                              int mini_cross_type, int ptogram_type, int text_color, int animation_color,String content,String config_json) {
        this.id = id;
        this.GUID= GUID;
        this.number= number;
        this. work_time_type=work_time_type;
        this. move_in_type=move_in_type;
        this. move_out_type=move_out_type;
        this. diaplay_type=diaplay_type;
        this. reverse_type=reverse_type;
        this. move_speed=move_speed;
        this. stay_time=stay_time;
        this. font_size=font_size;
        this. mini_cross_type=mini_cross_type;
        this. ptogram_type=ptogram_type;
        this. text_color=text_color;
        this. animation_color=animation_color;
        this.content = content;
        this.config_json = config_json;
    }

    @Generated(hash = 455009964)
    public Cross_Program_Item() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Long getGUID() {
        return this.GUID;
    }
    public void setGUID(Long GUID) {
        this.GUID = GUID;
    }
    public int getNumber() {
        return this.number;
    }
    public void setNumber(int number) {
        this.number = number;
    }
    public int getWork_time_type() {
        return this.work_time_type;
    }
    public void setWork_time_type(int work_time_type) {
        this.work_time_type = work_time_type;
    }
    public int getMove_in_type() {
        return this.move_in_type;
    }
    public void setMove_in_type(int move_in_type) {
        this.move_in_type = move_in_type;
    }
    public int getMove_out_type() {
        return this.move_out_type;
    }
    public void setMove_out_type(int move_out_type) {
        this.move_out_type = move_out_type;
    }
    public int getDiaplay_type() {
        return this.diaplay_type;
    }
    public void setDiaplay_type(int diaplay_type) {
        this.diaplay_type = diaplay_type;
    }
    public int getReverse_type() {
        return this.reverse_type;
    }
    public void setReverse_type(int reverse_type) {
        this.reverse_type = reverse_type;
    }
    public int getMove_speed() {
        return this.move_speed;
    }
    public void setMove_speed(int move_speed) {
        this.move_speed = move_speed;
    }
    public int getStay_time() {
        return this.stay_time;
    }
    public void setStay_time(int stay_time) {
        this.stay_time = stay_time;
    }
    public int getFont_size() {
        return this.font_size;
    }
    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }
    public int getMini_cross_type() {
        return this.mini_cross_type;
    }
    public void setMini_cross_type(int mini_cross_type) {
        this.mini_cross_type = mini_cross_type;
    }
    public int getPtogram_type() {
        return this.ptogram_type;
    }
    public void setPtogram_type(int ptogram_type) {
        this.ptogram_type = ptogram_type;
    }
    public int getText_color() {
        return this.text_color;
    }
    public void setText_color(int text_color) {
        this.text_color = text_color;
    }
    public int getAnimation_color() {
        return this.animation_color;
    }
    public void setAnimation_color(int animation_color) {
        this.animation_color = animation_color;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getConfig_json() {
        return config_json;
    }

    public void setConfig_json(String config_json) {
        this.config_json = config_json;
    }

}
