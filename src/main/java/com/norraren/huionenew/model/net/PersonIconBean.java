package com.norraren.huionenew.model.net;

/**
 * Answer of m=avatar: url is where the uploaded avatar can now be downloaded.
 */
public class PersonIconBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
