/*
 * Plain holder for two strings, order_sn and website, with getters and setters; both start null
 * and nothing checks their format.
 */
package com.norraren.huionenew.model.net;

/**
 * 美金充值
 */
public class DollarRechargeResultBean {
    private String order_sn;
    private String website;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
