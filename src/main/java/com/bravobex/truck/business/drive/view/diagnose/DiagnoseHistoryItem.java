/*
 * A list row that carries one diagnosis report, renders with the history item layout and adds a
 * summary line derived from the report.
 */
package com.bravobex.truck.business.drive.view.diagnose;

import com.bravobex.truck.R;
import com.bravobex.truck.business.drive.data.bean.DiagnoseReportBean;
import com.bravobex.truck.business.drive.view.widget.BaseListItem;

public class DiagnoseHistoryItem extends BaseListItem {
    private DiagnoseReportBean bean;

    public DiagnoseHistoryItem(DiagnoseReportBean bean) {
        this.bean = bean;
    }

    public DiagnoseReportBean getBean() {
        return bean;
    }

    public void setBean(DiagnoseReportBean bean) {
        this.bean = bean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vehicle_diagnose_history_item;
    }

    /**
     * The count message appears only when the score is below 100 and the fault count is positive:
     * a score of 85 with 3 faults gives the three-item message, while a score of 100 with 3
     * faults, or 85 with 0, gives the healthy message.
     */
    public String getContentString() {
        int faultNum = Integer.valueOf(bean.getFaultNum());
        return bean.getScore() < 100 && faultNum > 0 ? "您的爱车有" + faultNum + "项待优化" : "您的爱车非常健康，继续保持哦";
    }
}
