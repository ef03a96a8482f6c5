/*
 * Request holder for the maintenance record list, carrying the vin and two paging values, all kept
 * as text.
 */
package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * 维保记录列表请求: vin, plus optional paging (sent as page and count when not empty).
 */
public class SSOMaintainRecordRequest extends JsonBaseRequest {

    private String vin;
    /**
     * Paging values are strings, so an unset page stays null rather than 0, and a caller can leave
     * both unset.
     */
    private String pageNum;
    private String pageSize;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
