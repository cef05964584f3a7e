package com.norraren.huionenew.model.net;

/**
 * One digital currency deposit order (getvirdepositorders).
 */
public class DigitalCyDetailBean {

    private String sn;
    private String type;
    private String status;
    private String order_status;
    private String list_status;
    private String amount;
    private String balance;
    private String ccy_name;
    private String from_ccy_symbol;
    private String time;
    private String return_time;

    public String getSn() {
        return sn;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getList_status() {
        return list_status;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getCcy_name() {
        return ccy_name;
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
}
