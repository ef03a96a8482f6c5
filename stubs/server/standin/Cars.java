package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * The stand-in server's paths for the car list, my car, binding a car, plate, insurance, service status
 * (sso/car-*, wuyou/ocr, wuyou/insure-regist ...).
 * A car (state.cars, by VIN) holds the TSP vehicle fields (vin, licenseNumber, brandName, modelName, styleName,
 * engineNo, type, serviceType, ownership, tServiceStatus, ...), "phone" = the account it is bound to (none = not
 * bound yet), and the portal's fields: carIcon, purchaseDate, yearModel, config, color, productDate, wholeName
 * (dealer), engineType, insureDate / registDate (yyyy-MM-dd), ownerIdCardNo (the registered owner's ID number, which
 * binding checks; empty = the server has no owner record, so ownership material is needed) and "certifications"
 * (the material uploads the owner's account sent).
 * OCR (wuyou/ocr) reads the uploaded image as far as it must: the picture is a strip of square blocks, one per
 * character, each block's red value the character's code (what the stand-in's "recognition" can read); the text
 * counts only if it names a VIN (imgType 6) or an owner ID number (imgType 2) the server holds.
 */
class Cars {

    private final State st;
    /** Images the app uploaded (OCR), served back under /upload/. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final AtomicInteger uploadIds = new AtomicInteger();

    Cars(StandInServer s) {
        st = s.state;

        s.portal("sso/car-list", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return signInAgain();
            }
            JSONArray list = new JSONArray();
            List<JSONObject> cars = Account.cars(st, u).toJavaList(JSONObject.class);
            cars.sort(Comparator.comparing(car -> car.getString("vin")));
            for (JSONObject car : cars) {
                JSONObject row = new JSONObject(true);
                row.put("vin", car.getString("vin"));
                row.put("carIcon", car.getString("carIcon"));
                row.put("purchaseDate", car.getString("purchaseDate"));
                row.put("brand", car.getString("brandName"));
                row.put("yearModel", car.getString("yearModel"));
                row.put("config", car.getString("config"));
                list.add(row);
            }
            return StandInServer.ok("list", list, "total", list.size());
        });

        s.portal("sso/get-car-info", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return signInAgain();
            }
            JSONObject car = ownCar(u, c.q("vin"));
            if (car == null) {
                return StandInServer.error(30009, "未查询到该车辆信息");
            }
            JSONObject o = new JSONObject(true);
            o.put("carStyle", car.getString("modelName"));
            o.put("vin", car.getString("vin"));
            o.put("style", car.getString("styleName"));
            o.put("color", car.getString("color"));
            o.put("engineNo", car.getString("engineNo"));
            o.put("plateNo", car.getString("licenseNumber"));
            o.put("engineType", car.getString("engineType"));
            o.put("wholeName", car.getString("wholeName"));
            o.put("purchaseDate", car.getString("purchaseDate"));
            o.put("productDate", car.getString("productDate"));
            return StandInServer.ok("object", o);
        });

        // operation 1 reads the insurance and registration (inspection) dates, 2 stores the two dates sent.
        s.portal("wuyou/insure-regist", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return signInAgain();
            }
            JSONObject car = ownCar(u, c.q("vin"));
            if (car == null) {
                return StandInServer.error(30009, "未查询到该车辆信息");
            }
            if ("2".equals(c.q("operation"))) {
                for (String k : new String[]{"insureDate", "registDate"}) {
                    String d = c.q(k);
                    if (!d.isEmpty() && !"null".equals(d)) {
                        try {
                            LocalDate.parse(d);
                        } catch (Exception e) {
                            return StandInServer.error(40001, "日期格式错误");
                        }
                        car.put(k, d);
                    }
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("insureDate", car.getString("insureDate"));
            o.put("insureExpireDate", plusYear(car.getString("insureDate")));
            o.put("registDate", car.getString("registDate"));
            o.put("registExpireDate", plusYear(car.getString("registDate")));
            return StandInServer.ok("object", o);
        });

        s.portal("sso/car-unbind", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return signInAgain();
            }
            JSONObject car = ownCar(u, c.q("vin"));
            if (car == null) {
                return StandInServer.error(30009, "未查询到该车辆信息");
            }
            car.remove("phone");
            return StandInServer.ok();
        });

        s.portal("sso/change-plateno", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return signInAgain();
            }
            JSONObject car = ownCar(u, c.q("vin"));
            if (car == null) {
                return StandInServer.error(30009, "未查询到该车辆信息");
            }
            String plate = c.q("plateNo");
            if (plate.length() < 7 || "null".equals(plate)) {
                return StandInServer.error(40002, "车牌号格式错误");
            }
            car.put("licenseNumber", plate);
            return StandInServer.ok();
        });

        s.portal("wuyou/ocr", c -> {
            JSONObject b = c.json();
            String type = b.getString("imgType");
            byte[] img = dataUri(b.getString("img"));
            if (img == null) {
                return StandInServer.error(52002, "图片为空");
            }
            String text = read(img);
            boolean known = false;
            for (JSONObject car : st.cars.values()) {
                String held = "6".equals(type) ? car.getString("vin") : "2".equals(type) ? car.getString("ownerIdCardNo") : null;
                known |= held != null && !held.isEmpty() && held.equalsIgnoreCase(text);
            }
            if (!known) {
                JSONObject none = new JSONObject(true);
                none.put("idCardNo", "");
                return StandInServer.error(52001, "识别失败").fluentPut("object", none);
            }
            String name = uploadIds.incrementAndGet() + ".png";
            uploads.put(name, img);
            JSONObject o = new JSONObject(true);
            o.put("idCardNo", text);
            o.put("image", StandInServer.portalBase().replace("/web/pickup/v1/", "/upload/") + name);
            return StandInServer.ok("object", o);
        });
        s.files("/upload/", c -> uploads.get(c.path.substring(c.path.lastIndexOf('/') + 1)));

        // 0: the owner's ID number (masked) to check; 30006: no owner record, 30011: bound to another account (both:
        // upload ownership material); 30009 unknown VIN, 30010 already bound to this account; 60001 sign in again.
        s.portal("sso/car-bind", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return signInAgain();
            }
            JSONObject car = st.cars.get(c.q("vin").toUpperCase());
            if (car == null) {
                return StandInServer.error(30009, "未查询到该车辆信息，请核对车架号");
            }
            String owner = car.getString("phone");
            if (u.getString("phone").equals(owner)) {
                return StandInServer.error(30010, "您已绑定该车辆");
            }
            if (owner != null) {
                return StandInServer.error(30011, "该车辆已被其他账号绑定，请上传车辆材料");
            }
            String id = car.getString("ownerIdCardNo");
            if (id == null || id.isEmpty()) {
                return StandInServer.error(30006, "未查询到车主信息，请上传车辆材料");
            }
            JSONObject o = new JSONObject(true);
            o.put("idCardNoc", id.substring(0, 3) + "*".repeat(id.length() - 3));
            return StandInServer.ok("object", o);
        });

        // Binds the car to the account when idCardNoc is the last 6 characters of the owner's ID number; answers the
        // account's cars as the TSP lists them.
        s.portal("sso/car-bind-validate-idcard", c -> {
            JSONObject u = st.user(c);
            if (u == null) {
                return signInAgain();
            }
            JSONObject car = st.cars.get(c.q("vin").toUpperCase());
            if (car == null) {
                return StandInServer.error(30009, "未查询到该车辆信息");
            }
            String id = car.getString("ownerIdCardNo");
            String given = c.q("idCardNoc");
            if (car.getString("phone") != null || id == null || id.length() < 6 || given.length() != 6
                    || !id.substring(id.length() - 6).equalsIgnoreCase(given)) {
                return StandInServer.error(30012, "身份证号码校验失败，请上传车辆材料");
            }
            car.put("phone", u.getString("phone"));
            car.put("ownership", "0");
            return StandInServer.ok("list", Account.cars(st, u));
        });

        // Ownership material: ID card + driving licence (images or the URLs OCR gave), or a purchase invoice.
        s.portal("sso/car-bind-certify", c -> {
            JSONObject b = c.json();
            JSONObject u = null;
            String phone = st.sessions.get(b.getString("ptToken") == null ? "" : b.getString("ptToken"));
            if (phone != null) {
                u = st.users.get(phone);
            }
            if (u == null) {
                return signInAgain();
            }
            JSONObject car = st.cars.get(b.getString("vin") == null ? "" : b.getString("vin").toUpperCase());
            if (car == null) {
                return StandInServer.error(30009, "未查询到该车辆信息");
            }
            JSONArray img = b.getJSONArray("img") == null ? new JSONArray() : b.getJSONArray("img");
            JSONArray src = b.getJSONArray("imgSrc") == null ? new JSONArray() : b.getJSONArray("imgSrc");
            int images = 0;
            for (Object i : img) {
                if (dataUri(String.valueOf(i)) == null) {
                    return StandInServer.error(52002, "图片无法读取");
                }
                images++;
            }
            images += src.size();
            if (images == 0) {
                return StandInServer.error(52002, "请上传车辆材料");
            }
            JSONObject cert = new JSONObject(true);
            cert.put("phone", u.getString("phone"));
            cert.put("images", img.size());
            cert.put("imageUrls", src);
            cert.put("status", "pending");
            JSONArray certs = car.getJSONArray("certifications");
            if (certs == null) {
                certs = new JSONArray();
                car.put("certifications", certs);
            }
            certs.add(cert);
            return StandInServer.ok("errmsg", "上传资料已成功，请等待审核");
        });
    }

    private JSONObject ownCar(JSONObject u, String vin) {
        JSONObject car = st.cars.get(vin);
        return car != null && u.getString("phone").equals(car.getString("phone")) ? car : null;
    }

    private static JSONObject signInAgain() {
        return StandInServer.error(60001, "登录已失效，请重新登录");
    }

    private static String plusYear(String date) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        return LocalDate.parse(date).plusYears(1).toString();
    }

    /** The bytes of a data URI ("data:image/png;base64,..."), null if it holds none. */
    private static byte[] dataUri(String uri) {
        if (uri == null) {
            return null;
        }
        int comma = uri.indexOf(";base64,");
        try {
            byte[] b = Base64.getMimeDecoder().decode(comma < 0 ? uri : uri.substring(comma + 8));
            return b.length == 0 ? null : b;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The characters a picture spells: one square block per character (side = the picture's height), red = code. */
    private static String read(byte[] img) {
        try {
            BufferedImage im = ImageIO.read(new ByteArrayInputStream(img));
            if (im == null || im.getHeight() == 0) {
                return "";
            }
            int side = im.getHeight();
            StringBuilder sb = new StringBuilder();
            for (int x = side / 2; x < im.getWidth(); x += side) {
                int red = (im.getRGB(x, side / 2) >> 16) & 0xff;
                if (red < 0x20) {
                    break;
                }
                sb.append((char) red);
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
