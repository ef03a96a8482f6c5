/*
 * Event tagged as EVENT_SHARE_VEHICLE_PAST_DUE through its setEventType override. Its content and
 * type fields are plain carriers that the poster fills in.
 */
package com.bravobex.truck.event;

/**
 * 分享的车辆到期（车辆管理消息类型 33）
 */
public class VehiclePastDueEvent extends BaseEvent {

    private String content;
    private String type;

    @Override
    protected void setEventType() {
        eventType = EVENT_SHARE_VEHICLE_PAST_DUE;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
