/*
 * Stand-in for BadgeView (q.rorbin.badgeview.Badge): a number badge shown on a target view
 * (0 hides it, a negative number shows a plain dot).
 */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    Badge setBadgeBackgroundColor(int color);

    Badge setOnDragStateChangedListener(OnDragStateChangedListener listener);

    /** Told about drag-to-dismiss of a badge. */
    interface OnDragStateChangedListener {
        int STATE_START = 1;
        int STATE_DRAGGING = 2;
        int STATE_DRAGGING_OUT_OF_RANGE = 3;
        int STATE_CANCELED = 4;
        int STATE_SUCCEED = 5;

        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
