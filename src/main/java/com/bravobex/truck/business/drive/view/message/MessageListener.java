/*
 * Callbacks through which message handling reports events, from a forced quit with its report type
 * to control results and vehicle-refresh results.
 */
package com.bravobex.truck.business.drive.view.message;

import com.bravobex.truck.base.bean.RefreshVehicleBean;
import com.bravobex.truck.database.message.ControlResultBo;

public interface MessageListener {

    void onMessageForceQuitResponse(int reportType);

    void onMessageFloatNotify();

    void onMessageGetLoginInfo();

    void onMessageGetVehicleStatus();

    void onMessageOneKeyOrderResponse();

    void onMessageMaintainAbnormal();

    void onMessageControlResult(ControlResultBo bo);

    void onMessageRefreshVehicleResultResponse(RefreshVehicleBean bean);
}
