/*
 * Models a person's profile: identity fields, a list of currency accounts and a list of buy/sell
 * rate pairs. Only AccountListBean has behaviour. It implements Parcelable, writing its nine
 * scalar fields and then its business list to a Parcel in one fixed order. The protected
 * constructor, called through CREATOR, reads them back in that same order. The outer
 * PersonInfoBean and RateBean are plain holders with no Parcel support.
 */
package com.norraren.huionenew.model.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Every profile field is a String and null until set; accountList and rate are stored and returned
 * by reference.
 */
public class PersonInfoBean {

    private String customer_id;
    private String email;
    private String id;
    private String idcard_no;
    private String idcard_type;
    private String url;
    private String username;
    private String mb_auth;
    private List<AccountListBean> accountList;
    private List<RateBean> rate;

    public String getMb_auth() {
        return mb_auth;
    }

    public void setMb_auth(String mb_auth) {
        this.mb_auth = mb_auth;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdcard_no() {
        return idcard_no;
    }

    public void setIdcard_no(String idcard_no) {
        this.idcard_no = idcard_no;
    }

    public String getIdcard_type() {
        return idcard_type;
    }

    public void setIdcard_type(String idcard_type) {
        this.idcard_type = idcard_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<AccountListBean> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<AccountListBean> accountList) {
        this.accountList = accountList;
    }

    public List<RateBean> getRate() {
        return rate;
    }

    public void setRate(List<RateBean> rate) {
        this.rate = rate;
    }

    /**
     * Each account is Parcelable, so it can be placed in an Intent or Bundle. The Parcel layout is
     * the field order in writeToParcel, and the constructor below must read the same types in
     * exactly that order. Otherwise every later field shifts and is read as the wrong value.
     */
    public static class AccountListBean implements Parcelable{
        /**
         * isVisibleBalance defaults to false, and it survives parceling because writeToParcel
         * stores it as a byte.
         */
        private boolean isVisibleBalance;
        /**
         * acc_id defaults to "-1" rather than null, so a fresh account returns "-1" from getAcc_id
         * until set. A Parcel round trip keeps whatever value it holds, including that default.
         */
        private String acc_id="-1";
        private String account_no;
        private String amount;
        private String ccy_name;
        private String ccy_symbol;
        private String ccy_name_lang;
        private String prec;
        private String ccy_id;

        private List<BusinessBean> business;

        public boolean isVisibleBalance() {
            return isVisibleBalance;
        }

        public void setVisibleBalance(boolean visibleBalance) {
            isVisibleBalance = visibleBalance;
        }

        /**
         * CREATOR is the static field Android looks up by name to rebuild instances.
         * createFromParcel delegates to the protected constructor, and newArray returns an array
         * of the given size whose slots are all null.
         */
        public static final Creator<AccountListBean> CREATOR = new Creator<AccountListBean>() {
            @Override
            public AccountListBean createFromParcel(Parcel in) {
                return new AccountListBean(in);
            }

            @Override
            public AccountListBean[] newArray(int size) {
                return new AccountListBean[size];
            }
        };

        /**
         * Leaves every field at its declared default: isVisibleBalance false, acc_id "-1", and all
         * the rest null, including business.
         */
        public AccountListBean() {
        }

        /**
         * Reads fields in the order writeToParcel wrote them. For example, an account with
         * isVisibleBalance true is written as byte 1, and readByte() != 0 turns that back into
         * true; a 0 byte becomes false.
         */
        protected AccountListBean(Parcel in) {
            isVisibleBalance = in.readByte() != 0;
            acc_id = in.readString();
            account_no = in.readString();
            amount = in.readString();
            ccy_name = in.readString();
            ccy_symbol = in.readString();
            ccy_name_lang = in.readString();
            prec = in.readString();
            ccy_id = in.readString();
            // business is set to a fresh ArrayList before readList fills it, so an instance built
            // from a Parcel has a non-null list even where a default-constructed one has null.
            business = new ArrayList<>();
            // readList needs each element to be a type a Parcel can write. BusinessBean is
            // Serializable, so its entries are written and read back as serialized values.
            in.readList(business,BusinessBean.class.getClassLoader());
        }

        public String getCcy_id() {
            return ccy_id;
        }

        public void setCcy_id(String ccy_id) {
            this.ccy_id = ccy_id;
        }

        public String getPrec() {
            return prec;
        }

        public void setPrec(String prec) {
            this.prec = prec;
        }

        public String getCcy_name_lang() {
            return ccy_name_lang;
        }

        public void setCcy_name_lang(String ccy_name_lang) {
            this.ccy_name_lang = ccy_name_lang;
        }

        public String getAcc_id() {
            return acc_id;
        }

        public void setAcc_id(String acc_id) {
            this.acc_id = acc_id;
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

        public List<BusinessBean> getBusiness() {
            return business;
        }

        public void setBusiness(List<BusinessBean> business) {
            this.business = business;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags are ignored. The isVisibleBalance byte comes first, then eight strings, then the
         * business list, matching the reading constructor step for step. A new field must be added
         * at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isVisibleBalance ? 1 : 0));
            dest.writeString(acc_id);
            dest.writeString(account_no);
            dest.writeString(amount);
            dest.writeString(ccy_name);
            dest.writeString(ccy_symbol);
            dest.writeString(ccy_name_lang);
            dest.writeString(prec);
            dest.writeString(ccy_id);
            dest.writeList(business);
        }

        /**
         * Fee settings for one business type. All numeric fields are doubles that default to 0.0,
         * so an unset fee reads as zero.
         */
        public static class BusinessBean implements java.io.Serializable {
            private String biz_no;
            private String type_name;
            private double prec;
            private double fee_min;
            private double fee_percent;
            private double fee_percent_start;

            public String getBiz_no() {
                return biz_no;
            }

            public void setBiz_no(String biz_no) {
                this.biz_no = biz_no;
            }

            public double getFee_min() {
                return fee_min;
            }

            public void setFee_min(double fee_min) {
                this.fee_min = fee_min;
            }

            public double getFee_percent() {
                return fee_percent;
            }

            public void setFee_percent(double fee_percent) {
                this.fee_percent = fee_percent;
            }

            public double getFee_percent_start() {
                return fee_percent_start;
            }

            public void setFee_percent_start(double fee_percent_start) {
                this.fee_percent_start = fee_percent_start;
            }

            public double getPrec() {
                return prec;
            }

            public void setPrec(double prec) {
                this.prec = prec;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }
        }
    }

    /**
     * A buy/sell pair held as two Strings; it implements neither Parcelable nor Serializable.
     */
    public static class RateBean {
        private String buy;
        private String sell;

        public String getBuy() {
            return buy;
        }

        public void setBuy(String buy) {
            this.buy = buy;
        }

        public String getSell() {
            return sell;
        }

        public void setSell(String sell) {
            this.sell = sell;
        }
    }
}
