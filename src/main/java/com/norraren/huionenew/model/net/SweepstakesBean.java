package com.norraren.huionenew.model.net;

/**
 * A prize draw offered after a payment (getprom): the page to open and the merchant it comes from.
 */
public class SweepstakesBean {

    private String url;
    private String tel;
    private String merchant_name;
    private String merchant_tel;

    public String getUrl() {
        return url;
    }

    public String getTel() {
        return tel;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getMerchant_tel() {
        return merchant_tel;
    }
}
