package com.norraren.huionenew.model.net;

/**
 * One Panda bank deposit order (getoutdepositorders, channel panda); status is the status name and
 * order_status "3"/"4" means failed.
 */
public class OrderDetailPandaRechargeBean {
    private String sn;
    private String type_name;
    private String status;// status name
    private String order_status;// "3"/"4" failed
    private String amount;
    private String fee;
    private String net_amount;
    private String money;// balance after the order
    private String from_ccy;
    private String from_ccy_symbol;
    private String biz_no;
    private String source;
    private String time;
    private String return_time;
    private String remark;

    public String getSn() {
        return sn;
    }

    public String getType_name() {
        return type_name;
    }

    public String getStatus() {
        return status;
    }

    public String getOrder_status() {
        return order_status;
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

    public String getMoney() {
        return money;
    }

    public String getFrom_ccy() {
        return from_ccy;
    }

    public String getFrom_ccy_symbol() {
        return from_ccy_symbol;
    }

    public String getBiz_no() {
        return biz_no;
    }

    public String getSource() {
        return source;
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
}
