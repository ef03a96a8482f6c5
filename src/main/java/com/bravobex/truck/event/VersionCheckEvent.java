/*
 * Event tagged as EVENT_VERSION_CHECK through its setEventType override. It carries the update
 * mode, the description and the size text that a receiver needs to build an upgrade prompt.
 */
package com.bravobex.truck.event;

/**
 * 版本检测完成：TruckService 检测到新版本后发出，MainActivity 据此弹出升级对话框
 */
public class VersionCheckEvent extends BaseEvent {

    /**
     * 0 为非强制更新，其它值为强制更新
     */
    private int isForceUpdate;
    private String versionDesc;
    /**
     * Display text only: nothing here parses or validates the size or description.
     */
    private String versionSize;

    @Override
    protected void setEventType() {
        eventType = EVENT_VERSION_CHECK;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getVersionSize() {
        return versionSize;
    }

    public void setVersionSize(String versionSize) {
        this.versionSize = versionSize;
    }
}
