package com.norraren.huionenew.model.net;

/**
 * One row of the member's bill list (getorderslist2). The server sends the fields as strings; isTitle is
 * local only and marks the month title rows the list inserts between bills, whose strtotime then holds
 * the month text.
 */
public class BillBean {

    private String sn;
    private String type;
    private String type_name;
    private String amount;
    private String from_ccy_symbol;
    private String status;
    private String time;
    private String strtotime;
    private String ico;
    private String img;
    private String ismerchant;
    private String remark;
    private boolean isTitle;

    public String getSn() {
        return sn;
    }

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getFrom_ccy_symbol() {
        return from_ccy_symbol;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getStrtotime() {
        return strtotime;
    }

    public void setStrtotime(String strtotime) {
        this.strtotime = strtotime;
    }

    public String getIco() {
        return ico;
    }

    public String getImg() {
        return img;
    }

    public String getIsmerchant() {
        return ismerchant;
    }

    public String getRemark() {
        return remark;
    }

    public boolean getIsTitle() {
        return isTitle;
    }

    public void setIsTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }
}
