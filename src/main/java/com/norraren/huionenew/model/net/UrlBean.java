package com.norraren.huionenew.model.net;

/**
 * Answer of the web page methods (m=geth5card, getinvitelink, getactivitylist): url is the page
 * to open.
 */
public class UrlBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
