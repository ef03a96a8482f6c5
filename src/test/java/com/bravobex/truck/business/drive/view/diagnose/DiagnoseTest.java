/*
 * Puts two diagnosis reports for the car in the server state and one last report in the app's Room
 * table, then attaches the diagnose fragment under the car tab. The result panel shows at first
 * and goes once the seeded report loads, the start button only toasts, and the history button
 * opens a list built from the server's two reports. All seeding happens before CarOwner.carTab
 * launches the app, so the data is in place when the screens first read it.
 */
package com.bravobex.truck.business.drive.view.diagnose;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.base.app.AppContext;
import com.bravobex.truck.business.drive.data.local.VehicleDatabase;
import com.bravobex.truck.business.drive.data.local.entity.DiagnoseReportEntity;
import com.bravobex.truck.business.drive.view.VehicleMainFragment;
import com.bravobex.truck.business.drive.view.map.CarOwner;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.VehicleData;

/** DiagnoseFragment (last report, start toast) → DiagnoseHistoryActivity (GW.M.GET_DIAGNOSIS_REPORT_LIST). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DiagnoseTest {

    @Test
    public void lastReportStartToastAndTheHistoryFromTheServer() {
        AppHost.start();
        CarOwner.signIn();
        List<JSONObject> reports = new ArrayList<>();
        // The history rows are asserted in this order: row 0 from R2 (score 85, faultNum "3"), row
        // 1 from R1 (score 100, faultNum "0").
        reports.add(report("R2", 85, "3", 1765900000000L));
        reports.add(report("R1", 100, "0", 1765800000000L));
        // The list is stored under the car's VIN, the key the server state holds reports by.
        VehicleData.of(AppHost.server()).reports.put(CarOwner.VIN, reports);
        // Nothing in the app writes diagnose_report (the manual diagnosis is not joined): the last report is seeded.
        VehicleDatabase db = Room.databaseBuilder(AppContext.getInstance(), VehicleDatabase.class, "vehicle.db")
                .allowMainThreadQueries().build();
        // The local row mirrors R2, with user id "U" followed by the owner's phone and the car's
        // VIN, so it belongs to the signed-in owner's selected car.
        DiagnoseReportEntity last = new DiagnoseReportEntity();
        last.setReportId("R2");
        last.setScore("85");
        last.setCheckResult("3");
        last.setUserId("U" + CarOwner.PHONE);
        last.setVin(CarOwner.VIN);
        last.setCheckTime(1765900000000L);
        db.diagnoseDao().saveReport(last);
        // The test's own Room instance is closed before launch, leaving the app to open vehicle.db
        // through its own instance.
        db.close();
        MainActivity main = CarOwner.carTab();

        // The fragment is routed (/vehicle/fragment/diagnose) but in no pager: added under the car tab as its route builds it.
        VehicleMainFragment home = CarOwner.shown(main);
        // ARouter builds the fragment from its route path; navigation() returns an Object, hence
        // the cast.
        Fragment diagnose = (Fragment) ARouter.getInstance().build("/vehicle/fragment/diagnose").navigation();
        // commitNow attaches the fragment synchronously, so getView() is non-null on the next
        // line.
        home.getChildFragmentManager().beginTransaction().add(R.id.main_content_area, diagnose).commitNow();
        View v = diagnose.getView();
        // Before the seeded report is read, lnl_result is visible; the wait below then expects it
        // to turn GONE.
        assertEquals(View.VISIBLE, v.findViewById(R.id.lnl_result).getVisibility());
        // The binding gives both result panels the same visibility (lastDiagnose == null): a last report hides both.
        AppHost.waitFor("the last report", () -> v.findViewById(R.id.lnl_result).getVisibility() == View.GONE);
        assertEquals(View.GONE, v.findViewById(R.id.lnl_result_new).getVisibility());

        // The start control is found by its label through withText, a depth-first search of the
        // fragment's views.
        withText(v, "开始诊断").performClick();
        assertEquals("后台开发中，敬请期待。", ShadowToast.getTextOfLatestToast());

        v.findViewById(R.id.btn_diagnose_history).performClick();
        DiagnoseHistoryActivity history = AppHost.next(main, DiagnoseHistoryActivity.class).get();
        RecyclerView rows = history.findViewById(R.id.diagnose_recycler_view);
        // Rows come from the server's two reports, not from the single Room row, so the count to
        // wait for is 2.
        AppHost.waitFor("the reports", () -> rows.getChildCount() == 2);
        // R2's score of 85 is shown with a suffix, and its faultNum of 3 appears in the summary
        // line of row 0.
        assertEquals("85分", text(rows.getChildAt(0), R.id.tv_type_item_messagetype));
        assertEquals("您的爱车有3项待优化", text(rows.getChildAt(0), R.id.tv_item_elecfencealarmlist));
        assertEquals("您的爱车非常健康，继续保持哦", text(rows.getChildAt(1), R.id.tv_item_elecfencealarmlist));
    }

    /**
     * Builds one server-side report; JSONObject(true) keeps the keys in insertion order. faultNum
     * is put as a string while score is an int.
     */
    private static JSONObject report(String id, int score, String faults, long time) {
        JSONObject r = new JSONObject(true);
        r.put("keyid", id);
        r.put("score", score);
        r.put("faultNum", faults);
        r.put("createTime", time);
        return r;
    }

    /**
     * Reads the text of the TextView with the given id under root; a missing id ends in a
     * NullPointerException at getText.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, testing a view
     * before its children and the children in index order. It returns null when nothing matches,
     * so a caller's performClick would throw.
     */
    private static View withText(View v, String text) {
        // contentEquals compares against the CharSequence from getText, which need not be a
        // String.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
