/*
 * Checks how VinIdentificationActivity reacts to each outcome of the bind call, reusing one
 * activity instance across all steps. The seeded cars make the server answer differently per VIN:
 * one has no owner record, one is bound to another account, and one VIN is unknown. The first two
 * must start VehicleMaterialActivity; the unknown one only shows a dialog and starts nothing.
 * Clearing the seeded sessions at the end makes the next call fail as signed out, and the screen
 * must then finish.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppConfig;
import com.bravobex.truck.business.service.carmanage.CarsSeed;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * The car binding's branches (VinIdentificationActivity as its "add car" callers open it): sso/car-bind 30006 / 30011 offer
 * ownership material, other codes a plain dialog, 60001 signs the user out; a photo the recognition can't read
 * binds nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindCodesTest {

    @Test
    public void carBindCodesLeadToMaterialADialogOrSigningInAgain() throws Exception {
        AppHost.start();
        CarsSeed.car("LGWEF4A50MF000601", null, "冀F60601").put("ownerIdCardNo", "");   // 30006: no owner record
        CarsSeed.car("LGWEF4A50MF000602", CarsSeed.OTHER, "冀F60602");                   // 30011: another account's
        Accounts.signIn(CarsSeed.OWNER);
        VinIdentificationActivity vin = Robolectric.buildActivity(VinIdentificationActivity.class).setup().get();

        // a photo whose text is no VIN the server holds
        Photos.takeWithCamera(vin, R.id.tv_take_photo, CarsSeed.photo("LGWEF4A50MF999999"));
        // An unreadable photo only raises a toast and leaves et_vin empty. The remaining steps
        // therefore type the VIN directly.
        AppHost.waitFor("the failure toast", () -> "识别失败！请重新拍摄".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) vin.findViewById(R.id.et_vin)).getText().toString());

        // Each step reuses the same screen, so every step's dialog has to be dismissed before the
        // next step starts.
        next(vin, "LGWEF4A50MF000601");
        Photos.confirm("未查询到车主信息，请上传车辆材料", "上传材料");
        Intent material = shadowOf(vin).getNextStartedActivity();
        assertEquals(VehicleMaterialActivity.class.getName(), material.getComponent().getClassName());
        assertEquals("LGWEF4A50MF000601", material.getStringExtra("vin"));

        next(vin, "LGWEF4A50MF000602");
        Photos.confirm("该车辆已被其他账号绑定，请上传车辆材料", "上传材料");
        assertEquals(VehicleMaterialActivity.class.getName(), shadowOf(vin).getNextStartedActivity().getComponent().getClassName());

        next(vin, "LGWEF4A50MF000699");
        Photos.confirm("未查询到该车辆信息，请核对车架号", "确定");
        // Confirming the unknown-VIN dialog must start nothing and keep the screen open, unlike
        // the two material cases above.
        assertNull(shadowOf(vin).getNextStartedActivity());
        assertFalse(vin.isFinishing());

        // the session ended on the server: 60001 signs the user out
        CarsSeed.state().sessions.clear();
        // This is the same VIN that led to material before, so the different outcome comes only
        // from the missing server session.
        next(vin, "LGWEF4A50MF000601");
        // Sign-out is asynchronous, so the test waits on AppConfig's login flag before checking
        // that the screen finished.
        AppHost.waitFor("the sign-out", () -> !AppConfig.getInstance().isSSOLogin());
        assertTrue(vin.isFinishing());
    }

    /**
     * Called back to back, so it first waits out the click debounce. It then types the VIN
     * directly and presses Next, with no photo involved.
     */
    private static void next(VinIdentificationActivity vin, String typed) {
        AppHost.waitFor("the debounce", () -> true);
        ((EditText) vin.findViewById(R.id.et_vin)).setText(typed);
        vin.findViewById(R.id.btn_next).performClick();
    }
}
