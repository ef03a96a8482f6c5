/*
 * Butter Knife binding for IdCardIdentificationActivity. The constructor looks up every annotated
 * view in the given root, stores each one in the activity's fields and attaches listeners that
 * forward five views' clicks to the activity's onClick. unbind reverses this once, clearing those
 * fields and the listeners.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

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

public class IdCardIdentificationActivity_ViewBinding implements Unbinder {
  private IdCardIdentificationActivity target;

  /**
   * These keep the clickable views so unbind can detach their listeners; viewBack has no matching
   * activity field.
   */
  private View viewTakePhoto;

  private View viewTakePhotoBottom;

  private View viewNext;

  private View viewGoUp;

  private View viewBack;

  @UiThread
  public IdCardIdentificationActivity_ViewBinding(IdCardIdentificationActivity target) {
    // Uses the window's decor view as the lookup root, so binding must happen after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardIdentificationActivity_ViewBinding(final IdCardIdentificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgVin = Utils.findRequiredViewAsType(source, R.id.img_vin, "field 'imgVin'", ImageView.class);
    // findRequiredView throws if the id is missing from the layout, so a layout without this view
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onClick'");
    target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    viewTakePhoto = view;
    // The debouncing listener drops extra clicks that arrive almost together, so a quick double
    // tap does not, for example, send two verify requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vVinBottom = Utils.findRequiredView(source, R.id.v_vin_bottom, "field 'vVinBottom'");
    view = Utils.findRequiredView(source, R.id.tv_take_photo_bottom, "field 'tvTakePhotoBottom' and method 'onClick'");
    target.tvTakePhotoBottom = Utils.castView(view, R.id.tv_take_photo_bottom, "field 'tvTakePhotoBottom'", TextView.class);
    viewTakePhotoBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIdcard0 = Utils.findRequiredViewAsType(source, R.id.tv_idcard_0, "field 'tvIdcard0'", TextView.class);
    target.edIdcard1 = Utils.findRequiredViewAsType(source, R.id.ed_idcard_1, "field 'edIdcard1'", EditText.class);
    target.edIdcard2 = Utils.findRequiredViewAsType(source, R.id.ed_idcard_2, "field 'edIdcard2'", EditText.class);
    target.edIdcard3 = Utils.findRequiredViewAsType(source, R.id.ed_idcard_3, "field 'edIdcard3'", EditText.class);
    target.edIdcard4 = Utils.findRequiredViewAsType(source, R.id.ed_idcard_4, "field 'edIdcard4'", EditText.class);
    target.edIdcard5 = Utils.findRequiredViewAsType(source, R.id.ed_idcard_5, "field 'edIdcard5'", EditText.class);
    target.edIdcard6 = Utils.findRequiredViewAsType(source, R.id.ed_idcard_6, "field 'edIdcard6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_up, "field 'tv_go_up' and method 'onClick'");
    target.tv_go_up = Utils.castView(view, R.id.tv_go_up, "field 'tv_go_up'", TextView.class);
    viewGoUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button is bound only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardIdentificationActivity target = this.target;
    // A second call throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVin = null;
    target.tvTakePhoto = null;
    target.vVinBottom = null;
    target.tvTakePhotoBottom = null;
    target.tvIdcard0 = null;
    target.edIdcard1 = null;
    target.edIdcard2 = null;
    target.edIdcard3 = null;
    target.edIdcard4 = null;
    target.edIdcard5 = null;
    target.edIdcard6 = null;
    target.btnNext = null;
    target.tv_go_up = null;

    // Removing the listeners releases the references that would otherwise keep the activity
    // reachable from its views.
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewTakePhotoBottom.setOnClickListener(null);
    viewTakePhotoBottom = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewGoUp.setOnClickListener(null);
    viewGoUp = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
