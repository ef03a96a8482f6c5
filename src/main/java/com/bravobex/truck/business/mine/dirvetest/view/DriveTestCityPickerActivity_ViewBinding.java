/*
 * Binds the city picker activity's views by resource id into its fields and wires clicks on the
 * clear-all icon to the activity's onViewClicked. unbind undoes all of this. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root it is
 * given. unbind may run once only, and after it the activity's view fields are null.
 */
package com.bravobex.truck.business.mine.dirvetest.view;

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

public class DriveTestCityPickerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as cleared, which is how a second unbind
   * call is caught.
   */
  private DriveTestCityPickerActivity target;

  /**
   * Kept in its own field so unbind can still detach the click listener after it has nulled the
   * activity's cpClearAll field.
   */
  private View cpClearAllView;

  @UiThread
  public DriveTestCityPickerActivity_ViewBinding(DriveTestCityPickerActivity target) {
    // Lookups run against the decor view at once, so the content layout must already be set when
    // this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriveTestCityPickerActivity_ViewBinding(final DriveTestCityPickerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view has another type. A
    // layout missing any of these ids therefore fails here rather than later.
    target.mSearchBox = Utils.findRequiredViewAsType(source, R.id.cp_search_box, "field 'mSearchBox'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cp_city_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mOverlayTextView = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'mOverlayTextView'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'mIndexBar'", SideIndexBar.class);
    target.cpNoResultIcon = Utils.findRequiredViewAsType(source, R.id.cp_no_result_icon, "field 'cpNoResultIcon'", ImageView.class);
    target.cpNoResultText = Utils.findRequiredViewAsType(source, R.id.cp_no_result_text, "field 'cpNoResultText'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.cp_empty_view, "field 'mEmptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cp_clear_all, "field 'cpClearAll' and method 'onViewClicked'");
    target.cpClearAll = Utils.castView(view, R.id.cp_clear_all, "field 'cpClearAll'", ImageView.class);
    cpClearAllView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customTitleView = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitleView'", CustomTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveTestCityPickerActivity target = this.target;
    // A second call fails loudly instead of clearing again.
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
    target.customTitleView = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    cpClearAllView.setOnClickListener(null);
    cpClearAllView = null;
  }
}
