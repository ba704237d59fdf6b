/*
 * Describes one weekday's hours as two undated WorkTimePeriod spans plus an Enable switch;
 * WeekWorkTime holds one of these per weekday.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.WorkTime;

public class DayWorkTime {
    WorkTimePeriod periodFirst;
    WorkTimePeriod periodSecond;

    public WorkTimePeriod getPeriodFirst() {
        return periodFirst;
    }

    public void setPeriodFirst(WorkTimePeriod periodFirst) {
        this.periodFirst = periodFirst;
    }

    public WorkTimePeriod getPeriodSecond() {
        return periodSecond;
    }

    public void setPeriodSecond(WorkTimePeriod periodSecond) {
        this.periodSecond = periodSecond;
    }

    public Boolean getEnable() {
        return Enable;
    }

    public void setEnable(Boolean enable) {
        Enable = enable;
    }

    /**
     * Boxed Boolean, unlike the primitive flag in WeekWorkTime, so getEnable can return null.
     * Unboxing that null throws NullPointerException.
     */
    Boolean Enable;
    public DayWorkTime(WorkTimePeriod periodFirst, WorkTimePeriod periodSecond,Boolean enable) {
        this.periodFirst=periodFirst;
        this.periodSecond=periodSecond;
        this.Enable = enable;
    }

}
