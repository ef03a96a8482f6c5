/*
 * Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout.VerticalTabLayout): a vertical,
 * scrollable column of TabViews built from a TabAdapter, with an indicator (bar at the left / right, or a
 * fill) behind the selected tab.
 * Tapping a tab or setTabSelected(position) selects it and tells the OnTabSelectedListeners
 * (onTabReselected when it already was selected). Reads the library attrs (declared as styleable
 * VerticalTabLayout in the app's values): indicator_color / _width / _gravity / _corners,
 * tab_height, tab_margin, tab_mode (fixed = tabs share the height, scrollable).
 */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {
    private static final int TAB_MODE_FIXED = 10;

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final TabStrip tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private TabAdapter tabAdapter;
    private TabView selectedTab;

    private final int indicatorColor;
    private final int indicatorWidth;
    private final int indicatorGravity;
    private final float indicatorCorners;
    private final int tabHeight;
    private final int tabMargin;
    private final int tabMode;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // The attr ids in q.rorbin.verticaltablayout.R are the library's, not this app's (aapt cannot
        // pin attr ids), so the attributes are looked up by name in the app's resources.
        String[] names = {"indicator_color", "indicator_corners", "indicator_gravity", "indicator_width",
                "tab_height", "tab_margin", "tab_mode"};
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        int[] styleable = ids.clone();
        Arrays.sort(styleable);
        int[] index = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            index[i] = ids[i] == 0 ? -1 : Arrays.binarySearch(styleable, ids[i]);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, styleable);
        int defaultColor = context.getResources().getColor(R.color.colorAccent, context.getTheme());
        indicatorColor = index[0] < 0 ? defaultColor : a.getColor(index[0], defaultColor);
        indicatorCorners = index[1] < 0 ? 0 : a.getDimension(index[1], 0);
        indicatorGravity = index[2] < 0 ? Gravity.LEFT : a.getInteger(index[2], Gravity.LEFT);
        indicatorWidth = (int) (index[3] < 0 ? 3 * density : a.getDimension(index[3], 3 * density));
        tabHeight = index[4] < 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) a.getDimension(index[4], ViewGroup.LayoutParams.WRAP_CONTENT);
        tabMargin = index[5] < 0 ? 0 : (int) a.getDimension(index[5], 0);
        tabMode = index[6] < 0 ? TAB_MODE_FIXED : a.getInteger(index[6], TAB_MODE_FIXED);
        a.recycle();

        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Rebuilds the tabs from the adapter and selects the first one. */
    public void setTabAdapter(TabAdapter adapter) {
        // Tabs come only from an adapter here, since this stub has no setupWithViewPager; the
        // library offers that to build tabs from a ViewPager.
        tabStrip.removeAllViews();
        selectedTab = null;
        tabAdapter = adapter;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext());
            tab.setIcon(adapter.getIcon(i))
                    .setTitle(adapter.getTitle(i))
                    .setBadge(adapter.getBadge(i))
                    .setBackground(adapter.getBackground(i));
            addTab(tab);
        }
        if (tabStrip.getChildCount() > 0) {
            TabView first = getTabAt(0);
            first.setChecked(true);
            selectedTab = first;
            tabStrip.invalidate();
        }
    }

    private void addTab(final TabView tab) {
        LinearLayout.LayoutParams params;
        if (tabMode == TAB_MODE_FIXED) {
            params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
        } else {
            params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, tabHeight);
            params.topMargin = tabStrip.getChildCount() == 0 ? 0 : tabMargin;
        }
        tabStrip.addView(tab, params);
        tab.setOnClickListener(v -> setTabSelected(tabStrip.indexOfChild(v)));
    }

    public TabView getTabAt(int position) {
        return (TabView) tabStrip.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selectedTab == null ? -1 : tabStrip.indexOfChild(selectedTab);
    }

    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        if (tab == null) {
            return;
        }
        if (tab == selectedTab) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        if (selectedTab != null) {
            selectedTab.setChecked(false);
        }
        tab.setChecked(true);
        selectedTab = tab;
        // The indicator is redrawn over the new tab at once, whereas the library slides it there
        // with an animation.
        tabStrip.invalidate();
        scrollToTab(tab);
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab, position);
        }
    }

    private void scrollToTab(View tab) {
        int y = getScrollY();
        if (tab.getTop() < y) {
            smoothScrollTo(0, tab.getTop());
        } else if (tab.getBottom() > y + getHeight()) {
            smoothScrollTo(0, tab.getBottom() - getHeight());
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** The column of tabs; draws the indicator over the selected one. */
    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        TabStrip(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setWillNotDraw(false);
        }

        /** Drawn before the tabs, so the indicator sits behind the selected tab's icon and title. */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (selectedTab == null || selectedTab.getParent() != this) {
                return;
            }
            float top = selectedTab.getTop();
            float bottom = selectedTab.getBottom();
            if (indicatorGravity == Gravity.FILL) {
                rect.set(0, top, getWidth(), bottom);
            } else if (indicatorGravity == Gravity.RIGHT) {
                rect.set(getWidth() - indicatorWidth, top, getWidth(), bottom);
            } else {
                rect.set(0, top, indicatorWidth, bottom);
            }
            paint.setColor(indicatorColor);
            canvas.drawRoundRect(rect, indicatorCorners, indicatorCorners, paint);
        }
    }
}
