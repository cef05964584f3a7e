package com.norredor.mpay.model;

import com.norredor.mpay.sdk.PayListener;

import java.util.Map;

/**
 * One payment order handed to PayManager.pay: the merchant's order parameters (orderAmt, mercId,
 * mercKey, goodsDetail, outOrderNo, remark, notifyUrl, payType) and the listener told the result.
 */
public class PayRequest {
    private Map<String, String> params;
    private PayListener listener;

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public PayListener getListener() {
        return listener;
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }
}
