/*
 * Binds the views of a car management screen, found under a root view, into fields of the target
 * activity. Clicks on fifteen of them go to the activity's single onViewClicked handler. Display
 * views are looked up and typed in one step. Each clickable view is looked up, typed, kept in its
 * own field here and given a debouncing listener. The constructor does all binding up front.
 * unbind, callable only once, nulls every activity field it set and then detaches the fifteen
 * listeners.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class MyCarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to reject a repeated call.
   */
  private MyCarActivity target;

  /**
   * This and the fourteen fields after it each hold one view that received a click listener, so
   * unbind can detach it without going through the activity, whose fields it has already cleared.
   */
  private View view7f0904b3;

  private View view7f090367;

  private View view7f0903bf;

  private View view7f090378;

  private View view7f09018a;

  private View view7f0903bd;

  private View view7f0904a5;

  private View view7f0903b4;

  private View view7f090382;

  private View view7f090386;

  private View view7f090372;

  private View view7f090371;

  private View view7f09058e;

  private View view7f0905c7;

  private View view7f09036f;

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // Uses the window's decor view as search root, which only works once the activity's layout is
    // in place; any missing id makes the first failing lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, so any element type in the layout is accepted for this
    // id.
    target.paddingView = Utils.findRequiredView(source, R.id.paddingView, "field 'paddingView'");
    // Clickable views take three steps: find the view, cast it to the field's type, and keep the
    // same instance below so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.tv_car_ID, "field 'tvCarID' and method 'onViewClicked'");
    target.tvCarID = Utils.castView(view, R.id.tv_car_ID, "field 'tvCarID'", TextView.class);
    view7f0904b3 = view;
    // Each listener passes the clicked view itself, so onViewClicked must tell the fifteen sources
    // apart by that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are found and cast in one call; they get no listener and need no entry
    // among the fields unbind detaches.
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvMineCarVin = Utils.findRequiredViewAsType(source, R.id.tv_mine_car_vin, "field 'tvMineCarVin'", TextView.class);
    target.tvEngineNo = Utils.findRequiredViewAsType(source, R.id.tv_engineNo, "field 'tvEngineNo'", TextView.class);
    target.rllMineEngineNo = Utils.findRequiredViewAsType(source, R.id.rll_mine_engineNo, "field 'rllMineEngineNo'", LinearLayout.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tv_Insurance, "field 'tvInsurance'", TextView.class);
    target.ivInsurance = Utils.findRequiredViewAsType(source, R.id.iv_Insurance, "field 'ivInsurance'", ImageView.class);
    // castView throws if the element for this id is not a LinearLayout, so changing the layout's
    // element type means changing the field type here as well.
    view = Utils.findRequiredView(source, R.id.rll_Insurance, "field 'rllInsurance' and method 'onViewClicked'");
    target.rllInsurance = Utils.castView(view, R.id.rll_Insurance, "field 'rllInsurance'", LinearLayout.class);
    view7f090367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvYearInsurance = Utils.findRequiredViewAsType(source, R.id.tv_year_Insurance, "field 'tvYearInsurance'", TextView.class);
    // Same pattern as the insurance row: the row is clickable while its text view tvYearInsurance,
    // bound just above, is not.
    view = Utils.findRequiredView(source, R.id.rll_year_Insurance, "field 'rllYearInsurance' and method 'onViewClicked'");
    target.rllYearInsurance = Utils.castView(view, R.id.rll_year_Insurance, "field 'rllYearInsurance'", LinearLayout.class);
    view7f0903bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_car_ID, "field 'rllCarID' and method 'onViewClicked'");
    target.rllCarID = Utils.castView(view, R.id.rll_car_ID, "field 'rllCarID'", LinearLayout.class);
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The left image button goes to the same onViewClicked handler as the data rows; no separate
    // back handler is bound here.
    view = Utils.findRequiredView(source, R.id.ib_left, "field 'ibLeft' and method 'onViewClicked'");
    target.ibLeft = Utils.castView(view, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVehicleSelect = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_select, "field 'tvVehicleSelect'", TextView.class);
    target.ivSelectVheicleArrows = Utils.findRequiredViewAsType(source, R.id.iv_select_vheicle_arrows, "field 'ivSelectVheicleArrows'", ImageView.class);
    // This row is cast to RelativeLayout while the earlier rows are LinearLayout; each cast has to
    // match the element the layout declares for its id.
    view = Utils.findRequiredView(source, R.id.rll_vehicle_select, "field 'rllVehicleSelect' and method 'onViewClicked'");
    target.rllVehicleSelect = Utils.castView(view, R.id.rll_vehicle_select, "field 'rllVehicleSelect'", RelativeLayout.class);
    view7f0903bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvManufactureTime = Utils.findRequiredViewAsType(source, R.id.tv_manufacture_time, "field 'tvManufactureTime'", TextView.class);
    target.tvEngineType = Utils.findRequiredViewAsType(source, R.id.tv_engine_type, "field 'tvEngineType'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvBuy4S = Utils.findRequiredViewAsType(source, R.id.tv_buy_4S, "field 'tvBuy4S'", TextView.class);
    // Found as a LinearLayout but given no listener, so taps on this row reach no handler through
    // this binding.
    target.rllBuy4S = Utils.findRequiredViewAsType(source, R.id.rll_buy_4S, "field 'rllBuy4S'", LinearLayout.class);
    // Clickable text view; the debouncing listener drops taps that arrive before the previous
    // click has been handled.
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    view7f0904a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTService = Utils.findRequiredViewAsType(source, R.id.iv_t_service, "field 'ivTService'", ImageView.class);
    target.tvTService = Utils.findRequiredViewAsType(source, R.id.tv_t_service, "field 'tvTService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_t_service, "field 'rllTService' and method 'onViewClicked'");
    target.rllTService = Utils.castView(view, R.id.rll_t_service, "field 'rllTService'", RelativeLayout.class);
    view7f0903b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivEcallService = Utils.findRequiredViewAsType(source, R.id.iv_ecall_service, "field 'ivEcallService'", ImageView.class);
    target.tvEcallService = Utils.findRequiredViewAsType(source, R.id.tv_ecall_service, "field 'tvEcallService'", TextView.class);
    // The lookups do not depend on one another, but a throw stops binding at the first missing or
    // mistyped view, leaving the fields bound before it already set.
    view = Utils.findRequiredView(source, R.id.rll_ecall_service, "field 'rllEcallService' and method 'onViewClicked'");
    target.rllEcallService = Utils.castView(view, R.id.rll_ecall_service, "field 'rllEcallService'", RelativeLayout.class);
    view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Unlike the T service and ecall rows, this row has no image view bound, only the row itself
    // and tvEntertainmentService.
    view = Utils.findRequiredView(source, R.id.rll_entertainment_service, "field 'rllEntertainmentService' and method 'onViewClicked'");
    target.rllEntertainmentService = Utils.castView(view, R.id.rll_entertainment_service, "field 'rllEntertainmentService'", RelativeLayout.class);
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEntertainmentService = Utils.findRequiredViewAsType(source, R.id.tv_entertainment_service, "field 'tvEntertainmentService'", TextView.class);
    target.llTService = Utils.findRequiredViewAsType(source, R.id.ll_t_service, "field 'llTService'", LinearLayout.class);
    target.ivActivityInformationCarManagerBlekey = Utils.findRequiredViewAsType(source, R.id.iv_activity_information_car_manager_blekey, "field 'ivActivityInformationCarManagerBlekey'", ImageView.class);
    target.tvActivityInformationCarManagerBlekey = Utils.findRequiredViewAsType(source, R.id.tv_activity_information_car_manager_blekey, "field 'tvActivityInformationCarManagerBlekey'", TextView.class);
    // This row is found but, unlike the share and car record rows below, gets no click listener.
    target.rllActivityInformationCarManagerBlekey = Utils.findRequiredViewAsType(source, R.id.rll_activity_information_car_manager_blekey, "field 'rllActivityInformationCarManagerBlekey'", RelativeLayout.class);
    target.llActivityInformationCarManagerLine = Utils.findRequiredViewAsType(source, R.id.ll_activity_information_car_manager_line, "field 'llActivityInformationCarManagerLine'", LinearLayout.class);
    target.ivActivityInformationCarManagerShare = Utils.findRequiredViewAsType(source, R.id.iv_activity_information_car_manager_share, "field 'ivActivityInformationCarManagerShare'", ImageView.class);
    target.tvActivityInformationCarManagerShare = Utils.findRequiredViewAsType(source, R.id.tv_activity_information_car_manager_share, "field 'tvActivityInformationCarManagerShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_activity_information_car_manager_share, "field 'rllActivityInformationCarManagerShare' and method 'onViewClicked'");
    target.rllActivityInformationCarManagerShare = Utils.castView(view, R.id.rll_activity_information_car_manager_share, "field 'rllActivityInformationCarManagerShare'", RelativeLayout.class);
    view7f090372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivActivityInformationCarManagerCarrecord = Utils.findRequiredViewAsType(source, R.id.iv_activity_information_car_manager_carrecord, "field 'ivActivityInformationCarManagerCarrecord'", ImageView.class);
    // The car record row's image is bound but it has no text view here, unlike the share row
    // above.
    view = Utils.findRequiredView(source, R.id.rll_activity_information_car_manager_carrecord, "field 'rllActivityInformationCarManagerCarrecord' and method 'onViewClicked'");
    target.rllActivityInformationCarManagerCarrecord = Utils.castView(view, R.id.rll_activity_information_car_manager_carrecord, "field 'rllActivityInformationCarManagerCarrecord'", RelativeLayout.class);
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rllCarType = Utils.findRequiredViewAsType(source, R.id.rll_car_type, "field 'rllCarType'", LinearLayout.class);
    target.rllMineCarVin = Utils.findRequiredViewAsType(source, R.id.rll_mine_car_vin, "field 'rllMineCarVin'", LinearLayout.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    // tvSetCurr and tvUnbindCar are both clickable text views sharing the one handler, so the
    // activity decides from the clicked view which action runs.
    view = Utils.findRequiredView(source, R.id.tv_set_curr, "field 'tvSetCurr' and method 'onViewClicked'");
    target.tvSetCurr = Utils.castView(view, R.id.tv_set_curr, "field 'tvSetCurr'", TextView.class);
    view7f09058e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind_car, "field 'tvUnbindCar' and method 'onViewClicked'");
    target.tvUnbindCar = Utils.castView(view, R.id.tv_unbind_car, "field 'tvUnbindCar'", TextView.class);
    view7f0905c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rllBottom = Utils.findRequiredViewAsType(source, R.id.rll_bottom, "field 'rllBottom'", LinearLayout.class);
    // Last of the fifteen clickable views; its field view7f09036f is also the last one detached in
    // unbind.
    view = Utils.findRequiredView(source, R.id.rll_activity_information_car_clear_data, "field 'rllActivityInformationCarClearData' and method 'onViewClicked'");
    target.rllActivityInformationCarClearData = Utils.castView(view, R.id.rll_activity_information_car_clear_data, "field 'rllActivityInformationCarClearData'", RelativeLayout.class);
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarActivity target = this.target;
    // Reading this.target into a local and nulling the field first means a second call throws here
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity holds no view after unbind; clickable
    // views are cleared here too, while their listeners are removed below through this binding's
    // own copies.
    target.paddingView = null;
    target.tvCarID = null;
    target.tvCarType = null;
    target.tvMineCarVin = null;
    target.tvEngineNo = null;
    target.rllMineEngineNo = null;
    target.tvInsurance = null;
    target.ivInsurance = null;
    target.rllInsurance = null;
    target.tvYearInsurance = null;
    target.rllYearInsurance = null;
    target.tvCarColor = null;
    target.rllCarID = null;
    target.ibLeft = null;
    target.tvVehicleSelect = null;
    target.ivSelectVheicleArrows = null;
    target.rllVehicleSelect = null;
    target.tvManufactureTime = null;
    target.tvEngineType = null;
    target.tvBuyTime = null;
    target.tvBuy4S = null;
    target.rllBuy4S = null;
    target.tvAddCar = null;
    target.ivTService = null;
    target.tvTService = null;
    target.rllTService = null;
    target.ivEcallService = null;
    target.tvEcallService = null;
    target.rllEcallService = null;
    target.rllEntertainmentService = null;
    target.tvEntertainmentService = null;
    target.llTService = null;
    target.ivActivityInformationCarManagerBlekey = null;
    target.tvActivityInformationCarManagerBlekey = null;
    target.rllActivityInformationCarManagerBlekey = null;
    target.llActivityInformationCarManagerLine = null;
    target.ivActivityInformationCarManagerShare = null;
    target.tvActivityInformationCarManagerShare = null;
    target.rllActivityInformationCarManagerShare = null;
    target.ivActivityInformationCarManagerCarrecord = null;
    target.rllActivityInformationCarManagerCarrecord = null;
    target.rllCarType = null;
    target.rllMineCarVin = null;
    target.tvServerName = null;
    target.tvSetCurr = null;
    target.tvUnbindCar = null;
    target.rllBottom = null;
    target.rllActivityInformationCarClearData = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable after unbind.
    view7f0904b3.setOnClickListener(null);
    view7f0904b3 = null;
    view7f090367.setOnClickListener(null);
    view7f090367 = null;
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
    view7f0903bd.setOnClickListener(null);
    view7f0903bd = null;
    view7f0904a5.setOnClickListener(null);
    view7f0904a5 = null;
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f09058e.setOnClickListener(null);
    view7f09058e = null;
    view7f0905c7.setOnClickListener(null);
    view7f0905c7 = null;
    view7f09036f.setOnClickListener(null);
    // After this the binding holds no views or target; binding again needs a new instance, since
    // calling unbind on this one would throw.
    view7f09036f = null;
  }
}
