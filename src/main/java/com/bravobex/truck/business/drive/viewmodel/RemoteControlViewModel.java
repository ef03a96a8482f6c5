/*
 * Sends remote vehicle commands and vehicle-status refresh requests, and records their progress in
 * the shared AppCache singleton rather than only in this object. remoteControl marks the command
 * as started in AppCache and builds a RemoteControlRequest with the VIN and ownership. It then
 * attaches the repository's LiveData as a one-shot source of controlRespLiveData, and its callback
 * maps the header result code to a control status and publishes the body. The repository is
 * injected after the constructor runs, so neither request method may be called before that.
 * doRefreshVehicleStatus sends only when the cached refresh status holds one of four settled
 * values.
 */
package com.bravobex.truck.business.drive.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.bean.RemoteControlStatusBean;
import com.bravobex.truck.base.viewmodel.BaseViewModel;
import com.bravobex.truck.business.drive.constants.VehicleConstants;
import com.bravobex.truck.business.drive.data.VehicleDataRepository;
import com.bravobex.truck.business.drive.data.remote.ResultConstant;
import com.bravobex.truck.business.drive.data.remote.model.AirConditionRequest;
import com.bravobex.truck.business.drive.data.remote.model.AirConditionResponse;
import com.bravobex.truck.business.drive.data.remote.model.RemoteControlRequest;
import com.bravobex.truck.business.drive.data.remote.model.RemoteControlResponse;
import com.bravobex.truck.business.drive.data.remote.model.VehicleRefreshConditionRequest;
import com.bravobex.truck.business.drive.data.repo.AirConditionRepo;
import com.bravobex.truck.business.drive.data.repo.base.MutableProvider;
import com.bravobex.truck.database.vehicle.VehicleSettingBo;
import com.bravobex.truck.event.ForceQuitEvent;
import com.bravobex.truck.tools.FileUtils;
import com.bravobex.truck.tools.StringUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RemoteControlViewModel extends BaseViewModel {
    private static final String TAG = RemoteControlViewModel.class.getSimpleName();
    @Inject
    VehicleDataRepository repository;
    public MediatorLiveData<Integer> refreshStatus = new MediatorLiveData<>();
    private ObservableField<Boolean> airSettingClicked = new ObservableField<>();

    /**
     * One LiveData shared by every remoteControl call and also returned by getRemoteControlResp,
     * so its observers receive responses from all commands in arrival order.
     */
    private MediatorLiveData<RemoteControlResponse> controlRespLiveData = new MediatorLiveData<>();

    /**
     * Taken once from AirConditionRepo in the constructor and not reassigned anywhere in this
     * class.
     */
    public MutableProvider<AirConditionRequest, AirConditionResponse> mAirConditionProvider;

    @Inject
    public RemoteControlViewModel(Application application, AirConditionRepo repo) {
        super(application);
        mAirConditionProvider = repo.getMutableProvider();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * 车辆远程控制
     *
     * @param cmdCode     控制命令代码
     * @param scyPwd      安全验证密码或签名
     * @param controlFlag 0 为密码验证，1 为签名验证
     */
    public MediatorLiveData<RemoteControlResponse> remoteControl(int cmdCode, String scyPwd, int controlFlag) {
        // The command code and START status are written before the request is built, so AppCache
        // already reads START even if a later step throws or no response ever arrives.
        AppCache.getInstance().getControlStatusBean().setCmdCode(cmdCode);
        AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_START);

        Log.d(TAG, "start remote control command:" + cmdCode);
        RemoteControlRequest remoteControlRequest = new RemoteControlRequest();
        remoteControlRequest.setCmdCode(cmdCode);
        remoteControlRequest.setVin(AppConfig.getInstance().getVin());
        remoteControlRequest.setFlag(controlFlag);
        // Needs a current vehicle in AppCache: getCurVehicleInfo() is dereferenced here without a
        // null check, after the status is already START.
        remoteControlRequest.setUserType(AppCache.getInstance().getCurVehicleInfo().getOwnership());
        // controlFlag picks the field that carries scyPwd. For any flag other than 0 or 1, neither
        // field is set, but the flag itself is still sent.
        if (controlFlag == 0) {
            remoteControlRequest.setScyPwd(scyPwd);
        } else if (controlFlag == 1) {
            remoteControlRequest.setSignStr(scyPwd);
        }

        // Every call adds another source to the same shared LiveData until its response arrives,
        // and each callback writes its own result into AppCache.
        addOneShotSource(repository.doRemoteControlRequest(remoteControlRequest),
                response -> {
                    // Runs only while controlRespLiveData has an active observer, because
                    // MediatorLiveData listens to its sources only then; with no observer,
                    // AppCache stays at START.
                    Log.d(TAG, "start remote control result");
                    if (response != null && response.isSuccessful()) {
                        RemoteControlResponse remoteControlResponse = response.body();
                        // An empty body sets FAIL but neither publishes to controlRespLiveData nor
                        // changes the loading flag.
                        if (remoteControlResponse == null) {
                            AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_FAIL);
                        } else {
                            Log.d(TAG, "remote control response: " + remoteControlResponse.toString());
                            FileUtils.saveToFile("remote control response:" + remoteControlResponse.toString());
                            //获取响应结果后，如果c字段返回-101，则提示账号在其他设备登录，返回登录页面。
                            switch (remoteControlResponse.getHeader().getC()) {
                                case ResultConstant.NAVINFO_TOKENID_INVALID:
                                    // Sets status NULL and posts a ForceQuitEvent on the default
                                    // EventBus. The response is still published to
                                    // controlRespLiveData after the switch.
                                    AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_NULL);
                                    ForceQuitEvent forceQuitEvent = new ForceQuitEvent();
                                    EventBus.getDefault().post(forceQuitEvent);
                                    break;
                                case ResultConstant.NAVINFO_RESULT_SUCCESS:
                                    // Caches the password only when the setting's validity value
                                    // is non-empty and parses to a non-zero number, and no
                                    // password is marked valid yet. For example, "30" caches
                                    // scyPwd and resets its start value to 0, while "0" caches
                                    // nothing. A non-numeric value makes parseInt throw. This also
                                    // runs for controlFlag 1, so the signature string passed in is
                                    // what gets cached.
                                    VehicleSettingBo vehicleSettingInfo = AppCache.getInstance().getCurVehicleSettingInfo();
                                    if (vehicleSettingInfo != null && !StringUtils.isEmpty(vehicleSettingInfo.getScyPwdVaildTime())) {
                                        if (Integer.parseInt(vehicleSettingInfo.getScyPwdVaildTime()) != 0 && !AppCache.getInstance().isScyPwdVaild()) {
                                            AppCache.getInstance().setScyPwdVaild(true);
                                            AppCache.getInstance().setScyPwd(scyPwd);
                                            AppCache.getInstance().setmScyPwdStart(0);
                                        }
                                    }
                                    // A success without a transactionId counts as FAIL. Otherwise
                                    // the id is stored on the status bean and the status stays at
                                    // START, since this path does not change it.
                                    if (TextUtils.isEmpty(remoteControlResponse.getBody().getTransactionId())) {
                                        AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_FAIL);
                                    } else {
                                        AppCache.getInstance().getControlStatusBean().setTransactionId(remoteControlResponse.getBody().getTransactionId());
                                    }
                                    break;
                                case ResultConstant.NAVINFO_SCOMMON_COMMAND_ISCONTROLING:
                                    AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_RUNNING);
                                    break;
                                // The error count is stored before the status changes, so code
                                // reacting to the new status reads the updated count.
                                case ResultConstant.NAVINFO_COMMON_SCYPWD_ERROR_OVER_COUNT:
                                    AppCache.getInstance().getControlStatusBean().setErrorCount(remoteControlResponse.getBody().getErrorCount());
                                    AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_AIR_SCYPWD_ERROR_OVER_COUNT);
                                    break;
                                case ResultConstant.NAVINFO_COMMON_SCYPWD_ERROR:
                                    AppCache.getInstance().getControlStatusBean().setErrorCount(remoteControlResponse.getBody().getErrorCount());
                                    AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_SCYPWD_ERROR);
                                    break;
                                default:
                                    AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_FAIL);
                            }
                            // Published for every non-null body whatever its result code,
                            // including the forced-quit case, so observers must check the header
                            // themselves; setValue fits because LiveData callbacks run on the main
                            // thread.
                            controlRespLiveData.setValue(remoteControlResponse);
                        }
                    } else {
                        // Only this HTTP- or network-failure path clears the loading flag here.
                        AppCache.getInstance().setControlStatus(RemoteControlStatusBean.REMOTE_CONTROL_FAIL);
                        setIsLoading(false);
                    }
                });
        // Returns the shared LiveData at once; the response arrives later and is delivered to
        // every observer already attached to this same object.
        return controlRespLiveData;
    }

    public MediatorLiveData<RemoteControlResponse> getRemoteControlResp() {
        return controlRespLiveData;
    }

    /**
     * Attaches a source so its first emission detaches it before the callback runs, giving one
     * processed value per request. Each call supplies a new observer lambda. If the same source is
     * passed again while still attached, MediatorLiveData throws.
     */
    private <T> void addOneShotSource(LiveData<T> source, Observer<T> onChanged) {
        controlRespLiveData.addSource(source, value -> {
            // Removed before onChanged runs, so later emissions from this source are ignored; a
            // null value is still passed to the callback.
            controlRespLiveData.removeSource(source);
            onChanged.onChanged(value);
        });
    }

    public ObservableField<Boolean> getAirSettingClicked() {
        return airSettingClicked;
    }

    /**
     * 车辆状态刷新
     */
    public void doRefreshVehicleStatus() {
        Log.d(TAG, "doRefreshVehicleStatus");
        // Without a current vehicle, nothing is sent and the refresh status is left unchanged.
        if (AppCache.getInstance().getCurVehicleInfo() == null)
            return;
        int refreshVehicleStatus = AppCache.getInstance().getRefreshVehicleStatus();
        // Only these four values allow a new request. For example, FAIL or TIME_OUT starts a
        // refresh, while HTTP_HANDING or any other value returns without sending, which blocks
        // duplicate requests.
        if (refreshVehicleStatus == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_SUCCESS
                || refreshVehicleStatus == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_NULL
                || refreshVehicleStatus == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_FAIL
                || refreshVehicleStatus == VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_TIME_OUT) {
            // The status moves to HTTP_HANDING before sending, so another call made before it
            // changes again sends nothing.
            AppCache.getInstance().setRefreshVehicleStatus(VehicleConstants.RefreshConditionStatus.REFRESH_VEHICLE_HTTP_HANDING);
            VehicleRefreshConditionRequest remoteControlRequest = new VehicleRefreshConditionRequest();
            remoteControlRequest.setVin(AppConfig.getInstance().getVin());
            // No result is observed here, and nothing in this class moves the status out of
            // HTTP_HANDING again. The VIN comes from AppConfig, not from the current vehicle
            // checked above.
            repository.doRemoteControlRequestNoResp(remoteControlRequest);
        }
    }

}
