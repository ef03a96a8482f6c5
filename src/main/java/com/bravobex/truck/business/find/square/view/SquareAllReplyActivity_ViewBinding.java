/*
 * Binds the reply activity's view fields to the views with matching ids and clears them on unbind.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. unbind works once per binding, because a second call finds the target
 * already cleared and throws.
 */
package com.bravobex.truck.business.find.square.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class SquareAllReplyActivity_ViewBinding implements Unbinder {
  private SquareAllReplyActivity target;

  @UiThread
  public SquareAllReplyActivity_ViewBinding(SquareAllReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SquareAllReplyActivity_ViewBinding(SquareAllReplyActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of
    // another type. A layout missing any of these nine views therefore fails at bind time.
    target.returnReplyAll = Utils.findRequiredViewAsType(source, R.id.return_reply_all, "field 'returnReplyAll'", ImageView.class);
    target.commReplyAll = Utils.findRequiredViewAsType(source, R.id.comm_reply_all, "field 'commReplyAll'", TextView.class);
    target.rhReplyAll = Utils.findRequiredViewAsType(source, R.id.rh_reply_all, "field 'rhReplyAll'", ImageView.class);
    target.nameReplyAll = Utils.findRequiredViewAsType(source, R.id.name_reply_all, "field 'nameReplyAll'", TextView.class);
    target.timeReplyAll = Utils.findRequiredViewAsType(source, R.id.time_reply_all, "field 'timeReplyAll'", TextView.class);
    target.nolikeNumReplyAll = Utils.findRequiredViewAsType(source, R.id.nolike_num_reply_all, "field 'nolikeNumReplyAll'", TextView.class);
    target.nolikeReplyAll = Utils.findRequiredViewAsType(source, R.id.nolike_reply_all, "field 'nolikeReplyAll'", CheckBox.class);
    target.titleReplyAll = Utils.findRequiredViewAsType(source, R.id.title_reply_all, "field 'titleReplyAll'", TextView.class);
    target.rvReplyAll = Utils.findRequiredViewAsType(source, R.id.rv_reply_all, "field 'rvReplyAll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareAllReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, and from here on the activity's view
    // fields are null.
    this.target = null;

    target.returnReplyAll = null;
    target.commReplyAll = null;
    target.rhReplyAll = null;
    target.nameReplyAll = null;
    target.timeReplyAll = null;
    target.nolikeNumReplyAll = null;
    target.nolikeReplyAll = null;
    target.titleReplyAll = null;
    target.rvReplyAll = null;
  }
}
