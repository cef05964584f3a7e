package com.norraren.huionenew.model.net;

/**
 * One fill of a market order (gettransdetails): its price, amount and commission.
 */
public class HWCMTransactionDetailBean {

    private String type;
    private String price;
    private String amount;
    private String commission;

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getAmount() {
        return amount;
    }

    public String getCommission() {
        return commission;
    }
}
