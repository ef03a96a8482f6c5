package com.bravobex.truck.business.mine.reservation.model;

import com.bravobex.truck.network.base.JsonBaseRequest;

/**
 * 评价预约请求: appointment id, text and star scores. The model posts id, content, attitude and speed;
 * skill is kept but not sent.
 */
public class SSOAppointEvaluateRequest extends JsonBaseRequest {

    private String id;
    private String content;
    private String attitude;
    private String speed;
    private String skill;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttitude() {
        return attitude;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }
}
