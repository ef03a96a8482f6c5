/*
 * Tab strip whose equally weighted TextViews are rebuilt from the ViewPager adapter's page titles
 * by notifyDataSetChanged. setViewPager has to come first, because notifyDataSetChanged reads the
 * pager without a check. During paging, onPageScrolled stores the page index and fraction, scrolls
 * the strip to keep that tab centred, and redraws. onDraw then slides a 20dp by 3dp rounded bar
 * between the current tab and the next by that fraction, while onPageSelected recolours the
 * titles. A tab click changes the pager page and reports a select or a reselect to the listener.
 */
package com.bravobex.truck.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip bound to a ViewPager: one title per page (the adapter's page titles), the current one
 * highlighted and underlined by an indicator that follows the pager while it scrolls. Clicking a
 * tab switches the page (without animation when snapOnTabClick is set) and reports it to the
 * OnTabSelectListener.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int TEXT_SELECT_COLOR = Color.parseColor("#333333");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#999999");
    private static final int INDICATOR_COLOR = Color.parseColor("#0092FA");

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scale factor used to turn dp sizes into pixels.
     */
    private final float density;

    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;
    /**
     * Fraction, from 0 to 1, of the way from page currentTab to the next page.
     */
    private float currentPositionOffset;
    private int tabCount;
    private boolean snapOnTabClick;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        // Lets the tab container fill the strip's width, so the weights spread the tabs across it
        // when they fit.
        setFillViewport(true);
        // Needed for onDraw, which draws the indicator, to be called on this view.
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(INDICATOR_COLOR);
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        this.viewPager = vp;
        // Removing first keeps a repeated setViewPager from registering the listener twice.
        this.viewPager.removeOnPageChangeListener(this);
        this.viewPager.addOnPageChangeListener(this);
        currentTab = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager adapter's titles.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the count is 0, so the loop never calls getPageTitle.
        tabCount = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        // Colours the titles for the stored tab, which may be left over from before the rebuild.
        updateTabSelection(currentTab);
    }

    private void addTab(final int position, String title) {
        TextView tv = new TextView(getContext());
        tv.setText(title);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (10 * density);
        tv.setPadding(pad, 0, pad, 0);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager == null) {
                    return;
                }
                // Clicking the tab already shown only reports a reselect. Any other tab moves the
                // pager first, then reports the selection.
                if (viewPager.getCurrentItem() != position) {
                    if (snapOnTabClick) {
                        viewPager.setCurrentItem(position, false);
                    } else {
                        viewPager.setCurrentItem(position);
                    }
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            }
        });
        // Width 0 with weight 1 gives each tab an equal share of the container.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        tabsContainer.addView(tv, position, lp);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabCount; i++) {
            TextView tv = getTitleView(i);
            if (tv != null) {
                tv.setTextColor(i == position ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
            }
        }
    }

    /**
     * Title view of the tab at position, or null when there is no such tab.
     */
    public TextView getTitleView(int position) {
        View child = tabsContainer.getChildAt(position);
        // getChildAt returns null for an index out of range, so out-of-range positions give null.
        return child instanceof TextView ? (TextView) child : null;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            // The title colours follow through onPageSelected once the pager changes page.
            viewPager.setCurrentItem(currentTab, !snapOnTabClick);
        }
    }

    public int getTabCount() {
        return tabCount;
    }

    /**
     * true: a tab click switches the page at once, without the slide animation.
     */
    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe, position is the page on the left, so currentTab tracks that page rather
        // than the final selection.
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // Scrolls so the moving tab sits in the middle. With tab width 200, offset 0.5 and strip
        // width 1000, the target is left + 100 - 400.
        int offset = (int) (currentPositionOffset * tab.getWidth());
        int newScrollX = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        // Clamped at 0 so that tabs near the start do not ask for a negative scroll.
        scrollTo(Math.max(0, newScrollX), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or when there are no tabs.
        if (isInEditMode() || tabCount <= 0) {
            return;
        }
        View current = tabsContainer.getChildAt(currentTab);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        // Moves both edges toward the next tab. With the current tab at 0-200, the next at 200-400
        // and offset 0.25, the edges become 50-250 and the bar centres at 150.
        if (currentTab < tabCount - 1 && currentPositionOffset > 0f) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            if (next != null) {
                left += currentPositionOffset * (next.getLeft() - left);
                right += currentPositionOffset * (next.getRight() - right);
            }
        }
        float indicatorWidth = 20 * density;
        float indicatorHeight = 3 * density;
        float center = (left + right) / 2f;
        int paddingLeft = tabsContainer.getPaddingLeft();
        // The bar ends 2dp above the bottom padding edge. Its corner radius is half its height,
        // which gives it round ends.
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRoundRect(paddingLeft + center - indicatorWidth / 2f, bottom - indicatorHeight - 2 * density,
                paddingLeft + center + indicatorWidth / 2f, bottom - 2 * density,
                indicatorHeight / 2f, indicatorHeight / 2f, indicatorPaint);
    }
}
