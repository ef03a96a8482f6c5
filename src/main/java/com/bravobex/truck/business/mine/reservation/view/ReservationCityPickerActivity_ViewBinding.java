/*
 * Binds ReservationCityPickerActivity's views from its layout into the activity's fields and wires
 * the clear icon to onViewClicked. The constructors search the given view tree, by default the
 * window's decor view, and fail if a required id is missing or has another type. unbind nulls
 * every bound field, removes the click listener and refuses a second call.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.business.service.CityPicker.view.SideIndexBar;
import com.bravobex.truck.widget.CustomTitleView;

public class ReservationCityPickerActivity_ViewBinding implements Unbinder {
  private ReservationCityPickerActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the clear icon.
   */
  private View view640;

  @UiThread
  public ReservationCityPickerActivity_ViewBinding(ReservationCityPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationCityPickerActivity_ViewBinding(final ReservationCityPickerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSearchBox = Utils.findRequiredViewAsType(source, R.id.cp_search_box, "field 'mSearchBox'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cp_city_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mOverlayTextView = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'mOverlayTextView'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'mIndexBar'", SideIndexBar.class);
    target.cpNoResultIcon = Utils.findRequiredViewAsType(source, R.id.cp_no_result_icon, "field 'cpNoResultIcon'", ImageView.class);
    target.cpNoResultText = Utils.findRequiredViewAsType(source, R.id.cp_no_result_text, "field 'cpNoResultText'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.cp_empty_view, "field 'mEmptyView'", LinearLayout.class);
    // The clear icon is looked up once and serves both as a bound field and as the click source.
    view = Utils.findRequiredView(source, R.id.cp_clear_all, "field 'cpClearAll' and method 'onViewClicked'");
    target.cpClearAll = Utils.castView(view, R.id.cp_clear_all, "field 'cpClearAll'", ImageView.class);
    view640 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationCityPickerActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBox = null;
    target.mRecyclerView = null;
    target.mOverlayTextView = null;
    target.mIndexBar = null;
    target.cpNoResultIcon = null;
    target.cpNoResultText = null;
    target.mEmptyView = null;
    target.cpClearAll = null;
    target.customTitle = null;

    // Removing the listener drops the reference to the activity that it holds through the final
    // target parameter.
    view640.setOnClickListener(null);
    view640 = null;
  }
}
