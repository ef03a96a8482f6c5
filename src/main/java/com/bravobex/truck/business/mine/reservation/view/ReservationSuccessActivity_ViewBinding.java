/*
 * Binds the success screen's views into ReservationSuccessActivity's fields and sends taps on the
 * tv_btn view to its onViewClicked method through a debouncing listener. Each lookup fails with
 * IllegalStateException naming the field when an id is missing or the view has the wrong type.
 * unbind nulls the activity's fields and removes the one listener, and it may run only once.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;

/**
 * 预约成功
 */

public class ReservationSuccessActivity_ViewBinding implements Unbinder {
  private ReservationSuccessActivity target;

  /**
   * The button view, kept so unbind can remove its click listener.
   */
  private View view2055;

  @UiThread
  public ReservationSuccessActivity_ViewBinding(ReservationSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationSuccessActivity_ViewBinding(final ReservationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast because the field is declared as View.
    target.paddingView = Utils.findRequiredView(source, R.id.paddingView, "field 'paddingView'");
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.layoutCustormTitle = Utils.findRequiredViewAsType(source, R.id.layout_custorm_title, "field 'layoutCustormTitle'", LinearLayout.class);
    target.tmg1 = Utils.findRequiredViewAsType(source, R.id.tmg_1, "field 'tmg1'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    view2055 = view;
    // The listener ignores the tapped view and calls onViewClicked with no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationSuccessActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paddingView = null;
    target.customTitle = null;
    target.titleLine = null;
    target.layoutCustormTitle = null;
    target.tmg1 = null;
    target.tvMessage = null;
    target.tvBtn = null;

    view2055.setOnClickListener(null);
    view2055 = null;
  }
}
