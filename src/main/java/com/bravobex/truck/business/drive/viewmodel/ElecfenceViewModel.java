/*
 * Loads, shows and saves elecfence records for the current vehicle through the injected
 * repository. getElecfenceList feeds one long-lived mediator, swapping in a new repository source
 * on each call and unwrapping its data field. getElecfenceEntity feeds a second mediator with one
 * record by id. saveElecfence sends a create or update request built from the entity, and
 * updateElecfence first writes the entity through the repository. updateValid changes the record
 * held by the entity mediator and saves it.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.viewmodel.BaseViewModel;
import com.bravobex.truck.business.drive.data.VehicleDataRepository;
import com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity;
import com.bravobex.truck.business.drive.data.remote.model.GetElecfenceListRequest;
import com.bravobex.truck.business.drive.data.remote.model.SaveElecfenceRequest;

import java.util.List;

import javax.inject.Inject;

public class ElecfenceViewModel extends BaseViewModel {
    private static final String TAG = "ElecfenceViewModel";
    @Inject
    VehicleDataRepository repository;
    private MediatorLiveData<List<ElecfenceEntity>> elecfenceList = new MediatorLiveData<>();
    private MediatorLiveData<ElecfenceEntity> elecfenceEntity = new MediatorLiveData<>();
    /**
     * Wildcard type so swapListSource can store any source type; it is used only to remove the
     * previous list source.
     */
    private LiveData<?> elecfenceListSource;

    @Inject
    public ElecfenceViewModel(Application application) {
        super(application);
    }

    public MediatorLiveData<List<ElecfenceEntity>> getElecfenceList() {
        GetElecfenceListRequest request = new GetElecfenceListRequest();
        request.setVin(AppConfig.getInstance().getVin());
        // The source is swapped before addSource, so the mediator never has two list sources at
        // once; a null data field in the result is posted as it is.
        elecfenceList.addSource(swapListSource(repository.getElecfenceList(request)),
                (elecfenceRes) -> elecfenceList.postValue(elecfenceRes.data)
        );
        return elecfenceList;
    }

    private <S> LiveData<S> swapListSource(LiveData<S> source) {
        if (elecfenceListSource != null) {
            elecfenceList.removeSource(elecfenceListSource);
        }
        elecfenceListSource = source;
        return source;
    }

    public MediatorLiveData<ElecfenceEntity> getElecfenceEntity(String elecfenceId) {
        elecfenceEntity.addSource(repository.getElecfenceEntity(elecfenceId),
                (elecfenceEntity) -> this.elecfenceEntity.postValue(elecfenceEntity)
        );
        return elecfenceEntity;
    }

    public void saveElecfence(ElecfenceEntity elecfenceEntity, boolean editorMode) {
        // editorMode true picks the update request name, and false picks the create one.
        SaveElecfenceRequest saveElecfenceRequest = new SaveElecfenceRequest(editorMode ? "GW.M.UPDATE_ELEC_FENCE" : "GW.M.CREATE_ELEC_FENCE");
        // The VIN and the fence both come from the entity passed in.
        saveElecfenceRequest.setVin(elecfenceEntity.getVin());
        saveElecfenceRequest.setElecFence(elecfenceEntity);
        repository.saveElecfence(saveElecfenceRequest);
    }

    public void updateElecfence(ElecfenceEntity elecFence) {
     // The repository update runs before the save request is sent.
     repository.updateElecfence(elecFence);
     saveElecfence(elecFence, true);
    }

    /**
     * Toggles the held entity: 1 becomes 0 and any other value becomes 1, then saves it; the stored
     * row comes back to observers through getElecfenceEntity.
     */
    public void updateValid(){
        // Reads the mediator's current value, so getElecfenceEntity must have delivered a record
        // first.
        int valid = elecfenceEntity.getValue().getValid();
        elecfenceEntity.getValue().setValid(valid == 1?0:1);
        updateElecfence(elecfenceEntity.getValue());
    }
}
