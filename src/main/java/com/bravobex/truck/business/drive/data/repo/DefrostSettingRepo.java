/*
 * Repository for the defrost settings request that binds BaseAirConditionRepo to the defrost
 * settings request and response types and turns the request JSON string into a Retrofit Call from
 * the injected service; it carries no Singleton annotation.
 */
package com.bravobex.truck.business.drive.data.repo;

import androidx.annotation.NonNull;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;
import com.bravobex.truck.business.drive.data.remote.model.DefrostSettingRequest;
import com.bravobex.truck.business.drive.data.remote.model.DefrostSettingResponse;
import com.bravobex.truck.business.drive.data.repo.base.BaseAirConditionRepo;

import javax.inject.Inject;

import retrofit2.Call;

public class DefrostSettingRepo extends BaseAirConditionRepo<DefrostSettingRequest, DefrostSettingResponse> {

    /**
     * Set by field injection after construction, so the constructor cannot rely on it.
     */
    @Inject
    VehicleDataService mService;

    @Inject
    public DefrostSettingRepo() {

    }

    /**
     * Only creates the Call; Retrofit sends the request on execute or enqueue.
     */
    @NonNull
    @Override
    protected Call<DefrostSettingResponse> getCall(String requestJsonString) {
        return mService.getDefrostSettingResponse(requestJsonString);
    }
}
