/*
 * Opens MyCarActivity for a seeded car with tServiceStatus "2" and 12 days left, then opens the
 * premium and basic service screens from its rows and checks what each shows. It then changes the
 * stored vehicle record, posts TServiceChangedEvent and waits for the premium screen, still open,
 * to redraw as expired.
 */
package com.bravobex.truck.business.service.carmanage.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.base.bean.TSPVehicleInfoBean;
import com.bravobex.truck.business.service.carmanage.CarsSeed;
import com.bravobex.truck.event.TServiceChangedEvent;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.service.TspDataStorage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** MyCarActivity's service rows open CarServiceInfoActivity, drawn from the stored vehicle and redrawn on its event. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CarServiceInfoActivityTest {
    private static final String VIN = "LGWEF4A50MF000401";

    @Test
    public void showsTheStoredServiceStatusAndRedrawsOnItsEvent() {
        AppHost.start();
        // fluentPut returns the same object, so these values land in the car the server holds;
        // tServiceStatus keeps the seeded "2", which the premium screen shows as in effect.
        CarsSeed.car(VIN, CarsSeed.OWNER, "冀F40401").fluentPut("tServiceRemainDays", "12")
                .fluentPut("tServiceStartDate", "2024-01-01").fluentPut("tServiceEndDate", "2025-01-01")
                .fluentPut("eCallServiceStatus", "2");
        Accounts.signIn(CarsSeed.OWNER);
        Intent row = new Intent(AppContext.getInstance(), MyCarActivity.class);
        row.putExtra("type", MyCarActivity.Type_UnSelect);
        row.putExtra("vin", VIN);
        MyCarActivity my = Robolectric.buildActivity(MyCarActivity.class, row).setup().get();

        MyCarActivityTest.tap(my, "尊享服务");
        CarServiceInfoActivity premium = AppHost.next(my, CarServiceInfoActivity.class).get();
        assertEquals("尊享服务", text(premium, R.id.tv_title));
        assertEquals("已生效", text(premium, R.id.tv_activity_modify_car_tservice_status));
        assertEquals("服务剩余12天", text(premium, R.id.tv_free_days));
        assertEquals(View.VISIBLE, premium.findViewById(R.id.lnl_free_days).getVisibility());
        assertEquals("服务时限：2024-01-01 一 2025-01-01", text(premium, R.id.tv_activity_modify_car_tservice_timelimit));
        // While the service is in effect, the store line and both tv_exp lines stay hidden.
        for (int id : new int[] {R.id.tv_activity_modify_car_tservice_store, R.id.tv_exp_1, R.id.tv_exp_2}) {
            assertEquals(View.GONE, premium.findViewById(id).getVisibility());
        }

        // Lets the main looper run so the click debounce accepts the next tap.
        AppHost.waitFor("the debounce", () -> true);
        MyCarActivityTest.tap(my, "基础服务");
        CarServiceInfoActivity basic = AppHost.next(my, CarServiceInfoActivity.class).get();
        assertEquals("基础服务", text(basic, R.id.tv_title));
        assertEquals("已过期", text(basic, R.id.tv_activity_modify_car_tservice_status));
        assertEquals(View.VISIBLE, basic.findViewById(R.id.tv_activity_modify_car_tservice_store).getVisibility());

        // the vehicle's service expires: the stored record changes and its event redraws the open screen
        CarsSeed.state().cars.get(VIN).put("tServiceStatus", "4");
        // The screen redraws from TspDataStorage, so the changed car is turned into a
        // TSPVehicleInfoBean by a JSON round trip and saved there before the event is posted.
        TspDataStorage.saveVehicleInfo(AppContext.getInstance(),
                JSON.parseObject(CarsSeed.state().cars.get(VIN).toJSONString(), TSPVehicleInfoBean.class));
        EventBus.getDefault().post(new TServiceChangedEvent());
        AppHost.waitFor("the redraw", () -> "已过期".equals(text(premium, R.id.tv_activity_modify_car_tservice_status)));
        // Once expired, the remaining-days block hides and the store line appears, the layout the
        // basic screen showed for its own expired status.
        assertEquals(View.GONE, premium.findViewById(R.id.lnl_free_days).getVisibility());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.tv_activity_modify_car_tservice_store).getVisibility());
    }

    private static String text(CarServiceInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
