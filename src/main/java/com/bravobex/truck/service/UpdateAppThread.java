/*
 * Downloads an app update package over HTTP on a background thread, saves it to
 * FileUtil.updateFile and then offers it for installation. A caller builds the object with a
 * Context, which also registers the silent notification channel on Android O and later. The caller
 * then passes the version data through setVersionCheckResponse and calls startWork. For a
 * non-forced update (flag 0), progress is drawn into an ongoing notification. For a forced update
 * (flag 1), the download thread posts DOWN_WORK messages to the main-thread handler, which
 * republishes them as UpdateAppEvent over EventBus. The final DOWN_OK or DOWN_ERROR also travels
 * through that handler, and the progress counters, notification and RemoteViews are static, so all
 * instances share them.
 */
package com.bravobex.truck.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.mine.model.versioncheck.VersionCheckResponse;
import com.bravobex.truck.event.UpdateAppEvent;
import com.bravobex.truck.tools.FileUtil;
import com.bravobex.truck.tools.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class UpdateAppThread implements Runnable {
    private Context mContext; //上下文句柄
    /**
     * Every constructor call reassigns the manager, and notification and contentView are replaced
     * whenever a new notification is built, so the download loop always updates whichever one was
     * built last.
     */
    private static NotificationManager notificationManager;
    private static Notification notification;
    private static RemoteViews contentView;
    /**
     * Every notification here is posted on this channel with id 0, so each new one replaces the
     * previous one in the shade; checkHasOpenNotification looks up the same id.
     */
    private static String ChannelId = "1";//渠道ID
    private static String ChannelName = "Channel1";
    /**
     * These codes serve both as Message.what and as the UpdateAppEvent type, so EventBus
     * subscribers see the same values.
     */
    public static final int DOWN_OK = 1; //下载完毕
    public static final int DOWN_ERROR = 2; //下载错误
    public static final int DOWN_NULL = 0; //空状态
    public static final int DOWN_WORK = 3; //进行中

    private static final int TIMEOUT = 10 * 1000; //超时
    private String  filename;//文件名
    private VersionCheckResponse versionCheckResponse;
    /**
     * The download thread writes these counters and the handler reads them on the main thread when
     * it handles DOWN_WORK; downloadUpdateFile resets them at the start of each download.
     */
    static double downloadCount = 0;//已经下载好的大小
    static double totalSize=0;//文件总大小
    static int updateCount = 0;//已发送的进度更新次数
    private PendingIntent pendingIntent;

    public UpdateAppThread(Context context) {
        super();
        mContext = context;
        // The channel has vibration and sound turned off so that frequent progress updates stay
        // silent.
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(ChannelId,ChannelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(false);//取消震动
            channel.setSound(null,null);//取消通知音效
            channel.setVibrationPattern(new long[]{0});//取消震动
            notificationManager.createNotificationChannel(channel);
        }
    }
    /**
     * Wraps the data in a response and body, creating each one only when it is missing; repeated
     * calls keep the same wrapper and replace only the data. startWork, run and the handler read
     * the force flag and URL through getBody().
     */
    public void setVersionCheckResponse(VersionCheckResponse data){
        if(versionCheckResponse == null){
            versionCheckResponse = new VersionCheckResponse();
        }
        if(versionCheckResponse.getBody() == null){
            versionCheckResponse.setBody(new VersionCheckResponse.BodyBean());
        }
        versionCheckResponse.getBody().setData(data);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void startWork(){
        // Without version data nothing starts: no notification, no flag change and no thread.
        if(versionCheckResponse == null){
            return;
        }
        // The progress notification must exist before the thread starts, because for flag 0 the
        // download loop writes into contentView and notification without creating them.
        if(versionCheckResponse.getBody().getIsForceUpdate() == 0){
            createNotification();
        }
        AppConfig.getInstance().setUpdateing(true);

        // Each call starts a new thread running run(), so calling it twice starts two downloads
        // that share the static counters.
        Thread thread = new Thread(this);
        thread.start();
    }

    @Override
    public void run() {
        if(versionCheckResponse == null){
            return;
        }

        Message message = new Message();
        try {
            double m = downloadUpdateFile(versionCheckResponse.getBody().getVersionUrl());
            // Any positive byte count counts as success. A return of 0 comes from an unknown
            // content length or a file that could not be created, and it is reported as DOWN_ERROR
            // just like an exception (404, a bad file name or an I/O failure). The updating flag
            // is cleared on every path.
            if (m > 0) {
                message.what = DOWN_OK;
                handler.sendMessage(message);
                AppConfig.getInstance().setUpdateing(false);
            } else {
                message.what = DOWN_ERROR;
                handler.sendMessage(message);
                AppConfig.getInstance().setUpdateing(false);
            }
        } catch (Exception e) {
            AppConfig.getInstance().setUpdateing(false);
            message.what = DOWN_ERROR;
            handler.sendMessage(message);
            e.printStackTrace();
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * handleMessage runs there; construction therefore has to happen on a thread that has a
     * Looper, normally the main thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        @TargetApi(Build.VERSION_CODES.O)
        public void handleMessage(Message message) {
            this.obtainMessage();
            Notification.Builder noBuilder;
            UpdateAppEvent updateAppEvent = new UpdateAppEvent();
            updateAppEvent.setType(message.what);
            switch (message.what) {
                // A non-forced update swaps the progress notification for a tap-to-install one,
                // and a forced update tells subscribers instead. In both cases the installer is
                // then launched directly, unless the channel was turned off; in that case
                // checkHasOpenNotification opens the channel settings.
                case DOWN_OK:{
                    if(versionCheckResponse.getBody().getIsForceUpdate() == 0){
                        installNotificationApk();//通知下载完毕
                    }else{
                        EventBus.getDefault().post(updateAppEvent);
                    }

                    if(checkHasOpenNotification()){
                        installApk();
                    }
                    AppConfig.getInstance().setUpdateing(false);
                    break;
                }
                // A non-forced failure replaces the ongoing progress notification (same id 0) with
                // a dismissible failure notice; a forced failure is only reported through
                // EventBus.
                case DOWN_ERROR:
                    AppConfig.getInstance().setUpdateing(false);

                    if(versionCheckResponse.getBody().getIsForceUpdate() == 0){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            noBuilder = new Notification.Builder(mContext, ChannelId);
                        } else {
                            noBuilder = new Notification.Builder(mContext);
                        }
                        noBuilder.setContentInfo("");
                        noBuilder.setContentText(mContext.getResources().getString(R.string.setting_version_detection_pormpt_downloadfail_string));
                        noBuilder.setContentTitle(mContext.getResources().getString(R.string.app_name));
                        noBuilder.setSmallIcon(R.mipmap.icon);
                        noBuilder.setTicker("新消息");
                        noBuilder.setAutoCancel(true);
                        noBuilder.setWhen(System.currentTimeMillis());

                        notification = noBuilder.build();

                        notificationManager.notify(0, notification);
                    }else{
                        EventBus.getDefault().post(updateAppEvent);
                    }
                    break;
                case DOWN_WORK:{
                    // The static counters are copied when the message is handled, not when it was
                    // sent, so they may already be ahead of the progress that triggered this
                    // message.
                    updateAppEvent.setUpdateCount(updateCount);
                    updateAppEvent.setDownloadCount(downloadCount);
                    updateAppEvent.setTotalSize(totalSize);

                    EventBus.getDefault().post(updateAppEvent);
                    AppConfig.getInstance().setUpdateing(true);
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
    * Method:createNotification
    * Description:显示一个下载进度通知
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotification() {
        Notification.Builder noBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            noBuilder = new Notification.Builder(mContext,ChannelId);
        } else {
            noBuilder = new Notification.Builder(mContext);
        }
        noBuilder.setContentInfo("");
        noBuilder.setContentText(mContext.getResources().getString(R.string.setting_version_detection_pormpt_downloading1_string));
        noBuilder.setContentTitle(mContext.getResources().getString(R.string.app_name));
        noBuilder.setSmallIcon(R.mipmap.icon);

        noBuilder.setTicker("新消息");
        noBuilder.setOngoing(true);
        noBuilder.setWhen(System.currentTimeMillis());

        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(new Date());

        contentView = new RemoteViews(mContext.getPackageName(), R.layout.common_softupdate_progress);

        contentView.setTextViewText(R.id.common_softupdate_name_tv, mContext.getResources().getString(R.string.app_name)+mContext.getResources().getString(R.string.setting_version_detection_pormpt_downloading2_string)+" 0%");
        // Shows the clock in 24-hour form with padded fields; for example, 9 hours and 5 minutes
        // becomes "09:05" through format.
        contentView.setTextViewText(R.id.common_softupdate_time_tv, format(rightNow.get(Calendar.HOUR_OF_DAY)) + ":" + format(rightNow.get(Calendar.MINUTE)));//24小时
        contentView.setTextViewText(R.id.common_softupdate_progress_tv, "0%");
        contentView.setProgressBar(R.id.common_softupdate_progress_progressbar, 100, 0, true);
        noBuilder.setContent(contentView);
        notification = noBuilder.build();
        notificationManager.notify(0, notification);
    }

    /**
    * Method:installNotificationApk
    * Description:包文件下载完毕后的通知
     */
    @TargetApi(Build.VERSION_CODES.O)
    protected void installNotificationApk() {
        Uri uri = Uri.fromFile(FileUtil.updateFile);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", FileUtil.updateFile);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, mContext.getContentResolver().getType(apkUri));
        } else {
            installIntent.setDataAndType(uri, getMIMEType(FileUtil.updateFile));
        }

        Notification.Builder noBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            noBuilder = new Notification.Builder(mContext,ChannelId);
        } else {
            noBuilder = new Notification.Builder(mContext);
        }
        noBuilder.setContentInfo("");
        noBuilder.setContentText(mContext.getResources().getString(R.string.setting_version_detection_pormpt_downloading3_string));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses and refreshes one PendingIntent across
        // downloads, and FLAG_IMMUTABLE keeps the installer from altering the intent.
        pendingIntent = PendingIntent.getActivity(mContext, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        noBuilder.setContentIntent(pendingIntent);
        noBuilder.setContentTitle(mContext.getResources().getString(R.string.app_name));
        noBuilder.setSmallIcon(R.mipmap.icon);

        noBuilder.setTicker("新消息");
        noBuilder.setAutoCancel(true);
        noBuilder.setWhen(System.currentTimeMillis());

        notification = noBuilder.build();
        notificationManager.notify(0, notification);
    }

    /**
     *@Description: 检测通知栏是否有权限
     * @Return boolean true 可以通知  false 不可以
     */
    public boolean checkHasOpenNotification(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =  notificationManager.getNotificationChannel(ChannelId);
            if(notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE){//用户点击关闭
                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationChannel.getId());
                mContext.startActivity(intent);
                ToastUtil.show(mContext, "请手动将通知打开");
                return false;
            }
        }
        return true;
    }

    /**
     * Method:installApk
     * Description:安装下载的apk
     */
    private void installApk(){
        Uri uri = Uri.fromFile(FileUtil.updateFile);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", FileUtil.updateFile);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, mContext.getContentResolver().getType(apkUri));
        } else {
            installIntent.setDataAndType(uri, getMIMEType(FileUtil.updateFile));
        }
        mContext.startActivity(installIntent);
    }
    /**
    * Method:getMIMEType
    * Description:文件的MIME类型转换
    * @param file
    * @return
     */
    public  String getMIMEType(File file) {
        String mimeType = "";
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType;
    }

    /**
    * Method:downloadUpdateFile
    * Description:下载带进度的app升级包文件
    * @param downUrl 包资源路径
    * @return
    * @throws Exception
     */
    public double downloadUpdateFile(String downUrl) throws Exception {
        totalSize=0;//文件总大小
        downloadCount = 0;//已经下载好的大小
        updateCount = 0;//已发送的进度更新次数
        InputStream inputStream = null;
        OutputStream outputStream = null;
        HttpURLConnection httpUrl = null;
        URL url = new URL(downUrl);

        httpUrl = (HttpURLConnection) url.openConnection();
        try {
        // Asking for an identity encoding keeps Content-Length equal to the raw bytes read; with
        // compression the length could be missing or differ, and the percentage would be wrong.
        httpUrl.setRequestProperty("Accept-Encoding", "identity");
        httpUrl.setConnectTimeout(TIMEOUT);
        httpUrl.connect();
        totalSize = httpUrl.getContentLength();

        // getContentLength returns -1 when the server sends no length; the method then returns 0
        // before reading anything, because a percentage cannot be computed.
        if (totalSize < 0.0f) {
            return downloadCount;
        }

        filename = httpUrl.getHeaderField("Content-Disposition");
        // For example, 'attachment; filename="app.apk"' splits at "=" into '"app.apk"', and the
        // quotes are then removed, giving app.apk. Without that header the URL path, such as
        // "/files/app.apk", is used instead.
        if (filename != null && filename.contains("=")) {
            filename = filename.split("=")[1].split(";")[0].replace("\"", "").trim();
        } else {
            filename = url.getPath();
        }
        filename = fileNameOf(filename);

        // Only a 404 status is turned into an exception here; the resulting exception reaches run,
        // which reports DOWN_ERROR.
        if (httpUrl.getResponseCode() == 404) {
            throw new Exception("fail!");
        }
        // After this call the code relies on FileUtil.isCreateFileSucess and FileUtil.updateFile,
        // so the write target is whatever createFile set up.
        FileUtil.createFile(filename);
        if(FileUtil.isCreateFileSucess==true){
            inputStream = httpUrl.getInputStream();
            outputStream = new FileOutputStream(FileUtil.updateFile.toString(), false);// 文件不存在会自动创建
            int c;
            byte[] buffer = new byte[1024];
            while ((c = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, c);
                downloadCount +=c;
                // Gives the whole percentage; 25,600 of 2,000,000 bytes gives 1.28, which becomes
                // 1. The first chunk always reports, and after n reports the next one waits until
                // m reaches n. This sends about one update per percent and catches up when m
                // jumps; skipped chunks have still been written.
                int m = new Double((downloadCount*100)/totalSize).intValue();
                if(updateCount!=0){
                    if(m<updateCount){
                        continue;
                    }
                }

                updateCount++;

                // Flag 0 redraws the shared notification in place under id 0, and flag 1 forwards
                // progress to the handler; any other value downloads with no progress shown.
                if(versionCheckResponse.getBody().getIsForceUpdate() == 0){
                    contentView.setTextViewText(R.id.common_softupdate_name_tv, mContext.getResources().getString(R.string.app_name) + mContext.getResources().getString(R.string.setting_version_detection_pormpt_downloading2_string) + " " + m + "%");
                    contentView.setProgressBar(R.id.common_softupdate_progress_progressbar, 100, m, false);

                    notification.contentView = contentView;
                    notificationManager.notify(0, notification);
                }else if(versionCheckResponse.getBody().getIsForceUpdate() == 1){
                    Message message = new Message();
                    message.what = DOWN_WORK;
                    handler.sendMessage(message);
                }

            }

            if (httpUrl != null) {
                httpUrl.disconnect();
            }
            inputStream.close();
            outputStream.close();

        }else{
            // The toast appears when the target file could not be created; downloadCount stays 0,
            // so run reports DOWN_ERROR.
            ToastUtil.show(mContext,mContext.getResources().getString(R.string.setting_version_detection_pormpt_creatfile_string));
        }
        return downloadCount;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } finally {
                    httpUrl.disconnect();
                }
            }
        }
    }

    /**
    * Method:fileNameOf
    * Description:取路径中的最后一段作为文件名
     */
    private static String fileNameOf(String name) throws Exception {
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (base.isEmpty() || ".".equals(base) || "..".equals(base)) {
            throw new Exception("fail!");
        }
        return base;
    }

    /**
    * Method:format
     */
    private String format(int x) {
        String s = "" + x;
        if (s.length() == 1)
            s = "0" + s;
        return s;
    }

    /**
    * Method:isDarkNotificationTheme
    * Description:判断系统通知栏是否为深色
    * @param context
    * @return 暗色 ：true 亮色 ：false
     */
    public static boolean isDarkNotificationTheme(Context context) {
        return !isSimilarColor(Color.BLACK, getNotificationColor(context));
    }

    /**
    * Method:getNotificationColor
    * Description:获取Notification颜色
    * @param context
    * @return
     */
    public static int getNotificationColor(Context context) {
        Notification notification = new NotificationCompat.Builder(context).build();
        if (notification.contentView == null) {
            return -1;
        }
        int layoutId = notification.contentView.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        }

        return findColor(viewGroup);
    }

    /**
    * Method:isSimilarColor
    * Description:判断两个颜色是否相近
    * @param baseColor
    * @param color
    * @return 相近 ：true 不相近 ：false
     */
    private static boolean isSimilarColor(int baseColor, int color) {

        int simpleBaseColor = baseColor | 0xff000000;

        int simpleColor = color | 0xff000000;

        int baseRed = Color.red(simpleBaseColor) - Color.red(simpleColor);

        int baseGreen = Color.green(simpleBaseColor) - Color.green(simpleColor);

        int baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleColor);

        double value = Math.sqrt(baseRed * baseRed + baseGreen * baseGreen + baseBlue * baseBlue);

        if (value < 180.0) {
            return true;
        }
        return false;
    }

    /**
    * Method:findColor
    * Description: 遍历视图树获取颜色值
    * @param viewGroup
    * @return
     */
    private static int findColor(ViewGroup viewGroup) {
        int color = 0;
        LinkedList<ViewGroup> viewGroups = new LinkedList<>();
        viewGroups.add(viewGroup);
        while (viewGroups.size() > 0) {
            ViewGroup viewTree = viewGroups.getFirst();
            for (int i = 0; i < viewTree.getChildCount(); i++) {
                if (viewTree.getChildAt(i) instanceof ViewGroup) {
                    viewGroups.add((ViewGroup) viewTree.getChildAt(i));

                } else if ((viewTree.getChildAt(i) instanceof TextView)) {
                    if (((TextView) viewTree.getChildAt(i)).getCurrentTextColor() != -1) {
                        color = ((TextView) viewTree.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            viewGroups.remove(viewTree);
        }

        return color;
    }

}
