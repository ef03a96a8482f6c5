/*
 * Attaches a global-layout listener to the first child of the activity's content frame. On each
 * layout it compares the visible window bottom with the last one it saw. When the bottom moves, it
 * either shrinks the child's height to the visible area or restores MATCH_PARENT, then requests a
 * layout.
 */
package com.bravobex.truck.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面中 adjustResize 不生效（Android issue 5497）的处理：软键盘弹出时把内容区高度
 * 缩到可见区域，收起时恢复。
 */
public class AndroidBug5497Workaround {

    /**
     * The instance is not stored; the listener keeps it alive. Call after setContentView, or
     * getChildAt(0) returns null and construction fails.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Starts at 0, so the first layout pass always runs the resize check.
     */
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        // The bottom of the visible frame, not its height, so a status bar at the top does not
        // count as lost space.
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: with a root of 1920 and a usable height of 1100, the difference of 820
            // exceeds 480, so the height becomes 1100. With a usable height of 1800, the
            // difference of 120 is within the quarter, so the child returns to MATCH_PARENT.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            // requestLayout fires this listener again. Updating usableHeightPrevious makes that
            // pass a no-op, which stops a layout loop.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
