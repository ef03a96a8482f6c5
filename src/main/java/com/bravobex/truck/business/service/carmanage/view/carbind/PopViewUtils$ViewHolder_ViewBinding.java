/*
 * Fills the four view fields of a PopViewUtils.ViewHolder from a source view by resource id, and
 * sets them back to null on unbind.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class PopViewUtils$ViewHolder_ViewBinding implements Unbinder {
    private PopViewUtils.ViewHolder target;

    @UiThread
    public PopViewUtils$ViewHolder_ViewBinding(PopViewUtils.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from source or the view is not of the
        // given class; the quoted field name is only used for that error message.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvHintContent = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tvHintContent'", TextView.class);
        target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
        target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopViewUtils.ViewHolder target = this.target;
        // unbind may run once per binding: it nulls target first, so a second call reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvHintContent = null;
        target.imgHint = null;
        target.tvScan = null;
    }
}
