/*
 * Share response bean that adds a ShareWebBean, bound to the JSON key object, to the inherited
 * error fields.
 */
package com.bravobex.truck.business.main.getshare;

import com.bravobex.truck.base.bean.ShareWebBean;
import com.bravobex.truck.network.base.JsonBaseResponse;

public class GetShareResponse extends JsonBaseResponse {
    private ShareWebBean object;

    public ShareWebBean getObject() {
        return object;
    }

    public void setObject(ShareWebBean object) {
        this.object = object;
    }
}
