/*
 * Data-free event tagged EVENT_Refresh_SSOToken, tied to refreshing the SSO token.
 */
package com.bravobex.truck.event;

public class RefreshSSOTokenEvent extends BaseEvent {

    @Override
    protected void setEventType() {
        eventType = EVENT_Refresh_SSOToken;
    }

}
