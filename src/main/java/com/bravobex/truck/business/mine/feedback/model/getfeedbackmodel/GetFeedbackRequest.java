/*
 * Request body for the feedback list fetch; GetFeedbackModel serializes it with fastjson through
 * these getters, together with anything JsonBaseRequest adds.
 */
package com.bravobex.truck.business.mine.feedback.model.getfeedbackmodel;

import com.bravobex.truck.network.base.JsonBaseRequest;

public class GetFeedbackRequest extends JsonBaseRequest {

    private String accountID;
    private String app;

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

}
