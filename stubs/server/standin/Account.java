package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's paths for sign-in, account and profile (sso/*).
 * An account (state.users, by phone) holds the SSO fields (suserId, nick, avatar, gender, birth, mallToken), the TSP
 * fields (userId, nickName, name, idCardNo, emergencyName, emergencyPhone), its password (null = none set) and the
 * tokens of its current session (ptToken, tokenId; both map to the phone in state.sessions).
 */
public class Account {

    /** Third-party accounts bound to an account: "appId:unionId" -> phone. */
    public final Map<String, String> openAccounts = new ConcurrentHashMap<>();
    /** Third-party sign-ins waiting for a phone: the accessToken sso/open-login handed out -> the openLogin sent. */
    final Map<String, JSONObject> pendingOpen = new ConcurrentHashMap<>();
    /** The platform name sso/open-list reports for each app id the portal knows. */
    public final Map<String, String> platforms = new ConcurrentHashMap<>();
    /** Feedback posted (sso/opinion-content), per phone, newest first; a test may add a "replyContent". */
    public final Map<String, List<JSONObject>> opinions = new ConcurrentHashMap<>();
    /** Uploaded avatars (sso/change-avatar), by file name; served at the URL the upload answered. */
    final Map<String, byte[]> avatars = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private static final Map<State, Account> OF = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** This server's account paths (their third-party bindings and feedback), for tests that set up or read them. */
    public static Account of(StandInServer s) {
        return OF.get(s.state);
    }

    Account(StandInServer s) {
        State st = s.state;
        OF.put(st, this);
        platforms.put("YOUR_WEIXIN_APPID", "wechat");
        s.files("/avatar/", c -> avatars.get(c.path.replaceAll(".*/|@.*", ""))); // the app adds a size, "@!0"
        s.portal("sso/captcha", c -> {
            JSONObject q = st.decrypt(c.header("aesSecretKey"), c.header("aesVector"), c.text());
            String phone = q.getString("phone");
            if (phone == null || phone.length() != 11) {
                return StandInServer.error(30001, "手机号码格式错误");
            }
            st.smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
            return StandInServer.ok();
        });
        s.portal("sso/phone-login", c -> {
            JSONObject q = st.decrypt(c.header("aesSecretKey"), c.header("aesVector"), c.text());
            String phone = q.getString("phone");
            if (!codeMatches(st, phone, q.getString("captcha"))) {
                return StandInServer.error(30003, "验证码错误");
            }
            st.smsCodes.remove(phone);
            return StandInServer.ok("object", signIn(st, phone));
        });
        s.portal("sso/account-login", c -> {
            JSONObject q = st.decrypt(c.header("aesSecretKey"), c.header("aesVector"), c.text());
            JSONObject u = st.users.get(String.valueOf(q.getString("account")));
            if (u == null) {
                return StandInServer.error(30015, "账号不存在");
            }
            if (u.getString("password") == null) {
                return StandInServer.error(30016, "账号未设置密码");
            }
            if (!u.getString("password").equals(q.getString("password"))) {
                return StandInServer.error(30002, "账号或密码错误");
            }
            return StandInServer.ok("object", signIn(st, u.getString("phone")));
        });
        s.portal("sso/captcha-validate", c -> codeMatches(st, c.q("phoneOrEmail"), c.q("captcha"))
                ? StandInServer.ok() : StandInServer.error(30003, "验证码错误"));
        s.portal("sso/password-find", c -> {
            JSONObject u = st.users.get(c.q("phone"));
            if (u == null) {
                return StandInServer.error(30015, "账号不存在");
            }
            if (!codeMatches(st, c.q("phone"), c.q("captcha"))) {
                return StandInServer.error(30003, "验证码错误");
            }
            st.smsCodes.remove(c.q("phone"));
            u.put("password", c.q("newPassword"));
            return StandInServer.ok();
        });
        s.portal("sso/password-change", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return StandInServer.error(60001, "登录已过期");
            }
            u.put("password", c.q("newPassword"));
            return StandInServer.ok();
        });
        s.portal("sso/change-phone", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return StandInServer.error(60001, "登录已过期");
            }
            String phone = c.q("phone");
            if (st.users.containsKey(phone)) {
                return StandInServer.error(30004, "该手机号已注册");
            }
            if (!codeMatches(st, phone, c.q("captcha"))) {
                return StandInServer.error(30003, "验证码错误");
            }
            st.smsCodes.remove(phone);
            String old = u.getString("phone");
            signOut(st, u);
            st.users.remove(old);
            u.put("phone", phone);
            st.users.put(phone, u);
            st.cars.values().forEach(car -> {
                if (old.equals(car.getString("phone"))) {
                    car.put("phone", phone);
                }
            });
            openAccounts.replaceAll((k, v) -> v.equals(old) ? phone : v);
            return StandInServer.ok();
        });
        s.portal("sso/app-logout", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return StandInServer.error(60001, "登录已过期");
            }
            signOut(st, u);
            return StandInServer.ok();
        });
        s.portal("sso/user-login", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return StandInServer.error(60001, "登录已过期");
            }
            JSONObject o = loginObject(st, u);
            o.put("banner", new JSONObject());
            return StandInServer.ok("object", o);
        });
        s.portal("sso/refresh-token", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return StandInServer.error(60003, "登录已过期，请重新登录");
            }
            st.sessions.remove(u.getString("ptToken"));
            String ptToken = "pt-" + UUID.randomUUID();
            u.put("ptToken", ptToken);
            st.sessions.put(ptToken, u.getString("phone"));
            JSONObject o = new JSONObject(true);
            o.put("ptToken", ptToken);
            o.put("ptExpireTime", 7200);
            o.put("ptRefreshExpireTime", 7200);
            return StandInServer.ok("object", o);
        });
        s.portal("sso/change-nick", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return StandInServer.error(60001, "登录已过期");
            }
            u.put("nick", c.q("nick"));
            return StandInServer.ok();
        });
        s.portal("sso/change-avatar", c -> {
            JSONObject body = c.json();
            JSONObject u = bySession(st, body.getString("ptToken"));
            if (u == null) {
                return StandInServer.error(60001, "登录已过期");
            }
            String avatar = body.getString("avatar");
            if (avatar == null || !avatar.startsWith("data:image")) {
                return StandInServer.error(30010, "头像格式错误");
            }
            String name = "avatar-" + avatar.hashCode() + ".png";
            avatars.put(name, java.util.Base64.getDecoder().decode(avatar.substring(avatar.indexOf(',') + 1)));
            String url = StandInServer.portalBase().replace("/web/pickup/v1/", "/avatar/") + name;
            u.put("avatar", url);
            JSONObject o = new JSONObject();
            o.put("avatar", url);
            return StandInServer.ok("object", o);
        });
        s.portal("sso/change-user", c -> {
            JSONObject body = c.json();
            JSONObject u = bySession(st, body.getString("ptToken"));
            if (u == null) {
                return StandInServer.error(60001, "登录已过期");
            }
            JSONObject profile = body.getJSONObject("profile");
            if (profile != null) {
                for (String k : new String[]{"gender", "birth"}) {
                    if (profile.containsKey(k)) {
                        u.put(k, profile.getString(k));
                    }
                }
            }
            return StandInServer.ok();
        });
        s.portal("sso/open-login", c -> {
            JSONObject open = c.json().getJSONObject("openLogin");
            String phone = openAccounts.get(open.getString("appId") + ":" + open.getString("unionId"));
            if (phone != null) {
                JSONObject o = signIn(st, phone);
                o.put("accessToken", "");
                return StandInServer.ok("object", o);
            }
            String token = "open-" + UUID.randomUUID();
            pendingOpen.put(token, open);
            JSONObject o = new JSONObject();
            o.put("accessToken", token);
            return StandInServer.ok("object", o);
        });
        s.portal("sso/open-bind", c -> {
            JSONObject open = pendingOpen.get(c.q("accessToken"));
            if (open == null) {
                return StandInServer.error(40001, "授权已失效，请重新授权");
            }
            String phone = c.q("phone");
            if (!codeMatches(st, phone, c.q("captcha"))) {
                return StandInServer.error(30003, "验证码错误");
            }
            String appId = open.getString("appId");
            for (Map.Entry<String, String> e : openAccounts.entrySet()) {
                if (e.getValue().equals(phone) && e.getKey().startsWith(appId + ":")) {
                    return StandInServer.error(40005, "该手机号已绑定其他账号");
                }
            }
            st.smsCodes.remove(phone);
            pendingOpen.remove(c.q("accessToken"));
            boolean existed = st.users.containsKey(phone);
            JSONObject u = user(st, phone);
            if (!existed) {
                u.put("nick", open.getString("nick"));
                u.put("avatar", open.getString("avatar"));
            }
            openAccounts.put(appId + ":" + open.getString("unionId"), phone);
            return StandInServer.ok("object", signIn(st, phone));
        });
        s.portal("sso/open-list", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return StandInServer.error(60001, "登录已过期");
            }
            List<Object> l = new ArrayList<>();
            openAccounts.forEach((k, v) -> {
                if (v.equals(u.getString("phone"))) {
                    String appId = k.substring(0, k.indexOf(':'));
                    JSONObject b = new JSONObject(true);
                    b.put("platform", platforms.getOrDefault(appId, ""));
                    b.put("appId", appId);
                    l.add(b);
                }
            });
            return StandInServer.ok("list", l);
        });
        s.portal("sso/bind-open", c -> {
            JSONObject body = c.json();
            JSONObject u = bySession(st, body.getString("ptToken"));
            if (u == null) {
                return StandInServer.error(60001, "登录已过期");
            }
            JSONObject open = body.getJSONObject("openLogin");
            String key = open.getString("appId") + ":" + open.getString("unionId");
            String owner = openAccounts.get(key);
            if (owner != null && !owner.equals(u.getString("phone")) && body.getIntValue("isForce") != 1) {
                return StandInServer.error(40002, "该账号已关联其他手机号，是否解除原关联并关联到当前账号？");
            }
            openAccounts.entrySet().removeIf(e -> e.getValue().equals(u.getString("phone"))
                    && e.getKey().startsWith(open.getString("appId") + ":"));
            openAccounts.put(key, u.getString("phone"));
            return StandInServer.ok();
        });
        s.portal("sso/open-unbind", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return StandInServer.error(60001, "登录已过期");
            }
            openAccounts.entrySet().removeIf(e -> e.getValue().equals(u.getString("phone"))
                    && e.getKey().startsWith(c.q("appId") + ":"));
            return StandInServer.ok();
        });
        s.portal("sso/opinion-content", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return StandInServer.error(60001, "登录已过期");
            }
            JSONObject q = c.json();
            if (q.getString("content") == null || q.getString("content").isEmpty()) {
                return StandInServer.error(30020, "反馈内容不能为空");
            }
            JSONObject o = new JSONObject(true);
            o.put("type", q.getString("type"));
            o.put("submitTime", String.valueOf(System.currentTimeMillis()));
            o.put("content", q.getString("content"));
            o.put("contactPhone", q.getString("phone"));
            List<String> images = q.getJSONArray("images") == null ? new ArrayList<>() : q.getJSONArray("images").toJavaList(String.class);
            o.put("imageCount", images.size());
            o.put("images", images.isEmpty() ? "" : String.join(",", images));
            o.put("replyContent", "");
            opinions.computeIfAbsent(u.getString("phone"), p -> new ArrayList<>()).add(0, o);
            return StandInServer.ok();
        });
        s.portal("sso/get-opinion-list", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return StandInServer.error(60001, "登录已过期");
            }
            List<JSONObject> l = opinions.getOrDefault(u.getString("phone"), new ArrayList<>());
            l.forEach(o -> o.put("replyRead", !o.getString("replyContent").isEmpty()));
            return StandInServer.ok("list", l, "total", l.size());
        });
    }

    /** Whether the code is the one last issued to the phone (as its owner reads it from the SMS). */
    static boolean codeMatches(State st, String phone, String code) {
        String issued = phone == null ? null : st.smsCodes.get(phone);
        return issued != null && issued.equals(code);
    }

    static JSONObject bySession(State st, String token) {
        String phone = token == null ? null : st.sessions.get(token);
        return phone == null ? null : st.users.get(phone);
    }

    /** The account of this phone, created (no password, no session) if there is none yet. */
    public static JSONObject user(State st, String phone) {
        return st.users.computeIfAbsent(phone, p -> {
            JSONObject u = new JSONObject(true);
            u.put("phone", p);
            u.put("suserId", "S" + p);
            u.put("userId", "U" + p);
            u.put("nick", "");
            u.put("avatar", "");
            u.put("gender", "");
            u.put("birth", "");
            u.put("mallToken", "");
            u.put("nickName", "");
            u.put("name", "");
            u.put("idCardNo", "");
            u.put("emergencyName", "");
            u.put("emergencyPhone", "");
            u.put("password", null);
            return u;
        });
    }

    /** Starts a new session for the phone's account (creating it if needed); answers the login object {SSO, TSP}. */
    public static JSONObject signIn(State st, String phone) {
        boolean existed = st.users.containsKey(phone);
        JSONObject u = user(st, phone);
        signOut(st, u);
        String ptToken = "pt-" + UUID.randomUUID();
        String tokenId = "tk-" + UUID.randomUUID();
        u.put("ptToken", ptToken);
        u.put("tokenId", tokenId);
        st.sessions.put(ptToken, phone);
        st.sessions.put(tokenId, phone);
        JSONObject login = loginObject(st, u);
        login.getJSONObject("SSO").put("isExists", existed);
        return login;
    }

    /** Ends the account's session: its tokens no longer count. */
    public static void signOut(State st, JSONObject u) {
        for (String k : new String[]{"ptToken", "tokenId"}) {
            String t = u.getString(k);
            if (t != null) {
                st.sessions.remove(t);
            }
            u.remove(k);
        }
    }

    /** The login object the sign-in paths and sso/user-login answer: the SSO user and the TSP user with its cars. */
    public static JSONObject loginObject(State st, JSONObject u) {
        JSONObject sso = new JSONObject(true);
        sso.put("ptToken", u.getString("ptToken"));
        sso.put("suserId", u.getString("suserId"));
        sso.put("ptExpireTime", 7200);
        sso.put("phone", u.getString("phone"));
        sso.put("nick", u.getString("nick"));
        sso.put("avatar", u.getString("avatar"));
        sso.put("birth", u.getString("birth"));
        sso.put("gender", u.getString("gender"));
        sso.put("isStaff", "0");
        sso.put("isCarOwner", cars(st, u).isEmpty() ? "0" : "1");
        sso.put("mallToken", u.getString("mallToken"));
        sso.put("dealer", "0");
        sso.put("official", "0");
        sso.put("staffNo", "");
        sso.put("dealerCode", "");
        sso.put("isExists", true);
        sso.put("isHavPwd", u.getString("password") != null);
        JSONObject tsp = new JSONObject(true);
        tsp.put("userId", u.getString("userId"));
        tsp.put("tokenId", u.getString("tokenId"));
        tsp.put("nickName", u.getString("nickName"));
        tsp.put("name", u.getString("name"));
        tsp.put("iconId", "");
        tsp.put("idCardNo", u.getString("idCardNo"));
        tsp.put("emergencyName", u.getString("emergencyName"));
        tsp.put("emergencyPhone", u.getString("emergencyPhone"));
        tsp.put("securityQuestionFlag", "0");
        tsp.put("idNoConflict", "0");
        tsp.put("idNoConflictMsg", "");
        tsp.put("vehicleList", cars(st, u));
        JSONObject o = new JSONObject(true);
        o.put("SSO", sso);
        o.put("TSP", tsp);
        return o;
    }

    /** The account's cars (state.cars whose "phone" is this account's), as the TSP lists them. */
    static JSONArray cars(State st, JSONObject u) {
        JSONArray l = new JSONArray();
        String phone = u.getString("phone");
        st.cars.values().forEach(car -> {
            if (phone.equals(car.getString("phone"))) {
                l.add(car);
            }
        });
        return l;
    }
}
