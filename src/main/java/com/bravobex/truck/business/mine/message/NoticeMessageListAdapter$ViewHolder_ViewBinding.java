/*
 * Fills the five view fields of a notice row holder from the row's root view. unbind clears those
 * fields and this object's own reference to the holder, so a second unbind throws.
 */
package com.bravobex.truck.business.mine.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class NoticeMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeMessageListAdapter.ViewHolder target;

  @UiThread
  public NoticeMessageListAdapter$ViewHolder_ViewBinding(NoticeMessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found has a different class.
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rllTitle = Utils.findRequiredViewAsType(source, R.id.rll_title, "field 'rllTitle'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeMessageListAdapter.ViewHolder target = this.target;
    // The holder reference is nulled below, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMessage = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.rllTitle = null;
    target.tvContent = null;
  }
}
