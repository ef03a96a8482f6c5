/*
 * Shows a cancelable dialog holding a frame-animated image and a text label, built from a layout
 * when it is constructed. Callers may set the text, then call start to run the animation, and the
 * dialog stops the animation once it leaves the window.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravobex.truck.R;

public class LoadingDialog extends Dialog
{
    private ImageView ivLoading;
    private AnimationDrawable animationDrawable;
    private TextView loadingtext;

    public LoadingDialog(@NonNull Context context)
    {
        super(context, R.style.dialog_activity);
        // init has to run in the constructor so that ivLoading and loadingtext exist before any
        // call to setText or start; both dereference those fields.
        init();
    }

    private void init()
    {
        View view = getLayoutInflater().inflate(R.layout.dialog_loading, null);
        ivLoading = (ImageView) view.findViewById(R.id.loading);
        loadingtext = view.findViewById(R.id.loadingtext);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public void setText(@NonNull String mess)
    {
        loadingtext.setText(mess);
    }

    public void start()
    {
        ivLoading.setImageResource(R.drawable.loading_bg);
        // The cast holds only if loading_bg gives an AnimationDrawable. The reference is kept so
        // onDetachedFromWindow can stop it, and it stays null if start was never called.
        animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
        animationDrawable.start();
    }


    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        tryRecycleAnimationDrawable(animationDrawable);
    }

    /**
     * 尝试回收动画
     */
    private void tryRecycleAnimationDrawable(AnimationDrawable drawable)
    {
        if (drawable != null)
        {
            drawable.stop();
            // Clearing the callback drops the drawable's link back to its view once the dialog is
            // gone.
            drawable.setCallback(null);
        }
    }

}
