/*
 * Serializable destination push message. It holds the destination's name, address and coordinates
 * together with the message id, content, title, type, send time and user id. All ten fields are
 * Strings with plain accessors and no checks.
 */
package com.bravobex.truck.database.message;

import java.io.Serializable;

/**
 * 最后一公里（目的地推送）消息（MESSAGE_LAST_MILE 表）
 */
public class LastMileBo implements Serializable {

    private String messageId; // 服务端返回的messageId
    private String name; // 目的地名称
    private String address;
    /**
     * Coordinates are Strings here but doubles in VehicleExceptionBo, so code that handles both
     * kinds of message has to convert between them.
     */
    private String lon; // 经度
    private String lat; // 纬度
    private String content;
    private String title;
    private String type;
    /**
     * Kept as a String. Its format is not checked, so parse it before any numeric comparison.
     */
    private String sendTime; // 发送时间
    /**
     * Ties the message to a user.
     */
    private String userId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
