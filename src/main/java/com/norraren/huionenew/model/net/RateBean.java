package com.norraren.huionenew.model.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An exchange rate (m=getexccys2) from currency ccy_from to ccy_to, with its buy and sell prices
 * as text. It is passed to RateDialogFragment as the "rate" parcelable. The full rate list
 * (m=getexccys) also names the currencies, in ccy_from_name and ccy_to_name.
 */
public class RateBean implements Parcelable {

    private String ccy_from;
    private String ccy_to;
    private String ccy_from_name;
    private String ccy_to_name;
    private String buy;
    private String sell;

    public String getCcy_from() {
        return ccy_from;
    }

    public String getCcy_to() {
        return ccy_to;
    }

    public String getCcy_from_name() {
        return ccy_from_name;
    }

    public String getCcy_to_name() {
        return ccy_to_name;
    }

    public String getBuy() {
        return buy;
    }

    public String getSell() {
        return sell;
    }

    public RateBean() {
    }

    protected RateBean(Parcel in) {
        this.ccy_from = in.readString();
        this.ccy_to = in.readString();
        this.buy = in.readString();
        this.sell = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ccy_from);
        dest.writeString(this.ccy_to);
        dest.writeString(this.buy);
        dest.writeString(this.sell);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RateBean> CREATOR = new Creator<RateBean>() {
        @Override
        public RateBean createFromParcel(Parcel source) {
            return new RateBean(source);
        }

        @Override
        public RateBean[] newArray(int size) {
            return new RateBean[size];
        }
    };
}
