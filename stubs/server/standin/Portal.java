package standin;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The portal's start-up paths: launch ad, home-page modal, public key, device info, the masked-singer key and share
 * content of the web pages, and the files it serves (images, the app's update package).
 */
public class Portal {

    private static final Map<StandInServer, Portal> OF = Collections.synchronizedMap(new WeakHashMap<>());

    /** This area's state on the given server. */
    public static Portal of(StandInServer s) {
        return OF.get(s);
    }

    Portal(StandInServer s) {
        State st = s.state;
        OF.put(s, this);
        s.portal("sso/get-launchscreen", c -> StandInServer.ok("object", st.launchScreen));
        s.portal("sso/get-homepage-modal", c -> {
            String special = c.q("specialVal");
            if (special.isEmpty()) {
                return StandInServer.ok("object", st.homepageModal);
            }
            // A shared activity key (copied text "…$id$…"): that activity of the Moments area, shown as the modal.
            JSONObject modal = new JSONObject(true);
            modal.put("show", "0");
            Moments moments = Moments.of(s);
            for (JSONObject a : moments == null ? List.<JSONObject>of() : moments.activities) {
                if (special.equals(a.getString("id"))) {
                    modal.put("id", a.getString("id"));
                    modal.put("show", "1");
                    modal.put("img", a.getString("listImg"));
                    modal.put("needRequestHref", "0");
                    modal.put("target", a.getString("target"));
                    modal.put("isLink", a.getString("isLink"));
                    modal.put("shareUrl", a.getString("shareUrl"));
                    modal.put("title", a.getString("title"));
                    modal.put("content", a.getString("content"));
                }
            }
            return StandInServer.ok("object", modal);
        });
        s.portal("sso/get-homepage-modal-href", c -> {
            JSONObject href = new JSONObject(true);
            href.put("isLink", st.homepageModal.getString("isLink"));
            href.put("target", st.homepageModal.getString("target"));
            return StandInServer.ok("object", href);
        });
        s.portal("sso/get-public-key", c -> {
            JSONObject key = new JSONObject();
            key.put("pub", st.publicKey());
            return StandInServer.ok("object", key);
        });
        s.portal("sso/upload-device-info", c -> {
            try {
                st.devices.add(st.decrypt(c.header("aesSecretKey"), c.header("aesVector"), c.text()));
            } catch (Exception e) {
                return StandInServer.error(10012, "客户端公钥验证错误");
            }
            return StandInServer.ok();
        });
        s.portal("sso/masked-singer", c -> {
            // The key the activity page opens with, issued for what the app told about its user.
            JSONObject key = new JSONObject(true);
            key.put("key", "ms" + (maskedSinger.size() + 1));
            for (String f : new String[]{"type", "phone", "vin", "plateNo", "city", "province", "ptToken"}) {
                key.put(f, c.q(f));
            }
            maskedSinger.add(key);
            String page = c.q("type");
            JSONObject href = new JSONObject(true);
            href.put("href", page + (page.contains("?") ? "&" : "?") + "singerKey=" + key.getString("key"));
            return StandInServer.ok("object", href);
        });
        s.portal("sso/share", c -> {
            JSONObject asked = c.json();
            shares.add(asked);
            // What is shared: the ad the page came from (advertise = its id), else what the page's app://share link names.
            JSONObject ad = null;
            for (JSONObject a : new JSONObject[]{st.launchScreen, st.homepageModal}) {
                if (!asked.getString("advertise").isEmpty() && asked.getString("advertise").equals(a.getString("id"))) {
                    ad = a;
                }
            }
            String type = asked.getString("type");
            Map<String, String> link = StandInServer.parseQuery(type.contains("?") ? type.substring(type.indexOf('?') + 1) : "");
            JSONObject share = new JSONObject(true);
            share.put("href", ad != null ? first(ad.getString("shareUrl"), ad.getString("target")) : link.getOrDefault("url", ""));
            share.put("title", ad != null ? ad.getString("title") : link.getOrDefault("title", ""));
            share.put("img", ad != null ? first(ad.getString("shareIcon"), ad.getString("img")) : link.getOrDefault("img", ""));
            share.put("content", ad != null ? ad.getString("content") : link.getOrDefault("content", ""));
            return StandInServer.ok("object", share);
        });
        s.files("/img/", c -> png(c.path.hashCode()));
        // The app's update package (the version check's versionUrl points here); Content-Disposition names the file.
        s.files("/app/", c -> {
            byte[] apk = new byte[48 * 1024];
            byte[] name = c.path.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < apk.length; i++) {
                apk[i] = name[i % name.length];
            }
            return apk;
        });
    }

    /** The masked-singer keys issued (with what the app sent for each), and the share requests the app posted. */
    public final List<JSONObject> maskedSinger = new CopyOnWriteArrayList<>();
    public final List<JSONObject> shares = new CopyOnWriteArrayList<>();

    private static String first(String a, String b) {
        return a == null || a.isEmpty() ? (b == null ? "" : b) : a;
    }

    /** A small solid PNG; the colour comes from the name, so different images look different. */
    static byte[] png(int seed) throws Exception {
        int w = 64, h = 64;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (seed >> 16);
                raw[i++] = (byte) (seed >> 8);
                raw[i++] = (byte) seed;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        out.write(int4(data.length));
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }
}
