/*
 * Binds the square details activity's view fields to views by id and clears them again on unbind.
 * The constructor that takes only the activity searches its window's decor view, and the other
 * constructor takes any root view. unbind can run only once, because it clears the stored target
 * first and throws if it finds none.
 */
package com.bravobex.truck.business.find.square.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SquareDetailsActivity_ViewBinding implements Unbinder {
  private SquareDetailsActivity target;

  @UiThread
  public SquareDetailsActivity_ViewBinding(SquareDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SquareDetailsActivity_ViewBinding(SquareDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is absent from source or the view is of
    // another class, so the layout must hold all twenty-two views.
    target.squareDetReturn = Utils.findRequiredViewAsType(source, R.id.square_det_return, "field 'squareDetReturn'", ImageView.class);
    target.rll_scroll_view = Utils.findRequiredViewAsType(source, R.id.rll_scroll_view, "field 'rll_scroll_view'", NestedScrollView.class);
    target.squareDetMore = Utils.findRequiredViewAsType(source, R.id.square_det_more, "field 'squareDetMore'", ImageView.class);
    target.rhDynamicDat = Utils.findRequiredViewAsType(source, R.id.rh_dynamic_dat, "field 'rhDynamicDat'", ImageView.class);
    target.nameDynamicDat = Utils.findRequiredViewAsType(source, R.id.name_dynamic_dat, "field 'nameDynamicDat'", TextView.class);
    target.timeDynamicDat = Utils.findRequiredViewAsType(source, R.id.time_dynamic_dat, "field 'timeDynamicDat'", TextView.class);
    target.titleDetailsDet = Utils.findRequiredViewAsType(source, R.id.title_details_det, "field 'titleDetailsDet'", TextView.class);
    // Field and id names differ in order here: rvSdfImg is bound to sdf_rv_img.
    target.rvSdfImg = Utils.findRequiredViewAsType(source, R.id.sdf_rv_img, "field 'rvSdfImg'", RecyclerView.class);
    target.commentSquareNum = Utils.findRequiredViewAsType(source, R.id.comment_square_num, "field 'commentSquareNum'", TextView.class);
    target.rvCommentSdf = Utils.findRequiredViewAsType(source, R.id.rv_comment_sdf, "field 'rvCommentSdf'", RecyclerView.class);
    target.sdfNolikeNum = Utils.findRequiredViewAsType(source, R.id.sdf_nolike_num, "field 'sdfNolikeNum'", TextView.class);
    target.sdfNolikeImg = Utils.findRequiredViewAsType(source, R.id.sdf_nolike_img, "field 'sdfNolikeImg'", ImageView.class);
    target.commSquareDet = Utils.findRequiredViewAsType(source, R.id.comm_square_det, "field 'commSquareDet'", LinearLayout.class);
    target.dynamicNolikeNum = Utils.findRequiredViewAsType(source, R.id.dynamic_nolike_num, "field 'dynamicNolikeNum'", TextView.class);
    target.attentionDynamic = Utils.findRequiredViewAsType(source, R.id.attention_dynamic, "field 'attentionDynamic'", TextView.class);
    target.followedDynamic = Utils.findRequiredViewAsType(source, R.id.followed_dynamic, "field 'followedDynamic'", TextView.class);
    // The no-network and no-content views are bound as ConstraintLayout and the no-more view as
    // FrameLayout. A different root type in the layout makes the lookup throw.
    target.rllNoNetwork = Utils.findRequiredViewAsType(source, R.id.rll_no_network, "field 'rllNoNetwork'", ConstraintLayout.class);
    target.rllNoContent = Utils.findRequiredViewAsType(source, R.id.rll_no_content, "field 'rllNoContent'", ConstraintLayout.class);
    target.rllNoMore = Utils.findRequiredViewAsType(source, R.id.rll_no_more, "field 'rllNoMore'", FrameLayout.class);
    // smartRefreshLayout takes the view with id selayout_news, not an id named after the field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.selayout_news, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.squareDetLikeLayout = Utils.findRequiredViewAsType(source, R.id.square_det_likeLayout, "field 'squareDetLikeLayout'", LinearLayout.class);
    target.issuerSquare = Utils.findRequiredViewAsType(source, R.id.issuer_square, "field 'issuerSquare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareDetailsActivity target = this.target;
    // A second unbind throws here rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two fields are nulled, so the activity no longer holds its views after unbind and
    // its code must not use them afterwards.
    target.squareDetReturn = null;
    target.rll_scroll_view = null;
    target.squareDetMore = null;
    target.rhDynamicDat = null;
    target.nameDynamicDat = null;
    target.timeDynamicDat = null;
    target.titleDetailsDet = null;
    target.rvSdfImg = null;
    target.commentSquareNum = null;
    target.rvCommentSdf = null;
    target.sdfNolikeNum = null;
    target.sdfNolikeImg = null;
    target.commSquareDet = null;
    target.dynamicNolikeNum = null;
    target.attentionDynamic = null;
    target.followedDynamic = null;
    target.rllNoNetwork = null;
    target.rllNoContent = null;
    target.rllNoMore = null;
    target.smartRefreshLayout = null;
    target.squareDetLikeLayout = null;
    target.issuerSquare = null;
  }
}
