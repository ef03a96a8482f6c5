/*
 * Exposes the diagnose report history for the current vehicle as one MediatorLiveData that keeps
 * its identity across refreshes. Each getReportList call builds a request with AppConfig's VIN and
 * asks the injected repository for a new LiveData. It then swaps that LiveData in as the
 * mediator's only source and forwards its lists to observers.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.viewmodel.BaseViewModel;
import com.bravobex.truck.business.drive.data.VehicleDataRepository;
import com.bravobex.truck.business.drive.data.bean.DiagnoseReportBean;
import com.bravobex.truck.business.drive.data.remote.model.DiagnoseReportListRequest;

import java.util.List;

import javax.inject.Inject;

public class DiagnoseHistoryViewModel extends BaseViewModel {
    @Inject
    VehicleDataRepository repository;
    /**
     * The same object is returned on every call, so observers attached once also see later
     * refreshes.
     */
    private MediatorLiveData<List<DiagnoseReportBean>> reportList = new MediatorLiveData<>();
    /**
     * The source currently attached, kept so the next call can detach it.
     */
    private LiveData<List<DiagnoseReportBean>> reportSource;

    @Inject
    public DiagnoseHistoryViewModel(Application application) {
        super(application);
    }

    public MediatorLiveData<List<DiagnoseReportBean>> getReportList() {
        DiagnoseReportListRequest request = new DiagnoseReportListRequest();
        // The VIN is read on each call, so a refresh picks up a changed vehicle.
        request.setVin(AppConfig.getInstance().getVin());
        // Each call replaces the previous repository source on the same mediator. postValue delivers on the
        // main thread and may merge rapid updates into one.
        if (reportSource != null) {
            reportList.removeSource(reportSource);
        }
        reportSource = repository.diagnoseHistoryList(request);
        reportList.addSource(reportSource , new Observer<List<DiagnoseReportBean>>() {
            @Override
            public void onChanged(List<DiagnoseReportBean> diagnoseReportBeans) {
                reportList.postValue(diagnoseReportBeans);
            }
        });
        return reportList;
    }
}
