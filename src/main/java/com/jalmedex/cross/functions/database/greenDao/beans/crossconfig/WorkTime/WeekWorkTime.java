/*
 * Builds a weekly schedule from seven DayWorkTime entries, one per weekday, plus a PowerOn and a
 * PowerOff WorkTime and an overall Enable flag. Each day holds its own periods and flag, and each
 * period bound is a WorkTime hour and minute pair, so the data forms a tree of week, day, period
 * and time. The class only stores and returns these references and applies no scheduling rule
 * itself.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.WorkTime;

public class WeekWorkTime {
    DayWorkTime Monday;
    DayWorkTime Tuesday;
    DayWorkTime Wednesday;
    DayWorkTime Thursday;
    DayWorkTime Friday;
    DayWorkTime Saturday;
    DayWorkTime Sunday;
    /**
     * These two are times of day with no date attached, unlike the dated moments in the
     * SpecilWorkTime package.
     */
    WorkTime PowerOn;
    WorkTime PowerOff;
    /**
     * Primitive boolean, so it defaults to false and is never null, unlike the Boolean flags in
     * DayWorkTime and WorkDateTimePeriod.
     */
    boolean Enable;

    public DayWorkTime getMonday() {
        return Monday;
    }

    public void setMonday(DayWorkTime monday) {
        Monday = monday;
    }

    public DayWorkTime getTuesday() {
        return Tuesday;
    }

    public void setTuesday(DayWorkTime tuesday) {
        Tuesday = tuesday;
    }

    public DayWorkTime getWednesday() {
        return Wednesday;
    }

    public void setWednesday(DayWorkTime wednesday) {
        Wednesday = wednesday;
    }

    public DayWorkTime getThursday() {
        return Thursday;
    }

    public void setThursday(DayWorkTime thursday) {
        Thursday = thursday;
    }

    public DayWorkTime getFriday() {
        return Friday;
    }

    public void setFriday(DayWorkTime friday) {
        Friday = friday;
    }

    public DayWorkTime getSaturday() {
        return Saturday;
    }

    public void setSaturday(DayWorkTime saturday) {
        Saturday = saturday;
    }

    public DayWorkTime getSunday() {
        return Sunday;
    }

    public void setSunday(DayWorkTime sunday) {
        Sunday = sunday;
    }

    public WorkTime getPowerOn() {
        return PowerOn;
    }

    public void setPowerOn(WorkTime powerOn) {
        PowerOn = powerOn;
    }

    public WorkTime getPowerOff() {
        return PowerOff;
    }

    public void setPowerOff(WorkTime powerOff) {
        PowerOff = powerOff;
    }

    public boolean isEnable() {
        return Enable;
    }

    public void setEnable(boolean enable) {
        Enable = enable;
    }

    /**
     * The seven day arguments share one type and run from Monday to Sunday, so passing them in the
     * wrong order compiles without warning. PowerOn comes before PowerOff, and Enable comes last.
     */
    public WeekWorkTime( DayWorkTime Monday,  DayWorkTime Tuesday,  DayWorkTime Wednesday, DayWorkTime Thursday, DayWorkTime Friday, DayWorkTime Saturday, DayWorkTime Sunday,WorkTime PowerOn,WorkTime PowerOff, boolean Enable) {
        this.Monday=Monday;
        this.Tuesday=Tuesday;
        this.Wednesday=Wednesday;
        this.Thursday=Thursday;
        this.Friday=Friday;
        this.Saturday=Saturday;
        this.Sunday=Sunday;
        this.PowerOn=PowerOn;
        this.PowerOff=PowerOff;
        this.Enable = Enable;
    }

}
