/*
 * Holds one coupon record as sixteen strings, such as couponprice, coupontype, currency,
 * expiretime, title and scenesdesc, each with a plain getter and setter. All values stay as text,
 * so amounts and times are not parsed or checked here. Each field is null until its setter runs.
 */
package com.norraren.huionenew.model.net;

public class HongBaoBean {
    /**
     * couponprice is a string, so callers that add it to a total must parse it and handle null or
     * non-numeric text themselves.
     */
    private String couponprice;
    private String coupontype;
    private String currency;
    private String expiretime;
    /**
     * expiretime and expiretime_text are stored separately; setting one does not change the other,
     * so both need setting when the time changes.
     */
    private String expiretime_text;
    private String id;
    private String scenestype;
    private String sourceno;
    private String sourcetype;
    private String tickettype;
    /**
     * title and title2 are independent strings with no rule here on which is used or whether
     * either may be null.
     */
    private String title;
    private String title2;
    private String to_mb_id;
    private String typename;
    /**
     * This field's name begins with a capital S while the setter's parameter is lowercase symbol,
     * so the assignment in setSymbol needs no this. prefix.
     */
    private String Symbol;
    private String scenesdesc;

    public String getScenesdesc() {
        return scenesdesc;
    }

    public void setScenesdesc(String scenesdesc) {
        this.scenesdesc = scenesdesc;
    }

    public String getSymbol() {
        return Symbol;
    }

    public void setSymbol(String symbol) {
        Symbol = symbol;
    }

    public String getCouponprice() {
        return couponprice;
    }

    public void setCouponprice(String couponprice) {
        this.couponprice = couponprice;
    }

    public String getCoupontype() {
        return coupontype;
    }

    public void setCoupontype(String coupontype) {
        this.coupontype = coupontype;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }

    public String getExpiretime_text() {
        return expiretime_text;
    }

    public void setExpiretime_text(String expiretime_text) {
        this.expiretime_text = expiretime_text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScenestype() {
        return scenestype;
    }

    public void setScenestype(String scenestype) {
        this.scenestype = scenestype;
    }

    public String getSourceno() {
        return sourceno;
    }

    public void setSourceno(String sourceno) {
        this.sourceno = sourceno;
    }

    public String getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(String sourcetype) {
        this.sourcetype = sourcetype;
    }

    public String getTickettype() {
        return tickettype;
    }

    public void setTickettype(String tickettype) {
        this.tickettype = tickettype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getTo_mb_id() {
        return to_mb_id;
    }

    public void setTo_mb_id(String to_mb_id) {
        this.to_mb_id = to_mb_id;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
