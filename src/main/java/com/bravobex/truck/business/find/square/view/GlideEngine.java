/*
 * Supplies the EasyPhotos picker with image loading done by Glide, as one shared instance that
 * getInstance creates lazily.
 */
package com.bravobex.truck.business.find.square.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideEngine implements ImageEngine {


    private static GlideEngine instance = null;

    private GlideEngine() {

    }

    /**
     * Double-checked locking: the outer test skips synchronization once the instance exists, and
     * the inner test keeps two threads that both saw null from each creating one.
     */
    public static GlideEngine getInstance() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, String url, ImageView imageView) {
        // loadGif uses this same Glide call, so nothing here forces a static
        // frame or an animation.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, String url, ImageView imageView) {
        // asBitmap makes Glide decode a still image, so an animated GIF shows only its first frame
        // here.
        Glide.with(context).asBitmap().load(url).into(imageView);
    }

    @Override
    public void loadGif(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, String url, int maxWidth, int maxHeight) throws Exception {
        return null;
    }
}
