/*
 * Connects SettingSecurityTimeActivity's annotated fields to the views in its layout. Taps on the
 * back button and the four option rows are routed to target.onClick through debouncing listeners.
 * The constructor looks up each view by id and casts it to the field's type; ButterKnife's Utils
 * throws if a required view is absent or of the wrong type. unbind nulls the activity's fields and
 * detaches the listeners, and it may be called only once.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class SettingSecurityTimeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null also marks the binding as already cleared.
   */
  private SettingSecurityTimeActivity target;

  /**
   * These five fields keep the clicked views so unbind can detach their listeners after the
   * target's own fields have been nulled.
   */
  private View view2131296921;

  private View view2131296922;

  private View view2131296923;

  private View view2131296924;

  private View view2131296646;

  @UiThread
  public SettingSecurityTimeActivity_ViewBinding(SettingSecurityTimeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingSecurityTimeActivity_ViewBinding(final SettingSecurityTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.ib_activity_setting_scy_time_back, "field 'ibActivitySettingScyTimeBack' and method 'onClick'");
    target.ibActivitySettingScyTimeBack = Utils.castView(view, R.id.ib_activity_setting_scy_time_back, "field 'ibActivitySettingScyTimeBack'", ImageButton.class);
    view2131296646 = view;
    // All five listeners forward the tapped view to the same onClick, which picks its branch by
    // view id. The debouncing listener ignores further clicks until the current one has been
    // dispatched, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_setting_scy_time_three, "field 'lnlSettingScyTimeThree' and method 'onClick'");
    target.lnlSettingScyTimeThree = Utils.castView(view, R.id.lnl_setting_scy_time_three, "field 'lnlSettingScyTimeThree'", LinearLayout.class);
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_setting_scy_time_five, "field 'lnlSettingScyTimeFive' and method 'onClick'");
    target.lnlSettingScyTimeFive = Utils.castView(view, R.id.lnl_setting_scy_time_five, "field 'lnlSettingScyTimeFive'", LinearLayout.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_setting_scy_time_ten, "field 'lnlSettingScyTimeTen' and method 'onClick'");
    target.lnlSettingScyTimeTen = Utils.castView(view, R.id.lnl_setting_scy_time_ten, "field 'lnlSettingScyTimeTen'", LinearLayout.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_setting_scy_time_every, "field 'lnlSettingScyTimeEvery' and method 'onClick'");
    target.lnlSettingScyTimeEvery = Utils.castView(view, R.id.lnl_setting_scy_time_every, "field 'lnlSettingScyTimeEvery'", LinearLayout.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check images and the save button are bound without listeners; the save button gets its
    // listener in the activity's onCreate instead.
    target.ivSettingScyTimeThree = Utils.findRequiredViewAsType(source, R.id.iv_setting_scy_time_three, "field 'ivSettingScyTimeThree'", ImageView.class);
    target.ivSettingScyTimeFive = Utils.findRequiredViewAsType(source, R.id.iv_setting_scy_time_five, "field 'ivSettingScyTimeFive'", ImageView.class);
    target.ivSettingScyTimeTen = Utils.findRequiredViewAsType(source, R.id.iv_setting_scy_time_ten, "field 'ivSettingScyTimeTen'", ImageView.class);
    target.ivSettingScyTimeEvery = Utils.findRequiredViewAsType(source, R.id.iv_setting_scy_time_every, "field 'ivSettingScyTimeEvery'", ImageView.class);
    target.btnActivitySettingSecurityTime = Utils.findRequiredViewAsType(source, R.id.btn_activity_setting_security_time, "field 'btnActivitySettingSecurityTime'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSecurityTimeActivity target = this.target;
    // A second call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibActivitySettingScyTimeBack = null;
    target.lnlSettingScyTimeThree = null;
    target.lnlSettingScyTimeFive = null;
    target.lnlSettingScyTimeTen = null;
    target.lnlSettingScyTimeEvery = null;
    target.ivSettingScyTimeThree = null;
    target.ivSettingScyTimeFive = null;
    target.ivSettingScyTimeTen = null;
    target.ivSettingScyTimeEvery = null;
    target.btnActivitySettingSecurityTime = null;

    // The listeners are removed through the stored view references, since the target's fields have
    // already been nulled above.
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
