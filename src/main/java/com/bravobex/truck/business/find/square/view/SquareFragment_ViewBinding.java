/*
 * Binds six views of a SquareFragment from a given root view into the fragment's fields, and
 * clears them again on unbind. The constructor looks up each id with Utils.findRequiredViewAsType,
 * which throws if the view is missing or has a different type. unbind nulls the same fields and
 * drops the stored target, so it can run only once after each construction.
 */
package com.bravobex.truck.business.find.square.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bravobex.truck.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  @UiThread
  public SquareFragment_ViewBinding(SquareFragment target, View source) {
    this.target = target;

    // The quoted field description is used only to build the exception message when this id is
    // missing or bound to a view of another class.
    target.fabPost = Utils.findRequiredViewAsType(source, R.id.fab_post, "field 'fabPost'", ImageView.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.tablayoutSquare = Utils.findRequiredViewAsType(source, R.id.tablayout_square, "field 'tablayoutSquare'", TabLayout.class);
    target.vpSquare = Utils.findRequiredViewAsType(source, R.id.vp_square, "field 'vpSquare'", ViewPager.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rllNoMore = Utils.findRequiredViewAsType(source, R.id.rll_no_more, "field 'rllNoMore'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabPost = null;
    target.xbanner = null;
    target.tablayoutSquare = null;
    target.vpSquare = null;
    target.smartRefreshLayout = null;
    target.rllNoMore = null;
  }
}
