/*
 * NestedScrollView that passes each scroll position change to at most one registered listener. The
 * base class handles the scroll first, then the listener gets the new and previous offsets.
 */
package com.bravobex.truck.business.mine.userhomepage.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

// 可滚动的滑动监听
public class ObservableScrollView extends NestedScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnObservableScrollViewListener mOnObservableScrollViewListener;

    public interface OnObservableScrollViewListener {
        /**
         * l and t are the new horizontal and vertical scroll offsets; oldl and oldt are the
         * offsets before this change.
         */
        void onObservableScrollViewListener(int l, int t, int oldl, int oldt);
    }

    public void setOnObservableScrollViewListener(OnObservableScrollViewListener OnObservableScrollViewListener) {
        // Setting a listener replaces any earlier one, and passing null stops the callbacks.
        mOnObservableScrollViewListener = OnObservableScrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, the scroll still happens; only the callback is skipped.
        if (mOnObservableScrollViewListener != null) {
            mOnObservableScrollViewListener.onObservableScrollViewListener(l, t, oldl, oldt);
        }
    }
}
