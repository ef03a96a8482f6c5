/*
 * Stand-in for Umeng share SDK (com.umeng.socialize.ShareAction): sharing to WeChat / DingTalk /
 * ..., which can't be reached here. open() stands for the share board: it picks the first platform
 * of the display list; share() uses the platform set. Either reports onStart and then onResult for
 * that platform to the callback, on the main looper.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String text;
    private UMWeb web;
    private UMImage image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list == null ? new SHARE_MEDIA[0] : list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** The share board: the first platform of the display list is chosen. */
    public void open() {
        if (displayList.length > 0) {
            report(displayList[0]);
        }
    }

    public void share() {
        if (platform != null) {
            report(platform);
        }
    }

    private void report(final SHARE_MEDIA chosen) {
        final UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(chosen);
                listener.onResult(chosen);
            }
        });
    }
}
