/*
 * Binds CommentListInfoActivity's view fields to views in a layout and later clears them. The
 * one-argument constructor searches the Activity's decor view, and the two-argument one searches
 * any given root. Each required lookup throws if its id is missing, and the typed lookups also
 * throw on a type mismatch. unbind works once: it nulls the stored target first, so a second call
 * throws, and then sets every bound field back to null.
 */
package com.bravobex.truck.business.find.news.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.JudgeNestedScrollView;
import com.bravobex.truck.widget.ProgressWebView;

public class CommentListInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind uses a null value here to detect a second call.
   */
  private CommentListInfoActivity target;

  @UiThread
  public CommentListInfoActivity_ViewBinding(CommentListInfoActivity target) {
    // Delegates with the decor view, so ids anywhere in the window's hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListInfoActivity_ViewBinding(CommentListInfoActivity target, View source) {
    this.target = target;

    // The description string names the field, so a failed lookup's exception says which binding
    // broke.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.rllTitleName = Utils.findRequiredViewAsType(source, R.id.rll_title_name, "field 'rllTitleName'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.layoutCustormTitle = Utils.findRequiredViewAsType(source, R.id.layout_custorm_title, "field 'layoutCustormTitle'", LinearLayout.class);
    // titleLine and paddingView are bound as plain View, so no type check applies to them.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.paddingView = Utils.findRequiredView(source, R.id.paddingView, "field 'paddingView'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'mWebView'", ProgressWebView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind fails at the check above instead
    // of touching the Activity again.
    this.target = null;

    // From here on, any read of these fields in the Activity gets null.
    target.ibBack = null;
    target.rllTitleName = null;
    target.imgShare = null;
    target.layoutCustormTitle = null;
    target.titleLine = null;
    target.layoutTop = null;
    target.paddingView = null;
    target.mWebView = null;
    target.rootView = null;
    target.scrollView = null;
  }
}
