/*
 * Shows each MonthItem as a radio button labelled with its name and checked from its selected
 * flag, and reports clicks to a listener as the adapter position. The adapter only reads the flags
 * and never changes them, so whoever handles the callback must update the items and refresh the
 * list for the check marks to move.
 */
package com.lanrevel.monthpicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.norraren.huionenew.R;

import java.util.ArrayList;
import java.util.List;

/*
 * Adapter for the recycler view in the month picker.
 */


public class MonthAdapter extends RecyclerView.Adapter{

    /**
     * Stays null until setListener is called, and clicks made meanwhile are dropped.
     */
    private OnMonthSelectedListener listener = null;
    private List<MonthItem> items = new ArrayList<>();
    private Context context;

    /*
     * Callback to notify parent about the month selected.
     */
    public interface OnMonthSelectedListener{
        void onMonthSelected(int position);
    }


    public MonthAdapter(Context context, List<MonthItem> items){
        this.context = context;
        // Keeps the caller's list itself rather than a copy, so later edits to that list are what
        // binding and the item count read.
        this.items = items;
    }


    public void setListener(OnMonthSelectedListener listener){
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return createMonthViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        // The cast holds because onCreateViewHolder only ever creates MonthViewHolder instances.
        bindMonth((MonthViewHolder)holder, position);
    }


    /*
     * Creates the view holder for a single month item.
     */

    public MonthViewHolder createMonthViewHolder(ViewGroup parent, int viewType){
        return new MonthViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_month, parent, false));
    }


    /*
     * Fills the holder with the data, and sets the click listener.
     * Holds the position of the item and calls the listener on click.
     */

    public void bindMonth(final MonthViewHolder holder, final int position){
        // Fills the holder only when the list has entries and the entry at this position is not
        // null.
        if (ListUtils.isNotEmpty(items) && items.get(position) != null){

            final MonthItem monthItem = items.get(position);
            holder.radioButton.setText(monthItem.getName());
            // Each bind sets a new listener in place of the one from the holder's earlier use, so
            // a click reports the position bound last.
            holder.radioButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if (listener != null) listener.onMonthSelected(position);
                }
            });
            // The check state comes from the item's flag on each bind, so a recycled holder does
            // not carry over the previous item's state.
            holder.radioButton.setChecked(monthItem.isSelected());

        }
    }


    @Override
    public int getItemCount(){
        return items.size();
    }


    class MonthViewHolder extends RecyclerView.ViewHolder{
        RadioButton radioButton;

        public MonthViewHolder(View itemView){
            super(itemView);
            radioButton = (RadioButton)itemView.findViewById(R.id.rb_select_month_name);
        }
    }
}
