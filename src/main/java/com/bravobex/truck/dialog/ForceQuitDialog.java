package com.bravobex.truck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.tools.StringUtils;

/**
 * Tells the user the session was ended (for example a login on another device). The text is
 * AppConfig's quit reason, or a default text when none is set. The button notifies an optional
 * listener and dismisses.
 */
public class ForceQuitDialog extends Dialog implements View.OnClickListener {

    private OnForceQuitClickListener onForceQuitClickListener;
    private TextView tvContent;
    private TextView tvOk;

    public ForceQuitDialog(Context context) {
        super(context);
    }

    public ForceQuitDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setOnForceQuitClickListener(OnForceQuitClickListener onForceQuitClickListener) {
        this.onForceQuitClickListener = onForceQuitClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_force_quit);

        tvContent = (TextView) findViewById(R.id.tv_content);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        String reason = AppConfig.getInstance().getQuitReason();
        if (!StringUtils.isEmpty(reason)) {
            tvContent.setText(reason);
        }
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            if (onForceQuitClickListener != null) {
                onForceQuitClickListener.onForceQuitClick();
            }
            dismiss();
        }
    }

    public interface OnForceQuitClickListener {
        void onForceQuitClick();
    }
}
