package com.norraren.huionenew.model.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The start-screen advertisement (m=getadvertising): linkpath is the image address, blank when
 * there is no advertisement.
 */
public class AdImageBean implements Parcelable {

    private String linkpath;

    public String getLinkpath() {
        return linkpath;
    }

    public void setLinkpath(String linkpath) {
        this.linkpath = linkpath;
    }

    public AdImageBean() {
    }

    protected AdImageBean(Parcel in) {
        this.linkpath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.linkpath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdImageBean> CREATOR = new Creator<AdImageBean>() {
        @Override
        public AdImageBean createFromParcel(Parcel source) {
            return new AdImageBean(source);
        }

        @Override
        public AdImageBean[] newArray(int size) {
            return new AdImageBean[size];
        }
    };
}
