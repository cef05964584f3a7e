// Stand-in for the bankpay SDK (com.bankpay.sdk), which is not served here; written from its
// callers. Thrown by PayUtils.pay when a payment cannot be started.
package com.bankpay.sdk.core;

public class PayException extends Exception {
    private final int code;

    public PayException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
