package com.bravobex.truck.business.find;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bravobex.truck.R;
import com.bravobex.truck.business.main.MainActivity;
import com.bravobex.truck.host.AppHost;

import java.util.ArrayList;
import java.util.List;

import standin.Account;
import standin.Moments;

/** What the find-tab tests share: server content, and reaching the fragments and list rows a user sees. */
public final class FindTestSupport {

    private FindTestSupport() {
    }

    public static Moments moments() {
        return Moments.of(AppHost.server());
    }

    /** Another account (not signed in here) with a nick, e.g. the author of moments. */
    public static String user(String phone, String nick) {
        JSONObject u = Account.user(AppHost.server().state, phone);
        u.put("nick", nick);
        return u.getString("suserId");
    }

    /** Operator content of the square: the "all" tab and one more flag, one carousel picture. */
    public static void squareContent() {
        JSONObject all = new JSONObject(true);
        all.put("flagID", "all");
        all.put("flagName", "全部");
        JSONObject trucks = new JSONObject(true);
        trucks.put("flagID", "f1");
        trucks.put("flagName", "卡友");
        moments().flags.add(all);
        moments().flags.add(trucks);
        JSONObject pic = new JSONObject(true);
        pic.put("img", "http://portal-test.example/img/banner.png");
        pic.put("target", "http://portal-test.example/banner");
        pic.put("title", "banner");
        moments().carousel.add(pic);
    }

    /** The first fragment of this type under the given one (depth first), or null. */
    public static <T extends Fragment> T find(List<Fragment> in, Class<T> type) {
        for (Fragment f : in) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T t = find(f.getChildFragmentManager().getFragments(), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        return find(new ArrayList<>(main.getSupportFragmentManager().getFragments()), type);
    }

    public static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row view at position as the list shows it (laid out by the list, or bound by its adapter). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View row(RecyclerView rv, int position) {
        layout(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            RecyclerView.Adapter a = rv.getAdapter();
            h = a.onCreateViewHolder(rv, a.getItemViewType(position));
            a.onBindViewHolder(h, position);
        }
        return h.itemView;
    }

    /** Lays the view out as a tall screen would (lists then create their rows). */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 5000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The find tab after launch, its view pager on the given page (0 news, 1 square). */
    public static FindFragment findTab(MainActivity main, int page) {
        FindFragment find = (FindFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        androidx.viewpager.widget.ViewPager vp = find.getView().findViewById(R.id.view_pager);
        vp.setCurrentItem(page);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return find;
    }
}
