/*
 * Stand-in for Umeng share SDK (com.umeng.socialize.UMShareAPI): third-party sign-in, whose
 * platforms (WeChat, QQ, Weibo) can't be reached here. getPlatformInfo answers, on the main
 * looper, with onStart and then onComplete carrying the account set through setAccount (keys uid,
 * openid, access_token, refresh_token, name, gender, iconurl, city, province, country,
 * expires_in), or onError when no account is set.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI instance;
    private static volatile Map<String, String> account;

    /** Sets the third-party account every platform signs in with; null makes sign-in fail. */
    public static void setAccount(Map<String, String> newAccount) {
        account = newAccount == null ? null : new HashMap<>(newAccount);
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) {
            this.shareConfig = config;
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Map<String, String> current = account;
                if (current == null) {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                            new Throwable("no " + platform + " account available"));
                } else {
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(current));
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Sign-in answers without a platform activity, so there is no result to take.
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
