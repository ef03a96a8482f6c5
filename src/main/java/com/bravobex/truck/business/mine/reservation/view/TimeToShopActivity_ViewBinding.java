/*
 * Binds the title bar and the date and time RecyclerViews of TimeToShopActivity to its fields.
 * Binding fails with IllegalStateException naming the field if an id is missing or the view has
 * another type. No click handlers are installed, so unbind only nulls the three fields and throws
 * if called a second time.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;

/**
 * 到店时间页
 */

public class TimeToShopActivity_ViewBinding implements Unbinder {
  private TimeToShopActivity target;

  @UiThread
  public TimeToShopActivity_ViewBinding(TimeToShopActivity target) {
    // Searches the whole window decor view, so the ids may be anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeToShopActivity_ViewBinding(TimeToShopActivity target, View source) {
    this.target = target;

    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RecyclerView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeToShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitle = null;
    target.rvDate = null;
    target.rvTime = null;
  }
}
