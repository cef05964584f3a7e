/*
 * Shows the signed-in member's order history as a paged list with pull-to-refresh and load-more,
 * filtered by product and by buy/sell type. onActivityCreated reads the member number and token
 * first, then requests the first order page and the product list. Each reply carries an encrypted
 * payload that is decrypted with EasyAES and parsed with Gson. The fields page, productId and
 * buySellIndex are shared state that loadOrders reads to build its request. Refresh, both dropdown
 * selections and a successful cancel reset page to 1 before reloading, while load-more moves page
 * forward.
 */
package com.norraren.huionenew.vm.fragment;

import android.os.Bundle;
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

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.MarketHistoryOrderBean;
import com.norraren.huionenew.model.net.MarketProductBean;
import com.norraren.huionenew.utils.DropdownPopup;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.adapter.MarketHistoryOrderAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PendingFragment extends BaseFragment {


    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.rl_sort)
    RelativeLayout rlSort;
    @BindView(R.id.tv_buy_sell)
    TextView tvBuySell;
    @BindView(R.id.rl_buy_sell)
    RelativeLayout rlBuySell;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayout pulltorefresh;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    private List<View> tabViews = new ArrayList<>();

    private String[] tabTitles = new String[]{ResourceUtils.getString(R.string.sort), ResourceUtils.getString(R.string.buy_sell)};
    /**
     * Product names for the filter dropdown, built by parseProducts with an added entry at index
     * 0; it stays null until products load, and while it is null the filter menu will not open.
     */
    private String[] filterNames;
    private int selectedTab = 0; //选中的tab
    private String keyword = "";

    /**
     * Sent as pid in the order request; empty until a product is picked in the filter menu, then
     * set from the picked entry.
     */
    private String productId = "";
    /**
     * 1-based page for the order request. Load-more increments it before the request, and
     * showOrders or the failure branch in loadOrders steps it back when that page fails or is
     * empty, so the next load-more asks for the same page again.
     */
    private int page = 1;


    /**
     * Filled by loadMemberInfo before any request that sends them.
     */
    private String memberNo, token;

    /**
     * Adapter's backing list: replaced when page 1 arrives, appended to for later pages.
     */
    private ArrayList<MarketHistoryOrderBean> historyOrders;
    private MarketHistoryOrderAdapter orderAdapter;

    /**
     * Holds the added entry at index 0, so its indices line up with filterNames and filterIndex.
     */
    private ArrayList<MarketProductBean> products;


    private String[] buySellTitles = new String[]{ResourceUtils.getString(R.string.buy_sell), ResourceUtils.getString(R.string.sell), ResourceUtils.getString(R.string.buy)};

    /**
     * Values for the request's type parameter, matched by index with buySellTitles. Index 0 (the
     * combined title) sends an empty type, index 1 goes with the sell title and index 2 with the
     * buy title.
     */
    private String[] buySellValues = new String[]{"", "1", "2"};
    private int buySellIndex = 0;//当前选中的买单 卖单 全部的下标

    private DropdownPopup buySellMenu, filterMenu;
    private int filterIndex = 0;//当前选中的产品的下标index

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_pending, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run first, because loadOrders and loadProducts read memberNo and token when they
        // build their requests.
        loadMemberInfo();
        loadOrders();
        loadProducts();
        initListeners();
    }


    protected void initListeners() {
        // Refresh restarts at page 1, and load-more asks for the next page; if that request fails,
        // the response handler in loadOrders undoes the increment.
        pulltorefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                loadOrders();
            }


            @Override
            public void loadMore() {
                page++;
                loadOrders();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


    }

    //加载产品列表
    private void loadProducts() {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "gettraderproducts");
        HttpUtils.request(netErrorDialog, map, token, null, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean == null) return;
                String code = commonBean.getCode();
                // Only code "1" counts as success; any other code shows the server's message as a
                // toast.
                if (TextUtils.equals("1", code)) {
                    String decodeJson = EasyAES.decrypt(commonBean.getData());
                    // An empty decrypted string leaves products and filterNames as they were.
                    if (!TextUtils.isEmpty(decodeJson)) {
                        parseProducts(decodeJson);
                    }
                } else {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                }

            }
        });

    }

    /**
     * Parses the product array and inserts a new entry labelled with the currency string at index
     * 0; no id is set on it in this method. For a reply with 3 products, filterNames gets 4 names
     * and the label shows the added one. A null or empty list inserts nothing and keeps
     * filterNames unchanged.
     */
    private void parseProducts(String decodeJson) {
        LogUtils.debug(decodeJson);
        products = MyApplication.getGson().fromJson(decodeJson, new TypeToken<ArrayList<MarketProductBean>>() {
        }.getType());
        MarketProductBean productBean = new MarketProductBean();
        productBean.setProduct_name(ResourceUtils.getString(R.string.currency));
        if (products != null && products.size() > 0) {
            products.add(0, productBean);
            String[] texts = new String[products.size()];
            for (int i = 0; i < products.size(); i++) {
                texts[i] = products.get(i).getProduct_name();
            }
            filterNames = texts;
            tvFilter.setText(filterNames[0]);
        }
    }

    //加载订单
    private void loadOrders() {
        // The request takes the current page, product and buy/sell filter at call time, 10 orders
        // per page.
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getmyhistoryorders");
        map.put("member_no", memberNo);
        map.put("pid", productId);
        map.put("page", page + "");
        map.put("limit", "10");
        map.put("type", buySellValues[buySellIndex]);

        showLoading();

        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                // On a null reply or any code other than "1", this stops whichever indicator is
                // running for the page. For a later page it also steps page back, so after a
                // failed page 3 the counter is 2 again and the next load-more retries page 3.
                if (null == commonBean || !TextUtils.equals("1", commonBean.getCode())) {
                    if (page == 1) {
                        pulltorefresh.finishRefresh();
                    } else {
                        page--;
                        pulltorefresh.finishLoadMore();
                    }
                    return;
                }
                String code = commonBean.getCode();
                if (TextUtils.equals("1", code)) {
                    String decodeData = EasyAES.decrypt(commonBean.getData());
                    showOrders(decodeData);
                }
            }
        });
    }

    //显示订单数据
    private void showOrders(String decodeData) {
        LogUtils.debug("历史订单" + decodeData);
        // Page 1 replaces the list and adapter; any later page appends to the existing list in
        // place.
        Type orderBeanType = new TypeToken<ArrayList<MarketHistoryOrderBean>>() {
        }.getType();

        // Page 1 comes from refresh, a filter change or a reload after cancelling.
        if (page == 1) {
            historyOrders = new ArrayList<>();
            historyOrders = MyApplication.getGson().fromJson(decodeData, orderBeanType);
            if (historyOrders != null && historyOrders.size() > 0) {
                orderAdapter = new MarketHistoryOrderAdapter(getActivity(), historyOrders);
                lv.setAdapter(orderAdapter);

                // The cancel listener is attached only when a new adapter is built. After a
                // successful cancel, orders are reloaded from page 1.
                orderAdapter.setOnCancelListener(new MarketHistoryOrderAdapter.OrderCancelListener() {
                    @Override
                    public void onCancel(int position, String orderId) {
                        //取消订单
                        HashMap<String, String> map = new HashMap<>();
                        map.put("m", "cancelorder");
                        map.put("member_no", memberNo);
                        map.put("order_id", orderId);

                        showLoading();

                        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
                            @Override
                            public void onResponse(CommonBean commonBean) {
                                if (commonBean == null) return;
                                String code = commonBean.getCode();
                                if (TextUtils.equals("1", code)) {
                                    page = 1;
                                    loadOrders();
                                }
                            }
                        });
                    }
                });
            } else {
                // Clears the list only if an adapter was set earlier, so stale orders from a
                // previous filter disappear.
                if (orderAdapter != null) {
                    lv.setAdapter(null);
                }
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_account_data));
            }

            // Runs for page 1 whether or not data arrived, so the refresh indicator always stops.
            pulltorefresh.finishRefresh();
        } else {

            ArrayList<MarketHistoryOrderBean> items = MyApplication.getGson().fromJson(decodeData, orderBeanType);
            if (items != null && items.size() > 0) {
                // When page 1 came back empty, the adapter was removed, so a later page builds a
                // new list and adapter before appending.
                if (historyOrders == null || lv.getAdapter() == null) {
                    historyOrders = new ArrayList<>();
                    orderAdapter = new MarketHistoryOrderAdapter(getActivity(), historyOrders);
                    lv.setAdapter(orderAdapter);
                }
                historyOrders.addAll(items);
                orderAdapter.notifyDataSetChanged();
            } else {
                // An empty page steps the counter back, so the next load-more requests the same
                // page again.
                page--;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            pulltorefresh.finishLoadMore();
        }
    }


    /**
     * Takes one snapshot of the signed-in member. Only onActivityCreated calls it, so later
     * changes in UserManager are not picked up by this view.
     */
    private void loadMemberInfo() {
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.rl_sort, R.id.rl_buy_sell, R.id.rl_filter})
    public void onViewClicked(View view) {
        // Opening either dropdown first dismisses the other. rl_sort is routed here but has no
        // case, so its clicks fall through with no effect.
        switch (view.getId()) {
            case R.id.rl_buy_sell: //买卖
                dismissMenu(filterMenu);
                tvBuySell.setSelected(true);

                // Each popup is created on first use and reused afterwards; its item listener is
                // set again on every open.
                if (buySellMenu == null) {
                    buySellMenu = new DropdownPopup();
                }
                //显示买卖下拉菜单
                buySellMenu.show(getActivity(), buySellTitles, tvFilter, tvBuySell, pulltorefresh.getHeight(), buySellIndex);
                buySellMenu.setItemListener(new DropdownPopup.DropdownItemListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Picking an entry updates the label and the stored index, then reloads
                        // from page 1 with the new type.
                        tvBuySell.setText(buySellTitles[index]);
                        buySellIndex = index;
                        page = 1;
                        loadOrders();
                    }
                });

                break;
            case R.id.rl_filter: //过滤选项
                dismissMenu(buySellMenu);
                // The filter menu cannot open until parseProducts has filled filterNames.
                if (null == filterNames) return;
                tvFilter.setSelected(true);
                if (filterMenu == null) {
                    filterMenu = new DropdownPopup();
                }
                //显示过滤下拉菜单
                filterMenu.show(getActivity(), filterNames, tvFilter, tvFilter, pulltorefresh.getHeight(), filterIndex);
                filterMenu.setItemListener(new DropdownPopup.DropdownItemListener() {
                    @Override
                    public void onItemSelected(int index) {
                        tvFilter.setText(filterNames[index]);
                        filterIndex = index;
                        // Indexing products with the menu index relies on products and filterNames
                        // sharing indices, with the added entry at 0.
                        productId = products.get(index).getId();
                        page = 1;
                        loadOrders();
                    }
                });
                break;
        }
    }

    /**
     * The null check is needed because each menu exists only after it has been opened once.
     */
    private void dismissMenu(DropdownPopup dropdownPopup) {
        if (dropdownPopup != null) {
            dropdownPopup.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment closes any dropdown that has been created.
        if (hidden) {
            LogUtils.debug("隐藏" + hidden);
            //收起下拉菜单
            dismissMenu(buySellMenu);
            dismissMenu(filterMenu);
        } else {
            LogUtils.debug("显示" + hidden);
        }
    }
}
