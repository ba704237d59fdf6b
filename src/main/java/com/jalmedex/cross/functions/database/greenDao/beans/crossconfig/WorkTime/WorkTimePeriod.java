/*
 * One undated span from Start to End; two of these make up a DayWorkTime. Nothing here requires
 * End to fall after Start.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.WorkTime;

public class WorkTimePeriod{
    WorkTime Start;
    WorkTime End;

    public WorkTime getStart() {
        return Start;
    }

    public void setStart(WorkTime start) {
        Start = start;
    }

    public WorkTime getEnd() {
        return End;
    }

    public void setEnd(WorkTime end) {
        End = end;
    }

    public WorkTimePeriod(WorkTime Start, WorkTime End) {
        this.Start = Start;
        this.End = End;
    }


}
