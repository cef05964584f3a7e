/*
 * Pairs an address string with a trans_fee string, with plain accessors and no logic; the fee
 * stays text, so it must be parsed before any arithmetic.
 */
package com.norraren.huionenew.model.net;

public class CashDigitalAddressBean {

    private String address;
    private String trans_fee;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTrans_fee() {
        return trans_fee;
    }

    public void setTrans_fee(String trans_fee) {
        this.trans_fee = trans_fee;
    }
}
