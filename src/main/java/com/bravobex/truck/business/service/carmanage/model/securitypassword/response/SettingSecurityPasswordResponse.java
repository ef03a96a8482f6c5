package com.bravobex.truck.business.service.carmanage.model.securitypassword.response;

import com.bravobex.truck.business.drive.data.remote.base.VehicleBaseResponse;

/**
 * Function:设置安全密码
 */
public class SettingSecurityPasswordResponse extends VehicleBaseResponse {
}
