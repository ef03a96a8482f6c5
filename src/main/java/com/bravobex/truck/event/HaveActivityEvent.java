/*
 * Holds a home-page modal response for the main page activity; it does not extend BaseEvent, and
 * the bean is null until set.
 */
package com.bravobex.truck.event;

import com.bravobex.truck.business.main.gethomepagemodal.GetHomePageModalResponse;

/**
 * 主页的活动
 */
public class HaveActivityEvent {

    private GetHomePageModalResponse bean;

    public GetHomePageModalResponse getBean() {
        return bean;
    }
    public void setBean(GetHomePageModalResponse bean) {
        this.bean = bean;
    }
}
