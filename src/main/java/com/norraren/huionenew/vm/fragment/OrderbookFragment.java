/*
 * Shows the order book for one trading pair chosen from a dropdown. It first requests the product
 * list, then fills the dropdown names and selects index 0. It then requests limit orders for the
 * selected product and shows the deal price, the sell list and the buy list. Each order-book
 * response schedules message 100 on refreshHandler five seconds later, and onMessage reloads, so a
 * polling loop runs. onResume and a new selection cancel the pending message before reloading,
 * which keeps the loop single, and onStop cancels it. The shared state is products, productNames
 * and selectedIndex.
 */
package com.norraren.huionenew.vm.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.MarketOrderbookBean;
import com.norraren.huionenew.model.net.MarketOrderbookBuySellBean;
import com.norraren.huionenew.model.net.MarketProductBean;
import com.norraren.huionenew.utils.DropdownPopup;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.WeakHandler;
import com.norraren.huionenew.views.MyListView;
import com.norraren.huionenew.vm.adapter.MarketOrderbookBuySellAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 深度交易
 */

public class OrderbookFragment extends BaseFragment implements WeakHandler.MessageListener {
	/**
	 * Names in the same order as products, used as the dropdown entries; it stays null until a
	 * non-empty product list arrives, and onViewClicked checks for that.
	 */
	private String[] productNames;
	private ArrayList<MarketProductBean> products;
	private MarketOrderbookBuySellAdapter orderbookAdapter;
	private MarketOrderbookBean orderbook;
	/**
	 * Sent as stime and btime. Nothing in this class changes them, so every request sends empty
	 * strings.
	 */
	private String startTime = "", endTime = "";
	private DropdownPopup filterPopup;
	/** 选择货币对*/
	private int selectedIndex = 0;
	/**
	 * Delivers the delayed refresh message (what = 100) back to onMessage.
	 */
	private WeakHandler refreshHandler;
	private String userToken;
	@BindView(R.id.tv_filter) TextView tvFilter;
	@BindView(R.id.tv_no_data) TextView tvNoData;
	@BindView(R.id.ll_content) LinearLayout llContent;
	@BindView(R.id.rl_content) RelativeLayout rlContent;
	@BindView(R.id.lv_sell) MyListView lvSell;
	@BindView(R.id.tv_deal_price) TextView tvDealPrice;
	@BindView(R.id.lv_buy) MyListView lvBuy;

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_orderbook, null);
		userToken = UserManager.getInstance().getToken();
		loadProducts();
		refreshHandler = new WeakHandler(this);
		return view;
	}



	/**
	 * 获取货币对
	 */
	private void loadProducts() {
		HashMap<String, String> params = new HashMap<>();
		params.put("m", "gettraderproducts");
		// Code "1" means success: the data is decrypted and handled only when the result is
		// non-empty. Any other code shows the server message as a toast, and a null bean is
		// ignored.
		HttpUtils.request(netErrorDialog, params, userToken, null, true, new HttpUtils.ResponseCallback() {
			@Override
			public void onResponse(CommonBean commonBean) {
				if(commonBean != null) {
					if(TextUtils.equals("1", commonBean.getCode())) {
						String json = EasyAES.decrypt(commonBean.getData());
						if(!TextUtils.isEmpty(json)){
							handleProducts(json);
						}
					} else {
						new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
					}
				}
			}
		});

	}

	/**
	 * 处理商品数据
	 * @param json 解密后的货币对列表
	 */
	private void handleProducts(String json) {
		LogUtils.debug(json);
		// If the list is null or empty, nothing is shown and no order book is requested.
		products = MyApplication.getGson().fromJson(json, new TypeToken<ArrayList<MarketProductBean>>() {}.getType());
		if(products != null && products.size() > 0) {
			productNames = new String[products.size()];
			for(int i = 0; i < products.size(); i++){
				productNames[i] = products.get(i).getProduct_name();
			}
			// Index 0 matches the initial selectedIndex, so the label and the request agree.
			tvFilter.setText(productNames[0]);//设置默认选择的货币对
			updateCurrencyPair();
			loadOrderbook();
		}
	}



	/**
	 * 更新货币对信息
	 */
	private void updateCurrencyPair() {
		if(products != null && products.size() > 0){
			// Copies the selected pair's two currency codes into static fields on MyApplication,
			// where code outside this class can read them.
			String ccy_from = products.get(selectedIndex).getCcy_from();
			String ccy_to = products.get(selectedIndex).getCcy_to();
			MyApplication.token = ccy_from;
			MyApplication.userName = ccy_to;
		}
	}

	/**
	 * 获取Orderbook
	 */
	private void loadOrderbook() {
		HashMap<String, String> params = new HashMap<>();
		params.put("m", "getlimitorders");
		// Needs a non-empty products list and an in-range selectedIndex. Every caller here reaches
		// this only after products has loaded.
		params.put("pid", products.get(selectedIndex).getId());
		params.put("stime", startTime);
		params.put("btime", endTime);
		HttpUtils.request(netErrorDialog, params, userToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
			@Override
			public void onResponse(CommonBean commonBean) {

				// Scheduled before the response is checked, so polling continues after an error
				// code or a null bean.
				refreshHandler.sendEmptyMessageDelayed(100, 5000);
				if(commonBean != null){
					if(TextUtils.equals("1", commonBean.getCode())){
						String json = EasyAES.decrypt(commonBean.getData());
						if(!TextUtils.isEmpty(json)){
							handleOrderbook(json);
						}
					} else {
						new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
					}
				}
			}
		});
	}

	/**
	 * 处理订单深度交易的数据
	 * @param json 解密后的深度数据
	 */
	private void handleOrderbook(String json) {
		LogUtils.debug(json);
		orderbook = MyApplication.getGson().fromJson(json, MarketOrderbookBean.class);
		if(orderbook != null) {
			List<String> price   = orderbook.getPrice();
			if(price != null && price.size() > 0) {
				// Bound views are nulled when the bindings are cleared, so a response that arrives
				// after that returns here.
				if(tvDealPrice == null) return;
				tvDealPrice.setText(price.get(0));
				// Index 0 is the displayed price and index 2 picks the colour: "1" gives
				// kCC5454_color, and anything else gives k48CF7B_color.
				if(TextUtils.equals("1", price.get(2))) {
					tvDealPrice.setTextColor(ResourceUtils.getColor(R.color.kCC5454_color));
				} else {
					tvDealPrice.setTextColor(ResourceUtils.getColor(R.color.k48CF7B_color));
				}
			}
			if(llContent == null) return;
			String buy  = orderbook.getBuy();
			String sell = orderbook.getSell();
			// If both sides are empty, the lists are swapped for the no-data text.
			if(TextUtils.isEmpty(buy) && TextUtils.isEmpty(sell)) {
				llContent.setVisibility(View.GONE);
				tvNoData.setVisibility(View.VISIBLE);
				return;
			}
			llContent.setVisibility(View.VISIBLE);
			tvNoData.setVisibility(View.GONE);
			// Sell is filled first, then buy, so orderbookAdapter ends up holding whichever
			// adapter was created last.
			populateList(sell, false);
			populateList(buy, true);
		}
	}

	/**
	 * 填充数据
	 * @param data 买单或卖单的JSON数据
	 * @param isBuy 是否为买单
	 */
	private void populateList(String data, boolean isBuy) {
		// A non-empty side gets a new adapter. An empty or null side detaches its list, but only
		// if some adapter already exists in the shared field.
		if(isBuy) {//购买
			List<MarketOrderbookBuySellBean> buyLists = MyApplication.getGson().fromJson(data, new TypeToken<List<MarketOrderbookBuySellBean>>() {}.getType());
			if(buyLists != null && buyLists.size() > 0) {
				llContent.setVisibility(View.VISIBLE);
				orderbookAdapter = new MarketOrderbookBuySellAdapter(getActivity(), buyLists, isBuy);
				lvBuy.setAdapter(orderbookAdapter);
			} else if(orderbookAdapter != null) {
				LogUtils.debug("数据为空");
				orderbookAdapter.notifyDataSetChanged();
				lvBuy.setAdapter(null);
			}
		} else {//出售

			List<MarketOrderbookBuySellBean> sellLists = MyApplication.getGson().fromJson(data, new TypeToken<List<MarketOrderbookBuySellBean>>() {}.getType());
			if(sellLists != null && sellLists.size() > 0) {
				llContent.setVisibility(View.VISIBLE);
				orderbookAdapter = new MarketOrderbookBuySellAdapter(getActivity(), sellLists, isBuy);
				lvSell.setAdapter(orderbookAdapter);
			} else if(orderbookAdapter != null) {
				LogUtils.debug("数据为空");
				orderbookAdapter.notifyDataSetChanged();
				lvSell.setAdapter(null);
			}
		}
	}

	@Override public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(hidden) {//隐藏了
			LogUtils.debug("隐藏" + hidden);
			// Closes an open dropdown so it does not stay on screen over another page.
			if(filterPopup != null) filterPopup.dismiss();
		} else {//显示出来
			LogUtils.debug("显示" + hidden);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtils.debug("onresume");
		if(products != null && products.size() > 0) {
			// Removes the pending refresh before loading now; otherwise two polling chains would
			// run.
			refreshHandler.removeMessages(100);
			loadOrderbook();
		}
	}

	@Override public void onPause() {
		super.onPause();
		LogUtils.debug("onPause");
	}

	@Override public void onStop() {
		super.onStop();
		refreshHandler.removeMessages(100);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@OnClick(R.id.tv_filter)
	public void onViewClicked() {
		// Ignores taps until the product names have loaded.
		if(productNames == null) return;
		tvFilter.setSelected(true);
		if(filterPopup == null) filterPopup = new DropdownPopup();
		filterPopup.show(getActivity(), productNames, tvFilter, tvFilter, rlContent.getHeight(), selectedIndex);
		// The listener is set again on every open, replacing the previous one.
		filterPopup.setItemListener(new DropdownPopup.DropdownItemListener() {
			@Override public void onItemSelected(int position) {
				selectedIndex = position;
				tvFilter.setText(productNames[position]);
				MyApplication.isDebugMode = true;
				updateCurrencyPair();
				// Cancels the scheduled refresh so the immediate reload for the new pair starts
				// the only polling chain.
				refreshHandler.removeMessages(100);
				loadOrderbook();
			}
		});
	}

	/**
	 * Any message reloads; 100 is the only one this class sends.
	 */
	@Override public void onMessage(Message msg) {
		loadOrderbook();
	}
}
