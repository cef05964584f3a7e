package com.norraren.huionenew.model.net;

/**
 * One investment order, held or settled (m=getinvtorder). status "1" held, "2" settled;
 * redeem_status "1" held, "2" settled, "3" cancelled. cre, pro and ine are the dates of the three
 * progress steps (bought, current period, maturity).
 */
public class PositionDetailBean {

    private String order_id;
    private String order_sn;
    private String invt_id;
    private String title;
    private String ccy_id;
    private String ccy_name;
    private String ccy_symbol;
    private String amount;
    private String invest_amount;
    private String pay_amount;
    private String redeemed_amount;
    private String int_amount;
    private String expected;
    private String period;
    private String period_no;
    private String interest_date;
    private String auto_roll;
    private String status;
    private String redeem_status;
    private String quan_id;
    private String quan_amount;
    private String bill;
    private String remark;
    private String created_at;
    private String cre;
    private String pro;
    private String ine;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getInvt_id() {
        return invt_id;
    }

    public void setInvt_id(String invt_id) {
        this.invt_id = invt_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCcy_id() {
        return ccy_id;
    }

    public void setCcy_id(String ccy_id) {
        this.ccy_id = ccy_id;
    }

    public String getCcy_name() {
        return ccy_name;
    }

    public void setCcy_name(String ccy_name) {
        this.ccy_name = ccy_name;
    }

    public String getCcy_symbol() {
        return ccy_symbol;
    }

    public void setCcy_symbol(String ccy_symbol) {
        this.ccy_symbol = ccy_symbol;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getInvest_amount() {
        return invest_amount;
    }

    public void setInvest_amount(String invest_amount) {
        this.invest_amount = invest_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getRedeemed_amount() {
        return redeemed_amount;
    }

    public void setRedeemed_amount(String redeemed_amount) {
        this.redeemed_amount = redeemed_amount;
    }

    public String getInt_amount() {
        return int_amount;
    }

    public void setInt_amount(String int_amount) {
        this.int_amount = int_amount;
    }

    public String getExpected() {
        return expected;
    }

    public void setExpected(String expected) {
        this.expected = expected;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriod_no() {
        return period_no;
    }

    public void setPeriod_no(String period_no) {
        this.period_no = period_no;
    }

    public String getInterest_date() {
        return interest_date;
    }

    public void setInterest_date(String interest_date) {
        this.interest_date = interest_date;
    }

    public String getAuto_roll() {
        return auto_roll;
    }

    public void setAuto_roll(String auto_roll) {
        this.auto_roll = auto_roll;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRedeem_status() {
        return redeem_status;
    }

    public void setRedeem_status(String redeem_status) {
        this.redeem_status = redeem_status;
    }

    public String getQuan_id() {
        return quan_id;
    }

    public void setQuan_id(String quan_id) {
        this.quan_id = quan_id;
    }

    public String getQuan_amount() {
        return quan_amount;
    }

    public void setQuan_amount(String quan_amount) {
        this.quan_amount = quan_amount;
    }

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCre() {
        return cre;
    }

    public void setCre(String cre) {
        this.cre = cre;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getIne() {
        return ine;
    }

    public void setIne(String ine) {
        this.ine = ine;
    }
}
