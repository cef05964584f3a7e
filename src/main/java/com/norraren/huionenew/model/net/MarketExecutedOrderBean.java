/*
 * Represents one executed order as nine String fields with getters and setters and no behaviour of
 * its own. Amounts, price, commission and time all come in and go out as text. A list of these
 * sorted or totalled by value must parse each field first.
 */
package com.norraren.huionenew.model.net;

public class MarketExecutedOrderBean {

    private String commission;
    private String pname;
    private String tradetype;
    private String amount;
    private String ordertime;
    /**
     * to_amount and to_ccy are independent fields. Nothing here checks that to_amount matches
     * price times amount or that a currency comes with it, so a caller that needs a converted
     * value must compute it.
     */
    private String to_amount;
    private String price;
    private String to_ccy;
    private String type;

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getTradetype() {
        return tradetype;
    }

    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTo_amount() {
        return to_amount;
    }

    public void setTo_amount(String to_amount) {
        this.to_amount = to_amount;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getTo_ccy() {
        return to_ccy;
    }

    public void setTo_ccy(String to_ccy) {
        this.to_ccy = to_ccy;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
