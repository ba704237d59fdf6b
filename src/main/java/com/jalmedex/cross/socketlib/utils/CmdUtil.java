/*
 * Builds hex-string payloads for numbered device commands from JSON configuration. getCmdInfo is
 * the entry point for most command codes. It parses the JSON content with Gson into a property,
 * QR-code or cross object, picks a case by code, encodes the chosen values through CodecUtil, and
 * puts the caller's type string in front. getC8 works on its own: it turns a program's items into
 * a list of frames, each a fixed header plus a byte length plus a payload, and splits text drawn
 * as a bitmap into 900-byte packets. The static helpers at the end zero-pad times and dates into
 * fixed-width digit strings, and the static context field is shared by both entry points.
 */
package com.jalmedex.cross.socketlib.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.database.greenDao.beans.commconfig.Cross_DotMatrixDisplay;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program_Item;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Property;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_QRCode;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.SpecilWorkTime.SpecilWorkTime;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.SpecilWorkTime.WorkDateTime;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.WorkTime.WeekWorkTime;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.WorkTime.WorkTime;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.WorkTime.WorkTimePeriod;
import com.jalmedex.cross.functions.runningData.Preference_Text_Item_Content;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CmdUtil {
    static String TAG = "CmdUtil";
    /**
     * Overwritten by every getCmdInfo and getC8 call, so it holds whichever context came in last;
     * getC8 hands it to the bitmap drawers.
     */
    static Context mContext;

    /**
     * Returns type followed by the command payload, with type prepended untouched. For every case
     * that parses content, content must be JSON for the class named in that case: Gson returns
     * null for null or empty input, and the getter call after it then throws. Example: cmd "C2"
     * with normal_program_brightness 10 returns type plus intToHex(10).
     */
    public static String getCmdInfo(String cmd, String type, String content, Context context) {

        ToolUtil.loge(TAG, "getCmdInfo-start: " + cmd + "type:" + type + "info:" + content);

        mContext = context;
        // Starting value kept only by D3, which assigns nothing, so D3 returns type plus "00".
        String numethex = "00";

        switch (cmd) {
            case "C1":
                numethex = getC1();
                break;
            case "C4":
                numethex = getC4(content);
                break;
            case "C5":
                numethex = getC5(content);
                break;
            case "C6":
                numethex = getC6(content);
                break;
            case "C7":
                numethex = getC7(content);
                break;
            case "CA":
                // Ignores content: the payload is the hex of 253 followed by the fixed text with
                // its colons and space removed, that is "17302230".
                numethex = Integer.toHexString(253).toUpperCase() + "17:30 22:30".replaceAll(":", "").replaceAll(" ", "");
                break;
            case "CE":
                //随机动画列表：数量 + 各动画ID
                Cross cross = new Gson().fromJson(content, Cross.class);
                String animationIds = "";
                // Payload is the list count followed by each animation ID in list order; IDs 3 and
                // 7 give intToHex(2) + intToHex(3) + intToHex(7). An empty list sends only the
                // count of zero.
                for (int i = 0; i < cross.getRandomCrossAnimationList().size(); i++) {
                    animationIds = animationIds + CodecUtil.intToHex(cross.getRandomCrossAnimationList().get(i).getID());
                }
                numethex = CodecUtil.intToHex(cross.getRandomCrossAnimationList().size()) + animationIds;
                break;
            case "C2":
                Cross_Property info = new Gson().fromJson(content, Cross_Property.class);
                numethex = CodecUtil.intToHex(info.getNormal_program_brightness());
                break;
            case "C3":
                Cross_Property info1 = new Gson().fromJson(content, Cross_Property.class);
                numethex = CodecUtil.intToHex(info1.getSpecil_program_brightness());
                break;
            case "CD":
                Cross_Property info2 = new Gson().fromJson(content, Cross_Property.class);
                // Uses intToHex2 rather than the intToHex that the brightness cases use.
                numethex = CodecUtil.intToHex2(info2.getWork_days());
                break;
            case "D1":
                // D1 and D2 both send the same fixed encoded string whatever the content.
                numethex = CodecUtil.encode("F3Ksa18SIj0Y");
                break;
            case "D2":
                numethex = CodecUtil.encode("F3Ksa18SIj0Y");
                break;
            case "D3":
                break;
            case "D6":
                String sn = new Gson().fromJson(content, Cross_QRCode.class).getSN();
                // The SN length goes first through intToHex2, then the encoded SN; D7 builds
                // exactly the same payload.
                numethex = CodecUtil.intToHex2(sn.length()) + CodecUtil.encode(sn);
                break;
            case "D7":
                String sn1 = new Gson().fromJson(content, Cross_QRCode.class).getSN();
                numethex = CodecUtil.intToHex2(sn1.length()) + CodecUtil.encode(sn1);
                break;
            case "D8":
                Cross_Property info8 = new Gson().fromJson(content, Cross_Property.class);
                numethex = CodecUtil.intToHex(info8.getOutside());
                break;
            case "E1":
                Cross_Property info3 = new Gson().fromJson(content, Cross_Property.class);
                numethex = CodecUtil.intToHex(info3.getSummer_time());
                break;
            case "E2":
                Cross_Property info4 = new Gson().fromJson(content, Cross_Property.class);
                numethex = CodecUtil.intToHex(info4.getMax_brightness());
                break;
            case "E3":
                Cross_Property info5 = new Gson().fromJson(content, Cross_Property.class);

                // Two values back to back: the status first, then the month.
                numethex= CodecUtil.intToHex(info5.getPercent5_brightness_status())+CodecUtil.intToHex(info5.getPercent5_brightness_month());
                break;
            case "E4":
                // Ignores content; two fixed encoded strings, each followed by "00".
                numethex = CodecUtil.encode("LD019-0001") + "00" + CodecUtil.encode("LD019-3333") + "00";
                break;
            case "E5":
                Cross_Property info6 = new Gson().fromJson(content, Cross_Property.class);

                JalmeDexApplication appLication = ((JalmeDexApplication) JalmeDexApplication.getInstance());

                // The stored rotation is not sent as it is; the application maps it to a hardware
                // value before encoding.
                numethex = CodecUtil.intToHex(appLication.getRotationValueToHardWare(info6.getRotation()));

                break;
            case "E6":
                Cross_Property info7 = new Gson().fromJson(content, Cross_Property.class);
                // The boolean is sent as 1 when random animation is on and as 0 when it is off.
                if (info7.getRandom_animation_enable()) {
                    numethex = CodecUtil.intToHex(1);
                } else {
                    numethex = CodecUtil.intToHex(0);
                }


                break;
            case "E8":
                numethex = CodecUtil.encode("advedtE8LinkSN");
                break;
            // Unknown codes land here; the empty payload means the return value is the type prefix
            // alone.
            default:
                numethex = "";
                break;

        }
        ToolUtil.loge(TAG, "Num:" + (type + numethex).length() + "getCmdInfo-end: " + type + numethex);

        return type + numethex;


    }
    /*    C1
     * 获取当前手机时间
     * 01 = 星期一
     *
     * 07 = 星期日
     * */
    private static String getC1() {
        // Builds a 14-digit local time string in the order second, minute, hour, weekday, day,
        // month, two-digit year, all written as decimal digits rather than hex. For 9:05:03 on a
        // Monday the first eight characters are "03050901".
        Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
        c.setTime(new Date());
        // Calendar counts Sunday as 1 through Saturday as 7. The remap makes Monday 1 and Sunday
        // 7, so Sunday 1 becomes 7 and Tuesday 3 becomes 2.
        int week = c.get(Calendar.DAY_OF_WEEK);
        if (week == 1) {
            week = 7;
        } else {
            week = week - 1;
        }
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int date = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        ToolUtil.loge(TAG, "time: " + year + "-" + month + "-" + date + " " + hour + ":" + minute + ":" + second + "星期：" + week);

        String timeHex = "";
        if (second < 10) {
            timeHex = timeHex + "0" + second;
        } else {
            timeHex = timeHex + second;
        }

        if (minute < 10) {
            timeHex = timeHex + "0" + minute;
        } else {
            timeHex = timeHex + minute;
        }

        if (hour < 10) {
            timeHex = timeHex + "0" + hour;
        } else {
            timeHex = timeHex + hour;
        }

        // The weekday is always 1 to 7, so a single leading zero gives it two digits.
        timeHex = timeHex + "0" + week;

        if (date < 10) {
            timeHex = timeHex + "0" + date;
        } else {
            timeHex = timeHex + date;
        }

        if (month < 10) {
            timeHex = timeHex + "0" + month;
        } else {
            timeHex = timeHex + month;
        }
        // Takes the third and fourth characters of the year, the last two digits of a four-digit
        // year.
        timeHex = timeHex + (year + "").substring(2, 4);

        return timeHex;
    }

    /*    C4
     * 获取常规节目工作时间，周一到周日每天两个时间段
     * */
    private static String getC4(String content) {
        // The normal work time field inside the property JSON is itself a JSON string, so content
        // is parsed twice. The result is fourteen 8-digit blocks, two per day from Monday to
        // Sunday, 112 characters in all. A day whose enable flag is true sends "00002400" in both
        // slots. Any other day sends its first and second periods, each as start and end HHmm
        // built by setTimeDayC4.
        Cross_Property info = new Gson().fromJson(content, Cross_Property.class);
        WeekWorkTime time = new Gson().fromJson(info.getNormal_program_work_time(), WeekWorkTime.class);

        String mounday_h = "", tues_h = "", end_mounday_h = "", end_tues_h = "";
        String wednesday_h = "", thursday_h = "", end_wednesday_h = "", end_thursday_h = "";
        String friday_h = "", saturday_h = "", sunday_h = "", end_friday_h = "", end_saturday_h = "", end_sunday_h = "";
        //周一
        if (time.getMonday().getEnable() != true) {
            mounday_h = setTimeDayC4(time.getMonday().getPeriodFirst());
            end_mounday_h = setTimeDayC4(time.getMonday().getPeriodSecond());
        } else {
            mounday_h = "00002400";
            end_mounday_h = "00002400";

        }
        if (time.getTuesday().getEnable() != true) {
            tues_h = setTimeDayC4(time.getTuesday().getPeriodFirst());
            end_tues_h = setTimeDayC4(time.getTuesday().getPeriodSecond());

        } else {
            tues_h = "00002400";
            end_tues_h = "00002400";
        }
        if (time.getWednesday().getEnable() != true) {
            wednesday_h = setTimeDayC4(time.getWednesday().getPeriodFirst());
            end_wednesday_h = setTimeDayC4(time.getWednesday().getPeriodSecond());
        } else {
            wednesday_h = "00002400";
            end_wednesday_h = "00002400";
        }
        if (time.getThursday().getEnable() != true) {
            thursday_h = setTimeDayC4(time.getThursday().getPeriodFirst());
            end_thursday_h = setTimeDayC4(time.getThursday().getPeriodSecond());
        } else {
            thursday_h = "00002400";
            end_thursday_h = "00002400";
        }

        if (time.getFriday().getEnable() != true) {
            friday_h = setTimeDayC4(time.getFriday().getPeriodFirst());
            end_friday_h = setTimeDayC4(time.getFriday().getPeriodSecond());
        } else {
            friday_h = "00002400";
            end_friday_h = "00002400";
        }
        if (time.getSaturday().getEnable() != true) {
            saturday_h = setTimeDayC4(time.getSaturday().getPeriodFirst());
            end_saturday_h = setTimeDayC4(time.getSaturday().getPeriodSecond());
        } else {
            saturday_h = "00002400";
            end_saturday_h = "00002400";
        }
        if (time.getSunday().getEnable() != true) {
            sunday_h = setTimeDayC4(time.getSunday().getPeriodFirst());
            end_sunday_h = setTimeDayC4(time.getSunday().getPeriodSecond());
        } else {
            sunday_h = "00002400";
            end_sunday_h = "00002400";
        }
        // Order on the wire: each day's first period, then its second period, starting with
        // Monday.
        return mounday_h + end_mounday_h + tues_h + end_tues_h + wednesday_h + end_wednesday_h + thursday_h + end_thursday_h
                + friday_h + end_friday_h + saturday_h + end_saturday_h + sunday_h + end_sunday_h;
    }

    /**
     * Same double parse as getC4, but over the special work time. Three periods, each a start and
     * end in yyMMddHHmm form, give 60 characters. A period whose enable flag is true sends ten
     * zeros for both start and end instead of its dates.
     */
    private static String getC5(String content) {
        Cross_Property info = new Gson().fromJson(content, Cross_Property.class);
        SpecilWorkTime time = new Gson().fromJson(info.getSpecil_program_work_time(), SpecilWorkTime.class);
        String first_h = "", second_h = "", end_first_h = "", end_second_h = "";
        String third_h = "", end_third_h = "";
        if (time.getPeriodFirst().getEnable() != true) {
            first_h = getSpyMdTimeC5(time.getPeriodFirst().getStart());
            end_first_h = getSpyMdTimeC5(time.getPeriodFirst().getEnd());
        } else {
            first_h = "0000000000";
            end_first_h = "0000000000";
        }
        if (time.getPeriodSecond().getEnable() != true) {
            second_h = getSpyMdTimeC5(time.getPeriodSecond().getStart());
            end_second_h = getSpyMdTimeC5(time.getPeriodSecond().getEnd());
        } else {
            second_h = "0000000000";
            end_second_h = "0000000000";
        }
        if (time.getPeriodThird().getEnable() != true) {
            third_h = getSpyMdTimeC5(time.getPeriodThird().getStart());
            end_third_h = getSpyMdTimeC5(time.getPeriodThird().getEnd());
        } else {
            third_h = "0000000000";
            end_third_h = "0000000000";
        }
        // Output order: first start, first end, second start, second end, third start, third end.
        return first_h + end_first_h + second_h + end_second_h + third_h + end_third_h;
    }


    /*       C6
     *  * 获取常规节目开机时间
     * */
    private static String getC6(String content) {
        // Payload is the power-on time as four HHmm digits. When the week schedule's enable flag
        // is not true, the formatted time is replaced with "0000". setTimeOnOffC6_C7 runs first
        // either way, so getPowerOn must be non-null even when the schedule is off.
        Cross_Property info = new Gson().fromJson(content, Cross_Property.class);
        WeekWorkTime time = new Gson().fromJson(info.getNormal_program_work_time(), WeekWorkTime.class);
        String PowerON = setTimeOnOffC6_C7(time.getPowerOn());
        //如果用户选择从来不开机，默认返回0000
        if (time.isEnable() != true) {
            PowerON = "0000";
        }
        return PowerON;
    }

    /*
  C7
    * 获取常规节目关机时间
    * */
    private static String getC7(String content) {

        // Mirror of getC6 for power-off; "2400" replaces the formatted time when the schedule is
        // not enabled, and getPowerOff must still be non-null.
        Cross_Property info = new Gson().fromJson(content, Cross_Property.class);
        WeekWorkTime time = new Gson().fromJson(info.getNormal_program_work_time(), WeekWorkTime.class);
        String powerOFF = setTimeOnOffC6_C7(time.getPowerOff());
        //未启用时默认返回2400
        if (time.isEnable() != true) {
            powerOFF = "2400";
        }
        return powerOFF;
    }


    private static String getC9(String content) {
        return "24:00";
    }


    /*
  C8
    节目各项内容，每条数据 = 节目头 + 数据长度 + 数据
    * */
    public static List<String> getC8(Cross_Program info, Cross_DotMatrixDisplay display, Context c) {
        // Returns frames for every program item in item order: one frame for a plain item, and
        // Count + 1 frames for an image item. Each frame is the item's header, then intToHex2 of
        // the payload length in bytes (hex length / 2), then the payload.
        mContext = c;
        List<String> list = new ArrayList<>();
        List<String> contentList = new ArrayList<>();
        List<Cross_Program_Item> data = info.getCross_program_items();
        int font_size = 0;

        // Fixed leading field of every item header.
        String contentPI = "00";

        ToolUtil.loge(TAG, "getC8: +Content-----:" + "总数：" + data.size());
        for (int i = 0; i < data.size(); i++) {
            // Reset for each item so packets from one item never carry into the next.
            contentList = new ArrayList<>();

            Cross_Program_Item item = data.get(i);
            // Stays null for items other than 245 and 246. Later it is read only in the F5/F6
            // branch, which compares the hex of the program type; 245 and 246 are 0xF5 and 0xF6.
            Preference_Text_Item_Content content = null;
            //245、246 为文字类节目，内容需转成图片
            if (item.getPtogram_type() == 245
                    || item.getPtogram_type() == 246) {
                content = new Gson().fromJson(item.getContent(), Preference_Text_Item_Content.class);
                // Text font sizes 1, 2 and 3 pick the matching display font size; any other value
                // becomes 0.
                if (content.getFontSize() == 1) {
                    font_size = display.getFont1Size();
                } else if (content.getFontSize() == 2) {
                    font_size = display.getFont2Size();
                } else if (content.getFontSize() == 3) {
                    font_size = display.getFont3Size();
                } else {
                    font_size = 0;
                }
            } else {
                font_size = item.getFont_size();
            }

            // Items of a non-normal program have 99 added to their number, so item 1 is sent as
            // 100 instead of 1.
            String number = CodecUtil.intToHex((info.getType() == ConstList.emProgramType.Normal.ordinal()) ? (item.getNumber()) : (item.getNumber() + 99));
            // Each header field passes through setIntHexDataC8, so a negative stored value is sent
            // as 0.
            String toWorkTime = CodecUtil.intToHex(setIntHexDataC8(item.getWork_time_type()));
            String start = CodecUtil.intToHex(setIntHexDataC8(item.getMove_in_type()));
            String end = CodecUtil.intToHex(setIntHexDataC8(item.getMove_out_type()));

            if (item.getPtogram_type() == 245) {
                // For type 245 only, move-in 3 replaces both move-in and move-out with 0xFF, and
                // move-in 4 replaces both with 0xFE. Other move-in values keep the stored pair.
                if (item.getMove_in_type() == 3) {
                    start = CodecUtil.intToHex(setIntHexDataC8(0xFF));
                    end = CodecUtil.intToHex(setIntHexDataC8(0xFF));
                } else if (item.getMove_in_type() == 4) {
                    start = CodecUtil.intToHex(setIntHexDataC8(0xFE));
                    end = CodecUtil.intToHex(setIntHexDataC8(0xFE));
                }
            }


            String type = CodecUtil.intToHex(setIntHexDataC8(item.getDiaplay_type()));
            String Rotate = CodecUtil.intToHex(setIntHexDataC8(item.getReverse_type()));
            String Speed;

            JalmeDexApplication appLication = ((JalmeDexApplication) JalmeDexApplication.getInstance());
            // Speed and stay time are mapped by the application to hardware values before clamping
            // and encoding.
            Speed = CodecUtil.intToHex(setIntHexDataC8(appLication.getSpeedValueToHardWare(item.getMove_speed())));

            String StayTime;
            StayTime = CodecUtil.intToHex(setIntHexDataC8(appLication.getStayTimeValueToHardWare(item.getStay_time())));


            String Fonts = CodecUtil.intToHex(setIntHexDataC8(font_size));
            String MiniCross = CodecUtil.intToHex(setIntHexDataC8(item.getMini_cross_type()));
            String cmd = CodecUtil.intToHex(setIntHexDataC8(item.getPtogram_type()));
            String IsFreeColor = "00";
            // A positive text color is sent as it is; zero or a negative value becomes "01".
            if (item.getText_color() > 0) {

                IsFreeColor = CodecUtil.intToHex(setIntHexDataC8(item.getText_color()));
            } else {
                IsFreeColor = "01";
            }
            String ResColor = CodecUtil.intToHex(setIntHexDataC8(item.getAnimation_color()));
            // The animation color is followed by fifteen "00" fields, which makes a sixteen-field
            // colour block.
            for (int j = 0; j < 15; j++) {
                ResColor = ResColor + "00";
            }
            // Header order as concatenated: lead field, number, work time, move in, move out,
            // display type, rotate, speed, stay time, font, mini cross, program type, free color,
            // colour block.
            String startContent = contentPI + number + toWorkTime +
                    start + end + type + Rotate + Speed + StayTime + Fonts
                    + MiniCross + cmd + IsFreeColor + ResColor;
            ToolUtil.loge(TAG, "startContent: " + startContent + "字体大小：" + item.getFont_size());
            // Compares the hex of the program type; 241 is 0xF1. For it, the content string must
            // parse as an integer, or Integer.valueOf throws.
            if (cmd.equals("F1")) {
                contentList.add(CodecUtil.intToHex2(Integer.valueOf(item.getContent())));
            } else if (cmd.equals("F5") || cmd.equals("F6")) {
                ToolUtil.loge(TAG, "getC8: +Content-----:" + "图片内容" + item.getContent());
                Bitmap bitmap = null;
                if (item.getPtogram_type() == 245) {
                    // BitmapUtil takes its settings through static setters, so all of them must be
                    // set before writeImage draws, and they stay set for the next item.
                    BitmapUtil.setReverse_type(item.getReverse_type());
                    BitmapUtil.setFont_size(font_size);
                    BitmapUtil.setFont_Underline(content.getUnderline());
                    BitmapUtil.setIsBold(content.getBold());
                    BitmapUtil.setIsItalic(content.getItalic());
                    BitmapUtil.setText_ImagH_Max(display.getMaxTextHeight());
                    BitmapUtil.setText_ImagW_Max(display.getMaxTextWidth());
                    BitmapUtil.setText_Size_Type(content.getFontSize());
                    bitmap = BitmapUtil.writeImage(null, content.getText(), mContext);
                } else if (item.getPtogram_type() == 246) {
                    BitmapXYUtil.setText_ImagH_Max(display.getMaxTextHeight());
                    // For 246 items the XY drawer gets only the maximum height here; it draws the
                    // upper and lower lines with the display's second font.
                    bitmap = BitmapXYUtil.writeXYImage(null, content.getText2_Up(), content.getText2_Down(), mContext, display.getText2Font(), display);

                }
                BitmapUtil.getDataICO(bitmap);
                String inputHexInfo = BitmapUtil.getBMHexInfo(bitmap);
                //分包数量，每包900字节
                int Count = (int) Math.ceil(inputHexInfo.length() / 2.0f / 900.0f);
                ToolUtil.loge(TAG, "0000getC8-content: " + Count + "DATA:" + inputHexInfo.length() / 2.0f / 900.0f);

                // num is the total packet count including the leading text packet, so it is Count
                // + 1, and packet indexes run from 0001 up to num.
                String num = CodecUtil.intToHex2(Count + 1);
                String first = num + "";
                first = first + "0001";
                // The first packet carries the text length plus one, then the encoded text and a
                // closing "00", rather than any bitmap data.
                first = first + CodecUtil.intToHex2((content.getText().length() + 1)) + CodecUtil.encode(content.getText());
                first = first + "00";
                contentList.add(first);
                ToolUtil.loge(TAG, "第一针值" + i + "getC8-content: " + first);
                for (int x = 0; x < Count; x++) {
                    String packageHex = num + "";
                    // Data packets are numbered from 0002, after the text packet.
                    packageHex = packageHex + CodecUtil.intToHex2((x + 2));
                    String B_W = "0000";
                    if (item.getPtogram_type() == 245) {
                        // The width is read from the static textW of the utility that drew this
                        // item's bitmap.
                        B_W = CodecUtil.intToHex2(BitmapUtil.textW);
                    } else if (item.getPtogram_type() == 246) {
                        //xy图片
                        B_W = CodecUtil.intToHex2(BitmapXYUtil.textW);
                    }
                    // Full packets take 1800 hex characters, which is 900 bytes, and the last one
                    // takes the rest. With 4000 characters the slices are 0 to 1800, 1800 to 3600
                    // and 3600 to 4000.
                    if (x == (Count - 1)) {
                        packageHex = packageHex + B_W + inputHexInfo.substring(1800 * x, inputHexInfo.length());
                    } else {

                        packageHex = packageHex + B_W + inputHexInfo.substring(1800 * x, 1800 * (x + 1));
                    }

                    ToolUtil.loge(TAG, "44444getC8-content: " + packageHex);
                    contentList.add(packageHex);

                }

                for (int t = 0; t < contentList.size(); t++) {
                    ToolUtil.loge(TAG, t + "---getC8-content--图片分包数据: " + contentList.get(t));
                }

            } else {
                // Items other than F1, F5 and F6 send only the hex of their program type as
                // payload.
                contentList.add(cmd);
            }
            for (int f = 0; f < contentList.size(); f++) {

                // The length field counts bytes, not characters, so a 2-character payload gives
                // intToHex2(1).
                String contentDataS = startContent + CodecUtil.intToHex2(contentList.get(f).length() / 2) + contentList.get(f);

                list.add(contentDataS);
            }


        }
        return list;
    }

    private static String getCA(String content) {
        String AS = CodecUtil.intToHex(12);
        String timeS = "02:00".replaceAll(":", "");
        String timeE = "12:00".replaceAll(":", "");
        return AS + timeS + timeE;
    }

    private static String getCD(String content) {
        return "1231";
    }

    private static String getCE(String content) {
        return "";
    }

    private static String getD4(String content) {
        return CodecUtil.encode(content);
    }

    private static String getD5(String content) {
        return CodecUtil.encode(content);
    }

    private static String getD6(String content) {
        return CodecUtil.encode(content);
    }

    private static String getD7(String content) {
        return CodecUtil.encode(content);
    }

    private static String getD8(String content) {
        return CodecUtil.intToHex(1);
    }

    private static String getE3(String content) {
        return CodecUtil.intToHex(2) + CodecUtil.intToHex(12);
    }

    private static String getE4(String content) {
        return CodecUtil.encode(content);
    }

    private static String getE5(String content) {
        return CodecUtil.intToHex(2);
    }

    private static String getE6(String content) {
        return CodecUtil.intToHex(1);
    }

    private static String getE7(String content) {
        return CodecUtil.encode(content);
    }

    /*
    C4
开始时间和结束时间均采用24小时制，用4个字符表示，时和分分别用两个字符表示。
例如时间4:30AM表示成0430,9：15PM表示成2115。
    * */

    private static String setTimeDayC4(WorkTimePeriod time) {
        // Formats one period as HHmm of its start followed by HHmm of its end, padding any hour or
        // minute below 10. A 7:05 start and an 18:00 end give "07051800".
        WorkTime t1 = time.getStart();
        String ho = t1.getHour() + "";
        String mu = t1.getMinute() + "";
        if (t1.getHour() < 10) {
            ho = "0" + t1.getHour();
        }
        if (t1.getMinute() < 10) {
            mu = "0" + t1.getMinute();
        }
        String start = ho + mu;

        WorkTime t2 = time.getEnd();
        String homi = t2.getHour() + "";
        String mumi = t2.getMinute() + "";
        if (t2.getHour() < 10) {
            homi = "0" + t2.getHour();
        }
        if (t2.getMinute() < 10) {
            mumi = "0" + t2.getMinute();
        }
        String end = homi + mumi;
        return start + end;
    }

    /*
   C5
 特列节目工作时间  C5，格式 yyMMddHHmm
  * */
    public static String getSpyMdTimeC5(WorkDateTime time) {
        // Pads month, day, hour and minute by string length rather than by value, which gives the
        // same result for values 0 to 99; month 3 and minute 5 become "03" and "05". The year
        // string must have at least four characters, or substring throws.
        String yeasS = time.getDate().getYear() + "";
        String monS = time.getDate().getMonth() + "";
        String daS = time.getDate().getDay() + "";
        String ho = time.getTime().getHour() + "";
        String min = time.getTime().getMinute() + "";

        if (monS.length() == 1) {
            monS = "0" + time.getDate().getMonth();
        }
        if (daS.length() == 1) {
            daS = "0" + time.getDate().getDay();
        }
        if (ho.length() == 1) {
            ho = "0" + time.getTime().getHour();
        }
        if (min.length() == 1) {
            min = "0" + time.getTime().getMinute();
        }

        return yeasS.substring(2, 4) + monS + daS + ho + min;
    }


    /*
   C6 C7
 常规节目开关机时间
  * */
    private static String setTimeOnOffC6_C7(WorkTime time) {
        // Pads hour and minute to two digits each, so hour 6 and minute 0 give "0600".
        String ho = time.getHour() + "";
        String min = time.getMinute() + "";

        if (time.getHour() < 10) {
            ho = "0" + time.getHour();
        }
        if (time.getMinute() < 10) {
            min = "0" + time.getMinute();
        }

        return ho + min;
    }

    /**
     * Turns a negative value into 0 and returns any other value unchanged; it sets no upper limit.
     */
    private static int setIntHexDataC8(int num) {
        int re = 0;
        if (num >= 0) {
            re = num;
        } else {
            re = 0;
        }
        return re;
    }

}
