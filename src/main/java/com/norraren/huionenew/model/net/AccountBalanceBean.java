/*
 * Models a list of balance entries, one per account and currency, as an outer wrapper whose only
 * content is a List of the nested entry type. Each entry keeps its amounts and currency details as
 * strings, plus two UI flags for visibility and selection. An entry can be written to an Android
 * Parcel and rebuilt from it, so single entries or lists of them can travel in an Intent or
 * Bundle. Only the nested type is Parcelable; the wrapper is not, so passing a whole response
 * between components means passing its list.
 */
package com.norraren.huionenew.model.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The list is null until setAccbalance assigns it, so code that iterates getAccbalance() must
 * handle null as well as an empty list.
 */
public class AccountBalanceBean {
    private List<AccbalanceBean> accbalance;

    public List<AccbalanceBean> getAccbalance() {
        return accbalance;
    }

    public void setAccbalance(List<AccbalanceBean> accbalance) {
        this.accbalance = accbalance;
    }

    /**
     * Amounts such as amount, freeze_amount and f_amount stay as strings, so any sum or comparison
     * needs parsing first; compared as text, "9" sorts after "12.50".
     */
    public static class AccbalanceBean implements Parcelable {
        private boolean isVisibleBalance;
        private boolean isSelect = false;   // 是否被选中
        private String account_no;
        private String amount;
        private String ccy_id;
        /**
         * An entry built by the no-arg constructor starts with acc_id "-1" and isHide "1" rather
         * than null; the Parcel constructor overwrites both with whatever was written.
         */
        private String acc_id = "-1";
        private String ccy_name;
        private String ccy_symbol;
        private String freeze_amount;
        private String prec;
        private String f_amount;
        private String isHide = "1";

        public boolean isVisibleBalance() {
            return isVisibleBalance;
        }

        public void setVisibleBalance(boolean visibleBalance) {
            isVisibleBalance = visibleBalance;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getIsHide() {
            return isHide;
        }

        public void setIsHide(String isHide) {
            this.isHide = isHide;
        }

        public String getF_amount() {
            return f_amount;
        }

        public void setF_amount(String f_amount) {
            this.f_amount = f_amount;
        }

        public String getPrec() {
            return prec;
        }

        public void setPrec(String prec) {
            this.prec = prec;
        }

        public String getAccount_no() {
            return account_no;
        }

        public void setAccount_no(String account_no) {
            this.account_no = account_no;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCcy_id() {
            return ccy_id;
        }

        public void setCcy_id(String ccy_id) {
            this.ccy_id = ccy_id;
        }

        public String getAcc_id() {
            return acc_id;
        }

        public void setAcc_id(String acc_id) {
            this.acc_id = acc_id;
        }

        public String getCcy_name() {
            return ccy_name;
        }

        public void setCcy_name(String ccy_name) {
            this.ccy_name = ccy_name;
        }

        public String getCcy_symbol() {
            return ccy_symbol;
        }

        public void setCcy_symbol(String ccy_symbol) {
            this.ccy_symbol = ccy_symbol;
        }

        public String getFreeze_amount() {
            return freeze_amount;
        }

        public void setFreeze_amount(String freeze_amount) {
            this.freeze_amount = freeze_amount;
        }

        public AccbalanceBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, two flag bytes first and
         * then ten strings; reordering or adding a field on one side without the other shifts
         * every later value.
         */
        protected AccbalanceBean(Parcel in) {
            this.isVisibleBalance = in.readByte() != 0;
            this.isSelect = in.readByte() != 0;
            this.account_no = in.readString();
            this.amount = in.readString();
            this.ccy_id = in.readString();
            this.acc_id = in.readString();
            this.ccy_name = in.readString();
            this.ccy_symbol = in.readString();
            this.freeze_amount = in.readString();
            this.prec = in.readString();
            this.f_amount = in.readString();
            this.isHide = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean goes out as one byte, 1 for true and 0 for false, and the reader treats
            // any nonzero byte as true.
            dest.writeByte(this.isVisibleBalance ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
            dest.writeString(this.account_no);
            dest.writeString(this.amount);
            dest.writeString(this.ccy_id);
            dest.writeString(this.acc_id);
            dest.writeString(this.ccy_name);
            dest.writeString(this.ccy_symbol);
            dest.writeString(this.freeze_amount);
            dest.writeString(this.prec);
            dest.writeString(this.f_amount);
            dest.writeString(this.isHide);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Android uses this static field to rebuild entries from a Parcel; newArray only allocates
         * an array of nulls of the requested size.
         */
        public static final Parcelable.Creator<AccbalanceBean> CREATOR = new Parcelable.Creator<AccbalanceBean>() {
            @Override
            public AccbalanceBean createFromParcel(Parcel source) {
                return new AccbalanceBean(source);
            }

            @Override
            public AccbalanceBean[] newArray(int size) {
                return new AccbalanceBean[size];
            }
        };
    }
}
