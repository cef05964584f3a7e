/*
 * Fills a plain list with message titles from the given AppMsgBean list, one underlined text row
 * each. Each row view is inflated once and reused through a ViewHolder kept in its tag. The row at
 * selectedPosition gets a different text colour from all the others.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppMsgBean;
import com.norraren.huionenew.utils.ResourceUtils;

import java.util.List;

public class AppMsgAdapter extends BaseAdapter {
    private List<AppMsgBean> items;
    private Context context;
    /**
     * The row at this position is drawn in the grey text colour; every other row uses the
     * verification-code colour.
     */
    private int selectedPosition;

    public AppMsgAdapter(Context context, List<AppMsgBean> items, int selectedPosition) {
        this.items = items;
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view already holds its ViewHolder in its tag, so inflating and binding happen
        // only for new rows.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_app_msg, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (selectedPosition == position) {
            holder.text.setTextColor(ResourceUtils.getColor(R.color.common_text_hui_color));
        } else {
            holder.text.setTextColor(ResourceUtils.getColor(R.color.get_verification_code_color));
        }
        holder.text.setText(items.get(position).getTitle());
        // setFlags replaces every paint flag with underline alone, which turns anti-aliasing off;
        // the next line turns it back on.
        holder.text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.text.getPaint().setAntiAlias(true);
        return convertView;
    }

    /**
     * Only stores the position; rows change colour after the list redraws, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    class ViewHolder {
        @BindView(R.id.text)
        TextView text;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
