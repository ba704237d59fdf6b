package com.jalmedex.cross.socketlib.entity;

import java.util.List;

/**
 * One hour of the time picker: hours is the two-digit label ("08"), minutes the two-digit
 * minutes offered under it. The picker's first wheel shows toString(), the hour label.
 */
public class NorTimeBean {
    private String hours;
    private List<String> minutes;

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public List<String> getMinutes() {
        return minutes;
    }

    public void setMinutes(List<String> minutes) {
        this.minutes = minutes;
    }

    @Override
    public String toString() {
        return hours;
    }
}
