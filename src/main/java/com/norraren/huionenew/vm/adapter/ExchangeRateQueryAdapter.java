/*
 * Renders a list of exchange rates as rows showing a flag, a currency name and a rate text.
 * getView reuses a recycled row through the ViewHolder kept in its tag and chooses the rate text
 * from the bean's fields. It then loads the flag through Glide from the drawable whose resource
 * name is the lowercased currency name, as resolved by getDrawableId.
 */
package com.norraren.huionenew.vm.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.ExchangeRateQueryBean;
import com.norraren.huionenew.utils.DecimalMath;

import java.util.ArrayList;

public class ExchangeRateQueryAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ExchangeRateQueryBean> rates;

    public ExchangeRateQueryAdapter(Context context, ArrayList<ExchangeRateQueryBean> rates) {
        this.context = context;
        this.rates = rates;
    }

    @Override
    public int getCount() {
        return rates.size();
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
        ViewHolder holder;
        // A row is inflated only when there is none to recycle. Its holder is stored in the tag so
        // that later reuse skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_exchange_rate, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExchangeRateQueryBean bean = rates.get(position);
        String ccyName = bean.getCcy_name();
        holder.tvCurrrncyName.setText(ccyName);
        // A non-empty result is shown as is. Otherwise type "1" shows the rate unchanged, and any
        // other type shows the inverse of the rate. The inverse needs the rate to parse as a
        // double, because Double.parseDouble throws on null or non-numeric text.
        if (TextUtils.isEmpty(bean.getResult())) {
            if (TextUtils.equals("1", bean.getType())) {
                holder.tvRate.setText(bean.getRate());
            } else {
                // rate的处理
                double rate = Double.parseDouble(bean.getRate());
                double money;
                //如果是hoc那么取4位小数，如果不是，取两位
                if (TextUtils.equals("HOC", ccyName)) {
                    money = DecimalMath.divide3(1, rate, 4);
                } else {
                    // Takes 1 divided by the rate at the chosen scale. For example, a rate of 4
                    // gives 0.25, which is shown as "0.25" through the string concatenation below.
                    money = DecimalMath.divide3(1, rate, 2);
                }
                holder.tvRate.setText("" + money);
            }
        } else {
            holder.tvRate.setText(bean.getResult());
        }

        // ccy_name must be non-null here because toLowerCase is called on it. For example, "USD"
        // looks up the drawable named "usd".
        int id = getDrawableId(ccyName.toLowerCase());

        Glide.with(context).load(getDrawableId(ccyName.toLowerCase())).into(holder.ivItemFlag);
        return convertView;
    }

    /**
     * Finds a drawable by its resource name in the app's own package. Resources.getIdentifier
     * returns 0 when no such drawable exists.
     */
    public int getDrawableId(String currencyName) {
        Resources res = context.getResources();
        int i = res.getIdentifier(currencyName, "drawable", context.getPackageName());
        return i;
    }


    static class ViewHolder {
        @BindView(R.id.iv_item_flag)
        ImageView ivItemFlag;
        @BindView(R.id.tv_currrncy_name)
        TextView tvCurrrncyName;
        @BindView(R.id.tv_rate)
        TextView tvRate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
