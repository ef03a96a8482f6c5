/*
 * Links the activity's view fields to views inside a root view and sends taps on the back button,
 * city label, bottom bar and submit button to the activity's onClick; unbind reverses both steps.
 * The one-argument constructor uses the window's decor view as the root, and the two-argument one
 * accepts any root. Each lookup is required, so a layout missing one of these ids, or holding a
 * view of another type, makes construction throw instead of leaving a null field.
 */
package com.bravobex.truck.business.mine.dirvetest.view;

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

public class ReservationStationDriveTestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected and rejected.
   */
  private ReservationStationDriveTestActivity target;

  /**
   * This view and the three after it are kept only so unbind can remove their click listeners.
   */
  private View backView;

  private View rightView;

  private View bottomView;

  /**
   * The submit button has no field on the activity, so this is the only reference to it.
   */
  private View submissionView;

  @UiThread
  public ReservationStationDriveTestActivity_ViewBinding(
      ReservationStationDriveTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationStationDriveTestActivity_ViewBinding(
      final ReservationStationDriveTestActivity target, View source) {
    this.target = target;

    View view;
    // The checked cast means the view at rll_title_name must be a TextView.
    target.tvTitleReservationServiceproviderTitle = Utils.findRequiredViewAsType(source, R.id.rll_title_name, "field 'tvTitleReservationServiceproviderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_title_reservation_serviceprovider_back, "field 'ibTitleReservationServiceproviderBack' and method 'onClick'");
    target.ibTitleReservationServiceproviderBack = Utils.castView(view, R.id.ib_title_reservation_serviceprovider_back, "field 'ibTitleReservationServiceproviderBack'", ImageButton.class);
    backView = view;
    // A debouncing listener ignores clicks that follow one another too closely, so one tap cannot
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_reservation_serviceprovider_right, "field 'tvTitleReservationServiceproviderRight' and method 'onClick'");
    target.tvTitleReservationServiceproviderRight = Utils.castView(view, R.id.tv_title_reservation_serviceprovider_right, "field 'tvTitleReservationServiceproviderRight'", TextView.class);
    rightView = view;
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
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click. The activity's onClick tells it apart by its id.
    view = Utils.findRequiredView(source, R.id.btn_submission, "method 'onClick'");
    submissionView = view;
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
    // target is cleared before anything else, so a repeated call fails at once with
    // IllegalStateException.
    ReservationStationDriveTestActivity target = this.target;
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

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    submissionView.setOnClickListener(null);
    submissionView = null;
  }
}
