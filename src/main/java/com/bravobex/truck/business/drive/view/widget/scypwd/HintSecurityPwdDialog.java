/*
 * Shows a two-button dialog built from the vehicle_dialog_hint_security_pwd layout and passes the
 * set choice to a single listener. The buttons are found and wired in onCreate, so the listener
 * can be set before or after show(). Whichever button is tapped, the dialog closes itself.
 */
package com.bravobex.truck.business.drive.view.widget.scypwd;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravobex.truck.R;

/**
 * Tells the user that no security password (安防密码) is set yet; "去设置" calls the listener.
 */
public class HintSecurityPwdDialog extends Dialog implements View.OnClickListener {
    private OnHintSecurityPwdistener mListener;
    private TextView tvSet;
    private TextView tvCancel;

    public HintSecurityPwdDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setOnHintSecurityPwdistener(OnHintSecurityPwdistener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_dialog_hint_security_pwd);
        tvSet = findViewById(R.id.tv_set_security_pwd);
        tvCancel = findViewById(R.id.tv_cancel_security_pwd);
        tvSet.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the set button reaches the listener, and only when one was given. The cancel
        // button, or a missing listener, just falls through to the dismiss below.
        if (v == tvSet && mListener != null) {
            mListener.onJumpSetSecurityPwd();
        }
        dismiss();
    }

    public interface OnHintSecurityPwdistener {
        void onJumpSetSecurityPwd();
    }
}
