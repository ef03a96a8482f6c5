/*
 * Fills rows of a multi-type list with square items: the constructor registers view type 1 with a
 * single text-row layout, and convert puts the item's bean text into that row. Other view types
 * get no content set.
 */
package com.bravobex.truck.business.find.square.view;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravobex.truck.R;

import java.util.List;

public class SquareAdapter extends BaseMultiItemQuickAdapter<SquareMuitItem, BaseViewHolder> {
    public SquareAdapter(Context context, List<SquareMuitItem> data) {
        super(data);
        mContext = context;
        addItemType(1, R.layout.item_fragment_square_string);

    }

    @Override
    protected void convert(BaseViewHolder helper, SquareMuitItem item) {
        switch (helper.getItemViewType()){
            case 1:
                helper.setText(R.id.tv_content,item.getBean());
                break;
        }
    }
}
