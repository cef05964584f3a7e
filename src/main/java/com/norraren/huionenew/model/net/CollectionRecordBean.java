package com.norraren.huionenew.model.net;

import java.util.List;

/**
 * A page of payments received on the receiving code (getscanlist): the rows, and the server time
 * that the next poll sends back as "time".
 */
public class CollectionRecordBean {
    private String time;
    private List<JsonBean> json;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<JsonBean> getJson() {
        return json;
    }

    public void setJson(List<JsonBean> json) {
        this.json = json;
    }

    /**
     * One received payment: payer name and avatar image name, status text, currency symbol and
     * amount.
     */
    public static class JsonBean {
        private String name;
        private String img;
        private String status;
        private String amount;
        private String from_ccy_symbol;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getFrom_ccy_symbol() {
            return from_ccy_symbol;
        }

        public void setFrom_ccy_symbol(String from_ccy_symbol) {
            this.from_ccy_symbol = from_ccy_symbol;
        }
    }
}
