package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's paths for the car's last point, electronic fences and diagnosis reports (TSP
 * function ids). Fences and reports are kept here per VIN; the last point is the car's "lat"/"lon" in state.cars.
 * Each call needs the header's tk to be a signed-in session owning the VIN in the body.
 */
public class VehicleData {

    private static final Map<StandInServer, VehicleData> BY_SERVER = new WeakHashMap<>();

    /** Fences by VIN, in creation order (the ElecfenceEntity fields). */
    public final Map<String, List<JSONObject>> fences = new ConcurrentHashMap<>();
    /** Diagnosis reports by VIN (the DiagnoseReportBean fields: keyid, createTime, faultNum, score). */
    public final Map<String, List<JSONObject>> reports = new ConcurrentHashMap<>();

    VehicleData(StandInServer s) {
        synchronized (BY_SERVER) {
            BY_SERVER.put(s, this);
        }
        State st = s.state;
        s.tsp("GW.M.GET_LAST_POINT", c -> {
            JSONObject car = ownCar(st, c);
            if (car == null) {
                return refused(st, c);
            }
            JSONObject body = new JSONObject(true);
            body.put("vin", car.getString("vin"));
            body.put("lat", car.getDouble("lat"));
            body.put("lon", car.getDouble("lon"));
            return Tsp.answer(fn(c), 0, "success", body);
        });
        s.tsp("GW.M.GET_ELEC_FENCE_LIST", c -> {
            JSONObject car = ownCar(st, c);
            if (car == null) {
                return refused(st, c);
            }
            JSONObject a = Tsp.answer(fn(c), 0, "success", null);
            a.put("elecfenceList", new JSONArray(new ArrayList<>(fencesOf(car.getString("vin")))));
            return a;
        });
        s.tsp("GW.M.UPDATE_ELEC_FENCE", c -> {
            JSONObject car = ownCar(st, c);
            JSONObject fence = c.tspBody().getJSONObject("elecFence");
            if (car == null || fence == null) {
                return refused(st, c);
            }
            List<JSONObject> list = fencesOf(car.getString("vin"));
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getString("id").equals(fence.getString("id"))) {
                    fence.put("vin", car.getString("vin"));
                    fence.put("lastUpdate", System.currentTimeMillis());
                    list.set(i, fence);
                    return saved(c, fence);
                }
            }
            return Tsp.answer(fn(c), -1, "fence not found", null);
        });
        s.tsp("GW.M.GET_DIAGNOSIS_REPORT_LIST", c -> {
            JSONObject car = ownCar(st, c);
            if (car == null) {
                return refused(st, c);
            }
            List<JSONObject> list = reports.getOrDefault(car.getString("vin"), new ArrayList<>());
            JSONObject a = Tsp.answer(fn(c), 0, "success", null);
            a.put("reportList", new JSONArray(new ArrayList<>(list)));
            return a;
        });
    }

    /** This area's state on the given server. */
    public static VehicleData of(StandInServer s) {
        synchronized (BY_SERVER) {
            return BY_SERVER.get(s);
        }
    }

    public List<JSONObject> fencesOf(String vin) {
        return fences.computeIfAbsent(vin, v -> new ArrayList<>());
    }

    private static String fn(StandInServer.Call c) {
        return c.q("fn");
    }

    /** The car named by the body's vin, if the header's token is a session of its owner; else null. */
    private static JSONObject ownCar(State st, StandInServer.Call c) {
        JSONObject user = st.user(c);
        JSONObject car = st.cars.get(c.tspBody().getString("vin") == null ? "" : c.tspBody().getString("vin"));
        if (user == null || car == null || !user.getString("phone").equals(car.getString("phone"))) {
            return null;
        }
        return car;
    }

    private static JSONObject refused(State st, StandInServer.Call c) {
        return st.user(c) == null ? Tsp.answer(fn(c), -1, "token invalid", null)
                : Tsp.answer(fn(c), -1, "vehicle not found", null);
    }

    private static JSONObject saved(StandInServer.Call c, JSONObject fence) {
        JSONObject a = Tsp.answer(fn(c), 0, "success", null);
        a.put("entity", fence);
        return a;
    }
}
