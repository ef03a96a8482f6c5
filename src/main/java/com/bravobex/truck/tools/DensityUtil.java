/*
 * Returns screen sizes in pixels: width comes from the resources' display metrics, and height
 * comes from the default display's real metrics.
 */
package com.bravobex.truck.tools;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸（像素）
 */
public class DensityUtil {

    /**
     * 屏幕宽度（应用可用区域）
     */
    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕实际高度（含状态栏和导航栏）
     */
    public static int getScreenRealH(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            // Without a window manager, this falls back to the resources' metrics, whose height
            // can leave out the system bars.
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }
}
