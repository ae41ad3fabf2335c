package com.ixleren.app.fanluv.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * AES/CBC with PKCS5 padding, the key and IV taken as UTF-8 bytes (a 32-char key gives
     * AES-256); the result is Base64 on one line. The same input always gives the same output.
     */
    public static String encrypt(String plain, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF8), "AES"),
                    new IvParameterSpec(iv.getBytes(UTF8)));
            byte[] encrypted = cipher.doFinal(plain.getBytes(UTF8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Masks an address for display: at most the first two characters of the name stay (half of
     * it when shorter), the rest of the name becomes '*', the domain stays. "abcdef@mail.com"
     * becomes "ab****@mail.com".
     */
    public static String getSecureEmail(String email) {
        int at = email.indexOf('@');
        if (at < 0) {
            at = email.length();
        }
        int keep = Math.min(2, at / 2);
        StringBuilder sb = new StringBuilder(email.substring(0, keep));
        for (int i = keep; i < at; i++) {
            sb.append('*');
        }
        return sb.append(email.substring(at)).toString();
    }
}
