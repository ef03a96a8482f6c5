/*
 * Binds the dialog's cancel-reason RecyclerView field from its window's view tree and clears it
 * again on unbind. The one-argument constructor searches the dialog's decor view, and unbind nulls
 * the target first, so a second call throws IllegalStateException.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class ReservationCancelDialog_ViewBinding implements Unbinder {
  private ReservationCancelDialog target;

  @UiThread
  public ReservationCancelDialog_ViewBinding(ReservationCancelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationCancelDialog_ViewBinding(ReservationCancelDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks this id or the view found is not a
    // RecyclerView.
    target.rvCancelReason = Utils.findRequiredViewAsType(source, R.id.rv_cancel_reason, "field 'rvCancelReason'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationCancelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCancelReason = null;
  }
}
