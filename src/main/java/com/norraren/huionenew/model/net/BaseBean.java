package com.norraren.huionenew.model.net;

/**
 * The small data of an answer that only gives an id, a status or a time.
 */
public class BaseBean {
    private String id;
    private String status;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
