/*
 * Describes one tradable product as eight String fields with getters and setters. Implementing
 * Serializable lets an instance be written with Java serialization, which works here because every
 * field is a String.
 */
package com.norraren.huionenew.model.net;

import java.io.Serializable;

public class MarketProductBean implements Serializable {
    private String from_ccy_name;
    private String to_ccy_name;
    private String ccy_from;
    private String ccy_from_name;
    private String ccy_to;
    private String ccy_to_name;
    /**
     * Only id has an initializer, an empty string, so getId on a fresh instance returns "" rather
     * than null. Code that tests for a missing id must check isEmpty, and calling setId(null)
     * brings back the null case.
     */
    private String id = "";
    private String product_name;

    public String getFrom_ccy_name() {
        return from_ccy_name;
    }

    public void setFrom_ccy_name(String from_ccy_name) {
        this.from_ccy_name = from_ccy_name;
    }

    public String getTo_ccy_name() {
        return to_ccy_name;
    }

    public void setTo_ccy_name(String to_ccy_name) {
        this.to_ccy_name = to_ccy_name;
    }

    public String getCcy_from() {
        return ccy_from;
    }

    public void setCcy_from(String ccy_from) {
        this.ccy_from = ccy_from;
    }

    public String getCcy_from_name() {
        return ccy_from_name;
    }

    public void setCcy_from_name(String ccy_from_name) {
        this.ccy_from_name = ccy_from_name;
    }

    public String getCcy_to() {
        return ccy_to;
    }

    public void setCcy_to(String ccy_to) {
        this.ccy_to = ccy_to;
    }

    public String getCcy_to_name() {
        return ccy_to_name;
    }

    public void setCcy_to_name(String ccy_to_name) {
        this.ccy_to_name = ccy_to_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
}
