package com.norraren.huionenew.model.net;

/**
 * Answer of a server's checking.php: norraren is "Success" when that server can be used.
 */
public class UrlCheckingBean {

    private String norraren;

    public String getNorraren() {
        return norraren;
    }
}
