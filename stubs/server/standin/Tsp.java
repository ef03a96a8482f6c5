package standin;

import com.alibaba.fastjson.JSONObject;

/** The TSP (POST tsp/ead?p={header,body}): answers {header:{c,m,fn,ts}, body}; registered per function id. */
class Tsp {

    Tsp(StandInServer s) {
        State st = s.state;
        s.tsp("GW.M.VER.CHECK", c -> answer("GW.M.VER.CHECK", 0, "success", st.appVersion));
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
