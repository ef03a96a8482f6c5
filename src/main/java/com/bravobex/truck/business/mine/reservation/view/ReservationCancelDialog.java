/*
 * A dialog that lists cancellation reasons in a RecyclerView. Tapping a reason hands that string
 * to an optional listener and closes the dialog. The reasons list is given at construction and
 * shown by the inner adapter, one holder per row. Each holder reads the outer listener at click
 * time, so the listener can be set any time before a tap. settingLayout sizes the window from two
 * dimension resources.
 */
package com.bravobex.truck.business.mine.reservation.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravobex.truck.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReservationCancelDialog extends Dialog {
    /**
     * Replaced by the constructor's list, which is stored by reference, so the adapter shows the
     * caller's list itself.
     */
    private List<String> mReasons = new ArrayList<>();
    private Context mContext;
    @BindView(R.id.rv_cancel_reason)
    RecyclerView rvCancelReason;
    private OnDialogCommonClickListener onDialogCommonClickListener;

    public interface OnDialogCommonClickListener {
        void onReasonClick(String reason);
    }

    public void setOnDialogCommonClickListener(OnDialogCommonClickListener onDialogCommonClickListener) {
        this.onDialogCommonClickListener = onDialogCommonClickListener;
    }

    public ReservationCancelDialog(Context context, int themeResId, List<String> reasons) {
        super(context, themeResId);
        mContext = context;
        mReasons = reasons;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reservation_cancel);
        // Binding must follow setContentView so rvCancelReason can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        rvCancelReason.setLayoutManager(new LinearLayoutManager(mContext));
        ReasonAdapter adapter = new ReasonAdapter(mReasons);
        rvCancelReason.setAdapter(adapter);
    }

    /**
     * w and h are dimension resource ids. Each pixel float is rounded to a whole number through
     * DecimalFormat "0" and parsed, so 300.6f becomes "301" and then 301.
     */
    public void settingLayout(int w, int h) {
        DecimalFormat df = new DecimalFormat("0");
        getWindow().setLayout(
                Integer.parseInt(df.format(mContext.getResources().getDimension(w))),
                Integer.parseInt(df.format(mContext.getResources().getDimension(h))));
    }

    private class ReasonAdapter extends RecyclerView.Adapter<ReasonHolder> {

        private List<String> mReasons;

        public ReasonAdapter(List<String> reasons) {
            mReasons = reasons;
        }

        @Override
        public @NonNull ReasonHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                        int viewType) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            return new ReasonHolder(inflater, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ReasonHolder holder,
                                     int position) {
            holder.bind(mReasons.get(position));
        }

        @Override
        public int getItemCount() {
            return mReasons.size();
        }

        /**
         * Only swaps the list reference. The RecyclerView does not redraw on its own.
         */
        public void setReasonss(List<String> reasons) {
            mReasons = reasons;
        }

    }

    private class ReasonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private String sReason;
        private TextView tvReason;

        public ReasonHolder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the row itself.
            super(inflater.inflate(R.layout.dialog_cancel_reason_item, parent, false));
            // The holder is its own click listener. sReason is reset in bind, so a recycled row
            // reports its current reason.
            itemView.setOnClickListener(this);
            tvReason = itemView.findViewById(R.id.tv_dialog_item);
        }

        public void bind(String reason) {
            sReason = reason;
            tvReason.setText(reason);
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed after a tap whether or not a listener is set.
            if (onDialogCommonClickListener != null) {
                onDialogCommonClickListener.onReasonClick(sReason);
            }
            dismiss();
        }

    }

}
