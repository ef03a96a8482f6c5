/*
 * A list row wrapping one fence entity for the fence list, drawn with the fence item layout.
 * ElecfenceListActivity builds one per entity and attaches a click handler that opens that fence's
 * detail screen.
 */
package com.bravobex.truck.business.drive.view.elecfence;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity;
import com.bravobex.truck.business.drive.view.widget.BaseListItem;

public class ElecFenceItem extends BaseListItem {
    private ElecfenceEntity entity;
    public ElecFenceItem(ElecfenceEntity entity) {
        this.entity = entity;
    }

    public ElecfenceEntity getEntity() {
        return entity;
    }

    public void setEntity(ElecfenceEntity entity) {
        this.entity = entity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_elec_fence_item;
    }
}
