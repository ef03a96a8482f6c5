/*
 * Singleton repository for reading engine state parameters: BaseAirConditionRepo is reused with
 * the engine get-parameter request and response types, and this class maps the request JSON string
 * to a Retrofit Call from the injected VehicleDataService.
 */
package com.bravobex.truck.business.drive.data.repo;

import androidx.annotation.NonNull;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;
import com.bravobex.truck.business.drive.data.remote.model.EngineGetParamRequest;
import com.bravobex.truck.business.drive.data.remote.model.EngineGetParamResponse;
import com.bravobex.truck.business.drive.data.repo.base.BaseAirConditionRepo;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;

/**
 * 发动机状态参数获取
 *
 */
@Singleton
public class EngineGetParamRepo extends BaseAirConditionRepo<EngineGetParamRequest, EngineGetParamResponse> {

    /**
     * Filled by field injection after the constructor, so null inside it.
     */
    @Inject
    VehicleDataService mService;

    @Inject
    public EngineGetParamRepo() {

    }

    /**
     * Returns an unsent Call; the request goes out only on execute or enqueue.
     */
    @NonNull
    @Override
    protected Call<EngineGetParamResponse> getCall(String requestJsonString) {
        return mService.getEngineParamResponse(requestJsonString);
    }
}
