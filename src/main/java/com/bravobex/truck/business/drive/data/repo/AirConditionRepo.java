/*
 * Singleton repository for the air-conditioning request: BaseAirConditionRepo is bound to the
 * request and response types, and this class only maps a request JSON string to a Retrofit Call
 * from the injected VehicleDataService.
 */
package com.bravobex.truck.business.drive.data.repo;

import androidx.annotation.NonNull;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;
import com.bravobex.truck.business.drive.data.remote.model.AirConditionRequest;
import com.bravobex.truck.business.drive.data.remote.model.AirConditionResponse;
import com.bravobex.truck.business.drive.data.repo.base.BaseAirConditionRepo;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;

/**
 * 功能描述：空调Repo
 *
 */
@Singleton
public class AirConditionRepo extends BaseAirConditionRepo<AirConditionRequest, AirConditionResponse> {

    /**
     * Set by field injection after the constructor returns, so it is still null while the
     * constructor runs.
     */
    @Inject
    VehicleDataService mService;

    @Inject
    public AirConditionRepo() {

    }

    /**
     * Creating the Call sends nothing; Retrofit sends it only when execute or enqueue is called.
     */
    @NonNull
    @Override
    protected Call<AirConditionResponse> getCall(String requestJsonString) {
        return mService.getAirConditionResponse(requestJsonString);
    }
}
