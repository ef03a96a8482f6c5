/*
 * Builds MyCarActivity straight from the Intent a car-list row sends and drives it through helpers
 * that find views by type and text. The first test reads a car that is not current, sets a new
 * insurance date through the date dialog, checks the server, the screen and the expiry dates
 * returned on back, then makes the car current. The second unbinds the current car and checks that
 * it leaves the server and the local table and that another bound car becomes current.
 */
package com.bravobex.truck.business.service.carmanage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppCache;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.service.carmanage.CarsSeed;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * MyCarActivity as a car-list row opens it (the Intent CarListAdapter builds; the list itself is covered by
 * CarListActivityTest): car info, insurance / registration dates read and set, make current, unbind.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyCarActivityTest {
    private static final String A = "LGWEF4A50MF000201";
    private static final String B = "LGWEF4A50MF000202";
    private static final String C = "LGWEF4A50MF000203";

    @Test
    public void showsTheCarSetsItsDatesAndMakesItCurrent() {
        AppHost.start();
        CarsSeed.car(A, CarsSeed.OWNER, "冀F20201").put("selected", "1");
        CarsSeed.car(B, CarsSeed.OWNER, "冀F20202");
        Accounts.signIn(CarsSeed.OWNER);
        // A is made current first so B's screen opens as a non-current car that still offers "make
        // current".
        makeCurrent(A);

        MyCarActivity my = open(B);
        TextView insurance = my.findViewById(R.id.tv_Insurance);
        TextView regist = my.findViewById(R.id.tv_year_Insurance);
        // The dates arrive from the server after the screen opens, so the insurance date is
        // awaited before the registration date is read.
        AppHost.waitFor("the insurance dates", () -> "2024-06-01".contentEquals(insurance.getText()));
        assertEquals("2024-05-20", regist.getText().toString());
        assertEquals("2021款 商用版", text(my, R.id.tv_car_type));
        assertEquals("冀F20202", text(my, R.id.tv_car_ID));
        assertEquals("保定长城4S店", text(my, R.id.tv_buy_4S));
        assertEquals("已生效", text(my, R.id.tv_t_service));

        // pick a new insurance date: the server keeps it, the screen shows it
        tap(my, "保险到期日");
        pick(2025, 1, 15);
        AppHost.waitFor("the stored date", () -> "2025-01-15".equals(CarsSeed.state().cars.get(B).getString("insureDate")));
        // Only insureDate changes; the registration date keeps its seeded value.
        assertEquals("2024-05-20", CarsSeed.state().cars.get(B).getString("registDate"));
        AppHost.waitFor("the new date on screen", () -> "2025-01-15".contentEquals(insurance.getText()));
        // the screen sets the date itself before it asks: the server's answer brings the expiry dates
        AppHost.waitFor("the server's answer", () -> "2026-01-15".equals(field(my, "insureExpireDate")));

        // back hands the expiry dates to the caller: insurance and registration each their own
        my.onBackPressed();
        // Back returns expiry dates, not entered ones: insurance 2026-01-15 from the new date,
        // yearInsurance 2025-05-20, one year after the seeded 2024-05-20.
        Intent back = shadowOf(my).getResultIntent();
        assertEquals("2026-01-15", back.getStringExtra("insurance"));
        assertEquals("2025-05-20", back.getStringExtra("yearInsurance"));

        // make B the current car
        MyCarActivity again = open(B);
        View setCurr = again.findViewById(R.id.tv_set_curr);
        assertTrue(setCurr.isEnabled());
        setCurr.performClick();
        // Making a car current updates AppConfig, the user's row in UserTableMgr and AppCache, and
        // each is checked.
        assertEquals(B, AppConfig.getInstance().getVin());
        assertEquals(B, new UserTableMgr(AppContext.getInstance()).getCurrentUser().getVehicleVin());
        assertEquals(B, AppCache.getInstance().getCurVehicleInfo().getVin());
        assertTrue(shadowOf(again).getResultIntent().getBooleanExtra("isUpdata", false));
        assertTrue(again.isFinishing());

        // the current car's own screen offers no "make current"
        assertFalse(open(B).findViewById(R.id.tv_set_curr).isEnabled());
    }

    @Test
    public void unbindingTheCurrentCarMovesCurrentToARemainingCar() {
        AppHost.start();
        CarsSeed.car(A, CarsSeed.OWNER, "冀F20201");
        CarsSeed.car(B, CarsSeed.OWNER, "冀F20202");
        CarsSeed.car(C, CarsSeed.OWNER, "冀F20203");
        Accounts.signIn(CarsSeed.OWNER);
        // the current car is the last one the app lists
        List<VehicleBo> local = new VehicleMgr(AppContext.getInstance()).getVehicleList();
        String current = local.get(local.size() - 1).getVin();
        // makeCurrent reloads AppConfig and AppCache from the user table, so the screen sees this
        // VIN as current.
        makeCurrent(current);

        MyCarActivity my = open(current);
        AppHost.waitFor("the car info", () -> my.findViewById(R.id.tv_car_type) != null
                && ((TextView) my.findViewById(R.id.tv_car_type)).length() > 0);
        my.findViewById(R.id.tv_unbind_car).performClick();
        confirm();
        AppHost.waitFor("the unbind", my::isFinishing);
        // Unbinding clears the car's phone on the server and drops it from this user's local
        // vehicle table.
        assertNull(CarsSeed.state().cars.get(current).getString("phone"));
        assertNull(new VehicleMgr(AppContext.getInstance()).getVehicle(AppConfig.getInstance().getUserId(), current));
        String now = AppConfig.getInstance().getVin();
        assertNotEquals(current, now);
        // Which remaining car becomes current is left open; it only has to be another of the
        // three.
        assertTrue(now.equals(A) || now.equals(B) || now.equals(C));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(my).getResultCode());
        assertTrue(shadowOf(my).getResultIntent().getBooleanExtra("isUpdata", false));
    }

    /**
     * Writes the VIN into the current user's row, then re-inits AppConfig and AppCache from it;
     * the assertion confirms the reload took.
     */
    private static void makeCurrent(String vin) {
        new UserTableMgr(AppContext.getInstance()).updateUserVehicleVin(vin);
        AppConfig.getInstance().Init(AppContext.getInstance());
        AppCache.getInstance().Init(AppContext.getInstance());
        assertEquals(vin, AppConfig.getInstance().getVin());
    }

    /** A car-list row's Intent (CarListAdapter). */
    private static MyCarActivity open(String vin) {
        Intent intent = new Intent(AppContext.getInstance(), MyCarActivity.class);
        intent.putExtra("title", "车辆详情");
        intent.putExtra("type", MyCarActivity.Type_UnSelect);
        intent.putExtra("vin", vin);
        // setup() runs the activity through create, start and resume, so its requests have begun
        // when it is returned.
        return Robolectric.buildActivity(MyCarActivity.class, intent).setup().get();
    }

    private static void pick(int year, int month, int day) {
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) d.findViewById(android.R.id.content);
        DatePicker wheel = find(root, DatePicker.class, null);
        // DatePicker months are 0-based, hence month - 1.
        wheel.updateDate(year, month - 1, day);
        find(root, Button.class, "确定").performClick();
        AppHost.waitFor("the pick", () -> true);
    }

    static void confirm() {
        // ButterKnife's debounce lets the next click through once the main looper has run
        AppHost.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.rll_dialog_common_right).performClick();
    }

    /** Taps the row that shows the word, as a user finds it. */
    static void tap(Activity a, String word) {
        View v = find(a.getWindow().getDecorView(), TextView.class, word);
        // Climbs from the label to its first clickable ancestor, since the row's container takes
        // the click, not the text.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses; any
            // reflection failure becomes an IllegalStateException.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
