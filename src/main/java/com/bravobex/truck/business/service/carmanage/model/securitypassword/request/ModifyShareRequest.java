/*
 * Request that edits an existing share. The constructor binds SERVER_MODIFY_SHARE, and keyid picks
 * the share. The remark and time fields match CreateShareRequest, but there is no vin or phone.
 */
package com.bravobex.truck.business.service.carmanage.model.securitypassword.request;

import com.bravobex.truck.business.drive.constants.FunctionIDConstants;
import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

/**
 * Function:修改分享.
 */
public class ModifyShareRequest extends BaseRequest {
    public ModifyShareRequest() {
        super(FunctionIDConstants.SERVER_MODIFY_SHARE);
    }

    private String keyid;
    private String sharedRemark;
    /**
     * Both times default to 0, and no ordering between them is checked.
     */
    private long starttime;
    private long stoptime;

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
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
