/*
 * Pull-to-refresh header built in code as a small spinner and a text label in a centered row.
 * SmartRefreshLayout calls onStateChanged to switch between idle, release and refreshing text,
 * then onFinish to show the result and hold it for FINISH_DURATION. Unlike the footer, it has no
 * no-more-data mode and no setter for the hold time.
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

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 应用统一的下拉刷新头：转圈 + 提示文字（下拉刷新 / 释放立即刷新 / 正在刷新... / 刷新完成）
 */
public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    /** 刷新结束后提示保持的时间（毫秒） */
    private static final int FINISH_DURATION = 500;

    private final ProgressBar progressBar;
    private final TextView titleText;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        // The spinner stays hidden until the Refreshing state.
        progressBar.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Converts the 8dp gap between the spinner and the text into pixels.
        lp.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        addView(progressBar, lp);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setTextColor(Color.parseColor("#666666"));
        titleText.setText("下拉刷新");
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                progressBar.setVisibility(GONE);
                titleText.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                progressBar.setVisibility(GONE);
                titleText.setText("释放立即刷新");
                break;
            case Refreshing:
                progressBar.setVisibility(VISIBLE);
                titleText.setText("正在刷新...");
                break;
            // Other states keep the current label, so the result text from onFinish is not
            // overwritten.
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The spinner always hides, and the label shows success or failure.
        progressBar.setVisibility(GONE);
        titleText.setText(success ? "刷新完成" : "刷新失败");
        return FINISH_DURATION;
    }
}
