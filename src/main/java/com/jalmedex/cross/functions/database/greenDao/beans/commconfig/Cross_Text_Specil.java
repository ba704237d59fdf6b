/*
 * Describes one text entry with the same ten leading values as Cross_Text_Normal (Type, ID, speed
 * and delay flags, show order, Visiable and four names), but with only two resource strings,
 * NontReversed and Reversed, in place of a grid of sixteen. The fields are private; the
 * twelve-argument constructor or the setters fill them, and the getters return them unchanged.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.commconfig;

public class Cross_Text_Specil {
    private int Type;
    private int ID;
    private boolean IsSpeedEnable;
    private boolean IsDelayEnable;
    private int ShowOrder;
    private boolean Visiable;
    private String FranceName;
    private String EnglishName;
    private String ItalianoName;
    private String NederlandsName;
    private String NontReversed;
    private String Reversed;

    /**
     * Every parameter has the same name as its field, so each assignment depends on this.; without
     * it the parameter would be assigned to itself and the field would keep its default.
     */
    public Cross_Text_Specil(int Type, int ID, boolean IsSpeedEnable, boolean IsDelayEnable, int ShowOrder, boolean Visiable, String FranceName, String EnglishName, String ItalianoName, String NederlandsName, String NontReversed, String Reversed) {
        this.Type = Type;
        this.ID = ID;
        this.IsSpeedEnable = IsSpeedEnable;
        this.IsDelayEnable = IsDelayEnable;
        this.ShowOrder = ShowOrder;
        this.Visiable = Visiable;
        this.FranceName = FranceName;
        this.EnglishName = EnglishName;
        this.ItalianoName = ItalianoName;
        this.NederlandsName = NederlandsName;
        this.NontReversed = NontReversed;
        this.Reversed = Reversed;
    }

    /**
     * Leaves the ints at 0, the flags false and the six Strings null.
     */
    public Cross_Text_Specil() {
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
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

    public int getShowOrder() {
        return ShowOrder;
    }

    public void setShowOrder(int ShowOrder) {
        this.ShowOrder = ShowOrder;
    }

    public boolean getVisiable() {
        return Visiable;
    }

    public void setVisiable(boolean Visiable) {
        this.Visiable = Visiable;
    }

    public String getFranceName() {
        return FranceName;
    }

    public void setFranceName(String FranceName) {
        this.FranceName = FranceName;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String EnglishName) {
        this.EnglishName = EnglishName;
    }

    public String getItalianoName() {
        return ItalianoName;
    }

    public void setItalianoName(String ItalianoName) {
        this.ItalianoName = ItalianoName;
    }

    public String getNederlandsName() {
        return NederlandsName;
    }

    public void setNederlandsName(String NederlandsName) {
        this.NederlandsName = NederlandsName;
    }

    /**
     * NontReversed and Reversed are independent; neither getter substitutes the other when its own
     * field is null.
     */
    public String getNontReversed() {
        return NontReversed;
    }

    public void setNontReversed(String NontReversed) {
        this.NontReversed = NontReversed;
    }

    public String getReversed() {
        return Reversed;
    }

    public void setReversed(String Reversed) {
        this.Reversed = Reversed;
    }
}
