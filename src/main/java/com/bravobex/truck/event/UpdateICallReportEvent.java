/*
 * Carries a single show flag, which stays false until setbShow is called.
 */
package com.bravobex.truck.event;

public class UpdateICallReportEvent {

    private boolean bShow;//是否显示

    public boolean isbShow() {
        return bShow;
    }

    public void setbShow(boolean bShow) {
        this.bShow = bShow;
    }

}
