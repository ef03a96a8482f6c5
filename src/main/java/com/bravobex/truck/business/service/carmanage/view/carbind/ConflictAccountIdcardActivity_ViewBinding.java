/*
 * Assigns ConflictAccountIdcardActivity's six annotated view fields from its layout and clears
 * them all in unbind. When only the activity is given, it searches the window's decor view. No
 * click listeners are attached here.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomEditText;

public class ConflictAccountIdcardActivity_ViewBinding implements Unbinder {
  private ConflictAccountIdcardActivity target;

  @UiThread
  public ConflictAccountIdcardActivity_ViewBinding(ConflictAccountIdcardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConflictAccountIdcardActivity_ViewBinding(ConflictAccountIdcardActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing or the view is not of the
    // named type, so a mismatched layout fails during binding.
    target.etIdVerification = Utils.findRequiredViewAsType(source, R.id.et_id_verification, "field 'etIdVerification'", CustomEditText.class);
    target.btnIdVerificationNext = Utils.findRequiredViewAsType(source, R.id.btn_id_verification_next, "field 'btnIdVerificationNext'", Button.class);
    target.rllIdVerification = Utils.findRequiredViewAsType(source, R.id.rll_id_verification, "field 'rllIdVerification'", RelativeLayout.class);
    // The rll_title_name id is bound as a TextView, so the layout must define it as one.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.rll_title_name, "field 'tvTitle'", TextView.class);
    target.tvVerificationId = Utils.findRequiredViewAsType(source, R.id.tv_verification_id, "field 'tvVerificationId'", TextView.class);
    target.tvIdVerificationHint = Utils.findRequiredViewAsType(source, R.id.tv_id_verification_hint, "field 'tvIdVerificationHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConflictAccountIdcardActivity target = this.target;
    // Calling unbind a second time throws. target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIdVerification = null;
    target.btnIdVerificationNext = null;
    target.rllIdVerification = null;
    target.tvTitle = null;
    target.tvVerificationId = null;
    target.tvIdVerificationHint = null;
  }
}
