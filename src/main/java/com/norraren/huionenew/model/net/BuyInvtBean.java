/*
 * Holds two string identifiers, invt_id and order_id, with plain getters and setters and no logic;
 * both are null until set.
 */
package com.norraren.huionenew.model.net;

public class BuyInvtBean {
    private String invt_id;
    private String order_id;

    public String getInvt_id() {
        return invt_id;
    }

    public void setInvt_id(String invt_id) {
        this.invt_id = invt_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
