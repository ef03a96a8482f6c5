package com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Week header row of NavDataPicker: seven cells. Subclasses bind cell n with the label index n + 1,
 * so a label array with an unused entry 0 followed by Monday..Sunday fits.
 */
public abstract class BaseTitleDatePickerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int DAYS_OF_WEEK = 7;

    protected abstract void onBindViewHolderCustom(VH holder, int position);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolderCustom(holder, position + 1);
    }

    @Override
    public int getItemCount() {
        return DAYS_OF_WEEK;
    }
}
