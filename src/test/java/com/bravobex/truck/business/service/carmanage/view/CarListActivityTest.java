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
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 1: the Mine tab's "my car" row opens the car list (sso/car-list) with the cars' icons; a row opens MyCarActivity. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarListActivityTest {

    @Test
    public void mineTabOpensTheCarListAndARowOpensThatCar() {
        AppHost.start();
        CarsSeed.car("LGWEF4A50MF000101", CarsSeed.OWNER, "冀F10101").put("selected", "1");
        CarsSeed.car("LGWEF4A50MF000102", CarsSeed.OWNER, "冀F10102").put("config", "");
        CarsSeed.car("LGWEF4A50MF000103", CarsSeed.OTHER, "冀F10103");
        Accounts.signIn(CarsSeed.OWNER);
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.ll_tab_mine).performClick();
        AppHost.waitFor("the Mine tab", () -> main.findViewById(R.id.tv_my_car) != null);
        main.findViewById(R.id.tv_my_car).performClick();
        CarListActivity list = AppHost.next(main, CarListActivity.class).get();

        RecyclerView rv = list.findViewById(R.id.listView);
        AppHost.waitFor("the car list", () -> rv.getAdapter() != null && rv.getChildCount() == 2);
        View first = rv.getLayoutManager().findViewByPosition(0);
        View second = rv.getLayoutManager().findViewByPosition(1);
        assertEquals("购买日期:2021-05-01", text(first, R.id.tv_car_buy_time));
        assertEquals("长城", text(first, R.id.tv_car_type));
        assertEquals("2021款\n四驱", text(first, R.id.tv_msg));
        assertEquals("2021款\n", text(second, R.id.tv_msg));
        // the current car's row carries the "current" mark
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_start).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.tv_start).getVisibility());
        // the icon comes from the server, not the placeholder
        ImageView icon = first.findViewById(R.id.img_car);
        Drawable placeholder = list.getResources().getDrawable(R.mipmap.ic_car_list_2);
        AppHost.waitFor("the car icon", () -> icon.getDrawable() != null
                && icon.getDrawable().getIntrinsicWidth() != placeholder.getIntrinsicWidth());
        assertNotEquals(placeholder.getIntrinsicWidth(), icon.getDrawable().getIntrinsicWidth());

        second.performClick();
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(MyCarActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("LGWEF4A50MF000102", open.getStringExtra("vin"));
        assertEquals(MyCarActivity.Type_UnSelect, open.getIntExtra("type", 0));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
