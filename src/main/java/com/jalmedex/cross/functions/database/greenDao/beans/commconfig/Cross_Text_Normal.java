/*
 * Describes one text entry: Type, ID, speed and delay flags, a show order, a Visiable flag, four
 * name strings and sixteen resource strings. The resource strings form a grid of two groups,
 * NontReversed_ and Reversed_, and each group has Small, Middle, Big and Out entries plus a _B
 * twin of each, giving 2 × 4 × 2 = 16. Every field is private, and the accessors store and return
 * values unchanged. The empty constructor leaves all sixteen resource strings null.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.commconfig;

public class Cross_Text_Normal {
    /**
     * These fields are private, unlike those of Cross_Animation and Cross_Temperature, so code in
     * other classes must go through the getters and setters.
     */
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
    /**
     * This is the NontReversed_ group; the class never chooses between a size entry and its _B
     * twin, so callers pick the field themselves.
     */
    private String NontReversed_Small;
    private String NontReversed_Middle;
    private String NontReversed_Big;
    private String NontReversed_Out;
    private String NontReversed_Small_B;
    private String NontReversed_Middle_B;
    private String NontReversed_Big_B;
    private String NontReversed_Out_B;
    /**
     * The Reversed_ group mirrors the eight NontReversed_ fields one for one; adding a size means
     * adding a field to each group, plus its constructor parameter, getter and setter.
     */
    private String Reversed_Small;
    private String Reversed_Middle;
    private String Reversed_Big;
    private String Reversed_Out;
    private String Reversed_Small_B;
    private String Reversed_Middle_B;
    private String Reversed_Big_B;
    private String Reversed_Out_B;

    /**
     * Takes twenty-six arguments in field order: six scalar values, then four names, then the
     * eight NontReversed_ strings and the eight Reversed_ strings. The last twenty are adjacent
     * Strings, so an argument placed one slot off still compiles and shifts every following
     * resource into the wrong field.
     */
    public Cross_Text_Normal(int type, int ID, boolean isSpeedEnable, boolean isDelayEnable, int showOrder, boolean visiable, String franceName, String englishName, String italianoName, String nederlandsName, String nontReversed_Small, String nontReversed_Middle, String nontReversed_Big, String nontReversed_Out, String nontReversed_Small_B, String nontReversed_Middle_B, String nontReversed_Big_B, String nontReversed_Out_B, String reversed_Small, String reversed_Middle, String reversed_Big, String reversed_Out, String reversed_Small_B, String reversed_Middle_B, String reversed_Big_B, String reversed_Out_B) {
        // No this. is needed here because the parameter type differs in case from the field Type.
        Type = type;
        this.ID = ID;
        this.IsSpeedEnable = isSpeedEnable;
        this.IsDelayEnable = isDelayEnable;
        this.ShowOrder = showOrder;
        this.Visiable = visiable;
        this.FranceName = franceName;
        this.EnglishName = englishName;
        this.ItalianoName = italianoName;
        this.NederlandsName = nederlandsName;
        this.NontReversed_Small = nontReversed_Small;
        this.NontReversed_Middle = nontReversed_Middle;
        this.NontReversed_Big = nontReversed_Big;
        this.NontReversed_Out = nontReversed_Out;
        this.NontReversed_Small_B = nontReversed_Small_B;
        this.NontReversed_Middle_B = nontReversed_Middle_B;
        this.NontReversed_Big_B = nontReversed_Big_B;
        this.NontReversed_Out_B = nontReversed_Out_B;
        this.Reversed_Small = reversed_Small;
        this.Reversed_Middle = reversed_Middle;
        this.Reversed_Big = reversed_Big;
        this.Reversed_Out = reversed_Out;
        this.Reversed_Small_B = reversed_Small_B;
        this.Reversed_Middle_B = reversed_Middle_B;
        this.Reversed_Big_B = reversed_Big_B;
        this.Reversed_Out_B = reversed_Out_B;
    }

    /**
     * Leaves ID, Type and ShowOrder at 0, the three flags false and all twenty String fields null.
     */
    public Cross_Text_Normal() {
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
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

    public void setIsSpeedEnable(boolean isSpeedEnable) {
        this.IsSpeedEnable = isSpeedEnable;
    }

    public boolean getIsDelayEnable() {
        return IsDelayEnable;
    }

    public void setIsDelayEnable(boolean isDelayEnable) {
        this.IsDelayEnable = isDelayEnable;
    }

    public int getShowOrder() {
        return ShowOrder;
    }

    public void setShowOrder(int showOrder) {
        this.ShowOrder = showOrder;
    }

    /**
     * Visiable keeps the field's spelling, so callers, and any code that matches accessor names,
     * must use it as written.
     */
    public boolean getVisiable() {
        return Visiable;
    }

    public void setVisiable(boolean visiable) {
        this.Visiable = visiable;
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

    /**
     * Each getter in the resource grid returns only its own field with no fallback; for example, a
     * null NontReversed_Small_B is not replaced by NontReversed_Small.
     */
    public String getNontReversed_Small() {
        return NontReversed_Small;
    }

    public void setNontReversed_Small(String nontReversed_Small) {
        this.NontReversed_Small = nontReversed_Small;
    }

    public String getNontReversed_Middle() {
        return NontReversed_Middle;
    }

    public void setNontReversed_Middle(String nontReversed_Middle) {
        this.NontReversed_Middle = nontReversed_Middle;
    }

    public String getNontReversed_Big() {
        return NontReversed_Big;
    }

    public void setNontReversed_Big(String nontReversed_Big) {
        this.NontReversed_Big = nontReversed_Big;
    }

    public String getNontReversed_Out() {
        return NontReversed_Out;
    }

    public void setNontReversed_Out(String nontReversed_Out) {
        this.NontReversed_Out = nontReversed_Out;
    }

    public String getNontReversed_Small_B() {
        return NontReversed_Small_B;
    }

    public void setNontReversed_Small_B(String nontReversed_Small_B) {
        this.NontReversed_Small_B = nontReversed_Small_B;
    }

    public String getNontReversed_Middle_B() {
        return NontReversed_Middle_B;
    }

    public void setNontReversed_Middle_B(String nontReversed_Middle_B) {
        this.NontReversed_Middle_B = nontReversed_Middle_B;
    }

    public String getNontReversed_Big_B() {
        return NontReversed_Big_B;
    }

    public void setNontReversed_Big_B(String nontReversed_Big_B) {
        this.NontReversed_Big_B = nontReversed_Big_B;
    }

    public String getNontReversed_Out_B() {
        return NontReversed_Out_B;
    }

    public void setNontReversed_Out_B(String nontReversed_Out_B) {
        this.NontReversed_Out_B = nontReversed_Out_B;
    }

    public String getReversed_Small() {
        return Reversed_Small;
    }

    public void setReversed_Small(String reversed_Small) {
        this.Reversed_Small = reversed_Small;
    }

    public String getReversed_Middle() {
        return Reversed_Middle;
    }

    public void setReversed_Middle(String reversed_Middle) {
        this.Reversed_Middle = reversed_Middle;
    }

    public String getReversed_Big() {
        return Reversed_Big;
    }

    public void setReversed_Big(String reversed_Big) {
        this.Reversed_Big = reversed_Big;
    }

    public String getReversed_Out() {
        return Reversed_Out;
    }

    public void setReversed_Out(String reversed_Out) {
        this.Reversed_Out = reversed_Out;
    }

    public String getReversed_Small_B() {
        return Reversed_Small_B;
    }

    public void setReversed_Small_B(String reversed_Small_B) {
        this.Reversed_Small_B = reversed_Small_B;
    }

    public String getReversed_Middle_B() {
        return Reversed_Middle_B;
    }

    public void setReversed_Middle_B(String reversed_Middle_B) {
        this.Reversed_Middle_B = reversed_Middle_B;
    }

    public String getReversed_Big_B() {
        return Reversed_Big_B;
    }

    public void setReversed_Big_B(String reversed_Big_B) {
        this.Reversed_Big_B = reversed_Big_B;
    }

    public String getReversed_Out_B() {
        return Reversed_Out_B;
    }

    public void setReversed_Out_B(String reversed_Out_B) {
        this.Reversed_Out_B = reversed_Out_B;
    }
}
