package com.norredor.mpay.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The created order that PayManager hands to the mpay app: amount, goods, merchant, the order
 * server's order number, the signed params and the calling app's package.
 */
public class PayParameter implements Parcelable {
    private String amount;
    private String goodsDetail;
    private String merchantName;
    private String orderNo;
    private String extra;
    private String params;
    private String packageName;

    public PayParameter() {
    }

    protected PayParameter(Parcel in) {
        amount = in.readString();
        goodsDetail = in.readString();
        merchantName = in.readString();
        orderNo = in.readString();
        extra = in.readString();
        params = in.readString();
        packageName = in.readString();
    }

    public static final Creator<PayParameter> CREATOR = new Creator<PayParameter>() {
        @Override
        public PayParameter createFromParcel(Parcel in) {
            return new PayParameter(in);
        }

        @Override
        public PayParameter[] newArray(int size) {
            return new PayParameter[size];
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

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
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
        dest.writeString(packageName);
    }
}
