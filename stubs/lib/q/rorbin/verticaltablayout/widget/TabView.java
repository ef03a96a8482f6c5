/*
 * Stand-in for VerticalTabLayout's tab view (q.rorbin.verticaltablayout.widget.TabView, with what
 * the library's QTabView does): an icon + title that switch between their selected and normal
 * look with the checked state, and a number badge in the top-right corner.
 */
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import q.rorbin.badgeview.Badge;

/**
 * Lays the icon out as its own ImageView beside the title, inside a LinearLayout ordered by the
 * icon gravity, and shows the badge as a TextView in the top-right corner. The library's QTabView
 * instead sets the icon as a compound drawable of the title TextView and draws the badge with a
 * QBadgeView bound to the tab.
 */
public class TabView extends FrameLayout implements Checkable, ITabView {
    private final LinearLayout container;
    private final ImageView iconView;
    private final TextView titleView;
    private final BadgeTextView badgeView;
    private TabIcon tabIcon = new TabIcon.Builder().build();
    private TabTitle tabTitle = new TabTitle.Builder().build();
    private boolean checked;

    public TabView(Context context) {
        super(context);
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        int pad = dp(8);
        container.setPadding(pad, pad, pad, pad);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        badgeView = new BadgeTextView(context);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        badgeParams.topMargin = badgeParams.rightMargin = dp(4);
        addView(badgeView, badgeParams);
        setBackground(0);
        layoutContent();
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Orders icon and title by the icon gravity and applies the icon size / margin. */
    private void layoutContent() {
        container.removeAllViews();
        int gravity = Gravity.getAbsoluteGravity(tabIcon.getIconGravity(), getLayoutDirection());
        boolean vertical = gravity == Gravity.TOP || gravity == Gravity.BOTTOM;
        boolean iconFirst = gravity == Gravity.TOP || gravity == Gravity.LEFT;
        container.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                tabIcon.getIconWidth() > 0 ? tabIcon.getIconWidth() : LinearLayout.LayoutParams.WRAP_CONTENT,
                tabIcon.getIconHeight() > 0 ? tabIcon.getIconHeight() : LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = tabIcon.getMargin();
        if (vertical) {
            if (iconFirst) {
                iconParams.bottomMargin = margin;
            } else {
                iconParams.topMargin = margin;
            }
        } else if (iconFirst) {
            iconParams.rightMargin = margin;
        } else {
            iconParams.leftMargin = margin;
        }
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        boolean hasIcon = tabIcon.getSelectedIcon() != 0 || tabIcon.getNormalIcon() != 0;
        boolean hasTitle = tabTitle.getContent() != null && tabTitle.getContent().length() > 0;
        if (iconFirst) {
            if (hasIcon) container.addView(iconView, iconParams);
            if (hasTitle) container.addView(titleView, titleParams);
        } else {
            if (hasTitle) container.addView(titleView, titleParams);
            if (hasIcon) container.addView(iconView, iconParams);
        }
        applyCheckedState();
    }

    private void applyCheckedState() {
        int icon = checked ? tabIcon.getSelectedIcon() : tabIcon.getNormalIcon();
        if (icon != 0) {
            iconView.setImageResource(icon);
        } else {
            iconView.setImageDrawable(null);
        }
        titleView.setTextColor(checked ? tabTitle.getColorSelected() : tabTitle.getColorNormal());
    }

    @Override
    public TabView setBadge(TabBadge badge) {
        // Applies only the badge's background color, drag listener and number. The library's tab
        // view also applies the TabBadge's text color, text size, gravity, offsets, padding and
        // exact mode.
        if (badge != null) {
            badgeView.setBadgeBackgroundColor(badge.getBackgroundColor());
            badgeView.setOnDragStateChangedListener(badge.getOnDragStateChangedListener());
            badgeView.setBadgeNumber(badge.getBadgeNumber());
        } else {
            badgeView.setBadgeNumber(0);
        }
        return this;
    }

    @Override
    public TabView setIcon(TabIcon icon) {
        if (icon != null) {
            tabIcon = icon;
        }
        layoutContent();
        return this;
    }

    @Override
    public TabView setTitle(TabTitle title) {
        if (title != null) {
            tabTitle = title;
        }
        titleView.setText(tabTitle.getContent());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTitle.getTextSize());
        layoutContent();
        return this;
    }

    @Override
    public TabView setBackground(int resId) {
        if (resId == 0) {
            TypedValue value = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
            if (value.resourceId != 0) {
                setBackgroundResource(value.resourceId);
            }
        } else if (resId < 0) {
            setBackground((android.graphics.drawable.Drawable) null);
        } else {
            setBackgroundResource(resId);
        }
        return this;
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        refreshDrawableState();
        applyCheckedState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /** The tab's badge: hidden for 0, a dot for a negative number, else the number (99+ above 99). */
    private static class BadgeTextView extends TextView implements Badge {
        private int badgeNumber;
        private final GradientDrawable background = new GradientDrawable();
        private OnDragStateChangedListener dragListener;
        private float downX;
        private float downY;

        BadgeTextView(Context context) {
            super(context);
            setTextColor(0xFFFFFFFF);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            setGravity(Gravity.CENTER);
            float density = getResources().getDisplayMetrics().density;
            background.setCornerRadius(100 * density);
            background.setColor(0xFFE84E40);
            setBackground(background);
            int padH = (int) (4 * density);
            setPadding(padH, 0, padH, 0);
            setMinWidth((int) (16 * density));
            setMinHeight((int) (16 * density));
            setVisibility(View.GONE);
        }

        @Override
        public Badge setBadgeNumber(int badgeNum) {
            badgeNumber = badgeNum;
            if (badgeNum == 0) {
                setVisibility(View.GONE);
                return this;
            }
            float density = getResources().getDisplayMetrics().density;
            int minSize = (int) ((badgeNum < 0 ? 8 : 16) * density);
            setMinWidth(minSize);
            setMinHeight(minSize);
            // Always shows 99+ above 99, whereas QBadgeView shows the whole number when exact mode
            // is on.
            setText(badgeNum < 0 ? "" : badgeNum > 99 ? "99+" : String.valueOf(badgeNum));
            setVisibility(View.VISIBLE);
            return this;
        }

        @Override
        public int getBadgeNumber() {
            return badgeNumber;
        }

        @Override
        public Badge setBadgeBackgroundColor(int color) {
            background.setColor(color);
            invalidate();
            return this;
        }

        @Override
        public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
            dragListener = listener;
            return this;
        }

        /** With a drag listener the badge can be dragged off; dropped far enough away, it is dismissed. */
        @Override
        public boolean onTouchEvent(android.view.MotionEvent event) {
            if (dragListener == null) {
                return super.onTouchEvent(event);
            }
            View target = (View) getParent();
            float range = 3 * Math.max(getWidth(), getHeight());
            switch (event.getActionMasked()) {
                case android.view.MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dragListener.onDragStateChanged(OnDragStateChangedListener.STATE_START, this, target);
                    return true;
                case android.view.MotionEvent.ACTION_MOVE:
                    // Dragging only moves this view by translation inside the tab. QBadgeView
                    // instead redraws the dragged badge over the window with a stretched link back
                    // to its origin, and plays an explosion animation when it is dismissed.
                    setTranslationX(event.getRawX() - downX);
                    setTranslationY(event.getRawY() - downY);
                    dragListener.onDragStateChanged(outOfRange(range)
                            ? OnDragStateChangedListener.STATE_DRAGGING_OUT_OF_RANGE
                            : OnDragStateChangedListener.STATE_DRAGGING, this, target);
                    return true;
                case android.view.MotionEvent.ACTION_UP:
                case android.view.MotionEvent.ACTION_CANCEL:
                    boolean dismissed = event.getActionMasked() == android.view.MotionEvent.ACTION_UP
                            && outOfRange(range);
                    setTranslationX(0);
                    setTranslationY(0);
                    if (dismissed) {
                        setBadgeNumber(0);
                    }
                    dragListener.onDragStateChanged(dismissed ? OnDragStateChangedListener.STATE_SUCCEED
                            : OnDragStateChangedListener.STATE_CANCELED, this, target);
                    return true;
                default:
                    return true;
            }
        }

        private boolean outOfRange(float range) {
            return Math.hypot(getTranslationX(), getTranslationY()) > range;
        }
    }
}
