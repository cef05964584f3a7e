package com.norredor.mpay.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The created order shown on the mpay H5 checkout page (MpayH5Activity); built directly or copied
 * from the PayParameter meant for the mpay app when that app is not there.
 */
public class H5Parameter implements Parcelable {
    private String amount;
    private String goodsDetail;
    private String merchantName;
    private String orderNo;
    private String extra;
    private String params;

    public H5Parameter() {
    }

    public H5Parameter(PayParameter parameter) {
        amount = parameter.getAmount();
        goodsDetail = parameter.getGoodsDetail();
        merchantName = parameter.getMerchantName();
        orderNo = parameter.getOrderNo();
        extra = parameter.getExtra();
        params = parameter.getParams();
    }

    protected H5Parameter(Parcel in) {
        amount = in.readString();
        goodsDetail = in.readString();
        merchantName = in.readString();
        orderNo = in.readString();
        extra = in.readString();
        params = in.readString();
    }

    public static final Creator<H5Parameter> CREATOR = new Creator<H5Parameter>() {
        @Override
        public H5Parameter createFromParcel(Parcel in) {
            return new H5Parameter(in);
        }

        @Override
        public H5Parameter[] newArray(int size) {
            return new H5Parameter[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(goodsDetail);
        dest.writeString(merchantName);
        dest.writeString(orderNo);
        dest.writeString(extra);
        dest.writeString(params);
    }
}
