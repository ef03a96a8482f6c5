/*
 * Requests the diagnosis report list through BaseRequest's header-and-body layout under a fixed
 * function ID. The caller sets the vehicle with setVin after construction.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

public class DiagnoseReportListRequest extends BaseRequest {
    public DiagnoseReportListRequest() {
        super("GW.M.GET_DIAGNOSIS_REPORT_LIST");
    }

    private String vin;
    private int signed;
    private long sinceTime;  // 查询时间
    private int count;       // 一次查询的报告个数


    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
