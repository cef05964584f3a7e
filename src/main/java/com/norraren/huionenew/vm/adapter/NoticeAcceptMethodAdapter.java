/*
 * Shows one row per NoticeAcceptMethodBean. The row holds the bean's getTel() value, masked as a
 * phone number for type "1" and as an email for any other type. Status "1" or "0" shows a switch
 * set on or off, and any other status shows a default label instead. setItems swaps in a whole new
 * list and refreshes the view. A tap on a switch only reports the row position to the
 * ItemSwitchListener, if one is set.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.NoticeAcceptMethodBean;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.views.SwitchButton;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class NoticeAcceptMethodAdapter extends BaseAdapter {

    private ArrayList<NoticeAcceptMethodBean> items;
    private Context context;

    public NoticeAcceptMethodAdapter(Context context, ArrayList<NoticeAcceptMethodBean> items){
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the list view reads the new
     * count and rebinds the visible rows.
     */
    public void setItems(ArrayList<NoticeAcceptMethodBean> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null){
            // Passing the parent with attachToRoot false lets the row root take the parent's
            // layout params without being added to it; the list view attaches the row itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_notice_accept_method,viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }

        // Only type "1" is masked as a phone. Every other type, including null, runs the same
        // value through maskEmail.
        if (TextUtils.equals("1",items.get(position).getType())){
            holder.tvContent.setText(StringUtils.maskPhone(items.get(position).getTel()));
        } else {
            holder.tvContent.setText(StringUtils.maskEmail(items.get(position).getTel()));
        }

        String status = items.get(position).getStatus();
        // Statuses "1" and "0" both show the switch and remove tvDefault, differing only in the
        // toggle direction. Any other status, including null, removes the switch and shows
        // tvDefault in its place.
        if (TextUtils.equals("1",status)){
            holder.switchButton.setToggleOn(false);
            holder.switchButton.setVisibility(View.VISIBLE);
            holder.tvDefault.setVisibility(View.GONE);
        } else if (TextUtils.equals("0",status)){
            holder.switchButton.setToggleOff(false);
            holder.switchButton.setVisibility(View.VISIBLE);
            holder.tvDefault.setVisibility(View.GONE);
        } else {
            // GONE frees the space the switch took, so tvDefault can occupy it.
            holder.switchButton.setVisibility(View.GONE);
            holder.tvDefault.setVisibility(View.VISIBLE);
        }

        // Set on every bind so that a recycled row reports its current position. The handler only
        // forwards the position to the listener.
        holder.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onSwitch(position);
                }
            }
        });

        return view;
    }

    /**
     * Holds the text, default-label and switch views of one row. Binding happens in the
     * constructor after AutoUtils.auto has been applied to the row.
     */
    static class ViewHolder 	{
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.switchButton)
        SwitchButton switchButton;

        ViewHolder(View view) {
            AutoUtils.auto(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Public, so it can be assigned directly as well as through setItemClickListener. While it is
     * null, switch taps are ignored.
     */
    public ItemSwitchListener itemClickListener;

    public void setItemClickListener(ItemSwitchListener listener) {
        itemClickListener = listener;
    }

    /**
     * Called with the position of the row whose switch was tapped.
     */
    public interface ItemSwitchListener{
        void onSwitch(int position);
    }

}
