/*
 * Shows a paged, month-grouped list of withdrawal orders for the channel given in the CASH_CHANNEL
 * extra. initData builds one of three request shapes from that channel and the current pageNumber.
 * A successful response is decrypted and passed to handleResponse, which replaces the list on page
 * 1 or appends to it on later pages, then runs insertMonthHeaders so a header row comes before
 * each month. Pull-to-refresh goes back to page 1 and loading more moves to the next page. A
 * failed, empty or repeated page rolls pageNumber back.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.CommonBillBean;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.SectionListView.SectionPinListView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.CashOrderListAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 现金账单页面
 */
public class CashOrderListActivity extends BaseActivity {
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.lv)
    SectionPinListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Rows shown by the list, header rows included. It is the same list object handed to the
     * adapter, so list positions index it directly.
     */
    private ArrayList<CommonBillBean> bills;
    /**
     * Page number sent to the server, starting at 1. It is raised before a load-more request and
     * lowered again on failure, an empty page or a repeated response, never below 1.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    private String memberNo;
    private String token;
    private String channel = "";
    private CashOrderListAdapter adapter;
    /**
     * Last decrypted response body; if the next response is identical, it is treated as bringing
     * no new data.
     */
    private String lastResponse = "";

    private void showEmptyView() {
        rlEmpty.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    private void showListView() {
        rlEmpty.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_common_bill);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.bill));
        // The channel decides both the request built in initData and the detail screen opened on
        // tap.
        channel = getIntent().getStringExtra("CASH_CHANNEL");
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        showLoadingDialog();
    }

    @Override
    protected void initListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows are ignored. Channel "4" opens CashMoneyOrderStatus and "3" opens
                // the digital currency detail. "2" opens CashDetailActivity with order_type "22",
                // and "99", withdrawpanda and withdrawwing do the same with CASH_CHANNEL added.
                // Any other channel uses order_type "21", and every branch passes the order's sn.
                CommonBillBean bean = bills.get(position);
                Intent intent;
                LogUtils.info("111channel=" + channel + ";getType=" + bean.getType());
                if (bean.isTitle()) {
                    return;
                }
                if (TextUtils.equals("4", channel)) {
                    intent = new Intent(ResourceUtils.getContext(), CashMoneyOrderStatus.class);
                    intent.putExtra("sn", bean.getSn());
                    startActivity(intent);
                } else if (TextUtils.equals("3", channel)) {//数字货币
                    intent = new Intent(ResourceUtils.getContext(), WithdrawDigitalCurrencyOrderDetailActivity.class);
                    intent.putExtra("sn", bean.getSn());
                    startActivity(intent);

                } else if (TextUtils.equals("2", channel)) {
                    intent = new Intent(ResourceUtils.getContext(), CashDetailActivity.class);
                    intent.putExtra("order_type", "22");
                    intent.putExtra("sn", bean.getSn());
                    startActivity(intent);
                } else if (TextUtils.equals("99", channel) || channel.equals("withdrawpanda") || channel.equals("withdrawwing")) {
                    intent = new Intent(ResourceUtils.getContext(), CashDetailActivity.class);
                    intent.putExtra("order_type", "22");
                    intent.putExtra("CASH_CHANNEL", channel);
                    intent.putExtra("sn", bean.getSn());
                    startActivity(intent);
                } else {//提现
                    intent = new Intent(ResourceUtils.getContext(), CashDetailActivity.class);
                    intent.putExtra("order_type", "21");
                    intent.putExtra("sn", bean.getSn());
                    startActivity(intent);
                }
            }
        });
        //上下拉刷新加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, so handleResponse replaces the list instead of
                // appending to it.
                pageNumber = 1;
                initData();
            }
        });
        refreshLayout.a(new b_2() {
            @Override
            public void a(RefreshLayout refreshLayout) {
                // The size check counts header rows too. A first page of 15 orders in one month
                // gives 16 rows, which is at most pageSize, so no request is made. 20 orders in
                // one month give 21 rows, so the next page is requested, and a null or empty list
                // also makes a request.
                if (bills != null && bills.size() > 0 && bills.size() <= pageSize) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
                    refreshLayout.k();
                } else {
                    pageNumber = pageNumber + 1;
                    initData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        LogUtils.info("******channel=" + channel);
        HashMap<String, String> map = new HashMap<>();
        // Channel "3" uses getvirwithdraworders with the member_no key and empty ccy_id and sn
        // filters.
        if (TextUtils.equals("3", channel)) {//数字货币
            map.put("m", "getvirwithdraworders");
            map.put("member_no", memberNo);
            map.put("page", "" + pageNumber);
            map.put("limit", "" + pageSize);
            map.put("ccy_id", "");
            map.put("sn", "");
        } else if (TextUtils.equals("withdrawpanda", channel) || TextUtils.equals("withdrawwing", channel)) {
            LogUtils.info("-------22222AAA");
            map.put("m", "getoutwitorders");
            map.put("member_no", memberNo);
            map.put("page", "" + pageNumber);
            map.put("limit", "" + pageSize);
            if (channel.contains("wing")) {
                map.put("channel", "wing");
            } else if (channel.contains("panda")) {
                map.put("channel", "panda");
            }
        } else {
            // Every other channel, including a null one, uses getwitorders2 with the memberNo key
            // and the raw channel value.
            map.put("m", "getwitorders2");
            map.put("memberNo", memberNo);
            map.put("page", pageNumber + "");
            map.put("limit", pageSize + "");
            map.put("channel", channel);
        }
        Gson gson = new Gson();
        LogUtils.info("-------获取提现账单列表提交json=" + gson.toJson(map));
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null) {
                    // On a non-success code or a null bean, the refresh state is closed and a
                    // load-more page is rolled back, so the next load-more asks for the same page
                    // again; page 1 stays at 1.
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String decrypt_data = EasyAES.decrypt(commonBean.getData());//响应数据进行解密
                        handleResponse(decrypt_data);
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                        refreshLayout.g();
                        refreshLayout.h();
                        if (pageNumber > 1) {
                            pageNumber = pageNumber - 1;
                        }
                    }
                } else {
                    refreshLayout.g();
                    refreshLayout.h();
                    if (pageNumber > 1) {
                        pageNumber = pageNumber - 1;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUtils.dismiss(loadingDialog);
                // Example: a failing request for page 3 sets pageNumber back to 2, so the next
                // load-more requests page 3 again.
                if (pageNumber > 1) {
                    pageNumber = pageNumber - 1;
                } else {
                    showEmptyView();
                }
                // On error both refresh states end as failed; on page 1 the empty view replaces
                // the list.
                refreshLayout.f(false);
                refreshLayout.g(false);
            }
        });
    }

    private void handleResponse(String response) {
        LogUtils.debug("----------" + response);
        // A repeated body means no new data. On a later page, the page number is rolled back and
        // the no-more-data toast is shown. On page 1, the current list is kept as it is.
        if (TextUtils.equals(response, lastResponse)) {
            if (pageNumber > 1) {
                pageNumber = pageNumber - 1;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            refreshLayout.g();
            refreshLayout.h();
            return;
        }
        lastResponse = response;
        Type type = new TypeToken<ArrayList<CommonBillBean>>() {
        }.getType();
        // Page 1 replaces the list and builds a new adapter. An empty result detaches any existing
        // adapter and shows the empty view.
        if (pageNumber == 1) {
            bills = MyApplication.getGson().fromJson(response, type);
            if (bills != null && bills.size() > 0) {
                showListView();
                bills = insertMonthHeaders(bills);
                adapter = new CashOrderListAdapter(this, bills);
                lv.setAdapter(adapter);
            } else {
                if (adapter != null) {
                    lv.setAdapter(null);
                }
                showEmptyView();
            }
            refreshLayout.g();
        } else {
            // Later pages append to the existing rows, headers included, and regroup the whole
            // list; an empty page is rolled back. Example: [header A, a1, a2] plus [a3, b1]
            // becomes [header A, a1, a2, a3, header B, b1]. This happens because the existing
            // header sets lastMonth to A, so only b1 starts a new month.
            ArrayList<CommonBillBean> newBills = MyApplication.getGson().fromJson(response, type);
            if (newBills != null && newBills.size() > 0) {
                bills.addAll(newBills);
                bills = insertMonthHeaders(bills);
                adapter.setBills(bills);
            } else {
                pageNumber = pageNumber - 1;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            refreshLayout.h();
        }
    }

    /**
     * Returns a new list in which a header row comes before each run of rows from one month. The
     * month is the first seven characters of getTime(). Existing header rows are copied through
     * and set lastMonth from their strtotime, so running the method on its own output adds no
     * duplicate headers. A missing or short time leaves month empty after the caught exception.
     */
    private ArrayList<CommonBillBean> insertMonthHeaders(ArrayList<CommonBillBean> list) {
        ArrayList<CommonBillBean> newList = new ArrayList<>();
        String lastMonth = "";
        for (int i = 0; i < list.size(); i++) {
            String time = list.get(i).getTime();
            String month = "";
            try {
                month = time.substring(0, 7);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list.get(i).isTitle()) {
                newList.add(list.get(i));
                lastMonth = list.get(i).getStrtotime();
            } else {
                if (TextUtils.equals(lastMonth, month)) {
                    newList.add(list.get(i));
                } else {
                    CommonBillBean bean = new CommonBillBean();
                    bean.setTitle(true);
                    bean.setStrtotime(month);
                    newList.add(bean);
                    newList.add(list.get(i));
                    lastMonth = month;
                }
            }
        }
        return newList;
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }
}
