package com.norraren.huionenew.model.net;

/**
 * One investment product of the list (m=getinvtlist): need_quan "1" marks a trial product that is
 * bought with a coupon.
 */
public class ManangerMoneyBean {

    private String id;
    private String title;
    private String type;
    private String typename;
    private String period;
    private String interest;
    private String min_amount;
    private String description;
    private String need_quan;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNeed_quan() {
        return need_quan;
    }

    public void setNeed_quan(String need_quan) {
        this.need_quan = need_quan;
    }
}
