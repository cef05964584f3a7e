package com.norraren.huionenew.model.net;

/**
 * One price level of the market order book: prc the price, vol the volume at it, tal the total.
 */
public class MarketOrderbookBuySellBean {

    private String prc;
    private String vol;
    private String tal;

    public String getPrc() {
        return prc;
    }

    public void setPrc(String prc) {
        this.prc = prc;
    }

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public String getTal() {
        return tal;
    }

    public void setTal(String tal) {
        this.tal = tal;
    }
}
