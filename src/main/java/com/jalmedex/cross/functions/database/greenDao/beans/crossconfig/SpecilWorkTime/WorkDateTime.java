/*
 * Pairs a WorkDate with a WorkTime from the WorkTime package to mark one moment, used as the start
 * or end of a WorkDateTimePeriod.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.SpecilWorkTime;

import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.WorkTime.WorkTime;

public class WorkDateTime {
    WorkDate date;
    WorkTime time;

    public WorkDate getDate() {
        return date;
    }

    public void setDate(WorkDate date) {
        this.date = date;
    }

    public WorkTime getTime() {
        return time;
    }

    public void setTime(WorkTime time) {
        this.time = time;
    }

    /**
     * Either part is stored as passed, including null.
     */
    public WorkDateTime(WorkDate date,WorkTime time) {
        this.date=date;
        this.time=time;
    }
}
