package com.jalmedex.cross.FLUtils.aes;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES decryption of the WiFi password carried by the QR code.
 * Scheme: AES-128, "AES/ECB/PKCS5Padding". Key bytes = the key string's UTF-8 bytes, zero-padded
 * or truncated to 16 bytes. data = Base64 (android.util.Base64.DEFAULT) of the cipher text; the
 * plain text is read as UTF-8.
 */
public class AESCipher {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Throws (BadPaddingException, IllegalArgumentException for bad Base64, ...) when data was not
     * encrypted with this key; callers then keep the stored value.
     */
    public static String decrypt(String key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(UTF_8), 16), "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(plain, UTF_8);
    }
}
