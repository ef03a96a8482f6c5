/*
 * Binds the views of MaintainHistoryModifyActivity's layout into the activity's fields and sends
 * clicks on four of them to its onViewClicked method. The constructor looks up each view by
 * resource id inside a source view, checks its type and stores it on the target. For each
 * clickable view it also keeps its own reference, so the listener can be removed later. unbind
 * reverses all of this: it drops the target, nulls every field it set on the activity and removes
 * the four click listeners. The layout must be inflated before binding, and unbind may run only
 * once.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;

public class MaintainHistoryModifyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value means the bindings
   * were already released.
   */
  private MaintainHistoryModifyActivity target;

  /**
   * These four views are kept apart from the activity's fields so unbind can still reach them to
   * detach listeners after it has nulled those fields.
   */
  private View reservationCommitView;
  private View reservationTypeView;
  private View reservationProviderView;
  private View timeToShopView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup throws.
   */
  @UiThread
  public MaintainHistoryModifyActivity_ViewBinding(MaintainHistoryModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws if the id is missing from source or the view has a
   * different type, and names the field in the message. A layout change that drops or retypes one
   * of these ids therefore fails here, at bind time, not later in the activity.
   */
  @UiThread
  public MaintainHistoryModifyActivity_ViewBinding(final MaintainHistoryModifyActivity target,
      View source) {
    this.target = target;

    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    target.tvReservationPromt = Utils.findRequiredViewAsType(source, R.id.tv_reservation_promt, "field 'tvReservationPromt'", TextView.class);
    View view;
    // The view is looked up once and used both as the field value and as the click source; the
    // description names both the field and the method so a lookup failure explains which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.reservation_commit, "field 'reservationCommit' and method 'onViewClicked'");
    target.reservationCommit = Utils.castView(view, R.id.reservation_commit, "field 'reservationCommit'", Button.class);
    reservationCommitView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // fully handled, so a quick double tap is handled once; p0 is passed through so onViewClicked
    // can tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFragmentServeReservationVehicleinfo = Utils.findRequiredViewAsType(source, R.id.tv_fragment_serve_reservation_vehicleinfo, "field 'tvFragmentServeReservationVehicleinfo'", TextView.class);
    target.etFragmentServeReservationVehiclenumber = Utils.findRequiredViewAsType(source, R.id.et_fragment_serve_reservation_vehiclenumber, "field 'etFragmentServeReservationVehiclenumber'", EditText.class);
    target.llyFragmentServeReservationVehiclenumber = Utils.findRequiredViewAsType(source, R.id.lly_fragment_serve_reservation_vehiclenumber, "field 'llyFragmentServeReservationVehiclenumber'", LinearLayout.class);
    // Bound as EditText despite the tv prefix, so the view at this id must be an EditText or the
    // type check throws; the same holds for the user and phone fields below.
    target.tvFragmentServeReservationVehiclemile = Utils.findRequiredViewAsType(source, R.id.tv_fragment_serve_reservation_vehiclemile, "field 'tvFragmentServeReservationVehiclemile'", EditText.class);
    target.tvFragmentServeReservationVehiclemileKm = Utils.findRequiredViewAsType(source, R.id.tv_fragment_serve_reservation_vehiclemile_km, "field 'tvFragmentServeReservationVehiclemileKm'", TextView.class);
    target.tvReservationType = Utils.findRequiredViewAsType(source, R.id.tv_reservation_type, "field 'tvReservationType'", TextView.class);
    // Same pattern as the commit button: field, saved reference and click routed to onViewClicked
    // with this view as the argument.
    view = Utils.findRequiredView(source, R.id.ll_reservation_type, "field 'llReservationType' and method 'onViewClicked'");
    target.llReservationType = Utils.castView(view, R.id.ll_reservation_type, "field 'llReservationType'", LinearLayout.class);
    reservationTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFragmentServeReservationUser = Utils.findRequiredViewAsType(source, R.id.tv_fragment_serve_reservation_user, "field 'tvFragmentServeReservationUser'", EditText.class);
    target.llyFragmentServeReservationUser = Utils.findRequiredViewAsType(source, R.id.lly_fragment_serve_reservation_user, "field 'llyFragmentServeReservationUser'", LinearLayout.class);
    target.tvFragmentServeReservationPhone = Utils.findRequiredViewAsType(source, R.id.tv_fragment_serve_reservation_phone, "field 'tvFragmentServeReservationPhone'", EditText.class);
    target.llyFragmentServeReservationPhone = Utils.findRequiredViewAsType(source, R.id.lly_fragment_serve_reservation_phone, "field 'llyFragmentServeReservationPhone'", LinearLayout.class);
    target.tvBestDealerPrompt = Utils.findRequiredViewAsType(source, R.id.tv_best_dealer_prompt, "field 'tvBestDealerPrompt'", TextView.class);
    target.tvFragmentServeReservationServiceprovider = Utils.findRequiredViewAsType(source, R.id.tv_fragment_serve_reservation_serviceprovider, "field 'tvFragmentServeReservationServiceprovider'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reservation_provider, "field 'llReservationProvider' and method 'onViewClicked'");
    target.llReservationProvider = Utils.castView(view, R.id.ll_reservation_provider, "field 'llReservationProvider'", LinearLayout.class);
    reservationProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llyFragmentServeReservationServiceprovider = Utils.findRequiredViewAsType(source, R.id.lly_fragment_serve_reservation_serviceprovider, "field 'llyFragmentServeReservationServiceprovider'", LinearLayout.class);
    target.tvArrivalMode = Utils.findRequiredViewAsType(source, R.id.tv_arrival_mode, "field 'tvArrivalMode'", TextView.class);
    target.llArrivalMode = Utils.findRequiredViewAsType(source, R.id.ll_arrival_mode, "field 'llArrivalMode'", LinearLayout.class);
    target.tvFragmentServeReservationTimetoshop = Utils.findRequiredViewAsType(source, R.id.tv_fragment_serve_reservation_timetoshop, "field 'tvFragmentServeReservationTimetoshop'", TextView.class);
    target.ivFragmentServeReservationTimetoshop = Utils.findRequiredViewAsType(source, R.id.iv_fragment_serve_reservation_timetoshop, "field 'ivFragmentServeReservationTimetoshop'", ImageView.class);
    // Only this container gets a click listener; the text and icon views bound just above are
    // stored as plain fields.
    view = Utils.findRequiredView(source, R.id.lly_fragment_serve_reservation_timetoshop, "field 'llyFragmentServeReservationTimetoshop' and method 'onViewClicked'");
    target.llyFragmentServeReservationTimetoshop = Utils.castView(view, R.id.lly_fragment_serve_reservation_timetoshop, "field 'llyFragmentServeReservationTimetoshop'", LinearLayout.class);
    timeToShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFragmentServeReservationServicecontent = Utils.findRequiredViewAsType(source, R.id.tv_fragment_serve_reservation_servicecontent, "field 'tvFragmentServeReservationServicecontent'", TextView.class);
    target.llyFragmentServeReservationServicecontent = Utils.findRequiredViewAsType(source, R.id.lly_fragment_serve_reservation_servicecontent, "field 'llyFragmentServeReservationServicecontent'", LinearLayout.class);
    target.reservationCommitInfoRll = Utils.findRequiredViewAsType(source, R.id.reservation_commit_info_rll, "field 'reservationCommitInfoRll'", RelativeLayout.class);
    // Bound only as a field; unlike reservationCommit, no click listener is attached to this
    // button here.
    target.btnReservationOrderHistoryAgainCommit = Utils.findRequiredViewAsType(source, R.id.btn_reservation_orderHistory_again_commit, "field 'btnReservationOrderHistoryAgainCommit'", Button.class);
    target.rlvReservationOrderHistory = Utils.findRequiredViewAsType(source, R.id.rlv_reservation_orderHistory, "field 'rlvReservationOrderHistory'", RecyclerView.class);
    target.rllReservationOrderHistory = Utils.findRequiredViewAsType(source, R.id.rll_reservation_orderHistory, "field 'rllReservationOrderHistory'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null; a
    // second call throws instead of silently doing nothing.
    MaintainHistoryModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the view tree once unbound.
    target.customTitle = null;
    target.tvReservationPromt = null;
    target.reservationCommit = null;
    target.tvFragmentServeReservationVehicleinfo = null;
    target.etFragmentServeReservationVehiclenumber = null;
    target.llyFragmentServeReservationVehiclenumber = null;
    target.tvFragmentServeReservationVehiclemile = null;
    target.tvFragmentServeReservationVehiclemileKm = null;
    target.tvReservationType = null;
    target.llReservationType = null;
    target.tvFragmentServeReservationUser = null;
    target.llyFragmentServeReservationUser = null;
    target.tvFragmentServeReservationPhone = null;
    target.llyFragmentServeReservationPhone = null;
    target.tvBestDealerPrompt = null;
    target.tvFragmentServeReservationServiceprovider = null;
    target.llReservationProvider = null;
    target.llyFragmentServeReservationServiceprovider = null;
    target.tvArrivalMode = null;
    target.llArrivalMode = null;
    target.tvFragmentServeReservationTimetoshop = null;
    target.ivFragmentServeReservationTimetoshop = null;
    target.llyFragmentServeReservationTimetoshop = null;
    target.tvFragmentServeReservationServicecontent = null;
    target.llyFragmentServeReservationServicecontent = null;
    target.reservationCommitInfoRll = null;
    target.btnReservationOrderHistoryAgainCommit = null;
    target.rlvReservationOrderHistory = null;
    target.rllReservationOrderHistory = null;

    // Uses the saved view references because the activity's fields are already null; each is
    // non-null here since the constructor would have thrown before finishing otherwise.
    reservationCommitView.setOnClickListener(null);
    reservationCommitView = null;
    reservationTypeView.setOnClickListener(null);
    reservationTypeView = null;
    reservationProviderView.setOnClickListener(null);
    reservationProviderView = null;
    timeToShopView.setOnClickListener(null);
    timeToShopView = null;
  }
}
