package com.jalmedex.cross.functions.database.greenDao.beans.commconfig;

/**
 * A dot matrix display type: ID (unique, referenced by Cross_DotMatrixDisplayTypeList.TypeID) and
 * its Name (matched against Cross_DotMatrixDisplay.TypeName).
 */
public class Cross_DotMatrixDisplayType {
    int ID;
    String Name;

    public Cross_DotMatrixDisplayType(int ID, String name) {
        this.ID = ID;
        this.Name = name;
    }

    public Cross_DotMatrixDisplayType() {
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
