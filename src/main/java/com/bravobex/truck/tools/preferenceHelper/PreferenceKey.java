/*
 * Gathers fixed String constants in one class; nothing here reads or writes a value, it only
 * supplies names that other code shares. A value must match everywhere it is used, and changing
 * one means entries saved under the old string are no longer found.
 */
package com.bravobex.truck.tools.preferenceHelper;

public class PreferenceKey {

    // 公钥
    public static final String Public_Key = "Public_Key";

    public static final String APP_versionName = "APP_versionName";
    // 是否第一次启动app
    public static final String IS_FIRST_START = "haval_isFirst_20171215";
    /**
     * IS_FIRST_START and this constant are two different strings used as a pair; swapping or
     * renaming either changes which stored entry is read.
     */
    public static final String IS_FIRST_START_KEY = "haval_UserguideFile_20171215";
    // 是否第一次打开指纹画面
    public static final String IS_FIRST_OPEN_FINGER = "isFirst_open_finger";
    public static final String IS_FIRST_OPEN_FINGER_KEY = "isFirst_open_finger_KEY";
    // 是否第一次提醒用户
    public static final String IS_FIRST_REMINDER_KEY = "isFirst_reminder_KEY";
    // 车联网
    public static final String TRUCK_NET = "truck_net";
    public static final String TRUCK_NET_KEY = "truck_net_KEY";


    public static final String CER_NAME = "CER_NAME"; // 证书名称
    public static final String CER_STR = "CER_STR"; // 证书字符串
    public static final String CER_TIME = "CER_TIME"; // 证书时间戳

    /**
     * 当前最新手机定位位置
     */
    public static final String CUR_PHONE_LOCATION_STR = "GWEAD_CUR_PHONE_LOCATION_STR";
    public static final String CUR_PHONE_LOCATION_LON = "GWEAD_CUR_PHONE_LOCATION_LON";
    public static final String CUR_PHONE_LOCATION_LAT = "GWEAD_CUR_PHONE_LOCATION_LAT";


    /**
     * Six separate keys share one prefix: one tagged VIN, four with position suffixes and one with
     * no suffix; the suffixes are used as they stand.
     */
    public static final String CUR_VEHICLE_TIRE_PRESS_VIN = "GWEAD_CUR_VEHICLE_TIRE_PRESS_VIN";
    public static final String CUR_VEHICLE_TIRE_PRESS_FL = "GWEAD_CUR_VEHICLE_TIRE_PRESS_FL";
    public static final String CUR_VEHICLE_TIRE_PRESS_FR = "GWEAD_CUR_VEHICLE_TIRE_PRESS_FR";
    public static final String CUR_VEHICLE_TIRE_PRESS_RL = "GWEAD_CUR_VEHICLE_TIRE_PRESS_RL";
    public static final String CUR_VEHICLE_TIRE_PRESS_RR = "GWEAD_CUR_VEHICLE_TIRE_PRESS_RR";
    public static final String CUR_VEHICLE_TIRE_PRESS = "GWEAD_CUR_VEHICLE_TIRE_PRESS";


    /**
     * 全部门店city版本号
     */
    public static final String ALL_SHOP_City_Version = "ALL_SHOP_City_Version";


}
