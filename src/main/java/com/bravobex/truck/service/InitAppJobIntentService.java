/*
 * Background job that runs SDK setup each time an intent is enqueued; the intent's contents are
 * never read. It reads the app's debuggable flag once and passes it to the log-file switch, to
 * push debug mode and to Umeng logging. It then initializes the push manager and Umeng, and
 * registers share platforms. QQ and Sina Weibo are registered only when their app ids are
 * non-empty.
 */
package com.bravobex.truck.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.push.JPushManager;
import com.bravobex.truck.tools.FileUtils;
import com.bravobex.truck.tools.StringUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * 应用启动时在后台初始化各 SDK（AppContext.onCreate 调用 enqueueWork）：
 * 日志文件开关、极光推送、友盟统计与分享平台。
 * （高德定位的隐私合规接口不在所用的高德版本中，这里不调用。）
 */
public class InitAppJobIntentService extends JobIntentService {

    /** JobIntentService 的任务 id，全应用唯一 */
    private static final int JOB_ID = 0x1001;

    /** 友盟渠道 */
    private static final String UMENG_CHANNEL = "Umeng";

    /**
     * Every caller uses the same JOB_ID, so all work lands in this one job queue.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, InitAppJobIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Context context = getApplicationContext();
        // Reads FLAG_DEBUGGABLE from the installed app info. Debug builds get verbose logging from
        // every SDK below, and release builds get none.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        // 调试包写日志文件并输出调试日志
        FileUtils.EnableFile(debuggable, debuggable);

        // 极光推送
        JPushManager jPushManager = JPushManager.getInstance(context);
        // initJPush runs before setDebug on the same manager instance.
        jPushManager.initJPush();
        jPushManager.setDebug(debuggable);

        // 友盟
        UMConfigure.setLogEnabled(debuggable);
        // The logging switch is set just before init. Init uses the app key and the fixed channel
        // constant.
        UMConfigure.init(context, AppContext.UMENG_APPID, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(AppContext.UMENG_APPID_WEIXIN, "");
        PlatformConfig.setDing(AppContext.UMENG_APPID_DINGDING);
        // Weixin and Ding are always configured. QQ and Sina Weibo are skipped when their id is
        // empty, so a build can leave them out.
        if (!StringUtils.isEmpty(AppContext.UMENG_APPID_QQ)) {
            PlatformConfig.setQQZone(AppContext.UMENG_APPID_QQ, "");
        }
        if (!StringUtils.isEmpty(AppContext.UMENG_APPID_SinaWeibo)) {
            PlatformConfig.setSinaWeibo(AppContext.UMENG_APPID_SinaWeibo, "", "");
        }
    }
}
