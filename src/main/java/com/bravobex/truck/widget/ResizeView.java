package com.bravobex.truck.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Invisible 1px marker placed at the bottom of a screen. When the soft keyboard resizes the
 * window it moves up with the content, so the scrolling content above it stays clear of the
 * keyboard. It draws nothing.
 */
public class ResizeView extends View {

    public ResizeView(Context context) {
        super(context);
    }

    public ResizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
