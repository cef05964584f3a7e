package com.norraren.huionenew.model.net;

/**
 * One phone top-up or utility payment order (getbizpay).
 */
public class PhoneRechargeDetailBean {

    private String sn;
    private String type;
    private String status;
    private String list_status;
    private String amount;
    private String order_amount;
    private String money;
    private String from_ccy;
    private String from_ccy_symbol;
    private String time;
    private String return_time;
    private String remark;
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

    public String getList_status() {
        return list_status;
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

    public String getTime() {
        return time;
    }

    public String getReturn_time() {
        return return_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getQuan_id() {
        return quan_id;
    }

    public String getQuan_amount() {
        return quan_amount;
    }
}
