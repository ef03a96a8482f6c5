/*
 * Binds VerifyIdentificationNumberActivity's four annotated fields to views in its layout. It
 * sends taps on the verify button and the back image button to target.onClick. The back button is
 * looked up only for its click and has no field. unbind clears the fields and detaches both
 * listeners, and it may be called only once.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomEditText;

public class VerifyIdentificationNumberActivity_ViewBinding implements Unbinder {
  private VerifyIdentificationNumberActivity target;

  /**
   * These keep the two clickable views so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View view2131296405;

  private View view2131296657;

  @UiThread
  public VerifyIdentificationNumberActivity_ViewBinding(
      VerifyIdentificationNumberActivity target) {
    // The decor view is the lookup root, so the content view must be set before this binding is
    // made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyIdentificationNumberActivity_ViewBinding(
      final VerifyIdentificationNumberActivity target, View source) {
    this.target = target;

    View view;
    target.rllVerifyIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.rll_verify_identification_number, "field 'rllVerifyIdentificationNumber'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_verify_identification_number, "field 'btnVerifyIdentificationNumber' and method 'onClick'");
    target.btnVerifyIdentificationNumber = Utils.castView(view, R.id.btn_verify_identification_number, "field 'btnVerifyIdentificationNumber'", Button.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etVerifyIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.et_verify_identification_number, "field 'etVerifyIdentificationNumber'", CustomEditText.class);
    target.tvVerifyIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.tv_verify_identification_number, "field 'tvVerifyIdentificationNumber'", TextView.class);
    // There is no field for the back button, so this stored reference is the only one kept, and
    // the error text names only the method.
    view = Utils.findRequiredView(source, R.id.ib_verify_identification_number_back, "method 'onClick'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyIdentificationNumberActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rllVerifyIdentificationNumber = null;
    target.btnVerifyIdentificationNumber = null;
    target.etVerifyIdentificationNumber = null;
    target.tvVerifyIdentificationNumber = null;

    // Removing both listeners stops taps from reaching an activity that has already been unbound.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
