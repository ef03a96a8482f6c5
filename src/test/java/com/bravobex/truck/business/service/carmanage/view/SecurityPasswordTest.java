/*
 * Covers the security password around car sharing, starting from ShareCars seeds that give the
 * owner one or more cars. One test enters the PIN before the share list and checks the wrong-PIN
 * dialog and its reset link; one sets a PIN after the ID number check and reads where it is
 * stored; one stores a validity time from the security settings; one pages and filters the usage
 * record of a car that is not current.
 */
package com.bravobex.truck.business.service.carmanage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.mine.security.SecuritySettingActivity;
import com.bravobex.truck.business.mine.view.login.SendValidationCodeActivity;
import com.bravobex.truck.business.service.carmanage.view.sharecar.ShareCars;
import com.bravobex.truck.business.service.carmanage.view.sharecar.ShareManagerActivity;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.database.vehicle.VehicleSettingMgr;
import com.bravobex.truck.dialog.HintScypwdErroDialog;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.tools.SecurityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Account;
import standin.Sharing;
import standin.State;

/** Usage record, setting the security password, the check before sharing, its validity. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SecurityPasswordTest {

    /**
     * Launches the main screen and switches to the Mine tab, waiting for the my-car row because
     * the tab's content appears after the click.
     */
    private static MainActivity mineTab() {
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.tv_my_car) != null);
        return main;
    }

    @Test
    public void shareEntryChecksThePinBeforeTheShareList() {
        State st = ShareCars.ownerWithCar(true);
        // The server holds 123456 as this car's PIN, so entering it must open the share list for
        // the seeded VIN.
        ShareCars.serverPin(st, "123456");
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_my_car).performClick();
        CarListActivity cars = AppHost.next(main, CarListActivity.class).get();
        RecyclerView rv = cars.findViewById(R.id.listView);
        AppHost.waitFor("the car list", () -> rv.getAdapter() != null && rv.getChildCount() == 1);
        rv.getLayoutManager().findViewByPosition(0).performClick();
        MyCarActivity my = AppHost.next(cars, MyCarActivity.class).get();
        AppHost.waitFor("the share row", () -> my.findViewById(R.id.rll_activity_information_car_manager_share).getVisibility() == View.VISIBLE);

        MyCarActivityTest.tap(my, "车辆分享");
        ShareCars.enterPin("123456");
        ShareCars.waitStarted(my);
        Intent list = shadowOf(my).getNextStartedActivity();
        assertEquals(ShareManagerActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(ShareCars.VIN, list.getStringExtra("vin"));

        // a wrong PIN counts down the tries and offers the reset
        my.findViewById(R.id.rll_activity_information_car_manager_share).performClick();
        ShareCars.enterPin("654321");
        AppHost.waitFor("the wrong-password dialog", () -> ShadowDialog.getLatestDialog() instanceof HintScypwdErroDialog);
        Dialog hint = ShadowDialog.getLatestDialog();
        // After one wrong entry the dialog reports four tries left.
        assertEquals("安防密码错误，您还可以尝试4次", ((TextView) hint.findViewById(R.id.tv_content)).getText().toString());
        hint.findViewById(R.id.tv_forget).performClick();
        Intent reset = shadowOf(my).getNextStartedActivity();
        assertEquals(SendValidationCodeActivity.class.getName(), reset.getComponent().getClassName());
        // Forgetting the PIN leads to the SMS code screen in type 33 for the owner's phone;
        // passwordIsSetAfterTheIdNumber picks up that flow at the ID number check.
        assertEquals(33, reset.getIntExtra("type", 0));
        assertEquals(ShareCars.OWNER, reset.getStringExtra("phoneNumber"));
    }

    @Test
    public void passwordIsSetAfterTheIdNumber() {
        State st = ShareCars.ownerWithCar(false);
        // as SendValidationCodeActivity opens it for type 33 once the SMS code is right
        VerifyIdentificationNumberActivity verify = Robolectric.buildActivity(VerifyIdentificationNumberActivity.class,
                new Intent(AppContext.getInstance(), VerifyIdentificationNumberActivity.class)).setup().get();
        TextView idNo = verify.findViewById(R.id.et_verify_identification_number);
        idNo.setText("999999");
        verify.findViewById(R.id.btn_verify_identification_number).performClick();
        // A wrong ID number is refused with a toast and no next screen opens.
        AppHost.waitFor("the refusal", () -> "证件号码不正确".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        idNo.setText("011234");
        // Lets the main looper run so the button's debounce accepts the second click.
        AppHost.waitFor("the button", () -> true);
        verify.findViewById(R.id.btn_verify_identification_number).performClick();
        ShareCars.waitStarted(verify);
        SettingSecurityPasswordActivity set = AppHost.next(verify, SettingSecurityPasswordActivity.class).get();

        TextView pwd = set.findViewById(R.id.et_setting_pwd);
        TextView confirm = set.findViewById(R.id.et_confirm_pwd);
        pwd.setText("246810");
        confirm.setText("246811");
        set.findViewById(R.id.btn_scy_pwd_finish).performClick();
        // The mismatch is caught on the click itself: the toast is asserted without any wait.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        confirm.setText("246810");
        AppHost.waitFor("the button", () -> true);
        set.findViewById(R.id.btn_scy_pwd_finish).performClick();
        AppHost.waitFor("the password set", set::isFinishing);
        // The server keeps PINs keyed by VIN and userId joined by a slash, stored as the MD5 of
        // the digits.
        String key = ShareCars.VIN + "/" + Account.user(st, ShareCars.OWNER).getString("userId");
        assertEquals(SecurityUtils.md5("246810"), Sharing.of(st).scyPwds.get(key));
        // Locally, both the vehicle row and AppCache record that a PIN now exists.
        assertEquals("1", new VehicleMgr(set).getVehicle(AppConfig.getInstance().getUserId(), ShareCars.VIN).getHasScyPwd());
        assertTrue(AppCache.getInstance().isHasScyPwd());
    }

    @Test
    public void validityTimeIsStoredFromTheSecuritySettings() {
        ShareCars.ownerWithCar(true);
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_security_setting).performClick();
        SecuritySettingActivity settings = AppHost.next(main, SecuritySettingActivity.class).get();
        settings.findViewById(R.id.rl_activity_security_setting_security).performClick();
        SettingSecurityTimeActivity time = AppHost.next(settings, SettingSecurityTimeActivity.class).get();
        // On open, the selected option is the tv "every" one.
        assertEquals(View.VISIBLE, time.findViewById(R.id.iv_setting_scy_time_every).getVisibility());
        time.findViewById(R.id.lnl_setting_scy_time_ten).performClick();
        time.findViewById(R.id.btn_activity_setting_security_time).performClick();
        // The screen finishes at once on confirm while "10" reaches VehicleSettingMgr and the
        // cached setting later, hence both waits.
        assertTrue(time.isFinishing());
        VehicleSettingMgr mgr = new VehicleSettingMgr(time);
        AppHost.waitFor("the stored time", () -> "10".equals(mgr.getVehicleSetting(AppConfig.getInstance().getUserId(), ShareCars.VIN).getScyPwdVaildTime()));
        AppHost.waitFor("the cached setting", () -> "10".equals(AppCache.getInstance().getCurVehicleSettingInfo().getScyPwdVaildTime()));
    }

    /**
     * Builds one usage-record entry in the shape the server lists; ownerid doubles as showName,
     * and operate "1" with type "1" shows as a successful unlock through the premium service.
     */
    private static JSONObject record(String ownerid, String operate, long time) {
        JSONObject r = new JSONObject(true);
        r.put("vin", ShareCars.VIN);
        r.put("type", "1");
        r.put("operate", operate);
        r.put("operateresult", "0");
        r.put("ownerid", ownerid);
        r.put("showName", ownerid);
        r.put("createtime", time);
        return r;
    }

    @Test
    public void usageRecordPagesAndFilters() {
        // the records of a car that is not the current one: every page is that car's
        String car = "LGWEF4A50MF000009";
        State st = ShareCars.ownerWithCars(true, car);
        String me = Account.user(st, ShareCars.OWNER).getString("userId");
        List<JSONObject> log = new java.util.ArrayList<>();
        // Records lie one second apart, starting 100 seconds ago, so every one is in the past.
        long t = System.currentTimeMillis() - 100_000;
        for (int i = 0; i < 25; i++) {
            // Every fifth record, i = 4, 9, 14, 19, 24, is the friend's, so 5 of the 25 are
            // others' and 20 the owner's.
            log.add(record(i % 5 == 4 ? "U" + ShareCars.FRIEND : me, "1", t + i * 1000));
        }
        Sharing.of(st).records.put(car, log);
        // as MyCarActivity's usage-record row opens it
        CarRecordActivity rec = Robolectric.buildActivity(CarRecordActivity.class,
                new Intent(AppContext.getInstance(), CarRecordActivity.class).putExtra("vin", car)).setup().get();
        // Opening the record screen for the second car leaves ShareCars.VIN current, so the
        // records shown come from the Intent's VIN.
        assertEquals(ShareCars.VIN, AppConfig.getInstance().getVin());
        ListView lv = rec.findViewById(R.id.xlv_car_record_data);
        AppHost.waitFor("the first page", () -> ShareCars.rows(lv).getCount() == 20);
        View first = ShareCars.rows(lv).getView(0, null, lv);
        // The oldest record, i = 0, is the owner's, so a friend's first row shows the list does
        // not start from the oldest.
        assertEquals("U" + ShareCars.FRIEND, ((TextView) first.findViewById(R.id.tv_car_record_name)).getText().toString());
        assertEquals("通过尊享服务解锁成功", ((TextView) first.findViewById(R.id.tv_car_record_contents)).getText().toString());
        // The second page brings the remaining 5 of the 25.
        rec.onLoadMore();
        AppHost.waitFor("the second page", () -> ShareCars.rows(lv).getCount() == 25);

        rec.findViewById(R.id.dropdownlist_record_view_rl).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((NumberPicker) wheel.findViewById(R.id.np_wheel)).setValue(2);
        wheel.findViewById(R.id.tv_ok).performClick();
        AppHost.waitFor("the others' records", () -> ShareCars.rows(lv).getCount() == 5);
        assertEquals("他人", ((TextView) rec.findViewById(R.id.dropdownlist_share_view_status_tv)).getText().toString());
    }
}
