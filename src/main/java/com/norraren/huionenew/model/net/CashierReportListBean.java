/*
 * Holds two total strings and two lists, ali and bal, of the same nested entry type; each entry
 * carries a money string and a dd string.
 */
package com.norraren.huionenew.model.net;

import java.util.List;

public class CashierReportListBean {


    public String getAll_amt() {
        return all_amt;
    }

    public void setAll_amt(String all_amt) {
        this.all_amt = all_amt;
    }

    public String getNot_arrived_total() {
        return not_arrived_total;
    }

    public void setNot_arrived_total(String not_arrived_total) {
        this.not_arrived_total = not_arrived_total;
    }

    /**
     * These two fields are public and also have accessors, so code may read or write them either
     * way; both are null until set.
     */
    public String all_amt;
    public String not_arrived_total;

    private List<ListBean> ali;
    private List<ListBean> bal;

    public List<ListBean> getAli() {
        return ali;
    }

    public void setAli(List<ListBean> ali) {
        this.ali = ali;
    }

    public List<ListBean> getBal() {
        return bal;
    }

    public void setBal(List<ListBean> bal) {
        this.bal = bal;
    }

    /**
     * ali and bal share this type, so both lists hold the same kind of entry, and money stays text
     * until a caller parses it.
     */
    public static class ListBean {

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDd() {
            return dd;
        }

        public void setDd(String dd) {
           this.dd = dd;
        }

        public  String money;

        public String dd;

    }
}
