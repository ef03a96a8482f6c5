/*
 * Binds four views of a news detail activity to its fields and clears them again. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any given
 * view. Each lookup is required and typed, so a missing id or a view of another class fails at
 * construction.
 */
package com.bravobex.truck.business.find.news.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.ProgressWebView;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  private NewsDetailsActivity target;

  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.rllTitleName = Utils.findRequiredViewAsType(source, R.id.rll_title_name, "field 'rllTitleName'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailsActivity target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rllTitleName = null;
    target.imgShare = null;
    target.mWebView = null;
  }
}
