/*
 * Extends the AppCompat text field with a clear icon. A text watcher draws the icon at the right
 * edge whenever the text is non-empty and removes it when the text is empty. onTouchEvent empties
 * the text when a finger lifts inside the rightmost 40 dp of the visible area. Clearing goes
 * through setText, so the watcher hides the icon again with no extra call.
 */
package com.bravobex.truck.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.bravobex.truck.R;
import com.bravobex.truck.tools.ImageUtils;

/**
 * 添加车辆界面输入框
 */

public class CustomAddCarEditText extends AppCompatEditText {
    private Context mContext;


    /**
     * Both fields load the same image. imgNormal is the one drawn, while imgEdit is only tested
     * for null before the tap check.
     */
    private Drawable imgNormal, imgEdit;

    public CustomAddCarEditText(Context context) {
        super(context);
        this.mContext = context;
        initWidget();
    }

    public CustomAddCarEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initWidget();
    }

    public CustomAddCarEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initWidget();
    }


    /**
     * Runs after the superclass constructor, so this padding, given in raw pixels, replaces any
     * padding set in XML.
     */
    private void initWidget() {
        // 设置padding
        setPadding(25, 5, 30, 5);

        // 清除图标
        imgNormal = mContext.getResources().getDrawable(R.mipmap.setting_4_clear);

        // 清除图标
        imgEdit = mContext.getResources().getDrawable(R.mipmap.setting_4_clear);


        // 设置EditText文字变化的监听
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                 // Fires on every edit, so the icon follows the current length; an icon that is
                 // already shown is simply set again.
                 if (s.length() > 0) {
                    setDrawable();
                } else {
                    hideDrawable();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 隐藏删除按钮
     */
    private void hideDrawable() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null,  null);
    }

    /**
     * 设置删除图标
     */
    private void setDrawable() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, imgNormal, null);
        setCompoundDrawablePadding(20);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imgEdit != null) {
            // 当手指抬起的位置在clean的图标的区域
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                Rect rect = new Rect();
                getGlobalVisibleRect(rect);
                // The hit area keeps the full visible height but only the right strip. For
                // example, if the visible rect ends at x 1000 and dpToPx(40) returns 120, touches
                // from 880 to 1000 count, whether or not the icon is showing.
                rect.left = rect.right - ImageUtils.dpToPx(40);
                if (rect.contains(x, y)) {
                    setText("");
                }
            }
        }
        // Falls through to the superclass even after clearing, so its normal touch handling still
        // runs.
        return super.onTouchEvent(event);
    }


    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }


}
