/*
 * A list row that holds one diagnosis report entity and renders with the report sub-item layout;
 * the entity is fixed at construction, since no accessor exposes or replaces it.
 */
package com.bravobex.truck.business.drive.view.diagnose;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.data.local.entity.DiagnoseReportEntity;
import com.bravobex.truck.business.drive.view.widget.BaseListItem;

public class DiagnoseReportSubItem extends BaseListItem {
    private DiagnoseReportEntity entity;

    public DiagnoseReportSubItem(DiagnoseReportEntity entity) {
        this.entity = entity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_diagnose_report_sub_item;
    }
}
