/*
 * Holds one currency's symbol, id and name as String fields with plain accessors. All three are
 * null until set, and nothing here checks that they agree with each other.
 */
package com.norraren.huionenew.model.net;

public class MarketProductCcyBean {

    private String ccy_symbol;
    private String ccy_id;
    private String ccy_name;

    public String getCcy_symbol() {
        return ccy_symbol;
    }

    public void setCcy_symbol(String ccy_symbol) {
        this.ccy_symbol = ccy_symbol;
    }

    public String getCcy_id() {
        return ccy_id;
    }

    public void setCcy_id(String ccy_id) {
        this.ccy_id = ccy_id;
    }

    public String getCcy_name() {
        return ccy_name;
    }

    public void setCcy_name(String ccy_name) {
        this.ccy_name = ccy_name;
    }
}
