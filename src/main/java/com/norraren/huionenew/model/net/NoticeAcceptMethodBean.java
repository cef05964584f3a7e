package com.norraren.huionenew.model.net;

/**
 * One way to receive a verification code (m=getmbtels): type "1" is a phone number, any other
 * type an email address; tel holds the number or the address.
 */
public class NoticeAcceptMethodBean {

    private String type;
    private String tel;

    public String getType() {
        return type;
    }

    public String getTel() {
        return tel;
    }
}
