/*
 * Singleton repository for the air-conditioning settings request: BaseAirConditionRepo is bound to
 * the settings request and response types, and this class only maps the request JSON string to a
 * Retrofit Call from the injected VehicleDataService.
 */
package com.bravobex.truck.business.drive.data.repo;

import androidx.annotation.NonNull;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;
import com.bravobex.truck.business.drive.data.remote.model.AirConditionSettingRequest;
import com.bravobex.truck.business.drive.data.remote.model.AirConditionSettingResponse;
import com.bravobex.truck.business.drive.data.repo.base.BaseAirConditionRepo;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;

/**
 * 功能描述：空调设置Repo
 *
 */
@Singleton
public class AirConditionSettingRepo extends BaseAirConditionRepo<AirConditionSettingRequest, AirConditionSettingResponse> {

    /**
     * Filled by field injection after construction, so it is null inside the constructor.
     */
    @Inject
    VehicleDataService mService;

    @Inject
    public AirConditionSettingRepo() {

    }

    /**
     * Returning the Call does not send it; Retrofit sends only on execute or enqueue.
     */
    @NonNull
    @Override
    protected Call<AirConditionSettingResponse> getCall(String requestJsonString) {
        return mService.getAirConditionSettingResponse(requestJsonString);
    }
}
