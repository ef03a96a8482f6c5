/*
 * Connects MaintainHistoryEvaluateInfoActivity to its layout through ButterKnife. The constructor
 * looks up each annotated view ID under a root view and stores the cast result in the matching
 * activity field. unbind clears every one of those fields and can run only once per binding.
 * Bindings must be made after the layout is set, or the required lookups fail.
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
import com.bravobex.truck.widget.ResizeView;

public class MaintainHistoryEvaluateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks a binding that has already been cleared.
   */
  private MaintainHistoryEvaluateInfoActivity target;

  /**
   * Uses the window's decor view as the root, so IDs are searched across the whole activity
   * layout.
   */
  @UiThread
  public MaintainHistoryEvaluateInfoActivity_ViewBinding(
      MaintainHistoryEvaluateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife throws an IllegalStateException naming the field if the
   * ID is missing. A view of the wrong class fails the cast in findRequiredViewAsType.
   */
  @UiThread
  public MaintainHistoryEvaluateInfoActivity_ViewBinding(MaintainHistoryEvaluateInfoActivity target,
      View source) {
    this.target = target;

    // paddingView is declared as a plain View, so it is looked up without a type check.
    target.paddingView = Utils.findRequiredView(source, R.id.paddingView, "field 'paddingView'");
    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.ctv_title, "field 'customTitleView'", CustomTitleView.class);
    target.layoutCustormTitle = Utils.findRequiredViewAsType(source, R.id.layout_custorm_title, "field 'layoutCustormTitle'", LinearLayout.class);
    target.lnlSucc1 = Utils.findRequiredViewAsType(source, R.id.lnl_succ_1, "field 'lnlSucc1'", LinearLayout.class);
    target.rllSuccess = Utils.findRequiredViewAsType(source, R.id.rll_success, "field 'rllSuccess'", RelativeLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvCallType = Utils.findRequiredViewAsType(source, R.id.tv_call_type, "field 'tvCallType'", TextView.class);
    target.tvExp1 = Utils.findRequiredViewAsType(source, R.id.tv_exp1, "field 'tvExp1'", TextView.class);
    target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
    target.lnlInfo = Utils.findRequiredViewAsType(source, R.id.lnl_info, "field 'lnlInfo'", LinearLayout.class);
    target.tvStarMaintain2 = Utils.findRequiredViewAsType(source, R.id.tv_star_maintain_2, "field 'tvStarMaintain2'", TextView.class);
    target.rbMaintain2 = Utils.findRequiredViewAsType(source, R.id.rb_maintain_2, "field 'rbMaintain2'", RatingBar.class);
    target.rllStarMaintain2 = Utils.findRequiredViewAsType(source, R.id.rll_star_maintain_2, "field 'rllStarMaintain2'", RelativeLayout.class);
    target.tvStarMaintain1 = Utils.findRequiredViewAsType(source, R.id.tv_star_maintain_1, "field 'tvStarMaintain1'", TextView.class);
    target.rbMaintain1 = Utils.findRequiredViewAsType(source, R.id.rb_maintain_1, "field 'rbMaintain1'", RatingBar.class);
    target.rllStarMaintain1 = Utils.findRequiredViewAsType(source, R.id.rll_star_maintain_1, "field 'rllStarMaintain1'", RelativeLayout.class);
    target.lnlStarMaintain = Utils.findRequiredViewAsType(source, R.id.lnl_star_maintain, "field 'lnlStarMaintain'", LinearLayout.class);
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", MaxLengthEditText.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.rllEvaluate = Utils.findRequiredViewAsType(source, R.id.rll_evaluate, "field 'rllEvaluate'", RelativeLayout.class);
    target.rllContent = Utils.findRequiredViewAsType(source, R.id.rll_content, "field 'rllContent'", RelativeLayout.class);
    target.messageEvaluateAlayout = Utils.findRequiredViewAsType(source, R.id.message_evaluate_alayout, "field 'messageEvaluateAlayout'", ResizeView.class);
  }

  /**
   * Clears every bound field so the activity no longer references the view tree; a second call
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MaintainHistoryEvaluateInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the null check above, even if
    // clearing is interrupted.
    this.target = null;

    target.paddingView = null;
    target.customTitleView = null;
    target.layoutCustormTitle = null;
    target.lnlSucc1 = null;
    target.rllSuccess = null;
    target.btnSubmit = null;
    target.tvCallType = null;
    target.tvExp1 = null;
    target.tvCallTime = null;
    target.lnlInfo = null;
    target.tvStarMaintain2 = null;
    target.rbMaintain2 = null;
    target.rllStarMaintain2 = null;
    target.tvStarMaintain1 = null;
    target.rbMaintain1 = null;
    target.rllStarMaintain1 = null;
    target.lnlStarMaintain = null;
    target.etEvaluate = null;
    target.tvEvaluate = null;
    target.rllEvaluate = null;
    target.rllContent = null;
    target.messageEvaluateAlayout = null;
  }
}
