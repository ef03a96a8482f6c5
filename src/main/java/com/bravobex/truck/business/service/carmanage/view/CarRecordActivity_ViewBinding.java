/*
 * Binds a CarRecordActivity's view fields to the views found under a source view and sends clicks
 * on the back button and the record dropdown row to the activity's onClick. The constructor fills
 * every field at once and fails if any required id is missing, and unbind later nulls those fields
 * and detaches both listeners. Bind and unbind are a pair: after unbind the instance holds
 * nothing, and a second unbind throws.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;
import com.bravobex.truck.widget.pulltorefreshandloadview.XListView;

public class CarRecordActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; being null is also the marker that bindings are
   * already cleared.
   */
  private CarRecordActivity target;

  /**
   * Each clickable view is kept so unbind can remove the listener that captures the activity.
   */
  private View btnLeftView;
  private View dropdownlistRecordView;

  @UiThread
  public CarRecordActivity_ViewBinding(CarRecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarRecordActivity_ViewBinding(final CarRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string only feeds that
    // error message.
    view = Utils.findRequiredView(source, R.id.ib_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.ib_left, "field 'btnLeft'", ImageButton.class);
    btnLeftView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    target.llyCarRecordNodata = Utils.findRequiredViewAsType(source, R.id.lly_car_record_nodata, "field 'llyCarRecordNodata'", LinearLayout.class);
    target.xlvCarRecordData = Utils.findRequiredViewAsType(source, R.id.xlv_car_record_data, "field 'xlvCarRecordData'", XListView.class);
    target.dropdownlistShareViewStatusTv = Utils.findRequiredViewAsType(source, R.id.dropdownlist_share_view_status_tv, "field 'dropdownlistShareViewStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dropdownlist_record_view_rl, "field 'dropdownlistRecordViewRl' and method 'onClick'");
    target.dropdownlistRecordViewRl = Utils.castView(view, R.id.dropdownlist_record_view_rl, "field 'dropdownlistRecordViewRl'", RelativeLayout.class);
    dropdownlistRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarRecordActivity target = this.target;
    // A second unbind fails loudly here rather than hitting null fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.customTitle = null;
    target.llyCarRecordNodata = null;
    target.xlvCarRecordData = null;
    target.dropdownlistShareViewStatusTv = null;
    target.dropdownlistRecordViewRl = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    dropdownlistRecordView.setOnClickListener(null);
    dropdownlistRecordView = null;
  }
}
