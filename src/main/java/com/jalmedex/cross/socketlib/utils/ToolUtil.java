/*
 * Small helpers for logging, long toasts and the current time as text; loge writes error-level
 * logs only while flay is true.
 */
package com.jalmedex.cross.socketlib.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import java.util.Date;

public class ToolUtil {
    public static boolean flay = true;
    public static void loge(String tag,String msg){
        if (flay)
            Log.e(tag,msg);
    }
    public static void toastShow(Context context,String content){
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }

    //获取系统当前时间
    public static String getNorTimes(){
        long time=System.currentTimeMillis();
        // Uses the device's default time zone and a 24-hour clock, so 2 PM shows as 14 in the HH
        // field.
        return (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date(time));//时间戳转换成时间
    }
}
