/*
 * Looks up each view of the feedback screen in a source hierarchy, casts it to its field's type
 * and stores it on the FeedbackActivity. It also attaches a debouncing click listener to eleven of
 * those views, and each listener forwards its click to the activity's single onViewClicked method.
 * The view fields of this class keep the clicked views so unbind can later detach their listeners.
 * The constructor runs on the UI thread against an inflated layout, and unbind clears the
 * activity's fields and the listeners and may run only once.
 */
package com.bravobex.truck.business.mine.feedback.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is how a second unbind is
   * detected.
   */
  private FeedbackActivity target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can remove that
   * listener without looking the view up again.
   */
  private View view7f090183;

  private View view7f09019c;

  private View view7f09019e;

  private View view7f0901a0;

  private View view7f0901a2;

  private View view7f09006f;

  private View view7f09053e;

  private View view7f09019d;

  private View view7f09019f;

  private View view7f0901a1;

  private View view7f0901a3;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field when the id is
    // absent from source, so a layout missing any of these views fails here instead of leaving a
    // null field.
    target.paddingView = Utils.findRequiredView(source, R.id.paddingView, "field 'paddingView'");
    view = Utils.findRequiredView(source, R.id.ib_activity_feedback, "field 'ibActivityFeedback' and method 'onViewClicked'");
    // castView throws when the found view is not an ImageButton, so the layout and the field type
    // must agree.
    target.ibActivityFeedback = Utils.castView(view, R.id.ib_activity_feedback, "field 'ibActivityFeedback'", ImageButton.class);
    view7f090183 = view;
    // The debouncing listener ignores further clicks that arrive before the main thread has
    // finished with the first, which keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this one handler, so onViewClicked has to tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step, with the same exceptions on a
    // missing id or a wrong type.
    target.rllTitleName = Utils.findRequiredViewAsType(source, R.id.rll_title_name, "field 'rllTitleName'", TextView.class);
    target.rllTitleMap = Utils.findRequiredViewAsType(source, R.id.rll_title_map, "field 'rllTitleMap'", RelativeLayout.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.layoutCustormTitle = Utils.findRequiredViewAsType(source, R.id.layout_custorm_title, "field 'layoutCustormTitle'", LinearLayout.class);
    target.etActivityFeedback = Utils.findRequiredViewAsType(source, R.id.et_activity_feedback, "field 'etActivityFeedback'", EditText.class);
    target.tvActivityFeedbackNumber = Utils.findRequiredViewAsType(source, R.id.tv_activity_feedback_number, "field 'tvActivityFeedbackNumber'", TextView.class);
    // The four image slots and, further down, their four close icons are wired identically, each
    // with its own id, so onViewClicked can tell which slot or icon was tapped.
    view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", ImageView.class);
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img_2, "field 'img2'", ImageView.class);
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img_3, "field 'img3'", ImageView.class);
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_4, "field 'img4' and method 'onViewClicked'");
    target.img4 = Utils.castView(view, R.id.img_4, "field 'img4'", ImageView.class);
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etActivityFeedbackPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_feedback_phone, "field 'etActivityFeedbackPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_activity_feedback_finish, "field 'btnActivityFeedbackFinish' and method 'onViewClicked'");
    target.btnActivityFeedbackFinish = Utils.castView(view, R.id.btn_activity_feedback_finish, "field 'btnActivityFeedbackFinish'", Button.class);
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_feedback, "field 'tvMyFeedback' and method 'onViewClicked'");
    target.tvMyFeedback = Utils.castView(view, R.id.tv_my_feedback, "field 'tvMyFeedback'", TextView.class);
    view7f09053e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rootviewRll and imgMessageDot are only stored, with no listener, so unbind nulls them but
    // has nothing to detach.
    target.rootviewRll = Utils.findRequiredViewAsType(source, R.id.rootview_rll, "field 'rootviewRll'", RelativeLayout.class);
    target.imgMessageDot = Utils.findRequiredViewAsType(source, R.id.img_message_dot, "field 'imgMessageDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_1_close, "field 'img1Close' and method 'onViewClicked'");
    target.img1Close = Utils.castView(view, R.id.img_1_close, "field 'img1Close'", ImageView.class);
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each rllImg container is bound right after its close icon but gets no listener itself, so
    // among each pair only the close icon receives clicks.
    target.rllImg1 = Utils.findRequiredViewAsType(source, R.id.rll_img_1, "field 'rllImg1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_2_close, "field 'img2Close' and method 'onViewClicked'");
    target.img2Close = Utils.castView(view, R.id.img_2_close, "field 'img2Close'", ImageView.class);
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rllImg2 = Utils.findRequiredViewAsType(source, R.id.rll_img_2, "field 'rllImg2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_3_close, "field 'img3Close' and method 'onViewClicked'");
    target.img3Close = Utils.castView(view, R.id.img_3_close, "field 'img3Close'", ImageView.class);
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rllImg3 = Utils.findRequiredViewAsType(source, R.id.rll_img_3, "field 'rllImg3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_4_close, "field 'img4Close' and method 'onViewClicked'");
    target.img4Close = Utils.castView(view, R.id.img_4_close, "field 'img4Close'", ImageView.class);
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rllImg4 = Utils.findRequiredViewAsType(source, R.id.rll_img_4, "field 'rllImg4'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Checked before anything is cleared, so a second call fails fast instead of reaching view
    // fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object no longer points at the activity even if a later step throws.
    this.target = null;

    // Nulling the activity's fields drops its references to views of a layout that is being torn
    // down, and any code reading them after unbind sees null.
    target.paddingView = null;
    target.ibActivityFeedback = null;
    target.rllTitleName = null;
    target.rllTitleMap = null;
    target.titleLine = null;
    target.layoutCustormTitle = null;
    target.etActivityFeedback = null;
    target.tvActivityFeedbackNumber = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.etActivityFeedbackPhone = null;
    target.btnActivityFeedbackFinish = null;
    target.tvMyFeedback = null;
    target.rootviewRll = null;
    target.imgMessageDot = null;
    target.img1Close = null;
    target.rllImg1 = null;
    target.img2Close = null;
    target.rllImg2 = null;
    target.img3Close = null;
    target.rllImg3 = null;
    target.img4Close = null;
    target.rllImg4 = null;

    // Removing each listener matters because the anonymous listeners capture the activity, and a
    // view outliving the activity would otherwise keep it reachable.
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f09053e.setOnClickListener(null);
    view7f09053e = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    // After this last pair every field set in the constructor is null, so this object holds
    // nothing further and a repeated unbind throws at the target check.
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
  }
}
