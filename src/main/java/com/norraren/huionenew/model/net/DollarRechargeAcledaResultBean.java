/*
 * Holds a single client_id string that starts as an empty string, not null.
 */
package com.norraren.huionenew.model.net;

/**
 * 美金充值
 */
public class DollarRechargeAcledaResultBean {
    String client_id = "";

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }
}
