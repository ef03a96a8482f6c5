/*
 * Binds the views of ShareCarInfoActivity into its fields and sends clicks on five of them to the
 * activity's single onClick(View) through debounced listeners. The one-argument constructor
 * searches the activity's window decor view, while the two-argument one searches any root view.
 * Each clickable view is also kept in a private field so that unbind() can detach its listener
 * later. unbind() clears every bound field and listener once, and a second call throws.
 */
package com.bravobex.truck.business.service.carmanage.view.sharecar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.MarqueeTextView;
import com.bravobex.truck.widget.MaxLengthEditText;

/**
 * Implements Unbinder so the owner can hold this object and release the views with unbind(); the
 * target field doubles as the bound or released flag.
 */
public class ShareCarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as a repeated call.
   */
  private ShareCarInfoActivity target;

  /**
   * These five hold the views whose click listeners the constructor sets (back button, share
   * button, phone arrow, start time, end time, in that order), so unbind() can remove exactly
   * those listeners.
   */
  private View View59013046;
  private View View59013040;
  private View View59013036;
  private View View5901303;
  private View View59013039;

  @UiThread
  public ShareCarInfoActivity_ViewBinding(ShareCarInfoActivity target) {
    // Searches the window decor view, so setContentView must already have run; otherwise the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCarInfoActivity_ViewBinding(final ShareCarInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent,
    // and castView then throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_activity_modify_share_car_back, "field 'btnActivityModifyShareCarBack' and method 'onClick'");
    target.btnActivityModifyShareCarBack = Utils.castView(view, R.id.btn_activity_modify_share_car_back, "field 'btnActivityModifyShareCarBack'", ImageButton.class);
    View59013046 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks; every bound click goes to the
    // same target.onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and type-checked in a single call, and no reference is
    // kept here for them.
    target.mtvShareCarPrompt = Utils.findRequiredViewAsType(source, R.id.mtv_share_car_prompt, "field 'mtvShareCarPrompt'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share_car_toshare, "field 'btnShareCarToshare' and method 'onClick'");
    target.btnShareCarToshare = Utils.castView(view, R.id.btn_share_car_toshare, "field 'btnShareCarToshare'", Button.class);
    View59013040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShareCarCarno = Utils.findRequiredViewAsType(source, R.id.tv_share_car_carno, "field 'tvShareCarCarno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_car_sharedphone_arrow, "field 'ivShareCarSharedphoneArrow' and method 'onClick'");
    target.ivShareCarSharedphoneArrow = Utils.castView(view, R.id.iv_share_car_sharedphone_arrow, "field 'ivShareCarSharedphoneArrow'", ImageView.class);
    View59013036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as MaxLengthEditText despite the tv prefix; the type check follows the class argument,
    // not the field name.
    target.tvShareCarSharedphone = Utils.findRequiredViewAsType(source, R.id.tv_share_car_sharedphone, "field 'tvShareCarSharedphone'", MaxLengthEditText.class);
    target.etShareCarSharedname = Utils.findRequiredViewAsType(source, R.id.et_share_car_sharedname, "field 'etShareCarSharedname'", MaxLengthEditText.class);
    target.llyShareCarSharedname = Utils.findRequiredViewAsType(source, R.id.lly_share_car_sharedname, "field 'llyShareCarSharedname'", LinearLayout.class);
    target.tvShareCarServicetype = Utils.findRequiredViewAsType(source, R.id.tv_share_car_servicetype, "field 'tvShareCarServicetype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_car_validitedtime_starttime, "field 'tvShareCarValiditedtimeStarttime' and method 'onClick'");
    target.tvShareCarValiditedtimeStarttime = Utils.castView(view, R.id.tv_share_car_validitedtime_starttime, "field 'tvShareCarValiditedtimeStarttime'", TextView.class);
    View5901303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_car_validitedtime_endtime, "field 'tvShareCarValiditedtimeEndtime' and method 'onClick'");
    target.tvShareCarValiditedtimeEndtime = Utils.castView(view, R.id.tv_share_car_validitedtime_endtime, "field 'tvShareCarValiditedtimeEndtime'", TextView.class);
    View59013039 = view;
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
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    ShareCarInfoActivity target = this.target;
    // Stops a second unbind, which would otherwise fail on view fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnActivityModifyShareCarBack = null;
    target.mtvShareCarPrompt = null;
    target.btnShareCarToshare = null;
    target.tvShareCarCarno = null;
    target.ivShareCarSharedphoneArrow = null;
    target.tvShareCarSharedphone = null;
    target.etShareCarSharedname = null;
    target.llyShareCarSharedname = null;
    target.tvShareCarServicetype = null;
    target.tvShareCarValiditedtimeStarttime = null;
    target.tvShareCarValiditedtimeEndtime = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    View59013046.setOnClickListener(null);
    View59013046 = null;
    View59013040.setOnClickListener(null);
    View59013040 = null;
    View59013036.setOnClickListener(null);
    View59013036 = null;
    View5901303.setOnClickListener(null);
    View5901303 = null;
    View59013039.setOnClickListener(null);
    View59013039 = null;
  }
}
