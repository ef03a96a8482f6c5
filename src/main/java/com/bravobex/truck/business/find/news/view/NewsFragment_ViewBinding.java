/*
 * Connects the six view fields of NewsFragment to views in the inflated layout and clears them
 * again; ButterKnife.bind in NewsFragment creates this binder. Each lookup throws if its id is
 * missing or the view has the wrong type.
 */
package com.bravobex.truck.business.find.news.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.rvSquare = Utils.findRequiredViewAsType(source, R.id.rv_square, "field 'rvSquare'", RecyclerView.class);
    target.prestrain = Utils.findRequiredViewAsType(source, R.id.rv_square2, "field 'prestrain'", ImageView.class);
    target.selayoutNews = Utils.findRequiredViewAsType(source, R.id.selayout_news, "field 'selayoutNews'", SmartRefreshLayout.class);
    target.rllNoNetwork = Utils.findRequiredViewAsType(source, R.id.rll_no_network, "field 'rllNoNetwork'", ConstraintLayout.class);
    target.rllNoContent = Utils.findRequiredViewAsType(source, R.id.rll_no_content, "field 'rllNoContent'", ConstraintLayout.class);
    target.rllNoMore = Utils.findRequiredViewAsType(source, R.id.rll_no_more, "field 'rllNoMore'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSquare = null;
    target.prestrain = null;
    target.selayoutNews = null;
    target.rllNoNetwork = null;
    target.rllNoContent = null;
    target.rllNoMore = null;
  }
}
