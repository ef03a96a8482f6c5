package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in server's paths for car sharing, usage record, security password (TSP function ids).
 * A share (keyid, vin, owner and invitee phones, remark, starttime/stoptime in ms, createtime, relieve/update times,
 * who relieved it, which sides deleted it) is kept as the app created it; its status is worked out per viewer when
 * listed: 0 shared, 1 relieved (by the viewer), 2 expired, 3 not yet valid, 4 relieved by the other side.
 * Usage records are kept per VIN (the TSP's operation log; whoever runs a command on a car may append to it).
 * Security passwords (md5 as the app sends it) are kept per VIN and account, with the count of wrong tries.
 */
public class Sharing {

    private static final Map<State, Sharing> BY_STATE = new WeakHashMap<>();
    /** Wrong security passwords in a row after which the password is frozen. */
    static final int MAX_ERRORS = 5;

    /** Shares, oldest first. */
    public final List<JSONObject> shares = new CopyOnWriteArrayList<>();
    /** Usage records per VIN (RecordsBean fields: operate, type, operateresult, ownerid, showName, createtime ...). */
    public final Map<String, List<JSONObject>> records = new ConcurrentHashMap<>();
    /** Security password (md5) per "vin/userId". */
    public final Map<String, String> scyPwds = new ConcurrentHashMap<>();
    /** Wrong tries in a row per "vin/userId". */
    public final Map<String, Integer> scyPwdErrors = new ConcurrentHashMap<>();

    private final State st;

    /** The sharing state of this server. */
    public static Sharing of(State st) {
        synchronized (BY_STATE) {
            return BY_STATE.get(st);
        }
    }

    Sharing(StandInServer s) {
        st = s.state;
        synchronized (BY_STATE) {
            BY_STATE.put(st, this);
        }
        s.tsp("GW.M.VERIFY_SHARE_CONDITION", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return Tsp.answer("GW.M.VERIFY_SHARE_CONDITION", -101, "请重新登录", null);
            }
            JSONObject car = st.cars.get(c.tspBody().getString("vin"));
            if (car == null || !u.getString("phone").equals(car.getString("phone"))) {
                return Tsp.answer("GW.M.VERIFY_SHARE_CONDITION", -1, "只有车主才能分享车辆", null);
            }
            return Tsp.answer("GW.M.VERIFY_SHARE_CONDITION", 0, "success", null);
        });
        signedIn(s, "GW.M.CREATE_SHARE", (c, fn, u) -> {
            JSONObject b = c.tspBody();
            JSONObject car = st.cars.get(b.getString("vin"));
            if (car == null || !u.getString("phone").equals(car.getString("phone"))) {
                return Tsp.answer(fn, -1, "只有车主才能分享车辆", null);
            }
            String phone = b.getString("phone");
            JSONObject invitee = phone == null ? null : st.users.get(phone);
            if (invitee == null) {
                return Tsp.answer(fn, -4, "该用户未注册", null);
            }
            if (b.getLongValue("starttime") <= 0 || b.getLongValue("stoptime") < b.getLongValue("starttime")) {
                return Tsp.answer(fn, -1, "请选择有效期", null);
            }
            newShare(car, u.getString("phone"), phone, b.getString("sharedRemark"), b.getLongValue("starttime"), b.getLongValue("stoptime"));
            return Tsp.answer(fn, 0, "success", null);
        });
        signedIn(s, "GW.M.MODIFY_SHARE", (c, fn, u) -> {
            JSONObject b = c.tspBody();
            JSONObject share = share(b.getString("keyid"));
            if (share == null || !u.getString("phone").equals(share.getString("ownerPhone"))) {
                return Tsp.answer(fn, -1, "分享不存在", null);
            }
            if (share.getString("relievedBy") != null) {
                return Tsp.answer(fn, -1, "分享已解除，无法修改", null);
            }
            if (b.getLongValue("stoptime") < b.getLongValue("starttime")) {
                return Tsp.answer(fn, -1, "请选择有效期", null);
            }
            share.put("sharedRemark", b.getString("sharedRemark"));
            share.put("starttime", b.getLongValue("starttime"));
            share.put("stoptime", b.getLongValue("stoptime"));
            share.put("updateTime", System.currentTimeMillis());
            return Tsp.answer(fn, 0, "success", null);
        });
        signedIn(s, "GW.M.RELIEVE_SHARE", (c, fn, u) -> {
            JSONObject b = c.tspBody();
            JSONObject share = share(b.getString("keyid"));
            String side = "1".equals(b.getString("type")) ? "ownerPhone" : "sharedPhone";
            if (share == null || !u.getString("phone").equals(share.getString(side))) {
                return Tsp.answer(fn, -1, "分享不存在", null);
            }
            if (share.getString("relievedBy") != null) {
                return Tsp.answer(fn, -1, "分享已解除", null);
            }
            share.put("relievedBy", u.getString("phone"));
            share.put("relieveTime", System.currentTimeMillis());
            return Tsp.answer(fn, 0, "success", null);
        });
        signedIn(s, "GW.M.DELETE_SHARE", (c, fn, u) -> {
            JSONObject b = c.tspBody();
            JSONObject share = share(b.getString("keyid"));
            String side = "1".equals(b.getString("type")) ? "ownerPhone" : "sharedPhone";
            if (share == null || !u.getString("phone").equals(share.getString(side))) {
                return Tsp.answer(fn, -1, "分享不存在", null);
            }
            String status = status(share, u.getString("phone"));
            if ("0".equals(status) || "3".equals(status)) {
                return Tsp.answer(fn, -1, "分享未解除，无法删除", null);
            }
            share.getJSONArray("deletedBy").add(u.getString("phone"));
            return Tsp.answer(fn, 0, "success", null);
        });
        signedIn(s, "GW.M.GET_SHARE", (c, fn, u) -> {
            JSONObject b = c.tspBody();
            String me = u.getString("phone");
            String vin = b.getString("vin");
            boolean owner = !"1".equals(b.getString("userType"));
            String wanted = b.getString("status");
            int count = b.getIntValue("count") > 0 ? b.getIntValue("count") : 10;
            List<JSONObject> mine = new ArrayList<>(shares);
            mine.sort((x, y) -> Long.compare(y.getLongValue("createtime"), x.getLongValue("createtime")));
            JSONArray list = new JSONArray();
            for (JSONObject share : mine) {
                if (!share.getString("vin").equals(vin)
                        || !me.equals(share.getString(owner ? "ownerPhone" : "sharedPhone"))
                        || share.getJSONArray("deletedBy").contains(me)) {
                    continue;
                }
                if (b.getIntValue("signed") == 1 && share.getLongValue("createtime") >= b.getLongValue("sinceTime")) {
                    continue;
                }
                String status = status(share, me);
                boolean relieved = "1".equals(status) || "4".equals(status);
                if (wanted != null && !"4".equals(wanted) && !wanted.equals(status) && !("1".equals(wanted) && relieved)) {
                    continue;
                }
                list.add(shareBean(share, status, owner));
                if (list.size() == count) {
                    break;
                }
            }
            JSONObject body = new JSONObject(true);
            body.put("shareList", list);
            return Tsp.answer(fn, 0, "success", body);
        });
        signedIn(s, "GW.M.GET_RECORD", (c, fn, u) -> {
            JSONObject b = c.tspBody();
            String type = b.getString("type");
            int count = b.getIntValue("count") > 0 ? b.getIntValue("count") : 20;
            List<JSONObject> all = new ArrayList<>(records.getOrDefault(b.getString("vin"), new ArrayList<>()));
            all.sort((x, y) -> Long.compare(y.getLongValue("createtime"), x.getLongValue("createtime")));
            JSONArray list = new JSONArray();
            for (JSONObject r : all) {
                if (b.getIntValue("signed") == 1 && r.getLongValue("createtime") >= b.getLongValue("sinceTime")) {
                    continue;
                }
                boolean own = u.getString("userId").equals(r.getString("ownerid"));
                if (("0".equals(type) && !own) || ("1".equals(type) && own)) {
                    continue;
                }
                list.add(r);
                if (list.size() == count) {
                    break;
                }
            }
            JSONObject body = new JSONObject(true);
            body.put("records", list);
            return Tsp.answer(fn, 0, "success", body);
        });
        signedIn(s, "GW.M.ACCOUNT_VERIFY_IDNO", (c, fn, u) -> {
            JSONObject b = c.tspBody();
            JSONObject car = st.cars.get(b.getString("vin"));
            JSONObject owner = car == null ? null : st.users.get(car.getString("phone"));
            String idCardNo = owner == null ? "" : owner.getString("idCardNo");
            String idNo = b.getString("idNo");
            if (idCardNo == null || idCardNo.isEmpty() || idNo == null || idNo.isEmpty() || !idCardNo.endsWith(idNo)) {
                return Tsp.answer(fn, -1, "证件号码不正确", null);
            }
            return Tsp.answer(fn, 0, "success", null);
        });
        signedIn(s, "GW.M.SET_SCYPWD", (c, fn, u) -> {
            JSONObject b = c.tspBody();
            JSONObject car = st.cars.get(b.getString("vin"));
            String pwd = b.getString("scyPwd");
            if (car == null || pwd == null || pwd.isEmpty()) {
                return Tsp.answer(fn, -1, "设置失败", null);
            }
            String key = car.getString("vin") + "/" + u.getString("userId");
            scyPwds.put(key, pwd);
            scyPwdErrors.remove(key);
            car.put("hasScyPwd", 1);
            return Tsp.answer(fn, 0, "success", null);
        });
        signedIn(s, "GW.M.AUT_SCYPWD", (c, fn, u) -> {
            JSONObject b = c.tspBody();
            String vin = b.getString("vin");
            String key = vin + "/" + u.getString("userId");
            String stored = scyPwds.get(key);
            int errors = scyPwdErrors.getOrDefault(key, 0);
            JSONObject body = new JSONObject(true);
            if (stored == null) {
                body.put("errorCount", 0);
                return Tsp.answer(fn, -1, "未设置安防密码", body);
            }
            if (errors >= MAX_ERRORS) {
                body.put("errorCount", errors);
                return Tsp.answer(fn, -52, "安防密码已冻结", body);
            }
            boolean right = b.getIntValue("flag") == 1
                    ? md5(vin + u.getString("tokenId")).equals(b.getString("signStr"))
                    : stored.equals(b.getString("scyPwd"));
            if (right) {
                scyPwdErrors.remove(key);
                body.put("errorCount", 0);
                return Tsp.answer(fn, 0, "success", body);
            }
            errors++;
            scyPwdErrors.put(key, errors);
            body.put("errorCount", errors);
            return errors >= MAX_ERRORS ? Tsp.answer(fn, -52, "安防密码已冻结", body) : Tsp.answer(fn, -51, "安防密码错误", body);
        });
    }

    /** A TSP function that answers only a signed-in account (else -101), given that account. */
    private interface SignedIn {
        Object handle(StandInServer.Call c, String fn, JSONObject u) throws Exception;
    }

    private void signedIn(StandInServer s, String fn, SignedIn h) {
        s.tsp(fn, c -> {
            JSONObject u = st.user(c);
            return u == null ? Tsp.answer(fn, -101, "请重新登录", null) : h.handle(c, fn, u);
        });
    }

    private long lastTime;

    /** Adds a share of the car from the owner's phone to the invitee's, as GW.M.CREATE_SHARE makes it. */
    public JSONObject newShare(JSONObject car, String ownerPhone, String sharedPhone, String remark, long starttime, long stoptime) {
        JSONObject share = new JSONObject(true);
        share.put("keyid", UUID.randomUUID().toString());
        share.put("vin", car.getString("vin"));
        share.put("ownerPhone", ownerPhone);
        share.put("sharedPhone", sharedPhone);
        share.put("sharedRemark", remark);
        share.put("serviceType", car.getString("serviceType"));
        share.put("starttime", starttime);
        share.put("stoptime", stoptime);
        share.put("createtime", nextTime());
        share.put("updateTime", 0L);
        share.put("relieveTime", 0L);
        share.put("relievedBy", null);
        share.put("deletedBy", new JSONArray());
        shares.add(share);
        return share;
    }

    /** Appends the usage record of a remote command the account sent to the car (result "0" success, "1" failure). */
    void record(JSONObject u, String vin, int cmd, String result) {
        JSONObject r = new JSONObject(true);
        r.put("vin", vin);
        r.put("type", "1");
        r.put("operate", String.valueOf(cmd));
        r.put("operateresult", result);
        r.put("ownerid", u.getString("userId"));
        r.put("showName", display(u, u.getString("phone")));
        r.put("iconImageId", u.getString("avatar"));
        r.put("createtime", nextTime());
        records.computeIfAbsent(vin, k -> new CopyOnWriteArrayList<>()).add(r);
    }

    /** Creation times strictly increase, so paging by createtime never skips a share. */
    private synchronized long nextTime() {
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        return lastTime;
    }

    private JSONObject share(String keyid) {
        for (JSONObject share : shares) {
            if (share.getString("keyid").equals(keyid)) {
                return share;
            }
        }
        return null;
    }

    /** The share's status as the viewer (a phone) sees it now. */
    static String status(JSONObject share, String viewer) {
        String relievedBy = share.getString("relievedBy");
        if (relievedBy != null) {
            return relievedBy.equals(viewer) ? "1" : "4";
        }
        long now = System.currentTimeMillis();
        if (now < share.getLongValue("starttime")) {
            return "3";
        }
        if (now > share.getLongValue("stoptime")) {
            return "2";
        }
        return "0";
    }

    /** A share as GetShareResponse.ShareBean reads it; showName/showPhone are the other side's. */
    private JSONObject shareBean(JSONObject share, String status, boolean ownerView) {
        JSONObject owner = st.users.get(share.getString("ownerPhone"));
        JSONObject shared = st.users.get(share.getString("sharedPhone"));
        JSONObject car = st.cars.get(share.getString("vin"));
        JSONObject o = new JSONObject(true);
        o.put("keyid", share.getString("keyid"));
        o.put("vin", share.getString("vin"));
        o.put("owneruserid", owner == null ? "" : owner.getString("userId"));
        o.put("shareduserid", shared == null ? "" : shared.getString("userId"));
        o.put("userIdBelong", owner == null ? "" : owner.getString("userId"));
        o.put("name", owner == null ? "" : owner.getString("name"));
        o.put("sharedName", shared == null ? "" : shared.getString("name"));
        o.put("ownerNickname", owner == null ? "" : owner.getString("nick"));
        o.put("sharedNickname", shared == null ? "" : shared.getString("nick"));
        o.put("phonenumber", share.getString("ownerPhone"));
        o.put("sharedPhone", share.getString("sharedPhone"));
        o.put("status", status);
        o.put("vType", car == null ? "" : car.getString("vtype"));
        o.put("serviceType", share.getString("serviceType"));
        o.put("sharedRemark", share.getString("sharedRemark"));
        String remark = share.getString("sharedRemark");
        if (ownerView) {
            o.put("showName", remark != null && !remark.isEmpty() ? remark : display(shared, share.getString("sharedPhone")));
            o.put("showPhone", share.getString("sharedPhone"));
        } else {
            o.put("showName", display(owner, share.getString("ownerPhone")));
            o.put("showPhone", share.getString("ownerPhone"));
        }
        o.put("starttime", share.getLongValue("starttime"));
        o.put("stoptime", share.getLongValue("stoptime"));
        o.put("createtime", share.getLongValue("createtime"));
        o.put("relieveTime", share.getLongValue("relieveTime"));
        o.put("updateTime", share.getLongValue("updateTime"));
        o.put("isUpdate", share.getLongValue("updateTime") > 0 ? "0" : "1");
        o.put("isdeleted", "0");
        o.put("isgetkey", "0");
        o.put("getKeyTime", 0L);
        o.put("ownerAuth", "1");
        return o;
    }

    private static String display(JSONObject user, String phone) {
        if (user != null) {
            for (String k : new String[]{"name", "nick", "nickName"}) {
                String v = user.getString(k);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
        }
        return phone;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
