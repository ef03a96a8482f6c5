/*
 * View callbacks for showing a loaded maintenance guide or an error message.
 */
package com.bravobex.truck.business.mine.reservation.view;

import com.bravobex.truck.business.mine.reservation.model.MaintenanceGuideBean;

/**
 * 获取保养指南
 */
public interface IGetMaintenanceGuideView {

    void refreshView(MaintenanceGuideBean bean);

    void showErrMsg(String msg);
}
