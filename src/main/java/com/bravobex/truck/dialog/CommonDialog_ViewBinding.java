/*
 * Wires CommonDialog's title, content and button views to its fields when ButterKnife.bind(this)
 * runs in onCreate. Each view is required, so a layout missing any of these ids fails at bind
 * time. The two button containers, rather than their text views, receive debouncing click
 * listeners that forward to CommonDialog.onClick, which tells them apart by id. unbind nulls every
 * field and detaches both listeners, and it can succeed only once.
 */
package com.bravobex.truck.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  /**
   * Kept separately because unbind nulls target's fields before it removes this view's listener.
   */
  private View leftView;

  private View rightView;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target) {
    // Uses the decor view, so setContentView must already have run for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_common_title, "field 'tvDialogCommonTitle'", TextView.class);
    target.rllDialogCommonTitle = Utils.findRequiredViewAsType(source, R.id.rll_dialog_common_title, "field 'rllDialogCommonTitle'", RelativeLayout.class);
    target.tvDialogCommonContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_common_content, "field 'tvDialogCommonContent'", TextView.class);
    target.tvDialogCommonLeft = Utils.findRequiredViewAsType(source, R.id.tv_dialog_common_left, "field 'tvDialogCommonLeft'", TextView.class);
    // Clicks are attached to the RelativeLayout wrapper, so the whole button area responds, not
    // just its label.
    view = Utils.findRequiredView(source, R.id.rll_dialog_common_left, "field 'rllDialogCommonLeft' and method 'onClick'");
    target.rllDialogCommonLeft = Utils.castView(view, R.id.rll_dialog_common_left, "field 'rllDialogCommonLeft'", RelativeLayout.class);
    leftView = view;
    // Debouncing drops a quick second tap, so the callback does not fire twice on a dialog that is
    // already dismissing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDialogCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_dialog_common_right, "field 'tvDialogCommonRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_dialog_common_right, "field 'rllDialogCommonRight' and method 'onClick'");
    target.rllDialogCommonRight = Utils.castView(view, R.id.rll_dialog_common_right, "field 'rllDialogCommonRight'", RelativeLayout.class);
    rightView = view;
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
    CommonDialog target = this.target;
    // target doubles as the bound flag: once it is cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogCommonTitle = null;
    target.rllDialogCommonTitle = null;
    target.tvDialogCommonContent = null;
    target.tvDialogCommonLeft = null;
    target.rllDialogCommonLeft = null;
    target.tvDialogCommonRight = null;
    target.rllDialogCommonRight = null;

    // Detaching the listeners stops the anonymous classes from keeping the dialog reachable
    // through its views.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
