package com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker;

import java.util.Calendar;

/**
 * One cell of the date picker list. type: 0 empty padding cell, 1 day, 2 month title (date is the
 * first day of the month). selectState: 0 none, 1 inside the range, 2 range start, 3 range end,
 * 4 start and end on the same day.
 */
public class BaseSelectDate {
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_DAY = 1;
    public static final int TYPE_MONTH = 2;

    public static final int STATE_NONE = 0;
    public static final int STATE_IN_RANGE = 1;
    public static final int STATE_START = 2;
    public static final int STATE_END = 3;
    public static final int STATE_SAME_DAY = 4;

    private Calendar date;
    private int type;
    private int selectState;
    private boolean enable = true;

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelectState() {
        return selectState;
    }

    public void setSelectState(int selectState) {
        this.selectState = selectState;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
