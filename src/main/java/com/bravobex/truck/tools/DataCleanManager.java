/*
 * Empties the app's internal and external cache directories by walking each one depth-first and
 * deleting every entry below it, while the two directories themselves stay.
 */
package com.bravobex.truck.tools;

import android.content.Context;

import java.io.File;

/**
 * 清除缓存
 */
public class DataCleanManager {

    /**
     * 删除应用内部缓存目录和外部缓存目录中的全部内容（目录本身保留）
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            // This runs after the recursive call because File.delete only removes a directory once
            // it is empty.
            child.delete();
        }
    }
}
