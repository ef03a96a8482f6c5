/*
 * Picks server base addresses from AppContext.NET_CUR, the current environment selector.
 * getHttpNetUrls returns the TSP API base and falls back to the live HTTPS address for unmatched
 * values. The three portal methods cover pickup and activity pages and fall back to the
 * cloud-release (YFB) address instead.
 */
package com.bravobex.truck.network.base;

import com.bravobex.truck.base.app.AppContext;

/**
 * 环境取值：21 现网，33 云测试，34 自定义TSP地址，35 云发布
 */

public abstract class JsonBaseRequest {
    //开发
    private static final String ADDRESS_TSP_CLOUD_TEST = "tsp-test.example";
    //云发布
    private static final String ADDRESS_TSP_CLOUD_YFB = "tsp-staging.example";
    //现网
    private static final String ADDRESS_TSP_BD_SC = "tsp.example";

/*****************************************TSP接口网址**********************************************************/
    public static String getHttpNetUrls() {
        if (AppContext.NET_CUR == AppContext.NET_BD_SC){
            return "https://tsp.example:8443/";
        }
        if(AppContext.NET_CUR == AppContext.NET_CLOUD_TEST){
            return "http://tsp-test.example:80/";
        }
        // In custom-address mode the base is AppContext.TSP_URL plus '/'. A TSP_URL that already
        // ends in '/' gives a double slash, and a null one gives "null/".
        if(AppContext.NET_CUR == AppContext.NET_TSP_URL){
            return AppContext.TSP_URL+"/";
        }
        if(AppContext.NET_CUR == AppContext.NET_CLOUD_YFB){
            return "http://tsp-staging.example:80/";
        }
            // Any other NET_CUR value gets the live HTTPS address on port 8443.
            return "https://tsp.example:8443/";
    }


/*****************************************蜂窝车辆专属接口网址**********************************************************/
    //测试网络回调码
    public  static  final  String  ADDRESS_BD_SSO_APP_CLOUD_TEST = "http://portal-test.example/TEST/web/pickup/v1/";
    //云发布回调码
    public  static  final  String  ADDRESS_BD_SSO_APP_CLOUD_YFB = "http://portal-test.example/STAGE/web/pickup/v1/";
    //现网回调码
    public  static  final  String  ADDRESS_BD_SSO_APP_SC = "https://portal.example/web/pickup/v1/";

    /**
     * Live (NET_BD_SC) and cloud-test modes each map to their own pickup base. Every other value,
     * NET_TSP_URL included, gets the cloud-release address.
     */
    public static String getHttpNetSSOAppUrl() {
        if (AppContext.NET_CUR == AppContext.NET_BD_SC){
            return ADDRESS_BD_SSO_APP_SC;
        }
        if(AppContext.NET_CUR == AppContext.NET_CLOUD_TEST){
            return ADDRESS_BD_SSO_APP_CLOUD_TEST;
        }
        return ADDRESS_BD_SSO_APP_CLOUD_YFB;
    }

    /**
     * Same branches and results as getHttpNetSSOAppUrl; editing one does not change the other.
     */
    public static String getHttpNetUrl() {
        if (AppContext.NET_CUR == AppContext.NET_BD_SC){
            return ADDRESS_BD_SSO_APP_SC;
        }
        if(AppContext.NET_CUR == AppContext.NET_CLOUD_TEST){
            return ADDRESS_BD_SSO_APP_CLOUD_TEST;
        }
        return ADDRESS_BD_SSO_APP_CLOUD_YFB;
    }


    /*****************************************蜂窝车专属接口网址（活动二维码回调相关）**********************************************************/
    //测试网络回调码

    public  static  final  String  ADDRESS_BD_SSO_APP_FINGER_CLODE_TEST = "http://portal-test.example/TEST/web/activity/";
    //云发布回调码
    public  static  final  String  ADDRESS_BD_SSO_APP_FINGER_CLOUD_YFB = "http://portal-test.example/STAGE/web/activity/";
    //现网回调码
    public  static  final  String  ADDRESS_BD_SSO_APP_FINGER_SC = "https://portal.example/web/activity/";
    /**
     * Follows getHttpNetSSOAppUrl but returns activity-page bases. Unmatched modes, NET_TSP_URL
     * included, also fall back to the cloud-release address.
     */
    public  static  String  getHttpFingerNetUrl() {
        if (AppContext.NET_CUR == AppContext.NET_BD_SC){
            return ADDRESS_BD_SSO_APP_FINGER_SC;
        }
        if(AppContext.NET_CUR == AppContext.NET_CLOUD_TEST){
            return  ADDRESS_BD_SSO_APP_FINGER_CLODE_TEST;
        }

        return ADDRESS_BD_SSO_APP_FINGER_CLOUD_YFB;
    }
}
