package com.norraren.huionenew.model.net;

/**
 * One way to receive a verification code (m=getmbtels): type "1" is a phone number, any other
 * type an email address; tel holds the number or the address. id names the entry and status says
 * whether notices go to it ("1" on, "0" off; any other status marks the account's own default
 * entry, which can't be switched).
 */
public class NoticeAcceptMethodBean {

    private String id;
    private String type;
    private String tel;
    private String status;

    public NoticeAcceptMethodBean() {
    }

    public NoticeAcceptMethodBean(String id, String type, String tel, String status) {
        this.id = id;
        this.type = type;
        this.tel = tel;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTel() {
        return tel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
