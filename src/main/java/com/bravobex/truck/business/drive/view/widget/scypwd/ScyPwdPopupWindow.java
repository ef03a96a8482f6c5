/*
 * Builds a full-width, focusable bottom popup whose twelve-key pad is created in code and whose
 * six boxes mirror the digits typed so far. Key taps go through inputDigit or deleteDigit, which
 * edit the shared mPwd buffer and repaint the boxes. When the sixth digit arrives, the buffer is
 * cleared and the popup dismissed before the digits reach the listener. getInstance keeps one
 * static popup until clearPasswordViewPopup is called on it, while the public constructor makes
 * independent popups that never touch it.
 */
package com.bravobex.truck.business.drive.view.widget.scypwd;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravobex.truck.R;

/**
 * Bottom popup with a numeric pad for the 6-digit security password (安防密码). When the sixth
 * digit is entered, the listener gets the plain digits; the close button reports onCancelClick.
 */
public class ScyPwdPopupWindow extends PopupWindow {
    public static final int PWD_LENGTH = 6;

    /**
     * Set lazily by getInstance and reset only by clearPasswordViewPopup on that same object.
     */
    private static ScyPwdPopupWindow sInstance;

    private final Context mContext;
    private final TextView mTitle;
    private final TextView[] mPwdBoxes = new TextView[PWD_LENGTH];
    /**
     * Holds the digits typed so far. Its length, from 0 to PWD_LENGTH, decides how many boxes show
     * a dot.
     */
    private final StringBuilder mPwd = new StringBuilder();
    private OnPasswordTrueListener mListener;
    /**
     * Picks the title string. It starts as true, so a new popup shows the control title.
     */
    private boolean mIsFromControl = true;

    /**
     * The shared instance (used by screens that only need to close a pad left open).
     */
    public static synchronized ScyPwdPopupWindow getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ScyPwdPopupWindow(context);
        }
        return sInstance;
    }

    public ScyPwdPopupWindow(Context context) {
        super(context);
        mContext = context;
        View content = LayoutInflater.from(context).inflate(R.layout.vehicle_popup_scy_pwd, null);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        mTitle = content.findViewById(R.id.tv_scy_pwd_title);
        mPwdBoxes[0] = content.findViewById(R.id.tv_scy_pwd_1);
        mPwdBoxes[1] = content.findViewById(R.id.tv_scy_pwd_2);
        mPwdBoxes[2] = content.findViewById(R.id.tv_scy_pwd_3);
        mPwdBoxes[3] = content.findViewById(R.id.tv_scy_pwd_4);
        mPwdBoxes[4] = content.findViewById(R.id.tv_scy_pwd_5);
        mPwdBoxes[5] = content.findViewById(R.id.tv_scy_pwd_6);
        // Closing dismisses first and then reports onCancelClick. The typed digits stay in mPwd
        // until clearInput runs.
        content.findViewById(R.id.tv_scy_pwd_close).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onCancelClick();
            }
        });
        buildKeyboard((GridLayout) content.findViewById(R.id.gl_scy_pwd_keyboard));
        updateTitle();
    }

    private void buildKeyboard(GridLayout keyboard) {
        // Twelve cells are added in this order. The empty string becomes a blank cell with no
        // click listener, and the arrow deletes the last digit.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "←"};
        // Converts 52 dp to pixels, so at density 3.0 each key is 156 px tall.
        int height = (int) (mContext.getResources().getDisplayMetrics().density * 52);
        for (String key : keys) {
            TextView keyView = new TextView(mContext);
            keyView.setText(key);
            keyView.setTextSize(22);
            keyView.setTextColor(Color.BLACK);
            keyView.setGravity(Gravity.CENTER);
            // A width of 0 with column weight 1 splits each row's width evenly among its cells.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            lp.height = height;
            keyView.setLayoutParams(lp);
            if ("←".equals(key)) {
                keyView.setOnClickListener(v -> deleteDigit());
            } else if (!key.isEmpty()) {
                // The lambda captures this loop's key string, so each cell appends its own digit.
                keyView.setOnClickListener(v -> inputDigit(key));
            }
            keyboard.addView(keyView);
        }
    }

    private void inputDigit(String digit) {
        // Taps are ignored once six digits are held, so extra taps never grow the buffer past
        // PWD_LENGTH.
        if (mPwd.length() >= PWD_LENGTH) {
            return;
        }
        mPwd.append(digit);
        refreshBoxes();
        if (mPwd.length() == PWD_LENGTH) {
            // The string is copied before clearInput empties the buffer. The listener therefore
            // gets all six digits, for example "123456", while the boxes are already blank for the
            // next use.
            String pwd = mPwd.toString();
            clearInput();
            dismiss();
            if (mListener != null) {
                mListener.onPasswordFinish(pwd);
            }
        }
    }

    private void deleteDigit() {
        // Delete on an empty buffer does nothing, because deleteCharAt(-1) would throw.
        if (mPwd.length() > 0) {
            mPwd.deleteCharAt(mPwd.length() - 1);
            refreshBoxes();
        }
    }

    private void refreshBoxes() {
        for (int i = 0; i < PWD_LENGTH; i++) {
            // Box i shows a dot when i is below the digit count. With three digits, boxes 0 to 2
            // are filled and 3 to 5 are blank.
            mPwdBoxes[i].setText(i < mPwd.length() ? "●" : "");
        }
    }

    public void clearInput() {
        mPwd.setLength(0);
        refreshBoxes();
    }

    /**
     * true: the pad confirms a remote-control command; false: it confirms a security setting.
     */
    public void setIsFromControl(boolean isFromControl) {
        mIsFromControl = isFromControl;
        updateTitle();
    }

    private void updateTitle() {
        mTitle.setText(mContext.getString(mIsFromControl ? R.string.vehicle_scy_pwd_title_control : R.string.vehicle_scy_pwd_title));
    }

    public void setOnPasswordIsTrueListener(OnPasswordTrueListener listener) {
        this.mListener = listener;
    }

    /**
     * Closes the shared pad, if one is open, and forgets it.
     */
    public void clearPasswordViewPopup() {
        // Empties the buffer even when the popup is not showing.
        clearInput();
        if (isShowing()) {
            dismiss();
        }
        synchronized (ScyPwdPopupWindow.class) {
            // The static reference is dropped only if it is this object. Calling this on a
            // separately constructed popup therefore leaves the shared one alone.
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }

    public interface OnPasswordTrueListener {
        /** All six digits entered (plain text). */
        void onPasswordFinish(String pwd);

        /** The pad was closed without a password. */
        void onCancelClick();
    }
}
