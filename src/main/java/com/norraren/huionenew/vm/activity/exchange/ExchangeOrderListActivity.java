/*
 * Shows the member's exchange orders as a paged list grouped under month headers, with
 * pull-to-refresh and load-more. initData posts a getexorders request for pageNumber. The
 * encrypted data of a successful reply is decrypted and handed to handleBillResponse, which either
 * replaces billList (page 1) or appends to it, then rebuilds the month headers and feeds the
 * adapter. pageNumber is advanced before a load-more request and stepped back when that request
 * fails, returns a repeated payload or returns an empty page. Tapping a row that is not a header
 * opens ExchangeDetailActivity for that order's sn.
 */
package com.norraren.huionenew.vm.activity.exchange;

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
import com.norraren.huionenew.vm.activity.bills.ExchangeDetailActivity;
import com.norraren.huionenew.vm.adapter.RechargeOrderListAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 兑换单列表
 */
public class ExchangeOrderListActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.lv)
    SectionPinListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Rows handed to the adapter, month header beans included, so list positions index straight
     * into it.
     */
    private ArrayList<CommonBillBean> billList;
    private RechargeOrderListAdapter adapter;

    /**
     * 1-based page index sent as page; pull-to-refresh resets it to 1.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    private String memberNo;
    private String token;

    /**
     * Decrypted payload of the last handled reply; a new reply equal to it is treated as nothing
     * new.
     */
    private String lastResponse = "";

    /**
     * Swaps the refresh layout for the empty placeholder; showContentView below does the reverse,
     * so the two are never visible together.
     */
    private void showEmptyView() {
        rlEmpty.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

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
        token = UserManager.getInstance().getToken();
        // This dialog is passed to HttpUtils.request in initData as loadingDialog; onError
        // dismisses it explicitly.
        showLoadingDialog();

    }

    @Override
    protected void initListener() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonBillBean commonBillBean = billList.get(position);
                commonBillBean.getBiz_no();
                // Month header rows are not orders, so taps on them are ignored.
                if(commonBillBean.isTitle()) return;
                CommonBillBean clickedBill = billList.get(position);
                Intent intent = new Intent(ResourceUtils.getContext(), ExchangeDetailActivity.class);
                intent.putExtra("sn", clickedBill.getSn());
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                initData();
            }
        });
        // Load-more listener. When billList holds 1 to pageSize rows (month headers counted), it
        // only shows the no-more-data toast; otherwise it advances pageNumber and requests the
        // next page. For example, 15 rows gives the toast, while 25 rows moves to page 2; an empty
        // or null list also requests the next page.
        refreshLayout.a(new b_2() {
            @Override
            public void a(RefreshLayout refreshLayout) {
                if (billList != null && billList.size() > 0 && billList.size() <= pageSize) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
                    refreshLayout.k();
                } else {
                    pageNumber++;
                    initData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // m selects the server operation; page and limit are sent as decimal strings, for example
        // page 2 with limit 20.
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getexorders");
        params.put("memberNo", memberNo);
        params.put("page", pageNumber + "");
        params.put("limit", pageSize + "");
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean result) {
                if (result != null) {
                    // Only code "1" carries data; it arrives encrypted and is decrypted before
                    // parsing.
                    if (TextUtils.equals("1", result.getCode())) {
                        String data = result.getData();
                        data = EasyAES.decrypt(data);
                        handleBillResponse(data);
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), result.getMsg());
                        // Any other code shows the server's message and undoes the page advance
                        // made by the load-more listener; pageNumber is never stepped below 1.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        refreshLayout.g();
                        refreshLayout.h();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network failure the page advance is undone and, if nothing was ever loaded,
                // the empty view is shown instead of a blank list.
                DialogUtils.dismiss(loadingDialog);
                if (pageNumber > 1) {
                    pageNumber--;
                }
                if (billList == null || billList.isEmpty()) {
                    showEmptyView();
                }
                refreshLayout.f(false);
                refreshLayout.g(false);
            }
        });
    }

    /**
     * Merges one decrypted page into billList. Page 1 replaces the list, or shows the empty view
     * and detaches the adapter when the page is empty. Later pages append and regroup, or step
     * pageNumber back with a no-more-data toast when empty.
     */
    private void handleBillResponse(String data) {
        LogUtils.debug("----------" + data);
        // same payload as the previous request: nothing new to show
        if (TextUtils.equals(data, lastResponse)) {
            // A repeated payload on a later page is treated as the end of the data and pageNumber
            // is rolled back; on page 1 the current list is kept as it is.
            if (pageNumber > 1) {
                pageNumber--;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            refreshLayout.g();
            refreshLayout.h();
            return;
        }
        // Stored before parsing, so even an empty page becomes the payload the next reply is
        // compared against.
        lastResponse = data;
        Type listType = new TypeToken<ArrayList<CommonBillBean>>() {
        }.getType();
        if (pageNumber == 1) {
            billList = MyApplication.getGson().fromJson(data, listType);
            if (billList != null && billList.size() > 0) {
                showContentView();
                // Headers are inserted after parsing and before the adapter sees the list, so
                // adapter positions match billList.
                billList = groupBillsByMonth(billList);
                adapter = new RechargeOrderListAdapter(this, billList);
                lv.setAdapter(adapter);
            } else {
                // Clears rows left over from an earlier non-empty first page.
                if (adapter != null) {
                    lv.setAdapter(null);
                }
                showEmptyView();
            }
            refreshLayout.g();
        } else {
            ArrayList<CommonBillBean> commonBillBeans = MyApplication.getGson().fromJson(data, listType);
            if (commonBillBeans != null && commonBillBeans.size() > 0) {
                // The new page is appended to the already grouped list and the whole list is
                // regrouped. Existing header rows are kept, so only bills whose month differs from
                // the row before them get a new header.
                billList.addAll(commonBillBeans);
                billList = groupBillsByMonth(billList);
                adapter.setBills(billList);
            } else {
                pageNumber--;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            refreshLayout.h();
        }
    }

    /**
     * Returns a new list in which each run of bills from the same month, taken as the first seven
     * characters of time, is preceded by one header bean whose strtotime is that month. Existing
     * header beans are copied through and their strtotime becomes the current month, so regrouping
     * an already grouped list adds no duplicate headers when those values match. Example: bills
     * with months A, A, B give header A, bill, bill, header B, bill; a later bill in month A gets
     * a second header A.
     */
    private ArrayList<CommonBillBean> groupBillsByMonth(ArrayList<CommonBillBean> normalBills) {
        ArrayList<CommonBillBean> groupedBills = new ArrayList<>();
        String preTitle = "";
        for (int i = 0; i < normalBills.size(); i++) {
            String time = normalBills.get(i).getTime();
            String month = "";
            try {
                // A null time, or one shorter than seven characters, throws here. The exception is
                // caught and month stays empty, and because preTitle starts empty, such a bill at
                // the head of the list gets no header.
                month = time.substring(0, 7);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (normalBills.get(i).isTitle()) {
                groupedBills.add(normalBills.get(i));
                preTitle = normalBills.get(i).getStrtotime();
            } else {
                if (TextUtils.equals(preTitle, month)) {
                    groupedBills.add(normalBills.get(i));
                } else {
                    CommonBillBean cb = new CommonBillBean();
                    cb.setTitle(true);
                    cb.setStrtotime(month);
                    groupedBills.add(cb);
                    groupedBills.add(normalBills.get(i));
                    preTitle = month;
                }
            }
        }
        return groupedBills;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
