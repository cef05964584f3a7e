package com.norraren.huionenew.model.net;

/**
 * One transfer order (gettraorders) as the transfer detail screen shows it.
 */
public class PassOrderBean {

    private String sn;
    private String type;
    private String status;
    private String time;
    private String amount;
    private String order_amount;
    private String money;
    private String from_ccy;
    private String from_ccy_symbol;
    private String to_ccy_symbol;
    private String from_name;
    private String from_account;
    private String to_name;
    private String to_account;
    private String to_remark;
    private String quan_id;
    private String quan_amount;

    public String getSn() {
        return sn;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getMoney() {
        return money;
    }

    public String getFrom_ccy() {
        return from_ccy;
    }

    public String getFrom_ccy_symbol() {
        return from_ccy_symbol;
    }

    public String getTo_ccy_symbol() {
        return to_ccy_symbol;
    }

    public String getFrom_name() {
        return from_name;
    }

    public String getFrom_account() {
        return from_account;
    }

    public String getTo_name() {
        return to_name;
    }

    public String getTo_account() {
        return to_account;
    }

    public String getTo_remark() {
        return to_remark;
    }

    public String getQuan_id() {
        return quan_id;
    }

    public String getQuan_amount() {
        return quan_amount;
    }
}
