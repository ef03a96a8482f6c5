/*
 * Binds the views of a HorizontalPhotoActivity to the activity's fields and sends clicks on the
 * take, cancel, retake and use controls to the activity's onViewClicked. The constructor looks up
 * each view by id under the given root and casts it. For the four clickable views it also keeps
 * its own reference and attaches a DebouncingOnClickListener. unbind reverses all of this: it
 * nulls the activity's fields, detaches the four listeners and drops its own references, and it
 * may run only once per binding.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.HorizontalRectView;

public class HorizontalPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null means the bindings were already
   * released.
   */
  private HorizontalPhotoActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners independently of
   * the activity's fields, which it nulls first.
   */
  private View viewTake;

  private View viewCancel;

  private View viewRetake;

  private View viewUse;

  @UiThread
  public HorizontalPhotoActivity_ViewBinding(HorizontalPhotoActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HorizontalPhotoActivity_ViewBinding(final HorizontalPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.svHorizontalPhoto = Utils.findRequiredViewAsType(source, R.id.sv_horizontal_photo, "field 'svHorizontalPhoto'", SurfaceView.class);
    target.rectHorizontalPhoto = Utils.findRequiredViewAsType(source, R.id.rect_horizontal_photo, "field 'rectHorizontalPhoto'", HorizontalRectView.class);
    target.tvHorizontalPhotoHint = Utils.findRequiredViewAsType(source, R.id.tv_horizontal_photo_hint, "field 'tvHorizontalPhotoHint'", TextView.class);
    // Each clickable view is fetched once as a plain View, so the same object is cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_horizontal_photo_take, "field 'ivHorizontalPhotoTake' and method 'onViewClicked'");
    target.ivHorizontalPhotoTake = Utils.castView(view, R.id.iv_horizontal_photo_take, "field 'ivHorizontalPhotoTake'", ImageView.class);
    viewTake = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks that arrive in quick
    // succession. All four controls call the same onViewClicked, which tells them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_horizontal_photo_cancel, "field 'tvHorizontalPhotoCancel' and method 'onViewClicked'");
    target.tvHorizontalPhotoCancel = Utils.castView(view, R.id.tv_horizontal_photo_cancel, "field 'tvHorizontalPhotoCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_horizontal_photo_retake, "field 'tvHorizontalPhotoRetake' and method 'onViewClicked'");
    target.tvHorizontalPhotoRetake = Utils.castView(view, R.id.tv_horizontal_photo_retake, "field 'tvHorizontalPhotoRetake'", TextView.class);
    viewRetake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_horizontal_photo_use, "field 'tvHorizontalPhotoUse' and method 'onViewClicked'");
    target.tvHorizontalPhotoUse = Utils.castView(view, R.id.tv_horizontal_photo_use, "field 'tvHorizontalPhotoUse'", TextView.class);
    viewUse = view;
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
    HorizontalPhotoActivity target = this.target;
    // A second unbind call fails here, before it would touch references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svHorizontalPhoto = null;
    target.rectHorizontalPhoto = null;
    target.tvHorizontalPhotoHint = null;
    target.ivHorizontalPhotoTake = null;
    target.tvHorizontalPhotoCancel = null;
    target.tvHorizontalPhotoRetake = null;
    target.tvHorizontalPhotoUse = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    viewTake.setOnClickListener(null);
    viewTake = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewRetake.setOnClickListener(null);
    viewRetake = null;
    viewUse.setOnClickListener(null);
    viewUse = null;
  }
}
