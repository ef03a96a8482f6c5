/*
 * Reports a wrong security password, with the failed-attempt count from the constructor deciding
 * both the message and what the retry button does. At count 5 the retry button is relabeled "取消"
 * (cancel), the text comes from the common_scy_pwd_error_last string, and the button only
 * dismisses. Below 5 the text shows the remaining tries and the button calls onRecome. The forget
 * button calls onSetScypwd when a listener is set, then dismisses.
 */
package com.bravobex.truck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravobex.truck.R;

public class HintScypwdErroDialog extends Dialog implements View.OnClickListener {

    private OnHintScypwdErroListener onHintScypwdErroListener;
    private TextView tvForget;
    private TextView tvRecome;
    /**
     * Number of failed attempts so far. Both onCreate and onClick treat 5 as the final attempt.
     */
    private int count;
    private String content;

    public HintScypwdErroDialog(Context context, int theme, int count) {
        super(context, theme);
        this.count = count;
    }

    public void setOnForceQuitClickListener(OnHintScypwdErroListener onHintScypwdErroListener) {
        this.onHintScypwdErroListener = onHintScypwdErroListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_scypwd_error);

        tvForget = (TextView) findViewById(R.id.tv_forget);
        tvRecome = (TextView) findViewById(R.id.tv_recome);
        tvRecome.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        // No cast is needed here because the generic findViewById infers TextView from the
        // assignment.
        TextView textView = findViewById(R.id.tv_content);
        if (count == 5) {
            tvRecome.setText("取消");
            content = getContext().getResources().getString(R.string.common_scy_pwd_error_last);
        } else {
            // Remaining tries are 5 minus count, so count 3 shows 2. Nothing bounds count, so a
            // count of 6 would show -1.
            content = "安防密码错误，您还可以尝试" + (5 - count) + "次";
        }
        textView.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recome:
                // On the final attempt this button reads as cancel, so the retry callback is
                // skipped and the button only closes the dialog.
                if (count != 5) {
                    if (onHintScypwdErroListener != null) {
                        onHintScypwdErroListener.onRecome();
                    }
                }
                dismiss();
                break;
            case R.id.tv_forget:
                if (onHintScypwdErroListener != null) {
                    onHintScypwdErroListener.onSetScypwd();
                }
                dismiss();
                break;
        }
    }

    public interface OnHintScypwdErroListener {
        void onRecome();
        void onSetScypwd();
    }
}
