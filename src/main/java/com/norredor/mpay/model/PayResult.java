package com.norredor.mpay.model;

/**
 * Outcome of one payment as PayManager reports it: a code (PayConfig.sdkSuccessCode,
 * PayConfig.sdkFailCode or the order server's msgCd), a message and the raw detail.
 */
public class PayResult {
    private String code;
    private String message;
    private String detail;

    public String getResultCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResultMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "PayResult{code=" + code + ", message=" + message + ", detail=" + detail + "}";
    }
}
