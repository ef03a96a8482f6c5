/*
 * Guards against rapid repeated clicks using one process-wide timestamp, starts the login and
 * SMS-verification screens, and keeps a button's clickability and background in step with an
 * EditText's content.
 */
package com.bravobex.truck.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.bravobex.truck.R;
import com.bravobex.truck.business.mine.view.login.LoginActivity;
import com.bravobex.truck.business.mine.view.login.SmsVerificationActivity;

public class ClickUtil {
    /**
     * Shared by every caller of isFastDoubleClick, so a click anywhere in the app throttles clicks
     * everywhere.
     */
    private static long lastClickTime;

    /**
     * 防止快速点击，快速点击500ms内进行忽略
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A gap of 0 ms or a negative gap (clock moved back) is not treated as fast. For example,
        // clicks at 1000, 1300 and 1600 ms return false, true, false.
        if (0L < timeD && timeD < 500L) {
            return true;
        }
        // The timestamp is updated only for accepted clicks, so the window is measured from the
        // last accepted click, not the last attempt.
        lastClickTime = time;
        return false;
    }

    /**
     * 跳转到短信验证界面
     */
    public static void goToSmsVerificationActivity(String phoneNumber, Context mContext,int type) {
        // The receiving activity reads the extras "phoneNumber" and "type".
        Intent intent = new Intent(mContext, SmsVerificationActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到登录界面
     */
    public static void goToLoginActivity(Context mContext) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到登录界面
     */
    public static void goToLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 按钮是否设置可点击和内容监听
     */
    public static void setBtnClickable(final EditText editText, final Button btn) {
        // Sets the initial state from the current text, since the listener below only reacts to
        // later edits.
        String etString = editText.getText().toString();
        if (etString.isEmpty()) {
            btn.setClickable(false);
            btn.setBackgroundResource(R.drawable.button_not_selector);
        } else {
            btn.setClickable(true);
            btn.setBackgroundResource(R.drawable.button_selector);
        }
        // Each call adds another listener, so calling this repeatedly on the same EditText stacks
        // listeners.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Any non-empty text, including whitespace only, enables the button and switches
                // its background.
                if (s.length() > 0 && !text.isEmpty()) {
                    btn.setClickable(true);
                    btn.setBackgroundResource(R.drawable.button_selector);
                } else {
                    btn.setClickable(false);
                    btn.setBackgroundResource(R.drawable.button_not_selector);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
