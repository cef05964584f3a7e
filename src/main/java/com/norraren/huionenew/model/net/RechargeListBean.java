package com.norraren.huionenew.model.net;

import java.util.List;

/**
 * The recharge modes (rechargelist): json[0] Alipay, json[1] bank account, json[2] door-to-door,
 * json[3] self service.
 */
public class RechargeListBean {
    private List<JsonBean> json;

    public List<JsonBean> getJson() {
        return json;
    }

    /**
     * One recharge mode; state "1" means it is open.
     */
    public static class JsonBean {
        private String state;

        public String getState() {
            return state;
        }
    }
}
