/*
 * Encrypts one request body per call. encode generates a fresh AES key and IV, encrypts the text
 * with them, and then parses the server key with toPublicKey. It then seals the key and the IV
 * separately through rsa. A bad key or cipher error reaches the caller as
 * IllegalArgumentException, so no checked exception leaves encode.
 */
package com.bravobex.truck.tools;

import android.util.Base64;

import com.gw.superhavaljavalibrary.bean.CipherTextBean;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SSO 加密请求（验证码、登录、上传设备信息）用的混合加密：
 * 每次随机生成 AES-128 密钥和 IV，用 AES/CBC/PKCS5Padding 加密正文；
 * 密钥和 IV 再分别用服务端 RSA 公钥（pref Public_Key，Base64 的 X.509 公钥）加密。
 * 三者都以 Base64（无换行）放入 CipherTextBean，密钥和 IV 由请求头发送，正文作为请求体。
 */
public class DesUtils {

    /**
     * One shared generator serves all calls. A new key and IV on each call means the same
     * plaintext gives a different ciphertext every time.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * @param pubKey 服务端 RSA 公钥，Base64（可带 PEM 头尾）
     * @param plain  明文（JSON）
     * @throws IllegalArgumentException 公钥为空或无法使用时
     */
    public static CipherTextBean encode(String pubKey, String plain) {
        try {
            // Sixteen bytes give AES-128 and exactly one CBC block for the IV.
            byte[] key = new byte[16];
            byte[] iv = new byte[16];
            RANDOM.nextBytes(key);
            RANDOM.nextBytes(iv);

            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            // A null plain is encrypted as the empty string. PKCS5 padding still yields one
            // 16-byte block, so the body is never empty.
            byte[] content = aes.doFinal((plain == null ? "" : plain).getBytes(StandardCharsets.UTF_8));

            // An empty key throws IllegalArgumentException straight from toPublicKey, and so does
            // bad Base64. A malformed DER key throws a GeneralSecurityException, which the catch
            // below wraps.
            PublicKey publicKey = toPublicKey(pubKey);
            return new CipherTextBean(rsa(publicKey, key), rsa(publicKey, iv),
                    Base64.encodeToString(content, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("encrypt failed", e);
        }
    }

    private static String rsa(PublicKey publicKey, byte[] data) throws GeneralSecurityException {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 output is as long as the modulus, for example 256 bytes for a 2048-bit key.
        // The 16-byte key or IV fits well within its size limit.
        return Base64.encodeToString(rsa.doFinal(data), Base64.NO_WRAP);
    }

    private static PublicKey toPublicKey(String pubKey) throws GeneralSecurityException {
        if (StringUtils.isEmpty(pubKey)) {
            throw new IllegalArgumentException("empty public key");
        }
        // Strips armour lines such as "-----BEGIN PUBLIC KEY-----" and all whitespace, so both PEM
        // text and bare Base64 decode to the same DER bytes.
        String base64 = pubKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        byte[] der = Base64.decode(base64, Base64.DEFAULT);
        // X509EncodedKeySpec expects a SubjectPublicKeyInfo structure. Other encodings fail here
        // with InvalidKeySpecException, which encode wraps.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }
}
