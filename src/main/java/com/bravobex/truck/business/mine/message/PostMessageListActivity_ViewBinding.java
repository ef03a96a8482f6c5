/*
 * Links the list screen's views to its fields by looking up six view IDs in a source view.
 * Utils.findRequiredViewAsType fails if an ID is missing or its view has the wrong type. unbind
 * clears the same six fields and forgets the activity, and calling it a second time throws
 * IllegalStateException.
 */
package com.bravobex.truck.business.mine.message;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PostMessageListActivity_ViewBinding implements Unbinder {
  private PostMessageListActivity target;

  @UiThread
  public PostMessageListActivity_ViewBinding(PostMessageListActivity target) {
    // Uses the window's decor view as the search root, so this constructor works only after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostMessageListActivity_ViewBinding(PostMessageListActivity target, View source) {
    this.target = target;

    target.recycler_msg = Utils.findRequiredViewAsType(source, R.id.recycler_msg, "field 'recycler_msg'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.likeTitle = Utils.findRequiredViewAsType(source, R.id.like_title, "field 'likeTitle'", CustomTitleView.class);

    target.rllNoNetwork = Utils.findRequiredViewAsType(source, R.id.rll_no_network, "field 'rllNoNetwork'", ConstraintLayout.class);
    target.rllNoContent = Utils.findRequiredViewAsType(source, R.id.rll_no_content, "field 'rllNoContent'", ConstraintLayout.class);
    target.rllNoMore = Utils.findRequiredViewAsType(source, R.id.rll_no_more, "field 'rllNoMore'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostMessageListActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind is detected instead of
    // silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_msg = null;
    target.smartRefreshLayout = null;
    target.likeTitle = null;
    target.rllNoNetwork = null;
    target.rllNoContent = null;
    target.rllNoMore = null;
  }
}
