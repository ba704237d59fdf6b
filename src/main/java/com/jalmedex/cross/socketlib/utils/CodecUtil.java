/*
 * Builds command frames as hex strings and provides helpers for hex conversion, CRCs and
 * number-to-hex formatting. A frame is built on the shared instance in a fixed order. First the
 * direction, the hex-encoded address and the command are appended to a header. Then setSendData5
 * or setSendDataHex fills the payload. Finally setSendEnd6 joins the header, a 4-digit payload
 * byte count, the payload, a CRC-16/XModem over those three, and the end code, then clears the
 * state. Header, payload and command persist on the instance between calls, so each frame must be
 * finished before the next one starts.
 */
package com.jalmedex.cross.socketlib.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

@SuppressLint({"DefaultLocale"})
public class CodecUtil {
    private String TAG = "CodecUtil";
    // Static, so the most recently set context is used for every payload lookup.
    private static Context mContext;

    // Accumulates the direction, address and command hex until setSendEnd6 clears it.
    private String dataS = ""; //头数据信息
    // Payload hex; its length divided by two is the byte count written into the frame.
    private String dataE = ""; //数据信息
    // Selects how setSendData5 builds the payload.
    private String CMD = "";

    //================================================================
    private static CodecUtil mCodecUtil;

    //单例
    public static CodecUtil getInstance() {
        // Created lazily, without locking.
        if (null == mCodecUtil) {
            mCodecUtil = new CodecUtil();
        }
        return mCodecUtil;
    }

    //================================================================
    //设置上下文
    public CodecUtil setContext(Context context) {
        mContext = context;
        // Returns the shared instance, so a chain started on it keeps writing to the same fields.
        return getInstance();
    }

    //设置启动码(未使用)
    public CodecUtil setStartCode1(String startCode) {
        return getInstance();
    }

    //设置发送数据方向
    public CodecUtil setSendDirection2(String send_dir) {
        dataS += send_dir;
        return getInstance();
    }

    //设置数据发送地址
    public CodecUtil setSendAddress3(String address) {
        // The address text is hex-encoded byte by byte; for example, "01" becomes "3031".
        dataS += encode(address);
        return getInstance();
    }

    //设置数据发送的命令
    public CodecUtil setSendCmd4(String send_CMD) {
        dataS += send_CMD;

        // Stored for setSendData5, which has to be called after this method.
        this.CMD = send_CMD;

        return getInstance();
    }

    //设置要发送的数据 数据 和 数据长度
    public CodecUtil setSendData5(String sendData, int data_L) {
        // Most commands get their payload from CmdUtil with "00" as the second argument. D3 passes
        // "01", E9 prefixes "00" to the raw data, and any other command, including none set, gets
        // "0000".
        if (CMD.equals("C1")) {//C1 不传数据

            dataE = CmdUtil.getCmdInfo(CMD, "00", "", mContext);
        } else if (CMD.equals("C2")) {
            dataE = CmdUtil.getCmdInfo(CMD, "00", sendData, mContext);
        } else if (CMD.equals("C3")) {

            dataE = CmdUtil.getCmdInfo(CMD, "00", sendData, mContext);
        } else if (CMD.equals("C4")) {

            dataE = CmdUtil.getCmdInfo(CMD, "00", sendData, mContext);
        } else if (CMD.equals("C5")) {

            dataE = CmdUtil.getCmdInfo(CMD, "00", sendData, mContext);
        } else if (CMD.equals("C6")) {

            dataE = CmdUtil.getCmdInfo(CMD, "00", sendData, mContext);
        } else if (CMD.equals("C7")) {

            dataE = CmdUtil.getCmdInfo(CMD, "00", sendData, mContext);
        } else if (CMD.equals("CA")) {
            dataE = CmdUtil.getCmdInfo(CMD, "00", sendData, mContext);
        } else if (CMD.equals("CD")) {
            dataE = CmdUtil.getCmdInfo(CMD, "00", sendData, mContext);
        } else if (CMD.equals("CE")) {
            dataE = CmdUtil.getCmdInfo(CMD, "00", sendData, mContext);
        } else if (CMD.equals("D1")) {
            dataE = CmdUtil.getCmdInfo(CMD, "00", sendData, mContext);
        } else if (CMD.equals("D2")) {
            dataE = CmdUtil.getCmdInfo(CMD, "00", sendData, mContext);
        } else if (CMD.equals("D3")) {
            dataE = CmdUtil.getCmdInfo(CMD, "01", sendData, mContext);
        } else if (CMD.equals("D4")) {
            dataE = CmdUtil.getCmdInfo(CMD, "00", sendData, mContext);
        } else if (CMD.equals("D5")) {
            dataE = CmdUtil.getCmdInfo(CMD, "00", sendData, mContext);
        } else if (CMD.equals("D8")) {
            dataE = CmdUtil.getCmdInfo(CMD, "00", sendData, mContext);
        } else if (CMD.equals("E5")) {
            dataE = CmdUtil.getCmdInfo(CMD, "00", sendData, mContext);
        } else if (CMD.equals("E6")) {
            dataE = CmdUtil.getCmdInfo(CMD, "00", sendData, mContext);
        } else if (CMD.equals("E9")) {
            dataE = "00" + sendData;
        } else {
            dataE = "0000";
        }
        return getInstance();
    }

    //返回要发送数据长度的 CRC 校验码
    public String getSendDataCRC() {
        // A byte count, not a character count: a 10-character payload gives 5, written as "0005".
        String dataLen = intToHex2(dataE.length() / 2);

        // The checksum covers the header, length and payload, but not the end code.
        return getCRC(dataS + dataLen + dataE);
    }

    //设置结束码并返回完整的发送数据
    public String setSendEnd6(String endCode) {
        String dataLenS = intToHex2(dataE.length() / 2);

        String CRCStr = getSendDataCRC();

        // For example, direction "AA", address "01", command "E9" and empty data give "AA3031E9" +
        // "0001" + "00" + the CRC + the end code.
        String sendData = dataS + dataLenS + dataE + CRCStr + endCode;
        // Reset so the next frame starts empty; getSendDataCRC on its own does not reset anything.
        dataS = "";
        dataE = "";
        CMD = "";
        return sendData;
    }

    //直接设置数据信息
    public CodecUtil setSendDataHex(String cData) {
        // Sets the payload directly, bypassing the command table.
        dataE = cData;
        return getInstance();
    }

    //结束
    //================================================================


    //字符串转换成为16进制(无需Unicode编码)测试
    public static String toHexString(String s) {
        String str = "";
        for (int i = 0; i < s.length(); i++) {
            // Each char code is written unpadded and in lowercase, so "A\n" gives "41a" and the
            // result cannot always be split back into pairs.
            int ch = s.charAt(i);
            String hex = Integer.toHexString(ch);
            str = str + hex;                           //数据格式
        }
        return str;
    }

    //16进制直接转换成为字符串(无需Unicode解码) 英文、数字、符号的合集
    public static String toStringHex(String s) {
        // Pairs become bytes that are read as UTF-8. An odd trailing digit is ignored, and a bad
        // pair leaves that byte as 0.
        byte[] baKeyword = new byte[s.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        try {
            s = new String(baKeyword, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }


    /**
     * HEX编码
     */
    private static String hexString = "0123456789ABCDEF";

    public static String encode(String src) {
        // Uses the platform default charset and writes two uppercase digits per byte; for example,
        // "AB" gives "4142".
        byte[] bytes = src.getBytes();
        StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            stringBuilder.append(hexString.charAt((bytes[i] & 0xf0) >> 4));
            stringBuilder.append(hexString.charAt((bytes[i] & 0x0f) >> 0));
        }
        return stringBuilder.toString();
    }

    /**
     * HEX解码
     */
    public static String decode(String src) {
        // Reads only uppercase digits, two per byte, then decodes with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(src.length() / 2);
        for (int i = 0; i < src.length(); i = i + 2) {
            baos.write((hexString.indexOf(src.charAt(i)) << 4 | hexString
                    .indexOf(src.charAt(i + 1))));
        }
        return new String(baos.toByteArray());
    }

    /**
     * 字符转换为16进制String
     */
    public static String ToHexString(String str) {
        String hex = "";
        try {
            // Uses GBK bytes, each written unpadded in lowercase, so 0x0A becomes "a".
            byte[] bs = str.getBytes("gbk");
            for (byte b : bs) {
                hex = hex + Integer.toHexString(b & 0xff);
            }
        } catch (UnsupportedEncodingException e) {
            System.out.println("异常信息ToHexString" + e.getMessage());
        }
        return hex;
    }

    //字符串 转换 byte[]
    public static byte[] toByteArray(String hexString) {
        // Lowercased so Character.digit handles either case; an odd trailing digit is dropped.
        hexString = hexString.toLowerCase();
        final byte[] byteArray = new byte[hexString.length() / 2];
        int k = 0;
        for (int i = 0; i < byteArray.length; i++) {
            byte high = (byte) (Character.digit(hexString.charAt(k), 16) & 0xff);
            byte low = (byte) (Character.digit(hexString.charAt(k + 1), 16) & 0xff);
            byteArray[i] = (byte) (high << 4 | low);
            k += 2;
        }
        return byteArray;
    }

    //byte[] --- String Hex
    public static String toHexString(byte[] byteArray) {
        if (byteArray == null || byteArray.length < 1)
            return null;

        final StringBuffer hexString = new StringBuffer(byteArray.length);
        String hexStringT;
        for (byte aByteArray : byteArray) {
            // Two uppercase digits per byte; for example, {0x0A, 0xFF} gives "0AFF". Null or empty
            // input gives null.
            hexStringT = String.format("%02X", aByteArray);  //装换成 大写的 16进制
            hexString.append(hexStringT);
        }
        return hexString.toString();
    }

    //byte[] --- String Hex
    public static String toHexStringNull(byte[] byteArray) {
        if (byteArray == null || byteArray.length < 1)
            return null;

        final StringBuffer hexString = new StringBuffer(byteArray.length);
        String hexStringT;
        for (byte aByteArray : byteArray) {
            // A space follows every byte, including the last, as in "0A FF ".
            hexStringT = String.format("%02X", aByteArray) + " ";  //装换成 大写的 16进制 --- 空格
            hexString.append(hexStringT);
        }
        return hexString.toString();
    }

    //byte[] --- String
    public static String ByteArray2String(byte[] array) {
        // toHexString gives null for no bytes, which decode does not take.
        String hex = toHexString(array);
        return hex == null ? "" : decode(hex);
    }

    //int --- 16进制 后两位
    public static String intToHex(int num) {
        // Repeated mod and divide by 16 builds the digits from the right. The result is padded to
        // two digits, but longer results are kept, so 300 gives "12C".
        if (num == 0) {
            return "00";
        }
        // 定义一个字符串用来存储结果
        String hex = "";
        // 定义字符串数组
        char[] chars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // 判断16进制是否为0
        while (num != 0) {
            // 以16为模获得末位数字
            int digit = num % 16;
            // 在字符串前加上新的位数
            hex = chars[digit] + hex;
            // 右移去末位数字
            num = num / 16; //除16右移动4个
        }
        // 补足两位返回结果
        return hex.length() == 1 ? "0" + hex : hex;
    }

    //int --- 16进制 后四位
    public static String intToHex2(int num) {
        // Same digit loop, padded to four digits; used for the frame's payload length.
        if (num == 0) {
            return "0000";
        }
        // 定义一个字符串用来存储结果
        String hex = "";
        // 定义字符串数组
        char[] chars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // 判断16进制是否为0
        while (num != 0) {
            // 以16为模获得末位数字
            int digit = num % 16;
            // 在字符串前加上新的位数
            hex = chars[digit] + hex;
            // 右移去末位数字
            num = num / 16; //除16右移动4个
        }
        if (hex.length() == 1)
            hex = "000" + hex;
        if (hex.length() == 2)
            hex = "00" + hex;
        if (hex.length() == 3)
            hex = "0" + hex;
        // 补足四位返回结果
        return hex;
    }

    //int --- 16进制 后八位
    public static String intToHex4(int num) {
        // Same digit loop, padded to eight digits.
        if (num == 0) {
            return "00000000";
        }
        // 定义一个字符串用来存储结果
        String hex = "";
        // 定义字符串数组
        char[] chars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // 判断16进制是否为0
        while (num != 0) {
            // 以16为模获得末位数字
            int digit = num % 16;
            // 在字符串前加上新的位数
            hex = chars[digit] + hex;
            // 右移去末位数字
            num = num / 16; //除16右移动4个
        }
        String h = "";
        for (int i = 0; i < 8 - hex.length(); i++) {
            h += "0";
        }
        h += hex;
        // 补足八位返回结果
        return h;
    }

    //入参：String类型的数据信息内容(String 16进制 两位数据)
    //出参：16进制的CRC
    public static String getCRC(String msg) {
        // 去除空格
        msg = msg.replace(" ", "");
        // 获得Msg长度
        int len = msg.length();
        // 若Msg长度不为偶数
        if (len % 2 != 0) {
            // An odd-length string is not read as bytes and gets "0000".
            return "0000";
        }
        // CRC计算
        int cnt = len / 2;
        byte[] bufArray = new byte[cnt];
        String makeStr;
        int makeIn;
        for (int i = 0; i < cnt; i++) {
            makeStr = msg.substring(i * 2, (i + 1) * 2);
            // Each pair is parsed and narrowed to a byte, so "FF" becomes -1, whose eight bits the
            // CRC then reads one at a time.
            makeIn = Integer.valueOf(makeStr, 16);
            bufArray[i] = (byte) makeIn;
        }
        // CRC转字符串
        String hexStr = Integer.toHexString(CRC_XModem(bufArray)).toUpperCase();

        // 返回CRC
        if (hexStr.length() != 4) {
            // Left-pads shorter results; for example, "1A3" becomes "01A3".
            StringBuffer strBuffer = new StringBuffer("0000");
            strBuffer = strBuffer.replace(4 - hexStr.length(), 4, hexStr);  //前面补0
            return strBuffer.toString();
        } else
            return hexStr;
    }

    // CRC-16 Modbus: initial value 0xFFFF and reflected polynomial 0xA001, processing each byte
    // low bit first. The register value is returned as four uppercase digits, high byte first.
    public static String getCRCByte(byte[] buffer) {
        int crc;
        int polynomial = 0xA001;    //余式:10100000 00000001
        int i, j;
        crc = 0xFFFF;
        for (i = 0; i < buffer.length; i++) //外层循环 每次取一个字节
        {
            crc ^= (buffer[i] & 0xFF);     //每次取一个字节与CRC异或
            for (j = 0; j < 8; j++) //内层循环 循环8次
            {
                if ((crc & 0x0001) != 0)  //如果移除的位为1 则CRC=（CRC>>1）异或多项式
                {
                    crc = (crc >> 1) ^ polynomial;

                } else
                    crc >>= 1;    //如为 0 则CRC 右移1位
            }
        }
        String hexStr = Integer.toHexString(crc).toUpperCase();

        // 返回CRC
        if (hexStr.length() != 4) {
            StringBuffer strBuffer = new StringBuffer("0000");
            strBuffer = strBuffer.replace(4 - hexStr.length(), 4, hexStr);  //前面补0
            return strBuffer.toString();
        } else
            return hexStr;
    }

    // CRC16 XModem方法
    public static int CRC_XModem(byte[] bytes) {
        int i;
        // CRC-16/XModem: initial value 0 and polynomial 0x1021, processing each byte most
        // significant bit first. The crc grows past 16 bits in the int, but only bit 15 is tested
        // and the final mask keeps the low 16 bits.
        int crc = 0;
        for (byte aByte : bytes) {
            for (i = 0; i < 8; i++) {
                boolean bit = (((aByte >> (7 - i)) & 1) != 0);
                boolean c15 = (((crc >> 15) & 1) != 0);
                crc <<= 1;
                if (c15 ^ bit) {
                    crc ^= 0x1021;
                }
            }
        }
        return crc & 0xffff;
    }

    /*
     * 字符串 转 byte数组
     * @param s
     * @return
     */
    public static byte[] hexStringToByteArray(String s) {
        // Converts each pair of hex digits to one byte; an odd length throws on the last pair.
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

}
