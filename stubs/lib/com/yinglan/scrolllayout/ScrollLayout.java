/*
 * Stand-in for ScrollLayout (com.yinglan.scrolllayout.ScrollLayout): a FrameLayout whose content
 * the user drags vertically between three stops, reported through OnScrollChangedListener:
 * OPENED (content top at minOffset), CLOSED (at maxOffset) and, when exit is supported, EXIT (at
 * exitOffset, default the screen height). The background stays in place while the content moves.
 */
package com.yinglan.scrolllayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;

public class ScrollLayout extends FrameLayout {

    public enum Status {
        EXIT, OPENED, CLOSED
    }

    public interface OnScrollChangedListener {
        /** 0 at OPENED, 1 at CLOSED; below 0 between CLOSED and EXIT (-1 at EXIT). */
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        /** The associated ContentListView scrolled; top = its first child's top. */
        void onChildScroll(int top);
    }

    /**
     * This stub has no setMinOffset, so the OPENED stop is always a content top of 0; the
     * ScrollLayout library lets callers set it.
     */
    private int minOffset = 0;
    private int maxOffset = 0;
    /**
     * The exit stop stays at the screen height here because this stub has no setExitOffset; the
     * library lets callers set it.
     */
    private int exitOffset;
    private boolean isSupportExit = false;
    private boolean allowHorizontalScroll = true;
    private OnScrollChangedListener listener;
    private Status currentStatus = Status.OPENED;
    private AbsListView associatedListView;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    private boolean isDragging;
    private ValueAnimator animator;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        exitOffset = getResources().getDisplayMetrics().heightPixels;
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public void setIsSupportExit(boolean isSupportExit) {
        this.isSupportExit = isSupportExit;
    }

    public void setAllowHorizontalScroll(boolean allowHorizontalScroll) {
        this.allowHorizontalScroll = allowHorizontalScroll;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    /** Jumps to the OPENED position. */
    public void setToOpen() {
        stopAnimation();
        scrollTo(0, -minOffset);
    }

    /** Called by ContentListView so that dragging down starts only when the list is at its top. */
    public void setAssociatedListView(AbsListView listView) {
        this.associatedListView = listView;
    }

    public void onChildScroll(int top) {
        if (listener != null) {
            listener.onChildScroll(top);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        if (maxOffset == minOffset) {
            return;
        }
        float progress;
        if (-y <= maxOffset) {
            progress = (float) (-y - minOffset) / (maxOffset - minOffset);
        } else {
            progress = (float) (-y - maxOffset) / (maxOffset - exitOffset);
        }
        if (listener != null) {
            listener.onScrollProgressChanged(progress);
        }
        Status reached = null;
        if (y == -minOffset) {
            reached = Status.OPENED;
        } else if (y == -maxOffset) {
            reached = Status.CLOSED;
        } else if (isSupportExit && y == -exitOffset) {
            reached = Status.EXIT;
        }
        if (reached != null && reached != currentStatus) {
            currentStatus = reached;
            if (listener != null) {
                listener.onScrollFinished(reached);
            }
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void smoothScrollToY(int targetY) {
        stopAnimation();
        if (getScrollY() == targetY) {
            return;
        }
        animator = ValueAnimator.ofInt(getScrollY(), targetY);
        animator.setDuration(300);
        animator.addUpdateListener(a -> scrollTo(0, (Integer) a.getAnimatedValue()));
        animator.start();
    }

    private boolean listAtTop() {
        return associatedListView == null || !associatedListView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!allowHorizontalScroll && Math.abs(dx) > Math.abs(dy)) {
                    return false;
                }
                if (Math.abs(dy) <= touchSlop || maxOffset == minOffset) {
                    return false;
                }
                if (currentStatus == Status.OPENED && getScrollY() == -minOffset) {
                    // Fully open: moving up scrolls the list; moving down only once the list is at its top.
                    if (dy < 0 || !listAtTop()) {
                        return false;
                    }
                }
                isDragging = true;
                lastY = ev.getY();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                // Touches above the content fall through to the views behind.
                return ev.getY() >= -getScrollY();
            case MotionEvent.ACTION_MOVE:
                stopAnimation();
                isDragging = true;
                int lowest = isSupportExit ? -exitOffset : -maxOffset;
                int newY = (int) (getScrollY() - (ev.getY() - lastY));
                newY = Math.max(lowest, Math.min(-minOffset, newY));
                lastY = ev.getY();
                scrollTo(0, newY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    isDragging = false;
                    settle(ev.getY() - downY);
                }
                return true;
            default:
                return true;
        }
    }

    /** Moves to the next stop in the drag direction from the current position. */
    private void settle(float totalDy) {
        int offset = -getScrollY();
        int target;
        if (offset <= maxOffset) {
            target = totalDy > 0 ? maxOffset : minOffset;
        } else if (isSupportExit) {
            target = totalDy > 0 ? exitOffset : maxOffset;
        } else {
            target = maxOffset;
        }
        smoothScrollToY(-target);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
