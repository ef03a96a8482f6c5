/*
 * Connects SetOtherLoginActivity's view fields to the views in its layout, looked up by id, and
 * sends clicks on the three rows and three status labels to onViewClicked. The constructor fills
 * the fields and attaches click listeners. unbind clears both and can be called only once.
 */
package com.bravobex.truck.business.mine.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;

public class SetOtherLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private SetOtherLoginActivity target;

  /**
   * The six clickable views are kept so unbind can detach their listeners after the activity's
   * fields have been nulled.
   */
  private View viewWeixinStatus;

  private View viewWeixin;

  private View viewQQStatus;

  private View viewQQ;

  private View viewSinaWeiboStatus;

  private View viewSinaWeibo;

  @UiThread
  public SetOtherLoginActivity_ViewBinding(SetOtherLoginActivity target) {
    // Uses the window's decor view as the root, so every id must be in the activity's content view
    // by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetOtherLoginActivity_ViewBinding(final SetOtherLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent, so every bound id must exist
    // in the layout.
    target.paddingView = Utils.findRequiredView(source, R.id.paddingView, "field 'paddingView'");
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    // The view is looked up once, cast to the field's type and kept as the click source; the same
    // pattern repeats for the other five clickable views.
    view = Utils.findRequiredView(source, R.id.tv_weixin_status, "field 'tvWeixinStatus' and method 'onViewClicked'");
    target.tvWeixinStatus = Utils.castView(view, R.id.tv_weixin_status, "field 'tvWeixinStatus'", TextView.class);
    viewWeixinStatus = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not start two link or unlink flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    viewWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_QQ, "field 'tvQQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_QQ_status, "field 'tvQQStatus' and method 'onViewClicked'");
    target.tvQQStatus = Utils.castView(view, R.id.tv_QQ_status, "field 'tvQQStatus'", TextView.class);
    viewQQStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_QQ, "field 'rlQQ' and method 'onViewClicked'");
    target.rlQQ = Utils.castView(view, R.id.rl_QQ, "field 'rlQQ'", RelativeLayout.class);
    viewQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSinaWeibo = Utils.findRequiredViewAsType(source, R.id.tv_SinaWeibo, "field 'tvSinaWeibo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_SinaWeibo_status, "field 'tvSinaWeiboStatus' and method 'onViewClicked'");
    target.tvSinaWeiboStatus = Utils.castView(view, R.id.tv_SinaWeibo_status, "field 'tvSinaWeiboStatus'", TextView.class);
    viewSinaWeiboStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_SinaWeibo, "field 'rlSinaWeibo' and method 'onViewClicked'");
    target.rlSinaWeibo = Utils.castView(view, R.id.rl_SinaWeibo, "field 'rlSinaWeibo'", RelativeLayout.class);
    viewSinaWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetOtherLoginActivity target = this.target;
    // A second call throws instead of failing quietly with null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paddingView = null;
    target.customTitle = null;
    target.tvWeixin = null;
    target.tvWeixinStatus = null;
    target.rlWeixin = null;
    target.tvQQ = null;
    target.tvQQStatus = null;
    target.rlQQ = null;
    target.tvSinaWeibo = null;
    target.tvSinaWeiboStatus = null;
    target.rlSinaWeibo = null;

    // Listeners are removed as well as references, so the views no longer call onViewClicked on
    // the activity.
    viewWeixinStatus.setOnClickListener(null);
    viewWeixinStatus = null;
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewQQStatus.setOnClickListener(null);
    viewQQStatus = null;
    viewQQ.setOnClickListener(null);
    viewQQ = null;
    viewSinaWeiboStatus.setOnClickListener(null);
    viewSinaWeiboStatus = null;
    viewSinaWeibo.setOnClickListener(null);
    viewSinaWeibo = null;
  }
}
