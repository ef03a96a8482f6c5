/*
 * A non-cancelable loading dialog whose content is inflated in the constructor, not in onCreate,
 * so its setters work before it is shown. It has a waiting state (GIF and progress area) and a
 * message state (optional image plus text). init and setWaitingIv switch between the two states by
 * toggling visibility. setErrorInfo and setSuccessInfo close the dialog and show their text as a
 * toast, and tapping the text fires an optional click callback.
 */
package com.bravobex.truck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravobex.truck.R;
import com.bravobex.truck.tools.ToastUtil;

import pl.droidsonroids.gif.GifImageView;

/**
 * 加载转圈Dialog
 */

public class NetProgressDialog extends Dialog {
    private ProgressBar waitingPb;
    private ImageView waitingIv;
    /**
     * Root of the inflated layout. It is built once per instance and handed to setContentView in
     * onCreate.
     */
    private View view;
    private TextView waitingTv;
    private RelativeLayout rllWaiting;
    private LinearLayout rllMsg;
    private OnNetWaitingClickListener onNetWaitingClickListener;
    private GifImageView gifImageView;

    public NetProgressDialog(Context context) {
        super(context);
        initView();
    }

    public NetProgressDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    protected NetProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * Every constructor calls this, so all the view fields are set before any public method runs.
     */
    private void initView() {
        // Inflated with a null parent because setContentView later attaches it to the dialog's
        // window.
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_net_waiting, null);
        waitingPb = (ProgressBar) view.findViewById(R.id.net_progress_pb);
        waitingIv = (ImageView) view.findViewById(R.id.net_waiting_iv);
        waitingTv = (TextView) view.findViewById(R.id.net_waiting_tv);
        rllMsg = (LinearLayout) view.findViewById(R.id.rll_msg);
        rllWaiting = (RelativeLayout) view.findViewById(R.id.rll_net_progress);
        gifImageView = (GifImageView) view.findViewById(R.id.gif_loading);
        gifImageView.setImageResource(R.drawable.net_dialog_loading);
        waitingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onNetWaitingClickListener != null) {
                    onNetWaitingClickListener.onClick();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requesting a window feature after the content is
        // set throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back button and outside taps cannot close it; only a dismiss call does.
        setCancelable(false);
        setContentView(view);
    }

    /**
     * Returns to the waiting state: the spinner area is shown, and the image and message area are
     * hidden while still keeping their layout space.
     */
    public void init() {
        waitingIv.setVisibility(View.INVISIBLE);
        rllWaiting.setVisibility(View.VISIBLE);
        rllMsg.setVisibility(View.INVISIBLE);
    }

    /**
     * Passing -1 hides both the image and the spinner area (GONE), leaving only the message. Any
     * other value is treated as a drawable resource and set as the image background, while the
     * spinner area becomes invisible but keeps its space.
     */
    public void setWaitingIv(int res) {
        if (res == -1) {
            waitingIv.setVisibility(View.GONE);
            rllWaiting.setVisibility(View.GONE);
        } else {
            waitingIv.setBackgroundResource(res);
            waitingIv.setVisibility(View.VISIBLE);
            rllWaiting.setVisibility(View.INVISIBLE);
        }
        rllMsg.setVisibility(View.VISIBLE);
    }

    public void setWaitingTv(String text) {
        if (waitingTv != null) {
            waitingTv.setText(text);
        }
    }

    /**
     * Both result setters dismiss first and then toast the text through ToastUtil using the
     * dialog's context. Their bodies are identical.
     */
    public void setErrorInfo(final String msg) {
        dismiss();
        ToastUtil.show(getContext(), msg);
    }

    public void setSuccessInfo(String msg) {
        dismiss();
        ToastUtil.show(getContext(), msg);
    }

    /**
     * 点击接口
     */
    public interface OnNetWaitingClickListener {
        void onClick();
    }

}
