/*
 * Connects MaintainRecordEvaluateInfoActivity's view fields to the views of its layout and later
 * clears them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root, assigning each field the view with the matching id
 * cast to that field's type. Each lookup goes through Utils.findRequiredViewAsType, which fails
 * when the id is absent and names the field in its message. A layout change that drops or retypes
 * one of these views therefore breaks construction. unbind drops the activity reference first and
 * then nulls every field, and a second call throws.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;
import com.bravobex.truck.widget.MaxLengthEditText;

public class MaintainRecordEvaluateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterward marks the bindings as cleared.
   */
  private MaintainRecordEvaluateInfoActivity target;

  @UiThread
  public MaintainRecordEvaluateInfoActivity_ViewBinding(MaintainRecordEvaluateInfoActivity target) {
    // Uses the whole window's decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainRecordEvaluateInfoActivity_ViewBinding(MaintainRecordEvaluateInfoActivity target,
      View source) {
    this.target = target;

    // Every id here must exist under source with a compatible view class; rll_evaluate is not
    // among them, and the activity looks it up itself.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", MaxLengthEditText.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvCallType = Utils.findRequiredViewAsType(source, R.id.tv_call_type, "field 'tvCallType'", TextView.class);
    target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
    target.lnlStarMaintain = Utils.findRequiredViewAsType(source, R.id.lnl_star_maintain, "field 'lnlStarMaintain'", LinearLayout.class);
    target.rbMaintain1 = Utils.findRequiredViewAsType(source, R.id.rb_maintain_1, "field 'rbMaintain1'", RatingBar.class);
    target.rbMaintain2 = Utils.findRequiredViewAsType(source, R.id.rb_maintain_2, "field 'rbMaintain2'", RatingBar.class);
    target.rbMaintain3 = Utils.findRequiredViewAsType(source, R.id.rb_maintain_3, "field 'rbMaintain3'", RatingBar.class);
    target.rbMaintain4 = Utils.findRequiredViewAsType(source, R.id.rb_maintain_4, "field 'rbMaintain4'", RatingBar.class);
    target.rllContent = Utils.findRequiredViewAsType(source, R.id.rll_content, "field 'rllContent'", RelativeLayout.class);
    target.rllSuccess = Utils.findRequiredViewAsType(source, R.id.rll_success, "field 'rllSuccess'", RelativeLayout.class);
    target.lnlInfo = Utils.findRequiredViewAsType(source, R.id.lnl_info, "field 'lnlInfo'", LinearLayout.class);
    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.ctv_title, "field 'customTitleView'", CustomTitleView.class);
    target.rllStarMaintain1 = Utils.findRequiredViewAsType(source, R.id.rll_star_maintain_1, "field 'rllStarMaintain1'", RelativeLayout.class);
    target.rllStarMaintain2 = Utils.findRequiredViewAsType(source, R.id.rll_star_maintain_2, "field 'rllStarMaintain2'", RelativeLayout.class);
    target.rllStarMaintain3 = Utils.findRequiredViewAsType(source, R.id.rll_star_maintain_3, "field 'rllStarMaintain3'", RelativeLayout.class);
    target.rllStarMaintain4 = Utils.findRequiredViewAsType(source, R.id.rll_star_maintain_4, "field 'rllStarMaintain4'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordEvaluateInfoActivity target = this.target;
    // Guards against a second unbind: once target is null the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binder no longer holds the activity.
    this.target = null;

    // Nulling the fields lets the views be released with the layout; the activity must not touch
    // them after this.
    target.btnSubmit = null;
    target.etEvaluate = null;
    target.tvEvaluate = null;
    target.tvCallType = null;
    target.tvCallTime = null;
    target.lnlStarMaintain = null;
    target.rbMaintain1 = null;
    target.rbMaintain2 = null;
    target.rbMaintain3 = null;
    target.rbMaintain4 = null;
    target.rllContent = null;
    target.rllSuccess = null;
    target.lnlInfo = null;
    target.customTitleView = null;
    target.rllStarMaintain1 = null;
    target.rllStarMaintain2 = null;
    target.rllStarMaintain3 = null;
    target.rllStarMaintain4 = null;
  }
}
