/*
 * Reply to the diagnosis report list request: Gson fills reportList from a top-level "reportList"
 * key next to the inherited header.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.business.drive.data.bean.DiagnoseReportBean;
import com.bravobex.truck.business.drive.data.remote.base.VehicleBaseResponse;

import java.util.List;

public class DiagnoseReportListResponse extends VehicleBaseResponse {

    /**
     * Stays null when the key is absent.
     */
    private List<DiagnoseReportBean> reportList;

    public List<DiagnoseReportBean> getReportList() {
        return reportList;
    }

    public void setReportList(List<DiagnoseReportBean> reportList) {
        this.reportList = reportList;
    }
}
