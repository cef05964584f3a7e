/*
 * Searches the user's bills either by one exact amount typed in the box or by a contact picked in
 * ContactRecordActivity, and lists the results grouped under month title rows. A search click and
 * a contact result both reset page to 1 and call loadBills, which sends every filter field to the
 * server. parseBills then builds or refreshes the list, and the refresh and load-more listeners
 * drive later calls. Paging works by growing the limit, so each response holds every row up to
 * page × 50 and replaces the whole list rather than adding to it. The amount and contact filters
 * exclude each other: setting one clears the other.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.BillBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.BackPressHelper;
import com.norraren.huionenew.utils.DateUtils;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.DecimalInputFilter;
import com.norraren.huionenew.views.SectionListView.SectionPinListView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.contact.ContactRecordActivity;
import com.norraren.huionenew.vm.adapter.BillCommonAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.g.d_2;
import com.statusbar.util.StatusBarHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class MyBillSearchActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_sure)
    RelativeLayout rlSure;
    @BindView(R.id.lv)
    SectionPinListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Set once in initView from UserManager and reused by every loadBills call, together with
     * memberNo.
     */
    private String token;
    /**
     * billType, date and currencyId are never assigned in this class, so every request sends them
     * as empty strings and only the amount and contact filters vary.
     */
    private String billType = "";
    /**
     * lowAmount and upAmount always receive the same value, so a search asks for bills of exactly
     * the typed amount; both are emptied when a contact is chosen.
     */
    private String lowAmount = "";
    private String upAmount = "";
    private String currencyId = "";
    /**
     * Counts 50-row blocks, starting at 1; loadBills turns it into the limit, and it is stepped
     * back whenever a later load fails or brings nothing new.
     */
    private int page = 1;
    private String date = "";
    private String keyword;
    private String memberNo;
    private String contactId;

    /**
     * Holds the bills with month title rows mixed in, in display order; the item click listener
     * indexes it by list position, so it must stay in step with the rows the adapter shows.
     */
    private ArrayList<BillBean> billList;
    private BillCommonAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_bill_search);
        StatusBarHelper.setColorWithMode(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);
        ButterKnife.bind(this);
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
    }

    @Override
    protected void initListener() {
        // The box text is sent as an amount bound, so input is limited to what DecimalInputFilter
        // lets through.
        InputFilter[] filters = {new DecimalInputFilter()};
        etContent.setFilters(filters);
        etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; with none set, the
                // touch is not handled here.
                if (etContent.getCompoundDrawables()[2] == null) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A release counts as a tap on the icon when its x lies in the right padding
                    // area that holds the drawable: with a right edge of 1000 and total right
                    // padding of 80, x from 920 upwards opens the picker, whose result returns to
                    // onActivityResult under request code 300.
                    if (event.getRawX() >= etContent.getRight() - etContent.getTotalPaddingRight()) {
                        //点击右侧图标，选择联系人
                        Intent intent = new Intent(MyBillSearchActivity.this, ContactRecordActivity.class);
                        intent.putExtra("type", 3);
                        startActivityForResult(intent, 300);
                    }
                }
                // Returning false lets the EditText still handle the touch itself, so focus and
                // cursor placement keep working.
                return false;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Title rows are in billList too, so the position maps straight to a row; a title
                // row opens nothing.
                BillBean bean = billList.get(position);
                if (!bean.getIsTitle()) {
                    // Routes by the bill's type code to a detail screen; a type not listed in
                    // these branches does nothing on click.
                    if (TextUtils.equals(bean.getType(), "6")) {
                        Intent intent = new Intent(ResourceUtils.getContext(), ExchangeDetailActivity.class);
                        String amount = bean.getAmount();
                        // An amount without a minus sign is flagged with "in" = "1": "25.00" sets
                        // it, "-25.00" does not.
                        if (!amount.contains("-")) {
                            intent.putExtra("in", "1");
                        }
                        intent.putExtra("sn", bean.getSn());
                        startActivity(intent);

                    } else if (TextUtils.equals("101", bean.getType()) || TextUtils.equals("102", bean.getType())) {
                        Intent intent = new Intent(ResourceUtils.getContext(), LivingPaymentDetailActivity.class);
                        intent.putExtra("sn", bean.getSn());
                        startActivity(intent);
                    } else if (TextUtils.equals("100", bean.getType())) {
                        Intent intent = new Intent(ResourceUtils.getContext(), PhoneRechargeDetailActivity.class);
                        intent.putExtra("sn", bean.getSn());
                        startActivity(intent);
                    } else if (TextUtils.equals("5", bean.getType()) || TextUtils.equals("95", bean.getType())) {
                        Intent intent = new Intent(ResourceUtils.getContext(), TransferAccountDetailOnlyActivity.class);
                        intent.putExtra("sn", bean.getSn());
                        intent.putExtra("order_type", bean.getType());
                        intent.putExtra("from_bill_list", "1");
                        startActivity(intent);
                    } else if (TextUtils.equals("220", bean.getType()) || TextUtils.equals("10", bean.getType())) {
                        Intent intent = new Intent(ResourceUtils.getContext(), OnlinePayDetailActivity.class);
                        intent.putExtra("sn", bean.getSn());
                        intent.putExtra("order_type", bean.getType());
                        intent.putExtra("from_bill_list", "1");
                        startActivity(intent);
                    } else if (TextUtils.equals(bean.getType(), "3") ||
                            TextUtils.equals(bean.getType(), "2") || TextUtils.equals(bean.getType(), "4")) {
                        Intent intent;
                        // For types 2, 3 and 4 the ico code picks the screen: "31" opens the
                        // digital-currency withdrawal detail, "22" opens CashDetailActivity with
                        // order_type "22", and any other ico opens it without that extra.
                        if (TextUtils.equals("31", bean.getIco())) {
                            intent = new Intent(ResourceUtils.getContext(), WithdrawDigitalCurrencyOrderDetailActivity.class);
                        } else if (TextUtils.equals("22", bean.getIco())) {
                            intent = new Intent(ResourceUtils.getContext(), CashDetailActivity.class);
                            intent.putExtra("order_type", "22");
                        } else {
                            intent = new Intent(ResourceUtils.getContext(), CashDetailActivity.class);
                        }
                        intent.putExtra("sn", bean.getSn());
                        startActivity(intent);
                    } else if (TextUtils.equals(bean.getType(), "7")) {
                        Intent intent = new Intent(ResourceUtils.getContext(), RechargeOrderDetailActivity.class);
                        // This screen reads the number under "order_sn" rather than "sn";
                        // order_type "alipay" is added only when the remark equals the fixed text
                        // checked next.
                        intent.putExtra("order_sn", bean.getSn());
                        if (TextUtils.equals(bean.getRemark(), "余额充值")) {
                            intent.putExtra("order_type", "alipay");
                        }
                        startActivity(intent);
                    }
                }
            }
        });
        // Pull to refresh restarts from the first block and keeps whatever filters are set.
        refreshLayout.a(new d_2() {
            @Override
            public void b(i refreshlayout) {
                page = 1;
                loadBills();
            }

        });
        refreshLayout.a(new b_2() {
            @Override
            public void a(final i refreshlayout) {
                // No search has loaded yet, so there is nothing to extend.
                if (billList == null) {
                    refreshLayout.h();
                    return;
                }
                // When the list holds no more rows than the current limit, no request is sent and
                // a no-more-data toast shows. billList counts title rows too: at page 1, 50 bills
                // spread over two months give 52 rows, which passes and asks for 100.
                if (billList != null && billList.size() > 0 &&
                        billList.size() <= 50 * page) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                            ResourceUtils.getString(R.string.no_more_data));
                    refreshlayout.k();
                    return;
                }
                // Raising page raises the limit by 50; parseBills or the response handlers step it
                // back if nothing new arrives.
                page++;
                loadBills();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_back, R.id.rl_sure, R.id.rl_empty})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_sure:
                // Repeated taps inside BackPressHelper's double-click window are dropped, so only
                // one request starts.
                if (BackPressHelper.isDoubleClick()) {
                    return;
                }
                keyword = etContent.getText().toString().trim();
                // A blank box starts no search and leaves the current results as they are.
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                showLoadingDialog();
                // The same value as both bounds asks for bills of exactly this amount, and
                // clearing contactId drops the contact filter from any earlier pick.
                lowAmount = keyword;
                upAmount = keyword;
                contactId = "";
                // A new search starts again from the first block.
                page = 1;
                loadBills();
                break;
        }
    }

    private void loadBills() {
        // Builds the getorderslist2 request from the current filter fields.
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getorderslist2");
        params.put("member_no", memberNo);
        params.put("type", billType);
        // The limit grows with page instead of using an offset: page 3 asks for "150", and
        // parseBills replaces the whole list with the reply.
        params.put("limit", page * 50 + "");
        params.put("date", date);
        params.put("low_am", lowAmount);
        params.put("up_am", upAmount);
        params.put("ccy_id", currencyId);
        params.put("to", contactId);
        HttpUtils.request(netErrorDialog,
                params,
                token, loadingDialog, true, new HttpUtils.HttpCallback() {
                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        if (commonBean == null) {
                            return;
                        }

                        // Only code "1" carries data. Other codes leave the list as it is.
                        if (TextUtils.equals("1", commonBean.getCode())) {
                            // The payload arrives encrypted in the data field and is decrypted
                            // with EasyAES before parsing.
                            String json = EasyAES.decrypt(commonBean.getData());
                            parseBills(json);
                        } else {
                            // A non-success code undoes the page step made by load-more, so the
                            // next attempt asks for the same limit again.
                            if (page > 1) {
                                page--;
                            }
                            refreshLayout.g();
                            refreshLayout.h();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure a later page is stepped back and the rows stay; on page 1
                        // the empty view is shown. Both refresh and load-more close as failed.
                        if (page > 1) {
                            page--;
                        } else {
                            showEmptyView();
                        }
                        refreshLayout.f(false);
                        refreshLayout.g(false);
                    }
                });
    }

    /**
     * Puts the empty view in place of the refresh layout; showListView does the reverse.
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
     * On page 1 the reply becomes the list and gets a new adapter. On a later page the reply holds
     * every row up to the new limit, and it replaces the list only if it is larger than what is
     * shown.
     */
    private void parseBills(String json) {
        System.out.println("----------" + json);
        Type jsonType = new TypeToken<ArrayList<BillBean>>() {
        }.getType();
        if (this.page == 1) {
            this.billList = (ArrayList<BillBean>) MyApplication.getGson().fromJson(json, jsonType);
            if (this.billList != null && this.billList.size() > 0) {
                showListView();
                this.billList = addDateTitles(billList);
                this.adapter = new BillCommonAdapter(this, billList);
                this.lv.setAdapter(adapter);
            } else {
                // The adapter is cleared only if one was set earlier, so an empty first page after
                // earlier results removes the old rows before the empty view shows.
                if (adapter != null) {
                    this.lv.setAdapter(null);
                }
                showEmptyView();
            }
            refreshLayout.g();
        } else {
            ArrayList<BillBean> serverList = MyApplication.getGson().fromJson(json, jsonType);
            ArrayList<BillBean> realList = addDateTitles(serverList);

            // Equal sizes mean the larger limit brought no new rows: page steps back so the next
            // load-more asks for the same limit, and the old rows stay.
            if (billList.size() == realList.size()) {
                this.page--;
                adapter.setBills(billList);
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                        MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            } else {
                // The list is refilled in place, so the click listener and the adapter keep
                // working on the same billList object.
                this.billList.clear();
                this.billList.addAll(realList);
                adapter.setBills(billList);
            }
            refreshLayout.h();
        }
    }

    /**
     * Walks the bills in order and inserts a title row before each bill whose month differs from
     * the previous bill's, so months A, A, B give [title A, bill, bill, title B, bill]. A month
     * that comes back after another month gets a second title.
     */
    private ArrayList<BillBean> addDateTitles(ArrayList<BillBean> billList) {
        String lastDateTitle = "";
        ArrayList<BillBean> beans = new ArrayList<BillBean>();
        for (int i = 0; i < billList.size(); i++) {
            // strtotime is in seconds, and appending "000" turns it into milliseconds:
            // "1700000000" becomes 1700000000000. A value that is not all digits, including null,
            // throws NumberFormatException here.
            String strDate = DateUtils.formatYearMonth(Long.parseLong(billList.get(i).getStrtotime() + "000"));
            if (TextUtils.equals(lastDateTitle, strDate)) {
                beans.add(billList.get(i));
            } else {
                // A title row is a bare BillBean flagged as a title, whose strtotime holds the
                // formatted month instead of a timestamp.
                BillBean bean = new BillBean();
                bean.setIsTitle(true);
                bean.setStrtotime(strDate);
                beans.add(bean);
                beans.add(billList.get(i));
                lastDateTitle = strDate;
            }
        }
        return beans;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 300 is the request code used when opening the contact picker, and only result code 200
        // carries a chosen contact under "cid".
        if (requestCode == 300 && resultCode == 200) {
            contactId = data.getStringExtra("cid");
            // Choosing a contact clears the amount search, so the new query filters by contact
            // alone from page 1.
            etContent.setText("");
            keyword = "";
            lowAmount = "";
            upAmount = "";
            page = 1;
            loadBills();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
