/*
 * View model with an application constructor and a repository that Dagger supplies by field
 * injection after construction.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bravobex.truck.base.viewmodel.BaseViewModel;
import com.bravobex.truck.business.drive.data.VehicleDataRepository;

import javax.inject.Inject;

public class ControlHistoryViewModel extends BaseViewModel {
    private final static String TAG = "ControlHistoryViewModel";
    /**
     * Package-private so the members injector in the same package can assign it; null until that
     * runs.
     */
    @Inject
    VehicleDataRepository repository;
    @Inject
    public ControlHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadAll(){

    }
}
