package com.norraren.huionenew.model.net;

/**
 * One choice of the bill filter (a bill kind or a currency): its label, the type code sent to the
 * server, and whether it is the selected one.
 */
public class BillKindBean {

    private String name;
    private String type;
    private boolean isSelected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
