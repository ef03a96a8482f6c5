/*
 * Load-more footer built in code as a small spinner and a text label in a centered row.
 * SmartRefreshLayout drives it through setNoMoreData, onStateChanged and onFinish. The noMoreData
 * flag overrides the text: while it is set, state changes leave the label alone and onFinish only
 * hides the spinner. onFinish returns finishDuration, which the caller can change through the
 * chainable setter.
 */
package com.bravobex.truck.tools;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 应用统一的上拉加载更多：转圈 + 提示文字（上拉加载更多 / 释放立即加载 / 正在加载... / 没有更多数据了）
 */
public class CustomRefreshFooter extends LinearLayout implements RefreshFooter {

    private final ProgressBar progressBar;
    private final TextView titleText;
    /** 加载结束后提示保持的时间（毫秒） */
    private int finishDuration = 500;
    /**
     * Once true, the label stays "没有更多数据了" until setNoMoreData(false) is called.
     */
    private boolean noMoreData;

    public CustomRefreshFooter(Context context) {
        this(context, null);
    }

    public CustomRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The small spinner is hidden until the Loading state.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Converts the 8dp gap between the spinner and the text into pixels for the current
        // screen.
        lp.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        addView(progressBar, lp);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setTextColor(Color.parseColor("#666666"));
        titleText.setText("上拉加载更多");
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 加载结束后提示保持的时间（毫秒），0 为立即收起
     */
    public CustomRefreshFooter setFinishDuration(int delay) {
        // No validation is done; the value is returned from onFinish exactly as given.
        this.finishDuration = delay;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Also hides the spinner and resets the label. Returning true reports that this footer
        // supports the no-more-data state.
        this.noMoreData = noMoreData;
        progressBar.setVisibility(GONE);
        titleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // While no more data is flagged, state changes must not overwrite its label.
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                progressBar.setVisibility(GONE);
                titleText.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                progressBar.setVisibility(GONE);
                titleText.setText("释放立即加载");
                break;
            case Loading:
                progressBar.setVisibility(VISIBLE);
                titleText.setText("正在加载...");
                break;
            // Other states, such as the finishing ones, keep whatever label onFinish set.
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        progressBar.setVisibility(GONE);
        // The success or failure text appears only when more data remains; otherwise the
        // no-more-data label stays.
        if (!noMoreData) {
            titleText.setText(success ? "加载完成" : "加载失败");
        }
        return finishDuration;
    }
}
