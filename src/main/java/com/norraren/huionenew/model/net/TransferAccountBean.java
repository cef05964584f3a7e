package com.norraren.huionenew.model.net;

/**
 * Result of a transfer or payment: the local order number.
 */
public class TransferAccountBean {
    private String orderSn;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
