package com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker;

import java.util.Calendar;
import java.util.List;

/**
 * Selection callbacks of the date picker.
 */
public interface OnNavDateSelectListener {
    /** A selection is complete; the list holds the selected day cells, from start to end. */
    void onDataSelected(List<? extends BaseSelectDate> selectedDates);

    /** A selection was dropped by tapping selectedDate (before the start, or after a complete range). */
    void onDateSelectCancel(Calendar selectedDate);
}
