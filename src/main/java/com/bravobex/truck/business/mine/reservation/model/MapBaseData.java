/*
 * Gathers map constants (POI priorities, annotation layer indexes, POI id strings, the default
 * zoom level and default coordinates) together with the display names for the vehicle, phone and
 * custom positions. The names live in static fields: static getters read them, while the setters
 * are instance methods reached through the shared instance from getInstance, so a change made
 * through it is seen by every later static read.
 */
package com.bravobex.truck.business.mine.reservation.model;

import android.content.Context;

/**
 * 地图基础数据
 */
public class MapBaseData {
    public static final int POI_PRIORITY_MAX = 100;
    public static final int POI_PRIORITY_DEFAULT = 10;
    public final static int ANNOTATION_POP_INDEX = 1001;
    /**
     * Not final, unlike the popup index above, so any code can reassign it and the new value is
     * seen everywhere.
     */
    public static  int ANNOTATION_ICON_INDEX = 2001;
    public final static String POIID_CUSTOM = "CUSTOM_ID";
    public final static String POIID_LPP = "LPP_ID";
    public final static String POIID_CDP = "CDP_ID";
    public final static String POIID_SEARCH4S = "SEARCH4S_ID";
    public final static String POIID_Location = "Location_ID";
    public final static String POIID_CHARGING = "CHARGING_ID";
    public final static String MAP_CUSTOM_ID = "MAP_CUSTOM_ID";
    public final static String MAP_CDP_ID = "MAP_CDP_ID";//默认的CDP点名称
    public final static String MAP_LPP_ID = "MAP_LPP_ID";//默认的LPP点名称
    public final static String MAP_SMS_ID = "MAP_SMS_ID";//默认的SMS点名称
    public final static int MAP_DEFAULT_LEVEL = 11;
    /**
     * Arguments are longitude then latitude, matching the NIWGS84(x, y) constructor.
     */
    public static final NIWGS84 MAP_DEFAULT_CDP = new NIWGS84(116.447174, 39.906687);
    public static final NIWGS84 MAP_DEFAULT_LPP = new NIWGS84(116.387174, 39.904687);
    public static final NIWGS84 MAP_DEFAULT_CENTER = new NIWGS84(116.39125, 39.90735);
    private static Context mContext;
    private static MapBaseData mMapBaseData;
    /**
     * Default name returned by getLPPName until setLPPName replaces it for the whole process.
     */
    private static String strLPPName = "车辆位置";
    private static String strCDPName = "手机位置";
    private static String strCustomPoiName = "自定义位置";

    /**
     * Lazily creates one shared instance, without synchronization. Every call replaces the stored
     * context with the application context of the one passed in, even when the instance already exists.
     */
    public static MapBaseData getInstance(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
        if (mMapBaseData == null) {
            mMapBaseData = new MapBaseData();
        }
        return mMapBaseData;
    }

    public static String getLPPName() {
        return strLPPName;
    }

    /**
     * Writes the static field, so the instance it is called on makes no difference.
     */
    public void setLPPName(String strName) {
        strLPPName = strName;
    }

    public static String getCDPName() {
        return strCDPName;
    }

    public void setCDPName(String strName) {
        strCDPName = strName;
    }

    public static String getCustomPoiName() {
        return strCustomPoiName;
    }

    public void setCustomPoiName(String strName) {
        strCustomPoiName = strName;
    }

    public static final int CDP_NORMAL = 0;
    public static final int CDP_FOLLOWING = 1;
    public static final int CDP_COMPASS = 2;

}
