/*
 * Fills the activity's four view fields by looking up their ids in a source view, and clears them
 * again on unbind. Each lookup fails with an error naming the field if the view is missing or of
 * another type.
 */
package com.bravobex.truck.business.mine.mymoment.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMomentActivity_ViewBinding implements Unbinder {
  private MyMomentActivity target;

  @UiThread
  public MyMomentActivity_ViewBinding(MyMomentActivity target) {
    // With no source given, the activity's window decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMomentActivity_ViewBinding(MyMomentActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMomentActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then each view field is cleared.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.rlNoData = null;
    target.customTitle = null;
  }
}
