package com.norraren.huionenew.model.net;

/**
 * The member's current payment code (getpaymentcode), drawn as bar code and QR code.
 */
public class PayCodeBean {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
