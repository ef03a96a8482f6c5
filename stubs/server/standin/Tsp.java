package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The TSP (POST tsp/ead?p={header,body}): answers {header:{c,m,fn,ts}, body}; registered per function id.
 * Vehicle calls answer for the signed-in account (header tk) and a car in State.cars; the car's status lives in
 * State.vehicleStatus ({carStatus:{...}, lastUpdate}). Commands and refreshes are acknowledged with a transactionId;
 * their results wait in State.pendingMessages for the next GW.M.GET_MESSAGE_LIST (type 202 refresh, 204 command).
 * Commands check the security password Sharing keeps per car and account (md5 of the PIN, as the app sends it); a
 * fingerprint command (flag 1) signs with md5(vin + tk).
 */
class Tsp {

    private final State st;
    private final AtomicLong ids = new AtomicLong(1000);
    /** Air conditioning / engine / defrost parameters per VIN, as the app last set them. */
    final Map<String, JSONObject> airParams = new ConcurrentHashMap<>();
    final Map<String, JSONObject> engineParams = new ConcurrentHashMap<>();
    final Map<String, JSONObject> defrostParams = new ConcurrentHashMap<>();
    /** The server certificate the app pins (GW.M.UPDATE_PUB_CERT): when it was issued, and its text. */
    long certTime = 1700000000000L;
    String certPem = "-----BEGIN CERTIFICATE-----\nstand-in\n-----END CERTIFICATE-----\n";

    Tsp(StandInServer s) {
        State st = s.state;
        this.st = st;
        // ---- start-up: the app's version check. It answers the newest version State.appVersion holds
        // (version, isForceUpdate, versionUrl, versionDesc, versionSize); an empty version means the app is up to date.
        s.tsp("GW.M.VER.CHECK", c -> answer("GW.M.VER.CHECK", 0, "success", st.appVersion));
        // ---- end of the start-up block

        s.tsp("GW.M.GET_VEHICLE_STATE", c -> {
            String fn = "GW.M.GET_VEHICLE_STATE";
            JSONObject err = check(c, fn);
            if (err != null) {
                return err;
            }
            String vin = c.tspBody().getString("vin");
            JSONObject body = new JSONObject(true);
            body.put("vin", vin);
            body.put("vehicleSts", status(vin));
            return answer(fn, 0, "success", body);
        });

        s.tsp("GW.M.REFRESH_VEHICLE_STATE", c -> {
            String fn = "GW.M.REFRESH_VEHICLE_STATE";
            JSONObject err = check(c, fn);
            if (err != null) {
                return err;
            }
            String vin = c.tspBody().getString("vin");
            String tid = "T" + ids.incrementAndGet();
            JSONObject sts = status(vin);
            long now = System.currentTimeMillis();
            sts.put("lastUpdate", now);
            sts.getJSONObject("carStatus").put("uploadTime", now);
            JSONObject data = new JSONObject(true);
            data.put("vin", vin);
            data.put("transactionId", tid);
            data.put("resultCode", "0");
            data.put("resultMessage", "车况刷新成功");
            push(vin, 202, data);
            return answer(fn, 0, "success", transaction(tid, 0));
        });

        s.tsp("GW.M.SEND_COMMON_COMMAND", c -> {
            String fn = "GW.M.SEND_COMMON_COMMAND";
            JSONObject err = check(c, fn);
            if (err != null) {
                return err;
            }
            JSONObject b = c.tspBody();
            String vin = b.getString("vin");
            JSONObject pinErr = verifyPin(c, fn, b, vin);
            if (pinErr != null) {
                return pinErr;
            }
            int cmd = b.getIntValue("cmdCode");
            JSONObject car = status(vin).getJSONObject("carStatus");
            String result = "0";
            String msg;
            switch (cmd) {
                case 1: car.put("drvDoorLockSts", 1); msg = "车门解锁成功"; break;
                case 2: car.put("drvDoorLockSts", 0); msg = "车门闭锁成功"; break;
                case 5: msg = "鸣笛闪灯成功"; break;
                case 6: car.put("cdngoff", "1"); msg = "空调开启成功"; break;
                case 7: car.put("cdngoff", "0"); msg = "空调关闭成功"; break;
                case 15: car.put("engSts", "1"); msg = "发动机启动成功"; break;
                case 16: car.put("engSts", "0"); msg = "发动机关闭成功"; break;
                case 26: car.put("rearDefrostState", "1"); msg = "后除霜开启成功"; break;
                case 27: car.put("rearDefrostState", "0"); msg = "后除霜关闭成功"; break;
                default: result = "1"; msg = "不支持的指令"; break;
            }
            String tid = "T" + ids.incrementAndGet();
            JSONObject data = new JSONObject(true);
            data.put("vin", vin);
            data.put("transactionId", tid);
            data.put("type", cmd);
            data.put("resultCode", Integer.parseInt(result));
            data.put("resultMessage", msg);
            data.put("sendTime", String.valueOf(System.currentTimeMillis()));
            push(vin, 204, data);
            Sharing.of(st).record(st.user(c), vin, cmd, result);
            return answer(fn, 0, "success", transaction(tid, 0));
        });

        s.tsp("GW.M.GET_MESSAGE_LIST", c -> {
            String fn = "GW.M.GET_MESSAGE_LIST";
            JSONObject err = check(c, fn);
            if (err != null) {
                return err;
            }
            String phone = st.user(c).getString("phone");
            JSONArray list = new JSONArray();
            for (Map.Entry<String, JSONObject> e : st.cars.entrySet()) {
                if (phone != null && phone.equals(e.getValue().getString("phone"))) {
                    List<JSONObject> waiting = st.pendingMessages.remove(e.getKey());
                    if (waiting != null) {
                        list.addAll(waiting);
                    }
                }
            }
            JSONObject body = new JSONObject(true);
            body.put("messageList", list);
            return answer(fn, 0, "success", body);
        });

        s.tsp("GW.M.GET_AIR_STS", c -> {
            String fn = "GW.M.GET_AIR_STS";
            JSONObject err = check(c, fn);
            if (err != null) {
                return err;
            }
            String vin = c.tspBody().getString("vin");
            JSONObject p = airParams.computeIfAbsent(vin, k -> new JSONObject(true));
            JSONObject body = new JSONObject(true);
            body.put("temp", p.getIntValue("temperature") == 0 ? 25 : p.getIntValue("temperature"));
            body.put("runTime", p.getIntValue("runTime") == 0 ? 15 : p.getIntValue("runTime"));
            body.put("hasAppt", 0);
            body.put("engineControl", p.getIntValue("engineControl"));
            return answer(fn, 0, "success", body);
        });

        s.tsp("GW.M.SET_AIR_PRM", c -> setParams(c, "GW.M.SET_AIR_PRM", airParams));
        s.tsp("GW.M.SET_ENGINE_PRM", c -> setParams(c, "GW.M.SET_ENGINE_PRM", engineParams));
        s.tsp("GW.M.SET_REAR_DEFROST", c -> setParams(c, "GW.M.SET_REAR_DEFROST", defrostParams));

        s.tsp("GW.M.GET_ENGINE_STS", c -> {
            String fn = "GW.M.GET_ENGINE_STS";
            JSONObject err = check(c, fn);
            if (err != null) {
                return err;
            }
            JSONObject p = engineParams.get(c.tspBody().getString("vin"));
            JSONObject body = new JSONObject(true);
            body.put("runTime", p == null ? 15 : p.getIntValue("runTime"));
            return answer(fn, 0, "success", body);
        });

        s.tsp("GW.M.GET_REAR_DEFROST", c -> {
            String fn = "GW.M.GET_REAR_DEFROST";
            JSONObject err = check(c, fn);
            if (err != null) {
                return err;
            }
            if (!st.user(c).getString("userId").equals(c.tspBody().getString("userId"))) {
                return answer(fn, -1, "用户不匹配", null);
            }
            JSONObject p = defrostParams.get(c.tspBody().getString("vin"));
            JSONObject body = new JSONObject(true);
            body.put("runTime", p == null ? "15" : p.getString("runTime"));
            return answer(fn, 0, "success", body);
        });

        s.tsp("GW.M.UPDATE_PUB_CERT", c -> {
            String fn = "GW.M.UPDATE_PUB_CERT";
            JSONObject body = new JSONObject(true);
            body.put("lastUpdate", certTime);
            body.put("certStr", java.util.Base64.getEncoder().encodeToString(certPem.getBytes(StandardCharsets.UTF_8)));
            return answer(fn, 0, "success", body);
        });
    }

    /** Sign-in (-101 when the header's tk is no session) and, when the body names one, the car. */
    private JSONObject check(StandInServer.Call c, String fn) {
        if (st.user(c) == null) {
            return answer(fn, -101, "您的账号已在其他设备登录", null);
        }
        String vin = c.tspBody().getString("vin");
        if (vin != null && !st.cars.containsKey(vin)) {
            return answer(fn, -1, "车辆不存在", null);
        }
        return null;
    }

    /**
     * flag 0: scyPwd must be the one GW.M.SET_SCYPWD stored for the car and the account (md5 of the PIN);
     * flag 1: signStr = md5(vin + tk). Wrong tries count with GW.M.AUT_SCYPWD's (Sharing).
     */
    private JSONObject verifyPin(StandInServer.Call c, String fn, JSONObject b, String vin) {
        Sharing sharing = Sharing.of(st);
        String key = vin + "/" + st.user(c).getString("userId");
        int errors = sharing.scyPwdErrors.getOrDefault(key, 0);
        if (errors >= Sharing.MAX_ERRORS) {
            return answer(fn, -52, "安防密码已锁定", errorCount(errors));
        }
        boolean ok;
        if (b.getIntValue("flag") == 1) {
            ok = md5(vin + c.q("tk")).equals(b.getString("signStr"));
        } else {
            String pwd = sharing.scyPwds.get(key);
            ok = pwd != null && pwd.equals(b.getString("scyPwd"));
        }
        if (ok) {
            sharing.scyPwdErrors.remove(key);
            return null;
        }
        errors++;
        sharing.scyPwdErrors.put(key, errors);
        return errors >= Sharing.MAX_ERRORS ? answer(fn, -52, "安防密码已锁定", errorCount(errors))
                : answer(fn, -51, "安防密码错误", errorCount(errors));
    }

    private JSONObject setParams(StandInServer.Call c, String fn, Map<String, JSONObject> store) {
        JSONObject err = check(c, fn);
        if (err != null) {
            return err;
        }
        JSONObject b = c.tspBody();
        String vin = b.getString("vin");
        JSONObject pinErr = verifyPin(c, fn, b, vin);
        if (pinErr != null) {
            JSONObject body = pinErr.getJSONObject("body");
            body.put("errorCount", String.valueOf(body.get("errorCount")));
            return pinErr;
        }
        JSONObject p = new JSONObject(true);
        p.putAll(b);
        p.remove("scyPwd");
        p.remove("signStr");
        store.put(vin, p);
        return answer(fn, 0, "success", new JSONObject());
    }

    /** The car's TSP status, created on first use: locked, engine and air off, tyres normal. */
    private JSONObject status(String vin) {
        return st.vehicleStatus.computeIfAbsent(vin, k -> {
            JSONObject car = new JSONObject(true);
            car.put("uploadTime", System.currentTimeMillis());
            car.put("drvDoorLockSts", 0);
            car.put("engSts", "0");
            car.put("cdngoff", "0");
            car.put("rearDefrostState", "0");
            car.put("vehTotDistance", "12345");
            car.put("remainFuel", "60");
            car.put("remainFuelState", "0");
            car.put("hcuEvcontnsdistance", "480");
            car.put("aveFuel", "8.5");
            for (String t : new String[]{"drv", "pass", "rl", "rr"}) {
                car.put(t + "TirePress", "2.5");
                car.put(t + "TirePressState", "0");
                car.put(t + "TireTemp", "30");
                car.put(t + "TireTempState", "0");
            }
            car.put("tireSts", "0");
            car.put("lon", 116.397);
            car.put("lat", 39.908);
            JSONObject sts = new JSONObject(true);
            sts.put("carStatus", car);
            sts.put("lastUpdate", System.currentTimeMillis());
            return sts;
        });
    }

    private void push(String vin, int type, JSONObject data) {
        JSONObject m = new JSONObject(true);
        m.put("messageId", "M" + ids.incrementAndGet());
        m.put("messageType", String.valueOf(type));
        m.put("messageData", data);
        st.pendingMessages.computeIfAbsent(vin, k -> new ArrayList<>()).add(m);
    }

    private static JSONObject transaction(String tid, int errors) {
        JSONObject o = new JSONObject(true);
        o.put("transactionId", tid);
        o.put("errorCount", errors);
        return o;
    }

    private static JSONObject errorCount(int errors) {
        JSONObject o = new JSONObject(true);
        o.put("errorCount", errors);
        return o;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject answer(String fn, int code, String message, Object body) {
        JSONObject header = new JSONObject(true);
        header.put("c", code);
        header.put("m", message);
        header.put("fn", fn);
        header.put("ts", String.valueOf(System.currentTimeMillis()));
        JSONObject o = new JSONObject(true);
        o.put("header", header);
        o.put("body", body == null ? new JSONObject() : body);
        return o;
    }
}
