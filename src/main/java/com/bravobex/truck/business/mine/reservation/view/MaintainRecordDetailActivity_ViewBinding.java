/*
 * Binds the seven views of MaintainRecordDetailActivity by resource id into its fields and clears
 * them again in unbind. No click listeners are attached, so the target is the only state this
 * binding holds.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;

public class MaintainRecordDetailActivity_ViewBinding implements Unbinder {
  private MaintainRecordDetailActivity target;

  @UiThread
  public MaintainRecordDetailActivity_ViewBinding(MaintainRecordDetailActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if its id is missing from source or the view has another
   * type. A layout that lacks any of these seven ids therefore fails at bind time.
   */
  @UiThread
  public MaintainRecordDetailActivity_ViewBinding(MaintainRecordDetailActivity target,
      View source) {
    this.target = target;

    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.maintain_record_detail_title, "field 'customTitleView'", CustomTitleView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_maintain_record_detail_price, "field 'tvServicePrice'", TextView.class);
    target.rcvPart = Utils.findRequiredViewAsType(source, R.id.rcv_maintain_record_detail_part, "field 'rcvPart'", RecyclerView.class);
    target.tvRepairMan = Utils.findRequiredViewAsType(source, R.id.tv_repair_man, "field 'tvRepairMan'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordDetailActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views; any use of them
    // afterwards will hit null.
    target.customTitleView = null;
    target.tvServicePrice = null;
    target.rcvPart = null;
    target.tvRepairMan = null;
    target.rlNoData = null;
    target.rlContent = null;
    target.tvPrompt = null;
  }
}
