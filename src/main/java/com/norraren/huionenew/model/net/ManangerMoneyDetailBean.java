/*
 * Holds one product detail record as plain text fields plus two lists, with no logic beyond
 * getters and setters. Every scalar value, including amounts, rates, fees and times, is kept as a
 * String. Any arithmetic or date handling must therefore parse the value where it is used and cope
 * with null when it was never set. Each nested CcyincludeBean pairs a CcyBean with a CcyAccBean,
 * so reading a per-currency figure means walking the list, then the entry, then one of the two
 * inner objects.
 */
package com.norraren.huionenew.model.net;

import java.util.List;

/**
 * Getters and setters follow the field names as written, underscores included. Renaming a field
 * changes the property name seen by any name-based binding, so the field, its getter and its
 * setter must be renamed together.
 */
public class ManangerMoneyDetailBean {
    /**
     * No field here has an initializer, so every getter returns null until its setter has run.
     */
    private String period_no;
    private String total;
    private String total_amount;
    private String sold_amount;
    private String expire_time;
    private String updated_at;
    private String fee_purchase;
    private String fee_redeem;
    private String redeemable;
    private String need_quan;
    private String id;
    private String title;
    private String type;
    private String period;
    /**
     * interest, like min_amount and total, is text. Comparing two values with equals or compareTo
     * is textual, so "10" sorts before "9" unless both are parsed first.
     */
    private String interest;
    private String min_amount;
    private String description;
    private String typename;
    /**
     * Both lists are stored and returned by reference. The getter hands back the same list object
     * that was given to the setter, so a caller that modifies it changes this bean's contents.
     * Both lists are null until set.
     */
    private List<String> desArr;
    private List<CcyincludeBean> ccyinclude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public String getPeriod_no() {
        return period_no;
    }

    public void setPeriod_no(String period_no) {
        this.period_no = period_no;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getSold_amount() {
        return sold_amount;
    }

    public void setSold_amount(String sold_amount) {
        this.sold_amount = sold_amount;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getFee_purchase() {
        return fee_purchase;
    }

    public void setFee_purchase(String fee_purchase) {
        this.fee_purchase = fee_purchase;
    }

    public String getFee_redeem() {
        return fee_redeem;
    }

    public void setFee_redeem(String fee_redeem) {
        this.fee_redeem = fee_redeem;
    }

    public String getRedeemable() {
        return redeemable;
    }

    public void setRedeemable(String redeemable) {
        this.redeemable = redeemable;
    }

    public String getNeed_quan() {
        return need_quan;
    }

    public void setNeed_quan(String need_quan) {
        this.need_quan = need_quan;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public List<String> getDesArr() {
        return desArr;
    }

    public void setDesArr(List<String> desArr) {
        this.desArr = desArr;
    }

    public List<CcyincludeBean> getCcyinclude() {
        return ccyinclude;
    }

    public void setCcyinclude(List<CcyincludeBean> ccyinclude) {
        this.ccyinclude = ccyinclude;
    }

    /**
     * One currency entry. ccy and ccy_acc are independent references, so either can be null while
     * the other is set, and callers should check each one before use.
     */
    public static class CcyincludeBean {
        private CcyBean ccy;
        private CcyAccBean ccy_acc;

        public CcyBean getCcy() {
            return ccy;
        }

        public void setCcy(CcyBean ccy) {
            this.ccy = ccy;
        }

        public CcyAccBean getCcy_acc() {
            return ccy_acc;
        }

        public void setCcy_acc(CcyAccBean ccy_acc) {
            this.ccy_acc = ccy_acc;
        }

        /**
         * The min_amount here is a separate field from the outer bean's min_amount; this code
         * never copies one into the other.
         */
        public static class CcyBean {
            private String ccy_id;
            private String ccy_name;
            private String ccy_name_cn;
            private String ccy_symbol;
            private String min_amount;

            public String getCcy_id() {
                return ccy_id;
            }

            public void setCcy_id(String ccy_id) {
                this.ccy_id = ccy_id;
            }

            public String getCcy_name() {
                return ccy_name;
            }

            public void setCcy_name(String ccy_name) {
                this.ccy_name = ccy_name;
            }

            public String getCcy_name_cn() {
                return ccy_name_cn;
            }

            public void setCcy_name_cn(String ccy_name_cn) {
                this.ccy_name_cn = ccy_name_cn;
            }

            public String getCcy_symbol() {
                return ccy_symbol;
            }

            public void setCcy_symbol(String ccy_symbol) {
                this.ccy_symbol = ccy_symbol;
            }

            public String getMin_amount() {
                return min_amount;
            }

            public void setMin_amount(String min_amount) {
                this.min_amount = min_amount;
            }
        }

        /**
         * amount and format_amount are unrelated strings in this class. Nothing derives one from
         * the other using prec, so setting amount leaves format_amount unchanged.
         */
        public static class CcyAccBean {
            private String amount;
            private String prec;
            private String account_no;
            private String format_amount;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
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

            public String getFormat_amount() {
                return format_amount;
            }

            public void setFormat_amount(String format_amount) {
                this.format_amount = format_amount;
            }
        }
    }
}
