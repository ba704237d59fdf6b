/*
 * Describes one dated span from Start to End plus an Enable switch; SpecilWorkTime holds three of
 * these.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.SpecilWorkTime;

public class WorkDateTimePeriod {
    WorkDateTime Start;
    Boolean Enable;
    WorkDateTime End;

    /**
     * Parameters come in the order Start, End, Enable, which is not the field order. Enable is a
     * boxed Boolean, so it can be null, and unboxing that null throws NullPointerException.
     */
    public WorkDateTimePeriod(WorkDateTime Start, WorkDateTime End,Boolean Enable) {
        this.Start = Start;
        this.Enable = Enable;
        this.End = End;
    }

    public Boolean getEnable() {
        return Enable;
    }

    public void setEnable(Boolean enable) {
        Enable = enable;
    }
    public WorkDateTime getStart() {
        return Start;
    }

    public void setStart(WorkDateTime start) {
        Start = start;
    }

    public WorkDateTime getEnd() {
        return End;
    }

    public void setEnd(WorkDateTime end) {
        End = end;
    }


}
