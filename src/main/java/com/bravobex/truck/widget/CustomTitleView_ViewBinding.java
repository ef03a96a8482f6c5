/*
 * Fills the title view's annotated fields with views found by id under a source view, and clears
 * them again in unbind. The one-argument constructor uses the target as its own source, which fits
 * CustomTitleView because it inflates its layout into itself.
 */
package com.bravobex.truck.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class CustomTitleView_ViewBinding implements Unbinder {
  private CustomTitleView target;

  @UiThread
  public CustomTitleView_ViewBinding(CustomTitleView target) {
    this(target, target);
  }

  @UiThread
  public CustomTitleView_ViewBinding(CustomTitleView target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type, so
    // the layout must contain all seven ids.
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.center_title_tv, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'tvRight'", TextView.class);
    target.ibSetting = Utils.findRequiredViewAsType(source, R.id.ib_setting, "field 'ibSetting'", ImageButton.class);
    target.rllBg = Utils.findRequiredViewAsType(source, R.id.bg_rll, "field 'rllBg'", RelativeLayout.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTitleView target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the title view's setters would fail on the null fields; only getTitleText guards
    // tvTitle.
    target.ibLeft = null;
    target.ibRight = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ibSetting = null;
    target.rllBg = null;
    target.img_share = null;
  }
}
