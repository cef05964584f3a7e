package com.norraren.huionenew.model.net;

import java.util.List;

/**
 * One page of a merchant's cashiers (m=clerklist, read by CashierSetting). Status "1" is an active
 * cashier, "2" a deleted one; onDuty is the cashier's message time window, shown when present.
 */
public class CashierListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String tel;
        private String status;
        private String created_at;
        private String onDuty;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getStatus() {
            return status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getOnDuty() {
            return onDuty;
        }
    }
}
