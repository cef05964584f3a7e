package com.lanrevel.monthpicker;

/*
 * Java Object of item_select_month .xml, used to fill data to an item view.
 */

public class MonthItem{

    private int month;
    private String name;
    /**
     * Starts unselected; the adapter reads this flag on every bind to set the radio button's
     * checked state.
     */
    private boolean selected = false;

    public int getMonth(){
        return month;
    }

    public void setMonth(int m){
        month = m;
    }

    public String getName(){
        return name;
    }

    public void setName(String n){
        name = n;
    }

    public boolean isSelected(){
        return selected;
    }

    public void setSelected(boolean s){
        selected = s;
    }

}
