/*
 * Callback that receives the certification submission result and the associated progress dialog.
 */
package com.bravobex.truck.business.service.carmanage.model.carbind.vehiclematerial;

import com.bravobex.truck.dialog.NetProgressDialog;

public interface VehicleMaterialListener {
    void onVehicleMaterialListener(VehicleMaterialResponse response, NetProgressDialog progressDialog);
}
