/*
 * Turns drags at the ends of the list into refresh and load-more gestures. At the top, a drag
 * changes the height of a header that starts at 0. At the bottom, a drag changes the footer's
 * bottom padding. Both move at 1/1.8 of the finger distance. On release, passing the trigger
 * height (60dp for the header, 50dp for the footer) sets the matching busy flag and calls the
 * listener. The header then settles at the trigger height while refreshing, or at 0 otherwise, and
 * the footer padding animates back to 0. The view registers itself as the real scroll listener,
 * keeps totalItemCount for the last-row test, and forwards each callback to the caller's listener.
 */
package com.bravobex.truck.widget.pulltorefreshandloadview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down-to-refresh and pull-up-to-load-more. Pulling the top of the list
 * reveals a header; releasing it past its height calls IXListViewListener.onRefresh(). Pulling
 * the bottom (or, with auto-load, reaching the last row, or tapping the footer) calls
 * onLoadMore(). The caller ends each with stopRefresh() / stopLoadMore().
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Divides the finger movement. A 90px drag grows the header or footer by 50px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    private static final int RESET_DURATION = 250;

    private final float density;
    /**
     * -1 means there is no previous touch position. The next touch event stores its position, so
     * its own delta is 0.
     */
    private float lastY = -1;

    private AbsListView.OnScrollListener scrollListener;
    private IXListViewListener listViewListener;

    // header
    private LinearLayout headerView;
    private TextView headerHint;
    private int headerTriggerHeight;
    private boolean enablePullRefresh = true;
    private boolean pullRefreshing = false;

    // footer
    private LinearLayout footerView;
    private TextView footerHint;
    private int footerTriggerHeight;
    private boolean enablePullLoad = false;
    private boolean pullLoading = false;
    private boolean isFooterAdded = false;
    private boolean autoLoadEnable = true;

    private String refreshNormalPrompt = "下拉刷新";
    private String loadNormalPrompt = "上拉加载更多";

    /**
     * Item count from the last onScroll, including the header and footer views. The touch handler
     * compares the last visible position with it.
     */
    private int totalItemCount;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Scale factor used to turn dp sizes into pixels.
        density = context.getResources().getDisplayMetrics().density;
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        // Goes to super because the overridden setOnScrollListener only stores the caller's
        // listener.
        super.setOnScrollListener(this);
        headerTriggerHeight = (int) (60 * density);
        footerTriggerHeight = (int) (50 * density);

        headerView = new LinearLayout(context);
        headerView.setGravity(Gravity.CENTER);
        headerHint = createHint(context, refreshNormalPrompt);
        // The hint has a fixed height equal to the trigger height, so growing the header reveals
        // it gradually.
        headerView.addView(headerHint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerTriggerHeight));
        // The header starts 0px high, so it takes no space until pulled.
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerView.setVisibility(enablePullRefresh ? VISIBLE : INVISIBLE);
        // Added with isSelectable false, so the list does not treat it as a clickable row.
        addHeaderView(headerView, null, false);

        footerView = new LinearLayout(context);
        footerView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        footerHint = createHint(context, loadNormalPrompt);
        footerView.addView(footerHint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerTriggerHeight));
        // While enablePullLoad is false (the default), startLoadMore returns at once, so this
        // click does nothing until setPullLoadEnable(true).
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // The footer hint is collapsed to 0 height until showFooter is called.
        hideFooter();
    }

    private TextView createHint(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setText(text);
        return tv;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // the footer goes in once, as the last view
        if (!isFooterAdded) {
            // The flag makes sure the footer is added only once, however many times the adapter is
            // replaced.
            isFooterAdded = true;
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        headerView.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        // Disabling clears the loading flag and the click handler but leaves the footer text as it
        // is.
        if (!enable) {
            pullLoading = false;
            footerView.setOnClickListener(null);
        } else {
            pullLoading = false;
            footerHint.setText(loadNormalPrompt);
            footerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /**
     * true: reaching the last row starts loading more by itself.
     */
    public void setAutoLoadEnable(boolean enable) {
        autoLoadEnable = enable;
    }

    /**
     * Texts shown while nothing is going on at the top (refresh) and at the bottom (load more).
     */
    public void setNormalPrompt(String refreshPrompt, String loadPrompt) {
        if (refreshPrompt != null) {
            refreshNormalPrompt = refreshPrompt;
            // While a refresh is running, the header keeps its in-progress text. The new prompt
            // takes effect at stopRefresh.
            if (!pullRefreshing) {
                headerHint.setText(refreshPrompt);
            }
        }
        if (loadPrompt != null) {
            loadNormalPrompt = loadPrompt;
            if (!pullLoading) {
                footerHint.setText(loadPrompt);
            }
        }
    }

    public void showFooter() {
        footerHint.setVisibility(VISIBLE);
        ViewGroup.LayoutParams lp = footerHint.getLayoutParams();
        // showFooter and hideFooter only resize the hint. The footer view itself stays in the
        // list.
        lp.height = footerTriggerHeight;
        footerHint.setLayoutParams(lp);
    }

    public void hideFooter() {
        footerHint.setVisibility(GONE);
        ViewGroup.LayoutParams lp = footerHint.getLayoutParams();
        lp.height = 0;
        footerHint.setLayoutParams(lp);
    }

    public void stopRefresh() {
        // Does nothing unless a refresh is running. The flag is cleared first, so
        // resetHeaderHeight animates the header all the way to 0.
        if (pullRefreshing) {
            pullRefreshing = false;
            headerHint.setText(refreshNormalPrompt);
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            footerHint.setText(loadNormalPrompt);
        }
        // The padding reset runs even when no load was in progress.
        resetFooterPadding();
    }

    public void setXListViewListener(IXListViewListener listener) {
        listViewListener = listener;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        // Only stored. The list itself stays the sole listener and forwards events from
        // onScrollStateChanged and onScroll.
        scrollListener = l;
    }

    private int getHeaderHeight() {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        return lp == null ? 0 : lp.height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        if (lp == null) {
            return;
        }
        // Clamped so that dragging back up cannot give the header a negative height.
        lp.height = Math.max(0, height);
        headerView.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        setHeaderHeight((int) delta + getHeaderHeight());
        if (enablePullRefresh && !pullRefreshing) {
            headerHint.setText(getHeaderHeight() > headerTriggerHeight ? "松开刷新数据" : refreshNormalPrompt);
        }
        // Keeps the list pinned to its first row while the header grows, so the growth shows
        // instead of scrolling the rows.
        setSelection(0);
    }

    private void animateHeaderTo(int to) {
        // Starts from the current height, so a release at any height animates smoothly.
        ValueAnimator animator = ValueAnimator.ofInt(getHeaderHeight(), to);
        animator.setDuration(RESET_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void resetHeaderHeight() {
        int height = getHeaderHeight();
        if (height == 0) {
            return;
        }
        // While refreshing, a header at or below the trigger height stays put. A taller one
        // shrinks to the trigger height: a 200px header with a 150px trigger animates to 150.
        if (pullRefreshing && height <= headerTriggerHeight) {
            return;
        }
        animateHeaderTo(pullRefreshing ? headerTriggerHeight : 0);
    }

    private void updateFooterPadding(float delta) {
        // The hint test uses the unclamped sum. Only the padding that is applied is clamped at 0.
        int padding = footerView.getPaddingBottom() + (int) delta;
        footerView.setPadding(0, 0, 0, Math.max(0, padding));
        if (enablePullLoad && !pullLoading) {
            footerHint.setText(padding > footerTriggerHeight ? "松开载入更多" : loadNormalPrompt);
        }
    }

    private void resetFooterPadding() {
        final int from = footerView.getPaddingBottom();
        // No padding means there is nothing to animate.
        if (from <= 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, 0);
        animator.setDuration(RESET_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                footerView.setPadding(0, 0, 0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void startRefresh() {
        // The flag is set before the listener runs, so a stopRefresh called inside onRefresh still
        // takes effect.
        pullRefreshing = true;
        headerHint.setText("正在刷新...");
        if (listViewListener != null) {
            listViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Blocks a second load while one is running, and any load while pull-load is disabled.
        if (!enablePullLoad || pullLoading) {
            return;
        }
        pullLoading = true;
        footerHint.setText("正在加载...");
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        // Positions are raw screen coordinates, so the header's changing height does not shift the
        // values used for deltas.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down.
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Handles the top once the first row shows and the header is either already open
                // or being pulled down. Moving up while it is open shrinks it.
                if (enablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                    invokeOnScrolling();
                } else if (enablePullLoad && getLastVisiblePosition() == totalItemCount - 1
                        && (footerView.getPaddingBottom() > 0 || deltaY < 0)) {
                    // The sign is flipped so that dragging up grows the footer's bottom padding.
                    updateFooterPadding(-deltaY / OFFSET_RADIO);
                }
                break;
            // Up, cancel and every other action end the gesture. A refresh or load starts before
            // its reset, so resetHeaderHeight sees pullRefreshing and stops at the trigger height.
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    if (enablePullRefresh && !pullRefreshing && getHeaderHeight() > headerTriggerHeight) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    if (enablePullLoad && footerView.getPaddingBottom() > footerTriggerHeight) {
                        startLoadMore();
                    }
                    resetFooterPadding();
                }
                break;
        }
        // The list's normal touch handling still runs, so ordinary scrolling and clicks keep
        // working.
        return super.onTouchEvent(ev);
    }

    private void invokeOnScrolling() {
        // Only a listener implementing OnXScrollListener hears about header pulls.
        if (scrollListener instanceof OnXScrollListener) {
            ((OnXScrollListener) scrollListener).onXScrolling(this);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
        // Scrolling that comes to rest on the last row, the footer included, asks for more.
        // startLoadMore still drops the request when pull-load is disabled or a load is running.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && autoLoadEnable
                && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stored for the last-row checks in onTouchEvent.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Scroll listener that is also told while the header is being pulled.
     */
    public interface OnXScrollListener extends AbsListView.OnScrollListener {
        void onXScrolling(View view);
    }

    /**
     * Pull actions of the list.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
