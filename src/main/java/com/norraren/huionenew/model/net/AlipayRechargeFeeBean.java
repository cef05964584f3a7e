package com.norraren.huionenew.model.net;

/**
 * Recharge fee and limit settings. The doubles default to 0.0 when absent, which reads the same as
 * an explicit zero limit.
 */
public class AlipayRechargeFeeBean {
    private double alipay_fee;
    private double single_limit;
    private double up_limit;
    private double single_min;

    /**
     * Kept as a string, unlike the numeric fee and limits above.
     */
    private String fee_com;

    public String getFee_com() {
        return fee_com;
    }

    public void setFee_com(String fee_com) {
        this.fee_com = fee_com;
    }

    public double getSingle_limit() {
        return single_limit;
    }

    public void setSingle_limit(double single_limit) {
        this.single_limit = single_limit;
    }

    public double getUp_limit() {
        return up_limit;
    }

    public void setUp_limit(double up_limit) {
        this.up_limit = up_limit;
    }

    public double getSingle_min() {
        return single_min;
    }

    public void setSingle_min(double single_min) {
        this.single_min = single_min;
    }

    public double getAlipay_fee() {
        return alipay_fee;
    }

    public void setAlipay_fee(double alipay_fee) {
        this.alipay_fee = alipay_fee;
    }
}
