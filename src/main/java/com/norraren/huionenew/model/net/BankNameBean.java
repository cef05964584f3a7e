package com.norraren.huionenew.model.net;

/**
 * One bank the member can pick for a card (getbanklist).
 */
public class BankNameBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
