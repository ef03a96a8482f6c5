/*
 * Fetches the vehicle's last reported point for a map screen by building a request with
 * AppConfig's current VIN and returning the repository's Resource-wrapped LiveData.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.viewmodel.BaseViewModel;
import com.bravobex.truck.business.drive.base.Resource;
import com.bravobex.truck.business.drive.data.VehicleDataRepository;
import com.bravobex.truck.business.drive.data.local.entity.VehicleEntity;
import com.bravobex.truck.business.drive.data.remote.model.GetLastPointRequest;

import javax.inject.Inject;

public class MapViewModel extends BaseViewModel {

    @Inject
    VehicleDataRepository repository;

    @Inject
    public MapViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Nothing is cached here: each call builds a new request, reads the VIN at that moment and
     * hands the request to the repository.
     */
    public MediatorLiveData<Resource<VehicleEntity>> getVehicleEntityRes() {
        GetLastPointRequest request = new GetLastPointRequest();
        request.setVin(AppConfig.getInstance().getVin());
        return repository.getVehicleLastPoint(request);
    }
}
