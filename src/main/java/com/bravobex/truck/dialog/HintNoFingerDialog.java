/*
 * Shows a two-button prompt from the dialog_hint_no_finger layout. The close button calls
 * onNoFingerClick on the optional listener and then dismisses; cancel only dismisses.
 */
package com.bravobex.truck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravobex.truck.R;

public class HintNoFingerDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional callback that may stay null, so the close button can still dismiss without it.
     */
    private OnHintNoFingerListener onHintNoFingerListener;
    private TextView tvClose;
    private TextView tvCancel;

    public HintNoFingerDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * This sets the no-finger callback, whatever its name says. It is read at click time, so
     * calling it any time before the tap works.
     */
    public void setOnForceQuitClickListener(OnHintNoFingerListener onHintNoFingerListener) {
        this.onHintNoFingerListener = onHintNoFingerListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_no_finger);

        // These lookups depend on setContentView above; before it they would find nothing.
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_close:
                // Callback first, then dismiss, so the listener acts while the dialog is still up.
                if (onHintNoFingerListener != null) {
                    onHintNoFingerListener.onNoFingerClick();
                }
                dismiss();
                break;
        }
    }

    public interface OnHintNoFingerListener {
        void onNoFingerClick();
    }
}
