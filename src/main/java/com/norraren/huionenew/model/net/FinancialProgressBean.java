/*
 * Holds one record of five strings, period_no, amount, int_amount, ccy_symbol and interest_date,
 * each with a plain getter and setter and no conversion.
 */
package com.norraren.huionenew.model.net;

//理财活期收益
public class FinancialProgressBean {
    private String period_no;
    /**
     * amount and int_amount are kept as text exactly as set; nothing here parses, rounds or checks
     * them. Callers that do math must convert them and handle null or non-numeric values.
     */
    private String amount;
    private String int_amount;
    private String ccy_symbol;
    /**
     * interest_date is an unparsed string whose format is whatever the setter was given.
     */
    private String interest_date;

    public String getPeriod_no() {
        return period_no;
    }

    public void setPeriod_no(String period_no) {
        this.period_no = period_no;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getInt_amount() {
        return int_amount;
    }

    public void setInt_amount(String int_amount) {
        this.int_amount = int_amount;
    }

    public String getCcy_symbol() {
        return ccy_symbol;
    }

    public void setCcy_symbol(String ccy_symbol) {
        this.ccy_symbol = ccy_symbol;
    }

    public String getInterest_date() {
        return interest_date;
    }

    public void setInterest_date(String interest_date) {
        this.interest_date = interest_date;
    }
}
