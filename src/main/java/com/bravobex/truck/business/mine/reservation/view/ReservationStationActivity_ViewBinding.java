/*
 * Binds the reservation-station screen's views into ReservationStationActivity's fields and sends
 * clicks on four views to its onClick handler. The constructor finds each required view under the
 * given root and casts it to the field's type. For each clickable view it installs a debouncing
 * listener that passes the tapped view on, so onClick can tell the views apart by id. The
 * clickable views are also kept in private fields so unbind can remove their listeners. unbind may
 * run only once, and afterwards the activity's bound fields are null.
 */
package com.bravobex.truck.business.mine.reservation.view;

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

import com.amap.api.maps.MapView;
import com.bravobex.truck.R;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentListView;

/**
 * 预约站点页
 */

public class ReservationStationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ReservationStationActivity target;

  /**
   * The back button, kept only so unbind can clear its click listener.
   */
  private View view1758;

  private View view2105;

  private View view2041;

  private View view1749;

  /**
   * Uses the window's decor view as the search root, so every id must be present somewhere in the
   * activity's inflated layout.
   */
  @UiThread
  public ReservationStationActivity_ViewBinding(ReservationStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationStationActivity_ViewBinding(final ReservationStationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field if the id is missing or the view is not
    // a TextView, so a layout change that drops an id fails at bind time rather than later.
    target.tvTitleReservationServiceproviderTitle = Utils.findRequiredViewAsType(source, R.id.rll_title_name, "field 'tvTitleReservationServiceproviderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_title_reservation_serviceprovider_back, "field 'ibTitleReservationServiceproviderBack' and method 'onClick'");
    target.ibTitleReservationServiceproviderBack = Utils.castView(view, R.id.ib_title_reservation_serviceprovider_back, "field 'ibTitleReservationServiceproviderBack'", ImageButton.class);
    view1758 = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely, so a fast double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_reservation_serviceprovider_right, "field 'tvTitleReservationServiceproviderRight' and method 'onClick'");
    target.tvTitleReservationServiceproviderRight = Utils.castView(view, R.id.tv_title_reservation_serviceprovider_right, "field 'tvTitleReservationServiceproviderRight'", TextView.class);
    view2105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_reservation_serviceprovider, "field 'mMapView'", MapView.class);
    target.lvReservationServiceprovider = Utils.findRequiredViewAsType(source, R.id.lv_reservation_serviceprovider, "field 'lvReservationServiceprovider'", ContentListView.class);
    target.layoutSubmission = Utils.findRequiredViewAsType(source, R.id.layout_submission, "field 'layoutSubmission'", LinearLayout.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'mScrollLayout'", ScrollLayout.class);
    view = Utils.findRequiredView(source, R.id.rll_bottom, "field 'rllBottom' and method 'onClick'");
    target.rllBottom = Utils.castView(view, R.id.rll_bottom, "field 'rllBottom'", RelativeLayout.class);
    view2041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is bound only for its click. The activity has no field for it, so it is
    // looked up as a plain View with no cast.
    view = Utils.findRequiredView(source, R.id.btn_submission, "method 'onClick'");
    view1749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationStationActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleReservationServiceproviderTitle = null;
    target.ibTitleReservationServiceproviderBack = null;
    target.tvTitleReservationServiceproviderRight = null;
    target.mMapView = null;
    target.lvReservationServiceprovider = null;
    target.layoutSubmission = null;
    target.mScrollLayout = null;
    target.rllBottom = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    view1758.setOnClickListener(null);
    view1758 = null;
    view2105.setOnClickListener(null);
    view2105 = null;
    view2041.setOnClickListener(null);
    view2041 = null;
    view1749.setOnClickListener(null);
    view1749 = null;
  }
}
