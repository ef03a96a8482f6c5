/*
 * Serializable vehicle management message with seven String fields and plain getters and setters,
 * none of them checked or converted.
 */
package com.bravobex.truck.database.message;

import java.io.Serializable;

/**
 * 车辆管理消息（MESSAGE_VEHICLE_MANAGER_INFO 表）
 */
public class VehicleManagerMessageBo implements Serializable {

    private String messageId; // 服务端返回的messageId
    private String content;
    private String title;
    /**
     * The timestamp is kept as a String, so it has to be parsed before sorting or comparing by
     * time.
     */
    private String sendTime; // 发送时间，时间戳
    private String type;
    /**
     * Stored alongside type. Nothing in this class relates the two values.
     */
    private String msgType;
    /**
     * Ties the message to a user, so records of several users can share the table.
     */
    private String userId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
