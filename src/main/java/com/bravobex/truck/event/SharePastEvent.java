/*
 * Event tagged EVENT_BLUE_SHARE_PAST for an expired Bluetooth shared device; it carries a content
 * string that is null until set.
 */
package com.bravobex.truck.event;

public class SharePastEvent extends BaseEvent {

    @Override
    protected void setEventType() {
        eventType = EVENT_BLUE_SHARE_PAST;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
