/*
 * Shared mutable static settings for the socket code: the frame header hex and its bytes, the
 * device host and port, and status flags. Host and port can be overridden by the system properties
 * cross.device.host and cross.device.port.
 */
package com.jalmedex.cross.socketlib.base;

import com.jalmedex.cross.socketlib.utils.CodecUtil;

/**
 * 静态公共参数的提前定义
 */

public class Constant {
    /**
     * 发送包头数据包
     */
    public static String HEAD_DATA_HEX = "7E06DDEEFF";
    /**
     * Converted once at class load, so later changes to HEAD_DATA_HEX do not change these bytes.
     */
    public static byte[] HEAD_DATA = CodecUtil.hexStringToByteArray(HEAD_DATA_HEX);
    /**
     * 发送包头结束包
     */
    public static String DATA_END_HEX = "7E06DDEEFF";
    /**
     * 发送 总包数量
     */
    public static int SEND_PACKAGE_NUM = 0;
    /**
     * 地址 服务器
     */
    public static String SEND_HOST = System.getProperty("cross.device.host", "192.168.4.1");
    /**
     * 端口
     */
    public static int SEND_PORT = Integer.getInteger("cross.device.port", 40001);
    /**
     * wifi 是否开启
     */
    public static boolean WIFI_WORK_STATUS = false;
    /**
     * 对话框状态
     */
    public static int DIOLOG_STATU = 0;

}
