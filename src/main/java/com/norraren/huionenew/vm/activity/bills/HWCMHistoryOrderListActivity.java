/*
 * Shows the user's history orders for one market product, passed in the intent under "ser". Orders
 * are fetched ten per page, and further pages are appended as the list is scrolled to its end.
 * initView reads the product and sets the title. initData builds the request for the current page.
 * A successful response is decrypted and handed to parseOrders, which replaces the list on page 1
 * and appends to the adapter on later pages. page and adapter are shared across these calls, and
 * the scroll listener asks for more only once an adapter exists. Tapping an order opens
 * HWCMTransactionDetailActivity with that order.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.d.a.c_2;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.MarketHistoryOrderBean;
import com.norraren.huionenew.model.net.MarketProductBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.stickyheaderlv.StickyHeaderListView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.HWCurrencyMarketHistoryOrderAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 历史委托订单
 */
public class HWCMHistoryOrderListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lv)
    StickyHeaderListView lv;
    private HWCurrencyMarketHistoryOrderAdapter adapter;
    private MarketProductBean product;
    private ArrayList<MarketHistoryOrderBean> orders;

    /**
     * One-based page number sent to the server. It is incremented before each load-more request,
     * and rolled back when a later page comes back empty.
     */
    private int page = 1;
    /**
     * Checked by the scroll listener, together with adapter, to decide whether to request another
     * page.
     */
    private boolean loading = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_hwcmhistory_order_list);

        c_2.a(this,ResourceUtils.getColor(R.color.status_bar_bai_color),true);

        ButterKnife.bind(this);
        // With no product, the title stays unset and initData returns early, so no request is
        // made.
        product = (MarketProductBean) getIntent().getSerializableExtra("ser");
        if(product==null){
            return;
        }
        tvTitleLeft.setText(product.getProduct_name());
    }

    @Override
    protected void initListener() {
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                synchronized(this){
                    // Loads more only when scrolling stops with the last item visible. Example:
                    // with 10 rows, getCount() is 10, so a last visible position of 9 triggers the
                    // next page.
                    if(scrollState==SCROLL_STATE_IDLE&&view.getLastVisiblePosition()==view.getCount()-1&&!loading&&adapter!=null){
                        page++;
                        loading = true;
                        // initData reads the page field, so page must be incremented before this
                        // call.
                        initData();
                        loading = false;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    protected void initData() {
        if(product==null){
            return;
        }

        // The member number and token come from the current session. The token goes to HttpUtils
        // as the session key, not in params.
        String memberNo = UserManager.getInstance().getMemberNo();
        String sessionKey = UserManager.getInstance().getToken();

        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getmyhistoryorders");
        params.put("member_no", memberNo);
        params.put("pid", product.getId());
        // The page is sent as a decimal string, e.g. "2". The limit fixes each page at 10 orders.
        params.put("page", ""+page);
        params.put("limit", "10");
        params.put("type", "");

        HttpUtils.request(netErrorDialog, params, sessionKey, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean == null) return;

                // Only code "1" is handled here. Any other code, or a null bean, leaves the list
                // as it was.
                if (TextUtils.equals("1", bean.getCode())) {
                    String data = EasyAES.decrypt(bean.getData());
                    parseOrders(data);
                }
            }
        });
    }

    /**
     * parse orders string to bean and handle data
     * @param data orders data
     */
    private void parseOrders(String data) {
        LogUtils.debug("历史订单" + data);

        Type type = new TypeToken<ArrayList<MarketHistoryOrderBean>>(){}.getType();
        if(page==1) {
            orders = new ArrayList<>();
            // Gson's result replaces the empty list created just above. It may be null, which the
            // check below covers.
            orders = MyApplication.getGson().fromJson(data, type);
            if (orders != null && orders.size() > 0) {
                // A new adapter and a new click listener are built for every first page. The
                // listener opens the detail screen for the tapped order.
                adapter = new HWCurrencyMarketHistoryOrderAdapter(HWCMHistoryOrderListActivity.this, orders);
                lv.setAdapter(adapter);
                adapter.setListener(new HWCurrencyMarketHistoryOrderAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(MarketHistoryOrderBean o) {
                        Intent i = new Intent(ResourceUtils.getContext(), HWCMTransactionDetailActivity.class);
                        i.putExtra("ser", o);
                        startActivity(i);
                    }
                });
            } else {
                // An empty first page removes any old adapter from the list view. The adapter
                // field itself is kept.
                if (adapter != null) {
                    lv.setAdapter(null);
                }
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_account_data));
            }
        }
        else{
            ArrayList<MarketHistoryOrderBean> items = MyApplication.getGson().fromJson(data, type);
            if(items!=null&&items.size()>0){
                // Later pages are appended to the existing adapter. The scroll listener only
                // requests them after an adapter has been set.
                adapter.addOrders(items);
            }
            else{
                // The increment is undone so the next scroll to the end asks for the same page
                // again. Example: if page 3 is empty, page goes back to 2, and the next load
                // requests 3.
                page--;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
        }

    }

    /**
     * Only the back row is bound here, so finishing needs no id check.
     */
    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }
}
