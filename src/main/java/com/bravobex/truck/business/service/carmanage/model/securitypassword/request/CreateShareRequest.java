/*
 * Request that creates a share. The constructor binds SERVER_CREATE_SHARE, and the fields hold the
 * car's VIN, the sharee's phone, a remark and a start and stop time.
 */
package com.bravobex.truck.business.service.carmanage.model.securitypassword.request;

import com.bravobex.truck.business.drive.constants.FunctionIDConstants;
import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

/**
 * Function:创建分享. starttime/stoptime are millisecond timestamps.
 */
public class CreateShareRequest extends BaseRequest {
    public CreateShareRequest() {
        super(FunctionIDConstants.SERVER_CREATE_SHARE);
    }

    private String vin;
    private String phone;
    private String sharedRemark;
    /**
     * Both times default to 0. The bean does not compare them, so their order is entirely up to
     * the caller.
     */
    private long starttime;
    private long stoptime;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSharedRemark() {
        return sharedRemark;
    }

    public void setSharedRemark(String sharedRemark) {
        this.sharedRemark = sharedRemark;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public long getStoptime() {
        return stoptime;
    }

    public void setStoptime(long stoptime) {
        this.stoptime = stoptime;
    }

}
