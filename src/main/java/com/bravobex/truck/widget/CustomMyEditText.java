/*
 * Builds a plain EditText that keeps the left, top and bottom icons its XML gives it and adds a
 * clear icon on the right while text is present. initWidget snapshots those icons and the drawable
 * padding once, after the superclass has applied the attributes. The watcher and the touch handler
 * then rebuild all four compound drawables from that snapshot, so side icons set later through
 * other calls are replaced on the next edit.
 */
package com.bravobex.truck.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.bravobex.truck.R;
import com.bravobex.truck.tools.ImageUtils;

/**
 * 保留原有图标并带清除按钮的输入框
 */

public class CustomMyEditText extends EditText {
    private Context mContext;

    /**
     * 20 is only a starting value; initWidget overwrites it with the padding the superclass read
     * from XML.
     */
    private int drawablePadding = 20;
    private Drawable imgLeft, imgTop, imgRight, imgBottom, imgEdit;

    public CustomMyEditText(Context context) {
        super(context);
        this.mContext = context;
        initWidget();
    }

    public CustomMyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initWidget();
    }

    public CustomMyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initWidget();
    }

    /**
     * getCompoundDrawables returns left, top, right and bottom. Index 2 is not saved because the
     * right slot is given to the clear icon or left empty.
     */
    private void initWidget() {
        // 设置padding
        setPadding(25, 5, 30, 5);
        // 设置背景
        setBackgroundResource(R.drawable.edittext_bg1);

        // 清除图标
        imgRight = mContext.getResources().getDrawable(R.mipmap.setting_4_clear);

        // 清除图标
        imgEdit = mContext.getResources().getDrawable(R.mipmap.setting_4_clear);

        // 保存原有的左、上、下图标
        this.imgLeft = getCompoundDrawables()[0];
        this.imgTop = getCompoundDrawables()[1];
        this.imgBottom = getCompoundDrawables()[3];

        this.drawablePadding = getCompoundDrawablePadding();


        // 设置EditText文字变化的监听
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches reapply the saved side icons and padding, so only the right slot
                // differs between empty and non-empty text.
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
        setCompoundDrawablesWithIntrinsicBounds(imgLeft, imgTop, null,  imgBottom);
        setCompoundDrawablePadding(drawablePadding);
    }

    /**
     * 设置删除图标
     */
    private void setDrawable() {
        setCompoundDrawablesWithIntrinsicBounds(imgLeft, imgTop, imgRight, imgBottom);
        setCompoundDrawablePadding(drawablePadding);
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
                // Uses the same right-edge strip as the other clear-icon fields; a tap there
                // clears the text even when no icon is drawn.
                rect.left = rect.right - ImageUtils.dpToPx(40);
                if (rect.contains(x, y)) {
                    setText("");
                    // setText("") has already triggered hideDrawable. This line then reapplies
                    // the saved left, top and bottom icons without the clear icon.
                    setCompoundDrawablesWithIntrinsicBounds(imgLeft, imgTop, null, imgBottom);
                    setCompoundDrawablePadding(drawablePadding);
                }
            }
        }
        // Still passes the event on, so a clearing tap is also handled by the superclass as usual.
        return super.onTouchEvent(event);
    }


    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }




}
