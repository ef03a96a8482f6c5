/*
 * Wraps Logcat so debug and info messages print only after setIsDebug(true), while error messages
 * always print. String.valueOf turns a null message into the text "null".
 */
package com.bravobex.truck.tools;

import android.util.Log;

/**
 * Logcat 输出，由 FileUtils.EnableFile 的 isDebug 开关控制；错误日志始终输出。
 */
public class LogUtils {

    private static boolean isDebug = false;

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void dInfo(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void iInfo(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void eInfo(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
