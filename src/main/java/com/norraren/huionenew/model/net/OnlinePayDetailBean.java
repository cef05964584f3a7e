package com.norraren.huionenew.model.net;

/**
 * One merchant payment order (getmicropayorders).
 */
public class OnlinePayDetailBean {

    private String sn;
    private String type_name;
    private String status_name;
    private String list_status;
    private String amount;
    private String order_amount;
    private String fee;
    private String balance;
    private String ccy_name;
    private String ccy_symbol;
    private String from_name;
    private String from_tel;
    private String to_name;
    private String to_tel;
    private String created_at;
    private String return_time;
    private String quan_id;
    private String quan_amount;

    public String getSn() {
        return sn;
    }

    public String getType_name() {
        return type_name;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getList_status() {
        return list_status;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getFee() {
        return fee;
    }

    public String getBalance() {
        return balance;
    }

    public String getCcy_name() {
        return ccy_name;
    }

    public String getCcy_symbol() {
        return ccy_symbol;
    }

    public String getFrom_name() {
        return from_name;
    }

    public String getFrom_tel() {
        return from_tel;
    }

    public String getTo_name() {
        return to_name;
    }

    public String getTo_tel() {
        return to_tel;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getReturn_time() {
        return return_time;
    }

    public String getQuan_id() {
        return quan_id;
    }

    public String getQuan_amount() {
        return quan_amount;
    }
}
