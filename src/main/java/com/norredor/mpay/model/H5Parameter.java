package com.norredor.mpay.model;

import android.os.Parcel;

/**
 * The created order shown on the mpay H5 checkout page (MpayH5Activity); built directly or copied
 * from the PayParameter meant for the mpay app when that app is not there.
 */
public class H5Parameter extends PayParameter {

    public H5Parameter() {
    }

    public H5Parameter(PayParameter parameter) {
        setAmount(parameter.getAmount());
        setGoodsDetail(parameter.getGoodsDetail());
        setMerchantName(parameter.getMerchantName());
        setOrderNo(parameter.getOrderNo());
        setExtra(parameter.getExtra());
        setParams(parameter.getParams());
    }

    protected H5Parameter(Parcel in) {
        super(in);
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
}
