/*
 * Bottom popup with two buttons: the open button dismisses and then calls the listener, and the
 * later button only dismisses. getInstance keeps one shared popup built with the first context it
 * receives. clearHintOpenFingerPopup dismisses that popup and drops the shared reference, so the
 * next getInstance builds a new one. Popups made with the public constructor are separate and are
 * not tracked by getInstance.
 */
package com.bravobex.truck.business.drive.view.widget.scypwd;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bravobex.truck.R;

/**
 * Bottom popup suggesting to turn on fingerprint verification for remote control. "去开启" calls
 * the listener, "暂不开启" only closes it.
 */
public class HintOpenFingerPopupWindow extends PopupWindow {
    /**
     * Kept until clearHintOpenFingerPopup runs on this same instance; until then getInstance
     * ignores its context argument and returns this popup.
     */
    private static HintOpenFingerPopupWindow sInstance;

    private OnOpenFingerListener mListener;

    public static synchronized HintOpenFingerPopupWindow getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HintOpenFingerPopupWindow(context);
        }
        return sInstance;
    }

    public HintOpenFingerPopupWindow(Context context) {
        super(context);
        View content = LayoutInflater.from(context).inflate(R.layout.vehicle_popup_hint_open_finger, null);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together with a background let a tap outside or the back
        // key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        content.findViewById(R.id.tv_open_finger).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onOpenFinger();
            }
        });
        content.findViewById(R.id.tv_open_finger_later).setOnClickListener(v -> dismiss());
    }

    public void setOnOpenFingerListener(OnOpenFingerListener listener) {
        this.mListener = listener;
    }

    /**
     * Closes the shared popup, if one is open, and forgets it.
     */
    public void clearHintOpenFingerPopup() {
        if (isShowing()) {
            dismiss();
        }
        synchronized (HintOpenFingerPopupWindow.class) {
            // Only the shared instance clears the static field; a popup made with the constructor
            // leaves it alone.
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }

    public interface OnOpenFingerListener {
        void onOpenFinger();
    }
}
