package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** What the stand-in server holds: its key pair, what it shows at start-up and what the app has sent. */
public class State {
    public final KeyPair keys;
    /** Launch ad; an empty img means none. */
    public final JSONObject launchScreen = new JSONObject(true);
    /** Home-page modal ad; show "0" means none. */
    public final JSONObject homepageModal = new JSONObject(true);
    /** The newest app version the TSP offers; an empty version means the app is up to date. */
    public final JSONObject appVersion = new JSONObject(true);
    /** Device info the app uploaded (decrypted), newest last. */
    public final List<JSONObject> devices = new ArrayList<>();
    /** Accounts by phone number (the fields the portal's user answers carry, plus what sign-in checks). */
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** The SMS code last issued to each phone number: the one it accepts. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Signed-in sessions: token (ptToken / tokenId / TSP tk) -> phone number. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Cars by VIN (the fields the car answers carry; "phone" is the owner's account). */
    public final Map<String, JSONObject> cars = new ConcurrentHashMap<>();
    /** TSP vehicle status by VIN; remote commands change it. */
    public final Map<String, JSONObject> vehicleStatus = new ConcurrentHashMap<>();
    /** TSP messages waiting for the next GW.M.GET_MESSAGE_LIST poll, per VIN. */
    public final Map<String, List<JSONObject>> pendingMessages = new ConcurrentHashMap<>();

    State() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            keys = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String img = StandInServer.portalBase().replace("/web/pickup/v1/", "/img/");
        launchScreen.put("id", "1");
        launchScreen.put("img", img + "launch.png");
        launchScreen.put("target", "");
        launchScreen.put("isLink", "0");
        launchScreen.put("title", "");
        homepageModal.put("show", "0");
        appVersion.put("version", "");
    }

    /** The account a request comes from: its ptToken/tokenId query value or, for the TSP, the header's tk; null if none. */
    public JSONObject user(StandInServer.Call c) {
        for (String token : new String[]{c.q("ptToken"), c.q("tokenId"), c.q("tk")}) {
            String phone = token.isEmpty() ? null : sessions.get(token);
            if (phone != null) {
                return users.get(phone);
            }
        }
        return null;
    }

    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** Opens what DesUtils sealed: the AES key and IV came RSA-encrypted with our public key. */
    public JSONObject decrypt(String aesKey, String aesIv, String content) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        byte[] key = rsa.doFinal(Base64.getDecoder().decode(aesKey));
        byte[] iv = rsa.doFinal(Base64.getDecoder().decode(aesIv));
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return JSON.parseObject(new String(aes.doFinal(Base64.getDecoder().decode(content.trim())), StandardCharsets.UTF_8));
    }
}
