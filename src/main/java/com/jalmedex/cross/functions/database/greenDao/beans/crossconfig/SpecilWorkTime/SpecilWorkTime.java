/*
 * Holds up to three dated work periods as a plain value object with no logic of its own. Each
 * period is a WorkDateTimePeriod with its own start, end and enable flag, so the only switch is
 * per period.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.SpecilWorkTime;

public class SpecilWorkTime {
    WorkDateTimePeriod periodFirst;
    WorkDateTimePeriod periodSecond;
    WorkDateTimePeriod periodThird;

    public WorkDateTimePeriod getPeriodFirst() {
        return periodFirst;
    }

    public void setPeriodFirst(WorkDateTimePeriod periodFirst) {
        this.periodFirst = periodFirst;
    }
    public WorkDateTimePeriod getPeriodSecond() {
        return periodSecond;
    }

    public void setPeriodSecond(WorkDateTimePeriod periodSecond) {
        this.periodSecond = periodSecond;
    }

    public WorkDateTimePeriod getPeriodThird() {
        return periodThird;
    }

    public void setPeriodThird(WorkDateTimePeriod periodThird) {
        this.periodThird = periodThird;
    }

    /**
     * Arguments are taken in the order first, second, third. Nothing here rejects a null argument,
     * so a getter can later return null.
     */
    public SpecilWorkTime(WorkDateTimePeriod periodFirst,WorkDateTimePeriod periodSecond,WorkDateTimePeriod periodThird) {
        this.periodFirst=periodFirst;
        this.periodSecond=periodSecond;
        this.periodThird=periodThird;
    }



}
