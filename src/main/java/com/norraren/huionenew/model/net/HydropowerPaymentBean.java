/*
 * Holds one payment record entirely as strings. The first group is the amount fields described in
 * the comment above quan_id. The second group covers the business and order numbers, payer and
 * payee names, accounts and currencies, status, type and times. Every field has a plain getter and
 * setter. Nothing computes one value from another, so net_amount is not derived from order_amount,
 * quan_amount and fee here. Any such relation must be kept by whoever sets the fields.
 */
package com.norraren.huionenew.model.net;

public class HydropowerPaymentBean {

    /**
     * 水电燃气费-订单生成
     * quan_id	抵用卷id
     * order_amount	订单金额
     * quan_amount	抵用卷金额
     * net_amount	实际扣款金额
     * money	实际付款金额
     * fee	手续费
     * remark	备注
     */
    private String quan_id;
    /**
     * All amounts in this group are text. Summing or comparing them needs parsing, and nothing
     * here guarantees they are numeric or non-null.
     */
    private String order_amount;
    private String quan_amount;
    private String net_amount;
    private String fee;
    private String remark;

    /**
     * biz_no and sn are separate identifiers; nothing here links them or requires either to be
     * set.
     */
    private String biz_no;
    private String amount;
    //付款方名字
    private String from_name;
    /**
     * money is listed in the comment above quan_id but is declared here with the second group; its
     * position does not change how it is read or set.
     */
    private String money;
    private String return_time;//退款时间
    private String sn;//充值单号
    /**
     * status and type are free strings with no allowed values defined here. Checks against them
     * must match the exact text that was set.
     */
    private String status;
    /**
     * time and return_time are unparsed strings, so ordering or comparing them depends on whatever
     * format they hold.
     */
    private String time;
    // 收款账号
    private String to_account;
    /**
     * to_ccy and to_ccy_symbol, like from_ccy and from_ccy_symbol, are set independently; nothing
     * keeps each code and symbol in agreement.
     */
    private String to_ccy;
    private String to_ccy_symbol;
    //收款方名字
    private String to_name;
    private String to_remark;
    private String type;
    //付款方币种符号
    private String from_ccy_symbol;
    //付款方币种
    private String from_ccy;
    //付款方支付账号(本身)
    private String from_account;

    public String getQuan_id() {
        return quan_id;
    }

    public void setQuan_id(String quan_id) {
        this.quan_id = quan_id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getQuan_amount() {
        return quan_amount;
    }

    public void setQuan_amount(String quan_amount) {
        this.quan_amount = quan_amount;
    }

    public String getNet_amount() {
        return net_amount;
    }

    public void setNet_amount(String net_amount) {
        this.net_amount = net_amount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBiz_no() {
        return biz_no;
    }

    public void setBiz_no(String biz_no) {
        this.biz_no = biz_no;
    }

    public String getFrom_account() {
        return from_account;
    }

    public void setFrom_account(String from_account) {
        this.from_account = from_account;
    }

    public String getFrom_ccy() {
        return from_ccy;
    }

    public void setFrom_ccy(String from_ccy) {
        this.from_ccy = from_ccy;
    }

    public String getFrom_ccy_symbol() {
        return from_ccy_symbol;
    }

    public void setFrom_ccy_symbol(String from_ccy_symbol) {
        this.from_ccy_symbol = from_ccy_symbol;
    }

    public String getFrom_name() {
        return from_name;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReturn_time() {
        return return_time;
    }

    public void setReturn_time(String return_time) {
        this.return_time = return_time;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTo_account() {
        return to_account;
    }

    public void setTo_account(String to_account) {
        this.to_account = to_account;
    }

    public String getTo_ccy() {
        return to_ccy;
    }

    public void setTo_ccy(String to_ccy) {
        this.to_ccy = to_ccy;
    }

    public String getTo_ccy_symbol() {
        return to_ccy_symbol;
    }

    public void setTo_ccy_symbol(String to_ccy_symbol) {
        this.to_ccy_symbol = to_ccy_symbol;
    }

    public String getTo_name() {
        return to_name;
    }

    public void setTo_name(String to_name) {
        this.to_name = to_name;
    }

    public String getTo_remark() {
        return to_remark;
    }

    public void setTo_remark(String to_remark) {
        this.to_remark = to_remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
