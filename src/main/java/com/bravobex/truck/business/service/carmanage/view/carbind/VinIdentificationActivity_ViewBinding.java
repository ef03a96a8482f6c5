/*
 * Connects VinIdentificationActivity to its layout. It stores tvTakePhoto, vVinBottom,
 * tvTakePhotoBottom, etVin, btnNext and imgVin on the activity. It attaches debouncing listeners
 * to tvTakePhoto, tvTakePhotoBottom, btnNext and ib_back that all call the activity's onClick. The
 * four clickable views are also kept here so unbind can detach them after nulling the activity's
 * fields, and a second unbind throws.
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

public class VinIdentificationActivity_ViewBinding implements Unbinder {
  private VinIdentificationActivity target;

  private View viewTvTakePhoto;

  private View viewTvTakePhotoBottom;

  private View viewBtnNext;

  private View viewIbBack;

  @UiThread
  public VinIdentificationActivity_ViewBinding(VinIdentificationActivity target) {
    // Searches the activity window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VinIdentificationActivity_ViewBinding(final VinIdentificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onClick'");
    target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    viewTvTakePhoto = view;
    // Repeat clicks are ignored until the listener is re-enabled on the main thread, so a double
    // tap on a photo link opens one sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.vVinBottom = Utils.findRequiredView(source, R.id.v_vin_bottom, "field 'vVinBottom'");
    view = Utils.findRequiredView(source, R.id.tv_take_photo_bottom, "field 'tvTakePhotoBottom' and method 'onClick'");
    target.tvTakePhotoBottom = Utils.castView(view, R.id.tv_take_photo_bottom, "field 'tvTakePhotoBottom'", TextView.class);
    viewTvTakePhotoBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgVin = Utils.findRequiredViewAsType(source, R.id.img_vin, "field 'imgVin'", ImageView.class);
    // The description names only the method because no field receives the back button. A missing
    // ib_back still throws.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VinIdentificationActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakePhoto = null;
    target.vVinBottom = null;
    target.tvTakePhotoBottom = null;
    target.etVin = null;
    target.btnNext = null;
    target.imgVin = null;

    // viewIbBack is reachable only through this object, since the activity has no field for the
    // back button.
    viewTvTakePhoto.setOnClickListener(null);
    viewTvTakePhoto = null;
    viewTvTakePhotoBottom.setOnClickListener(null);
    viewTvTakePhotoBottom = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
