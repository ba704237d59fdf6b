/*
 * Pairs an integer TypeID with a PrefixName string; values go in through the constructor or the
 * setters and come out unchanged, and the empty constructor leaves 0 and null.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.commconfig;

public class Cross_DotMatrixDisplayTypeList {
    int TypeID;
    String PrefixName;

    public Cross_DotMatrixDisplayTypeList(int typeID, String prefixName) {
        this.TypeID = typeID;
        this.PrefixName = prefixName;
    }

    public Cross_DotMatrixDisplayTypeList() {
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        this.TypeID = typeID;
    }

    public String getPrefixName() {
        return PrefixName;
    }

    public void setPrefixName(String prefixName) {
        this.PrefixName = prefixName;
    }
}
