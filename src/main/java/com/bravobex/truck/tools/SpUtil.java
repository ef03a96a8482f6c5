/*
 * Stores and reads single values in one private preferences file, obtained from the application
 * singleton on every call. setParam picks the typed put from the runtime class of the value, and
 * getParam picks the typed get from the runtime class of the default. A key should therefore be
 * read with a default of the same type it was written with.
 */
package com.bravobex.truck.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravobex.truck.base.app.AppContext;

/**
 * 应用级键值存储（SharedPreferences 文件 "sp_util"），按值的类型存取
 */
public class SpUtil {

    private static final String FILE_NAME = "sp_util";

    private static SharedPreferences sp() {
        return AppContext.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存：String、Integer、Boolean、Float、Long 按类型保存，其它按 toString() 保存；null 删除该键
     */
    public static void setParam(String key, Object value) {
        // Each call opens its own editor and applies it: memory is updated at once, and the disk
        // write happens in the background.
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as text, so a Double 3.5 is saved as the string "3.5".
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * 读取：按 defaultValue 的类型读取（String、Integer、Boolean、Float、Long），未保存时返回 defaultValue
     */
    public static Object getParam(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        try {
            if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            }
            // Strings and any other default type end here. Reading that Double key with default
            // 0.0 returns the String "3.5", and a null default returns null when the key is
            // absent.
            return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
