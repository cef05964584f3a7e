/*
 * Shows the signed-in member's transfer orders as a paged list grouped under month header rows,
 * and opens a detail screen when an order row is tapped. initView stores the member number and
 * token, initData posts a "gettraorderslist" request for the current page, and onSuccess passes
 * the decrypted data to handleResponse, which either replaces the list (page 1) or appends to it,
 * then rebuilds the headers through addMonthHeaders. The two listeners registered on refreshLayout
 * drive paging: one resets page to 1, the other advances it, and each failure path rolls page back
 * so the next attempt asks for the same page again. billList is shared by the adapter, the click
 * handler and the paging checks.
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
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.SectionListView.SectionPinListView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.TransferAccountOrderListAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.d_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class TransferAccountOrderListActivity extends BaseActivity {


    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.lv)
    SectionPinListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * memberNo and apiKey are read once in initView; initData sends them on every request, so it
     * depends on initView having run first.
     */
    private String memberNo;
    private String apiKey;
    /**
     * Rows shown by the list, including the header rows inserted by addMonthHeaders; null until a
     * page-1 reply has been parsed.
     */
    private ArrayList<CommonBillBean> billList;
    /**
     * 1-based page number sent as "page"; it is incremented before a load-more request and
     * decremented again whenever that request fails or brings nothing new.
     */
    private int page = 1;
    /**
     * Sent as "limit", and also the threshold the load-more listener compares billList's size
     * against.
     */
    private int pageSize = 20;
    /**
     * Last decrypted reply text; handleResponse treats an identical reply as no new data. Because
     * it starts empty, an empty first reply also counts as identical.
     */
    private String lastResponse = "";

    private TransferAccountOrderListAdapter adapter;

    /**
     * The empty view and the list container are toggled as a pair so only one of them is visible.
     */
    private void showEmptyState() {
        rlEmpty.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    private void showListState() {
        rlEmpty.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_common_bill);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.bill));
        //获取数据
        memberNo = UserManager.getInstance().getMemberNo();
        apiKey = UserManager.getInstance().getToken();
        // The loading dialog opened here is the one handed to HttpUtils.request in initData.
        showLoadingDialog();
    }

    @Override
    protected void initListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes billList directly, so the adapter rows must line up with
                // billList, header rows included; header rows fail the isTitle check and do
                // nothing.
                CommonBillBean bean = billList.get(position);
                String bizNo = bean.getBiz_no();
                if (!bean.isTitle()) {
                    // Routing is by biz number: the first pair opens the transfer-only detail with
                    // the biz number as order_type, the second pair opens the online-pay detail
                    // with the bean's type as order_type and from_bill_list "1"; any other biz
                    // number opens nothing.
                    if (TextUtils.equals("5", bizNo) || TextUtils.equals("95", bizNo)) {
                        Intent intent = new Intent(ResourceUtils.getContext(), TransferAccountDetailOnlyActivity.class);
                        intent.putExtra("sn", bean.getSn());
                        intent.putExtra("order_type", bizNo);
                        startActivity(intent);
                    } else if (TextUtils.equals("220", bizNo) || TextUtils.equals("10", bizNo)) {
                        Intent intent = new Intent(ResourceUtils.getContext(), OnlinePayDetailActivity.class);
                        intent.putExtra("sn", bean.getSn());
                        intent.putExtra("order_type", bean.getType());
                        intent.putExtra("from_bill_list", "1");
                        startActivity(intent);
                    }
                }
            }
        });
        // Callback b resets to the first page and reloads, so handleResponse replaces billList
        // instead of appending to it.
        refreshLayout.a(new d_2() {
            @Override
            public void b(i refreshLayout) {
                page = 1;
                initData();
            }
        });
        refreshLayout.a(new com.scwang.smartrefresh.layout.g.b_2() {
            @Override
            public void a(i refreshLayout) {
                // When billList holds 1 to pageSize rows, header rows counted, no request is made
                // and the user is told there is no more data; e.g. 15 bills in one month plus 1
                // header is 16, not above 20, so no request. 20 bills over two months make 22
                // rows, so page 2 is requested.
                if (billList != null && billList.size() > 0 && billList.size() <= pageSize) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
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
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("m", "gettraorderslist");
        map2.put("member_no", memberNo);
        map2.put("page", "" + page);
        map2.put("limit", "" + pageSize);
        HttpUtils.request(netErrorDialog, map2, apiKey,
                loadingDialog, true, new HttpUtils.HttpCallback() {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        // A null bean is ignored entirely, leaving page and the refresh layout as
                        // they were.
                        if (commonBean != null) {
                            if (TextUtils.equals("1", commonBean.getCode())) {
                                String data = commonBean.getData();
                                // The reply data is passed through EasyAES.decrypt before
                                // handleResponse parses it as JSON.
                                data = EasyAES.decrypt(data);
                                handleResponse(data);
                            } else {
                                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                                // Rolls back the page advanced by the load-more listener so the
                                // same page is asked for next time; page 1 is never taken below 1.
                                if (page > 1) {
                                    page--;
                                }
                                refreshLayout.g();
                                refreshLayout.h();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.error("errorCode = " + response.code() + ":" + response.message());
                        if (page > 1) {
                            page--;
                        }
                        DialogUtils.dismiss(loadingDialog);
                        // The empty view is shown on a network error only when no bills had
                        // loaded; loaded pages stay shown.
                        if (billList == null || billList.isEmpty()) {
                            showEmptyState();
                        }
                        refreshLayout.f(false);
                        refreshLayout.g(false);
                    }
                });
    }

    private void handleResponse(String data) {
        LogUtils.debug("----------" + data);
        // A reply identical to the previous one counts as no new data: on a later page the page
        // number is rolled back and the user is told; on page 1 the list already shown stays
        // unchanged.
        if (TextUtils.equals(data, lastResponse)) {
            //上拉加载已无更多数据，此时提示用户
            if (page > 1) {
                page--;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            refreshLayout.g();
            refreshLayout.h();
            return;
        }
        // Stored before parsing so that the next identical reply is caught by the check above.
        lastResponse = data;
        Type type = new TypeToken<ArrayList<CommonBillBean>>() {
        }.getType();
        // Page 1 replaces the whole list; later pages append to it.
        if (page == 1) {
            billList = MyApplication.getGson().fromJson(data, type);
            if (billList != null && billList.size() > 0) {
                showListState();
                // Headers are added only after the emptiness check, so an empty reply never
                // produces a list of headers alone.
                billList = addMonthHeaders(billList);
                adapter = new TransferAccountOrderListAdapter(TransferAccountOrderListActivity.this, billList);
                lv.setAdapter(adapter);
            } else {
                if (adapter != null) {
                    lv.setAdapter(null);//刷新数据为空后清空之前的数据，显示空视图页面
                }
                showEmptyState();
            }
            refreshLayout.g();
        } else {
            ArrayList<CommonBillBean> list = MyApplication.getGson().fromJson(data, type);
            if (list != null && list.size() > 0) {
                // New rows are appended to the already headed list and the whole list is run
                // through addMonthHeaders again; existing headers pass through, so page-2 bills
                // that continue page 1's last month join its header instead of getting a second
                // one.
                billList.addAll(list);
                billList = addMonthHeaders(billList);
                // The adapter gets the list through setBills because addMonthHeaders returns a new
                // list object.
                adapter.setBills(billList);
            } else {
                // An empty later page rolls back the page number so the next load-more asks for
                // the same page.
                page--;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            refreshLayout.h();
        }
    }

    /**
     * Returns a new list in which each run of bills sharing a month key is preceded by one header
     * row; the key is the first seven characters of getTime(). Header rows already in the input
     * are copied and set the current key to their strtotime. Example: time prefixes A, A, B give
     * header A, bill, bill, header B, bill.
     */
    private ArrayList<CommonBillBean> addMonthHeaders(ArrayList<CommonBillBean> bills) {
        ArrayList<CommonBillBean> temp = new ArrayList<CommonBillBean>();
        String lastMonth = "";
        for (int i = 0; i < bills.size(); i++) {
            String currentTime = bills.get(i).getTime();
            String currentMonth = "";
            // A null or too short time throws here; the exception is swallowed and the key stays
            // empty, so at the start of the list, where lastMonth is also empty, such a bill gets
            // no header. The guard also covers header rows, which this method builds without
            // setting a time.
            try {
                currentMonth = currentTime.substring(0, 7);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bills.get(i).isTitle()) {
                temp.add(bills.get(i));
                lastMonth = bills.get(i).getStrtotime();
                continue;
            }
            if (TextUtils.equals(lastMonth, currentMonth)) {
                temp.add(bills.get(i));
            } else {
                CommonBillBean bean = new CommonBillBean();
                bean.setTitle(true);
                bean.setStrtotime(currentMonth);
                temp.add(bean);
                temp.add(bills.get(i));
                lastMonth = currentMonth;
            }
        }
        return temp;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
