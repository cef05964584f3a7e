/*
 * Shows nine fixed service shortcuts, each an icon and a text label, in a RecyclerView and reports
 * taps to a ServiceClickListener. The constructor fills the list once through populateServices, so
 * the items never come from outside and the count is always nine. Binding sets label and icon from
 * resource ids held in each ServicesBean. It also attaches a click handler that drops taps
 * BackPressHelper treats as a double click before passing the adapter, position and bean to the
 * listener.
 */
package com.norraren.huionenew.vm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.ServicesBean;
import com.norraren.huionenew.utils.BackPressHelper;

import java.util.ArrayList;
import java.util.List;

public class ServiceLabelAdapter extends RecyclerView.Adapter {
    private ServiceClickListener listener;
    /**
     * Initialised here so populateServices can add to it from the constructor.
     */
    private List<ServicesBean> services = new ArrayList<>();

    public ServiceLabelAdapter(){
        populateServices();
    }

    /**
     * The click handlers read this field when tapped, not when bound, so a listener set after
     * binding still receives clicks.
     */
    public void setListener(ServiceClickListener listener) {
        this.listener = listener;
    }

    public ServiceViewHolder createItemHolder(ViewGroup parent ,
                                              int viewType){
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service_label, parent, false);
        return new ServiceViewHolder(view);
    }

    /**
     * position is final because the anonymous click handler captures it; each bind attaches a new
     * handler, replacing the one a recycled view had for its old position.
     */
    public void bindItemHolder(ServiceViewHolder holder, final int position) {
        // The label is a string resource id, so setText looks up that string rather than printing
        // a number.
        holder.label.setText(services.get(position).getLabelId());
        holder.icon.setImageResource(services.get(position).getDrawableId());

        holder.contentView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Taps that BackPressHelper reports as a double click end here, before the
                        // listener is reached.
                        if (BackPressHelper.isDoubleClick()){
                            return;
                        }

                        // With no listener set the tap is dropped.
                        if (listener != null ) {

                            listener.onServiceClick(ServiceLabelAdapter.this, position,
                                    services.get(position));
                        }
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return services == null ? 0 : services.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ServiceViewHolder)holder, position);
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder {
        View contentView;
        TextView label;
        ImageView icon;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            com.zhy.autolayout.c.b_2.d(itemView);
            contentView = itemView.findViewById(R.id.item_view_content);
            label = (TextView) itemView.findViewById(R.id.tv_label);
            icon = (ImageView) itemView.findViewById(R.id.iv_label);
        }
    }

    public interface ServiceClickListener {
        void onServiceClick(ServiceLabelAdapter sender, int position, ServicesBean item);
    }

    /**
     * Builds entries for types 1 to 9 in order, so an item's type is its position plus one, e.g.
     * position 0 is type 1 with the cash icon and label, and position 8 is type 9 for bill query.
     */
    private void populateServices() {
        for (int i = 1; i <= 9; i++) {
            ServicesBean labelBean = new ServicesBean();
            labelBean.setType(i);
            // Each loop value has a case, so every bean gets both a drawable and a label id.
            switch (i) {
                case 1:
                    labelBean.setDrawableId(R.drawable.selector_cash_btn);
                    labelBean.setLabelId(R.string.cash);
                    break;
                case 2:
                    labelBean.setDrawableId(R.drawable.selector_phone_recharge_btn);
                    labelBean.setLabelId(R.string.phone_recharge_label);
                    break;
                case 3:
                    labelBean.setDrawableId(R.drawable.selector_transfer_accounts_btn);
                    labelBean.setLabelId(R.string.transfer_accounts);
                    break;
                case 4:
                    labelBean.setDrawableId(R.drawable.selector_exchange_btn);
                    labelBean.setLabelId(R.string.exchange);
                    break;
                case 5:
                    labelBean.setDrawableId(R.drawable.selector_manage_money_btn);
                    labelBean.setLabelId(R.string.manage_money);
                    break;
                case 6:
                    labelBean.setDrawableId(R.drawable.selector_hydropower_payment_btn);
                    labelBean.setLabelId(R.string.hydropower_payment);
                    break;
                case 7:
                    labelBean.setDrawableId(R.drawable.selector_alipay_recharge_btn);
                    labelBean.setLabelId(R.string.recharge);
                    break;
                case 8:
                    labelBean.setDrawableId(R.drawable.selector_exchange_rate_btn);
                    labelBean.setLabelId(R.string.exchange_rate);
                    break;
                case 9:
                    labelBean.setDrawableId(R.drawable.selector_bill_query_btn);
                    labelBean.setLabelId(R.string.bill_query);
                    break;

            }
            services.add(labelBean);
        }
    }
}
