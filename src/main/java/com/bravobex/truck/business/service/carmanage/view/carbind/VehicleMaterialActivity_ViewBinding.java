/*
 * Connects a VehicleMaterialActivity to the views in its layout and later releases them. The
 * two-argument constructor finds each view by resource id under the given root, casts it to the
 * field's type and stores it on the activity. The three image views, the next button and the next
 * text also get a debouncing click listener that forwards to the activity's onViewClicked. Those
 * five clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after it has cleared the activity's fields. unbind may run only once per binding.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import android.view.View;
import android.widget.Button;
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

public class VehicleMaterialActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private VehicleMaterialActivity target;

  /**
   * This and the next four fields hold the clickable views apart from the activity's fields, so
   * their listeners can still be removed once those fields are nulled.
   */
  private View viewImgDrivingLicence;

  private View viewImgId;

  private View viewImgInvoice;

  private View viewBtnNext;

  private View viewTvNext;

  @UiThread
  public VehicleMaterialActivity_ViewBinding(VehicleMaterialActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. The
    // content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleMaterialActivity_ViewBinding(final VehicleMaterialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root. The quoted text only names the
    // use in that error.
    target.paddingView = Utils.findRequiredView(source, R.id.paddingView, "field 'paddingView'");
    target.rllTitleMap = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'rllTitleMap'", CustomTitleView.class);
    // One view object is both cast into the field and given a listener. The description names both
    // uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.img_driving_licence, "field 'imgDrivingLicence' and method 'onViewClicked'");
    target.imgDrivingLicence = Utils.castView(view, R.id.img_driving_licence, "field 'imgDrivingLicence'", ImageView.class);
    viewImgDrivingLicence = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five clickable views call the same onViewClicked, which must tell them apart by the
        // clicked view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id, "field 'imgId' and method 'onViewClicked'");
    target.imgId = Utils.castView(view, R.id.img_id, "field 'imgId'", ImageView.class);
    viewImgId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutId = Utils.findRequiredViewAsType(source, R.id.layout_id, "field 'layoutId'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_invoice, "field 'imgInvoice' and method 'onViewClicked'");
    target.imgInvoice = Utils.castView(view, R.id.img_invoice, "field 'imgInvoice'", ImageView.class);
    viewImgInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutInvoice = Utils.findRequiredViewAsType(source, R.id.layout_invoice, "field 'layoutInvoice'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutDrivingLicence = Utils.findRequiredViewAsType(source, R.id.layout_driving_licence, "field 'layoutDrivingLicence'", LinearLayout.class);
    target.layoutUserId = Utils.findRequiredViewAsType(source, R.id.layout_user_id, "field 'layoutUserId'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleMaterialActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so this binding no longer holds the activity even while the rest of the
    // cleanup runs.
    this.target = null;

    target.paddingView = null;
    target.rllTitleMap = null;
    target.imgDrivingLicence = null;
    target.imgId = null;
    target.layoutId = null;
    target.imgInvoice = null;
    target.layoutInvoice = null;
    target.layoutContent = null;
    target.btnNext = null;
    target.tvNext = null;
    target.layoutDrivingLicence = null;
    target.layoutUserId = null;

    // Listeners are detached through the saved references because the activity's fields were
    // already set to null above.
    viewImgDrivingLicence.setOnClickListener(null);
    viewImgDrivingLicence = null;
    viewImgId.setOnClickListener(null);
    viewImgId = null;
    viewImgInvoice.setOnClickListener(null);
    viewImgInvoice = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
