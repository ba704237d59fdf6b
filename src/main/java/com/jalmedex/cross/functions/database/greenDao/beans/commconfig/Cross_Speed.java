/*
 * Links an int Type and an int SpeedGrade to a float FPS value, each stored and returned exactly
 * as given.
 */
package com.jalmedex.cross.functions.database.greenDao.beans.commconfig;

public class Cross_Speed {
    int Type;
    int SpeedGrade;
    /**
     * FPS is a float, so a value such as 12.5 keeps its fraction; the class does not reject zero
     * or negative rates.
     */
    float FPS;

    public Cross_Speed(int type, int speedGrade, float FPS) {
        this.Type = type;
        this.SpeedGrade = speedGrade;
        this.FPS = FPS;
    }

    public Cross_Speed() {
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public int getSpeedGrade() {
        return SpeedGrade;
    }

    public void setSpeedGrade(int speedGrade) {
        this.SpeedGrade = speedGrade;
    }

    public float getFPS() {
        return FPS;
    }

    public void setFPS(float FPS) {
        this.FPS = FPS;
    }
}
