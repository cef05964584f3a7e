/*
 * Holds one currency record as four strings with plain accessors and no logic. Every field is null
 * until set, including prec, which must be parsed before any numeric use.
 */
package com.norraren.huionenew.model.net;

public class CcyListBean {

    private String prec;
    private String ccy_id;
    private String ccy_name;
    private String ccy_name_lang;

    public String getPrec() {
        return prec;
    }

    public void setPrec(String prec) {
        this.prec = prec;
    }

    public String getCcy_id() {
        return ccy_id;
    }

    public void setCcy_id(String ccy_id) {
        this.ccy_id = ccy_id;
    }

    public String getCcy_name() {
        return ccy_name;
    }

    public void setCcy_name(String ccy_name) {
        this.ccy_name = ccy_name;
    }

    public String getCcy_name_lang() {
        return ccy_name_lang;
    }

    public void setCcy_name_lang(String ccy_name_lang) {
        this.ccy_name_lang = ccy_name_lang;
    }
}
