/*
 * Follows the whole VIN binding path from the main screen: the Mine tab, the car list, its add
 * button, a VIN photo, then the ID check screen, an ID card photo and the final confirmation
 * dialog. The test object registers itself on the default EventBus only around the ID step. During
 * that window its two subscriber methods collect the posted events into a shared list. Afterwards
 * the list is checked together with the seeded server state, the local vehicle table, AppConfig's
 * current VIN and the ID screen's result.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.service.carmanage.CarsSeed;
import com.bravobex.truck.business.service.carmanage.view.CarListActivity;
import com.bravobex.truck.database.vehicle.VehicleBo;
import com.bravobex.truck.database.vehicle.VehicleMgr;
import com.bravobex.truck.event.BindCarEvent;
import com.bravobex.truck.event.TServiceChangedEvent;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding a car from the car list's "add": a photo of the VIN (camera) → wuyou/ocr (imgType 6) →
 * sso/car-bind → the owner ID check: a photo of the ID card → wuyou/ocr (imgType 2) fills the last 6 characters →
 * sso/car-bind-validate-idcard → the car stored, BindCarEvent and TServiceChangedEvent.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindByVinTest {
    /**
     * The car to bind is seeded with no owner phone. The sign-in account already owns a second car
     * seeded beside it.
     */
    private static final String VIN = "LGWEF4A50MF000501";
    /**
     * Filled by the two subscriber methods while registered. It is only checked for the presence
     * of each event type, so order and duplicates do not matter.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * EventBus finds these methods by the annotation and their parameter type. They must stay
     * public for register to accept this object.
     */
    @Subscribe
    public void on(BindCarEvent e) {
        events.add(e);
    }

    @Subscribe
    public void on(TServiceChangedEvent e) {
        events.add(e);
    }

    @Test
    public void bindsACarFromPhotosOfItsVinAndTheOwnersIdCard() throws Exception {
        AppHost.start();
        CarsSeed.car("LGWEF4A50MF000500", CarsSeed.OWNER, "冀F50500");
        CarsSeed.car(VIN, null, "冀F50501");
        Accounts.signIn(CarsSeed.OWNER);
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        // The Mine tab's views appear only after the tab click is processed, so the test waits
        // until the my-car entry exists.
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.tv_my_car) != null);
        main.findViewById(R.id.tv_my_car).performClick();
        CarListActivity list = AppHost.next(main, CarListActivity.class).get();
        // Lets the looper run so the add button's click is not swallowed by the debounce.
        AppHost.waitFor("the debounce", () -> true);
        list.findViewById(R.id.tv_add_car).performClick();
        VinIdentificationActivity vinScreen = AppHost.next(list, VinIdentificationActivity.class).get();

        // The VIN photo goes through recognition and the bind call asynchronously. Success fills
        // et_vin, finishes this screen and starts the ID check screen.
        Photos.takeWithCamera(vinScreen, R.id.tv_take_photo, CarsSeed.photo(VIN));
        // Photos.takeWithCamera already removed the camera intent, so any started activity seen
        // here is the ID check screen.
        AppHost.waitFor("the ID check screen", () -> shadowOf(vinScreen).peekNextStartedActivity() != null);
        assertEquals(VIN, ((EditText) vinScreen.findViewById(R.id.et_vin)).getText().toString());
        assertTrue(vinScreen.isFinishing());
        Intent next = shadowOf(vinScreen).getNextStartedActivity();
        assertEquals(IdCardIdentificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(VIN, next.getStringExtra("vin"));
        // The VIN photo has been uploaded by now, and its URL travels to the next screen.
        assertTrue(next.getStringExtra("vinImageUrl").contains("/upload/"));
        // Robolectric does not start the next activity on its own, so the ID screen is built from
        // the captured intent.
        IdCardIdentificationActivity idScreen = Robolectric.buildActivity(IdCardIdentificationActivity.class, next).setup().get();
        // Before any photo, the first field already shows the masked start of the owner's ID
        // number; only the six trailing characters remain to be filled.
        assertEquals("130*********", ((TextView) idScreen.findViewById(R.id.tv_idcard_0)).getText().toString());

        // Registration is wrapped in try/finally so that a failed wait does not leave this object
        // on the shared default bus.
        EventBus.getDefault().register(this);
        try {
            Photos.takeWithCamera(idScreen, R.id.tv_take_photo, CarsSeed.photo("13060219800101123X"));
            EditText last = idScreen.findViewById(R.id.ed_idcard_6);
            // The wait is on the sixth field. The six one-character fields are then read together
            // and must spell the last six characters of the photographed number, 01123X.
            AppHost.waitFor("the last 6 characters", () -> "X".contentEquals(last.getText()));
            StringBuilder six = new StringBuilder();
            for (int id : new int[]{R.id.ed_idcard_1, R.id.ed_idcard_2, R.id.ed_idcard_3, R.id.ed_idcard_4, R.id.ed_idcard_5, R.id.ed_idcard_6}) {
                six.append(((EditText) idScreen.findViewById(id)).getText());
            }
            assertEquals("01123X", six.toString());
            AppHost.waitFor("the debounce", () -> true);
            idScreen.findViewById(R.id.btn_next).performClick();
            // Pressing the dialog's right button completes the binding.
            Photos.confirm("验证成功", "确定");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The seeded car now carries the owner's phone, which shows that the server bound it.
        assertEquals(CarsSeed.OWNER, CarsSeed.state().cars.get(VIN).getString("phone"));
        VehicleBo stored = new VehicleMgr(AppContext.getInstance()).getVehicle(AppConfig.getInstance().getUserId(), VIN);
        assertNotNull(stored);
        assertEquals("冀F50501", stored.getCarNumber());
        assertEquals(VIN, AppConfig.getInstance().getVin());
        assertTrue(events.stream().anyMatch(e -> e instanceof BindCarEvent));
        assertTrue(events.stream().anyMatch(e -> e instanceof TServiceChangedEvent));
        // 803 is the result code the ID screen sets on a successful binding.
        assertEquals(803, shadowOf(idScreen).getResultCode());
        assertTrue(idScreen.isFinishing());
        assertFalse(new VehicleMgr(AppContext.getInstance()).getVehicleList().isEmpty());
    }
}
