/*
 * Carries one currency's summary row as six String fields with plain getters and setters and no
 * validation. Every field starts as null. Because lmincome and acdincome are text, summing or
 * comparing them needs parsing by the caller, who must also handle null and unparsable values.
 */
package com.norraren.huionenew.model.net;

public class ManangerMoneyTotalMoneyBean {
    private String ccy_id;
    private String ccy_symbol;
    /**
     * position is stored exactly as given; this class does not interpret it.
     */
    private String position;
    private String ccy_lang;
    private String lmincome;
    private String acdincome;

    public String getAcdincome() {
        return acdincome;
    }

    public void setAcdincome(String acdincome) {
        this.acdincome = acdincome;
    }

    public String getCcy_id() {
        return ccy_id;
    }

    public void setCcy_id(String ccy_id) {
        this.ccy_id = ccy_id;
    }

    public String getCcy_lang() {
        return ccy_lang;
    }

    public void setCcy_lang(String ccy_lang) {
        this.ccy_lang = ccy_lang;
    }

    public String getCcy_symbol() {
        return ccy_symbol;
    }

    public void setCcy_symbol(String ccy_symbol) {
        this.ccy_symbol = ccy_symbol;
    }

    public String getLmincome() {
        return lmincome;
    }

    public void setLmincome(String lmincome) {
        this.lmincome = lmincome;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
