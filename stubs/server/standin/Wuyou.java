package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in server's paths for service reservation, records and test drive (wuyou/*).
 * The test drive's car models, stores and cities, the service stations with their time slots, the reservations
 * the app books (a booking takes a place in its slot, a full slot is refused), the maintenance guide and the
 * repair records live here; tests reach them through {@link #of(StandInServer)}.
 */
public class Wuyou {

    private static final Map<StandInServer, Wuyou> BY_SERVER = new WeakHashMap<>();

    /** The wuyou state of a server. */
    public static synchronized Wuyou of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    // ---- test drive ----
    /** Car models offered for a test drive. */
    public final List<String> carModels = new CopyOnWriteArrayList<>();
    /** Stores: storeName, storeId, fullAddress, salePhone, city, province, lat, lon, carTypes (list). */
    public final List<JSONObject> stores = new CopyOnWriteArrayList<>();
    /** The national city list (get-all-city-list) and its version. */
    public final List<String> allCities = new CopyOnWriteArrayList<>();
    public volatile String cityVersion = "1";
    /** The test-drive SMS code last issued per phone. */
    public final Map<String, String> driveCodes = new ConcurrentHashMap<>();
    /** Test-drive forms accepted, as posted. */
    public final List<JSONObject> testDrives = new CopyOnWriteArrayList<>();

    // ---- reservation ----
    /** Service stations: dealerNo, dealerName, fwzjc, address, telephone, city, lat, lon, isDealer. */
    public final List<JSONObject> dealers = new CopyOnWriteArrayList<>();
    /** Dealer -> dates: {date, discount, timeList:[{time, number ("-1" = no cap), lastNumber, discount}]}. */
    public final Map<String, List<JSONObject>> slots = new ConcurrentHashMap<>();
    /** Reservations booked (the OrderHistoryListBean fields plus vin, phone, date/time as booked). */
    public final List<JSONObject> appointments = new CopyOnWriteArrayList<>();
    public final List<String> cancelReasons = new CopyOnWriteArrayList<>();
    /** Maintenance intervals: name, mile, checkItemsList, changeItemsList. */
    public final List<JSONObject> maintainGuide = new CopyOnWriteArrayList<>();
    /** Repair/maintenance records by VIN (the MaintainRecordBean fields, plus majorRepairMan and parts). */
    public final List<JSONObject> repairRecords = new CopyOnWriteArrayList<>();
    /** Evaluations received: of reservations (appoint-cancel-evaluate) and of records (service-evaluate). */
    public final List<JSONObject> evaluations = new CopyOnWriteArrayList<>();

    /** The wuyou paths requested, in order (without "wuyou/"). */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    private final Random random = new Random();

    Wuyou(StandInServer s) {
        synchronized (Wuyou.class) {
            BY_SERVER.put(s, this);
        }
        State st = s.state;

        // ---- test drive ----
        on(s, "wuyou/get-test-drive-car-model-list", c -> StandInServer.ok("list", new ArrayList<>(carModels)));
        on(s, "wuyou/test-drive-or-enquiry-get-code", c -> {
            String phone = c.q("phone");
            if (!phone.matches("1\\d{10}")) {
                return StandInServer.error(1001, "手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            driveCodes.put(phone, code);
            return StandInServer.ok();
        });
        on(s, "wuyou/get-car-store-list-in-detail", c -> {
            String city = c.q("city");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject store : stores) {
                if (sameCity(store.getString("city"), city) && sells(store, c.q("carType"))) {
                    list.add(storeAnswer(store));
                }
            }
            JSONObject object = new JSONObject();
            object.put("selectedCity", city);
            return StandInServer.ok("object", object, "list", list);
        });
        on(s, "wuyou/get-not-proxy-car-city-list", c -> {
            List<String> list = new ArrayList<>();
            for (String city : allCities) {
                boolean proxy = false;
                for (JSONObject store : stores) {
                    proxy |= sameCity(store.getString("city"), city) && sells(store, c.q("carType"));
                }
                if (!proxy) {
                    list.add(city);
                }
            }
            return StandInServer.ok("object", version(), "list", list);
        });
        on(s, "wuyou/get-all-city-list", c -> StandInServer.ok("object", version(), "list", new ArrayList<>(allCities)));
        on(s, "wuyou/test-drive-or-enquiry-form-submit", c -> {
            JSONObject form = c.json();
            String phone = form.getString("userMobile");
            String code = form.getString("mobileCode");
            JSONObject user = st.user(c);
            boolean ownPhone = user != null && phone != null && phone.equals(user.getString("phone"));
            if (!ownPhone && (code == null || !code.equals(driveCodes.get(phone)))) {
                return StandInServer.error(1002, "验证码错误");
            }
            if (store(form.getString("storeId")) == null) {
                return StandInServer.error(1003, "门店不存在");
            }
            driveCodes.remove(phone);
            testDrives.add(form);
            return StandInServer.ok("errmsg", "预约成功，稍后门店将与您联系");
        });

        // ---- reservation ----
        on(s, "wuyou/get-best-dealer", c -> {
            JSONObject user = st.user(c);
            if (user == null) {
                return StandInServer.error(60001, "请重新登录");
            }
            JSONObject dealer = null;
            String type = null;
            for (JSONObject a : appointments) {
                if (c.q("vin").equals(a.getString("vin"))) {
                    dealer = dealer(a.getString("dealerCode"));
                    type = "1";
                }
            }
            if (dealer == null && !c.q("lat").isEmpty() && !c.q("lon").isEmpty()) {
                double lat = Double.parseDouble(c.q("lat")), lon = Double.parseDouble(c.q("lon"));
                double best = Double.MAX_VALUE;
                for (JSONObject d : dealers) {
                    double dist = Math.hypot(d.getDoubleValue("lat") - lat, d.getDoubleValue("lon") - lon);
                    if (dist < best) {
                        best = dist;
                        dealer = d;
                        type = "2";
                    }
                }
            }
            JSONObject car = st.cars.get(c.q("vin"));
            if (dealer == null && car != null && car.getString("dealerCode") != null) {
                dealer = dealer(car.getString("dealerCode"));
                type = "3";
            }
            if (dealer == null) {
                return StandInServer.error(2001, "暂无推荐服务商");
            }
            JSONObject object = new JSONObject();
            object.put("code", dealer.getString("dealerNo"));
            object.put("dealerName", dealer.getString("fwzjc"));
            object.put("type", type);
            return StandInServer.ok("object", object, "list", slots.getOrDefault(dealer.getString("dealerNo"), new ArrayList<>()));
        });
        on(s, "wuyou/get-dealer-detail-list", c -> {
            String city = c.q("city");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject d : dealers) {
                if (sameCity(d.getString("city"), city)) {
                    list.add(d);
                }
            }
            JSONObject object = new JSONObject();
            object.put("selectedCity", city);
            return StandInServer.ok("object", object, "list", list);
        });
        on(s, "wuyou/get-dealer-citylist", c -> {
            List<JSONObject> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JSONObject d : dealers) {
                String city = d.getString("city");
                if (!seen.contains(city)) {
                    seen.add(city);
                    JSONObject o = new JSONObject();
                    o.put("cityName", city);
                    list.add(o);
                }
            }
            return StandInServer.ok("object", version(), "list", list);
        });
        on(s, "wuyou/get-service-date", c -> {
            if (dealer(c.q("dealerId")) == null) {
                return StandInServer.error(2002, "服务商不存在");
            }
            return StandInServer.ok("list", slots.getOrDefault(c.q("dealerId"), new ArrayList<>()));
        });
        on(s, "wuyou/appoint", c -> {
            JSONObject req = c.json();
            String token = req.getString("ptToken");
            String phone = token == null ? null : st.sessions.get(token);
            if (phone == null) {
                return StandInServer.error(60001, "请重新登录");
            }
            JSONObject dealer = dealer(req.getString("dealerCode"));
            if (dealer == null) {
                return StandInServer.error(2002, "服务商不存在");
            }
            JSONObject slot = slot(dealer.getString("dealerNo"), req.getString("date"), req.getString("time"));
            if (slot == null) {
                return StandInServer.error(2003, "请选择到店时间");
            }
            if (!take(slot)) {
                return StandInServer.error(2004, "该时段已约满");
            }
            JSONObject a = new JSONObject(true);
            a.put("id", String.valueOf(appointments.size() + 1));
            a.put("phone", phone);
            a.put("vin", req.getString("frameNo"));
            a.put("title", req.getString("carSeries"));
            a.put("statue", "0");
            a.put("evaluate", "0");
            a.put("commitType", req.getString("commitType"));
            a.put("carTypeName", req.getString("carSeries"));
            a.put("supportToSiteMode", req.getString("toSiteMode") == null ? "0" : req.getString("toSiteMode"));
            a.put("condition", req.getString("condition"));
            apply(a, req, dealer);
            appointments.add(a);
            return StandInServer.ok();
        });
        on(s, "wuyou/get-service-list", c -> {
            if (st.user(c) == null) {
                return StandInServer.error(60001, "请重新登录");
            }
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject a : appointments) {
                if (c.q("vin").equals(a.getString("vin"))) {
                    JSONObject row = (JSONObject) a.clone();
                    try {
                        row.put("distance", String.format("%.1f", km(Double.parseDouble(c.q("lat")), Double.parseDouble(c.q("lon")),
                                a.getDoubleValue("lat"), a.getDoubleValue("lon"))));
                    } catch (NumberFormatException e) {
                        row.put("distance", "");
                    }
                    list.add(0, row);
                }
            }
            return StandInServer.ok("list", list);
        });
        on(s, "wuyou/get-appoint-cancel-reason-list", c -> StandInServer.ok("list", new ArrayList<>(cancelReasons)));
        on(s, "wuyou/appoint-cancel", c -> {
            JSONObject a = appointment(c.q("id"));
            if (st.user(c) == null || a == null) {
                return StandInServer.error(2005, "预约不存在");
            }
            if (!"0".equals(a.getString("statue")) && !"1".equals(a.getString("statue"))) {
                return StandInServer.error(2006, "该预约不能取消");
            }
            release(a);
            a.put("statue", "4");
            a.put("cancelReason", c.q("reason"));
            return StandInServer.ok();
        });
        on(s, "wuyou/appoint-edit", c -> {
            JSONObject a = appointment(c.q("id"));
            if (st.user(c) == null || a == null) {
                return StandInServer.error(2005, "预约不存在");
            }
            JSONObject req = c.json();
            JSONObject dealer = dealer(req.getString("dealerCode"));
            if (dealer == null) {
                return StandInServer.error(2002, "服务商不存在");
            }
            boolean moved = !dealer.getString("dealerNo").equals(a.getString("dealerCode"))
                    || !String.valueOf(req.getString("date")).equals(a.getString("appointDate"))
                    || !String.valueOf(req.getString("time")).equals(a.getString("appointTime"));
            if (moved) {
                JSONObject slot = slot(dealer.getString("dealerNo"), req.getString("date"), req.getString("time"));
                if (slot == null) {
                    return StandInServer.error(2003, "请选择到店时间");
                }
                if (!take(slot)) {
                    return StandInServer.error(2004, "该时段已约满");
                }
                release(a);
            }
            apply(a, req, dealer);
            a.put("condition", req.getString("condition"));
            return StandInServer.ok();
        });
        on(s, "wuyou/appoint-cancel-evaluate", c -> {
            JSONObject form = c.json();
            JSONObject a = appointment(form.getString("id"));
            if (st.user(c) == null || a == null) {
                return StandInServer.error(2005, "预约不存在");
            }
            form.put("kind", "appoint");
            evaluations.add(form);
            a.put("evaluate", "2");
            return StandInServer.ok();
        });
        on(s, "wuyou/get-maintain", c -> {
            List<JSONObject> list = new ArrayList<>(maintainGuide);
            int recommend = 0;
            try {
                double mile = Double.parseDouble(c.q("mile"));
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (mile <= list.get(i).getDoubleValue("mile")) {
                        recommend = i;
                    }
                }
                if (!list.isEmpty() && mile > list.get(list.size() - 1).getDoubleValue("mile")) {
                    recommend = list.size() - 1;
                }
            } catch (NumberFormatException e) {
                // No mileage (the detail screen asks by car type only): the first interval.
                recommend = 0;
            }
            JSONObject object = new JSONObject();
            object.put("recommend", recommend);
            return StandInServer.ok("object", object, "list", list);
        });

        // ---- records ----
        on(s, "wuyou/get-repair-record-list", c -> {
            if (st.user(c) == null) {
                return StandInServer.error(60001, "请重新登录");
            }
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject r : repairRecords) {
                if (c.q("vin").equals(r.getString("frameNo"))) {
                    JSONObject row = (JSONObject) r.clone();
                    row.remove("parts");
                    row.remove("majorRepairMan");
                    list.add(row);
                }
            }
            return StandInServer.ok("list", list);
        });
        on(s, "wuyou/get-repair-record-detail", c -> {
            JSONObject r = record(c.q("wtsNo"));
            if (r == null || !c.q("vin").equals(r.getString("frameNo"))) {
                return StandInServer.error(2008, "工单不存在");
            }
            JSONObject object = new JSONObject();
            object.put("majorRepairMan", r.getString("majorRepairMan"));
            object.put("siteName", r.getString("siteName"));
            JSONArray parts = r.getJSONArray("parts");
            return StandInServer.ok("object", object, "list", parts == null ? new JSONArray() : parts);
        });
        on(s, "wuyou/service-evaluate", c -> {
            JSONObject r = record(c.q("wtsNo"));
            if (st.user(c) == null || r == null) {
                return StandInServer.error(2008, "工单不存在");
            }
            JSONObject e = new JSONObject(true);
            e.put("kind", "record");
            e.putAll(c.query);
            evaluations.add(e);
            r.put("evaluateStatus", "1");
            return StandInServer.ok();
        });
    }

    /** Registers a path; each request is noted in {@link #calls}. */
    private void on(StandInServer s, String path, StandInServer.Handler h) {
        s.portal(path, c -> {
            calls.add(path.substring("wuyou/".length()));
            return h.handle(c);
        });
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat1 - lat2) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon1 - lon2) / 2), 2);
        return 2 * 6378.137 * Math.asin(Math.sqrt(a));
    }

    private JSONObject version() {
        JSONObject o = new JSONObject();
        o.put("currentCityVersion", cityVersion);
        return o;
    }

    private static String bare(String city) {
        return city == null ? "" : city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static boolean sameCity(String a, String b) {
        return !bare(a).isEmpty() && bare(a).equals(bare(b));
    }

    private static boolean sells(JSONObject store, String carType) {
        JSONArray types = store.getJSONArray("carTypes");
        return types == null || types.contains(carType);
    }

    private static JSONObject storeAnswer(JSONObject store) {
        JSONObject o = (JSONObject) store.clone();
        o.remove("carTypes");
        return o;
    }

    private JSONObject store(String id) {
        for (JSONObject store : stores) {
            if (store.getString("storeId").equals(id)) {
                return store;
            }
        }
        return null;
    }

    private JSONObject dealer(String dealerNo) {
        for (JSONObject d : dealers) {
            if (d.getString("dealerNo").equals(dealerNo)) {
                return d;
            }
        }
        return null;
    }

    private JSONObject appointment(String id) {
        for (JSONObject a : appointments) {
            if (a.getString("id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    private JSONObject record(String wtsNo) {
        for (JSONObject r : repairRecords) {
            if (r.getString("wtsNo").equals(wtsNo)) {
                return r;
            }
        }
        return null;
    }

    /** The time slot of a dealer's date, or null. */
    public JSONObject slot(String dealerNo, String date, String time) {
        for (JSONObject day : slots.getOrDefault(dealerNo, new ArrayList<>())) {
            if (day.getString("date").equals(date)) {
                for (Object t : day.getJSONArray("timeList")) {
                    JSONObject slot = (JSONObject) t;
                    if (slot.getString("time").equals(time)) {
                        return slot;
                    }
                }
            }
        }
        return null;
    }

    /** Takes a place in the slot; false when it is full. */
    private static synchronized boolean take(JSONObject slot) {
        if ("-1".equals(slot.getString("number"))) {
            return true;
        }
        int left = slot.getIntValue("lastNumber");
        if (left < 1) {
            return false;
        }
        slot.put("lastNumber", String.valueOf(left - 1));
        return true;
    }

    private void release(JSONObject a) {
        JSONObject slot = slot(a.getString("dealerCode"), a.getString("appointDate"), a.getString("appointTime"));
        if (slot != null && !"-1".equals(slot.getString("number"))) {
            slot.put("lastNumber", String.valueOf(slot.getIntValue("lastNumber") + 1));
        }
    }

    /** Copies the booked fields (appoint / appoint-edit body) onto a reservation. */
    private static void apply(JSONObject a, JSONObject req, JSONObject dealer) {
        a.put("appointDate", req.getString("date"));
        a.put("appointTime", req.getString("time"));
        a.put("discount", req.getString("discount"));
        a.put("dealerCode", dealer.getString("dealerNo"));
        a.put("dealerName", dealer.getString("dealerName"));
        a.put("dealerShortName", dealer.getString("fwzjc"));
        a.put("lat", dealer.getString("lat"));
        a.put("lon", dealer.getString("lon"));
        a.put("telphone", dealer.getString("telephone"));
        a.put("telephone", req.getString("telephone"));
        a.put("plateNum", req.getString("plateNumber"));
        a.put("mile", req.getString("mile"));
        a.put("orderType", req.getString("orderType"));
        a.put("customerName", req.getString("customerName"));
        a.put("maintainNum", req.getString("maintainNum") == null ? "-1" : req.getString("maintainNum"));
    }

    // ---- seeding helpers for tests ----

    /** Adds a test-drive store. */
    public JSONObject addStore(String id, String name, String city, String province, double lat, double lon, String... carTypes) {
        JSONObject o = new JSONObject(true);
        o.put("storeId", id);
        o.put("storeName", name);
        o.put("fullAddress", city + name + "路1号");
        o.put("salePhone", "010-8888" + id);
        o.put("city", city);
        o.put("province", province);
        o.put("lat", String.valueOf(lat));
        o.put("lon", String.valueOf(lon));
        o.put("carTypes", JSON.toJSON(carTypes));
        stores.add(o);
        return o;
    }

    /** Adds a service station. */
    public JSONObject addDealer(String no, String shortName, String city, double lat, double lon) {
        JSONObject o = new JSONObject(true);
        o.put("dealerNo", no);
        o.put("dealerName", shortName + "服务站有限公司");
        o.put("fwzjc", shortName);
        o.put("address", city + shortName + "路8号");
        o.put("telephone", "010-6666" + no);
        o.put("city", city);
        o.put("lat", String.valueOf(lat));
        o.put("lon", String.valueOf(lon));
        o.put("isDealer", "1");
        dealers.add(o);
        return o;
    }

    /** Adds a date with slots "time~number~lastNumber[~discount]" to a dealer. */
    public JSONObject addDay(String dealerNo, String date, String discount, String... times) {
        JSONObject day = new JSONObject(true);
        day.put("date", date);
        day.put("discount", discount);
        JSONArray list = new JSONArray();
        for (String t : times) {
            String[] p = t.split("~");
            JSONObject slot = new JSONObject(true);
            slot.put("time", p[0]);
            slot.put("number", p[1]);
            slot.put("lastNumber", p[2]);
            slot.put("discount", p.length > 3 ? p[3] : "-1");
            list.add(slot);
        }
        day.put("timeList", list);
        slots.computeIfAbsent(dealerNo, k -> new CopyOnWriteArrayList<>()).add(day);
        return day;
    }
}
