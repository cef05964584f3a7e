/*
 * Shows a paged list of bills for one business type, grouped under month header rows. initView
 * reads the member number, the token and the "recharge_biz" extra, and initData sends them with
 * the current page and page size. The decrypted JSON reply goes to loadBills, which replaces the
 * list on page 1 or appends to it on later pages, then rebuilds the month headers through
 * groupByMonth. The page counter is shared by both refreshLayout callbacks and the request
 * callbacks. Whenever a later page yields nothing, the counter is stepped back, so it keeps
 * pointing at the last page that loaded. Tapping a non-header row opens a detail screen with that
 * row's sn.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.norraren.huionenew.vm.adapter.RechargeOrderListAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.d_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class RechargeOrderListActivity extends BaseActivity{


    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.lv)
    SectionPinListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private String memberNo;
    private String token;

    private RechargeOrderListAdapter adapter;
    /**
     * The rows the adapter shows, month header rows included, so a list position maps straight to
     * an entry here; null until the first reply is parsed.
     */
    private ArrayList<CommonBillBean> bills;

    /**
     * Reset to 1 by the first refreshLayout callback, advanced by the second, and stepped back by
     * any failed or empty later page; 1 is the only value at which loadBills replaces the list
     * instead of appending.
     */
    private int page = 1;    //初始页码
    private int pageSize = 20;//每页显示的数据条数

    /**
     * Decrypted text of the last reply that was handled; a new reply equal to it is taken as
     * carrying no new data.
     */
    private String lastResponse = "";
    /**
     * Taken from the "recharge_biz" extra; it is sent as the biz filter and also decides which
     * detail screen a tap opens.
     */
    private String bizType;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_common_bill);
        ButterKnife.bind(this);

        tvTitleLeft.setText(ResourceUtils.getString(R.string.bill));

        // initData builds its request from these three fields, so they must be set before the
        // first request is made.
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        bizType = getIntent().getStringExtra("recharge_biz");
        //显示加载框
        showLoadingDialog();
    }

    @Override
    protected void initListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes bills directly, which holds because the adapter is built on, or
                // later given, this same list.
                CommonBillBean commonBillBean = bills.get(position);
                if (!commonBillBean.isTitle()) {
                    Intent intent = null;
                    // Business type "101" opens the living-payment detail; every other value, null
                    // included, opens the phone-recharge detail.
                    if (TextUtils.equals(bizType,"101"))
                        intent = new Intent(ResourceUtils.getContext(), LivingPaymentDetailActivity.class);
                    else
                        intent = new Intent(ResourceUtils.getContext(), PhoneRechargeDetailActivity.class);
                    intent.putExtra("sn", commonBillBean.getSn());
                    startActivity(intent);
                }
            }
        });
        refreshLayout.a(new d_2() {
            @Override
            public void b(i refreshLayout) {
                // Starting again at page 1 makes loadBills replace the list rather than append to
                // it.
                page = 1;
                initData();
            }
        });
        refreshLayout.a(new com.scwang.smartrefresh.layout.g.b_2() {
            @Override
            public void a(i refreshLayout) {
                // bills counts header rows too: a first page of 15 bills spread over 2 months
                // gives 17 rows, which is at most 20, so no request is sent and only the toast
                // shows. A null or empty list, or one larger than pageSize, falls through to
                // fetching the next page.
                if (bills != null && bills.size() > 0 && bills.size() <= pageSize) {
                    new ToastUtils2.ToastBuilder(

                            0,
                            
                            
                            MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
                    refreshLayout.k();
                } else {
                    page++;
                    initData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Each request carries the current page and pageSize, so page must already hold the page
        // wanted before this runs.
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getbizpay");
        map.put("memberNo", memberNo);
        map.put("page", page + "");
        map.put("limit", pageSize + "");
        map.put("biz", bizType);
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Only code "1" counts as success; its data field is decrypted before it is
                // parsed.
                if (commonBean != null && TextUtils.equals("1", commonBean.getCode())) {
                    String decrypt = EasyAES.decrypt(commonBean.getData());
                    loadBills(decrypt);
                } else {
                    if (commonBean != null)
                        new ToastUtils2.ToastBuilder(

                                0,
                                
                                
                                MyApplication.getTopActivity(), commonBean.getMsg());
                    // Undoes the increment made before a later page was requested, so the next
                    // attempt asks for the same page again; page never drops below 1.
                    if (page > 1)
                        page--;
                    refreshLayout.g();
                    refreshLayout.h();
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUtils.dismiss(loadingDialog);
                if (page > 1)
                    page--;
                // The empty view appears only when nothing was loaded before, so a failed later
                // page keeps the rows already on screen.
                if (bills == null || bills.isEmpty())
                    showEmptyView();
                refreshLayout.f(false);
                refreshLayout.g(false);
            }
        });
    }

    private void loadBills(String decrypt) {
        LogUtils.debug("----------" + decrypt);
        // An identical reply means nothing new came back: a later page steps page back and shows
        // the no-more-data toast, while page 1 leaves the current list as it is.
        if (TextUtils.equals(decrypt, lastResponse)) {
            if (page > 1) {
                page--;
                new ToastUtils2.ToastBuilder(

                        0,
                        
                        
                        MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            refreshLayout.g();
            refreshLayout.h();
            return;
        }
        lastResponse = decrypt;
        ArrayList<CommonBillBean> data = new ArrayList<>();
        Gson gson = MyApplication.getGson();
        //创建一个类型，这个类型就是你解析出来的json数据的格式
        Type type = new TypeToken<ArrayList<CommonBillBean>>() {}.getType();
        // Page 1 replaces bills and builds a new adapter; later pages append to bills and hand the
        // regrouped list to the existing adapter, which must therefore already exist.
        if (page == 1) {
            bills = gson.fromJson(decrypt, type);
            if (bills != null && bills.size() > 0) {
                showListView();
                bills = groupByMonth(bills);
                adapter = new RechargeOrderListAdapter(this, bills);
                lv.setAdapter(adapter);
            } else {
                // Removes rows from an earlier load so they do not stay attached behind the empty
                // view.
                if(adapter!=null)
                    lv.setAdapter(null);
                showEmptyView();
            }
            refreshLayout.g();
        } else {
            data = gson.fromJson(decrypt, type);
            if (data != null && data.size() > 0) {
                // groupByMonth runs over the whole merged list; the existing header rows reset the
                // running month, so a new bill in the same month as the last one shown joins that
                // group without a second header.
                bills.addAll(data);
                bills = groupByMonth(bills);
                adapter.setBills(bills);
            } else {
                // An empty later page undoes the increment, so the next load asks for the same
                // page again.
                page--;
                new ToastUtils2.ToastBuilder(

                        0,
                        
                        
                        MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            refreshLayout.h();
        }
    }

    /**
     * Swaps visibility so only one of the empty view and the refresh layout is shown; showListView
     * does the reverse.
     */
    private void showEmptyView() {
        rlEmpty.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    private void showListView() {
        rlEmpty.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化年月字段
     */
    private ArrayList<CommonBillBean> groupByMonth(ArrayList<CommonBillBean> bills) {
        // Walks the bills in order and inserts a header whenever the month key differs from the
        // running one, so months only group when they are adjacent in the input. With bills A and
        // B in month X and C in month Y, the result is header X, A, B, header Y, C.
        ArrayList<CommonBillBean> resultBills = new ArrayList<>();
        String currentMonth = "";
        for (int i = 0; i < bills.size(); i++) {
            String time = bills.get(i).getTime();
            String month = "";
            // The key is the first seven characters of time; a null or shorter time throws here,
            // the exception is caught and the key stays empty.
            try {
                month = time.substring(0, 7);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Header rows are kept as they are and set the running month from their strtotime,
            // which lets the method run again on an already grouped list without doubling its
            // headers.
            if (bills.get(i).isTitle()) {
                resultBills.add(bills.get(i));
                currentMonth = bills.get(i).getStrtotime();
            } else if (TextUtils.equals(currentMonth, month)) {
                resultBills.add(bills.get(i));
            } else {
                CommonBillBean commonBillBean = new CommonBillBean();
                commonBillBean.setTitle(true);
                commonBillBean.setStrtotime(month);

                resultBills.add(commonBillBean);
                resultBills.add(bills.get(i));
                currentMonth = month;
            }
        }
        return resultBills;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
