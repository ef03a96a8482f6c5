/*
 * Holds a feedback row holder and fills its view fields from an inflated row, then clears them
 * again on unbind. The constructor looks up each of the twelve ids in the source view and stores
 * the typed view in the matching holder field. unbind drops its holder reference first and then
 * nulls every field.
 */
package com.bravobex.truck.business.mine.feedback.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class MyFeedbackAdapter$RecyclerHolder_ViewBinding implements Unbinder {
  private MyFeedbackAdapter.RecyclerHolder target;

  @UiThread
  public MyFeedbackAdapter$RecyclerHolder_ViewBinding(MyFeedbackAdapter.RecyclerHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view has another type, so the layout must contain all twelve ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rllTop = Utils.findRequiredViewAsType(source, R.id.rll_top, "field 'rllTop'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'img4'", ImageView.class);
    target.rllImg = Utils.findRequiredViewAsType(source, R.id.rll_img, "field 'rllImg'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.rllPost = Utils.findRequiredViewAsType(source, R.id.rll_post, "field 'rllPost'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFeedbackAdapter.RecyclerHolder target = this.target;
    // Clearing the reference before the fields makes unbind one-shot: a second call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.rllTop = null;
    target.tvContent = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.rllImg = null;
    target.tvName = null;
    target.tvPost = null;
    target.rllPost = null;
  }
}
