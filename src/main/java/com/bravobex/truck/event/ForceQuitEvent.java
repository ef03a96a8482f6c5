/*
 * Force-quit event tagged EVENT_FORCE_QUIT whose quit type is copied into the AppConfig singleton
 * when it is built and again on every setType call.
 */
package com.bravobex.truck.event;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;

public class ForceQuitEvent extends BaseEvent {

    private int type = ResultConstant.NAVINFO_TOKENID_INVALID;

    public ForceQuitEvent() {
        // The field initializer has already run by now, so AppConfig receives the default type
        // here.
        AppConfig.getInstance().setQuitType(type);
    }

    @Override
    protected void setEventType() {
        eventType = EVENT_FORCE_QUIT;
    }

    public int getType() {
        return type;
    }

    /**
     * 退出类型
     *
     * @param type 退出类型，同时写入 AppConfig
     */
    public void setType(int type) {
        this.type = type;
        AppConfig.getInstance().setQuitType(type);
    }
}
