/*
 * Opens VehicleMaterialActivity directly with the extras its caller passes: the VIN, no ID image
 * URL yet, and an already uploaded VIN photo URL. Next must stay disabled until an ID card photo
 * is taken through Photos.takeWithCamera. After the click, the test waits for the seeded car to
 * gain a certifications array and then for the screen to finish. It checks the first
 * certification's phone, image count and URL, along with RESULT_OK.
 */
package com.bravobex.truck.business.service.carmanage.view.carbind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.service.carmanage.CarsSeed;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * VehicleMaterialActivity as the ID check screen's "upload material" opens it (vin and the VIN photo's URL):
 * Next stays off until an ID card photo is taken too, then sso/car-bind-certify gets both.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VehicleMaterialActivityTest {
    /**
     * The car is seeded as bound to the other account, while the owner account is the one signed
     * in.
     */
    private static final String VIN = "LGWEF4A50MF000801";

    @Test
    public void uploadsTheIdCardPhotoWithTheVinPhotosUrl() throws Exception {
        AppHost.start();
        CarsSeed.car(VIN, CarsSeed.OTHER, "冀F80801");
        Accounts.signIn(CarsSeed.OWNER);
        Intent intent = new Intent(AppContext.getInstance(), VehicleMaterialActivity.class);
        intent.putExtra("vin", VIN);
        // The cast selects the putExtra(String, String) overload; a bare null would match several
        // overloads.
        intent.putExtra("idImageUrl", (String) null);
        intent.putExtra("vinImageUrl", "http://portal-test.example/TEST/upload/1.png");
        VehicleMaterialActivity material = Robolectric.buildActivity(VehicleMaterialActivity.class, intent).setup().get();
        assertFalse(material.findViewById(R.id.btn_next).isEnabled());

        Photos.takeWithCamera(material, R.id.img_id, CarsSeed.photo("IDCARD"));
        // The photo's result turns Next on synchronously, so no wait is needed before this check.
        assertTrue(material.findViewById(R.id.btn_next).isEnabled());
        AppHost.waitFor("the debounce", () -> true);
        material.findViewById(R.id.btn_next).performClick();
        // The upload and the finish are awaited separately. certifications is read only once both
        // have happened.
        AppHost.waitFor("the upload", () -> CarsSeed.state().cars.get(VIN).getJSONArray("certifications") != null);
        AppHost.waitFor("the screen to close", material::isFinishing);
        JSONObject cert = CarsSeed.state().cars.get(VIN).getJSONArray("certifications").getJSONObject(0);
        assertNotNull(cert);
        assertEquals(CarsSeed.OWNER, cert.getString("phone"));
        assertEquals(1, cert.getIntValue("images"));
        // The first URL recorded is the VIN photo URL passed in the intent, unchanged.
        assertEquals("http://portal-test.example/TEST/upload/1.png", cert.getJSONArray("imageUrls").getString(0));
        assertEquals(Activity.RESULT_OK, shadowOf(material).getResultCode());
    }
}
