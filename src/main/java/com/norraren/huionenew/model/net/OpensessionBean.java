/*
 * Groups four String identifiers, sessionid, ptokenid, card_id and order_sn, with plain getters
 * and setters. Each is null until set, and nothing here ties them to one another or checks their
 * format.
 */
package com.norraren.huionenew.model.net;

public class OpensessionBean {

    private String sessionid;
    private String ptokenid;
    private String card_id;
    private String order_sn;

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getPtokenid() {
        return ptokenid;
    }

    public void setPtokenid(String ptokenid) {
        this.ptokenid = ptokenid;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
