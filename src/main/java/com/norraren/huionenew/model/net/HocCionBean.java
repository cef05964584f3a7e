/*
 * Holds five strings: web, cir, ava and the paired show_ava and show_cir, each with a plain getter
 * and setter.
 */
package com.norraren.huionenew.model.net;

//理财页面汇总
public class HocCionBean {
    private String web;
    private String cir;
    private String ava;
    /**
     * show_ava and show_cir are independent of ava and cir; setting one of a pair does not update
     * the other, so each must be set on its own.
     */
    private String show_ava;
    private String show_cir;

    public String getShow_ava() {
        return show_ava;
    }

    public void setShow_ava(String show_ava) {
        this.show_ava = show_ava;
    }

    public String getShow_cir() {
        return show_cir;
    }

    public void setShow_cir(String show_cir) {
        this.show_cir = show_cir;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getCir() {
        return cir;
    }

    public void setCir(String cir) {
        this.cir = cir;
    }

    public String getAva() {
        return ava;
    }

    public void setAva(String ava) {
        this.ava = ava;
    }
}
