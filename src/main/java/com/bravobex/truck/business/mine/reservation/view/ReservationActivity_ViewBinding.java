/*
 * Binds each of ReservationActivity's view fields to the view with the matching id inside source,
 * and routes clicks on four views to target.onViewClicked. Every lookup is required, so an id
 * missing from the layout throws with the named field or method in the message. Clicks pass
 * through DebouncingOnClickListener, which drops rapid repeat clicks. unbind reverses everything
 * and may be called only once.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;
import com.bravobex.truck.widget.LastInputEditText;

public class ReservationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private ReservationActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View btnCommitView;
  private View llSelectProviderView;
  private View llSelectTimetoshopView;
  private View llReservationTypeView;

  @UiThread
  public ReservationActivity_ViewBinding(ReservationActivity target) {
    // Uses the activity's decor view as the root. It must therefore run after the content view is
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationActivity_ViewBinding(final ReservationActivity target, View source) {
    this.target = target;

    View view;
    target.tvFragmentServeReservationTimetoshop = Utils.findRequiredViewAsType(source, R.id.tv_fragment_serve_reservation_timetoshop, "field 'tvFragmentServeReservationTimetoshop'", TextView.class);
    target.ivFragmentServeReservationTimetoshop = Utils.findRequiredViewAsType(source, R.id.iv_fragment_serve_reservation_timetoshop, "field 'ivFragmentServeReservationTimetoshop'", ImageView.class);
    // The commit button is both a field and a click target. It is looked up once and then cast
    // with a type check.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // Debouncing means a double tap on commit produces one onViewClicked call, not two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReservationType = Utils.findRequiredViewAsType(source, R.id.tv_reservation_type, "field 'tvReservationType'", TextView.class);
    target.etFragmentServeReservationVehiclemile = Utils.findRequiredViewAsType(source, R.id.et_fragment_serve_reservation_vehiclemile, "field 'etFragmentServeReservationVehiclemile'", LastInputEditText.class);
    target.etFragmentServeReservationVehiclenumber = Utils.findRequiredViewAsType(source, R.id.et_fragment_serve_reservation_vehiclenumber, "field 'etFragmentServeReservationVehiclenumber'", LastInputEditText.class);
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    target.tvFragmentServeReservationVehicleinfo = Utils.findRequiredViewAsType(source, R.id.tv_fragment_serve_reservation_vehicleinfo, "field 'tvFragmentServeReservationVehicleinfo'", TextView.class);
    target.tvFragmentServeReservationUser = Utils.findRequiredViewAsType(source, R.id.tv_fragment_serve_reservation_user, "field 'tvFragmentServeReservationUser'", EditText.class);
    target.tvFragmentServeReservationPhone = Utils.findRequiredViewAsType(source, R.id.tv_fragment_serve_reservation_phone, "field 'tvFragmentServeReservationPhone'", EditText.class);
    target.tvBestDealerPrompt = Utils.findRequiredViewAsType(source, R.id.tv_best_dealer_prompt, "field 'tvBestDealerPrompt'", TextView.class);
    target.tvFragmentServeReservationServiceprovider = Utils.findRequiredViewAsType(source, R.id.tv_fragment_serve_reservation_serviceprovider, "field 'tvFragmentServeReservationServiceprovider'", TextView.class);
    target.tvArrivalMode = Utils.findRequiredViewAsType(source, R.id.tv_arrival_mode, "field 'tvArrivalMode'", TextView.class);
    target.tvFragmentServeReservationServicecontent = Utils.findRequiredViewAsType(source, R.id.tv_fragment_serve_reservation_servicecontent, "field 'tvFragmentServeReservationServicecontent'", TextView.class);
    // These rows are only click targets, so no field is assigned for them.
    view = Utils.findRequiredView(source, R.id.ll_select_provider, "method 'onViewClicked'");
    llSelectProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_timetoshop, "method 'onViewClicked'");
    llSelectTimetoshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reservation_type, "method 'onViewClicked'");
    llReservationTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationActivity target = this.target;
    // A second unbind call fails loudly here rather than dereferencing the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvFragmentServeReservationTimetoshop = null;
    target.ivFragmentServeReservationTimetoshop = null;
    target.btnCommit = null;
    target.tvReservationType = null;
    target.etFragmentServeReservationVehiclemile = null;
    target.etFragmentServeReservationVehiclenumber = null;
    target.customTitle = null;
    target.tvFragmentServeReservationVehicleinfo = null;
    target.tvFragmentServeReservationUser = null;
    target.tvFragmentServeReservationPhone = null;
    target.tvBestDealerPrompt = null;
    target.tvFragmentServeReservationServiceprovider = null;
    target.tvArrivalMode = null;
    target.tvFragmentServeReservationServicecontent = null;

    // Removing the listeners releases the anonymous listeners, which hold the target activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llSelectProviderView.setOnClickListener(null);
    llSelectProviderView = null;
    llSelectTimetoshopView.setOnClickListener(null);
    llSelectTimetoshopView = null;
    llReservationTypeView.setOnClickListener(null);
    llReservationTypeView = null;
  }
}
