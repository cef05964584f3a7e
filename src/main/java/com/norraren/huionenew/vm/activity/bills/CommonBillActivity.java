/*
 * Lists the member's bills grouped under month headers, fetched from the "gettraorders" method
 * twenty rows per page. Refresh sets pageNo to 1 and load-more increments it; initData sends the
 * request, decrypts a successful reply and passes it to handleBillResponse. That method either
 * replaces bills and its adapter or appends to them, then rebuilds the month headers with
 * addMonthTitles. Tapping a non-header row whose biz_no is "5" or "95" opens
 * TransferAccountDetailOnlyActivity with the row's sn and biz_no. pageNo is stepped back on each
 * failed, empty or repeated later page so the next load-more retries it.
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
import com.norraren.huionenew.vm.adapter.CommonBillAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class CommonBillActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.lv)
    SectionPinListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private int pageNo = 1;
    private int pageSize = 20;

    private String memberNo;
    private ArrayList<CommonBillBean> bills;
    private CommonBillAdapter billAdapter;

    //获得最后一页通用账单展示
    private String lastResponse = "";
    private String userToken;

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
        setContentView(R.layout.activity_common_bill);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.bill));
        memberNo = UserManager.getInstance().getMemberNo();
        userToken = UserManager.getInstance().getToken();
        showLoadingDialog();
    }

    @Override
    protected void initListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                // position indexes bills including its header rows, which is the same list the
                // adapter was given, so rows and data line up.
                CommonBillBean bill = bills.get(position);
                String bizNo = bill.getBiz_no();
                if (!bill.isTitle()) {
                    // Only non-header rows with biz_no "5" or "95" open the detail screen; taps on
                    // any other row do nothing.
                    if (TextUtils.equals("5", bizNo) || TextUtils.equals("95", bizNo)) {
                        Intent intent = new Intent(ResourceUtils.getContext(), TransferAccountDetailOnlyActivity.class);
                        intent.putExtra("sn", bill.getSn());
                        intent.putExtra("order_type", bizNo);
                        startActivity(intent);
                    }
                }
            }
        });
        /*listView的刷新功能*/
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
                // Refuses load-more while bills holds 1 to 20 entries counting month headers; e.g.
                // 20 bills in 2 months make 22 entries, so page 2 is fetched.
                if (bills != null && bills.size() > 0 && bills.size() <= pageSize) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
                    refreshlayout.k();
                    return;
                }

                pageNo++;

                initData();
            }
        });
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "gettraorders");
        // This method takes the member number under the key "memberNo", not "member_no" as the
        // order list sends it.
        params.put("memberNo", memberNo);
        params.put("page", pageNo+"");
        params.put("limit", pageSize+"");
        HttpUtils.request(netErrorDialog,params, userToken, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean resultBean) {
                if (resultBean != null) {
                    if (TextUtils.equals("1", resultBean.getCode())){

                        String data = EasyAES.decrypt(resultBean.getData());
                        handleBillResponse(data);

                    }else{
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), resultBean.getMsg());
                        refreshLayout.g();
                        refreshLayout.h();
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                DialogUtils.dismiss(loadingDialog);
                // A failed later page is stepped back and the rows already shown stay; a failed
                // first page switches to the empty view.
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

    private void handleBillResponse(String json) {
        LogUtils.debug("----------"+json);
        // Unlike the order list, a repeated reply returns here on page 1 too, so a refresh that
        // brings identical data keeps the current list and adapter.
        if (TextUtils.equals(json, lastResponse)) {
            if(pageNo>1){
                pageNo--;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            refreshLayout.g();//结束刷新（刷新成功）
            refreshLayout.h();
            return;
        } else {
            lastResponse = json;
        }
        Type bean = new TypeToken<ArrayList<CommonBillBean>>() {
        }.getType();

        // Page 1 replaces the list and adapter; later pages append to bills, which must already
        // hold page 1's rows.
        if(pageNo==1){
            bills = MyApplication.getGson().fromJson(json, bean);

            if(bills!=null && bills.size()>0){
                showContentView();
                bills = addMonthTitles(bills);
                billAdapter = new CommonBillAdapter(this, bills);
                lv.setAdapter(billAdapter);
            }else{
                if(billAdapter!=null)lv.setAdapter(null);
                showEmptyView();
            }
            refreshLayout.g();//结束刷新（刷新成功）
        }else{
            ArrayList<CommonBillBean> list = MyApplication.getGson().fromJson(json, bean);
            if(list!=null && list.size()>0){
                // Existing month headers are kept by addMonthTitles, so appending only adds a
                // header where a new month starts.
                bills.addAll(list);
                bills = addMonthTitles(bills);
                billAdapter.setBills(bills); // 刷新数据源
            }else{
                pageNo--;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            refreshLayout.h();
        }
    }

    //添加时间
    private ArrayList<CommonBillBean> addMonthTitles(ArrayList<CommonBillBean> bills) {
        // Groups rows by the first seven characters of getTime (year and month), e.g. bills from
        // two months give header, bills of the first month, header, bills of the second.
        ArrayList<CommonBillBean> list = new ArrayList<>();
        String lastMonth = "";
        for (int i = 0; i < bills.size(); i++){
            String time = bills.get(i).getTime();
            String everyMonthTime = "";
            try{
                // A null or short time throws here; the catch leaves the month as "", so, unlike
                // the day grouping, such rows are kept under an empty-label header.
                everyMonthTime = time.substring(0,7);
            }catch (Exception e) {
                e.printStackTrace();
            }

            if(bills.get(i).isTitle()){
                list.add(bills.get(i));
                lastMonth = bills.get(i).getStrtotime();
            }else if(TextUtils.equals(lastMonth, everyMonthTime)){
                list.add(bills.get(i));
            }else{
                CommonBillBean bean = new CommonBillBean();//计算model中的日期和以前的日期是否相同，不同，则新增一个title对象
                bean.setTitle(true);
                // The header shows the raw year-month text; there is no today or yesterday style
                // label here.
                bean.setStrtotime(everyMonthTime);
                list.add(bean);//被添加的对象是title对象
                list.add(bills.get(i));//被添加的对象是普通对象
                lastMonth = everyMonthTime;
            }
        }
        return list;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

}
