package com.norraren.huionenew.model.net;

/**
 * One currency exchange order (getexorders): both sides of the exchange with their balances after it.
 */
public class ExchargeDetailBean {

    private String sn;
    private String type;
    private String status;
    private String list_status;
    private String time;
    private String from_ccy;
    private String from_ccy_symbol;
    private String amount;
    private String balance;
    private String to_ccy;
    private String to_ccy_symbol;
    private String toamount;
    private String to_balance;
    private String fx;
    private String remark;

    public String getSn() {
        return sn;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getList_status() {
        return list_status;
    }

    public String getTime() {
        return time;
    }

    public String getFrom_ccy() {
        return from_ccy;
    }

    public String getFrom_ccy_symbol() {
        return from_ccy_symbol;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getTo_ccy() {
        return to_ccy;
    }

    public String getTo_ccy_symbol() {
        return to_ccy_symbol;
    }

    public String getToamount() {
        return toamount;
    }

    public String getTo_balance() {
        return to_balance;
    }

    public String getFx() {
        return fx;
    }

    public String getRemark() {
        return remark;
    }
}
