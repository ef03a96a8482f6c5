/*
 * Fills the seven view fields of one message row from the given item view by id, and unbind sets
 * them back to null. Unlike the activity binding, it attaches no click listeners.
 */
package com.bravobex.truck.business.mine.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class GoodMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodMessageListAdapter.ViewHolder target;

  @UiThread
  public GoodMessageListAdapter$ViewHolder_ViewBinding(GoodMessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, naming the
    // field in the message.
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", TextView.class);
    target.messagePhoto = Utils.findRequiredViewAsType(source, R.id.message_photo, "field 'messagePhoto'", ImageView.class);
    target.messageAuthor = Utils.findRequiredViewAsType(source, R.id.message_author, "field 'messageAuthor'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodMessageListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoto = null;
    target.author = null;
    target.createTime = null;
    target.zan = null;
    target.messagePhoto = null;
    target.messageAuthor = null;
    target.messageText = null;
  }
}
