/*
 * Holds three strings, pay_amount, paid_amount and wallet, each with a plain getter and setter and
 * no parsing.
 */
package com.norraren.huionenew.model.net;

//计算美金充值 价格
public class HtcBtcBean {
    private String pay_amount;//结果金额
    private String paid_amount;//成交金额
    /**
     * wallet has no format check here; it is stored and returned unchanged.
     */
    private String wallet;

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    public void setPaid_amount(String paid_amount) {
        this.paid_amount = paid_amount;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
