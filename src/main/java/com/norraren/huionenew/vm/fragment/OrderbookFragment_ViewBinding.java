/*
 * Connects OrderbookFragment's annotated view fields to views found by id in the inflated layout.
 * It routes tv_filter clicks to onViewClicked through a debouncing listener. unbind reverses this
 * by nulling every bound field and detaching the click listener.
 */
package com.norraren.huionenew.vm.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.huionenew.R;
import com.norraren.huionenew.views.MyListView;

public class OrderbookFragment_ViewBinding implements Unbinder {
	private OrderbookFragment target;

	/**
	 * Kept so that unbind can remove the click listener from the same view.
	 */
	private View filterView;

	public OrderbookFragment_ViewBinding(final OrderbookFragment target, View source) {
		this.target = target;

		View view;
		// The description string is used in the error raised if the id is missing from the layout.
		view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
		target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
		filterView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
		target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
		target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
		target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
		target.lvSell = Utils.findRequiredViewAsType(source, R.id.lv_sell, "field 'lvSell'", MyListView.class);
		target.tvDealPrice = Utils.findRequiredViewAsType(source, R.id.tv_deal_price, "field 'tvDealPrice'", TextView.class);
		target.lvBuy = Utils.findRequiredViewAsType(source, R.id.lv_buy, "field 'lvBuy'", MyListView.class);
	}

	@Override
	public void unbind() {
		OrderbookFragment target = this.target;
		// A second unbind throws, because target is cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvFilter = null;
		target.tvNoData = null;
		target.llContent = null;
		target.rlContent = null;
		target.lvSell = null;
		target.tvDealPrice = null;
		target.lvBuy = null;

		filterView.setOnClickListener(null);
		filterView = null;
	}
}
