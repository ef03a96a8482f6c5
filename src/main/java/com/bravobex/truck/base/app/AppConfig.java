/*
 * Holds the app's single in-memory login session and some app-wide flags. Init loads the current
 * SSO user from the local database and, when one is linked, its TSP user into the token, id and
 * vin fields; ResetData and UnInit clear them again. The login and T-service checks read those
 * fields, the latter together with the current vehicle from AppCache. Every caller shares one
 * lazily created instance from getInstance, with no locking beyond its creation.
 */
package com.bravobex.truck.base.app;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.bravobex.truck.database.ssouser.SSOUserBo;
import com.bravobex.truck.database.ssouser.SSOUserTableMgr;
import com.bravobex.truck.database.user.UserBo;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.tools.AppTools;
import com.bravobex.truck.tools.FileUtils;
import com.bravobex.truck.tools.StringUtils;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 程序配置类，用于保存用户相关信息及设置
 */
public class AppConfig {

    /**
     * Computed once when this class is first initialized, from whatever NET_CUR holds then;
     * NET_CUR is not final, so a later change, such as the preference value AppContext.onCreate
     * writes into it, does not change DEBUG. Only NET_BD_SC (21) gives false.
     */
    public final static boolean DEBUG = AppContext.NET_CUR==AppContext.NET_BD_SC?false:true;// 是否需要调试
    // 当前缓存的用户数据

    public AMapLocation location; // 地图显示时的用户位置
    private String tokenId;// 登录的身份令牌
    private String mallToken;// 登录的商城令牌
    private String userId; // 用户标识
    private String vin;// 用户所属车辆表示
    private String versionDesc;//是否更新描述
    public boolean isGetLaunchscreen=true;

    /**
     * 保存当前 SSOtokenId 和 SSOuserId
     */
    private String SSOtokenId;
    private int SSOtokenIdExpireTime;//安全令牌过期剩余时间
    private int SSOtokenIdRefreshExpireTime;//安全令牌刷新的过期剩余时间
    private String SSOuserId;

    /**
     * 用户的手机号
     */
    private String SSOuserPhone;

    /**
     * 缓存是否有可用网络
     */
    private boolean isNetworkConnected = true;

    private int needUpdate = -1;

    private String quitReason; //强制下线的原因

    private String tspFramework = "1";//tsp的接口访问框架

    /**
     * Holds the last logging thread ResetData started in DEBUG builds; UnInit drops the reference
     * but does not stop a thread that is still running.
     */
    private Thread thread;

    private static AppConfig appConfig;

    //是否切换过车辆
    private boolean isVehicleChanged=false;

    //退出方式
    private int quitType = 0;

    //app是否正在升级 true:正在升级   false:没有升级
    private boolean isUpdateing = false;

    /**
     * Double-checked creation: the unlocked check skips the lock once the instance exists, and the
     * second check under the class lock keeps two racing callers from building two instances.
     */
    public static AppConfig getInstance() {
        if (appConfig == null) {
            synchronized (AppConfig.class) {
                if (appConfig == null) {
                    appConfig = new AppConfig();
                }
            }
        }
        return appConfig;
    }

    private AppConfig() {

    }

    /*判断是否用登录状态*/

    public boolean isLogin() {
        return isTSPLogin();

    }

    /*判断是否sso登录状态*/
    public boolean isSSOLogin() {
        return !StringUtils.isEmpty(SSOtokenId);

    }

    /*判断是否tsp登录状态*/
    public boolean isTSPLogin(){
        // Needs both tokens, so after Init finds an SSO user with no TSP user, isSSOLogin is true
        // while this and isLogin are false.
        return !StringUtils.isEmpty(SSOtokenId) && !StringUtils.isEmpty(tokenId);
    }

    public boolean isTServiceCarNew(){
        VehicleBo bo =  AppCache.getInstance().getCurVehicleInfo();
        // Same test as isTServiceCar plus type "1": a vehicle with tserviceStatus 2 and type "2"
        // passes isTServiceCar but fails here.
        return (isSSOLogin() && isTSPLogin() && bo != null && bo.getTserviceStatus() == 2 && "1".equals(bo.getType()));
    }


    public boolean isTServiceCar(){
        VehicleBo bo =  AppCache.getInstance().getCurVehicleInfo();
        return (isSSOLogin() && isTSPLogin() && bo != null && bo.getTserviceStatus() == 2);
    }

    /**
     * 当前车辆是否带T服务（类型为"1"或"2"且已登录）
     * 没有当前车辆信息时返回true
     */
    public boolean isCarHaveTService(){
        VehicleBo bo =  AppCache.getInstance().getCurVehicleInfo();
        // The null check runs before the login checks, so a signed-out user with no cached vehicle
        // still gets true.
        if(bo==null){
            return true;
        }
        String pno = bo.getType();
        return (isSSOLogin() && isTSPLogin() && ("1".equals(pno) || "2".equals(pno)));
    }

    /** 缓存用户地址 */
    public AMapLocation getLocation() {
        return location;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getUserId() {
        return userId;
    }

    public String getSSOuserId() {
        return SSOuserId;
    }

    public String getSSOUserIdByNull() {
        // Returns "" whenever StringUtils.isEmpty accepts the id; getVinByNull and
        // getSSOtokenIdByNull follow the same pattern.
        if (StringUtils.isEmpty(SSOuserId)) return "";
        return SSOuserId;
    }

    public String getVin() {
        return vin;
    }

    public String getVinByNull() {
        if (StringUtils.isEmpty(vin)) return "";
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * 初始化app的配置
     * 1、初始化app的用户数据
     * 2、当前车辆
     */
    public void Init(Context mContext) {
        // With no context or no current SSO user row there is no session to restore, so everything
        // is cleared and the method returns early.
        if (mContext == null) {
            ResetData();
            return;
        }
        SSOUserBo vBo=new SSOUserTableMgr(mContext).getCurrentSSOUser();
        if ( vBo == null) {
            ResetData();
            return;
        }
        UserTableMgr umm=new UserTableMgr(mContext);

        UserBo uBo=null;
        // The TSP user is looked up only when the SSO row carries a TSP user id; otherwise uBo
        // stays null and the clearing branch below runs.
        if(!StringUtils.isEmpty(vBo.getTSPuserId())){
            uBo=umm.getUser(vBo.getTSPuserId());
        }

        SSOuserId = vBo.getSSOuserId();
        mallToken = vBo.getMallToken();
        SSOuserPhone = vBo.getPhone();
        SSOtokenId = vBo.getSSOsessionId();
        // Only the TSP fields are cleared here. The SSO fields are loaded above either way.
        if(uBo==null){
            tokenId = null;
            userId = null;
            vin = null;

        }else{
            tokenId = uBo.getSessionId();
            userId = uBo.getUserId();
            vin = uBo.getVehicleVin();

            // Both expiry values are parsed only on this branch; when uBo is null they keep what
            // they held before. Integer.parseInt throws NumberFormatException on text that is not
            // a whole number, ending Init after the tokens are set but before the cookie is
            // written.
            SSOtokenIdExpireTime = Integer.parseInt(vBo.getSSOsessionIdExpireTime());
            SSOtokenIdRefreshExpireTime = Integer.parseInt(vBo.getSSOsessionIdRefreshExpireTime());
            AppTools.setCookie(mContext);
            saveUserAndCarInfo();
            AppConfig.getInstance().isGetLaunchscreen=true;
        }

    }

    public void UnInit(){
        ResetData();
        thread=null;
    }

    /**
     * 重置用户数据，一般用于退出登录后
     */
    private void ResetData() {
        // The log write runs on its own thread so the file I/O does not block the caller; in
        // non-DEBUG builds nothing is written.
        if (AppConfig.DEBUG) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    FileUtils.saveToFile("AppConfig ResetData");
                }
            });
            thread.start();
        }
        // Crash reports sent after this no longer carry the user's phone, SSO id, vin or user id.
        CrashReport.removeUserData(AppContext.getInstance().getApplicationContext(), "SSOUserPhone");
        CrashReport.removeUserData(AppContext.getInstance().getApplicationContext(), "SSOUserID");
        CrashReport.removeUserData(AppContext.getInstance().getApplicationContext(), "CurrentCarVin");
        CrashReport.setUserId("");
        // Only the token, id and vin fields are cleared; location, SSOuserPhone, network, update
        // and quit state keep their values across a reset.
        SSOuserId = null;
        SSOtokenId = null;
        SSOtokenIdExpireTime = 0;
        SSOtokenIdRefreshExpireTime = 0;
        tokenId = null;
        mallToken = null;
        userId = null;
        vin = null;

    }

    public void saveUserAndCarInfo() {

    }

    /*获取商城的mallToken*/
    public String getMallToken() {
        return mallToken;
    }

    public String getSSOtokenId() {
        return SSOtokenId;
    }

    public String getSSOtokenIdByNull() {
        if (StringUtils.isEmpty(SSOtokenId)) return "";
        return SSOtokenId;
    }

    public int getSSOtokenIdExpireTime() {
        return SSOtokenIdExpireTime;
    }

    public int getSSOtokenIdRefreshExpireTime() {
        return SSOtokenIdRefreshExpireTime;
    }

    public boolean isNetworkConnected() {
        return isNetworkConnected;
    }

    public void setNetworkConnected(boolean isNetworkConnected) {
        this.isNetworkConnected = isNetworkConnected;
    }

    public int getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(int needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }
    public boolean isVehicleChanged() {
        return isVehicleChanged;
    }

    public void setVehicleChanged(boolean vehicleChanged) {
        isVehicleChanged = vehicleChanged;
    }

    public int getQuitType() {
        return quitType;
    }

    public void setQuitType(int quitType) {
        this.quitType = quitType;
    }

    public String getQuitReason() {
        return quitReason;
    }

    public void setQuitReason(String quitReason) {
        // A null or empty reason is ignored so an earlier reason is kept; this setter cannot clear
        // it.
        if(!StringUtils.isEmpty(quitReason)){
            this.quitReason = quitReason;
        }
    }
    public String getTspFramework() {
        return tspFramework;
    }

    public void setTspFramework(String tspFramework) {
        this.tspFramework = tspFramework;
    }
    public boolean isUpdateing() {
        return isUpdateing;
    }

    public void setUpdateing(boolean updateing) {
        isUpdateing = updateing;
    }
}
