package com.norraren.huionenew.model.net;

/**
 * One withdrawal order (getwitorders / getwitorders2 / getoutwitorders), all fields as the server
 * sends them.
 */
public class CashDetailBean {

    private String sn;
    private String type;
    private String type_name;
    private String biz_no;
    private String amount;
    private String money;
    private String fee;
    private String net_amount;
    private String from_ccy;
    private String from_ccy_symbol;
    private String status;
    private String order_status;
    private String list_status;
    private String time;
    private String return_time;
    private String remark;
    private String bank_name;
    private String bank_acc_name;
    private String bank_no;
    private String isvirtual;
    private String txid;

    public String getSn() {
        return sn;
    }

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getBiz_no() {
        return biz_no;
    }

    public String getAmount() {
        return amount;
    }

    public String getMoney() {
        return money;
    }

    public String getFee() {
        return fee;
    }

    public String getNet_amount() {
        return net_amount;
    }

    public String getFrom_ccy() {
        return from_ccy;
    }

    public String getFrom_ccy_symbol() {
        return from_ccy_symbol;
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

    public String getTime() {
        return time;
    }

    public String getReturn_time() {
        return return_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_acc_name() {
        return bank_acc_name;
    }

    public String getBank_no() {
        return bank_no;
    }

    public String getIsvirtual() {
        return isvirtual;
    }

    public String getTxid() {
        return txid;
    }
}
