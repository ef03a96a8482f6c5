/*
 * Copies beans returned by the TSP vehicle and login services, and by the SSO login, into database
 * business objects and hands them to per-table managers for storage. The public static methods
 * return without saving when a required argument is null or empty, so callers get no error. Each
 * method builds a fresh Bo, fills it field by field, and builds a manager on the given Context to
 * write it. The vehicle methods and both saveUser overloads read or stamp the current user id from
 * the AppConfig singleton, so a logged-in user is expected before they run. saveVehicleStatus
 * forwards to saveCarStatus, and both saveUser overloads use getSelectVin to choose the user's
 * current vehicle.
 */
package com.bravobex.truck.service;

import android.content.Context;

import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.bean.CarStatusBean;
import com.bravobex.truck.base.bean.SSO.LoginResponse;
import com.bravobex.truck.base.bean.SSO.SSOUserBean;
import com.bravobex.truck.base.bean.TSPVehicleInfoBean;
import com.bravobex.truck.base.bean.TSPVehicleStatusBean;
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
import com.bravobex.truck.tools.StringUtils;

import java.util.List;

/**
 * Has no fields and keeps no state between calls, so every method is static and callable from any
 * component that holds a Context.
 */
public class TspDataStorage{
    /**
     * 保存车辆設置
     * @param context
     * @param vin
     */
    public static void saveVehicleSetting(Context context,String vin){
        // A null context or an empty VIN saves nothing and reports nothing to the caller.
        if(context == null || StringUtils.isEmpty(vin)){
            return;
        }
        // Every call builds the same default settings for the VIN: fingerprint control off, air
        // appointment time "15", air temperature "25", engine appointment time "15" and password
        // valid time "0", all as strings; whether an existing row is replaced is decided by
        // VehicleSettingMgr.saveVehicleSetting.
        VehicleSettingBo vehicleSettingBo = new VehicleSettingBo();
        vehicleSettingBo.setVin(vin);
        // The owner is whoever AppConfig reports at call time, so the row is tied to the currently
        // logged-in user.
        vehicleSettingBo.setUserId(AppConfig.getInstance().getUserId());
        vehicleSettingBo.setFpControl(false);
        vehicleSettingBo.setAirApptTimeSetting("15");
        vehicleSettingBo.setAirApptTempSetting("25");
        vehicleSettingBo.setEngineApptTimeSetting("15");
        vehicleSettingBo.setScyPwdVaildTime("0");
        VehicleSettingMgr vehicleSettingMgr = new VehicleSettingMgr(context);
        vehicleSettingMgr.saveVehicleSetting(vehicleSettingBo);
    }

    /**
     * 保存车辆信息
     * @param context
     * @param vehicleInfoBean
     */
    public static void saveVehicleInfo(Context context, TSPVehicleInfoBean vehicleInfoBean){
        // Only context and bean are checked; unlike saveVehicleSetting, the VIN inside the bean is
        // copied below without an emptiness check.
        if(context == null || vehicleInfoBean == null){
            return;
        }
        VehicleBo vehicleBo = new VehicleBo();
        vehicleBo.setVin(vehicleInfoBean.getVin());
        vehicleBo.setvType(vehicleInfoBean.getVtype());
        vehicleBo.setName(vehicleInfoBean.getModelName());
        vehicleBo.setCarNumber(vehicleInfoBean.getLicenseNumber());
        vehicleBo.setBrandName(vehicleInfoBean.getBrandName());
        vehicleBo.setLon(vehicleInfoBean.getLon());
        vehicleBo.setLat(vehicleInfoBean.getLat());
        // The last update value is stored as its String.valueOf text rather than as a number.
        vehicleBo.setLastRpTime(String.valueOf(vehicleInfoBean.getLastUpdate()));
        vehicleBo.setServiceType(vehicleInfoBean.getServiceType());
        vehicleBo.setUserId(AppConfig.getInstance().getUserId());
        vehicleBo.setCarStyle(vehicleInfoBean.getStyleName());
        // The security-password flag is likewise stored in text form.
        vehicleBo.setHasScyPwd(String.valueOf(vehicleInfoBean.getHasScyPwd()));
        /*车联网服务使用状态，0：未开通；1：已开通；2：已停用*/
        vehicleBo.settServiceStatus(vehicleInfoBean.gettServiceStatus());
        /*t-BOX服务开始时间（毫秒）*/
        vehicleBo.settServiceStart(vehicleInfoBean.gettServiceStartDate());
        /*t-BOX服务结束时间（毫秒）*/
        vehicleBo.settServiceEnd(vehicleInfoBean.gettServiceEndDate());
        /*eBox服务使用状态，0：未开通；1：已开通；2：已停用*/
        vehicleBo.seteCallServiceStatus(vehicleInfoBean.geteCallServiceStatus());
        /*eBox服务有效开始时间（毫秒）*/
        vehicleBo.seteCallServiceStart(vehicleInfoBean.geteCallServiceStartDate());
        /*eBox服务有效结束时间*/
        vehicleBo.seteCallServiceEnd(vehicleInfoBean.geteCallServiceEndDate());
        /*动力总成号*/
        vehicleBo.setEngineNo(vehicleInfoBean.getEngineNo());
        /*车辆型号*/
        vehicleBo.setvTypeName(vehicleInfoBean.getvTypeName());
        /*车联网服务剩余服务天数*/
        vehicleBo.settRemainDays(vehicleInfoBean.gettServiceRemainDays());
        /*eBox服务剩余服务天数*/
        vehicleBo.seteCallRemainDays(vehicleInfoBean.geteCallServiceRemainDays());
        /*车辆类型：1-共享车辆；2所有车*/
        vehicleBo.setType(vehicleInfoBean.getType());
        /*车辆所属权0:代表车主拥有此车辆;1代表分享者拥有此车辆*/
        vehicleBo.setOwnership(vehicleInfoBean.getOwnership());
        /*分享的车辆 特有字段 是否开启共享 on /off*/
        vehicleBo.setShareAuthSwitch(vehicleInfoBean.getShareAuthSwitch() == null ?"" : vehicleInfoBean.getShareAuthSwitch());
        /*分享授权id,用于发现车辆解除分享授权使用*/
        vehicleBo.setShareId(vehicleInfoBean.getShareId());
        /*空调型号*/
        vehicleBo.setAirConditionModel(vehicleInfoBean.getAirConditionModel());
        /*分享标记*/
        vehicleBo.setShareCount(vehicleInfoBean.getShareCount());

        // Conflict flag and message are copied as a pair so the stored message always belongs to
        // the stored flag.
        vehicleBo.setConflict(vehicleInfoBean.getConflict());
        vehicleBo.setConflictMsg(vehicleInfoBean.getConflictMsg());

        // Owner and share models are copied as given, with no check against the ownership value
        // above.
        vehicleBo.setOwnerModel(vehicleInfoBean.getOwnerModel());
        vehicleBo.setShareModel(vehicleInfoBean.getShareModel());

        vehicleBo.setConflict(vehicleInfoBean.getConflict());
        vehicleBo.setConflictMsg(vehicleInfoBean.getConflictMsg());

        // The remaining fields are direct copies of capability and sharing flags; no defaults are
        // applied, so nulls from the bean pass through unchanged.
        vehicleBo.setCanSignalType(vehicleInfoBean.getCanSignalType());
        vehicleBo.setEtype(vehicleInfoBean.getEtype());
        vehicleBo.setConfig(vehicleInfoBean.getConfig());
        vehicleBo.setBluetoothBind(vehicleInfoBean.getBluetoothBind());

        vehicleBo.setRemote(vehicleInfoBean.getRemote());
        vehicleBo.setAppointment(vehicleInfoBean.getAppointment());
        vehicleBo.setTrip(vehicleInfoBean.getTrip());
        vehicleBo.setBluetoothKey(vehicleInfoBean.getBluetoothKey());
        vehicleBo.setBluetootInduction(vehicleInfoBean.getBluetootInduction());
        vehicleBo.setIsTsforever(vehicleInfoBean.getIsTsforever());
        vehicleBo.setIsEcallForever(vehicleInfoBean.getIsEcallForever());
        vehicleBo.setShareStartTime(vehicleInfoBean.getShareStartTime());
        vehicleBo.setShareStopTime(vehicleInfoBean.getShareStopTime());
        // A new manager is created for each save; the Bo is complete before it is handed over.
        VehicleMgr vehicleMgr = new VehicleMgr(context);
        vehicleMgr.saveVehicle(vehicleBo);
    }

    /**
     * 保存用户登录信息
     * @param context
     * @param loginResponse
     * @param phone
     */
    public static void saveUser(Context context, LoginResponse loginResponse, String phone){
        // The phone is required because it becomes the stored account; the login response alone
        // does not supply it.
        if(context == null || loginResponse == null || StringUtils.isEmpty(phone)){
            return;
        }
        UserBo userBo = new UserBo();
        // The security-question flag from the login response is stored in the lastRqTime field.
        userBo.setLastRqTime(loginResponse.getSecurityQuestionFlag());
        userBo.setUserId(loginResponse.getUserId());

        UserTableMgr userMgr = new UserTableMgr(context);
        // The existing row for this user id is read first so that a VIN the user already chose is
        // not replaced by the server's choice.
        UserBo tempUserBo = userMgr.getUser(loginResponse.getUserId());
        // VIN choice: no row, or a row with an empty user id, uses getSelectVin; a row with a VIN
        // keeps it; a row without one falls back to getSelectVin. Example: an existing row holding
        // VIN A keeps A even if the response marks B as selected.
        if(tempUserBo == null || StringUtils.isEmpty(tempUserBo.getUserId())){
            userBo.setVehicleVin(getSelectVin(loginResponse));
        }else{//如果有已经选中的vin 只需要在此选中
            if(!StringUtils.isEmpty(tempUserBo.getVehicleVin())){
                userBo.setVehicleVin(tempUserBo.getVehicleVin());
            }else{
                userBo.setVehicleVin(getSelectVin(loginResponse));
            }
        }
        // The account is the phone argument, not a value from the response.
        userBo.setAccount(phone);
        // The token id from the login response becomes the stored session id.
        userBo.setSessionId(loginResponse.getTokenId());
        userBo.setNickName(loginResponse.getNickName());
        userBo.setEmergencyName(loginResponse.getEmergencyName());
        userBo.setEmergencyPhone(loginResponse.getEmergencyPhone());
        userBo.setName(loginResponse.getName());
        userBo.setIconId(loginResponse.getIconId());
        userBo.setCardNo(loginResponse.getIdCardNo());
        userBo.setIdNoConflict(loginResponse.getIdNoConflict());
        userBo.setIdNoConflictMsg(loginResponse.getIdNoConflictMsg());

        // The user row is written before the SSO update below, so that update runs only once the
        // user row has been handed to the manager.
        userMgr.saveUser(userBo);
        // Only in SSO login mode is the SSO table updated, keyed by the TSP user id just saved.
        if(AppConfig.getInstance().isSSOLogin()) {
            SSOUserTableMgr ssoUserTableMgr = new SSOUserTableMgr(context);
            ssoUserTableMgr.updateSSOUserByTSBUserID(userBo.getUserId());
        }

    }

    /**
     * 保存从 SSO获取的用户信息，和从TSP获取的用户信息
     * @param ctx 应用程序上下文
     * @param loginResponse 从 TSP 获取的用户信息
     * @param ssoUserInfo SSO登录接口获取的用户信息
     * @param phone 手机号码
     */
    public static void saveUser(Context ctx, LoginResponse loginResponse,
                                SSOUserBean ssoUserInfo,String phone ){
        // All four arguments are required; with any one missing, neither the user row nor the SSO
        // row is written.
        if(ctx == null || loginResponse == null || ssoUserInfo == null || StringUtils.isEmpty(phone)){
            return;
        }
        UserBo userBo = new UserBo();
        SSOUserBo ssoUserBo = new SSOUserBo();
        if(loginResponse != null) {
            userBo.setLastRqTime(loginResponse.getSecurityQuestionFlag());
            // The TSP user id is stored in both objects; it is the key that links the SSO row to
            // the user row.
            userBo.setUserId(loginResponse.getUserId());
            ssoUserBo.setTSPuserId(loginResponse.getUserId());
        }

        UserTableMgr userMgr = new UserTableMgr(ctx);
        // Both managers share the one Context, and both rows are built before either is saved.
        SSOUserTableMgr ssoUserTableMgr = new SSOUserTableMgr(ctx);

        if(loginResponse != null) {
            // Same VIN rule as the other overload: keep a stored VIN, otherwise take
            // getSelectVin's choice.
            UserBo tempUserBo = userMgr.getUser(loginResponse.getUserId());
            if (tempUserBo == null || StringUtils.isEmpty(tempUserBo.getUserId())) {
                userBo.setVehicleVin(getSelectVin(loginResponse));
            } else {//如果有已经选中的vin 只需要在此选中
                if (!StringUtils.isEmpty(tempUserBo.getVehicleVin())) {
                    userBo.setVehicleVin(tempUserBo.getVehicleVin());
                } else {
                    userBo.setVehicleVin(getSelectVin(loginResponse));
                }
            }
        }
        // The phone serves as the TSP account here and is also stored as the SSO phone.
        userBo.setAccount(phone);

        //保存公司统一的用户信息
        ssoUserBo.setPhone(phone);

        if(loginResponse != null) {
            userBo.setSessionId(loginResponse.getTokenId());
            userBo.setNickName(loginResponse.getNickName());
            userBo.setEmergencyName(loginResponse.getEmergencyName());
            userBo.setEmergencyPhone(loginResponse.getEmergencyPhone());
            userBo.setName(loginResponse.getName());
            userBo.setIconId(loginResponse.getIconId());
            userBo.setCardNo(loginResponse.getIdCardNo());
            userBo.setIdNoConflict(loginResponse.getIdNoConflict());
            userBo.setIdNoConflictMsg(loginResponse.getIdNoConflictMsg());
        }
        //保存SSO登录的用户信息
        ssoUserBo.setSSOsessionId(ssoUserInfo.getPtToken());
        // The SSO user id is kept separately from the TSP user id set above.
        ssoUserBo.setSSOuserId(ssoUserInfo.getSuserId());
        // ptExpireTime is turned into text by concatenation, and the same value is written to both
        // the session expiry and the refresh expiry fields.
        ssoUserBo.setSSOsessionIdExpireTime(ssoUserInfo.getPtExpireTime()+"");
        ssoUserBo.setSSOsessionIdRefreshExpireTime(ssoUserInfo.getPtExpireTime()+"");
        /*SASS登录的用户昵称*/
        ssoUserBo.setSSOnickName(ssoUserInfo.getNick());
        /*SASS登录的头像*/
        ssoUserBo.setSSOheadImg(ssoUserInfo.getAvatar());
        /*SASS登录的用户生日*/
        ssoUserBo.setSSOUserBirthday(ssoUserInfo.getBirth());
        // Role flags, mall token, staff number and dealer code are copied without conversion.
        ssoUserBo.setIsStaff(ssoUserInfo.getIsStaff());
        ssoUserBo.setIsCarOwner(ssoUserInfo.getIsCarOwner());
        ssoUserBo.setMallToken(ssoUserInfo.getMallToken());
        ssoUserBo.setIsDealer(ssoUserInfo.getDealer());
        ssoUserBo.setIsOfficial(ssoUserInfo.getOfficial());
        ssoUserBo.setStaffNo(ssoUserInfo.getStaffNo());
        ssoUserBo.setDealerCode(ssoUserInfo.getDealerCode());
        /*SASS登录用户的性别*/
        if("MALE".equals(ssoUserInfo.getGender())){
            // Gender mapping: "MALE" becomes 男, "FEMALE" becomes 女, and anything else, including
            // null or other casing, becomes an empty string; the constant-first equals means a
            // null gender does not throw.
            ssoUserBo.setSSOUserSex("男");
        }else if("FEMALE".equals(ssoUserInfo.getGender())){
            ssoUserBo.setSSOUserSex("女");
        }else {
            ssoUserBo.setSSOUserSex("");
        }

        // The SSO row is saved before the user row, and this overload neither checks isSSOLogin
        // nor calls updateSSOUserByTSBUserID.
        ssoUserTableMgr.saveSSOUser(ssoUserBo);
        userMgr.saveUser(userBo);

    }
    /**
     * 根据用户登录返回内容，获取**已经选中** 或者 **第一个** vin
     */
    private static String getSelectVin(LoginResponse loginResponse) {
        // loginResponse must be non-null; both callers check this before calling.
        List<TSPVehicleInfoBean> vehicleList = loginResponse.getVehicleList();
        // A null or empty list skips the search and yields an empty VIN.
        if(vehicleList != null && vehicleList.size() >= 1){
            for (int i = 0; i < vehicleList.size(); i++) {
                TSPVehicleInfoBean carInfo = vehicleList.get(i);
                // The first vehicle whose selected flag equals "1" wins; constant-first equals
                // treats a null flag as not selected.
                if ("1".equals(carInfo.getSelected())) {//车辆是否被选中
                    return carInfo.getVin();
                }
            }
            // With no flagged vehicle the first in the list is used. Example: [A "0", B "1"] gives
            // B, and [A "0", B "0"] gives A.
            return vehicleList.get(0).getVin();
        }else{
            // Callers store this empty string as the user's VIN when the account has no vehicles.
            return "";
        }
    }


    /**
     * 保存获取得车辆状态信息
     * @param context
     * @param vin
     * @param carStatus
     */
    public static void saveCarStatus(Context context, String vin, CarStatusBean carStatus){
        // Null context, null status or empty VIN saves nothing.
        if(context == null || carStatus == null || StringUtils.isEmpty(vin)){
            return;
        }
        VehicleStatusBo vehicleStatusBo = new VehicleStatusBo();
        vehicleStatusBo.setVin(vin);
        // Upload time is stored as its String.valueOf text.
        vehicleStatusBo.setUploadTime(String.valueOf(carStatus.getUploadTime()));
        vehicleStatusBo.setMileage(carStatus.getVehTotDistance());
        vehicleStatusBo.setFuelLevel(carStatus.getRemainFuel());
        vehicleStatusBo.setFuelLevelState(carStatus.getRemainFuelState());
        // "--" is the bean's placeholder for no reading; the setter is skipped, so the Bo keeps
        // its default for that tyre. Each pressure getter must not return null here, since equals
        // is called on its result.
        if(!carStatus.getDrvTirePress().equals("--")){
            vehicleStatusBo.setDrvTirePress(carStatus.getDrvTirePress());
        }
        // The pressure state is copied even when the pressure itself was "--".
        vehicleStatusBo.setDrvTirePressState(carStatus.getDrvTirePressState());
        if(!carStatus.getPassTirePress().equals("--")){
            vehicleStatusBo.setPassTirePress(carStatus.getPassTirePress());
        }
        vehicleStatusBo.setPassTirePressState(carStatus.getPassTirePressState());
        if(!carStatus.getRlTirePress().equals("--")){
            vehicleStatusBo.setRlTirePress(carStatus.getRlTirePress());
        }
        vehicleStatusBo.setRlTirePressState(carStatus.getRlTirePressState());
        if(!carStatus.getRrTirePress().equals("--")){
            vehicleStatusBo.setRrTirePress(carStatus.getRrTirePress());
        }
        vehicleStatusBo.setRrTirePressState(carStatus.getRrTirePressState());
        vehicleStatusBo.setTrunkSts(carStatus.getTrunkSts());
        // Coordinates are stored as text, unlike saveVehicleInfo, which passes lat and lon
        // directly.
        vehicleStatusBo.setLat(String.valueOf(carStatus.getLat()));
        vehicleStatusBo.setLon(String.valueOf(carStatus.getLon()));
        /*驾驶员侧车门状态*/
        try {
            // If reading a door status throws NumberFormatException, that door is stored as -1 and
            // the save continues; the four doors are handled independently.
            vehicleStatusBo.setDriverDoorSts(carStatus.getDrvDoorSts());
        }catch (NumberFormatException e){
            vehicleStatusBo.setDriverDoorSts(-1);
        }
        /*副驾驶侧车门状态*/
        try {
            // Same -1 fallback for the passenger door.
            vehicleStatusBo.setPassengerDoorSts(carStatus.getPassDoorSts());
        }catch (NumberFormatException e){
            vehicleStatusBo.setPassengerDoorSts(-1);
        }
        /*左后车门状态*/
        try {
            // Same -1 fallback for the rear-left door.
            vehicleStatusBo.setRlDoorSts(carStatus.getRlDoorSts());
        }catch (NumberFormatException e){
            vehicleStatusBo.setRlDoorSts(-1);
        }
        /*右后车门状态*/
        try {
            // Same -1 fallback for the rear-right door.
            vehicleStatusBo.setRrDoorSts(carStatus.getRrDoorSts());
        }catch (NumberFormatException e){
            vehicleStatusBo.setRrDoorSts(-1);
        }
        /*前雾灯状态：0：OFF 1：ON 2：Reserved 3: Invalid*/
        vehicleStatusBo.setFrontFogLamp(carStatus.getFrontFogLamp());
        /*后雾灯状态：0：OFF 1：ON 2：Reserved 3: Invalid*/
        vehicleStatusBo.setRearFogLamp(carStatus.getRearFogLamp());
        /*近光灯状态：0：OFF 1：ON 2：Reserved 3: Invalid*/
        vehicleStatusBo.setDippedHeadlight(carStatus.getDippedHeadlight());
        /*远光灯状态：0：OFF 1：ON 2：Reserved 3: Invalid*/
        vehicleStatusBo.setHighBeam(carStatus.getHighBeam());
        /*左转向灯状态：0：OFF 1：ON 2：Reserved 3: Invalid*/
        vehicleStatusBo.setLeftTurnSignal(carStatus.getLeftTurnSignal());
        /*右转向灯状态：0：OFF 1：ON 2：Reserved 3: Invalid*/
        vehicleStatusBo.setRightTurnSignal(carStatus.getRightTurnSignal());
        /*示廓灯状态：0：OFF 1：ON 2：Reserved 3: Invalid*/
        vehicleStatusBo.setCdngoff(carStatus.getCdngoff());
        /*主驾座椅加热状态 0:NA;1:关闭 2:加热 3:制冷*/
        vehicleStatusBo.setSeatHeatingMainState(carStatus.getSeatHeatingMainState());
        /*副驾座椅加热状态 0:NA;1:关闭 2:加热 3:制冷*/
        vehicleStatusBo.setSeatHeatingDeputyState(carStatus.getSeatHeatingDeputyState());
        /*空气净化状态 0: 空气净化系统关闭：1: 空气净化系统开启：2:reserve 3: invalid*/
        vehicleStatusBo.setAirCleanerState(carStatus.getAirCleanerState());
        /*电热后风窗状态 0:关闭，1:开启 2:reserve 3:invalid*/
        vehicleStatusBo.setRearDefrostState(carStatus.getRearDefrostState());

        // Window and sunroof position statuses are copied unchanged, with no placeholder handling.
        vehicleStatusBo.setDrvWinPosnSts(carStatus.getDrvWinPosnSts());
        vehicleStatusBo.setRlWinPosnSts(carStatus.getRlWinPosnSts());
        vehicleStatusBo.setPassWinPosnSts(carStatus.getPassWinPosnSts());
        vehicleStatusBo.setRrWinPosnSts(carStatus.getRrWinPosnSts());
        vehicleStatusBo.setSrPosnSts(carStatus.getSrPosnSts());
        /*本次上电时刻里程 单位 0.1Km*/
        vehicleStatusBo.setVehTotDistanceSts(carStatus.getVehTotDistanceSts());
        /*本次上电时刻剩余续航里程 单位 0.1Km*/
        vehicleStatusBo.setRemainFuelSts(carStatus.getRemainFuelState());
        /*驾驶侧轮胎温度 范围：-40-215℃*/
        vehicleStatusBo.setDrvTireTemp(carStatus.getDrvTireTemp());
        /*驾驶侧轮胎温度状态 0: 正常;1: 高温*/
        vehicleStatusBo.setDrvTireTempState(carStatus.getDrvTireTempState());
        /*后左车胎温度 范围 -40 - 215 ℃*/
        vehicleStatusBo.setRlTireTemp(carStatus.getRlTireTemp());
        /*后左车胎温度状态  0: 正常  1: 高温*/
        vehicleStatusBo.setRlTireTempState(carStatus.getRlTireTempState());
        /*副驾车胎温度  范围 -40 - 215 ℃*/
        vehicleStatusBo.setPassTireTemp(carStatus.getPassTireTemp());
        /*副驾车胎温度状态 0: 正常  1: 高温*/
        vehicleStatusBo.setPassTireTempState(carStatus.getPassTireTempState());
        /*后右车胎温度  范围 -40 - 215 ℃*/
        vehicleStatusBo.setRrTireTemp(carStatus.getRrTireTemp());
        /*后右车胎温度状态 0: 正常  1: 高温*/
        vehicleStatusBo.setRrTireTempState(carStatus.getRrTireTempState());
        /*轮胎传感器报警故障 0:正常; 1:非法信号;2: 相对有效;3:绝对有效*/
        vehicleStatusBo.setTireSts(carStatus.getTireSts());
        /*平均燃油消耗值*/
        vehicleStatusBo.setAveFuel(carStatus.getAveFuel());
        /*平均电池消耗值*/
        vehicleStatusBo.setAveBatt(carStatus.getAveBatt());
        /*门锁状态:0 未锁,1 锁止*/
        vehicleStatusBo.setDrvDoorLockSts(carStatus.getDrvDoorLockSts());

        // Hood status is copied as given.
        vehicleStatusBo.setHoodsts(carStatus.getHoodsts());
        /*发动机状态 0:ACC, 1:ON 2:START 3:RUN*/
        vehicleStatusBo.setEngSts(carStatus.getEngSts());
        /*HCU 持续行驶里程续航里程（km）范围: 0~2000*/
        vehicleStatusBo.setHcuEvcontnsdistance(carStatus.getHcuEvcontnsdistance());
        /*主驾驶侧车窗位置状态 0:未全开 1:全开*/
        vehicleStatusBo.setDrvWinLrnSts(carStatus.getDrvWinLrnSts());
        /*副驾车窗位置状态0:未全开 1:全开*/
        vehicleStatusBo.setPassWinLrnSts(carStatus.getPassWinLrnSts());
        /*左后车窗位置状态 0-未全开 1-全开*/
        vehicleStatusBo.setRlWinLrnSts(carStatus.getRlWinLrnSts());
        /*右后车窗位置状态 0:未全开 1:全开*/
        vehicleStatusBo.setRrWinLrnSts(carStatus.getRrWinLrnSts());

        // The user id is taken from AppConfig, not from the bean, so the status row belongs to the
        // user logged in at save time.
        vehicleStatusBo.setUserId(AppConfig.getInstance().getUserId());
        // A new manager writes the completed status row.
        VehicleStatusTableMgr vehicleStatusTableMgr = new VehicleStatusTableMgr(context);
        vehicleStatusTableMgr.saveVehicleStatus(vehicleStatusBo);
    }

    /**
     * 保存车辆状态
     * @param context
     * @param vin
     * @param vehicleStatusBean
     */
    public static void saveVehicleStatus(Context context,String vin,TSPVehicleStatusBean vehicleStatusBean){
        // A bean whose getCarStatus returns null passes this check; saveCarStatus then returns
        // without saving.
        if(context == null || vehicleStatusBean == null || StringUtils.isEmpty(vin)){
            return;
        }
        // The VIN argument, not a value from the bean, keys the saved status.
        saveCarStatus(context,vin,vehicleStatusBean.getCarStatus());

    }
}
