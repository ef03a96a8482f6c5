/*
 * Binds the reservation activity's views into its fields by resource id. Clicks on back, car type,
 * send code, station and confirm are routed to its onViewClicked. Each clicked view is also kept
 * in its own field so unbind can remove its listener. unbind nulls every field and may run once
 * only.
 */
package com.bravobex.truck.business.mine.dirvetest.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class DriveTestReservationActivity_ViewBinding implements Unbinder {
  private DriveTestReservationActivity target;

  /**
   * These five fields are needed because unbind nulls the activity's own view fields before
   * detaching listeners.
   */
  private View ibBackView;

  private View tvCarTypeView;

  private View tvSendCodeTimeView;

  private View tvReservationStationView;

  private View tvOkView;

  @UiThread
  public DriveTestReservationActivity_ViewBinding(DriveTestReservationActivity target) {
    // Views are looked up in the window's decor view, so the content layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriveTestReservationActivity_ViewBinding(final DriveTestReservationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view has another type. The message names the field and method that need the view.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // Debouncing drops a click that follows another too closely, so a rapid double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rllTitleName = Utils.findRequiredViewAsType(source, R.id.rll_title_name, "field 'rllTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    tvCarTypeView = view;
    // setOnClickListener also makes the view clickable. The activity's setClickable(false) for a
    // preset car type works only because it runs after this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", EditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFamale = Utils.findRequiredViewAsType(source, R.id.rb_famale, "field 'rbFamale'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code_time, "field 'tvSendCodeTime' and method 'onViewClicked'");
    target.tvSendCodeTime = Utils.castView(view, R.id.tv_send_code_time, "field 'tvSendCodeTime'", TextView.class);
    tvSendCodeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Reservation_Station, "field 'tvReservationStation' and method 'onViewClicked'");
    target.tvReservationStation = Utils.castView(view, R.id.tv_Reservation_Station, "field 'tvReservationStation'", TextView.class);
    tvReservationStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound but not clicked. Its visibility is driven by the activity's phone checks.
    target.rllCode = Utils.findRequiredViewAsType(source, R.id.rll_code, "field 'rllCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveTestReservationActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rllTitleName = null;
    target.tvCarType = null;
    target.edUserName = null;
    target.rbMale = null;
    target.rbFamale = null;
    target.rgSex = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvSendCodeTime = null;
    target.tvReservationStation = null;
    target.tvOk = null;
    target.rllCode = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvSendCodeTimeView.setOnClickListener(null);
    tvSendCodeTimeView = null;
    tvReservationStationView.setOnClickListener(null);
    tvReservationStationView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
