package com.jalmedex.cross.FLUtils.utils;

import android.content.Context;

import com.jalmedex.cross.JalmeDexApplication;

/**
 * 按名称取 drawable 资源
 */
public class DrawableUtils {

    /**
     * The drawable's id for name (e.g. "device"), looked up in the app's package; 0 when there is
     * no such drawable.
     */
    public static int getResourceId(String name) {
        Context context = JalmeDexApplication.getAppContext();
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
