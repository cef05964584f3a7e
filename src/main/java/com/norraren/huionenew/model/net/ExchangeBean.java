/*
 * Plain holder for two strings, order and userstatus, each with a getter and setter and no
 * validation; both start as null.
 */
package com.norraren.huionenew.model.net;

public class ExchangeBean {
    private String order;
    private String userstatus;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getUserstatus() {
        return userstatus;
    }

    public void setUserstatus(String userstatus) {
        this.userstatus = userstatus;
    }
}
