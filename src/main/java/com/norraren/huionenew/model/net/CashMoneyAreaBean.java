package com.norraren.huionenew.model.net;

import java.io.Serializable;

/**
 * A cash-delivery region from getregion (region_name, ccy), filled in by AddPaymentAddressActivity
 * with the receiver's name, phone and address and returned under "ser".
 */
public class CashMoneyAreaBean implements Serializable {
    private String region_name;// region name
    private String ccy;// currency paid out in the region
    private String name;
    private String phone;
    private String address;

    public String getRegion_name() {
        return region_name;
    }

    public String getCcy() {
        return ccy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
