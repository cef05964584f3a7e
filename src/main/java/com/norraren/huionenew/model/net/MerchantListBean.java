/*
 * Holds a merchant order summary: four top-level values plus a list of ListBean order rows, all as
 * Strings. Each row carries its own currency id and symbol and nothing enforces a single currency,
 * so rows in one list may differ. A total over the rows needs grouping by the caller.
 */
package com.norraren.huionenew.model.net;

import java.util.List;

public class MerchantListBean {
    /**
     * These four fields are public and also have getters and setters. Code can assign them
     * directly without the setters; both paths write the same field.
     */
    public String reg_time;
    public String unpaid_total;
    public String all_amt;
    public String unpaid_amt;
    /**
     * list stays private and is null until setList runs; the getter returns that same list object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getAll_amt() {
        return all_amt;
    }

    public void setAll_amt(String all_amt) {
        this.all_amt = all_amt;
    }

    public String getUnpaid_amt() {
        return unpaid_amt;
    }

    public void setUnpaid_amt(String unpaid_amt) {
        this.unpaid_amt = unpaid_amt;
    }

    public String getUnpaid_total() {
        return unpaid_total;
    }

    public void setUnpaid_total(String unpaid_total) {
        this.unpaid_total = unpaid_total;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }


    /**
     * One order row. net_amount is text, and expire_time and created_at are unparsed strings, so
     * ordering rows by time or checking expiry requires the caller to parse them.
     */
    public static class ListBean {

        private String order_sn;
        private String net_amount;
        private String biz_no;
        private String expire_time;
        private String ccy_id;
        private String ccy_symbol;
        private String created_at;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getBiz_no() {
            return biz_no;
        }

        public void setBiz_no(String biz_no) {
            this.biz_no = biz_no;
        }

        public String getCcy_id() {
            return ccy_id;
        }

        public void setCcy_id(String ccy_id) {
            this.ccy_id = ccy_id;
        }

        public String getCcy_symbol() {
            return ccy_symbol;
        }

        public void setCcy_symbol(String ccy_symbol) {
            this.ccy_symbol = ccy_symbol;
        }

        public String getNet_amount() {
            return net_amount;
        }

        public void setNet_amount(String net_amount) {
            this.net_amount = net_amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }
    }
}
