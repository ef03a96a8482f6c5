/*
 * Offers three independent helpers: an MD5 hex digest of a string, parsing certificate text into
 * an X509Certificate, and a Base64 SHA-256 digest of a certificate's public key. The last two
 * chain, since the result of convert can be passed straight to sha256ToBase64.
 */
package com.bravobex.truck.tools;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * 摘要与证书工具
 */
public class SecurityUtils {

    /**
     * UTF-8 字符串的 MD5，32 位小写十六进制；null 按 "" 计算
     */
    public static String md5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((str == null ? "" : str).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The shift and mask take the high and low nibble, and the mask drops sign
                // extension. Byte 0xAB (-85) gives 'a' then 'b', and 0x05 keeps its leading zero
                // as "05".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java SE requires MD5 support, so the checked exception is wrapped as unchecked to
            // keep callers free of it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 证书文本（PEM）转为 X509Certificate
     */
    public static X509Certificate convert(String cerStr) throws CertificateException {
        if (StringUtils.isEmpty(cerStr)) {
            throw new CertificateException("empty certificate");
        }
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        // generateCertificate reads one certificate from the stream; the cast holds because an
        // X.509 factory yields X509Certificate instances.
        return (X509Certificate) factory.generateCertificate(
                new ByteArrayInputStream(cerStr.getBytes()));
    }

    /**
     * 证书公钥（SubjectPublicKeyInfo）的 SHA-256，Base64（OkHttp CertificatePinner 的 "sha256/" 格式）
     */
    public static String sha256ToBase64(X509Certificate certificate) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // getEncoded gives the key's DER bytes. The 32-byte digest becomes a 44-character
            // Base64 string with no line breaks and no "sha256/" prefix.
            byte[] digest = md.digest(certificate.getPublicKey().getEncoded());
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
