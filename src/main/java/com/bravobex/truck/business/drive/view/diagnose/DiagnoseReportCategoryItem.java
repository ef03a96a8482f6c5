/*
 * A list row holding one report detail bean, drawn with the diagnosis report item layout; setBean
 * can swap the bean after construction.
 */
package com.bravobex.truck.business.drive.view.diagnose;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.data.bean.DiagnoseReportDetailBean;
import com.bravobex.truck.business.drive.view.widget.BaseListItem;

public class DiagnoseReportCategoryItem extends BaseListItem {

    private DiagnoseReportDetailBean bean;

    public DiagnoseReportCategoryItem(DiagnoseReportDetailBean bean) {
        this.bean = bean;
    }
    public DiagnoseReportDetailBean getBean() {
        return bean;
    }

    public void setBean(DiagnoseReportDetailBean bean) {
        this.bean = bean;
    }

    /**
     * Tells the adapter which layout to inflate for this row type.
     */
    @Override
    public int getLayoutId() {
        return R.layout.vehicle_diagnose_report_item;
    }
}
