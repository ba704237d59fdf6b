package com.jalmedex.cross.socketlib.entity;

/**
 * EventBus message from the TCP side to the screens.
 * code: 0 program frame ack, 1 upgrade chunk ack (msg "D5_1"/"D5_2" on a refused file),
 * 2 version query (msg = reply hex), 3 link state (status 1 up, -1 down), 4 SN registration
 * (msg "0" ok, "-1" no reply, "-2" no connection), 11 summer time reply (msg = status hex).
 * packageNum: the running reply count (Constant.SEND_PACKAGE_NUM).
 */
public class BusSendBean {
    private int code;
    private int status;
    private int packageNum;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
