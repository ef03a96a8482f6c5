/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh) RefreshInternal: what a header or
 * footer view gets told by the layout. Only getView() must be implemented; the callbacks default to
 * doing nothing.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    /** The view the layout adds as header / footer. */
    View getView();

    /** The layout's state changed (e.g. PullDownToRefresh -> ReleaseToRefresh -> Refreshing). */
    default void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    /**
     * The header / footer moved: offset in px that is showing, percent = offset / height.
     * isDragging is true while the finger is down.
     */
    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    /** Refreshing / loading has started (the header / footer is fully open). */
    default void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** Refreshing / loading finished; returns how long (ms) to keep showing before closing. */
    default int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }
}
