/*
 * Connects CarListActivity's annotated fields to views found under a root view and routes four of
 * those views' clicks to onViewClicked. The constructor looks up every required view, casting it
 * where the field type needs it. It keeps a private reference to each clickable view so unbind can
 * detach its listener later. unbind clears the target's fields and those listeners, and can run
 * only once per binding.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private CarListActivity target;

    /**
     * These four fields hold the clickable views so unbind can remove their listeners after the
     * target's own fields are cleared.
     */
    private View view7f09006e;
    private View view7f0901ad;
    private View view7f0904b2;
    private View view7f0904a5;

    @UiThread
    public CarListActivity_ViewBinding(CarListActivity target) {
        // Uses the activity window's decor view as the search root, so every id must exist
        // somewhere in the activity's current layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarListActivity_ViewBinding(final CarListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field when the id is missing from
        // source, so layout and field names must stay in step.
        target.paddingView = Utils.findRequiredView(source, R.id.paddingView, "field 'paddingView'");
        view = Utils.findRequiredView(source, R.id.btn_activity_editor_name_back, "field 'btnActivityEditorNameBack' and method 'onViewClicked'");
        // castView checks the found view against ImageButton and reports the field name if the
        // layout holds another type.
        target.btnActivityEditorNameBack = Utils.castView(view, R.id.btn_activity_editor_name_back, "field 'btnActivityEditorNameBack'", ImageButton.class);
        view7f09006e = view;
        // DebouncingOnClickListener drops taps that arrive before a previous click on a bound view
        // has been handled, so rapid double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rllTitleName = Utils.findRequiredViewAsType(source, R.id.rll_title_name, "field 'rllTitleName'", TextView.class);
        // img_delete and tv_cancel get click listeners like the others. onViewClicked's switch
        // handles neither of them, so their taps do nothing there.
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
        target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        view7f0901ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f0904b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnStandard = Utils.findRequiredViewAsType(source, R.id.btn_standard, "field 'btnStandard'", ImageView.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
        target.layoutCustormTitle = Utils.findRequiredViewAsType(source, R.id.layout_custom_title, "field 'layoutCustormTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onViewClicked'");
        target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
        view7f0904a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields with no click method use findRequiredViewAsType, which combines lookup and type
        // check in one call.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarListActivity target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paddingView = null;
        target.btnActivityEditorNameBack = null;
        target.rllTitleName = null;
        target.imgDelete = null;
        target.tvCancel = null;
        target.btnStandard = null;
        target.layoutTop = null;
        target.titleLine = null;
        target.layoutCustormTitle = null;
        target.tvAddCar = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;

        // Removing listeners drops the anonymous classes that capture target, so the views no
        // longer reach the activity after unbind.
        view7f09006e.setOnClickListener(null);
        view7f09006e = null;
        view7f0901ad.setOnClickListener(null);
        view7f0901ad = null;
        view7f0904b2.setOnClickListener(null);
        view7f0904b2 = null;
        view7f0904a5.setOnClickListener(null);
        view7f0904a5 = null;
    }
}
