/*
 * Carries the details of one payment between Android components by implementing Parcelable, with a
 * getter and setter per field and a stringNum count of filled text values. An instance is filled
 * through the no-argument constructor and setters, writeToParcel flattens it, and CREATOR rebuilds
 * it through the Parcel constructor. That constructor must read values in the same order and types
 * as they were written. Some fields start with defaults rather than null, such as payAmountD at
 * -1, fee at 0, and out_id, exchangeRate and username as empty strings.
 */
package com.norraren.huionenew.model.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.norraren.huionenew.utils.StringUtils;

/**
 * 通用的支付类
 */
public class CommonPayBean implements Parcelable {
    //货币符号  $
    private String cSymbol;
    //订单金额
    private double orderAmountD;
    //订单描述
    private String orderDescription;
    //支付方式
    private String paymentMethod;
    /**
     * Sent through the parcel as one byte, 1 for true and 0 for false, and turned back into a
     * boolean by testing for non-zero.
     */
    private boolean isOnlyPassword;
    //红包对象 json
    private String hongBaoJson;
    //卡号
    private String cardNumber;
    //收款方客户号
    private String receiver;
    //银行卡
    private String bankCard;
    //红包金额
    private double luckyCoupon;
    //支付金额
    private double payAmountD = -1;
    //汇率
    private String exchangeRate = "";
    /**
     * Starts as an empty string rather than null, but the Parcel constructor replaces it with
     * whatever was written, so a null set before parcelling comes back as null.
     */
    private String out_id = "";
    //手续费
    private double fee = 0;
    //用户名
    private String username = "";
    //银行账号
    private String accountNumber;

    /**
     * Leaves every field at its declared default, so strings without an initializer are null and
     * payAmountD is -1 until a setter runs.
     */
    public CommonPayBean() {

    }

    /**
     * Reads sixteen values in exactly the order writeToParcel writes them, which is not
     * declaration order: fee is read ninth, straight after receiver, and out_id tenth. Adding,
     * removing or moving a field on one side without the other shifts every later read, and later
     * fields then get the wrong values.
     */
    protected CommonPayBean(Parcel in) {
        cSymbol = in.readString();
        orderAmountD = in.readDouble();
        orderDescription = in.readString();
        paymentMethod = in.readString();
        isOnlyPassword = in.readByte() != 0;
        hongBaoJson = in.readString();
        cardNumber = in.readString();
        receiver = in.readString();
        fee = in.readDouble();
        out_id = in.readString();
        luckyCoupon = in.readDouble();
        bankCard = in.readString();
        payAmountD = in.readDouble();
        exchangeRate = in.readString();
        username = in.readString();
        accountNumber = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a parcel; newArray only allocates
     * an array of the requested size whose slots are all null.
     */
    public static final Creator<CommonPayBean> CREATOR = new Creator<CommonPayBean>() {
        @Override
        public CommonPayBean createFromParcel(Parcel in) {
            return new CommonPayBean(in);
        }

        @Override
        public CommonPayBean[] newArray(int size) {
            return new CommonPayBean[size];
        }
    };

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public double getLuckyCoupon() {
        return luckyCoupon;
    }

    public void setLuckyCoupon(double luckyCoupon) {
        this.luckyCoupon = luckyCoupon;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public String getOut_id() {
        return out_id;
    }

    public void setOut_id(String out_id) {
        this.out_id = out_id;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }


    public String getcSymbol() {
        return cSymbol;
    }

    public void setcSymbol(String cSymbol) {
        this.cSymbol = cSymbol;
    }

    public double getOrderAmountD() {
        return orderAmountD;
    }

    public void setOrderAmountD(double orderAmountD) {
        this.orderAmountD = orderAmountD;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public boolean isOnlyPassword() {
        return isOnlyPassword;
    }

    public void setOnlyPassword(boolean onlyPassword) {
        isOnlyPassword = onlyPassword;
    }

    public String getHongBaoJson() {
        return hongBaoJson;
    }

    public void setHongBaoJson(String hongBaoJson) {
        this.hongBaoJson = hongBaoJson;
    }

    public double getPayAmountD() {
        return payAmountD;
    }

    public void setPayAmountD(double payAmountD) {
        this.payAmountD = payAmountD;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    //计算不为空的个数
    public int stringNum() {
        // Counts how many of seven values are non-blank: six string fields plus the text form of
        // fee. orderAmountD, payAmountD, luckyCoupon, isOnlyPassword, out_id, bankCard,
        // exchangeRate, username and accountNumber are not looked at, so the result runs from 0 to
        // at most 7.
        int num = 0;
        if (!StringUtils.isBlank(cSymbol)) {
            num++;
        }
        if (!StringUtils.isBlank(orderDescription)) {
            num++;
        }
        if (!StringUtils.isBlank(paymentMethod)) {
            num++;
        }
        if (!StringUtils.isBlank(hongBaoJson)) {
            num++;
        }
        if (!StringUtils.isBlank(cardNumber)) {
            num++;
        }
        if (!StringUtils.isBlank(receiver)) {
            num++;
        }
        //手续费
        if (!StringUtils.isBlank(String.valueOf(fee))) {
            num++;
        }
        return num;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cSymbol);
        dest.writeDouble(orderAmountD);
        dest.writeString(orderDescription);
        dest.writeString(paymentMethod);
        dest.writeByte((byte) (isOnlyPassword ? 1 : 0));
        dest.writeString(hongBaoJson);
        dest.writeString(cardNumber);
        dest.writeString(receiver);
        dest.writeDouble(fee);
        dest.writeString(out_id);
        dest.writeDouble(luckyCoupon);
        dest.writeString(bankCard);
        dest.writeDouble(payAmountD);
        dest.writeString(exchangeRate);
        dest.writeString(username);
        dest.writeString(accountNumber);
    }
}
