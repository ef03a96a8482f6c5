/*
 * Serializable T service status message. It adds a message id, type and user id to the content and
 * accessors it inherits from TServiceNotifyBo.
 */
package com.bravobex.truck.database.message;

import java.io.Serializable;

/**
 * T服务状态消息（MESSAGE_T_SERVICE_INFO 表）
 */
public class TServiceStatusBo extends TServiceNotifyBo implements Serializable {

    private String messageId; // 服务端返回的messageId
    private String type;
    private String userId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
