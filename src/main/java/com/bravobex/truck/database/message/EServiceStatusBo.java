/*
 * Serializable E service status message. It holds a message id, service content and user id, and
 * inherits the receipt status and its accessors from EServiceBo.
 */
package com.bravobex.truck.database.message;

import java.io.Serializable;

/**
 * E服务状态消息（MESSAGE_E_SERVICE_INFO 表）
 */
public class EServiceStatusBo extends EServiceBo implements Serializable {

    private String messageId; // 服务端返回的messageId
    private String serviceContent; // 服务内容
    /**
     * Ties the status record to a user.
     */
    private String userId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
