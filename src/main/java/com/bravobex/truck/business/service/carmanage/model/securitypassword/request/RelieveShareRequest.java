/*
 * Same fields as DeleteShareRequest, keyid plus a String type. Only the SERVER_RELIEVE_SHARE
 * function id bound in the constructor tells the two requests apart.
 */
package com.bravobex.truck.business.service.carmanage.model.securitypassword.request;

import com.bravobex.truck.business.drive.constants.FunctionIDConstants;
import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;

/**
 * Function:解除分享. type "1" owner, "2" sharee.
 */
public class RelieveShareRequest extends BaseRequest {
    public RelieveShareRequest() {
        super(FunctionIDConstants.SERVER_RELIEVE_SHARE);
    }

    private String keyid;
    private String type;

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
