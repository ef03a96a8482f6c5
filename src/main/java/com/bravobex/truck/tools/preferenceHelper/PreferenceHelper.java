/*
 * Wraps one private SharedPreferences file, opened once in the constructor, with string and int
 * getters and setters. Each put applies its own edit, so memory updates at once and the disk write
 * happens in the background.
 */
package com.bravobex.truck.tools.preferenceHelper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 对一个 SharedPreferences 文件的读写
 */
public class PreferenceHelper {

    private final SharedPreferences preferences;

    /**
     * @param fileName SharedPreferences 文件名
     */
    public PreferenceHelper(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 未保存时返回 ""
     */
    public String getValue(String key) {
        return getValue(key, "");
    }

    public String getValue(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Reading a key written as a String with this int getter throws ClassCastException, so each
     * key must be read with the type it was stored with.
     */
    public int getValue(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
