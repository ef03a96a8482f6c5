/*
 * Binds the view fields of ReservationModifySuccessActivity to views found by id under a root
 * view, and sends clicks on tv_btn to the activity's onViewClicked. The one-argument constructor
 * uses the window's decor view as that root, so the activity's layout must already be set. Each
 * required lookup fails with a message naming the field if the id is missing or the view has the
 * wrong type. unbind reverses the work and may run only once.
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

public class ReservationModifySuccessActivity_ViewBinding implements Unbinder {
  private ReservationModifySuccessActivity target;

  /**
   * Kept separately because unbind clears target.tvBtn, yet still needs this view to detach its
   * click listener.
   */
  private View tvBtnView;

  @UiThread
  public ReservationModifySuccessActivity_ViewBinding(ReservationModifySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationModifySuccessActivity_ViewBinding(final ReservationModifySuccessActivity target,
                                                      View source) {
    this.target = target;

    View view;
    target.paddingView = Utils.findRequiredView(source, R.id.paddingView, "field 'paddingView'");
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.layoutCustormTitle = Utils.findRequiredViewAsType(source, R.id.layout_custorm_title, "field 'layoutCustormTitle'", LinearLayout.class);
    target.tmg1 = Utils.findRequiredViewAsType(source, R.id.tmg_1, "field 'tmg1'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // A debouncing listener drops clicks that come in quick succession, so a double tap does not
    // call onViewClicked twice.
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
    ReservationModifySuccessActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of failing on
    // the null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer holds the activity after
    // this point.
    this.target = null;

    target.paddingView = null;
    target.customTitle = null;
    target.titleLine = null;
    target.layoutCustormTitle = null;
    target.tmg1 = null;
    target.tvMessage = null;
    target.tvBtn = null;

    // The anonymous listener holds a reference to the activity, so it is removed to let the
    // activity be collected.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
