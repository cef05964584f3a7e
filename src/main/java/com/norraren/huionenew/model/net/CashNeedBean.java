package com.norraren.huionenew.model.net;

import java.io.Serializable;

/**
 * The withdrawal target handed to CashActivity under "ser": bank (or Wing/Panda account), number,
 * holder name and the currency account to draw from.
 */
public class CashNeedBean implements Serializable {
    private String bankId;
    private String bankName;
    private String bankNumber;
    private String name;// account holder
    private String currency;// currency name

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
