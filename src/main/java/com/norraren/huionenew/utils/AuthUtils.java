package com.norraren.huionenew.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Builds the value of an HTTP Authorization header.
 */
public class AuthUtils {

    /**
     * HTTP Basic authorization: "Basic " followed by the Base64 of "user:password" (UTF-8, no line
     * breaks).
     */
    public static String createAuthorization(String user, String password) {
        String credentials = user + ":" + password;
        return "Basic " + Base64.encodeToString(credentials.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
