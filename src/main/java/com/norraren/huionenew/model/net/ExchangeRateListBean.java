/*
 * Holds one row of currency data as four strings, ccy_name, ccy_name_cn, ccy_to and sell, each
 * with a plain getter and setter.
 */
package com.norraren.huionenew.model.net;

//余额换算
public class ExchangeRateListBean {
    private String ccy_name;
    private String ccy_name_cn;
    private String ccy_to;
    /**
     * sell is kept as a String, so any arithmetic on it needs parsing by the caller, which throws
     * on a null or non-numeric value.
     */
    private String sell;

    public String getCcy_name() {
        return ccy_name;
    }

    public void setCcy_name(String ccy_name) {
        this.ccy_name = ccy_name;
    }

    public String getCcy_name_cn() {
        return ccy_name_cn;
    }

    public void setCcy_name_cn(String ccy_name_cn) {
        this.ccy_name_cn = ccy_name_cn;
    }

    public String getCcy_to() {
        return ccy_to;
    }

    public void setCcy_to(String ccy_to) {
        this.ccy_to = ccy_to;
    }

    public String getSell() {
        return sell;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }
}
