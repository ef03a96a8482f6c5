package com.bravobex.truck.business.drive.view.widget;

import android.view.View;

/**
 * Base of the rows shown by MultiTypeAdapter. The row layout reads the listeners through the
 * binding variable "item" (item.onClickListener / item.onLongClickListener).
 */
public abstract class BaseListItem implements MultiTypeAdapter.IItemType {
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener onLongClickListener;

    @Override
    public abstract int getLayoutId();

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public View.OnLongClickListener getOnLongClickListener() {
        return onLongClickListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }
}
