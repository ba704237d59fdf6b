/*
 * Holds one configuration record of twenty-two values: an integer ID and Type, two resource
 * strings, ten boolean flags, four integer show-order values and four name strings. The full
 * constructor copies its arguments into the fields in declared order. The empty constructor leaves
 * every field at its Java default, and the setters then fill it. Each getter returns its field
 * unchanged, and no method checks or derives anything. The fields have no access modifier, so
 * other classes in this package can read and write them directly without going through the
 * accessors.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.commconfig;

public class Cross_Animation {
    /**
     * ID and Type are plain ints with no range check; a record built with the empty constructor
     * reports 0 for both until they are set.
     */
    int ID;
    int Type;
    String StaticRes;
    String Res;
    /**
     * Each of these four flags shares its suffix with one of the ShowOrder_ fields below, but the
     * class never reads a flag together with its order value, so keeping them consistent is left
     * to callers.
     */
    boolean IsRandom;
    boolean IsGB;
    boolean IsLD;
    boolean IsHD;
    boolean IsFP;
    int ShowOrder_GB;
    int ShowOrder_LD;
    int ShowOrder_HD;
    int ShowOrder_FP;
    /**
     * IsBaseLan stands alone, while the other four language flags share their suffixes with the
     * four name strings that follow; any of those names may be null when the record was built with
     * the empty constructor.
     */
    boolean IsBaseLan;
    boolean IsFrance;
    boolean IsEnglish;
    boolean IsItaliano;
    boolean IsNederlands;
    String FranceName;
    String EnglishName;
    String ItalianoName;
    String NederlandsName;

    /**
     * Arguments are assigned positionally in the same order as the field declarations. After the
     * two resource strings come five booleans in a row, then four ints, five more booleans and
     * four Strings, so a swapped argument compiles without error and silently stores its value in
     * the wrong field.
     */
    public Cross_Animation(int ID, int type, String staticRes, String res, boolean isRandom, boolean isGB, boolean isLD, boolean isHD, boolean isFP, int showOrder_GB, int showOrder_LD, int showOrder_HD, int showOrder_FP, boolean isBaseLan, boolean isFrance, boolean isEnglish, boolean isItaliano, boolean isNederlands, String franceName, String englishName, String italianoName, String nederlandsName) {
        this.ID = ID;
        this.Type = type;
        this.StaticRes = staticRes;
        this.Res = res;
        this.IsRandom = isRandom;
        this.IsGB = isGB;
        this.IsLD = isLD;
        this.IsHD = isHD;
        this.IsFP = isFP;
        this.ShowOrder_GB = showOrder_GB;
        this.ShowOrder_LD = showOrder_LD;
        this.ShowOrder_HD = showOrder_HD;
        this.ShowOrder_FP = showOrder_FP;
        this.IsBaseLan = isBaseLan;
        this.IsFrance = isFrance;
        this.IsEnglish = isEnglish;
        this.IsItaliano = isItaliano;
        this.IsNederlands = isNederlands;
        this.FranceName = franceName;
        this.EnglishName = englishName;
        this.ItalianoName = italianoName;
        this.NederlandsName = nederlandsName;
    }

    /**
     * Leaves the ints at 0, the booleans at false and the six String fields at null until the
     * setters are called.
     */
    public Cross_Animation() {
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

    public String getStaticRes() {
        return StaticRes;
    }

    public void setStaticRes(String staticRes) {
        this.StaticRes = staticRes;
    }

    public String getRes() {
        return Res;
    }

    public void setRes(String res) {
        this.Res = res;
    }

    /**
     * The boolean accessors use the getIsX form rather than isX, so any code that looks them up by
     * name must use that spelling.
     */
    public boolean getIsRandom() {
        return IsRandom;
    }

    public void setIsRandom(boolean isRandom) {
        this.IsRandom = isRandom;
    }

    public boolean getIsGB() {
        return IsGB;
    }

    public void setIsGB(boolean isGB) {
        this.IsGB = isGB;
    }

    public boolean getIsLD() {
        return IsLD;
    }

    public void setIsLD(boolean isLD) {
        this.IsLD = isLD;
    }

    public boolean getIsHD() {
        return IsHD;
    }

    public void setIsHD(boolean isHD) {
        this.IsHD = isHD;
    }

    public boolean getIsFP() {
        return IsFP;
    }

    public void setIsFP(boolean isFP) {
        this.IsFP = isFP;
    }

    public int getShowOrder_GB() {
        return ShowOrder_GB;
    }

    public void setShowOrder_GB(int showOrder_GB) {
        this.ShowOrder_GB = showOrder_GB;
    }

    public int getShowOrder_LD() {
        return ShowOrder_LD;
    }

    public void setShowOrder_LD(int showOrder_LD) {
        this.ShowOrder_LD = showOrder_LD;
    }

    public int getShowOrder_HD() {
        return ShowOrder_HD;
    }

    public void setShowOrder_HD(int showOrder_HD) {
        this.ShowOrder_HD = showOrder_HD;
    }

    public int getShowOrder_FP() {
        return ShowOrder_FP;
    }

    public void setShowOrder_FP(int showOrder_FP) {
        this.ShowOrder_FP = showOrder_FP;
    }

    public boolean getIsBaseLan() {
        return IsBaseLan;
    }

    public void setIsBaseLan(boolean isBaseLan) {
        this.IsBaseLan = isBaseLan;
    }

    public boolean getIsFrance() {
        return IsFrance;
    }

    public void setIsFrance(boolean isFrance) {
        this.IsFrance = isFrance;
    }

    public boolean getIsEnglish() {
        return IsEnglish;
    }

    public void setIsEnglish(boolean isEnglish) {
        this.IsEnglish = isEnglish;
    }

    public boolean getIsItaliano() {
        return IsItaliano;
    }

    public void setIsItaliano(boolean isItaliano) {
        this.IsItaliano = isItaliano;
    }

    public boolean getIsNederlands() {
        return IsNederlands;
    }

    public void setIsNederlands(boolean isNederlands) {
        this.IsNederlands = isNederlands;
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
}
