/*
 * Drives the car list the way a user reaches it, from the Mine tab, with cars seeded on the test
 * server for the signed-in owner and for another phone. The first test checks each row's text, the
 * current-car mark, that the icon is replaced by the server's image and the Intent a row click
 * starts. The second follows a row into MyCarActivity, unbinds that car, hands MyCarActivity's
 * result back to the list and waits for the list to reload with the remaining cars.
 */
package com.bravobex.truck.business.service.carmanage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.truck.R;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.business.service.carmanage.CarsSeed;
import com.bravobex.truck.business.service.carmanage.model.getcarList.GetCarListResponse;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The Mine tab's "my car" row opens the car list (sso/car-list) with the cars' icons; a row opens MyCarActivity,
 * and the list reloads when a car is unbound there.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarListActivityTest {

    @Test
    public void mineTabOpensTheCarListAndARowOpensThatCar() {
        AppHost.start();
        // Three cars are seeded but only two belong to OWNER, so the list must show exactly two
        // rows: the first marked selected, the second with an empty config.
        CarsSeed.car("LGWEF4A50MF000101", CarsSeed.OWNER, "冀F10101").put("selected", "1");
        CarsSeed.car("LGWEF4A50MF000102", CarsSeed.OWNER, "冀F10102").put("config", "");
        CarsSeed.car("LGWEF4A50MF000103", CarsSeed.OTHER, "冀F10103");
        CarListActivity list = openList();

        RecyclerView rv = list.findViewById(R.id.listView);
        // Rows appear only after the list request completes, so the test waits for both the
        // adapter and two laid-out children.
        AppHost.waitFor("the car list", () -> rv.getAdapter() != null && rv.getChildCount() == 2);
        View first = rv.getLayoutManager().findViewByPosition(0);
        View second = rv.getLayoutManager().findViewByPosition(1);
        assertEquals("购买日期:2021-05-01", text(first, R.id.tv_car_buy_time));
        assertEquals("长城", text(first, R.id.tv_car_type));
        // The row joins year model and config with a newline; the second car's empty config leaves
        // "2021款" and the bare newline.
        assertEquals("2021款\n四驱", text(first, R.id.tv_msg));
        assertEquals("2021款\n", text(second, R.id.tv_msg));
        // the current car's row carries the "current" mark
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_start).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.tv_start).getVisibility());
        // the icon comes from the server, not the placeholder
        ImageView icon = first.findViewById(R.id.img_car);
        Drawable placeholder = list.getResources().getDrawable(R.mipmap.ic_car_list_2);
        // The drawable object changes either way, so a differing intrinsic width is taken as the
        // sign that the server image replaced the placeholder.
        AppHost.waitFor("the car icon", () -> icon.getDrawable() != null
                && icon.getDrawable().getIntrinsicWidth() != placeholder.getIntrinsicWidth());
        assertNotEquals(placeholder.getIntrinsicWidth(), icon.getDrawable().getIntrinsicWidth());

        second.performClick();
        // The row starts MyCarActivity for a result, which is how the list later hears of an
        // unbind.
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(MyCarActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("LGWEF4A50MF000102", open.getStringExtra("vin"));
        assertEquals(MyCarActivity.Type_UnSelect, open.getIntExtra("type", 0));
    }

    @Test
    public void aCarUnboundFromItsRowLeavesTheList() {
        AppHost.start();
        CarsSeed.car("LGWEF4A50MF000111", CarsSeed.OWNER, "冀F10111").put("selected", "1");
        CarsSeed.car("LGWEF4A50MF000112", CarsSeed.OWNER, "冀F10112");
        CarsSeed.car("LGMAB9O34MD962675", CarsSeed.OWNER, "冀F10113");
        CarListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.listView);
        AppHost.waitFor("the car list", () -> rv.getAdapter() != null && vins(rv).size() == 3);

        // Position 1 is the middle car, ...112, whose removal the last assertion checks.
        rv.getLayoutManager().findViewByPosition(1).performClick();
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        MyCarActivity my = Robolectric.buildActivity(MyCarActivity.class, open).setup().get();
        AppHost.waitFor("the car info", () -> ((TextView) my.findViewById(R.id.tv_car_type)).length() > 0);
        my.findViewById(R.id.tv_unbind_car).performClick();
        MyCarActivityTest.confirm();
        AppHost.waitFor("the unbind", my::isFinishing);
        // Robolectric does not carry results between activities by itself, so MyCarActivity's
        // result code and Intent are handed to the list by hand; without this the list would not
        // reload.
        shadowOf(list).receiveResult(open, shadowOf(my).getResultCode(), shadowOf(my).getResultIntent());

        AppHost.waitFor("the server's remaining cars", () -> vins(rv).size() == 2);
        assertEquals(List.of("LGWEF4A50MF000111", "LGMAB9O34MD962675"), vins(rv));
    }

    /** Mine tab → "my car", signed in as the cars' owner. */
    private static CarListActivity openList() {
        Accounts.signIn(CarsSeed.OWNER);
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.tv_my_car) != null);
        main.findViewById(R.id.tv_my_car).performClick();
        return AppHost.next(main, CarListActivity.class).get();
    }

    private static List<String> vins(RecyclerView rv) {
        // Reads the VINs from the adapter's data rather than the views, so items count even before
        // they are laid out.
        return ((CarListAdapter) rv.getAdapter()).getData().stream().map(GetCarListResponse.ListBean::getVin).collect(Collectors.toList());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
