package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the two servers the app talks to, which can't be had here: the portal (every URL built on
 * JsonBaseRequest.getHttpNetSSOAppUrl/getHttpNetUrl/getHttpFingerNetUrl) and the TSP (POST tsp/ead?p={header,body}).
 * The app reaches it through the JVM's http.proxyHost/http.proxyPort with the environment pref truck_net = 33 (plain
 * http), so every request comes in with the host name the app built; only the path is read.
 * It keeps what the app sends in memory and answers from that state; the area classes (Portal, Tsp, ...) register
 * the paths they answer.
 * Start: {@code mvn -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.StandInServer [-Dexec.args=PORT]}.
 */
public class StandInServer {

    /** One request as the handlers see it. */
    public static class Call {
        public final String path;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Call(String path, Map<String, String> query, Map<String, List<String>> headers, byte[] body) {
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String q(String name) {
            String v = query.get(name);
            return v == null ? "" : v;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** A TSP request's body part (the p parameter's "body"). */
        public JSONObject tspBody() {
            JSONObject b = JSON.parseObject(q("p")).getJSONObject("body");
            return b == null ? new JSONObject() : b;
        }

        /** The body as JSON, or as a form when it isn't JSON. */
        public JSONObject json() {
            String t = text().trim();
            if (t.startsWith("{")) {
                return JSON.parseObject(t);
            }
            JSONObject o = new JSONObject();
            o.putAll(parseQuery(t));
            return o;
        }
    }

    /** Answers one path: a JSON-able object (Map, JSONObject, bean) or byte[] for files. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private final Map<String, Handler> portal = new ConcurrentHashMap<>();
    private final Map<String, Handler> files = new ConcurrentHashMap<>();
    private final Map<String, Handler> tsp = new ConcurrentHashMap<>();
    /** The state every area shares: the account, its cars and what was posted. */
    public final State state = new State();
    private HttpServer server;

    public StandInServer() {
        new Portal(this);
        new Account(this);
        new Moments(this);
        new Wuyou(this);
        new Cars(this);
        new Tsp(this);
        new Sharing(this);
        new VehicleData(this);
    }

    /** Paths below .../web/pickup/v1/ and .../web/activity/, e.g. "sso/get-launchscreen". */
    public void portal(String path, Handler handler) {
        portal.put(path, handler);
    }

    /** TSP function ids, e.g. "GW.M.VER.CHECK": the handler gets the request's {header, body}. */
    public void tsp(String fn, Handler handler) {
        tsp.put(fn, handler);
    }

    /** Static files by path prefix, e.g. "/img/". */
    public void files(String prefix, Handler handler) {
        files.put(prefix, handler);
    }

    public StandInServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base the app builds in environment 33, as the stand-in sees it. */
    public static String portalBase() {
        return "http://portal-test.example/TEST/web/pickup/v1/";
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath();
            Map<String, String> query = parseQuery(uri.getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            Object answer = dispatch(path, query, ex.getRequestHeaders(), body);
            System.out.println("stand-in: " + ex.getRequestMethod() + " " + path + (answer == null ? " -> 404" : ""));
            if (answer == null) {
                reply(ex, 404, "text/plain", ("no stand-in for " + path).getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof byte[]) {
                if (path.endsWith(".apk")) {
                    // A download names its file, as the app's update download reads it.
                    ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=" + path.substring(path.lastIndexOf('/') + 1));
                }
                reply(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", (byte[]) answer);
            } else {
                reply(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    Object dispatch(String path, Map<String, String> query, Map<String, List<String>> headers, byte[] body) throws Exception {
        for (String base : new String[]{"/web/pickup/v1/", "/web/activity/"}) {
            int i = path.indexOf(base);
            if (i >= 0) {
                Handler h = portal.get(path.substring(i + base.length()));
                return h == null ? null : h.handle(new Call(path, query, headers, body));
            }
        }
        if (path.endsWith("/tsp/ead")) {
            JSONObject p = JSON.parseObject(query.get("p"));
            JSONObject header = p.getJSONObject("header");
            String fn = header.getString("fn");
            Map<String, String> q = new LinkedHashMap<>(query);
            header.forEach((k, v) -> q.put(k, String.valueOf(v)));
            Handler h = tsp.get(fn);
            return h == null ? Tsp.answer(fn, -1, "no stand-in for " + fn, null) : h.handle(new Call(fn, q, headers, body));
        }
        for (Map.Entry<String, Handler> e : files.entrySet()) {
            if (path.contains(e.getKey())) {
                return e.getValue().handle(new Call(path, query, headers, body));
            }
        }
        return null;
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The portal's answer form: errcode/errmsg (+ total) and the response's own fields. */
    public static JSONObject ok(Object... fields) {
        JSONObject o = new JSONObject(true);
        o.put("errcode", 0);
        o.put("errmsg", "success");
        for (int i = 0; i + 1 < fields.length; i += 2) {
            o.put((String) fields[i], fields[i + 1]);
        }
        return o;
    }

    public static JSONObject error(int errcode, String errmsg) {
        JSONObject o = new JSONObject(true);
        o.put("errcode", errcode);
        o.put("errmsg", errmsg);
        return o;
    }

    public static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object i : items) {
            l.add(i);
        }
        return l;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StandInServer s = new StandInServer().start(port);
        System.out.println("stand-in server on 127.0.0.1:" + s.port() + " (point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port() + ")");
        Thread.currentThread().join();
    }
}
