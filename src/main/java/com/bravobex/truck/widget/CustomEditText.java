/*
 * Provides a text field with its own background and a clear icon that appears on the right while
 * there is text. A watcher toggles the icon, and onTouchEvent empties the field when a finger
 * lifts within the right 40 dp. After that check, every touch event also goes to one optional
 * listener of the nested OnTouchListener type, and then to the superclass.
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
 * 带清除按钮的输入框
 */

public class CustomEditText extends AppCompatEditText {
    private Context mContext;

    /**
     * Holds at most one listener. Each call to setOnTouchListener replaces the previous one, and
     * passing null turns the callback off.
     */
    private OnTouchListener mOnTouchListener;

    private Drawable imgNormal, imgEdit;

    public CustomEditText(Context context) {
        super(context);
        this.mContext = context;
        initWidget();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initWidget();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initWidget();
    }


    /**
     * Called from every constructor after super, so the padding and background set here override
     * any from XML attributes.
     */
    private void initWidget() {
        // 设置padding
        setPadding(25, 5, 30, 5);
        // 设置背景
        setBackgroundResource(R.drawable.edittext_bg);

        // 清除图标
        imgNormal = mContext.getResources().getDrawable(R.mipmap.setting_4_clear);

        // 清除图标
        imgEdit = mContext.getResources().getDrawable(R.mipmap.setting_4_clear);

        // 设置EditText文字变化的监听
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

    /**
     * 设置onTouch事件监听
     */
    public void setOnTouchListener(OnTouchListener l) {
        mOnTouchListener = l;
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
                // Uses the same right 40 dp strip of the visible rect as the clear test: for
                // example 880 to 1000 if the rect ends at 1000 and the conversion returns 120.
                rect.left = rect.right - ImageUtils.dpToPx(40);
                if (rect.contains(x, y)) {
                    setText("");
                }
            }
        }
        // The listener sees every action, including the up event that has just cleared the text,
        // and it cannot stop the superclass from handling that event.
        if (mOnTouchListener != null) {
            mOnTouchListener.onTouch(event);
        }
        return super.onTouchEvent(event);
    }


    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * 设置onTouch事件监听
     */
    public interface OnTouchListener {
        void onTouch(MotionEvent event);
    }

}
