/*
 * Binds CarReservationDriveDialog's RecyclerView and OK button by id when ButterKnife.bind runs
 * from onCreate. It routes OK taps through a debouncing listener to onClick. unbind clears the
 * fields and the listener and accepts only one call.
 */
package com.bravobex.truck.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class CarReservationDriveDialog_ViewBinding implements Unbinder {
  private CarReservationDriveDialog target;

  /**
   * Retained so that unbind can still remove the OK listener after the dialog's fields are
   * cleared.
   */
  private View tvOkView;

  @UiThread
  public CarReservationDriveDialog_ViewBinding(CarReservationDriveDialog target) {
    // Looks up views in the decor view, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarReservationDriveDialog_ViewBinding(final CarReservationDriveDialog target,
      View source) {
    this.target = target;

    View view;
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarReservationDriveDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.tvOk = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
