/*
 * Shows toasts from any thread. Every public method funnels into the three-argument showToast,
 * which drops empty input and switches to the application context. It then shows the toast
 * directly on the main thread, or posts it to a handler bound to the main looper.
 */
package com.bravobex.truck.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 工具。可在任意线程调用，非主线程时转到主线程显示；context 为 null 或消息为空时不显示。
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, final String msg, final int duration) {
        if (context == null || StringUtils.isEmpty(msg)) {
            return;
        }
        // The posted Runnable holds only this context, not the caller's; it falls back to the
        // given context when no application context is returned.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Comparing loopers tells whether the current thread is the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, msg, duration).show();
                }
            });
        }
    }
}
