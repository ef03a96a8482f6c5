/* Stand-in for Umeng share SDK (com.umeng.socialize.media.UMImage): an image to share (url/path, resource or bitmap). */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {

    private String url;
    private int resourceId;
    private Bitmap bitmap;
    private File file;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public String toUrl() {
        return url;
    }

    public int getResourceId() {
        return resourceId;
    }

}
