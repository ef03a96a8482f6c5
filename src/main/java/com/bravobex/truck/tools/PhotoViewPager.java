/*
 * Subclasses ViewPager and overrides only its two touch entry points. Each one delegates to the
 * base implementation inside a try block that turns an IllegalArgumentException into a false
 * result.
 */
package com.bravobex.truck.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 放大查看图片用的 ViewPager：图片缩放时多指手势可能让 ViewPager 抛出
 * IllegalArgumentException（pointerIndex out of range），这里忽略该异常。
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The failed event counts as not intercepted, so the child view keeps receiving the
            // touch stream.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Reports the event as unconsumed instead of letting the exception leave touch
            // dispatch.
            return false;
        }
    }
}
