/*
 * Holds the data for one logged-in user as strings, such as phone, name, account ids, status
 * flags, an H5 token and a nested QrBean. Status values like mbAuth, cd_pwd, fd_pwd and ismerchant
 * stay as the raw strings described above rather than enums or booleans. Checks against them must
 * therefore compare exact text such as "1". Any field that was never set is null.
 */
package com.norraren.huionenew.model.net;

/**
 * 登录
 */

public class LoginBean {
    /**
     tel	String	手机号码
     name	String	名字
     ccys	String	币种集合
     mbAuth	实名认证  0 未认证 1 潜在认证 2 审核中 3 认证失败 4 认证成功
     ismerchant String  1(是商户) or 0（不是商户）
     mp_amt  商户点卡支付返点
     */
    private String tel;	//手机号码
    private String name; //名字
    private String ccys;	//币种集合
    /**
     * A value outside the listed codes 0 to 4 is stored as given; nothing here rejects it.
     */
    private String mbAuth;	//实名认证状态
    private String acc_id;	//帐号ID
    private String cd_pwd;	//密码是否存在（0 否 1 是）
    private String customerId; //客户帐号ID
    private String filename;	//头像
    private String fd_pwd; //支付密码是否存在（0 否 1 是）
    private String token; //H5的token
    /**
     * Stored as text, so a test for merchant status must compare against "1" and also allow for
     * null.
     */
    private String ismerchant;
    /**
     * mp_amt is an amount kept as a string with no parsing or range check.
     */
    private String mp_amt;

    public String getIsmerchant() {
        return ismerchant;
    }

    public void setIsmerchant(String ismerchant) {
        this.ismerchant = ismerchant;
    }

    public String getMp_amt() {
        return mp_amt;
    }

    public void setMp_amt(String mp_amt) {
        this.mp_amt = mp_amt;
    }

    public String getCd_pwd() {
        return cd_pwd;
    }

    public void setCd_pwd(String cd_pwd) {
        this.cd_pwd = cd_pwd;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getCcys() {
        return ccys;
    }

    public void setCcys(String ccys) {
        this.ccys = ccys;
    }

    public String getAcc_id() {
        return acc_id;
    }

    public void setAcc_id(String acc_id) {
        this.acc_id = acc_id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFd_pwd() {
        return fd_pwd;
    }

    public void setFd_pwd(String fd_pwd) {
        this.fd_pwd = fd_pwd;
    }

    public String getMbAuth() {
        return mbAuth;
    }

    public void setMbAuth(String mbAuth) {
        this.mbAuth = mbAuth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * qr is null unless setQr is called, so code reading through getQr must check for null first.
     */
    private QrBean qr;

    public QrBean getQr() {
        return qr;
    }

    public void setQr(QrBean qr) {
        this.qr = qr;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Static nested type, so it can be built without a LoginBean. It groups a ccy with the
     * account_no and qr_id pair, all plain strings.
     */
    public static class QrBean {
        private String ccy;
        private String account_no; //动态二维码  账号
        private String qr_id;        //动态二维码  qr_id

        public String getAccount_no() {
            return account_no;
        }

        public void setAccount_no(String account_no) {
            this.account_no = account_no;
        }

        public String getCcy() {
            return ccy;
        }

        public void setCcy(String ccy) {
            this.ccy = ccy;
        }

        public String getQr_id() {
            return qr_id;
        }

        public void setQr_id(String qr_id) {
            this.qr_id = qr_id;
        }
    }
}
