/*
 * Request that checks an ID number. The constructor binds ACCOUNT_VERIFY_IDNO, and the bean pairs
 * idNo with the vin it is checked against; neither field is validated.
 */
package com.bravobex.truck.business.service.carmanage.model.securitypassword.request;

import com.bravobex.truck.business.drive.constants.FunctionIDConstants;
import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

/**
 * Function:验证身份证号码.
 */
public class VerifyIdentificationNumberRequest extends BaseRequest {
    public VerifyIdentificationNumberRequest() {
        super(FunctionIDConstants.ACCOUNT_VERIFY_IDNO);
    }

    private String idNo;
    private String vin;

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

}
