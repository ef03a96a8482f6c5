/*
 * Holds app-wide, in-memory state behind one shared instance. It stores the signed-in user, the
 * SSO user, and the current vehicle with its settings and status, loaded from local database
 * tables using the user id, SSO user id and VIN that AppConfig holds. It also stores transient
 * flags and data for remote control, vehicle-status refresh, the security password, maintenance
 * guides and reservations. Callers get the instance through getInstance, call Init with a Context
 * to load the records, call the Update methods to reload single records, and call UnInit to drop
 * them. setControlStatus, setRefreshVehicleStatus and UpdateVehicleStatus post EventBus events so
 * subscribers can re-read the cache after it changes. The derived getters parse string fields of
 * the cached records and fall back to fixed defaults when a record is missing or a value does not
 * parse.
 */
package com.bravobex.truck.base.app;

import android.content.Context;

import com.bravobex.truck.base.bean.RemoteControlStatusBean;
import com.bravobex.truck.business.drive.data.remote.model.AirConditionResponse;
import com.bravobex.truck.business.mine.reservation.model.MaintenanceGuideBean;
import com.bravobex.truck.business.mine.reservation.model.ReservationGetCityListBean;
import com.bravobex.truck.database.message.MessageTableMgr;
import com.bravobex.truck.database.ssouser.SSOUserBo;
import com.bravobex.truck.database.ssouser.SSOUserTableMgr;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.database.vehicle.VehicleSettingBo;
import com.bravobex.truck.database.vehicle.VehicleSettingMgr;
import com.bravobex.truck.database.vehicle.VehicleStatusBo;
import com.bravobex.truck.database.vehicle.VehicleStatusTableMgr;
import com.bravobex.truck.event.ControlStatusUpdateEvent;
import com.bravobex.truck.event.GetVehicleStatusEvent;
import com.bravobex.truck.event.RefreshStatusUpdateEvent;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * No access in this class is synchronized except instance creation, so fields are read and written
 * from whatever thread calls the accessors.
 */
public class AppCache {
    private static AppCache appCache = null;
    private UserBo curUserInfo;
    private SSOUserBo curSSOUserInfo;
    private VehicleBo curVehicleInfo;
    private VehicleSettingBo curVehicleSettingInfo;
    private VehicleStatusBo curVehicleStatusInfo;
    /**
     * Created in the constructor and never replaced, so every caller of getControlStatusBean
     * shares this one object; UnInit resets its status instead of nulling it.
     */
    private RemoteControlStatusBean controlStatusBean;  //控车状态，-1 表示无控车
    private VehicleBo curSelectVehicle;
    /**
     * Fixed lengths of 10 and 5 with null entries until a setter swaps in another array; the
     * setters do not check the length.
     */
    private String[] naviVoiceList = new String[10];
    private String[] stateVoiceList = new String[5];
    private boolean isPushAvailable = true;

    //车辆状态刷新与预约相关
    public static final int REFRESH_VEHICLE_SUCCESS = 0;
    public static final int REFRESH_VEHICLE_FAIL = 1;
    public static final int REFRESH_VEHICLE_RUNNING = 2;
    public static final int REFRESH_VEHICLE_NULL = -1;
    public static final int REFRESH_VEHICLE_TIME_OUT = 100;
    public static final int REFRESH_VEHICLE_HTTP_HANDING = 101;
    public static final int REFRESH_VEHICLE_MESSAGE_WAITING = 102;
    /**
     * Codes for seatType, which starts at SEAT_HEATER_CONFIG_NULL (0).
     */
    public static final int SEAT_HEATER_CONFIG_NULL = 0;
    public static final int SEAT_HEATER_CONFIG_BOTH = 1;
    public static final int SEAT_HEATER_CONFIG_HEAT = 2;
    public static final int SEAT_HEATER_CONFIG_NONE = 3;
    private boolean isAutoRefreshVehicleStatus =false;
    private int refreshVehicleStatus = REFRESH_VEHICLE_NULL;
    private boolean isDiagnosing = false;
    private boolean isHavalTabViewExpand = true;
    /**
     * Reset to 0 together with isScyPwdVaild and scyPwd by UpdateScyPwdVaild; UnInit leaves all
     * three untouched.
     */
    private int mScyPwdStart = 0; // 0:默认
    private boolean isScyPwdVaild = false;
    private String scyPwd;
    private String refreshVehicleTransactionId;
    private String refreshVehicleResultMsg;
    private List<MaintenanceGuideBean> maintenanceGuideBeanList;
    private String maintenanceGuideBrandName;
    private int maintenanceGuideRecommend;
    private String reservationBrandName;
    private List<ReservationGetCityListBean> reservationCitys;
    private boolean isSettingScyPwdFailed = false; // 设置安全密码失败
    private boolean isConflictAccount = false; // 账号冲突
    private boolean isSwitchCar = false;  // 切换车辆
    private List<String> customNaviVoice;
    private List<String> customStateVoice;
    private List<String> customWakeUpVoice;
    private RemoteControlStatusBean chargeSettingBean;
    private AirConditionResponse airConditionResponse;
    public AirConditionResponse getAirConditionResponse() {
        return airConditionResponse;
    }

    public void setAirConditionResponse(AirConditionResponse airConditionResponse) {
        this.airConditionResponse = airConditionResponse;
    }

    /**
     * Static and not cleared by UnInit, so its value survives a reset of the cache.
     */
    public static int CUR_CONTROL_CMD;

    public boolean isConflictAccount() {
        return isConflictAccount;
    }

    public void setConflictAccount(boolean conflictAccount) {
        isConflictAccount = conflictAccount;
    }

    public boolean isSettingScyPwdFailed() {
        return isSettingScyPwdFailed;
    }

    public void setSettingScyPwdFailed(boolean settingScyPwdFailed) {
        isSettingScyPwdFailed = settingScyPwdFailed;
    }

    /**
     * Builds the instance lazily on first call; the second null check inside the lock stops two
     * threads that both saw null from each creating an instance.
     */
    public static AppCache getInstance() {

        if (appCache == null) {
            synchronized (AppCache.class) {
                if (appCache == null) {
                    appCache = new AppCache();
                }
            }
        }

        return appCache;

    }

    /**
     * Both status beans start null here, so the checks always pass and the beans exist before any
     * getter can return them.
     */
    private AppCache() {

        if (controlStatusBean == null) {
            controlStatusBean = new RemoteControlStatusBean();
        }
        if(chargeSettingBean==null){
            chargeSettingBean = new RemoteControlStatusBean();
        }

    }

    /**
     * Reads the ids from AppConfig at call time, so AppConfig must already hold the current user,
     * SSO user and VIN. Each record becomes whatever its table manager returns for those ids; the
     * getters below check for null before use.
     */
    public void Init(Context context) {

        String userId = AppConfig.getInstance().getUserId();
        String ssOuserId = AppConfig.getInstance().getSSOuserId();
        String vin = AppConfig.getInstance().getVin();

        UserTableMgr userTableMgr = new UserTableMgr(context);
        curUserInfo = userTableMgr.getUser(userId);

        SSOUserTableMgr ssoUserTableMgr = new SSOUserTableMgr(context);
        curSSOUserInfo = ssoUserTableMgr.getSSOUser(ssOuserId);

        VehicleMgr vehicleMgr = new VehicleMgr(context);
        curVehicleInfo = vehicleMgr.getVehicle(userId, vin);

        VehicleSettingMgr vehicleSettingMgr = new VehicleSettingMgr(context);
        curVehicleSettingInfo = vehicleSettingMgr.getVehicleSetting(userId, vin);

        VehicleStatusTableMgr vehicleStatusTableMgr = new VehicleStatusTableMgr(context);
        curVehicleStatusInfo = vehicleStatusTableMgr.getVehicleStatus(userId, vin);
        // These repeat the constructor's checks; nothing shown nulls the beans, UnInit only resets
        // their status.
        if (controlStatusBean == null) {
            controlStatusBean = new RemoteControlStatusBean();
        }
        if(chargeSettingBean==null){
            chargeSettingBean = new RemoteControlStatusBean();
        }
        // Uses the application context rather than the passed one.
        AppTools.setCookie(AppContext.getInstance().getApplicationContext());
    }

    /**
     * Drops the loaded records and the in-flight control and refresh state, which makes
     * hasRemoteControl false. The selected vehicle, security-password fields, reservation data,
     * voice lists and other flags keep their values.
     */
    public void UnInit() {

        curUserInfo = null;
        curSSOUserInfo = null;
        curVehicleInfo = null;
        curVehicleSettingInfo = null;
        curVehicleStatusInfo = null;
        isDiagnosing = false;
        // Writes straight to the beans, so unlike setControlStatus no ControlStatusUpdateEvent is
        // posted.
        controlStatusBean.setStatus(RemoteControlStatusBean.REMOTE_CONTROL_NULL);
        chargeSettingBean.setStatus(RemoteControlStatusBean.REMOTE_CONTROL_NULL);
        refreshVehicleStatus = REFRESH_VEHICLE_NULL;

    }

    /**
     * Reloads only the user and SSO user records; the vehicle records keep their earlier values
     * even if AppConfig's VIN has changed.
     */
    public void UpdateUserInfo(Context context) {

        String userId = AppConfig.getInstance().getUserId();
        String ssOuserId = AppConfig.getInstance().getSSOuserId();

        UserTableMgr userTableMgr = new UserTableMgr(context);
        curUserInfo = userTableMgr.getUser(userId);

        SSOUserTableMgr ssoUserTableMgr = new SSOUserTableMgr(context);
        curSSOUserInfo = ssoUserTableMgr.getSSOUser(ssOuserId);

    }

    /**
     * Reloads only the vehicle record for the current user and VIN; settings and status stay as
     * loaded before.
     */
    public void UpdateVehicleInfo(Context context) {

        String userId = AppConfig.getInstance().getUserId();
        String vin = AppConfig.getInstance().getVin();

        VehicleMgr vehicleMgr = new VehicleMgr(context);
        curVehicleInfo = vehicleMgr.getVehicle(userId, vin);

    }

    public void UpdateVehicleSetting(Context context) {

        String userId = AppConfig.getInstance().getUserId();
        String vin = AppConfig.getInstance().getVin();

        VehicleSettingMgr vehicleSettingMgr = new VehicleSettingMgr(context);
        curVehicleSettingInfo = vehicleSettingMgr.getVehicleSetting(userId, vin);

    }

    /**
     * Clears the security-password state: marks it invalid, returns the start value to its default
     * 0 and drops the stored password.
     */
    public void UpdateScyPwdVaild() {

        isScyPwdVaild = false;
        this.mScyPwdStart = 0;
        this.scyPwd = null;

    }

    /**
     * The event is posted only after the new record is assigned, so subscribers reading
     * getCurVehicleStatusInfo see the reloaded status.
     */
    public void UpdateVehicleStatus(Context context) {
        String userId = AppConfig.getInstance().getUserId();
        String vin = AppConfig.getInstance().getVin();
        VehicleStatusTableMgr vehicleStatusTableMgr = new VehicleStatusTableMgr(context);
        curVehicleStatusInfo = vehicleStatusTableMgr.getVehicleStatus(userId, vin);
        GetVehicleStatusEvent getVehicleStatusEvent = new GetVehicleStatusEvent();
        EventBus.getDefault().post(getVehicleStatusEvent);
    }

    public UserBo getCurUserInfo() {
        return curUserInfo;
    }

    public VehicleBo getCurVehicleInfo() {
        return curVehicleInfo;
    }

    public VehicleSettingBo getCurVehicleSettingInfo() {
        return curVehicleSettingInfo;
    }

    public VehicleStatusBo getCurVehicleStatusInfo() {
        return curVehicleStatusInfo;
    }

    public RemoteControlStatusBean getControlStatusBean() {
        return controlStatusBean;
    }

    public VehicleBo getCurSelectVehicle() {
        return curSelectVehicle;
    }

    public void setCurSelectVehicle(VehicleBo curSelectVehicle) {
        this.curSelectVehicle = curSelectVehicle;
    }

    /**
     * Updates the shared bean first and then posts ControlStatusUpdateEvent, so subscribers read
     * the new status.
     */
    public void setControlStatus(int status) {
        controlStatusBean.setStatus(status);
        EventBus.getDefault().post(new ControlStatusUpdateEvent());
    }

    public SSOUserBo getCurSSOUserInfo() {
        return curSSOUserInfo;
    }

    /**
     * True only when the vehicle's hasScyPwd string parses to exactly 1. For example, "1" gives
     * true, while "0", "2", an empty string, a non-numeric value or no loaded vehicle give false.
     */
    public boolean isHasScyPwd() {

        if (curVehicleInfo == null) {
            return false;
        } else {

            String scyPwdStatus = curVehicleInfo.getHasScyPwd();
            if (StringUtils.isEmpty(scyPwdStatus)) {
                return false;
            } else {
                try {
                    int status = Integer.parseInt(scyPwdStatus);
                    if (status == 1) {
                        return true;
                    } else {
                        return false;
                    }
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        }
    }

    /**
     * Same test as isHasScyPwd, but applied to curSelectVehicle rather than the loaded current
     * vehicle.
     */
    public boolean isSelectVehicleHasScyPwd() {

        if (curSelectVehicle == null) {
            return false;
        } else {

            String scyPwdStatus = curSelectVehicle.getHasScyPwd();
            if (StringUtils.isEmpty(scyPwdStatus)) {
                return false;
            } else {
                try {
                    int status = Integer.parseInt(scyPwdStatus);
                    if (status == 1) {
                        return true;
                    } else {
                        return false;
                    }
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        }
    }

    /**
     * True when lastRqTime parses to any non-zero int. "0", an empty string or non-numeric text
     * give false. A value outside int range, such as a 13-digit number, also throws
     * NumberFormatException and so gives false.
     */
    public boolean isHasSecurityQuestion() {

        if (curUserInfo == null) {
            return false;
        } else {

            String lastRqTime = curUserInfo.getLastRqTime();
            if (StringUtils.isEmpty(lastRqTime)) {
                return false;
            } else {
                try {
                    int status = Integer.parseInt(lastRqTime);
                    if (status == 0) {
                        return false;
                    } else {
                        return true;
                    }
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        }
    }

    public boolean isHasNickName() {
        if (curUserInfo == null) {
            return false;
        } else {
            String nickName = curUserInfo.getNickName();
            if (StringUtils.isEmpty(nickName)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public boolean isHasCarNumber() {

        if (curVehicleInfo == null) {
            return false;
        } else {
            String carNumber = curVehicleInfo.getCarNumber();
            if (StringUtils.isEmpty(carNumber)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Without loaded settings this reports false instead of reading a default from the bean.
     */
    public boolean isFpControl() {

        if (curVehicleSettingInfo == null) {
            return false;
        } else {

            return curVehicleSettingInfo.isFpControl();

        }
    }

    /**
     * Falls back to 15 when settings are missing, empty or not an int. Otherwise it returns the
     * parsed number unchecked, so "10" gives 10 and "-5" gives -5.
     */
    public int getEngineDuration() {
        if (curVehicleSettingInfo == null) {
            return 15;
        } else {
            String engineDuration = curVehicleSettingInfo.getEngineApptTimeSetting();
            if (StringUtils.isEmpty(engineDuration)) {
                return 15;
            } else {

                try {

                    int iEngineDuration = Integer.parseInt(curVehicleSettingInfo.getEngineApptTimeSetting());
                    return iEngineDuration;

                } catch (NumberFormatException e) {
                    return 15;
                }
            }
        }
    }

    /**
     * Same parsing and fallback of 15 as getEngineDuration, but applied to the air-conditioning
     * time setting.
     */
    public int getAirDuration() {
        if (curVehicleSettingInfo == null) {
            return 15;
        } else {
            String airDuration = curVehicleSettingInfo.getAirApptTimeSetting();
            if (StringUtils.isEmpty(airDuration)) {
                return 15;
            } else {
                try {

                    int iAirDuration = Integer.parseInt(curVehicleSettingInfo.getAirApptTimeSetting());
                    return iAirDuration;

                } catch (NumberFormatException e) {
                    return 15;
                }
            }
        }
    }

    /**
     * Same pattern as the duration getters, with a fallback of 25 when the temperature setting is
     * missing or unparsable.
     */
    public int getAirTemperature() {
        if (curVehicleSettingInfo == null) {
            return 25;
        } else {
            String airTemperature = curVehicleSettingInfo.getAirApptTempSetting();
            if (StringUtils.isEmpty(airTemperature)) {
                return 25;
            } else {
                try {

                    int iAirTemperature = Integer.parseInt(curVehicleSettingInfo.getAirApptTempSetting());
                    return iAirTemperature;

                } catch (NumberFormatException e) {
                    return 25;
                }
            }
        }
    }

    /**
     * Returns 0 when no status record is loaded or the upload time is empty. Long.parseLong sits
     * outside any try, so a non-numeric upload time throws NumberFormatException to the caller.
     */
    public long getVehicleUploadTime() {
        if (curVehicleStatusInfo == null) {
            return 0;
        } else {
            String uploadTime = curVehicleStatusInfo.getUploadTime();
            if (StringUtils.isEmpty(uploadTime)) {
                return 0;
            } else {
                return Long.parseLong(curVehicleStatusInfo.getUploadTime());
            }
        }
    }

    /**
     * The user id only gates the lookup; the message query itself is made without it.
     */
    public boolean isHasUnReadMessage(Context context) {

        String userId = AppConfig.getInstance().getUserId();
        if (StringUtils.isEmpty(userId)) {
            return false;
        } else {

            MessageTableMgr messageTableMgr = new MessageTableMgr(context);
            boolean isHasUnReadMessage = messageTableMgr.isHasUnReadMessage();
            return isHasUnReadMessage;

        }
    }

    /**
     * Prefers the plate number. When there is none, a VIN longer than 7 characters is shortened to
     * "*" plus its last four characters, so "ABCDEFGH12345" becomes "*2345". A VIN of 7 characters
     * or fewer is returned whole, and no loaded vehicle gives "".
     */
    public String getCurVehicleNum() {

        if (this.curVehicleInfo == null) {
            return "";
        } else {
            if (StringUtils.isEmpty(curVehicleInfo.getCarNumber())) {
                String vin = curVehicleInfo.getVin();
                if (vin.length() > 7) {
                    return "*" + vin.substring(vin.length() - 4, vin.length());
                } else {
                    return vin;
                }
            } else {
                return curVehicleInfo.getCarNumber();
            }
        }
    }

    /**
     * Returns null, not "", when no user record is loaded; getCurAccountPhone does the same for
     * the SSO record.
     */
    public String getCurAccount() {
        if (this.curUserInfo == null) {
            return null;
        } else {
            return this.curUserInfo.getAccount();
        }
    }

    public String getCurAccountPhone() {
        if (this.curSSOUserInfo == null) {
            return null;
        } else {
            return this.curSSOUserInfo.getPhone();
        }
    }

    public boolean isDiagnosing() {
        return isDiagnosing;
    }

    public void setDiagnosing(boolean diagnosing) {
        isDiagnosing = diagnosing;
    }

    public int getmScyPwdStart() {
        return mScyPwdStart;
    }

    public void setmScyPwdStart(int mScyPwdStart) {
        this.mScyPwdStart = mScyPwdStart;
    }

    public boolean isScyPwdVaild() {
        return isScyPwdVaild;
    }

    public void setScyPwdVaild(boolean scyPwdVaild) {
        isScyPwdVaild = scyPwdVaild;
    }

    public String getScyPwd() {
        return scyPwd;
    }

    public void setScyPwd(String scyPwd) {
        this.scyPwd = scyPwd;
    }

    public boolean isHavalTabViewExpand() {
        return isHavalTabViewExpand;
    }

    public void setHavalTabViewExpand(boolean havalTabViewExpand) {
        isHavalTabViewExpand = havalTabViewExpand;
    }

    public int getRefreshVehicleStatus() {
        return refreshVehicleStatus;
    }

    /**
     * Posts RefreshStatusUpdateEvent on every call, even when the value is unchanged, so
     * subscribers should tolerate repeated events.
     */
    public void setRefreshVehicleStatus(int refreshVehicleStatus) {
        this.refreshVehicleStatus = refreshVehicleStatus;
        RefreshStatusUpdateEvent refreshStatusUpdateEvent = new RefreshStatusUpdateEvent();
        EventBus.getDefault().post(refreshStatusUpdateEvent);
    }

    public String getRefreshVehicleTransactionId() {
        return refreshVehicleTransactionId;
    }

    public void setRefreshVehicleTransactionId(String refreshVehicleTransactionId) {
        this.refreshVehicleTransactionId = refreshVehicleTransactionId;
    }

    public String getRefreshVehicleResultMsg() {
        return refreshVehicleResultMsg;
    }

    public void setRefreshVehicleResultMsg(String refreshVehicleResultMsg) {
        this.refreshVehicleResultMsg = refreshVehicleResultMsg;
    }

    public String getMaintenanceGuideBrandName() {
        return maintenanceGuideBrandName;
    }

    public void setMaintenanceGuideBrandName(String maintenanceGuideBrandName) {
        this.maintenanceGuideBrandName = maintenanceGuideBrandName;
    }

    public List<MaintenanceGuideBean> getMaintenanceGuideBeanList() {
        return maintenanceGuideBeanList;
    }

    public void setMaintenanceGuideRecommend(int maintenanceGuideRecommend) {
        this.maintenanceGuideRecommend = maintenanceGuideRecommend;
    }

    public int getMaintenanceGuideRecommend() {
        return this.maintenanceGuideRecommend;
    }

    public void setMaintenanceGuideBeanList(List<MaintenanceGuideBean> maintenanceGuideBeanList) {
        this.maintenanceGuideBeanList = maintenanceGuideBeanList;
    }
    public String getReservationBrandName() {
        return reservationBrandName;
    }

    public void setReservationBrandName(String reservationBrandName) {
        this.reservationBrandName = reservationBrandName;
    }

    public List<ReservationGetCityListBean> getReservationCitys() {
        return reservationCitys;
    }

    public void setReservationCitys(List<ReservationGetCityListBean> reservationCitys) {
        this.reservationCitys = reservationCitys;
    }

    public RemoteControlStatusBean getChargeSettingBean() {
        return chargeSettingBean;
    }

    /**
     * Defaults to 1 when no vehicle is loaded. The catch takes any Exception, so a null or
     * non-numeric type string also gives 1.
     */
    public int getVehicleType() {
        if(curVehicleInfo==null){
            return 1;
        }else {
            try {
                return Integer.parseInt(curVehicleInfo.getType());
            }catch (Exception e){
                return 1;
            }
        }
    }


    /**
     * True while either bean's status differs from REMOTE_CONTROL_NULL or a refresh status other
     * than REFRESH_VEHICLE_NULL is set. For example, a refresh left at REFRESH_VEHICLE_FAIL (1)
     * still counts until it is set back to -1.
     */
    public boolean hasRemoteControl() {

        if (controlStatusBean != null && controlStatusBean.getStatus() != RemoteControlStatusBean.REMOTE_CONTROL_NULL) {
            return true;
        }
        if (chargeSettingBean != null && chargeSettingBean.getStatus() != RemoteControlStatusBean.REMOTE_CONTROL_NULL) {
            return true;
        }
        if (refreshVehicleStatus != REFRESH_VEHICLE_NULL) {
            return true;
        }
        return false;
    }

    public boolean isAutoRefreshVehicleStatus() {
        return isAutoRefreshVehicleStatus;
    }

    public void setAutoRefreshVehicleStatus(boolean autoRefreshVehicleStatus) {
        isAutoRefreshVehicleStatus = autoRefreshVehicleStatus;
    }

    public boolean isPushAvailable() {
        return isPushAvailable;
    }

    public void setPushAvailable(boolean pushAvailable) {
        isPushAvailable = pushAvailable;
    }
    public boolean isSwitchCar() {
        return isSwitchCar;
    }

    public void setSwitchCar(boolean switchCar) {
        isSwitchCar = switchCar;
    }



    public List<String> getCustomNaviVoice() {
        return customNaviVoice;
    }

    public void setCustomNaviVoice(List<String> customNaviVoice) {
        this.customNaviVoice = customNaviVoice;
    }

    public List<String> getCustomStateVoice() {
        return customStateVoice;
    }

    public void setCustomStateVoice(List<String> customStateVoice) {
        this.customStateVoice = customStateVoice;
    }

    public List<String> getCustomWakeUpVoice() {
        return customWakeUpVoice;
    }

    public void setCustomWakeUpVoice(List<String> customWakeUpVoice) {
        this.customWakeUpVoice = customWakeUpVoice;
    }

    /**
     * Returns the stored array itself, so element writes by the caller change the cached contents;
     * getStateVoiceList behaves the same way.
     */
    public String[] getNaviVoiceList() {
        return naviVoiceList;
    }

    public void setNaviVoiceList(String[] naviVoiceList) {
        this.naviVoiceList = naviVoiceList;
    }

    public String[] getStateVoiceList() {
        return stateVoiceList;
    }

    public void setStateVoiceList(String[] stateVoiceList) {
        this.stateVoiceList = stateVoiceList;
    }

    /**
     * Holds one of the SEAT_HEATER_CONFIG codes; setSeatType does not check the range, and UnInit
     * does not reset it.
     */
    private int seatType =SEAT_HEATER_CONFIG_NULL;

    public int getSeatType() {
        return seatType;
    }

    public void setSeatType(int seatType) {
        this.seatType = seatType;
    }
}
