/*
 * A two-button confirmation dialog whose views are looked up only in onCreate, which the framework
 * runs on the first show. The listener is read at click time, so it may be set before or after
 * showing.
 */
package com.bravobex.truck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravobex.truck.R;

/**
 * Confirms a deletion. The content is the question shown (e.g. "确认删除？"); OK notifies the
 * listener and dismisses, cancel only dismisses.
 */
public class DeleteDialog extends Dialog implements View.OnClickListener {

    private OnDeleteFavoriteClickListener onDeleteFavoriteClickListener;
    private String content;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvOk;

    /**
     * content is only stored here and applied in onCreate; null keeps the layout's own text.
     */
    public DeleteDialog(Context context, int theme, String content) {
        super(context, theme);
        this.content = content;
    }

    public void setOnDeleteFavoriteClickListener(OnDeleteFavoriteClickListener onDeleteFavoriteClickListener) {
        this.onDeleteFavoriteClickListener = onDeleteFavoriteClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);

        tvContent = (TextView) findViewById(R.id.tv_content);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        if (content != null) {
            tvContent.setText(content);
        }
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler, which dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // The listener runs before dismiss(); without a listener, OK still closes the
                // dialog.
                if (onDeleteFavoriteClickListener != null) {
                    onDeleteFavoriteClickListener.onOkClick();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnDeleteFavoriteClickListener {
        void onOkClick();
    }
}
