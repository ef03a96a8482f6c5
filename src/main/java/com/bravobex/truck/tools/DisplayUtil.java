/*
 * Reads the window's usable height in pixels from the resources' display metrics.
 */
package com.bravobex.truck.tools;

import android.content.Context;

/**
 * 窗口尺寸
 */
public class DisplayUtil {

    /**
     * 窗口（应用可用区域）高度，像素
     */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
