package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppMsgBean;

import java.util.List;

/**
 * Lists the asset assistant messages: time, title and content of each. The list is the caller's
 * own, so its changes show after notifyDataSetChanged.
 */
public class AssetAssistantAdapter extends BaseAdapter {
    private Context context;
    private List<AppMsgBean> items;

    public AssetAssistantAdapter(Context context, List<AppMsgBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_asset_assistant, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AppMsgBean msg = items.get(position);
        holder.tvTime.setText(msg.getCreated_at());
        holder.tvTitle.setText(msg.getTitle());
        holder.tvContent.setText(msg.getContent());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTime;
        TextView tvTitle;
        TextView tvContent;

        ViewHolder(View view) {
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
