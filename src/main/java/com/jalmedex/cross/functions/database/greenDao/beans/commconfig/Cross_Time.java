package com.jalmedex.cross.functions.database.greenDao.beans.commconfig;

import org.greenrobot.greendao.annotation.Generated;

public class Cross_Time {
    int ID;
    int Type;
    String res;
    boolean IsSpeedEnable;
    boolean IsDelayEnable;
    String reversedRes;
    int ShowOrder;

    String FranceName;
    String EnglishName;
    String ItalianoName;
    String NederlandsName;
    int Size;
    boolean Visiable;
    int StaticFrameID;


    public Cross_Time(int ID, int Type, String res, boolean IsSpeedEnable, boolean IsDelayEnable,String reversedRes,
                      int ShowOrder, String FranceName, String EnglishName, String ItalianoName, String NederlandsName,int Size,
                      boolean Visiable, int StaticFrameID) {
        this.ID = ID;
        this.Type = Type;
        this.res = res;
        this.IsSpeedEnable = IsSpeedEnable;
        this.IsDelayEnable = IsDelayEnable;
        this.reversedRes = reversedRes;
        this.ShowOrder = ShowOrder;
        this.FranceName = FranceName;
        this.EnglishName = EnglishName;
        this.ItalianoName = ItalianoName;
        this.NederlandsName = NederlandsName;
        this.Size = Size;
        this.Visiable = Visiable;
        this.StaticFrameID = StaticFrameID;
    }
    @Generated(hash = 234253661)
    public Cross_Time() {
    }
    public int getID() {
        return this.ID;
    }
    public void setID(int ID) {
        this.ID = ID;
    }
    public int getType() {
        return this.Type;
    }
    public void setType(int Type) {
        this.Type = Type;
    }
    public String getRes() {
        return this.res;
    }
    public void setRes(String res) {
        this.res = res;
    }
    public boolean getIsSpeedEnable() {
        return this.IsSpeedEnable;
    }
    public void setIsSpeedEnable(boolean IsSpeedEnable) {
        this.IsSpeedEnable = IsSpeedEnable;
    }
    public boolean getIsDelayEnable() {
        return this.IsDelayEnable;
    }
    public void setIsDelayEnable(boolean IsDelayEnable) {
        this.IsDelayEnable = IsDelayEnable;
    }
    public String getReversedRes() {
        return this.reversedRes;
    }
    public void setReversedRes(String reversedRes) {
        this.reversedRes = reversedRes;
    }
    public int getShowOrder() {
        return this.ShowOrder;
    }
    public void setShowOrder(int ShowOrder) {
        this.ShowOrder = ShowOrder;
    }
    public String getFranceName() {
        return this.FranceName;
    }
    public void setFranceName(String FranceName) {
        this.FranceName = FranceName;
    }
    public String getEnglishName() {
        return this.EnglishName;
    }
    public void setEnglishName(String EnglishName) {
        this.EnglishName = EnglishName;
    }
    public String getItalianoName() {
        return this.ItalianoName;
    }
    public void setItalianoName(String ItalianoName) {
        this.ItalianoName = ItalianoName;
    }
    public String getNederlandsName() {
        return this.NederlandsName;
    }
    public void setNederlandsName(String NederlandsName) {
        this.NederlandsName = NederlandsName;
    }
    public int getSize() {
        return this.Size;
    }
    public void setSize(int Size) {
        this.Size = Size;
    }
    public boolean getVisiable() {
        return this.Visiable;
    }
    public void setVisiable(boolean Visiable) {
        this.Visiable = Visiable;
    }
    public int getStaticFrameID() {
        return this.StaticFrameID;
    }
    public void setStaticFrameID(int StaticFrameID) {
        this.StaticFrameID = StaticFrameID;
    }
}
