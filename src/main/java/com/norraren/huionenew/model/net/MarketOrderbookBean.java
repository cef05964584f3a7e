/*
 * Holds a buy/sell snapshot for one pid: a single sell value and a single buy value, each with its
 * own time string, plus a list of price strings. Every value is text and starts as null. The price
 * list is kept and returned by reference, so edits made through the getter change this bean.
 */
package com.norraren.huionenew.model.net;

import java.util.List;

public class MarketOrderbookBean {
    private String sell;
    private String stime;
    private String buy;
    private String btime;
    private String pid;
    private List<String> price;

    public String getSell() {
        return sell;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }


    public String getBuy() {
        return buy;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public String getBtime() {
        return btime;
    }

    public void setBtime(String btime) {
        this.btime = btime;
    }


    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<String> getPrice() {
        return price;
    }

    public void setPrice(List<String> price) {
        this.price = price;
    }
}
