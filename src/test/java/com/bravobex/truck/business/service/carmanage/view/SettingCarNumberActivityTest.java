/*
 * Drives the plate change end to end under Robolectric. It seeds a car for the signed-in owner,
 * opens MyCarActivity, follows its plate row to SettingCarNumberActivity, and types on the
 * on-screen plate keyboard by calling the keyboard's own listener. A shortened plate is submitted
 * first. It must leave the server record, the local vehicle row and the open screen untouched. A
 * full plate is then typed and submitted, and the test checks the server record, the local row and
 * the result code. Finally the result is delivered back and MyCarActivity must show the new plate.
 */
package com.bravobex.truck.business.service.carmanage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.service.carmanage.CarsSeed;
import com.bravobex.truck.database.user.UserTableMgr;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;

/** MyCarActivity's plate row opens SettingCarNumberActivity; the plate keyboard's keys, then sso/change-plateno. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingCarNumberActivityTest {
    /**
     * The same VIN keys the seeded car in CarsSeed's state, the local VehicleMgr row and the
     * extras handed to MyCarActivity, so all three lookups must agree on it.
     */
    private static final String VIN = "LGWEF4A50MF000301";

    @Test
    public void changesThePlateWithThePlateKeyboard() throws Exception {
        // AppHost starts before CarsSeed and Accounts are used. The user table's VIN is written
        // only after sign-in, and AppConfig is initialised last, after both.
        AppHost.start();
        CarsSeed.car(VIN, CarsSeed.OWNER, "冀F30301");
        Accounts.signIn(CarsSeed.OWNER);
        new UserTableMgr(AppContext.getInstance()).updateUserVehicleVin(VIN);
        AppConfig.getInstance().Init(AppContext.getInstance());

        Intent row = new Intent(AppContext.getInstance(), MyCarActivity.class);
        row.putExtra("type", MyCarActivity.Type_UnSelect);
        row.putExtra("vin", VIN);
        // setup() runs the activity through create, start and resume, so its views exist before
        // they are looked up.
        MyCarActivity my = Robolectric.buildActivity(MyCarActivity.class, row).setup().get();
        TextView plate = my.findViewById(R.id.tv_car_ID);
        // The plate text arrives asynchronously, so the test waits for the seeded plate before
        // clicking the row.
        AppHost.waitFor("the plate", () -> "冀F30301".contentEquals(plate.getText()));
        my.findViewById(R.id.rll_car_ID).performClick();
        // The row starts the settings screen for a result. Its intent is used twice: to build that
        // screen now, and to hand the result back to MyCarActivity at the end.
        ShadowActivity.IntentForResult open = shadowOf(my).getNextStartedActivityForResult();
        SettingCarNumberActivity setting = Robolectric.buildActivity(SettingCarNumberActivity.class, open.intent).setup().get();
        EditText et = setting.findViewById(R.id.et_activity_modify_car_number);
        assertEquals("冀F30301", et.getText().toString());

        // a plate the server refuses (too short): the error is shown, nothing changes
        touch(et);
        // Touching the field brings up the plate keyboard with the cursor at the end. Four deletes
        // then take the seven-character plate down to three characters, 冀F3.
        for (int i = 0; i < 4; i++) {
            press(setting, Keyboard.KEYCODE_DELETE, null);
        }
        assertEquals("冀F3", et.getText().toString());
        setting.findViewById(R.id.btn_activity_modify_car_number_finish).performClick();
        // A refusal is recognised by three things holding together: the server record still has
        // the old plate, no result code has been set (0), and the screen is still open.
        AppHost.waitFor("the refusal", () -> "冀F30301".equals(CarsSeed.state().cars.get(VIN).getString("licenseNumber"))
                && shadowOf(setting).getResultCode() == 0 && !setting.isFinishing());
        assertEquals("冀F30301", new VehicleMgr(setting).getVehicle(AppConfig.getInstance().getUserId(), VIN).getCarNumber());

        // the full new plate, typed on the plate keyboard
        for (int i = 0; i < 3; i++) {
            // Three more deletes empty the field from 冀F3, so the seven keys below build the whole
            // new plate.
            press(setting, Keyboard.KEYCODE_DELETE, null);
        }
        // Each key, the province character included, is looked up by label. press matches labels
        // whenever one is given, so the code argument 0 is ignored here.
        for (String key : new String[]{"京", "A", "5", "6", "7", "8", "9"}) {
            press(setting, 0, key);
        }
        assertEquals("京A56789", et.getText().toString());
        // Waiting on a condition that is already true only lets the main looper run. This clears
        // the click debounce before the finish button is pressed a second time.
        AppHost.waitFor("the debounce", () -> true);
        setting.findViewById(R.id.btn_activity_modify_car_number_finish).performClick();
        AppHost.waitFor("the change", setting::isFinishing);
        assertEquals("京A56789", CarsSeed.state().cars.get(VIN).getString("licenseNumber"));
        assertEquals("京A56789", new VehicleMgr(setting).getVehicle(AppConfig.getInstance().getUserId(), VIN).getCarNumber());
        // 11332 is the result code this screen sets on success. The same code is passed to
        // MyCarActivity below.
        assertEquals(11332, shadowOf(setting).getResultCode());

        // Robolectric does not carry results between activities by itself. The result intent is
        // therefore handed to MyCarActivity together with the intent it started, and its plate
        // text must update while it stays open.
        shadowOf(my).receiveResult(open.intent, 11332, shadowOf(setting).getResultIntent());
        assertEquals("京A56789", plate.getText().toString());
        assertFalse(my.isFinishing());
        assertTrue(CarsSeed.state().cars.get(VIN).getString("licenseNumber").startsWith("京"));
    }

    /**
     * Sends a down and up pair at (1,1) with one timestamp, so the EditText receives a real touch
     * rather than a focus change. It then moves the cursor to the end, so each delete removes the
     * last character.
     */
    private static void touch(EditText et) {
        long t = SystemClock.uptimeMillis();
        et.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        et.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        et.setSelection(et.length());
    }

    /** A key of the plate keyboard the screen shows, by its code or label. */
    private static void press(SettingCarNumberActivity a, int code, String label) throws Exception {
        // The keyboard view is found by its tag under the activity's content root. The assertion
        // fails early if the touch did not show it.
        KeyboardView kv = a.findViewById(android.R.id.content).findViewWithTag("plate_keyboard_view");
        assertTrue(kv.isShown());
        // KeyboardView exposes its listener only through a protected getter, read here by
        // reflection. Keys are then fed through the same onKey call a tap would make, without
        // synthesising touches over key bounds.
        Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        m.setAccessible(true);
        KeyboardView.OnKeyboardActionListener l = (KeyboardView.OnKeyboardActionListener) m.invoke(kv);
        for (Keyboard.Key k : kv.getKeyboard().getKeys()) {
            // With no label, the key's first code must equal code (used for KEYCODE_DELETE). With
            // a label, the key's label text must match, and a key without a label counts as empty.
            // The first matching key is pressed.
            if (label == null ? k.codes[0] == code : label.contentEquals(k.label == null ? "" : k.label)) {
                l.onKey(k.codes[0], k.codes);
                return;
            }
        }
        // Reached only when no key on the shown keyboard matched.
        throw new AssertionError("no key " + (label == null ? code : label) + " on the shown keyboard");
    }
}
