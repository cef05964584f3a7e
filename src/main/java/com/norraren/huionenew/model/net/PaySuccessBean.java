package com.norraren.huionenew.model.net;

/**
 * The reward for a paid order (getlottery): a red-packet amount and/or a lottery page link; either
 * may be empty.
 */
public class PaySuccessBean {
    private String amount;
    private String link;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
