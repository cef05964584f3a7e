package com.norraren.huionenew.model.net;

/**
 * The order behind a scanned "ID..." code (getapiorder): receiver name, avatar image name, amount
 * and currency.
 */
public class QRCodeSnBean {
    private String name;
    private String img;
    private String amount;
    private String ccy_name;
    private String ccy_symbol;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCcy_name() {
        return ccy_name;
    }

    public void setCcy_name(String ccy_name) {
        this.ccy_name = ccy_name;
    }

    public String getCcy_symbol() {
        return ccy_symbol;
    }

    public void setCcy_symbol(String ccy_symbol) {
        this.ccy_symbol = ccy_symbol;
    }
}
