package com.norraren.huionenew.model.net;

import java.io.Serializable;

/**
 * Data of a login that needs verification (codes 901/902/903): the contacts a code can be sent
 * to (tel, email). The login screen adds the typed account and password, and the method screen
 * whether SMS was chosen, before passing it on as the "ser" extra.
 */
public class LoginExceptionBean implements Serializable {

    private String tel;     //接收短信的手机号
    private String email;   //接收邮件的邮箱，未设置时为空
    private String phone;   //登录账号
    private String pwd;     //登录密码
    private boolean isSms;  //是否选择短信验证

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPwd() {
        return pwd;
    }

    public boolean isSms() {
        return isSms;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setIsSms(boolean isSms) {
        this.isSms = isSms;
    }
}
