/*
 * Binds the fragment's list, placeholder, button and refresh layout to its fields and sends
 * debounced button clicks to onViewClicked. Only the reservation button gets a listener, and it is
 * kept so unbind can detach it. unbind nulls all four view fields and throws if called twice.
 * Those nulls are what ReservationRecordFragment's result handlers check before touching the
 * views.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravobex.truck.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReservationRecordFragment_ViewBinding implements Unbinder {
    private ReservationRecordFragment target;

    private View view7f0a03ba;

    @UiThread
    public ReservationRecordFragment_ViewBinding(final ReservationRecordFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_reservation, "field 'btnReservation' and method 'onViewClicked'");
        target.btnReservation = Utils.castView(view, R.id.btn_reservation, "field 'btnReservation'", Button.class);
        view7f0a03ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReservationRecordFragment target = this.target;
        // Guards against a second unbind, for example if onDestroyView ran twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.llNoData = null;
        target.btnReservation = null;
        target.refreshLayout = null;

        // The listener is removed before the reference is dropped, so the old button no longer
        // calls into the fragment.
        view7f0a03ba.setOnClickListener(null);
        view7f0a03ba = null;
    }
}
