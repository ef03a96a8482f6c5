/*
 * Holds the three values FindPhoneReplyModel reads, URL-encodes and places in the find-phone
 * query, with plain getters and setters.
 */
package com.bravobex.truck.business.mine.model.login.findaccount.findphonereply;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * Only these three fields are read when the request is built; nothing else from JsonBaseRequest
 * enters that URL.
 */
public class FindPhoneReplyRequest extends JsonBaseRequest {

    /**
     * 接收手机
     */
    private String receiptPhone;

    /**
     * 接收邮箱
     */
    private String receiptEmail;

    /**
     * 工单
     */
    private String workNumberOrder;

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    public String getReceiptEmail() {
        return receiptEmail;
    }

    public void setReceiptEmail(String receiptEmail) {
        this.receiptEmail = receiptEmail;
    }

    public String getWorkNumberOrder() {
        return workNumberOrder;
    }

    public void setWorkNumberOrder(String workNumberOrder) {
        this.workNumberOrder = workNumberOrder;
    }

}
