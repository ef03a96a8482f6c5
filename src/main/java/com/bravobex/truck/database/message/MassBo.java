/*
 * Serializable mass message with an id, content, year summary, title, URL, send time and user id,
 * each with a plain getter and setter.
 */
package com.bravobex.truck.database.message;

import java.io.Serializable;

/**
 * 群发消息（MESSAGE_MASS_INFO 表）
 */
public class MassBo implements Serializable {

    private String messageId; // 服务端返回的messageId
    private String content;
    private String yearSummary; // 年度总结
    private String title;
    /**
     * Stored as given, with no format check.
     */
    private String url;
    /**
     * A long, unlike the String send times of the other message beans. It compares numerically
     * without parsing, and an unset value reads as 0.
     */
    private long sendTime; // 发送时间，时间戳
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

    public String getYearSummary() {
        return yearSummary;
    }

    public void setYearSummary(String yearSummary) {
        this.yearSummary = yearSummary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
