/*
 * Starts a diagnosis for the vehicle whose VIN AppConfig holds, and exposes the stored report
 * list. startDiagnose returns the repository's own LiveData for each request. getReportList
 * attaches the repository's report list to one mediator the first time it is called and returns
 * that same mediator afterwards.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MediatorLiveData;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.viewmodel.BaseViewModel;
import com.bravobex.truck.business.drive.data.VehicleDataRepository;
import com.bravobex.truck.business.drive.data.local.entity.DiagnoseReportEntity;
import com.bravobex.truck.business.drive.data.remote.model.DiagnoseRequest;
import com.bravobex.truck.business.drive.data.remote.model.DiagnoseResponse;

import java.util.List;

import javax.inject.Inject;

public class DiagnoseViewModel extends BaseViewModel {

    @Inject
    VehicleDataRepository repository;

    private final static String TAG = "DiagnoseViewModel";
    private MediatorLiveData<List<DiagnoseReportEntity>> reportList = new MediatorLiveData<>();
    /**
     * Guards against attaching a second source; it is set before addSource, so later calls skip
     * the attach step.
     */
    private boolean reportSourceAdded;

    @Inject
    public DiagnoseViewModel(Application application) {
        super(application);
    }

    public MediatorLiveData<DiagnoseResponse> startDiagnose() {
        Log.d(TAG, "view model start Diagnose");
        DiagnoseRequest diagnoseRequest = new DiagnoseRequest();
        diagnoseRequest.setVin(AppConfig.getInstance().getVin());
        return repository.diagnose(diagnoseRequest);
    }

    public MediatorLiveData<List<DiagnoseReportEntity>> getReportList() {
        if (!reportSourceAdded) {
            reportSourceAdded = true;
            // Results are reposted through postValue, so they reach observers on the main thread.
            reportList.addSource(repository.getReportList(), (reportList) -> {
                this.reportList.postValue(reportList);
            });
        }
        return reportList;
    }

}
