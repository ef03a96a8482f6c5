/*
 * Holds two request/response providers, one for reading and one for writing engine parameters,
 * each taken once from its repo in the constructor. The view model sends no request itself;
 * callers work with the public provider fields directly.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bravobex.truck.base.viewmodel.BaseViewModel;
import com.bravobex.truck.business.drive.data.remote.model.EngineGetParamRequest;
import com.bravobex.truck.business.drive.data.remote.model.EngineGetParamResponse;
import com.bravobex.truck.business.drive.data.remote.model.EngineSetParamRequest;
import com.bravobex.truck.business.drive.data.remote.model.EngineSetParamResponse;
import com.bravobex.truck.business.drive.data.repo.EngineGetParamRepo;
import com.bravobex.truck.business.drive.data.repo.EngineSetParamRepo;
import com.bravobex.truck.business.drive.data.repo.base.MutableProvider;

import javax.inject.Inject;

public class VehicleEngineViewModel extends BaseViewModel {

    public MutableProvider<EngineGetParamRequest, EngineGetParamResponse> getParamResponseMutableProvider;
    public MutableProvider<EngineSetParamRequest, EngineSetParamResponse> setParamResponseMutableProvider;

    @Inject
    public VehicleEngineViewModel(@NonNull Application application,
                                  EngineGetParamRepo paramRepo,EngineSetParamRepo setParamRepo) {
        super(application);
        // Both fields are assigned only here, but they are public and non-final, so any caller can
        // replace them afterwards.
        getParamResponseMutableProvider = paramRepo.getMutableProvider();
        setParamResponseMutableProvider = setParamRepo.getMutableProvider();
    }

}
