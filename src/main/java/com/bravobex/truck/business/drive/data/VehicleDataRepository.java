/*
 * Wraps the vehicle network service and local database behind methods that run each HTTP request
 * on the networkIO executor and hand the result back through LiveData, an Rx Observable, a message
 * listener, or status written into AppCache. The condition, fence list and last-point resources go
 * through NetworkBoundResource, and the private call adapter turns a Retrofit Call into the
 * IRequestApi LiveData it consumes; there a reply counts as successful only with HTTP 2xx and
 * header code 0. The fire-and-forget remote-control and condition-check methods share the refresh
 * status kept in AppCache. The remote-control method stores a transaction id. The condition-check
 * method moves a MESSAGE_WAITING status to SUCCESS or FAIL.
 */
package com.bravobex.truck.business.drive.data;

import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.google.gson.JsonObject;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.drive.base.AppExecutors;
import com.bravobex.truck.business.drive.base.IRequestApi;
import com.bravobex.truck.business.drive.base.NetworkBoundResource;
import com.bravobex.truck.business.drive.base.Resource;
import com.bravobex.truck.business.drive.constants.VehicleConstants;
import com.bravobex.truck.business.drive.data.bean.DiagnoseReportBean;
import com.bravobex.truck.business.drive.data.local.VehicleDatabase;
import com.bravobex.truck.business.drive.data.local.entity.DiagnoseReportEntity;
import com.bravobex.truck.business.drive.data.local.entity.ElecfenceEntity;
import com.bravobex.truck.business.drive.data.local.entity.VehicleEntity;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;
import com.bravobex.truck.business.drive.data.remote.VehicleDataService;
import com.bravobex.truck.business.drive.data.remote.base.BaseRequest;
import com.bravobex.truck.business.drive.data.remote.base.VehicleBaseResponse;
import com.bravobex.truck.business.drive.data.remote.model.DiagnoseReportListResponse;
import com.bravobex.truck.business.drive.data.remote.model.DiagnoseResponse;
import com.bravobex.truck.business.drive.data.remote.model.GetElecfenceListResponse;
import com.bravobex.truck.business.drive.data.remote.model.GetLastPointRequest;
import com.bravobex.truck.business.drive.data.remote.model.GetLastPointResponse;
import com.bravobex.truck.business.drive.data.remote.model.GetMessageRequest;
import com.bravobex.truck.business.drive.data.remote.model.RemoteControlResponse;
import com.bravobex.truck.business.drive.data.remote.model.SaveElecfenceRequest;
import com.bravobex.truck.business.drive.data.remote.model.SaveElecfenceResponse;
import com.bravobex.truck.business.drive.data.remote.model.UpdatePubCertResponse;
import com.bravobex.truck.business.drive.data.remote.model.VehicleConditionResponse;
import com.bravobex.truck.business.drive.view.message.MessageListener;
import com.bravobex.truck.database.vehicle.VehicleStatusBo;
import com.bravobex.truck.event.ForceQuitEvent;
import com.bravobex.truck.service.TspDataStorage;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 *
 * 车联网数据仓库
 *
 */
@Singleton
public class VehicleDataRepository {

    private static final String TAG = VehicleDataRepository.class.getSimpleName();

    VehicleDataService dataService;
    private AppExecutors appExecutors;
    /**
     * Injected helper; updatePubCert replaces it with one opened on the "CER_NAME" store, so code
     * using this field afterwards works on that store.
     */
    private PreferenceHelper prefHelper;

    /**
     * Local database whose DAOs supply the stored fence, vehicle and diagnose report data.
     */
    private VehicleDatabase db;

    /**
     * Only stores its collaborators; no request or database access happens during construction.
     */
    @Inject
    public VehicleDataRepository(VehicleDataService dataService,
                                 PreferenceHelper prefHelper,
                                 VehicleDatabase db,
                                 AppExecutors appExecutors
    ) {
        this.dataService = dataService;
        this.appExecutors = appExecutors;
        this.prefHelper = prefHelper;
        this.db = db;
    }

    /**
     * 远控接口
     */
    public MediatorLiveData<Response<RemoteControlResponse>> doRemoteControlRequest(BaseRequest request){
        // On IOException null is posted. A response, including a non-2xx one, is posted from the
        // networkIO thread.
        final MediatorLiveData<Response<RemoteControlResponse>> data = new MediatorLiveData<>();
        // The Call is created on the caller's thread and only execute() is deferred, so the
        // LiveData is returned at once and filled later.
        Call<RemoteControlResponse> call = dataService.remoteControl(request.getRequestString(request));
        appExecutors.networkIO().execute(()->{
            try {
                Response<RemoteControlResponse> response = call.execute();
                // postValue is used because this runs off the main thread; observers get the value
                // on the main thread.
                data.postValue(response);
            } catch (IOException e) {
                e.printStackTrace();
                data.postValue(null);
            }
        });
        return data;
    }

    /**
     * Rx variant: nothing is requested until subscription because the Call is built inside
     * create(), and each subscription builds and runs its own Call. An IOException reaches
     * subscribers as onError instead of a null value, while a non-2xx response still arrives
     * through onNext.
     */
    public Observable<Response<RemoteControlResponse>> doRemoteControlRequestRx(BaseRequest request){
        return Observable.create(emitter -> {
            Call<RemoteControlResponse> call = dataService.remoteControl(request.getRequestString(request));
            // Execution moves to networkIO whatever scheduler the Observable was subscribed on, so
            // emissions come from that executor's thread.
            appExecutors.networkIO().execute(()->{
                try {
                    Response<RemoteControlResponse> response = call.execute();
                    emitter.onNext(response);
                    emitter.onComplete();
                } catch (IOException e) {
                    emitter.onError(e);
                    e.printStackTrace();
                }
            });
        });
    }

    /**
     * Fire-and-forget remote control: the outcome is written to AppCache, not returned. On header
     * code 0 with a transaction id only that id is stored and the refresh status is left as it
     * was. An invalid token sets REFRESH_VEHICLE_NULL and posts a ForceQuitEvent. Every other
     * outcome sets REFRESH_VEHICLE_FAIL, including a non-2xx reply, a null body, a missing id,
     * another header code and an IOException.
     */
    public void doRemoteControlRequestNoResp(BaseRequest request){

        Log.d(TAG, "doRemoteControlRequestNoResp");

        Call<RemoteControlResponse> call = dataService.remoteControl(request.getRequestString(request));
        appExecutors.networkIO().execute(()->{
            try {
                Response<RemoteControlResponse> response = call.execute();
                // Non-2xx replies fail before the body is read, so header codes are inspected only
                // on HTTP success.
                if (!response.isSuccessful()) {
                    AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL);
                    return;
                }

                RemoteControlResponse remoteControlResponse = response.body();
                if (remoteControlResponse == null) {
                    AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL);
                    return;
                }

                // The header code from getC() picks the outcome; e.g. 0 with a transaction id
                // stores the id, while 0 without one sets FAIL.
                int code = remoteControlResponse.getHeader().getC();
                switch (code) {
                    case VehicleConstants.TSP_REQUEST_STATUS_SUCCESS: //请求成功
                        RemoteControlResponse.BodyBean bodyBean = remoteControlResponse.getBody();
                        if (bodyBean.getTransactionId() == null) {
                            AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL);
                            break;
                        }
                        //刷新车况 不做任何处理 等待返回结果
                        AppCache.getInstance().setRefreshVehicleTransactionId(bodyBean.getTransactionId());
                        break;
                    // An invalid token sets the status to NULL rather than FAIL and posts a
                    // ForceQuitEvent on the default EventBus for its subscribers.
                    case ResultConstant.NAVINFO_TOKENID_INVALID:
                        //退出程序
                        AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_NULL);
                        ForceQuitEvent event = new ForceQuitEvent();
                        EventBus.getDefault().post(event);
                        break;
                    // A command already in progress gets the same FAIL status as any unknown code.
                    case ResultConstant.NAVINFO_SCOMMON_COMMAND_ISCONTROLING:
                        AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL);
                        break;
                    default:
                        AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL);
                        break;
                }

            } catch (IOException e) {
                AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL);
                e.printStackTrace();
            }
        });
    }

    /**
     * 检测车况(Call转换为LiveData供外部调用)
     */
    public MediatorLiveData<Resource<VehicleStatusBo>> checkVehicleCondition(boolean isForceRefresh, BaseRequest request) {
        return new NetworkBoundResource<VehicleStatusBo, VehicleConditionResponse>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull VehicleConditionResponse item) {
                TspDataStorage.saveVehicleStatus(AppContext.getInstance().getApplicationContext(), item.getVin(), item.getEntity());
                //更新AppCache中的车况信息
                AppCache.getInstance().UpdateVehicleStatus(AppContext.getInstance().getApplicationContext());
            }

            @Override
            protected boolean shouldFetch(@Nullable VehicleStatusBo data) {
                return isForceRefresh;
            }

            @NonNull
            @Override
            protected LiveData<VehicleStatusBo> loadFromDb() {
                // A new LiveData holding the current AppCache snapshot is built on each call; it
                // has no sources, so it does not follow later AppCache changes.
                MediatorLiveData<VehicleStatusBo> data = new MediatorLiveData<>();
                data.postValue(AppCache.getInstance().getCurVehicleStatusInfo());
                return data;
            }

            @NonNull
            @Override
            protected LiveData<IRequestApi<VehicleConditionResponse>> createCall() {
                Call<VehicleConditionResponse> call = dataService.checkVehicleCondition(request.getRequestString(request));
                // Routed through call(), so success here also needs header code 0 besides HTTP
                // 2xx.
                return call(call);
            }

            @Override
            protected void onFetchFailed() {

            }

        }.getAsLiveData();
    }

    /**
     * Runs a condition check and stores the result without returning it. While the refresh status
     * is MESSAGE_WAITING, the reply settles it: header code 0 or NO_NEW_STATE gives SUCCESS, any
     * other code or a non-2xx reply gives FAIL. An IOException sets FAIL in every state. Outside
     * the waiting state a reply leaves the status alone.
     */
    public void checkVehicleConditionNoResp(BaseRequest request) {
        Log.d(TAG, "checkVehicleConditionNoResp ");
        Call<VehicleConditionResponse> call = dataService.checkVehicleCondition(request.getRequestString(request));
        appExecutors.networkIO().execute(()->{
            try {
                Response<VehicleConditionResponse> response = call.execute();
                // Read after the reply arrives, so the waiting check uses the status at that
                // moment, not at request time.
                int curRefreshSTatus = AppCache.getInstance().getRefreshVehicleStatus();
                //检测网络连接是否成功
                if (response.isSuccessful()) {
                    //请求成功
                    VehicleConditionResponse vehicleConditionResponse = response.body();
                    int code = vehicleConditionResponse.getHeader().getCode();

                    //刷新车况 等待消息返回时更新刷新状态
                    if (curRefreshSTatus == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_MESSAGE_WAITING) {
                        if (code == VehicleConstants.TSP_REQUEST_STATUS_SUCCESS || code == ResultConstant.NAVINFO_GET_VEHICLE_STATE_NO_NEW_STATE) {
                            AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_SUCCESS);
                        } else {
                            AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL);
                        }

                    }

                    // Data is stored only for code 0; NO_NEW_STATE completes a waiting refresh but
                    // leaves the stored condition unchanged.
                    if (code == VehicleConstants.TSP_REQUEST_STATUS_SUCCESS) {
                        //保存车况数据
                        TspDataStorage.saveVehicleStatus(AppContext.getInstance().getApplicationContext(), vehicleConditionResponse.getVin(), vehicleConditionResponse.getEntity());
                        //更新AppCache中的车况信息
                        AppCache.getInstance().UpdateVehicleStatus(AppContext.getInstance().getApplicationContext());
                    }
                } else {
                    //等待消息返回时显示连接失败
                    if (curRefreshSTatus == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_MESSAGE_WAITING) {
                        AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL);
                    }
                }
            } catch (IOException e) {
                //连接失败 刷新车况失败
                AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL);
                e.printStackTrace();
            }
        });
    }

    /**
     * Adapts a Retrofit Call into the IRequestApi LiveData that NetworkBoundResource expects. If
     * an IOException occurs, an unsuccessful result is posted.
     */
    private <ResultType> MediatorLiveData<IRequestApi<ResultType>> call(Call<? extends VehicleBaseResponse> call) {
        // The LiveData gets exactly one value: a wrapped response or, on an IOException, an
        // unsuccessful wrapper.
        MediatorLiveData<IRequestApi<ResultType>> data = new MediatorLiveData<>();
        appExecutors.networkIO().execute(()->{
            try {
                Response<? extends VehicleBaseResponse> response = call.execute();
                data.postValue(new IRequestApi<ResultType>() {
                    @Override
                    public boolean isSuccessful() {

                        // Both checks must pass; e.g. HTTP 200 with header code 1 is reported as
                        // unsuccessful.
                        return response.isSuccessful()
                                && response.body().getHeader().getCode() == VehicleConstants.TSP_REQUEST_STATUS_SUCCESS;
                    }

                    @Override
                    public ResultType getBody() {
                        // Unchecked cast: ResultType is inferred from the caller's target type, so
                        // each caller must pair it with the response type of the Call it passes.
                        return (ResultType) response.body();
                    }

                    @Override
                    public String getErrorMsg() {
                        // Falls back to an empty string when there is no body or header, e.g. on a
                        // non-2xx reply, where Retrofit leaves the body null.
                        return response.body() != null && response.body().getHeader() != null ? response.body().getHeader().getMessage() : "";
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                data.postValue(new IRequestApi<ResultType>() {
                    @Override
                    public boolean isSuccessful() {
                        return false;
                    }

                    @Override
                    public ResultType getBody() {
                        return null;
                    }

                    @Override
                    public String getErrorMsg() {
                        // An IOException without a message yields an empty string rather than
                        // null.
                        return e.getMessage() != null ? e.getMessage() : "";
                    }
                });
            }
        });

        return data;
    }



    /**
     * 获取消息列表
     */
    public void getMessageList(MessageListener l) {
        Log.d(TAG, "getMessageList");

        GetMessageRequest request = new GetMessageRequest();
        Call<JsonObject> call = dataService.getMessageList(request.getRequestString(request));

        appExecutors.networkIO().execute(()->{
            try {
                Response<JsonObject> response = call.execute();
                if (response.body() == null) {
                    return;
                }
                MessageParser messageParser = new MessageParser(l);
                messageParser.parseMessageResponse(response.body().toString());

            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    //保存电子围栏
    public void saveElecfence(SaveElecfenceRequest request) {
        Call<SaveElecfenceResponse> call = dataService.saveElecfence(request.getRequestString(request));
        appExecutors.networkIO().execute(()->{
            try {
                call.execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 获取电子围栏列表
     */
    public MediatorLiveData<Resource<List<ElecfenceEntity>>> getElecfenceList(BaseRequest request) {
        // Fetches on every call; a successful reply's list is saved through the fence DAO, and
        // loadFromDb supplies the stored list from the same DAO.
        return new NetworkBoundResource<List<ElecfenceEntity>, GetElecfenceListResponse>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull GetElecfenceListResponse item) {
                // A reply without a list skips the save, leaving the stored fences as they were.
                if (item.getElecfenceList() != null) {
                    db.elecfenceDao().saveElecfences(item.getElecfenceList());
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<ElecfenceEntity> data) {
                return true;
            }

            @NonNull
            @Override
            protected LiveData<List<ElecfenceEntity>> loadFromDb() {
                return db.elecfenceDao().loadElecfenceList();
            }

            @NonNull
            @Override
            protected LiveData<IRequestApi<GetElecfenceListResponse>> createCall() {
                Call<GetElecfenceListResponse> call = dataService.getElecFenceList(request.getRequestString(request));
                return call(call);
            }

            @Override
            protected void onFetchFailed() {

            }
        }.getAsLiveData();
    }

    /**
     * 更新证书
     */
    public MediatorLiveData<UpdatePubCertResponse> updatePubCert(BaseRequest request){

        // The body is posted even when it is null or the code is non-zero, so observers must
        // handle both. On IOException null is posted.
        MediatorLiveData<UpdatePubCertResponse> data = new MediatorLiveData<>();
        Call<UpdatePubCertResponse> call = dataService.updatePubCert(request.getRequestString(request));
        appExecutors.networkIO().execute(()->{
            try {
                UpdatePubCertResponse response = call.execute().body();
                if (response != null &&
                        response.header.getCode() == 0 &&
                        response.getBody() != null
                ) {
                    // A lastUpdate of 0 becomes null, meaning the reply carries no update time.
                    String lastUpdate = response.getBody().getLastUpdate()==0 ? null : String.valueOf(response.getBody().getLastUpdate());
                    String certStr = response.getBody().getCertStr();

                    // Opens the "CER_NAME" store and keeps it in the prefHelper field, replacing
                    // the injected helper.
                    prefHelper = new PreferenceHelper(AppContext.getInstance().getApplicationContext(), "CER_NAME");
                    String value = prefHelper.getValue("CER_TIME");
                    if (!StringUtils.isEmpty(certStr)) {
                        // The decoded text, not the Base64 input, is what is saved under CER_STR.
                        String result = new String(Base64.decode(certStr, Base64.DEFAULT));
                        // Times are compared as strings, which matches numeric order only when
                        // both have the same number of digits; e.g. "1700" sorts after "1699", but
                        // "9" also sorts after "10".
                        if (!StringUtils.isEmpty(lastUpdate) && lastUpdate.compareTo(value) > 0) {
                            prefHelper.putValue("CER_TIME", lastUpdate);
                            prefHelper.putValue("CER_STR", result);
                        }
                    }
                } else {
                    Log.d(TAG, "updatePubCert - failed.");
                }
                // Posted after any preference write, so observers see the reply only once the
                // certificate has been stored.
                data.postValue(response);
            } catch (IOException e) {
                e.printStackTrace();
                data.postValue(null);
            }
        });

        return data;
    }


    /**
     * 车联网自诊断接口
     */
    public MediatorLiveData<DiagnoseResponse> diagnose(BaseRequest request) {
        MediatorLiveData<DiagnoseResponse> data = new MediatorLiveData<>();
        Call<DiagnoseResponse> call = dataService.diagnose(request.getRequestString(request));
        appExecutors.networkIO().execute(() -> {
            try {
                Response<DiagnoseResponse> response = call.execute();
                DiagnoseResponse diagnoseResponse = response.body();
                if (response.isSuccessful()) {
                    response.raw().headers();
                }
                data.postValue(diagnoseResponse);
            } catch (IOException e) {
                e.printStackTrace();
                data.postValue(null);
            }
        });
        return data;
    }

    /**
     * 车联网自诊断历史记录接口
     */

    public MediatorLiveData<List<DiagnoseReportBean>> diagnoseHistoryList(BaseRequest request) {
        MediatorLiveData<List<DiagnoseReportBean>> data = new MediatorLiveData<>();
        Call<DiagnoseReportListResponse> call = dataService.diagnoseList(request.getRequestString(request));
        appExecutors.networkIO().execute(() -> {
            try {
                Response<DiagnoseReportListResponse> response = call.execute();
                if (response.isSuccessful() && response.body() != null && response.body().getReportList() != null) {
                    data.postValue(response.body().getReportList());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        return data;
    }

    public MediatorLiveData<Resource<VehicleEntity>> getVehicleLastPoint(GetLastPointRequest request) {
        // Fetches on every call; the saved VehicleEntity carries only the vin, longitude and
        // latitude from the reply, and loadFromDb observes the row for the request's vin.
        return new NetworkBoundResource<VehicleEntity, GetLastPointResponse>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull GetLastPointResponse item) {
                String vin = item.getBody().getVin();
                Double lat = item.getBody().getLat();
                Double lon = item.getBody().getLon();
                VehicleEntity vehicleEntity = new VehicleEntity();
                vehicleEntity.setVin(item.getBody().getVin());
                vehicleEntity.setLongitude(item.getBody().getLon());
                vehicleEntity.setLatitude(item.getBody().getLat());
                db.vehicleDao().saveVehicle(vehicleEntity);
            }

            @Override
            protected boolean shouldFetch(@Nullable VehicleEntity data) {
                return true;
            }

            @NonNull
            @Override
            protected LiveData<VehicleEntity> loadFromDb() {
                // The vin comes from the request, so the observed row is the one saveCallResult
                // writes when the reply's vin matches it.
                String vin = request.getVin();
                return db.vehicleDao().loadVehicleByVin(vin);
            }

            @NonNull
            @Override
            protected LiveData<IRequestApi<GetLastPointResponse>> createCall() {
                Call<GetLastPointResponse> call = dataService.getLastPoint(request.getRequestString(request));
                return call(call);
            }

            @Override
            protected void onFetchFailed() {

            }
        }.getAsLiveData();
    }

    /**
     * 获取最后点
     */
    private <ResultType> MediatorLiveData<IRequestApi<ResultType>> getLastPoint(BaseRequest request) {
        MediatorLiveData<IRequestApi<ResultType>> data = new MediatorLiveData<>();
        Call<?> call = dataService.getLastPoint(request.getRequestString(request));
        appExecutors.networkIO().execute(()->{
            try {
                // The cast restores the response type hidden by the Call<?> declaration.
                Response<GetLastPointResponse> response = (Response<GetLastPointResponse>) call.execute();
                GetLastPointResponse body = response.body();
                data.postValue(new IRequestApi<ResultType>() {
                    @Override
                    public boolean isSuccessful() {
                        return response.isSuccessful();
                    }

                    @Override
                    public ResultType getBody() {
                        return (ResultType) response.body();
                    }

                    @Override
                    public String getErrorMsg() {
                        return response.message();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        return data;
    }

    /**
     * Reads the stored fence list only; no network request is made.
     */
    public LiveData<List<ElecfenceEntity>> getElecfenceList() {
        return db.elecfenceDao().loadElecfenceList();
    }

    /**
     * Observes the single stored fence with the given id.
     */
    public LiveData<ElecfenceEntity> getElecfenceEntity(String id) {
        return db.elecfenceDao().getElecfenceEntity(id);
    }

    //保存编辑过的电子围栏到本地
    public void updateElecfence(ElecfenceEntity elecfenceEntity) {
        // The DAO write runs on networkIO so the caller's thread is not blocked by it.
        appExecutors.networkIO().execute(()->{
            db.elecfenceDao().updateElecfence(elecfenceEntity);
        });
    }

    /**
     * Reads stored reports only; diagnoseHistoryList posts its list to LiveData and does not write
     * here.
     */
    public LiveData<List<DiagnoseReportEntity>> getReportList() {
        return db.diagnoseDao().getDiagnoseReportList();
    }
}
