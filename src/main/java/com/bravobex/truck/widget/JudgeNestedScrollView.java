/*
 * Decides interception per gesture from the distance moved since the down event. The down position
 * is kept in downX and downY, and each move compares total horizontal and vertical travel before
 * handing the event to NestedScrollView.
 */
package com.bravobex.truck.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that only takes a drag for itself when it is mainly vertical, so horizontal
 * swipes reach the children (e.g. a web page or an image pager inside it).
 */
public class JudgeNestedScrollView extends NestedScrollView {
    private float downX;
    private float downY;
    private final int touchSlop;

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Lets NestedScrollView set up its own tracking for the gesture, while returning
                // false so the down event still goes to the children.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Uses the travel since the down event, not per event. With a slop of 8, dx 40 and
                // dy 10 stays with the child, while dx 5 and dy 30 goes to NestedScrollView, which
                // may then start dragging.
                if (dy > touchSlop && dy > dx) {
                    return super.onInterceptTouchEvent(ev);
                }
                return false;
            default:
                // Up, cancel and other actions go straight to NestedScrollView. This includes
                // secondary-pointer actions, whose getAction value carries a pointer index.
                return super.onInterceptTouchEvent(ev);
        }
    }
}
