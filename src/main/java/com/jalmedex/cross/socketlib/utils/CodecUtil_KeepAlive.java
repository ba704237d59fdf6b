package com.jalmedex.cross.socketlib.utils;

import android.content.Context;

/**
 * CodecUtil's frame builder with its own instance and state, for the heartbeat (E8) and the
 * summer time frame (E1): built on another thread than the program frames, they must not mix into
 * the frame CodecUtil is building. Only setSendDataHex is offered for the data part; the hex
 * helpers are CodecUtil's.
 */
public class CodecUtil_KeepAlive {
    private static Context mContext;

    private String dataS = ""; //头数据信息
    private String dataE = ""; //数据信息

    private static CodecUtil_KeepAlive mCodecUtil;

    //单例
    public static synchronized CodecUtil_KeepAlive getInstance() {
        if (null == mCodecUtil) {
            mCodecUtil = new CodecUtil_KeepAlive();
        }
        return mCodecUtil;
    }

    //设置上下文
    public CodecUtil_KeepAlive setContext(Context context) {
        mContext = context;
        return getInstance();
    }

    //设置发送数据方向
    public CodecUtil_KeepAlive setSendDirection2(String send_dir) {
        dataS += send_dir;
        return getInstance();
    }

    //设置数据发送地址
    public CodecUtil_KeepAlive setSendAddress3(String address) {
        dataS += CodecUtil.encode(address);
        return getInstance();
    }

    //设置数据发送的命令
    public CodecUtil_KeepAlive setSendCmd4(String send_CMD) {
        dataS += send_CMD;
        return getInstance();
    }

    //直接设置数据信息
    public CodecUtil_KeepAlive setSendDataHex(String cData) {
        dataE = cData;
        return getInstance();
    }

    //设置结束码并返回完整的发送数据: header + 4-digit data byte count + data + CRC-16/XModem + end
    public String setSendEnd6(String endCode) {
        String dataLen = CodecUtil.intToHex2(dataE.length() / 2);
        String CRCStr = CodecUtil.getCRC(dataS + dataLen + dataE);
        String sendData = dataS + dataLen + dataE + CRCStr + endCode;
        dataS = "";
        dataE = "";
        return sendData;
    }

    public static String toHexString(String s) {
        return CodecUtil.toHexString(s);
    }

    public static String toHexStringNull(byte[] byteArray) {
        return CodecUtil.toHexStringNull(byteArray);
    }

    public static byte[] hexStringToByteArray(String s) {
        return CodecUtil.hexStringToByteArray(s);
    }
}
