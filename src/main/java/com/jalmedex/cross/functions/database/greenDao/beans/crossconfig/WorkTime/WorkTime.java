/*
 * Hour and minute pair used as a time of day in both schedule packages; the values are stored as
 * given, with no range check.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.WorkTime;

public class WorkTime {
    int Hour;
    int Minute;

    public int getHour() {
        return Hour;
    }

    public void setHour(int hour) {
        Hour = hour;
    }

    public int getMinute() {
        return Minute;
    }

    public void setMinute(int minute) {
        Minute = minute;
    }

    public WorkTime(int Hour, int Minute) {
        this.Hour = Hour;
        this.Minute = Minute;
    }


}
