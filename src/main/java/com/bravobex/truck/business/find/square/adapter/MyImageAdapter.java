/*
 * Feeds a ViewPager one ImageView per URL, loaded with Glide from the list and activity given at
 * construction. instantiateItem builds the page, adds it to the container and returns that same
 * view as the page key. isViewFromObject matches views to keys by identity, and destroyItem
 * removes the view, so pages are rebuilt rather than reused.
 */
package com.bravobex.truck.business.find.square.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pages of the full-screen image viewer: one image per URL, scaled to fit the screen.
 */
public class MyImageAdapter extends PagerAdapter {
    /**
     * Held as passed; a null list gives zero pages through getCount.
     */
    private ArrayList<String> imageUrls;
    private Activity activity;

    public MyImageAdapter(ArrayList<String> imageUrls, Activity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        // Glide.with(activity) ties the load to the activity's lifecycle, and the image fills in
        // after the page is already shown.
        Glide.with(activity).load(imageUrls.get(position)).into(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
