package com.norraren.huionenew.utils;

import com.google.gson.Gson;

import java.util.Map;

public class ParamEncryptUtils {
    /** The request parameters as JSON, encrypted: the value of the POST field x. */
    public static String encryptParams(Map<String, String> params) {
        return EasyAES.encrypt(toJson(params));
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
