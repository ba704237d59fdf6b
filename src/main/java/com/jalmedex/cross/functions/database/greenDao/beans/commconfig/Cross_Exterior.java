/*
 * Holds three strings, ProductCode, Res and Name, behind plain accessors; none is checked, so any
 * of them may be null, as all three are after the empty constructor.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.commconfig;

public class Cross_Exterior {
    String ProductCode;
    String Res;
    String Name;

    /**
     * All three parameters are Strings, so only the argument order keeps code, resource and name
     * apart.
     */
    public Cross_Exterior(String productCode, String res, String name) {
        this.ProductCode = productCode;
        this.Res = res;
        this.Name = name;
    }

    public Cross_Exterior() {
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        this.ProductCode = productCode;
    }

    public String getRes() {
        return Res;
    }

    public void setRes(String res) {
        this.Res = res;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
