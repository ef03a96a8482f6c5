/*
 * Reply to a manual diagnosis: one report entity and its list of detail items, read from top-level
 * keys beside the inherited header.
 */
package com.bravobex.truck.business.drive.data.remote.model;

import com.bravobex.truck.business.drive.data.bean.DiagnoseReportDetailBean;
import com.bravobex.truck.business.drive.data.local.entity.DiagnoseReportEntity;
import com.bravobex.truck.business.drive.data.remote.base.VehicleBaseResponse;

import java.util.List;

public class DiagnoseResponse extends VehicleBaseResponse {

    /**
     * Parsed directly into the local entity type, so its JSON keys must match that class's field
     * names.
     */
    private DiagnoseReportEntity diagnosisReport;
    /**
     * Null when the key is absent. Otherwise Gson builds the list from a JSON array.
     */
    private List<DiagnoseReportDetailBean> diagnosisReportDetail;

    public DiagnoseReportEntity getDiagnosisReport() {
        return diagnosisReport;
    }

    public void setDiagnosisReport(DiagnoseReportEntity diagnosisReport) {
        this.diagnosisReport = diagnosisReport;
    }

    public List<DiagnoseReportDetailBean> getDiagnosisReportDetail() {
        return diagnosisReportDetail;
    }

    public void setDiagnosisReportDetail(List<DiagnoseReportDetailBean> diagnosisReportDetail) {
        this.diagnosisReportDetail = diagnosisReportDetail;
    }
}
