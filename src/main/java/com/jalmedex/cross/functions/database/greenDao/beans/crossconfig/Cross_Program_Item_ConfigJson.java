/*
 * Holds one program item's type, its JSON text and two display-order integers behind plain getters
 * and setters, with no validation or conversion between them.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.crossconfig;

import com.jalmedex.cross.ConstList;

public class Cross_Program_Item_ConfigJson {
    /**
     * Both this and the JSON string stay null until their setters run, since the class has only
     * the implicit no-argument constructor.
     */
    private ConstList.emProgramItemType itemType;
    private String mCrossItemJson;

    public ConstList.emProgramItemType getItemType() {
        return itemType;
    }

    public void setItemType(ConstList.emProgramItemType itemType) {
        this.itemType = itemType;
    }

    public String getmCrossItemJson() {
        return mCrossItemJson;
    }

    public void setmCrossItemJson(String mCrossItemJson) {
        this.mCrossItemJson = mCrossItemJson;
    }

    /**
     * Both orders read as 0 until set.
     */
    private int ResShowOrder;
    private int ProgramShowOrder;

    public void setResShowOrder(int resShowOrder) {
        ResShowOrder = resShowOrder;
    }

    public int getResShowOrder() {
        return ResShowOrder;
    }

    public void setProgramShowOrder(int programShowOrder) {
        ProgramShowOrder = programShowOrder;
    }

    public int getProgramShowOrder() {
        return ProgramShowOrder;
    }
}
