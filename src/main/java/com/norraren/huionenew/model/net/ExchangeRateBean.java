package com.norraren.huionenew.model.net;

/**
 * The rate between two currencies (m=getexchange). type "1": amount × rate gives the target
 * amount; type "2": amount ÷ rate.
 */
public class ExchangeRateBean {

    private String rate;
    private String type;

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
