package com.bravobex.truck.business.service.carmanage.model.securitypassword.response;

import com.bravobex.truck.business.drive.data.remote.base.VehicleBaseResponse;

/**
 * Function:验证分享条件
 */
public class ShareConditionResponse extends VehicleBaseResponse {
}
