/*
 * A plain ViewHolder with no extra state. The date adapter bounds its holder type by this class,
 * so subclasses can add their own view fields.
 */
package com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder type of the date cells of BaseSelectDataPickerAdapter.
 */
public class BaseSelectDatePickerViewHolder extends RecyclerView.ViewHolder {
    public BaseSelectDatePickerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
