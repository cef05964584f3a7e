package com.norraren.huionenew.model.net;

/**
 * One point of a pair's price chart (m=getchartdata): p the price, t the time label, v the traded volume.
 */
public class MarketChatBean {

    private String p;
    private String t;
    private String v;

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }
}
