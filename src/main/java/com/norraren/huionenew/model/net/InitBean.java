/*
 * Holds a single id string that stays null until setId is called.
 */
package com.norraren.huionenew.model.net;

public class InitBean {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
