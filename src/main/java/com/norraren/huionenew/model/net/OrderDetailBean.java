package com.norraren.huionenew.model.net;

/**
 * One channel recharge order (getchannelpayorders): status "0"/"1" processing, "2" success, "3"/"4"
 * failed.
 */
public class OrderDetailBean {
    private String sn;// order number
    private String type;// recharge channel
    private String status;// "0"/"1" processing, "2" success, else failed
    private String status_name;
    private String amount;// amount paid in
    private String fee;// fee
    private String net_amount;// amount credited
    private String balance;// balance after the order
    private String ccy_name;
    private String ccy_symbol;
    private String source;// where the money came from
    private String created_at;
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

    public String getStatus_name() {
        return status_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getFee() {
        return fee;
    }

    public String getNet_amount() {
        return net_amount;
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

    public String getSource() {
        return source;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getRemark() {
        return remark;
    }
}
