package com.bravobex.truck.business.service.carmanage.model.securitypassword.response;

import com.bravobex.truck.business.drive.data.remote.base.VehicleBaseResponse;

/**
 * Function:删除分享
 */
public class DeleteShareResponse extends VehicleBaseResponse {
}
