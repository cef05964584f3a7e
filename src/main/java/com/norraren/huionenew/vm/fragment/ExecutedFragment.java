/*
 * Shows the current user's completed trades in a pull-to-refresh list, filtered by trade direction
 * and by currency. After the activity exists it reads the member number and token, requests the
 * currency list and the first page of trades, then attaches refresh and load-more listeners. Page,
 * direction index and product id are shared state: each request reads them, dropdown choices and
 * swipe gestures change them, and the response handler either replaces the list (page 1) or
 * appends to it. Failed or empty later pages roll page back so the next load-more asks for the
 * same page again.
 */
package com.norraren.huionenew.vm.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.MarketExecutedOrderBean;
import com.norraren.huionenew.model.net.MarketProductBean;
import com.norraren.huionenew.utils.DropdownPopup;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.adapter.MarketExecutedOrderAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 已成交交易记录
 */
 public class ExecutedFragment extends BaseFragment {
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.rl_sort)
    RelativeLayout rlSort;
    @BindView(R.id.tv_buy_sell)
    TextView tvBuySell;
    @BindView(R.id.rl_buy_sell)
    RelativeLayout rlBuySell;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayout pulltorefresh;

    /**
     * Member number and token are read once in loadUserInfo, which must run before any request.
     */
    private String memberNo;
    private String token;
    /**
     * Empty until a currency is chosen; sent as pid on every order request.
     */
    private String productId = "";
    /**
     * 1-based page of ten records; 1 means the list is replaced, higher values append.
     */
    private int page = 1;
    private String keyword = "";
    private String[] buySellLabels = {ResourceUtils.getString(R.string.buy_sell), ResourceUtils.getString(R.string.sell), ResourceUtils.getString(R.string.buy)};
    /**
     * Parallel to buySellLabels by index, e.g. index 1 shows the sell label and sends type "1".
     */
    private String[] buySellValues = {"", "1", "2"};//买入卖出的值：buySellValues[buySellIndex]，0表示全部，1表示卖出，2表示买入
    private int buySellIndex = 0;//buySellLabels的下标

    /**
     * Built from products after the placeholder entry is inserted, so productNames[i] and
     * products.get(i) describe the same item; stays null if no currency list arrived.
     */
    private String[] productNames;//币种名称
    private int filterIndex = 0;//productNames的下标
    private ArrayList<MarketProductBean> products;
    private ArrayList<MarketExecutedOrderBean> orders;
    private MarketExecutedOrderAdapter orderAdapter;
    private DropdownPopup buySellPopup, filterPopup;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_executed, null);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: user info must be loaded before the two requests read memberNo and token.
        // loadData only attaches listeners.
        loadUserInfo();
        loadProducts();
        loadOrders();
        loadData();
    }

    private void loadUserInfo() {
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
    }

    protected void loadData() {
        //下拉刷新、上拉加载
        pulltorefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Pull-down starts over from page 1 so parseOrders replaces the list.
                page = 1;
                loadOrders();
            }

            @Override
            public void loadMore() {
                // Incremented before the request; loadOrders and parseOrders step it back if that
                // page fails or is empty.
                ++page;
                loadOrders();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });
    }

    /**
     * 获取币种列表
     */
    private void loadProducts() {
        HashMap<String, String> urlMap = new HashMap<>();
        urlMap.put("m", "gettraderproducts");
        HttpUtils.request(netErrorDialog, urlMap, token, null, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                // A null bean does nothing here; a code other than "1" shows the server's message.
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        // The data field arrives encrypted and is decrypted before parsing.
                        String json = EasyAES.decrypt(bean.getData());
                        if (!TextUtils.isEmpty(json)) {
                            parseProducts(json);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }
            }
        });
    }

    private void parseProducts(String json) {
        LogUtils.debug(json);
        products = MyApplication.getGson().fromJson(json, new com.google.gson.reflect.TypeToken<ArrayList<MarketProductBean>>() {
        }.getType());

        // Placeholder entry for all currencies; its id is never set here.
        MarketProductBean product = new MarketProductBean();
        product.setProduct_name(ResourceUtils.getString(R.string.currency));
        // With an empty or missing list nothing is added, productNames stays null and the filter
        // dropdown will not open. Example: three currencies from the server give four entries,
        // with the placeholder at index 0.
        if (products != null && products.size() > 0) {
            products.add(0, product);
            productNames = new String[products.size()];
            for (int i = 0; i < products.size(); ++i) {
                productNames[i] = products.get(i).getProduct_name();
            }
            tvFilter.setText(productNames[0]);
        }
    }

    /**
     * 获取所有交易记录（已成交）
     */
    private void loadOrders() {
        HashMap<String, String> urlMap = new HashMap<>();
        urlMap.put("m", "getmytransrecord");//获取所有交易记录
        urlMap.put("member_no", memberNo);//用户ID
        urlMap.put("pid", productId);//币种-id
        urlMap.put("page", page + "");//页码
        urlMap.put("limit", "10");//限制条数
        urlMap.put("type", buySellValues[buySellIndex]);//类型-空值代表全部 1卖出 2买入
        // Shown through the host activity; the host's loadingDialog is also handed to the request.
        showLoading();
        HttpUtils.request(netErrorDialog, urlMap, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                // Only code "1" counts as success; anything else, including a null bean, falls to
                // the branches below.
                if (bean != null && TextUtils.equals("1", bean.getCode())) {
                    String json = EasyAES.decrypt(bean.getData());
                    parseOrders(json);
                } else if (page == 1) {
                    pulltorefresh.finishRefresh();
                } else {
                    // Undo the increment from loadMore, e.g. a failed request for page 3 leaves
                    // page at 2 so the next pull-up asks for 3 again.
                    --page;
                    pulltorefresh.finishLoadMore();
                }
            }
        });
    }

    private void parseOrders(String json) {
        LogUtils.debug("已成交" + json);
        Type type = new com.google.gson.reflect.TypeToken<ArrayList<MarketExecutedOrderBean>>() {
        }.getType();
        // Page 1 means a fresh query (first load, pull-down, or a new filter), so the list and
        // adapter are rebuilt.
        if (page == 1) {
            orders = new ArrayList<>();
            orders = MyApplication.getGson().fromJson(json, type);
            if (orders != null && orders.size() > 0) {
                orderAdapter = new MarketExecutedOrderAdapter(ResourceUtils.getContext(), orders);
                lv.setAdapter(orderAdapter);
            } else {
                // Clears rows left from an earlier query so an empty result shows an empty list.
                if (orderAdapter != null) {
                    lv.setAdapter(null);
                }
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_account_data));
            }
            pulltorefresh.finishRefresh();
        } else {
            ArrayList<MarketExecutedOrderBean> temp = MyApplication.getGson().fromJson(json, type);
            if (temp != null && temp.size() > 0) {
                // The adapter may have been removed by an empty first page; a fresh list and
                // adapter are created before appending.
                if (orders == null || lv.getAdapter() == null) {
                    orders = new ArrayList<>();
                    orderAdapter = new MarketExecutedOrderAdapter(ResourceUtils.getContext(), orders);
                    lv.setAdapter(orderAdapter);
                }
                orders.addAll(temp);
                // The adapter holds this same list object, so appending and then notifying shows
                // the new rows.
                orderAdapter.notifyDataSetChanged();
            } else {
                // An empty later page means the end; step page back so it is asked for again
                // rather than skipped.
                --page;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            pulltorefresh.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding of the view fields happens in BaseFragment.onDestroyView.
        super.onDestroyView();
    }

    @OnClick({R.id.rl_sort, R.id.rl_buy_sell, R.id.rl_filter})
    public void onViewClicked(View view) {
        // rl_sort is bound to this handler but has no case, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.rl_buy_sell://交易方向：买入、卖出、全部
                // Only one dropdown is open at a time; opening one closes the other.
                dismissPopup(filterPopup);//币种筛选
                tvBuySell.setSelected(true);
                if (buySellPopup == null) {
                    buySellPopup = new DropdownPopup();
                }
                buySellPopup.show(getActivity(), buySellLabels, tvFilter, tvBuySell, pulltorefresh.getHeight(), buySellIndex);
                // The listener is set again on each open; a choice stores the index, resets page
                // to 1 and reloads so the results replace the list.
                buySellPopup.setItemListener(new DropdownPopup.DropdownItemListener() {
                    @Override
                    public void onItemSelected(int index) {
                        tvBuySell.setText(buySellLabels[index]);
                        buySellIndex = index;
                        page = 1;
                        loadOrders();
                    }
                });
                break;
            case R.id.rl_filter://币种筛选
                dismissPopup(buySellPopup);//交易方向
                // No currency list has arrived yet, so there is nothing to show.
                if (productNames == null) {
                    return;
                }
                tvFilter.setSelected(true);
                if (filterPopup == null) {
                    filterPopup = new DropdownPopup();
                }
                filterPopup.show(getActivity(), productNames, tvFilter, tvFilter, pulltorefresh.getHeight(), filterIndex);
                filterPopup.setItemListener(new DropdownPopup.DropdownItemListener() {
                    @Override
                    public void onItemSelected(int index) {
                        tvFilter.setText(productNames[index]);
                        filterIndex = index;
                        // Index 0 is the placeholder, so choosing it takes the id that entry was
                        // never given here.
                        productId = products.get(index).getId();
                        page = 1;
                        loadOrders();
                    }
                });
                break;
        }
    }

    private void dismissPopup(DropdownPopup dropdownPopup) {
        if (dropdownPopup != null) {
            dropdownPopup.dismiss();
        }
    }

    /**
     * 显示或隐藏
     *
     * @param hidden 是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            LogUtils.debug("隐藏" + hidden);
            // Dismiss both dropdowns when hidden so they don't stay on screen over another page.
            dismissPopup(buySellPopup);
            dismissPopup(filterPopup);
        } else {
            LogUtils.debug("显示" + hidden);
        }
    }
}
