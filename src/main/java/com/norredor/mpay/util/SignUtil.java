package com.norredor.mpay.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Order parameters of the mpay SDK: the parameters to sign, their MD5 signature and the form body
 * posted to the order server.
 */
public class SignUtil {

    /**
     * A key-sorted copy of the parameters without the blank ones; blank values are neither signed
     * nor sent.
     */
    public static Map<String, String> prepareParams(Map<String, String> params) {
        Map<String, String> prepared = new TreeMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && entry.getValue().length() > 0) {
                prepared.put(entry.getKey(), entry.getValue());
            }
        }
        return prepared;
    }

    /**
     * Upper-case hex MD5 of the key-sorted "key=value" pairs joined by "&", followed by
     * "&key=" and the merchant key.
     */
    public static String sign(Map<String, String> params, String key) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (content.length() > 0) {
                content.append("&");
            }
            content.append(entry.getKey()).append("=").append(entry.getValue());
        }
        content.append("&key=").append(key);
        return md5(content.toString());
    }

    /**
     * Form body "key=value&..." with URL-encoded values.
     */
    public static String toQueryString(Map data) {
        StringBuilder query = new StringBuilder();
        for (Object k : data.keySet()) {
            Object v = data.get(k);
            if (query.length() > 0) {
                query.append("&");
            }
            try {
                query.append(k).append("=").append(URLEncoder.encode(v == null ? "" : String.valueOf(v), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                query.append(k).append("=").append(v);
            }
        }
        return query.toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
