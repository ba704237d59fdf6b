/*
 * Holds one configuration record: ID, Type, two resource strings (res and reversedRes), speed and
 * delay enable flags, a show order, four name strings, a Size, a Visiable flag and a
 * StaticFrameID. The fourteen-argument constructor or the setters fill the fields, and the getters
 * hand them back unchanged. The empty constructor leaves 0, false and null. The fields are
 * package-private, so classes in the same package may also change them directly.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.commconfig;

public class Cross_Temperature {
    int ID;
    int Type;
    /**
     * res and reversedRes are separate strings; nothing here falls back from one to the other when
     * one of them is null.
     */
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

    /**
     * The last three parameters reuse the field names Size, Visiable and StaticFrameID, so the
     * body needs this. to reach those fields; without it each parameter would be assigned to
     * itself and the field would keep its default.
     */
    public Cross_Temperature(int ID, int type, String res, boolean isSpeedEnable, boolean isDelayEnable, String reversedRes, int showOrder, String franceName, String englishName, String italianoName, String nederlandsName, int Size, boolean Visiable, int StaticFrameID) {
        this.ID = ID;
        this.Type = type;
        this.res = res;
        this.IsSpeedEnable = isSpeedEnable;
        this.IsDelayEnable = isDelayEnable;
        this.reversedRes = reversedRes;
        this.ShowOrder = showOrder;
        this.FranceName = franceName;
        this.EnglishName = englishName;
        this.ItalianoName = italianoName;
        this.NederlandsName = nederlandsName;
        this.Size = Size;
        this.Visiable = Visiable;
        this.StaticFrameID = StaticFrameID;
    }

    public Cross_Temperature() {
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public boolean getIsSpeedEnable() {
        return IsSpeedEnable;
    }

    public void setIsSpeedEnable(boolean IsSpeedEnable) {
        this.IsSpeedEnable = IsSpeedEnable;
    }

    public boolean getIsDelayEnable() {
        return IsDelayEnable;
    }

    public void setIsDelayEnable(boolean IsDelayEnable) {
        this.IsDelayEnable = IsDelayEnable;
    }

    public String getReversedRes() {
        return reversedRes;
    }

    public void setReversedRes(String reversedRes) {
        this.reversedRes = reversedRes;
    }

    public int getShowOrder() {
        return ShowOrder;
    }

    public void setShowOrder(int showOrder) {
        this.ShowOrder = showOrder;
    }

    public String getFranceName() {
        return FranceName;
    }

    public void setFranceName(String franceName) {
        this.FranceName = franceName;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String englishName) {
        this.EnglishName = englishName;
    }

    public String getItalianoName() {
        return ItalianoName;
    }

    public void setItalianoName(String italianoName) {
        this.ItalianoName = italianoName;
    }

    public String getNederlandsName() {
        return NederlandsName;
    }

    public void setNederlandsName(String nederlandsName) {
        this.NederlandsName = nederlandsName;
    }

    public int getSize() {
        return Size;
    }

    /**
     * The parameter is lowercase size, so the bare Size on the left is the field; renaming the
     * parameter to Size would turn this into a self-assignment.
     */
    public void setSize(int size) {
        Size = size;
    }

    public boolean getVisiable() {
        return Visiable;
    }

    public void setVisiable(boolean visiable) {
        Visiable = visiable;
    }

    public int getStaticFrameID() {
        return StaticFrameID;
    }

    public void setStaticFrameID(int staticFrameID) {
        StaticFrameID = staticFrameID;
    }
}
