/*
 * Binds the view fields of MineDataActivity to views found under a root view, and sends clicks on
 * five row layouts (avatar, name, phone number, sex, birthday) to the activity's single onClick
 * method. The constructor looks up every view by resource id and assigns it to the activity's
 * field of the same name. Each clickable row is also kept in a private field of this class so that
 * unbind can later detach its listener. Call unbind once, when the views go away. After that,
 * every bound field on the activity is null, and a second call throws.
 */
package com.bravobex.truck.business.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.view.widget.CircleImageView;
import com.bravobex.truck.widget.CustomTitleView;

public class MineDataActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. Null here means the bindings were already cleared, which
   * is what unbind checks for.
   */
  private MineDataActivity target;

  /**
   * This field and the four below keep the clickable rows, so unbind can remove their listeners
   * after the activity's own fields are nulled.
   */
  private View view7f090369;

  private View view7f09036d;

  private View view7f09036b;

  private View view7f09036c;

  private View view7f09036a;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set;
   * otherwise the required lookups fail.
   */
  @UiThread
  public MineDataActivity_ViewBinding(MineDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDataActivity_ViewBinding(final MineDataActivity target, View source) {
    this.target = target;

    // Reused for each clickable row. The row is first found as a plain View, then cast to its
    // field type, then stored, and only then given a listener, all on the same instance.
    View view;
    target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
    view = Utils.findRequiredView(source, R.id.rll_activity_data_mine_avatar, "field 'rllActivityDataMineAvatar' and method 'onClick'");
    target.rllActivityDataMineAvatar = Utils.castView(view, R.id.rll_activity_data_mine_avatar, "field 'rllActivityDataMineAvatar'", RelativeLayout.class);
    view7f090369 = view;
    // The debouncing listener drops rapid repeat clicks, then passes the clicked view to
    // target.onClick. All five rows share that handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActivityDataMineName = Utils.findRequiredViewAsType(source, R.id.tv_activity_data_mine_name, "field 'tvActivityDataMineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_activity_data_mine_name, "field 'rllActivityDataMineName' and method 'onClick'");
    target.rllActivityDataMineName = Utils.castView(view, R.id.rll_activity_data_mine_name, "field 'rllActivityDataMineName'", RelativeLayout.class);
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActivityDataMinePhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_activity_data_mine_phone_number, "field 'tvActivityDataMinePhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_activity_data_mine_phone_number, "field 'rllActivityDataMinePhoneNumber' and method 'onClick'");
    target.rllActivityDataMinePhoneNumber = Utils.castView(view, R.id.rll_activity_data_mine_phone_number, "field 'rllActivityDataMinePhoneNumber'", RelativeLayout.class);
    view7f09036c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two image views are bound without click listeners, so unbind only has to null them.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_mine_fragment_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvActivityDataMineSex = Utils.findRequiredViewAsType(source, R.id.tv_activity_data_mine_sex, "field 'tvActivityDataMineSex'", TextView.class);
    target.ivActivityDataMineSexGo = Utils.findRequiredViewAsType(source, R.id.iv_activity_data_mine_sex_go, "field 'ivActivityDataMineSexGo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rll_activity_data_mine_sex, "field 'rllActivityDataMineSex' and method 'onClick'");
    target.rllActivityDataMineSex = Utils.castView(view, R.id.rll_activity_data_mine_sex, "field 'rllActivityDataMineSex'", RelativeLayout.class);
    view7f09036d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActivityDataMineBirthday = Utils.findRequiredViewAsType(source, R.id.tv_activity_data_mine_birthday, "field 'tvActivityDataMineBirthday'", TextView.class);
    target.ivActivityDataMineBirthdayGo = Utils.findRequiredViewAsType(source, R.id.iv_activity_data_mine_birthday_go, "field 'ivActivityDataMineBirthdayGo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rll_activity_data_mine_birthday, "field 'rllActivityDataMineBirthday' and method 'onClick'");
    target.rllActivityDataMineBirthday = Utils.castView(view, R.id.rll_activity_data_mine_birthday, "field 'rllActivityDataMineBirthday'", RelativeLayout.class);
    view7f09036a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling target before clearing anything makes a second unbind throw IllegalStateException
   * instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order follows the field list, not the layout. Each field nulled here must match one
    // assigned in the constructor, or the activity keeps a stale view.
    target.customTitle = null;
    target.rllActivityDataMineAvatar = null;
    target.tvActivityDataMineName = null;
    target.rllActivityDataMineName = null;
    target.tvActivityDataMinePhoneNumber = null;
    target.rllActivityDataMinePhoneNumber = null;
    target.ivUserIcon = null;
    target.ivAvatar = null;
    target.tvActivityDataMineSex = null;
    target.ivActivityDataMineSexGo = null;
    target.rllActivityDataMineSex = null;
    target.tvActivityDataMineBirthday = null;
    target.ivActivityDataMineBirthdayGo = null;
    target.rllActivityDataMineBirthday = null;

    // Removing each listener stops the views from holding the anonymous listener, which in turn
    // holds the activity.
    view7f090369.setOnClickListener(null);
    view7f090369 = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f09036c.setOnClickListener(null);
    view7f09036c = null;
    view7f09036d.setOnClickListener(null);
    view7f09036d = null;
    view7f09036a.setOnClickListener(null);
    view7f09036a = null;
  }
}
