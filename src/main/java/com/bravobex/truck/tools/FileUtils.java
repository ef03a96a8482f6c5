/*
 * Appends timestamped text to a log file kept in a folder on external storage, moving to a new
 * file once the current one reaches 10 MB. saveToFile runs only after EnableFile has turned
 * logging on and while at least 50 MB is free; it then calls isExitFile to pick the newest file by
 * name, createFile when none fits, and writeFile to append. The current file name lives in one
 * static field shared by these methods. Other helpers delete the folder or a file and report
 * storage state.
 */
package com.bravobex.truck.tools;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class FileUtils {
    private final static String TAG = "FileUtils";
    /**
     * Computed once when the class loads, so a storage mount after that does not change it.
     */
    private static String LOG_PATH_SDCARD_DIR = getSDPath() + "/AS_TRUCK_LOG/"; //log日志存放路径
    private static String CURR_INSTALL_LOG_NAME = "truck.log"; //当前log
    /**
     * 10 * 1024 * 1024 = 10485760 bytes; a file of this size or larger is no longer chosen as the
     * current log.
     */
    private static final int MEMORY_LOG_FILE_MAX_SIZE = 10 * 1024 * 1024; //logFile的最大值 单位字节
    private static SimpleDateFormat logSdf = new SimpleDateFormat("yyyyMMddHHmmss");// 日志文件名的格式
    /**
     * Stays false until EnableFile(true, ...) is called, so saveToFile and createFile do nothing
     * before that.
     */
    private static boolean isEnable = false;

    /**
     * 保存信息到文件中
     */
    public static void saveToFile(String txt) {

        if (!isEnable) {
            return;
        }
        //如果剩余空间小于50M，不保存日志
        if (Long.valueOf(getMobileStoragespace()/(1024 * 1024)) < 50) {
            // With no storage mounted, getMobileStoragespace gives -1, and -1 / 1048576 is 0 in
            // integer division, so logging also stops here.
            return;
        }
        // Must run before writeFile, because writeFile only appends to an existing file and the
        // name it writes to is set here or in createFile.
        if (!isExitFile()) {
            createFile();
        }

        writeFile(LOG_PATH_SDCARD_DIR + CURR_INSTALL_LOG_NAME, txt);

    }

    /**
     * 判断文件路径是否存在,如果不存在创建该目录
     */
    public static void makeRootDirectory() {
        File file;
        try {
            file = new File(LOG_PATH_SDCARD_DIR);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取日志目录中的最后一个文件作为当前log
     * 判断该文件是否小于10M
     */
    public static Boolean isExitFile() {
        File file;
        try {
            file = new File(LOG_PATH_SDCARD_DIR);
            File[] tempList = file.listFiles();
            if (tempList != null) {
                Arrays.sort(tempList);
                int size = tempList.length;

                // Uses the last entry in name order, which is the newest timestamped file. For an empty directory, index -1
                // throws; the catch returns false, so a new file gets created.
                CURR_INSTALL_LOG_NAME = tempList[size - 1].getName();
                // A false result for a file at 10485760 bytes or more makes saveToFile call
                // createFile, which replaces the name set just above.
                return tempList[size - 1].length() < MEMORY_LOG_FILE_MAX_SIZE;
            }


        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // listFiles returns null when the folder is missing, so this false leads createFile to
        // make the folder and a first file.
        return false;
    }

    /**
     * 在SD卡上创建文件
     *
     */
    private static void createFile() {
        if (!isEnable) {
            return;
        }
        // The pattern runs from year down to second at fixed width, so names sort in creation
        // order. Two calls in the same second give the same name, and the existing file is then
        // reused.
        String fileName = logSdf.format(new Date()) + ".txt";
        String path = LOG_PATH_SDCARD_DIR + fileName;

        File file = new File(path);

        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                LogUtils.eInfo("TAG", "saveToFile file.createNewFile ERROR E==" + e);
                e.printStackTrace();
            }
        }
        // Set even if createNewFile failed; writeFile then finds no file at that name and writes
        // nothing.
        CURR_INSTALL_LOG_NAME = file.getName();
    }

    private static void checkLogSize() {

        if (null == CURR_INSTALL_LOG_NAME || "".equals(CURR_INSTALL_LOG_NAME)) {
            return;
        }
        String logPath = LOG_PATH_SDCARD_DIR + File.separator + CURR_INSTALL_LOG_NAME;
        File logFile = new File(logPath);
        if (!logFile.exists()) {
            return;
        }
        LogUtils.dInfo(TAG, "checkLog() ==> The size of the log is too big?");
        if (logFile.length() >= MEMORY_LOG_FILE_MAX_SIZE) {
            LogUtils.dInfo(TAG, "The log's size is too big!");
        }
    }


    /**
     * 　　* 判断文件是否存在且长度大于3字节
     */
    public static boolean isExitFile(final String filePath) {
        final File file = new File(filePath);
        // A file of 3 bytes or fewer counts as absent.
        return file.exists() && file.length() > 3;
    }

    /**
     * 　　* 删除日志文件夹和文件夹里面的文件
     */
    public static void deleteDir() {
        deleteDir(new File(LOG_PATH_SDCARD_DIR));
    }

    private static void deleteDir(File dir) {
        // 执行删除操作
        if (dir.exists() && dir.isDirectory()) {// 判断是否存在目录
            File[] files = dir.listFiles();
            // Files and subfolders are removed first because dir.delete only succeeds on an empty
            // folder.
            for (File file : files) {// 遍历目录下所有的文件
                if (file.isFile()) {// 判断是否文件
                    file.delete();// 删除文件
                } else if (file.isDirectory()) {// 否则如果它是一个目录
                    deleteDir(file);// 递规的方式删除文件夹
                }
            }
            dir.delete();// 删除目录本身
        }
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 获取SD卡的目录路径功能
     *
     * @return String sd卡根目录
     */
    public static String getSDPath() {
        // Returns null when storage is not mounted, so callers that concatenate it get a path
        // starting with "null".
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }


    /**
     * 判断SDCard是否存在[当没有外挂SD卡时，内置ROM也被识别为存在sd卡].
     */
    public static boolean sdCardExist() {

        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        return sdCardExist;
    }

    /**
     * 获取剩余存储空间
     *
     * @return 空闲字节数，SD卡不存在时返回-1
     */
    public static long getMobileStoragespace() {
        if (sdCardExist()) {
            //取得sd卡文件路径
            File path = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(path.getPath());
            //获取单个数据块的大小
            long blockSize = sf.getBlockSize();
            //返回空闲字节数
            long availCount = sf.getAvailableBlocks();
            // For example, 25600 free blocks of 4096 bytes give 104857600 bytes, which is 100 MB.
            return availCount * blockSize;
        }
        return -1;
    }

    public static void writeFile(String filePath, String text) {
        String fileName = filePath;
        String writestr = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(new Date());

        // Each entry is a time line, then a line starting "###  ===>" with the text, ended by
        // newLine.
        writestr = date + "\n###  ===>" + text;
        try {
            File saveFile = new File(fileName);
            // A missing file is not created here, so the text is dropped.
            if (saveFile.exists()) {
                FileWriter fw = new FileWriter(saveFile, true);
                BufferedWriter bw = new BufferedWriter(fw);
                try {
                    bw.write(writestr);
                    bw.newLine();
                    // Closing bw flushes the buffered text, and the finally closes fw even if
                    // write throws.
                    bw.close();
                } finally {
                    fw.close();
                }

            }
        } catch (IOException e) {
            LogUtils.eInfo("TAG", "saveToFile file.saveToFile ERROR E==" + e);
            e.printStackTrace();
        }
    }

    /**
     * @param enable  是否启用log
     * @param isDebug 是否show debug
     */
    public static final void EnableFile(boolean enable, boolean isDebug) {
        // Only the file flag is stored here; the debug setting is handed to LogUtils.
        FileUtils.isEnable = enable;
        LogUtils.setIsDebug(isDebug);
    }

}
