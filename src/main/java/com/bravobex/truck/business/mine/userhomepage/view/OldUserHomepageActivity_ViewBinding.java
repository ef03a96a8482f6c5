/*
 * ButterKnife binder for OldUserHomepageActivity. It looks up recycler_view and refresh_layout
 * under a root view and stores them in the activity's fields, and unbind clears those fields
 * again.
 */
package com.bravobex.truck.business.mine.userhomepage.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OldUserHomepageActivity_ViewBinding implements Unbinder {
  private OldUserHomepageActivity target;

  @UiThread
  public OldUserHomepageActivity_ViewBinding(OldUserHomepageActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldUserHomepageActivity_ViewBinding(OldUserHomepageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or has the wrong view type, so binding
    // fails at once instead of leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldUserHomepageActivity target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
