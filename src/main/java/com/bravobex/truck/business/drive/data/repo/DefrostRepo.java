/*
 * Repository for the defrost request that binds BaseAirConditionRepo to the defrost request and
 * response types and maps the request JSON string to a Retrofit Call from the injected service.
 * Unlike the air-conditioning repos it has no Singleton annotation.
 */
package com.bravobex.truck.business.drive.data.repo;

import androidx.annotation.NonNull;

import com.bravobex.truck.business.drive.data.remote.VehicleDataService;
import com.bravobex.truck.business.drive.data.remote.model.DefrostRequest;
import com.bravobex.truck.business.drive.data.remote.model.DefrostResponse;
import com.bravobex.truck.business.drive.data.repo.base.BaseAirConditionRepo;

import javax.inject.Inject;

import retrofit2.Call;

public class DefrostRepo extends BaseAirConditionRepo<DefrostRequest, DefrostResponse> {

    /**
     * Injected after construction, so null while the constructor runs.
     */
    @Inject
    VehicleDataService mService;

    @Inject
    public DefrostRepo() {

    }

    /**
     * The Call is only created here; the network request starts on execute or enqueue.
     */
    @NonNull
    @Override
    protected Call<DefrostResponse> getCall(String requestJsonString) {
        return mService.getDefrostResponse(requestJsonString);
    }
}
