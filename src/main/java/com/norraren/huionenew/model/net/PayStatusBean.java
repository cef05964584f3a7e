/*
 * Holds a payment status record as nine String fields and one double, accessed through getters and
 * setters with no logic. status, need_fund_pwd and the amounts are all text, so callers compare or
 * parse them, and none of the String fields has a default.
 */
package com.norraren.huionenew.model.net;

public class PayStatusBean {
    private String ord_amt;
    private String status;
    /**
     * retun_time and return_time are two separate fields with their own accessors. Setting one
     * leaves the other untouched, so a caller reading only one of them sees null if the value was
     * stored in the other.
     */
    private String retun_time;
    private String amount;
    private String order_sn;
    private String ccy_name;
    private String need_fund_pwd;
    private String ccy_symbol;
    private String return_time;
    /**
     * quan_amt is a primitive double, so it reads 0.0 when never set instead of null, and a caller
     * cannot tell an absent value from zero.
     */
    private double quan_amt;

    public double getQuan_amt() {
        return quan_amt;
    }

    public void setQuan_amt(double quan_amt) {
        this.quan_amt = quan_amt;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNeed_fund_pwd() {
        return need_fund_pwd;
    }

    public void setNeed_fund_pwd(String need_fund_pwd) {
        this.need_fund_pwd = need_fund_pwd;
    }

    public String getRetun_time() {
        return retun_time;
    }

    public void setRetun_time(String retun_time) {
        this.retun_time = retun_time;
    }

    public String getOrd_amt() {
        return ord_amt;
    }

    public void setOrd_amt(String ord_amt) {
        this.ord_amt = ord_amt;
    }

    public String getCcy_name() {
        return ccy_name;
    }

    public void setCcy_name(String ccy_name) {
        this.ccy_name = ccy_name;
    }

    public String getCcy_symbol() {
        return ccy_symbol;
    }

    public void setCcy_symbol(String ccy_symbol) {
        this.ccy_symbol = ccy_symbol;
    }

    public String getReturn_time() {
        return return_time;
    }

    public void setReturn_time(String return_time) {
        this.return_time = return_time;
    }
}
