package com.bravobex.truck.business.drive;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.tools.SecurityUtils;

import standin.Account;
import standin.Sharing;
import standin.State;

/**
 * A signed-in account with T-service cars and a security password, on the stand-in server and in the app's tables
 * ({@link Accounts}). Call after AppHost.start(), before AppHost.launch().
 */
public final class SignedInCar {
    public static final String PHONE = "13800000017";
    public static final String PIN = "123456";

    private SignedInCar() {
    }

    /** Seeds the account with the given cars (vin, plate pairs); the first is the current one. */
    public static void seed(String... vinPlate) {
        State state = AppHost.server().state;
        String userId = Account.user(state, PHONE).getString("userId");
        for (int i = 0; i + 1 < vinPlate.length; i += 2) {
            JSONObject car = Accounts.car(vinPlate[i], PHONE, vinPlate[i + 1]);
            car.put("type", "1");
            car.put("tServiceStatus", "2");
            car.put("ownership", "0");
            car.put("hasScyPwd", 1);
            car.put("serviceType", "1");
            car.put("selected", i == 0 ? "1" : "0");
            Sharing.of(state).scyPwds.put(vinPlate[i] + "/" + userId, SecurityUtils.md5(PIN));
        }
        Accounts.signIn(PHONE);
    }
}
