/*
 * Connects MaintainRecordFragment's recyclerView, llNoData and refreshLayout fields to views found
 * by id in the inflated layout. unbind clears those fields again.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaintainRecordFragment_ViewBinding implements Unbinder {
  private MaintainRecordFragment target;

  @UiThread
  public MaintainRecordFragment_ViewBinding(MaintainRecordFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has the
    // wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordFragment target = this.target;
    // Unbinding is one-shot: the target is cleared right after this check, so any repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNoData = null;
    target.refreshLayout = null;
  }
}
