package com.norraren.huionenew.model.net;

import java.util.List;

/**
 * One page of a merchant's clerks (m=clerklist, read by MerchantClerkManager). Status "2" marks a
 * deleted clerk.
 */
public class ClerkListBean {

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
    }
}
