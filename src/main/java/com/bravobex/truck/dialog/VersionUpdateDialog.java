/*
 * An app update prompt. It shows the release-notes text passed to the constructor in a scrollable
 * TextView, or a fallback image when that text is empty. The cancel and download buttons each call
 * their method on the optional OnVersionUpdateClickListener and then dismiss, so the listener runs
 * while the dialog is still showing.
 */
package com.bravobex.truck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravobex.truck.R;
import com.bravobex.truck.tools.StringUtils;

public class VersionUpdateDialog extends Dialog implements View.OnClickListener{
    private TextView cancelRll;
    private TextView downloadRll;

    private OnVersionUpdateClickListener onVersionUpdateClickListener;
    private TextView tvContent;
    /**
     * Only the three-argument constructor sets this. With the other constructors it stays null and
     * the text view shows nothing.
     */
    private String content;
    private ImageView ivContent;

    public VersionUpdateDialog(Context context) {
        super(context);
    }

    public VersionUpdateDialog(Context context, int theme, String content) {
        super(context, theme);
        this.content = content;
    }

    protected VersionUpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public OnVersionUpdateClickListener getOnVersionUpdateClickListener() {
        return onVersionUpdateClickListener;
    }

    public void setOnVersionUpdateClickListener(OnVersionUpdateClickListener onVersionUpdateClickListener) {
        this.onVersionUpdateClickListener = onVersionUpdateClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_update);

        cancelRll = (TextView) findViewById(R.id.version_update_dialog_cancel_rll);
        downloadRll = (TextView) findViewById(R.id.version_update_dialog_download_rll);
        ivContent = (ImageView) findViewById(R.id.iv_content);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setText(content);
        // Lets notes longer than the view's height scroll inside the TextView itself.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        cancelRll.setOnClickListener(this);
        downloadRll.setOnClickListener(this);
        // The image and the notes never both show: empty notes make iv_content visible, and
        // non-empty notes set it to GONE so it frees its space.
        if(StringUtils.isEmpty(content)){
            ivContent.setVisibility(View.VISIBLE);
        }else{
            ivContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Any other id falls to the default branch and leaves the dialog open.
        switch (view.getId()){
            case R.id.version_update_dialog_cancel_rll:
                if(onVersionUpdateClickListener != null){
                    onVersionUpdateClickListener.onCancelClick();
                }
                dismiss();
                break;
            case R.id.version_update_dialog_download_rll:
                if(onVersionUpdateClickListener != null){
                    onVersionUpdateClickListener.onDownloadClick();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 点击接口
     */
    public interface OnVersionUpdateClickListener {
        void onCancelClick();
        void onDownloadClick();
    }
}
