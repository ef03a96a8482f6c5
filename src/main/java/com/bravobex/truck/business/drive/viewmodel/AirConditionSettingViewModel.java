/*
 * Holds four data providers for an air-condition and defrost settings screen, all built once when
 * Dagger constructs the view model. The two read providers come from their repos with requests
 * filled from AppConfig's VIN and token, plus the user id for defrost. The two settings providers
 * are mutable providers taken from their repos without a request. Callers use the public fields
 * directly, and the view model keeps no other state.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.viewmodel.BaseViewModel;
import com.bravobex.truck.business.drive.data.remote.model.AirConditionRequest;
import com.bravobex.truck.business.drive.data.remote.model.AirConditionResponse;
import com.bravobex.truck.business.drive.data.remote.model.AirConditionSettingRequest;
import com.bravobex.truck.business.drive.data.remote.model.AirConditionSettingResponse;
import com.bravobex.truck.business.drive.data.remote.model.DefrostRequest;
import com.bravobex.truck.business.drive.data.remote.model.DefrostResponse;
import com.bravobex.truck.business.drive.data.remote.model.DefrostSettingRequest;
import com.bravobex.truck.business.drive.data.remote.model.DefrostSettingResponse;
import com.bravobex.truck.business.drive.data.repo.AirConditionRepo;
import com.bravobex.truck.business.drive.data.repo.AirConditionSettingRepo;
import com.bravobex.truck.business.drive.data.repo.DefrostRepo;
import com.bravobex.truck.business.drive.data.repo.DefrostSettingRepo;
import com.bravobex.truck.business.drive.data.repo.base.MutableProvider;
import com.bravobex.truck.business.drive.data.repo.base.Provider;

import javax.inject.Inject;

public class AirConditionSettingViewModel extends BaseViewModel {

    /**
     * Public and non-final so screens can read them directly; they are assigned only in the
     * constructor.
     */
    public Provider<AirConditionRequest,AirConditionResponse> mAirConditionProvider;
    public Provider<DefrostRequest,DefrostResponse> mDefrostProvider;
    public MutableProvider<AirConditionSettingRequest,AirConditionSettingResponse> mAirConditionSettingProvider;
    public MutableProvider<DefrostSettingRequest,DefrostSettingResponse> mDefrostSettingProvider;


    /**
     * Requests are built once here, so these providers keep the VIN, token and user id that
     * AppConfig held at construction; a later change in AppConfig does not reach them.
     */
    @Inject
    public AirConditionSettingViewModel(@NonNull Application application,
                                 AirConditionRepo airConditionRepo,
                                 DefrostRepo defrostRepo,
                                 AirConditionSettingRepo airConditionSettingRepo,
                                 DefrostSettingRepo defrostSettingRepo) {
        super(application);
        AppConfig appConfig = AppConfig.getInstance();
        mAirConditionProvider = airConditionRepo.getProvider(AirConditionRequest.obtain(appConfig.getVin(),appConfig.getTokenId()));
        mDefrostProvider = defrostRepo.getProvider(DefrostRequest.obtain(appConfig.getVin(),appConfig.getTokenId(),appConfig.getUserId()));
        // The settings providers take no request at creation, unlike the read providers above.
        mAirConditionSettingProvider = airConditionSettingRepo.getMutableProvider();
        mDefrostSettingProvider = defrostSettingRepo.getMutableProvider();
    }

}
