/*
 * Holds one user record made of a phone string, a URL, a user name and three int fields, with
 * plain getters and setters and no logic; unset strings stay null and unset ints stay 0.
 */
package com.norraren.huionenew.model.net;

public class AccountNameBean {

    private String tel;
    /**
     * ismerchant and iscorp are ints, not booleans, so callers compare them to numbers; nothing
     * here limits their range.
     */
    private int ismerchant;
    private String url;
    private String user_name;
    private int iscorp;
    private int v;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getIsmerchant() {
        return ismerchant;
    }

    public void setIsmerchant(int ismerchant) {
        this.ismerchant = ismerchant;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getIscorp() {
        return iscorp;
    }

    public void setIscorp(int iscorp) {
        this.iscorp = iscorp;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}
