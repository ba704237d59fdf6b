/*
 * Holds a program name and a nickname as two independent mutable strings, each null until its
 * setter is called.
 */
package com.jalmedex.cross.functions.runningData;

public class Cross_Program_Name {
    String ProgramName;
    String NickName;

    public String getProgramName() {
        return ProgramName;
    }

    public void setProgramName(String programName) {
        ProgramName = programName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }
}
