package standin;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** The portal's start-up paths: launch ad, home-page modal, public key, device info, and the images it serves. */
class Portal {

    Portal(StandInServer s) {
        State st = s.state;
        s.portal("sso/get-launchscreen", c -> StandInServer.ok("object", st.launchScreen));
        s.portal("sso/get-homepage-modal", c -> StandInServer.ok("object", st.homepageModal));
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
        s.files("/img/", c -> png(c.path.hashCode()));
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
