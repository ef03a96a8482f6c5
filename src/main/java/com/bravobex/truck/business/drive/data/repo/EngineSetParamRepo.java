/*
 * Singleton repository for setting engine state parameters: BaseAirConditionRepo is reused with
 * the engine set-parameter request and response types, and this class maps the request JSON string
 * to a Call from the injected service's setEngineParamResponse.
 */
package com.bravobex.truck.business.drive.data.repo;

import androidx.annotation.NonNull;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;
import com.bravobex.truck.business.drive.data.remote.model.EngineSetParamRequest;
import com.bravobex.truck.business.drive.data.remote.model.EngineSetParamResponse;
import com.bravobex.truck.business.drive.data.repo.base.BaseAirConditionRepo;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;

/**
 * 发动机状态参数设置
 *
 */
@Singleton
public class EngineSetParamRepo extends BaseAirConditionRepo<EngineSetParamRequest, EngineSetParamResponse> {

    /**
     * Set by field injection after construction, so null in the constructor.
     */
    @Inject
    VehicleDataService mService;

    @Inject
    public EngineSetParamRepo() {

    }

    /**
     * Creates the Call without sending it; Retrofit sends on execute or enqueue.
     */
    @NonNull
    @Override
    protected Call<EngineSetParamResponse> getCall(String requestJsonString) {
        return mService.setEngineParamResponse(requestJsonString);
    }
}
