package com.norraren.huionenew.model.net;

/**
 * Every server answer: code "1" is success, msg the message to show, data the EasyAES-encrypted
 * JSON payload.
 */
public class CommonBean {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public boolean isSuccess() {
        return "1".equals(code);
    }
}
