package com.norraren.huionenew.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 with Base64 text, the encryption of the request parameter x and of the data field
 * of every server answer.
 */
public class EasyAES {
    private static final byte[] KEY = "wallet-app-key16".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "wallet-app-iv-16".getBytes(StandardCharsets.UTF_8);

    private static byte[] run(int mode, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher.doFinal(input);
    }

    public static String encrypt(String text) {
        try {
            return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.error("encrypt", e.toString());
            return "";
        }
    }

    /**
     * Decrypts Base64 text (as bytes) made with AES-256/ECB/PKCS5 under the SHA-256 of key; an
     * empty array when it does not decrypt.
     */
    public static byte[] decodeAes256(byte[] data, byte[] key) {
        try {
            byte[] key256 = MessageDigest.getInstance("SHA-256").digest(key);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key256, "AES"));
            return cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        } catch (Exception e) {
            LogUtils.error("decodeAes256", e.toString());
            return new byte[0];
        }
    }

    /** Gives "" for text that does not decrypt. */
    public static String decrypt(String text) {
        try {
            return new String(run(Cipher.DECRYPT_MODE, Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.error("decrypt", e.toString());
            return "";
        }
    }
}
