/*
 * Request for a car's usage records. The constructor passes SERVER_GET_RECORD to BaseRequest, and
 * the fields carry the record filter and paging values.
 */
package com.bravobex.truck.business.service.carmanage.model.securitypassword.request;

import com.bravobex.truck.business.drive.constants.FunctionIDConstants;
import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

/**
 * Function:获取车辆使用记录. type "2" all, "0" own, "1" others; signed 1 with sinceTime pages on from that time.
 */
public class CarRecordRequest extends BaseRequest {
    public CarRecordRequest() {
        // The function id is fixed at construction, so each instance targets exactly this
        // function.
        super(FunctionIDConstants.SERVER_GET_RECORD);
    }

    private String vin;
    private String type;
    /**
     * count, signed and sinceTime are primitives and default to 0 until set. The type filter,
     * being a String, defaults to null instead.
     */
    private int count;
    private int signed;
    private long sinceTime;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSigned() {
        return signed;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    public long getSinceTime() {
        return sinceTime;
    }

    public void setSinceTime(long sinceTime) {
        this.sinceTime = sinceTime;
    }

}
