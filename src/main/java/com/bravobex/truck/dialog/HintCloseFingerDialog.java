/*
 * Shows a two-button prompt from the dialog_hint_close_finger layout. The close button runs the
 * optional OnCloseFingerListener and then dismisses; the cancel button only dismisses.
 */
package com.bravobex.truck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravobex.truck.R;

public class HintCloseFingerDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional callback that may stay null, in which case the close button just dismisses the
     * dialog.
     */
    private OnCloseFingerListener onCloseFingerListener;
    private TextView tvClose;
    private TextView tvCancel;

    public HintCloseFingerDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * This sets the close callback, despite the method's name. onClick reads the field at click
     * time, so set it before the user can tap.
     */
    public void setOnForceQuitClickListener(OnCloseFingerListener onCloseFingerListener) {
        this.onCloseFingerListener = onCloseFingerListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_close_finger);

        // The views exist only after setContentView, so the lookups and listener wiring must
        // follow it.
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
                // The callback runs before dismiss, so its work starts while the dialog is still
                // open.
                if (onCloseFingerListener != null) {
                    onCloseFingerListener.onCloseFingerClick();
                }
                dismiss();
                break;
        }
    }

    public interface OnCloseFingerListener {
        void onCloseFingerClick();
    }
}
