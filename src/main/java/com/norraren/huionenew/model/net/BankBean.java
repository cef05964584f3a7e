/*
 * Holds one bank-card record as seven strings plus a boolean. It can be flattened into an Android
 * Parcel and rebuilt from it, so it can be passed between screens in an Intent or Bundle.
 * isAlipayAccount() answers whether the record is the Alipay entry by working from bank_name, not
 * from the stored boolean.
 */
package com.norraren.huionenew.model.net;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BankBean implements Parcelable {

    private String acc_id;
    private String acc_name;
    private String ccy_name;
    private String bank_addr;
    private String bank_name;
    private String card_id;
    private String created_at;

    boolean isAlipayAccount;

    /**
     * Returns true only when bank_name equals the literal "支付宝" exactly. TextUtils.equals gives
     * false here for a null bank_name, and a name with extra spaces also gives false.
     */
    public boolean isAlipayAccount() {
        return TextUtils.equals("支付宝", bank_name);
    }

    public String getCcy_name() {
        return ccy_name;
    }

    public void setCcy_name(String ccy_name) {
        this.ccy_name = ccy_name;
    }

    public String getAcc_id() {
        return acc_id;
    }

    public void setAcc_id(String acc_id) {
        this.acc_id = acc_id;
    }

    public String getAcc_name() {
        return acc_name;
    }

    public void setAcc_name(String acc_name) {
        this.acc_name = acc_name;
    }

    public String getBank_addr() {
        return bank_addr;
    }

    public void setBank_addr(String bank_addr) {
        this.bank_addr = bank_addr;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.acc_id);
        dest.writeString(this.acc_name);
        dest.writeString(this.ccy_name);
        dest.writeString(this.bank_addr);
        dest.writeString(this.bank_name);
        dest.writeString(this.card_id);
        dest.writeString(this.created_at);
        // This byte comes from the field, not from isAlipayAccount(). The Parcel constructor
        // restores the field, while the method still recomputes from bank_name on every call.
        dest.writeByte(this.isAlipayAccount ? (byte) 1 : (byte) 0);
    }

    public BankBean() {
    }

    /**
     * Must read in the same order writeToParcel writes, seven strings then one byte, or every
     * later field is shifted.
     */
    protected BankBean(Parcel in) {
        this.acc_id = in.readString();
        this.acc_name = in.readString();
        this.ccy_name = in.readString();
        this.bank_addr = in.readString();
        this.bank_name = in.readString();
        this.card_id = in.readString();
        this.created_at = in.readString();
        this.isAlipayAccount = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BankBean> CREATOR = new Creator<BankBean>() {
        @Override
        public BankBean createFromParcel(Parcel source) {
            return new BankBean(source);
        }

        @Override
        public BankBean[] newArray(int size) {
            return new BankBean[size];
        }
    };
}
