/*
 * Event tagged EVENT_ICALL_REPORT that carries an i-Call report as five string fields: rank,
 * nickname, phone, call count and update time. Each field is filled by its own setter and is null
 * until then.
 */
package com.bravobex.truck.event;

public class ICallReportEvent extends BaseEvent {
    private String rank;
    private String nickname;
    private String phone;
    /**
     * Held as text rather than a number, so a receiver must parse it before doing any arithmetic.
     */
    private String callCount;
    private String updateTime;

    @Override
    protected void setEventType() {
        eventType = EVENT_ICALL_REPORT;
    }

    public String getRank() {
        return rank;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getCallCount() {
        return callCount;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCallCount(String callCount) {
        this.callCount = callCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
