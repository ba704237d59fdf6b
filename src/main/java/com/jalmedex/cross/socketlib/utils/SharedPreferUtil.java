package com.jalmedex.cross.socketlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's SharedPreferences file "cross_share", e.g. the summer time setting
 * under the device's SN.
 */
public class SharedPreferUtil {
    private static final String FILE_NAME = "cross_share";
    private static SharedPreferUtil mInstance;
    private SharedPreferences mSharedPreferences;

    private SharedPreferUtil(Context context) {
        mSharedPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferUtil getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPreferUtil(context);
        }
        return mInstance;
    }

    /**
     * Stores object under key with the type it has (String, Integer, Boolean, Float or Long; any
     * other object as its toString()).
     */
    public void put(String key, Object object) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * The value under key, read with defaultObject's type; defaultObject when nothing is stored.
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof String) {
            return mSharedPreferences.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return mSharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return mSharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return mSharedPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return mSharedPreferences.getLong(key, (Long) defaultObject);
        }
        return mSharedPreferences.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
