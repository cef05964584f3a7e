/*
 * Holds a list of saved card records together with two limit strings, up_limit and low_limit, and
 * is Serializable so the whole object can be written out as one unit. Java serialization walks
 * into the list, so ListBean must also be Serializable. Without it, serializing a response with a
 * non-empty list throws NotSerializableException. Neither class declares serialVersionUID, so the
 * value is computed from the class shape. Changing fields makes previously serialized data fail to
 * load with InvalidClassException.
 */
package com.norraren.huionenew.model.net;

import java.io.Serializable;
import java.util.List;

/**
 * 历史充值号码
 */
public class HistoryRechargeCardBeanResponse implements Serializable {
    /**
     * Both limits are plain text; nothing here parses them or checks that low_limit does not
     * exceed up_limit.
     */
    private String up_limit;
    private String low_limit;

    public String getUp_limit() {
        return up_limit;
    }

    public void setUp_limit(String up_limit) {
        this.up_limit = up_limit;
    }

    public String getLow_limit() {
        return low_limit;
    }

    public void setLow_limit(String low_limit) {
        this.low_limit = low_limit;
    }

    /**
     * Stays null until setList is called. The getter returns the stored reference itself, so
     * changes made through it alter this response's list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so it can be created without an outer response instance. It implements
     * Serializable so that serializing the response can include the list entries.
     */
    public static class ListBean implements Serializable {
        private String card_id;//卡ID
        private String acc_name;
        private String acc_id;
        private String bank_addr;
        private String created_at;  //创建时间
        private String bank_name;
        private String ccy_id;
        private String ccy_name;
        private String times_used;
        private String amount_used;
        /**
         * when_used exists only in this nested type and has no counterpart in
         * HistoryRechargeCardBean.
         */
        private String when_used;

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getAcc_name() {
            return acc_name;
        }

        public void setAcc_name(String acc_name) {
            this.acc_name = acc_name;
        }

        public String getAcc_id() {
            return acc_id;
        }

        public void setAcc_id(String acc_id) {
            this.acc_id = acc_id;
        }

        public String getBank_addr() {
            return bank_addr;
        }

        public void setBank_addr(String bank_addr) {
            this.bank_addr = bank_addr;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getCcy_id() {
            return ccy_id;
        }

        public void setCcy_id(String ccy_id) {
            this.ccy_id = ccy_id;
        }

        public String getTimes_used() {
            return times_used;
        }

        public void setTimes_used(String times_used) {
            this.times_used = times_used;
        }

        public String getAmount_used() {
            return amount_used;
        }

        public void setAmount_used(String amount_used) {
            this.amount_used = amount_used;
        }

        public String getWhen_used() {
            return when_used;
        }

        public void setWhen_used(String when_used) {
            this.when_used = when_used;
        }

        public String getCcy_name() {
            return ccy_name;
        }

        public void setCcy_name(String ccy_name) {
            this.ccy_name = ccy_name;
        }
    }
}
