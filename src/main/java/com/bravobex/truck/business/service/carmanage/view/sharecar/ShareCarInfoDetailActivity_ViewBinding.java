/*
 * Binds the views of ShareCarInfoDetailActivity into its twenty fields. Three buttons are wired to
 * the activity's onClick(View) through debounced listeners and are also kept in private fields,
 * while the other seventeen views are only looked up and type-checked. The one-argument
 * constructor searches the window decor view, and the two-argument one searches a given root.
 * unbind() must run at most once: it nulls every bound field, detaches the three listeners and
 * throws if called again.
 */
package com.bravobex.truck.business.service.carmanage.view.sharecar;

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

/**
 * Implements Unbinder; after unbind() the target field is null, and that null marks the binding as
 * released.
 */
public class ShareCarInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind(); a null value makes a later unbind()
   * throw.
   */
  private ShareCarInfoDetailActivity target;

  /**
   * These three hold the relieve, modify and delete buttons so that unbind() can clear their click
   * listeners.
   */
  private View View5901296;
  private View View5901293;
  private View View5901292;

  @UiThread
  public ShareCarInfoDetailActivity_ViewBinding(ShareCarInfoDetailActivity target) {
    // Uses the decor view as root, so the content view must already be set or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCarInfoDetailActivity_ViewBinding(final ShareCarInfoDetailActivity target,
                                                View source) {
    // Stored before any lookup so that unbind() can reach the activity even if it is called right
    // after construction.
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is missing or the view is not a
    // CustomTitleView.
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    // The relieve, modify and delete buttons follow the same three steps: a required lookup, a
    // cast to Button, and a stored reference for unbind().
    view = Utils.findRequiredView(source, R.id.btn_share_car_relieve, "field 'btnShareCarRelieve' and method 'onClick'");
    target.btnShareCarRelieve = Utils.castView(view, R.id.btn_share_car_relieve, "field 'btnShareCarRelieve'", Button.class);
    View5901296 = view;
    // Debounced, so rapid repeated taps collapse; all three buttons call the same target.onClick,
    // which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_car_modify, "field 'btnShareCarModify' and method 'onClick'");
    target.btnShareCarModify = Utils.castView(view, R.id.btn_share_car_modify, "field 'btnShareCarModify'", Button.class);
    View5901293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_car_delete, "field 'btnShareCarDelete' and method 'onClick'");
    target.btnShareCarDelete = Utils.castView(view, R.id.btn_share_car_delete, "field 'btnShareCarDelete'", Button.class);
    View5901292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rest are display-only views; a missing id or a type that does not match the class
    // argument throws during binding.
    target.tvShareCarDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_share_car_detail_status, "field 'tvShareCarDetailStatus'", TextView.class);
    target.tvShareCarDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_share_car_detail_content, "field 'tvShareCarDetailContent'", TextView.class);
    target.tvShareCarDetailContent2 = Utils.findRequiredViewAsType(source, R.id.tv_share_car_detail_content2, "field 'tvShareCarDetailContent2'", TextView.class);
    target.llShareCarDetailServicetype = Utils.findRequiredViewAsType(source, R.id.ll_share_car_detail_servicetype, "field 'llShareCarDetailServicetype'", LinearLayout.class);
    target.tvShareCarDetailServicetype = Utils.findRequiredViewAsType(source, R.id.tv_share_car_detail_servicetype, "field 'tvShareCarDetailServicetype'", TextView.class);
    target.tvShareCarDetailValiditedtime = Utils.findRequiredViewAsType(source, R.id.tv_share_car_detail_validitedtime, "field 'tvShareCarDetailValiditedtime'", TextView.class);
    target.tvShareCarDetailSharetime = Utils.findRequiredViewAsType(source, R.id.tv_share_car_detail_sharetime, "field 'tvShareCarDetailSharetime'", TextView.class);
    target.llShareCarDetailModifytime = Utils.findRequiredViewAsType(source, R.id.ll_share_car_detail_modifytime, "field 'llShareCarDetailModifytime'", LinearLayout.class);
    target.tvShareCarDetailModifytime = Utils.findRequiredViewAsType(source, R.id.tv_share_car_detail_modifytime, "field 'tvShareCarDetailModifytime'", TextView.class);
    target.tvShareCarDetailReleivetime = Utils.findRequiredViewAsType(source, R.id.tv_share_car_detail_releivetime, "field 'tvShareCarDetailReleivetime'", TextView.class);
    target.llShareCarDetailReleivetime = Utils.findRequiredViewAsType(source, R.id.ll_share_car_detail_releivetime, "field 'llShareCarDetailReleivetime'", LinearLayout.class);
    target.llShareCarDetailBleswich = Utils.findRequiredViewAsType(source, R.id.ll_share_car_detail_bleswich, "field 'llShareCarDetailBleswich'", LinearLayout.class);
    target.tvShareCarDetailBleswich = Utils.findRequiredViewAsType(source, R.id.tv_share_car_detail_bleswich, "field 'tvShareCarDetailBleswich'", TextView.class);
    // Bound as ImageView despite the tv prefix; the cast follows the class argument.
    target.tvShareCarDetailImgCar = Utils.findRequiredViewAsType(source, R.id.tv_share_car_detail_img_car, "field 'tvShareCarDetailImgCar'", ImageView.class);
    target.tvShareCarDetailGetblutoothkey = Utils.findRequiredViewAsType(source, R.id.tv_share_car_detail_getblutoothkey, "field 'tvShareCarDetailGetblutoothkey'", TextView.class);
    target.llShareCarDetailGetblutoothkey = Utils.findRequiredViewAsType(source, R.id.ll_share_car_detail_getblutoothkey, "field 'llShareCarDetailGetblutoothkey'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because this.target is nulled on the next lines, before the activity's
    // fields are cleared.
    ShareCarInfoDetailActivity target = this.target;
    // A second unbind() would otherwise fail on the listener fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty fields lets the views be released while the activity object itself may
    // still be referenced.
    target.customTitle = null;
    target.btnShareCarRelieve = null;
    target.btnShareCarModify = null;
    target.btnShareCarDelete = null;
    target.tvShareCarDetailStatus = null;
    target.tvShareCarDetailContent = null;
    target.tvShareCarDetailContent2 = null;
    target.llShareCarDetailServicetype = null;
    target.tvShareCarDetailServicetype = null;
    target.tvShareCarDetailValiditedtime = null;
    target.tvShareCarDetailSharetime = null;
    target.llShareCarDetailModifytime = null;
    target.tvShareCarDetailModifytime = null;
    target.tvShareCarDetailReleivetime = null;
    target.llShareCarDetailReleivetime = null;
    target.llShareCarDetailBleswich = null;
    target.tvShareCarDetailBleswich = null;
    target.tvShareCarDetailImgCar = null;
    target.tvShareCarDetailGetblutoothkey = null;
    target.llShareCarDetailGetblutoothkey = null;

    // Detaching the listeners drops the anonymous classes capturing target, so the buttons no
    // longer keep the activity reachable.
    View5901296.setOnClickListener(null);
    View5901296 = null;
    View5901293.setOnClickListener(null);
    View5901293 = null;
    View5901292.setOnClickListener(null);
    View5901292 = null;
  }
}
