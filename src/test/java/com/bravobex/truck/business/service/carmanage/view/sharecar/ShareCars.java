package com.bravobex.truck.business.service.carmanage.view.sharecar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.business.service.carmanage.view.sharecar.calendar.CalendarActivity;
import com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker.BaseSelectDataPickerAdapter;
import com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker.BaseSelectDate;
import com.bravobex.truck.business.service.carmanage.view.sharecar.dtatapicker.NavDataPicker;
import com.bravobex.truck.host.Accounts;
import com.bravobex.truck.host.AppHost;
import com.bravobex.truck.tools.SecurityUtils;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import standin.Account;
import standin.Sharing;
import standin.State;

/** Seeding and screen helpers for the sharing / usage record / security password tests. */
public final class ShareCars {
    public static final String OWNER = "13800138000";
    public static final String FRIEND = "13900139000";
    public static final String VIN = "LGWEF4A50MF000001";

    private ShareCars() {
    }

    /** A fresh server with the owner's car (serviceType 1, security password flag as given) and a registered friend; the owner signed in. */
    public static State ownerWithCar(boolean hasScyPwd) {
        return ownerWithCars(hasScyPwd);
    }

    /** As ownerWithCar, plus the owner's other cars (not the current one). */
    public static State ownerWithCars(boolean hasScyPwd, String... others) {
        AppHost.start();
        State st = AppHost.server().state;
        for (String vin : others) {
            JSONObject other = Accounts.car(vin, OWNER, null);
            other.put("type", "1");
            other.put("serviceType", "1");
            other.put("ownership", "0");
            other.put("selected", "0");
        }
        JSONObject car = Accounts.car(VIN, OWNER, "冀F12345");
        car.put("brandName", "长城");
        car.put("modelName", "炮");
        car.put("vtype", "1");
        car.put("type", "1");
        car.put("serviceType", "1");
        car.put("ownership", "0");
        car.put("selected", "1");
        car.put("tServiceStatus", "2");
        car.put("hasScyPwd", hasScyPwd ? 1 : 0);
        Account.user(st, FRIEND).put("name", "老李");
        Accounts.signIn(OWNER).put("idCardNo", "130602198001011234");
        return st;
    }

    /** The security password the server holds for the owner and the car (md5, as the app sends it). */
    public static void serverPin(State st, String pin) {
        Sharing.of(st).scyPwds.put(VIN + "/" + Account.user(st, OWNER).getString("userId"), SecurityUtils.md5(pin));
    }

    /** Types the PIN on the security password pad shown last. */
    public static void enterPin(String pin) {
        AppHost.waitFor("the PIN pad", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridLayout keys = pad.getContentView().findViewById(R.id.gl_scy_pwd_keyboard);
        for (char digit : pin.toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                TextView key = (TextView) keys.getChildAt(i);
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                }
            }
        }
    }

    /** Waits for the activity to start another one. */
    public static void waitStarted(Activity from) {
        AppHost.waitFor("a started activity", () -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** Hands the finished activity's result back to the one that started it for result. */
    public static void deliverResult(Activity from, Activity finished) {
        ShadowActivity f = shadowOf(finished);
        shadowOf(from).receiveResult(finished.getIntent(), f.getResultCode(), f.getResultIntent());
        AppHost.waitFor("the result handled", () -> true);
    }

    /** The list's own adapter (XListView wraps it with its header and footer). */
    public static ListAdapter rows(ListView lv) {
        ListAdapter a = lv.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** Taps the day cell of the calendar screen, scrolling to it first. */
    public static void tapDay(CalendarActivity cal, Calendar day) throws Exception {
        NavDataPicker picker = cal.findViewById(R.id.date_picker_calendar);
        RecyclerView rv = (RecyclerView) picker.getChildAt(1);
        AppHost.waitFor("the calendar's days", () -> rv.getAdapter() != null);
        Field f = BaseSelectDataPickerAdapter.class.getDeclaredField("mDateList");
        f.setAccessible(true);
        List<? extends BaseSelectDate> dates = (List<? extends BaseSelectDate>) f.get(rv.getAdapter());
        int pos = -1;
        for (int i = 0; i < dates.size(); i++) {
            Calendar c = dates.get(i).getDate();
            if (dates.get(i).getType() == BaseSelectDate.TYPE_DAY && c.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                    && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                pos = i;
            }
        }
        final int p = pos;
        rv.scrollToPosition(p);
        AppHost.waitFor("the day cell", () -> rv.findViewHolderForAdapterPosition(p) != null);
        rv.findViewHolderForAdapterPosition(p).itemView.performClick();
        AppHost.waitFor("the tap", () -> true);
    }
}
