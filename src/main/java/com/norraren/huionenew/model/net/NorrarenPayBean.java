package com.norraren.huionenew.model.net;

import java.io.Serializable;

/**
 * 支付确认信息：传给 PayDetailFragment 的 "ser" 参数，显示金额、订单类型、付款方式和最多三行附加内容
 */
public class NorrarenPayBean implements Serializable {

    private String amount;          //金额
    private String currency;        //币种
    private String currencySymbol;  //币种符号，显示在金额前
    private String paymentMethod;   //付款方式
    private String ordertype;       //订单类型
    private String threeContent;    //第三行内容，空时不显示
    private String fourContent;     //第四行内容，空时不显示
    private String fiveContent;     //第五行内容，空时不显示
    private String isOnlyPassword;  //"1" 时只输入密码，不显示订单详情

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getThreeContent() {
        return threeContent;
    }

    public void setThreeContent(String threeContent) {
        this.threeContent = threeContent;
    }

    public String getFourContent() {
        return fourContent;
    }

    public void setFourContent(String fourContent) {
        this.fourContent = fourContent;
    }

    public String getFiveContent() {
        return fiveContent;
    }

    public void setFiveContent(String fiveContent) {
        this.fiveContent = fiveContent;
    }

    public String getIsOnlyPassword() {
        return isOnlyPassword;
    }

    public void setIsOnlyPassword(String isOnlyPassword) {
        this.isOnlyPassword = isOnlyPassword;
    }
}
