/*
 * Holds one entry of a bill list as strings: amounts, fee, sender and receiver accounts, names and
 * currencies, status, times and type. A boolean marks the entry as a header row instead of
 * content. There is no logic and every method is a plain getter or setter, so any check between
 * fields is left to callers. Look-alike pairs such as type and type_name, status and list_status,
 * or time, created_at and strtotime are stored independently, and nothing here keeps them in step.
 */
package com.norraren.huionenew.model.net;

public class CommonBillBean {

    private String return_time;
    /**
     * amount, net_amount and fee are text and nothing here relates them; with amount "100" and fee
     * "2", net_amount is whatever was set, not a computed "98".
     */
    private String amount;
    private String biz_no;
    private String ccy_name;
    private String net_amount;
    private String fee;
    /**
     * Sender and receiver details come in matching from_ and to_ groups of account, name, currency
     * and currency symbol, each set separately.
     */
    private String from_account;
    private String status;
    private String time;
    private String type;
    private String to_account;
    private String to_name;
    private String from_name;
    private String to_ccy_symbol;
    private String from_ccy;
    private String to_ccy;
    private String from_ccy_symbol;
    private String img;
    private String to_remark;
    private String strtotime;
    private String sn;
    private String source;
    /**
     * A plain instance starts false, and only setTitle changes the flag, so code that builds
     * header rows must call setTitle(true) on each of them.
     */
    private boolean isTitle;//true:显示title  false:显示内容


    private String type_name;
    private String created_at;
    /**
     * ccy_symbol is separate from from_ccy_symbol and to_ccy_symbol; setting one does not fill the
     * others.
     */
    private String ccy_symbol;
    private String channel_type;
    private String list_status;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCcy_symbol() {
        return ccy_symbol;
    }

    public void setCcy_symbol(String ccy_symbol) {
        this.ccy_symbol = ccy_symbol;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public String getList_status() {
        return list_status;
    }

    public void setList_status(String list_status) {
        this.list_status = list_status;
    }

    /**
     * The accessor pair is named isTitle and setTitle, not after the field's full name.
     */
    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public String getStrtotime() {
        return strtotime;
    }

    public void setStrtotime(String strtotime) {
        this.strtotime = strtotime;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    /**
     * money is declared here among the methods, but it is an ordinary private field like the
     * others and is independent of amount.
     */
    private String money;
    public String getCcy_name() {
        return ccy_name;
    }

    public void setCcy_name(String ccy_name) {
        this.ccy_name = ccy_name;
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

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
