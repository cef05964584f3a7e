package com.norraren.huionenew.model.net;

/**
 * The rate from the base currency to one currency (m=getallexchange). type "1" multiplies the
 * amount by rate, any other type divides. result is filled on the device with the converted amount.
 */
public class ExchangeRateQueryBean {

    private String ccy_name;
    private String rate;
    private String type;
    private String result;

    public String getCcy_name() {
        return ccy_name;
    }

    public void setCcy_name(String ccy_name) {
        this.ccy_name = ccy_name;
    }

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
