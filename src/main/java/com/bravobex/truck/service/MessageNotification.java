/*
 * Singleton notifier built from the application context. On API 26+ it creates its channel once,
 * when the singleton is built. createNotifications posts one notification per message and records
 * its id. clearQuitNotify cancels every recorded id and empties the record. Both methods are
 * synchronized on the instance, because they share notifyIds.
 */
package com.bravobex.truck.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bravobex.truck.R;
import com.bravobex.truck.database.message.MessageInfoBo;
import com.bravobex.truck.tools.StringUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 新消息的系统通知（TruckService 轮询到的消息由 MessageParser 保存后调用）。
 * 每条消息一个通知，点击打开应用；注销时 clearQuitNotify 清除本类发出的全部通知。
 */
public class MessageNotification {

    private static final String CHANNEL_ID = "truck_message";
    private static final String CHANNEL_NAME = "消息通知";

    /**
     * Created lazily by the synchronized getInstance, and kept for the life of the process.
     */
    private static MessageNotification instance;

    private final Context context;
    private final NotificationManager notificationManager;
    /** 已发出且未清除的通知 id */
    private final Set<Integer> notifyIds = new HashSet<>();

    private MessageNotification(Context context) {
        // Only the application context is kept, so the long-lived singleton holds no Activity.
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only on API 26+. A null manager skips the channel, and later calls then
        // return early.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static synchronized MessageNotification getInstance(Context context) {
        if (instance == null) {
            instance = new MessageNotification(context);
        }
        return instance;
    }

    /**
     * 为一条消息发通知：标题为消息类型的标题，正文为 content；content 为空时不通知
     */
    public synchronized void createNotifications(MessageInfoBo messageInfoBo, String content) {
        // Nothing is posted or recorded when the manager is missing, the message is null, or
        // content is empty.
        if (notificationManager == null || messageInfoBo == null || StringUtils.isEmpty(content)) {
            return;
        }
        // If the package has no launcher intent, the fallback is a bare intent restricted to this
        // package.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
            intent.setPackage(context.getPackageName());
        }
        // NEW_TASK is required because the activity is started from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The same message id always gives the same hash, so a repeat replaces the earlier
        // notification and reuses its PendingIntent. For example, two posts for id "42" share one
        // slot. A null id falls back to the current millis cast to int.
        int notifyId = messageInfoBo.getId() == null ? (int) System.currentTimeMillis() : messageInfoBo.getId().hashCode();
        // The notify id doubles as the request code, which keeps PendingIntents for different
        // messages separate. FLAG_IMMUTABLE is required when targeting API 31+.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle(messageInfoBo.getTitle())
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis());
        // An icon id of 0 means no large icon, and the small app icon is used alone.
        int iconId = messageInfoBo.getIconId();
        if (iconId != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconId));
        }
        try {
            // The id is recorded only after notify succeeds. When notification permission is
            // denied, nothing is recorded.
            notificationManager.notify(notifyId, builder.build());
            notifyIds.add(notifyId);
        } catch (SecurityException e) {
            // 未授予通知权限（API 33+ POST_NOTIFICATIONS）
        }
    }

    /**
     * 用户注销时清除未读消息的通知
     */
    public synchronized void clearQuitNotify() {
        if (notificationManager == null) {
            return;
        }
        // Only ids that this instance recorded are cancelled. Other notifications of the app stay.
        for (Integer id : notifyIds) {
            notificationManager.cancel(id);
        }
        notifyIds.clear();
    }
}
