/*
 * Loads condition data for the current vehicle into the vehicleCondition LiveData, and can also
 * send a refresh request that returns nothing. checkVehicleCondition asks the repository for a
 * LiveData and swaps it in as the single active source of vehicleCondition. Each emission's data
 * field is then forwarded. The repository is injected after construction, so no request method may
 * run before that.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.viewmodel.BaseViewModel;
import com.bravobex.truck.business.drive.constants.VehicleConstants;
import com.bravobex.truck.business.drive.data.VehicleDataRepository;
import com.bravobex.truck.business.drive.data.bean.RefreshVehicleStatusBean;
import com.bravobex.truck.business.drive.data.remote.model.RemoteControlResponse;
import com.bravobex.truck.business.drive.data.remote.model.VehicleConditionRequest;
import com.bravobex.truck.database.vehicle.VehicleStatusBo;

import javax.inject.Inject;

public class VehicleConditionViewModel extends BaseViewModel {
    private static final String TAG = VehicleConditionViewModel.class.getSimpleName();
    @Inject
    VehicleDataRepository repository;

    public MediatorLiveData<RefreshVehicleStatusBean> refreshStatus = new MediatorLiveData<>();
    /**
     * Any message handled here resets the cached refresh status in AppCache to NULL. The
     * no-argument Handler binds to the Looper of the thread that creates this view model.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_NULL);
        }
    };

    private MediatorLiveData<RemoteControlResponse> controlRespLiveData = new MediatorLiveData<>();

    @Inject
    public VehicleConditionViewModel(Application application) {
        super(application);
    }

    public MediatorLiveData<VehicleStatusBo> vehicleCondition = new MediatorLiveData<>();

    /**
     * Remembers the last attached source so the next call can detach it; typed with a wildcard so
     * sources of any element type fit.
     */
    private LiveData<?> conditionSource;

    /**
     * Returns its argument after detaching the previous source, so at most one repository LiveData
     * feeds vehicleCondition at a time and late results of an earlier call are dropped.
     */
    private <T> LiveData<T> replaceConditionSource(LiveData<T> source) {
        if (conditionSource != null) {
            vehicleCondition.removeSource(conditionSource);
        }
        conditionSource = source;
        return source;
    }

    /**
     * Needs a current vehicle in AppCache, because its VIN is read without a null check. Each call
     * replaces the previous source feeding the same vehicleCondition LiveData.
     */
    public MediatorLiveData<VehicleStatusBo> checkVehicleCondition(boolean refresh) {
        Log.d(TAG, "VehicleConditionViewModel checkVehicleCondition");
        VehicleConditionRequest req = new VehicleConditionRequest();
        req.setVin(AppCache.getInstance().getCurVehicleInfo().getVin());
        vehicleCondition.getValue();

        // postValue hands the value to the main thread later. If several values arrive before
        // delivery, only the last is seen, and a null data field is forwarded as null.
        vehicleCondition.addSource(replaceConditionSource(repository.checkVehicleCondition(refresh, req)), data ->
                vehicleCondition.postValue(data.data)
        );
        return vehicleCondition;
    }

    /**
     * 车辆状态刷新
     */
    public void getVehicleStatus() {
        VehicleConditionRequest req = new VehicleConditionRequest();
        // Takes the VIN from AppConfig, while checkVehicleCondition reads it from the current
        // vehicle in AppCache.
        req.setVin(AppConfig.getInstance().getVin());
        repository.checkVehicleConditionNoResp(req);
    }

    public boolean isOil() {
        return true;
    }
}
