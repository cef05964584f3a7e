/*
 * Bundles one currency account's trading values: identifiers, balance, precision, commission, a
 * market price and a list of price strings. Everything is text, so the caller parses amount,
 * commission and marprice before any arithmetic. The caller must also handle null for fields that
 * were never set.
 */
package com.norraren.huionenew.model.net;

import java.util.List;

public class MarketTradeCcyBean {

    /**
     * prec is a String here, unlike the double prec in PersonInfoBean's BusinessBean, so it must
     * be parsed before any numeric use.
     */
    private String prec;

    private String acc_id;
    private String ccy_id;
    private String amount;
    private String ccy_name;
    private String commission;
    private String marprice;
    private String ccy_symbol;
    /**
     * The price list is stored and returned as the same object, with no copy.
     */
    private List<String> price;

    public String getPrec() {
        return prec;
    }

    public void setPrec(String prec) {
        this.prec = prec;
    }

    public String getAcc_id() {
        return acc_id;
    }

    public void setAcc_id(String acc_id) {
        this.acc_id = acc_id;
    }

    public String getCcy_id() {
        return ccy_id;
    }

    public void setCcy_id(String ccy_id) {
        this.ccy_id = ccy_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCcy_name() {
        return ccy_name;
    }

    public void setCcy_name(String ccy_name) {
        this.ccy_name = ccy_name;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getMarprice() {
        return marprice;
    }

    public void setMarprice(String marprice) {
        this.marprice = marprice;
    }

    public String getCcy_symbol() {
        return ccy_symbol;
    }

    public void setCcy_symbol(String ccy_symbol) {
        this.ccy_symbol = ccy_symbol;
    }

    public List<String> getPrice() {
        return price;
    }

    public void setPrice(List<String> price) {
        this.price = price;
    }
}
