/*
 * Binds the detail activity's layout views to its fields and attaches click listeners that call
 * onViewClicked. The constructor looks up every listed id under the source view; ButterKnife's
 * findRequired lookups throw if an id is missing or has the wrong type. Four clickable views are
 * also kept in fields so unbind can detach their listeners. After unbind, the activity's view
 * fields are null and the binder cannot be reused.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.bravobex.truck.widget.CustomTitleView;

public class ReservationRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null is what marks the bindings as already cleared.
     */
    private ReservationRecordDetailActivity target;

    /**
     * These are the four views that received click listeners, kept only so unbind can remove those
     * listeners.
     */
    private View view7f0a0524;
    private View view7f0a051e;
    private View view7f0a0692;
    private View view7f0a0696;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this constructor runs.
     */
    @UiThread
    public ReservationRecordDetailActivity_ViewBinding(ReservationRecordDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReservationRecordDetailActivity_ViewBinding(final ReservationRecordDetailActivity target, View source) {
        this.target = target;

        View view;
        // The third argument is only a description used in the error message when the view is
        // missing or has a different type.
        target.customTitle = Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'customTitle'", CustomTitleView.class);
        target.tvOrderHistoryProject = Utils.findRequiredViewAsType(source, R.id.tv_order_history_project, "field 'tvOrderHistoryProject'", TextView.class);
        // For clickable views, findRequiredView and castView are used separately because the plain
        // View is also needed to attach the listener and to save it for unbind.
        view = Utils.findRequiredView(source, R.id.ll_project, "field 'llProject' and method 'onViewClicked'");
        target.llProject = Utils.castView(view, R.id.ll_project, "field 'llProject'", LinearLayout.class);
        view7f0a0524 = view;
        // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderHistoryCheckItems = Utils.findRequiredViewAsType(source, R.id.tv_order_history_check_items, "field 'tvOrderHistoryCheckItems'", TextView.class);
        target.tvOrderHistoryReplaceItems = Utils.findRequiredViewAsType(source, R.id.tv_order_history_replace_items, "field 'tvOrderHistoryReplaceItems'", TextView.class);
        // Same pattern for the second project row; both rows lead to the same branch in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_project_item, "field 'llProjectItem' and method 'onViewClicked'");
        target.llProjectItem = Utils.castView(view, R.id.ll_project_item, "field 'llProjectItem'", LinearLayout.class);
        view7f0a051e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderHistoryPerson = Utils.findRequiredViewAsType(source, R.id.tv_order_history_person, "field 'tvOrderHistoryPerson'", TextView.class);
        target.tvOrderHistoryPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_history_phone, "field 'tvOrderHistoryPhone'", TextView.class);
        target.tvBestDealerPrompt = Utils.findRequiredViewAsType(source, R.id.tv_best_dealer_prompt, "field 'tvBestDealerPrompt'", TextView.class);
        target.tvOrderHistoryProvider = Utils.findRequiredViewAsType(source, R.id.tv_order_history_provider, "field 'tvOrderHistoryProvider'", TextView.class);
        target.llReservationProvider = Utils.findRequiredViewAsType(source, R.id.ll_reservation_provider, "field 'llReservationProvider'", LinearLayout.class);
        target.tvOrderHistoryArrivalMode = Utils.findRequiredViewAsType(source, R.id.tv_order_history_arrival_mode, "field 'tvOrderHistoryArrivalMode'", TextView.class);
        // The phone view gets the same debounced forwarding; onViewClicked tells the four views
        // apart by id.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view7f0a0692 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The navigation view is wired the same way, making four listeners in total.
        view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onViewClicked'");
        target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
        view7f0a0696 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderHistoryTime = Utils.findRequiredViewAsType(source, R.id.tv_order_history_time, "field 'tvOrderHistoryTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReservationRecordDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from keeping references to the old view hierarchy.
        target.customTitle = null;
        target.tvOrderHistoryProject = null;
        target.llProject = null;
        target.tvOrderHistoryCheckItems = null;
        target.tvOrderHistoryReplaceItems = null;
        target.llProjectItem = null;
        target.tvOrderHistoryPerson = null;
        target.tvOrderHistoryPhone = null;
        target.tvBestDealerPrompt = null;
        target.tvOrderHistoryProvider = null;
        target.llReservationProvider = null;
        target.tvOrderHistoryArrivalMode = null;
        target.tvPhone = null;
        target.tvNavigation = null;
        target.tvOrderHistoryTime = null;

        // Removing each listener breaks the link from the view back to the target through the
        // anonymous class.
        view7f0a0524.setOnClickListener(null);
        view7f0a0524 = null;
        view7f0a051e.setOnClickListener(null);
        view7f0a051e = null;
        view7f0a0692.setOnClickListener(null);
        view7f0a0692 = null;
        view7f0a0696.setOnClickListener(null);
        view7f0a0696 = null;
    }
}
