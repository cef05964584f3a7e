package com.norraren.huionenew.model.net;

/**
 * One service shortcut of the service grid: its type (1 to 9) and the resource ids of its icon
 * and label.
 */
public class ServicesBean {

    private int type;
    private int drawableId;
    private int labelId;

    public void setType(int type) {
        this.type = type;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }
}
