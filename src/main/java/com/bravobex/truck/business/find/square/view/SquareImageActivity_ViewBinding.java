/*
 * Fills the nine @BindView fields of SquareImageActivity by id from a root view, and clears them
 * on unbind. The one-argument constructor uses the activity window's decor view as that root, so
 * the activity's content view must be set before binding. Each lookup throws if its id is missing
 * or the view has an unexpected class. Calling unbind a second time throws.
 */
package com.bravobex.truck.business.find.square.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.tools.PhotoViewPager;

public class SquareImageActivity_ViewBinding implements Unbinder {
  private SquareImageActivity target;

  @UiThread
  public SquareImageActivity_ViewBinding(SquareImageActivity target) {
    // The decor view is the top of the window hierarchy, so ids anywhere in the activity's layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SquareImageActivity_ViewBinding(SquareImageActivity target, View source) {
    this.target = target;

    // The class check means the layout element with this id must be a PhotoViewPager, not a plain
    // ViewPager.
    target.pvpImageSquare = Utils.findRequiredViewAsType(source, R.id.pvp_image_square, "field 'pvpImageSquare'", PhotoViewPager.class);
    target.nameImageSquare = Utils.findRequiredViewAsType(source, R.id.name_image_square, "field 'nameImageSquare'", TextView.class);
    target.numImageSquare = Utils.findRequiredViewAsType(source, R.id.num_image_square, "field 'numImageSquare'", TextView.class);
    target.numNolikeImageSquare = Utils.findRequiredViewAsType(source, R.id.num_nolike_image_square, "field 'numNolikeImageSquare'", TextView.class);
    target.nolikeImageSquare = Utils.findRequiredViewAsType(source, R.id.nolike_image_square, "field 'nolikeImageSquare'", ImageView.class);
    target.likeImagareLayout = Utils.findRequiredViewAsType(source, R.id.like_imagare_layout, "field 'likeImagareLayout'", LinearLayout.class);
    target.numCommetImageSquare = Utils.findRequiredViewAsType(source, R.id.num_commet_image_square, "field 'numCommetImageSquare'", TextView.class);
    target.commSqureDet = Utils.findRequiredViewAsType(source, R.id.comm_square_det, "field 'commSqureDet'", LinearLayout.class);
    target.commetImageSquare = Utils.findRequiredViewAsType(source, R.id.commet_image_square, "field 'commetImageSquare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareImageActivity target = this.target;
    // This guard makes a repeated unbind fail loudly instead of silently nulling an already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any listener that still runs and
    // reads them would throw.
    target.pvpImageSquare = null;
    target.nameImageSquare = null;
    target.numImageSquare = null;
    target.numNolikeImageSquare = null;
    target.nolikeImageSquare = null;
    target.likeImagareLayout = null;
    target.numCommetImageSquare = null;
    target.commSqureDet = null;
    target.commetImageSquare = null;
  }
}
