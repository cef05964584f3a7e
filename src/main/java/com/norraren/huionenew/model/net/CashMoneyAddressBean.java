package com.norraren.huionenew.model.net;

/**
 * Delivery details of a cash withdrawal, sent as the JSON "address" parameter of withdraw.
 */
public class CashMoneyAddressBean {
    private String name;
    private String tel;
    private String region;
    private String address;
    private String time;// delivery time

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
