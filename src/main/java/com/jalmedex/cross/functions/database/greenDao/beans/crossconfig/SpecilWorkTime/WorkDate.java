/*
 * Year, month and day triple used as the date half of a WorkDateTime; the values are kept exactly
 * as given, with no calendar check.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.SpecilWorkTime;

public class WorkDate {
    int Year;
    int Month;
    int Day;

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }
    public int getMonth() {
        return Month;
    }

    public void setMonth(int month) {
        Month = month;
    }

    public int getDay() {
        return Day;
    }

    public void setDay(int day) {
        Day = day;
    }

    /**
     * All three parameters are int, so passing them in the wrong order still compiles.
     */
    public WorkDate(int Year,int Month,int Day) {
        this.Year=Year;
        this.Month=Month;
        this.Day=Day;
    }



}
