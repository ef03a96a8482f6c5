/*
 * Request for the share list. The constructor binds SERVER_GET_SHAREE. The car and user fields
 * filter the list, status filters by state, and count, signed and sinceTime drive paging in the
 * same way as CarRecordRequest.
 */
package com.bravobex.truck.business.service.carmanage.model.securitypassword.request;

import com.bravobex.truck.business.drive.constants.FunctionIDConstants;
import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

/**
 * Function:获取分享列表. status "4" all, "0".."3" shared/relieved/expired/not yet valid; signed 1 with sinceTime pages on.
 */
public class GetShareRequest extends BaseRequest {
    public GetShareRequest() {
        super(FunctionIDConstants.SERVER_GET_SHAREE);
    }

    private String vin;
    /**
     * userType and userId are Strings passed on unchanged, with no check that they belong
     * together.
     */
    private String userType;
    private String userId;
    /**
     * status is text, so "4" must be sent as a String and not as a number.
     */
    private String status;
    /**
     * count, signed and sinceTime default to 0 until set.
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
