/*
 * Unrelated static helpers for the device id, the version name, foreground and network checks,
 * distance text and the EditText cursor.
 */
package com.bravobex.truck.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.EditText;

import com.bravobex.truck.base.app.AppContext;

import java.util.List;
import java.util.Locale;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * 设备标识（ANDROID_ID），取不到时为 ""
     */
    public static String getDeviceID(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 应用版本名（AppContext.onCreate 中读取），未读取时为 ""
     */
    public static String getVersionName() {
        // Reads the static field on AppContext each time, so it reflects whatever was last
        // assigned there.
        return AppContext.versionName == null ? "" : AppContext.versionName;
    }

    /**
     * 本应用进程是否在前台
     */
    public static boolean isAppOnForeground(Context context) {
        // Unlike the other helpers, there is no null check on context, so the caller must pass
        // one.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        // Matches only a process named exactly as the package, so secondary ":name" processes
        // never count. Only IMPORTANCE_FOREGROUND counts, not merely visible.
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(packageName)
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when no network is active, which is reported as false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 距离（米）显示：不足 1000 米为 "Nm"，否则为保留一位小数的 "N.Nkm"；无法解析时原样返回
     */
    public static String kiloMetersFormat(String metres) {
        double m;
        try {
            // Null or non-numeric input throws here and is caught, so the input is returned
            // unchanged, null included.
            m = Double.parseDouble(metres);
        } catch (Exception e) {
            return metres;
        }
        if (m < 1000) {
            // Metres are truncated, not rounded: 999.9 gives "999m".
            return ((long) m) + "m";
        }
        // Locale.CHINA fixes '.' as the decimal separator. For example, 1234 gives "1.2km" and
        // 15678 gives "15.7km".
        return String.format(Locale.CHINA, "%.1fkm", m / 1000);
    }

    /**
     * 光标移到文字末尾
     */
    public static void setEdittextSelection(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return;
        }
        // Puts the cursor at index length(), which is after the last character.
        editText.setSelection(editText.getText().length());
    }
}
