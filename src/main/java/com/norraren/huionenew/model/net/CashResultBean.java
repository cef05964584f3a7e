package com.norraren.huionenew.model.net;

/**
 * Result of a withdrawal or bill payment: the order sn.
 */
public class CashResultBean {
    private String sn;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
