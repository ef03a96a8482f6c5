/*
 * Application subclass that sets up process-wide state on start: it records itself as the shared
 * instance, reads version info from the package manager, picks the network environment from stored
 * preferences, starts crash reporting, queues a background init job and initializes ARouter. The
 * environment constants and NET_CUR drive both the sign key choice here and AppConfig.DEBUG.
 */
package com.bravobex.truck.base.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bravobex.truck.service.InitAppJobIntentService;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 整个app的上下文环境类，全局缓存一些数据
 */
public class AppContext extends Application {

    public static final int NET_BD_SC = 21;//线上地址
    public static final int NET_CLOUD_TEST = 33;
    public static final int NET_TSP_URL = 34;
    public static final int NET_CLOUD_YFB = 35;

    public static final String PUSH_KEY = "YOUR_PUSH_KEY";

    /**
     * Overwritten in onCreate by the stored "truck_net" preference, with the current value passed
     * as the fallback when nothing is stored.
     */
    public static int NET_CUR = NET_BD_SC;//更新地址时改这里


    public static String get_web_share_signKey = "";
    /*允许刷新webView的shareKey值*/
    public boolean isRefreshWeb = false;

    private Context mContext;

    public static int appVersion;
    public static String versionCode;
    public static String versionName;

    //不要修改
    public static String UMENG_APPID = "YOUR_UMENG_APPID";
    //不要修改
    public static String UMENG_APPID_WEIXIN = "YOUR_WEIXIN_APPID";
    public static String UMENG_APPID_QQ = "";
    public static String UMENG_APPID_SinaWeibo = "";
    public static String UMENG_APPID_DINGDING = "YOUR_DINGDING_APPID";

    //不要修改
    public static String TSP_URL = "";



    private static AppContext appContext;

    public static AppContext getInstance() {
        if (appContext == null) {
            // Locks on AppConfig.class, the same monitor AppConfig.getInstance uses.
            synchronized (AppConfig.class) {
                if (appContext == null) {
                    appContext = new AppContext();
                }
            }
        }
        return appContext;
    }

    public static String getMaskedSignKey() {
        // Read at call time, so it follows the environment chosen in onCreate rather than the
        // default.
        return NET_CUR == NET_BD_SC ? "YOUR_PROD_SIGN_KEY" : "YOUR_TEST_SIGN_KEY";
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // Assigned before getAppInfo, which reads the package manager through appContext.
        appContext = this;
        mContext = getApplicationContext();
        getAppInfo();
        PreferenceHelper helper=new PreferenceHelper(AppContext.this, "truck_net_KEY");
        int net= helper.getValue("truck_net",NET_CUR);
        NET_CUR=net;

        CrashReport.setIsDevelopmentDevice(mContext, false);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APPID", false);


        // 启动后台服务
        try{
            Intent intent3 = new Intent();
            InitAppJobIntentService.enqueueWork(mContext, intent3);
        }catch (Exception e){

        }

        ARouter.init(appContext);
    }

    private void getAppInfo() {
        // ARouter's PackageUtils.getPackageInfo is private: ask the PackageManager as it does.
        PackageInfo info;
        try {
            info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A NameNotFoundException is rethrown unchecked, which aborts onCreate before the
            // environment preference is read.
            throw new IllegalStateException(e);
        }
        appVersion = info.versionCode;
        // A versionCode of 57, for example, becomes the string "57".
        versionCode = String.valueOf(appVersion);
        versionName = info.versionName;
    }

}
