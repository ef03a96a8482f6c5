/*
 * Base class of EServiceStatusBo, holding only the receipt status as a String.
 */
package com.bravobex.truck.database.message;

import java.io.Serializable;

/**
 * E服务消息的回执内容
 */
public class EServiceBo implements Serializable {

    private String receiptStatus; // 回执状态

    public String getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(String receiptStatus) {
        this.receiptStatus = receiptStatus;
    }
}
