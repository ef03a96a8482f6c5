package com.bravobex.truck.business.drive;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.bean.SSO.LoginResponse;
import com.bravobex.truck.base.bean.SSO.SSOUserBean;
import com.bravobex.truck.base.bean.TSPVehicleInfoBean;
import com.bravobex.truck.service.TspDataStorage;
import com.bravobex.truck.tools.SecurityUtils;

import java.util.ArrayList;
import java.util.List;

import standin.State;

/**
 * A signed-in account with T-service cars, on the stand-in server and in the app's tables, stored the way the login
 * stores them (TspDataStorage.saveUser / saveVehicleInfo / saveVehicleSetting, then AppConfig.Init and AppCache.Init).
 * Call after AppHost.start(), before AppHost.launch().
 */
public final class SignedInCar {
    public static final String PHONE = "13800000017";
    public static final String TOKEN = "tk-vehicle";
    public static final String PT_TOKEN = "pt-vehicle";
    public static final String PIN = "123456";

    private SignedInCar() {
    }

    /** Seeds the account with the given cars (vin, plate pairs); the first is the current one. */
    public static void seed(Context ctx, State state, String... vinPlate) {
        JSONObject user = new JSONObject(true);
        user.put("phone", PHONE);
        user.put("userId", "u17");
        user.put("scyPwd", SecurityUtils.md5(PIN));
        state.users.put(PHONE, user);
        state.sessions.put(TOKEN, PHONE);
        state.sessions.put(PT_TOKEN, PHONE);

        List<TSPVehicleInfoBean> cars = new ArrayList<>();
        for (int i = 0; i + 1 < vinPlate.length; i += 2) {
            JSONObject car = new JSONObject(true);
            car.put("vin", vinPlate[i]);
            car.put("licenseNumber", vinPlate[i + 1]);
            car.put("phone", PHONE);
            state.cars.put(vinPlate[i], car);
            TSPVehicleInfoBean bean = new TSPVehicleInfoBean();
            bean.setVin(vinPlate[i]);
            bean.setLicenseNumber(vinPlate[i + 1]);
            bean.setType("1");
            bean.settServiceStatus("2");
            bean.setOwnership("0");
            bean.setHasScyPwd(1);
            bean.setServiceType("1");
            bean.setSelected(i == 0 ? "1" : "0");
            cars.add(bean);
        }
        LoginResponse tsp = new LoginResponse();
        tsp.setUserId("u17");
        tsp.setTokenId(TOKEN);
        tsp.setNickName("vehicle");
        tsp.setVehicleList(cars);
        SSOUserBean sso = new SSOUserBean();
        sso.setPtToken(PT_TOKEN);
        sso.setSuserId("s17");
        sso.setPtExpireTime(7200);
        sso.setPhone(PHONE);
        TspDataStorage.saveUser(ctx, tsp, sso, PHONE);
        AppConfig.getInstance().Init(ctx);
        for (TSPVehicleInfoBean bean : cars) {
            TspDataStorage.saveVehicleInfo(ctx, bean);
            TspDataStorage.saveVehicleSetting(ctx, bean.getVin());
        }
        AppConfig.getInstance().Init(ctx);
        AppCache.getInstance().Init(ctx);
    }
}
