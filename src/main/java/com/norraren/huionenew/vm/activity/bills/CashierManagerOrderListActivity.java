/*
 * Shows the merchant's orders as a list grouped under day headers, fetched from the
 * "getmerchantorders" method twenty rows per page. initView reads the member number and token that
 * every request sends. Pull-to-refresh resets pageNo to 1 and load-more increments it before
 * initData runs. A successful reply is AES-decrypted and passed to handleOrderResponse, which
 * replaces or extends orders and rebuilds the headers through addDayTitles. pageNo, orders,
 * orderAdapter and lastResponse are shared by these callbacks; pageNo is stepped back whenever a
 * later page fails, comes back empty or repeats the last reply, so the next load-more asks for the
 * same page again.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.text.TextUtils;
import android.view.View;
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
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.SectionListView.SectionPinListView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.CashierManagerOrderListAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class CashierManagerOrderListActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.lv_allorder_list)
    SectionPinListView lv_allorder_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * One-based page number sent as "page"; it is only ever above 1 after a load-more.
     */
    private int pageNo = 1;
    /**
     * Sent as "limit", and also used by the load-more guard, which compares it with the size of
     * orders including header rows.
     */
    private int pageSize = 20;

    private String memberNo;
    private ArrayList<CommonBillBean> orders;
    private CashierManagerOrderListAdapter orderAdapter;
    /**
     * Position of the header last passed to the adapter; -1 means none yet, so the first header
     * found is always applied.
     */
    private int pinnedIndex = -1;
    private String userToken;

    //获得最后一页订单列表展示
    private String lastResponse = "";

    //无数据时展示
    private void showEmptyView() {
        rlEmpty.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    //数据不为空，显示数据表格
    private void showContentView() {
        rlEmpty.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_cashier_manager_bill);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.merchant_all_bills));
        memberNo = UserManager.getInstance().getMemberNo();
        userToken = UserManager.getInstance().getToken();
        showLoadingDialog();
    }

    @Override
    protected void initListener() {
        lv_allorder_list.setOnFirstListener(new SectionPinListView.FirstVisibleListener() {
            @Override
            public void onFirstVisible(int mindex) {
                // Walks back from the first visible position to the nearest header row, e.g. first
                // visible 7 with headers at 0 and 5 selects 5. The adapter is told only when that
                // header differs from pinnedIndex, and nothing changes if no header lies at or
                // above the position.
                while (mindex >= 0) {
                    // No adapter exists until page 1 has loaded rows, so scroll events before that
                    // are ignored.
                    if (orderAdapter == null) {
                        return;
                    }
                    if (orderAdapter.isSectionHeader(mindex)) {
                        if (pinnedIndex != mindex) {
                            pinnedIndex = mindex;
                            orderAdapter.setSelectedPosition(pinnedIndex);
                        }
                        return;
                    } else {
                        mindex--;
                        continue;
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;

                initData();
            }
        });
        refreshLayout.a(new b_2() {
            @Override
            public void a(RefreshLayout refreshlayout) {
                // Refuses load-more while the list holds 1 to 20 entries, header rows included;
                // e.g. 15 orders over 3 days make 18 entries and stop here, while 19 orders over 2
                // days make 21 and go on to fetch page 2.
                if (orders != null && orders.size() > 0 && orders.size() <= pageSize) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
                    refreshlayout.k();
                    return;
                }

                // Incremented before the request; every failure path in initData and
                // handleOrderResponse decrements it again.
                pageNo++;

                initData();
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getmerchantorders");
        params.put("member_no", memberNo);
        params.put("page", pageNo+"");
        params.put("limit", pageSize+"");
        Gson gson = new Gson();
        // The JSON form is built only for the log line below; the request itself takes the params
        // map.
        String json = gson.toJson(params);
        LogUtils.info("-----获取所有订单=" + json);

        HttpUtils.request(netErrorDialog,params, userToken, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean resultBean) {
                // A null result leaves the list and pageNo unchanged.
                if (resultBean != null) {
                    // Only code "1" counts as success, and only then is the data field decrypted
                    // and parsed.
                    if (TextUtils.equals("1", resultBean.getCode())){

                        String data = EasyAES.decrypt(resultBean.getData());
                        handleOrderResponse(data);

                    } else{
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), resultBean.getMsg());
                        refreshLayout.g();
                        refreshLayout.h();
                        // A rejected later page is stepped back so the same page is requested next
                        // time; page 1 is never taken below 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.error("errorCode = " + response.code() + ":" + response.message());
                DialogUtils.dismiss(loadingDialog);
                // A failed later page steps the page back and keeps the rows; on page 1 the empty
                // view replaces the list. Both the refresh and load-more indicators end as failed.
                if (pageNo > 1) {
                    pageNo--;
                } else {
                    showEmptyView();
                }
                refreshLayout.f(false);
                refreshLayout.g(false);
            }
        });
    }

    private void handleOrderResponse(String data) {
        LogUtils.debug("----------"+data);
        LogUtils.info("json="+data);
        // A reply identical to the previous one: on a later page the page is stepped back with a
        // no-more-data toast and handling stops; on page 1 there is no return, so the same data is
        // parsed and the list rebuilt.
        if (TextUtils.equals(data, lastResponse)) {
            refreshLayout.g();//结束刷新（刷新成功）
            refreshLayout.h();
            if(pageNo>1){
                pageNo--;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
                return;
            }
        } else {
            lastResponse = data;
        }
        Type bean = new TypeToken<ArrayList<CommonBillBean>>() {
        }.getType();

        // Page 1 replaces the list and creates a new adapter; later pages append to the existing
        // list, which relies on page 1 having set orders and orderAdapter.
        if(pageNo==1){
            orders = MyApplication.getGson().fromJson(data, bean);

            if(orders!=null && orders.size()>0){
                showContentView();
                orders = addDayTitles(orders);
                orderAdapter = new CashierManagerOrderListAdapter(this, orders);
                lv_allorder_list.setAdapter(orderAdapter);
            }else{
                // The adapter is detached only if one was set, so an empty first load on a fresh
                // screen just shows the empty view.
                if(orderAdapter!=null)lv_allorder_list.setAdapter(null);
                showEmptyView();
            }
            refreshLayout.g();//结束刷新（刷新成功）
        }else{
            ArrayList<CommonBillBean> list = MyApplication.getGson().fromJson(data, bean);
            if(list!=null && list.size()>0){
                // New rows are appended after the existing header rows and the whole list is
                // passed through addDayTitles again; existing headers are copied as they are and
                // only new day changes add headers.
                orders.addAll(list);
                orders = addDayTitles(orders);
                orderAdapter.setBills(orders); // 刷新数据源
            }else{
                // An empty later page steps pageNo back so a later load-more retries it.
                pageNo--;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            refreshLayout.h();
        }
    }

    //添加时间——今 天，昨 天
    private ArrayList<CommonBillBean> addDayTitles(ArrayList<CommonBillBean> orders) {
        // Today and yesterday are formatted as yyyy-MM-dd from the device clock so they can match
        // the first ten characters of created_at.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(c.getTime());
        c.add(Calendar.DATE, -1);
        String format1 = sdf.format(c.getTime());
        ArrayList<CommonBillBean> list = new ArrayList<>();
        String lastDay = "";
        for (int i = 0; i < orders.size(); i++){
            String time = orders.get(i).getCreated_at();
            LogUtils.error("----------time="+time);
            // Rows with a null created_at are dropped from the returned list.
            if(time!=null){
                String everyDayTime = "";
                try{
                    // A created_at shorter than ten characters throws here; the catch leaves the
                    // day as "", so that row still gets grouped under an empty key.
                    everyDayTime = time.substring(0,10);
                }catch (Exception e) {
                    e.printStackTrace();
                }

                // Header rows already in the list are copied as they are, and their label becomes
                // the day that following rows are compared against.
                if(orders.get(i).isTitle()){
                    list.add(orders.get(i));
                    lastDay = orders.get(i).getStrtotime();
                }else if(TextUtils.equals(lastDay, everyDayTime)){
                    list.add(orders.get(i));
                }else{
                    // Example: three orders, two from today and one from an earlier day, give
                    // header(today label), order, order, header(earlier yyyy-MM-dd), order.
                    CommonBillBean bean = new CommonBillBean();//计算model中的日期和以前的日期是否相同，不同，则新增一个title对象
                    bean.setTitle(true);
                    if(everyDayTime.equals(format)){//今天
                        bean.setStrtotime(ResourceUtils.getString(R.string.label_today));
                    }else if(everyDayTime.equals(format1)){//昨天
                        bean.setStrtotime(ResourceUtils.getString(R.string.label_yesterday));
                    }else{
                        bean.setStrtotime(everyDayTime);
                    }
                    list.add(bean);//被添加的对象是title对象
                    list.add(orders.get(i));//被添加的对象是普通对象
                    lastDay = everyDayTime;
                }
            }
        }
        return list;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.iv_title_right)
    void callService() {
        call();
    }

}
