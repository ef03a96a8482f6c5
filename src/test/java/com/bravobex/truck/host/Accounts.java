package com.bravobex.truck.host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.bean.TSPVehicleInfoBean;
import com.bravobex.truck.business.mine.model.login.ssologin.SSOLoginResponse;
import com.bravobex.truck.service.TspDataStorage;
import com.bravobex.truck.tools.SpUtil;

import standin.Account;

/**
 * A signed-in account for tests that need one (after {@link AppHost#start()}, before {@link AppHost#launch()}):
 * the stand-in server gets the account and a session, and the app stores the login answer the way the SMS login
 * does (LoginPresenter.handleSSOLogin / SSOLoginModel): TspDataStorage.saveUser, the cars, AppConfig.Init, AppCache.Init.
 * Seed the account's cars in server state (state.cars with "phone" = the phone) before calling it.
 */
public final class Accounts {

    private Accounts() {
    }

    /**
     * A car in the server's state, bound to the phone's account (null = not bound yet), as the TSP and the portal
     * list it; the caller adds the fields its test needs. Returns the record.
     */
    public static JSONObject car(String vin, String phone, String plate) {
        JSONObject car = new JSONObject(true);
        car.put("vin", vin);
        if (phone != null) {
            car.put("phone", phone);
        }
        if (plate != null) {
            car.put("licenseNumber", plate);
        }
        AppHost.server().state.cars.put(vin, car);
        return car;
    }

    /** Signs the phone's account in (creating it, with password "abc12345", if new); returns its server record. */
    public static JSONObject signIn(String phone) {
        JSONObject user = Account.user(AppHost.server().state, phone);
        if (user.getString("password") == null) {
            user.put("password", "abc12345");
        }
        JSONObject login = Account.signIn(AppHost.server().state, phone);
        SSOLoginResponse.ObjectBean o = JSON.parseObject(login.toJSONString(), SSOLoginResponse.ObjectBean.class);
        AppContext app = AppContext.getInstance();
        TspDataStorage.saveUser(app, o.getTSP(), o.getSSO(), phone);
        AppConfig.getInstance().Init(app);
        if (o.getTSP().getVehicleList() != null) {
            for (TSPVehicleInfoBean car : o.getTSP().getVehicleList()) {
                TspDataStorage.saveVehicleInfo(app, car);
                TspDataStorage.saveVehicleSetting(app, car.getVin());
                TspDataStorage.saveVehicleStatus(app, car.getVin(), car.getVehicleSts());
            }
        }
        SpUtil.setParam("p1Phone", phone);
        AppConfig.getInstance().Init(app);
        AppCache.getInstance().Init(app);
        return user;
    }
}
