/*
 * Prepares an empty file for a downloaded update. createFile publishes its outcome through two
 * static fields, which callers read after it returns.
 */
package com.bravobex.truck.tools;

import android.content.Context;
import android.os.Environment;

import com.bravobex.truck.base.app.AppContext;

import java.io.File;
import java.io.IOException;

/**
 * 应用升级包的下载文件
 */
public class FileUtil {

    /**
     * 最近一次 createFile 建立的文件
     */
    public static File updateFile;

    /**
     * 最近一次 createFile 是否成功
     */
    public static boolean isCreateFileSucess;

    /**
     * 在应用的外部下载目录（不可用时为 files 目录）下新建 fileName（已存在则先删除），
     * 设置 updateFile 和 isCreateFileSucess
     */
    public static void createFile(String fileName) {
        Context context = AppContext.getInstance();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The flag is reset before any step, so an early return after a failed mkdirs leaves it
        // false while updateFile still holds the previous file.
        isCreateFileSucess = false;
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            updateFile = new File(dir, fileName);
            if (updateFile.exists()) {
                // The delete result is not checked. If the file remains, createNewFile returns
                // false and the flag reports failure.
                updateFile.delete();
            }
            isCreateFileSucess = updateFile.createNewFile();
        } catch (IOException e) {
            isCreateFileSucess = false;
        }
    }
}
