/*
 * Shows the member's bills as a list grouped under month title rows, with paging, a month picker
 * and a filter panel for kind, currency and amount range. initData sends the page count, month and
 * applied filters in one request; on success the data is decrypted and handleBillResponse parses
 * it, inserts month titles through addDateTitles and hands the rows to PinAdapter. The filter
 * panel edits pending fields that only replace the applied filters when the confirm button is
 * pressed, which resets to page 1 and fetches again. Tapping a bill row opens a detail screen
 * chosen by its type code.
 */
package com.norraren.huionenew.vm.activity.bills;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norraren.huionenew.model.net.BillBean;
import com.norraren.huionenew.model.net.BillKindBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.DateUtils;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.KeyboardUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.YearMonthFormatter;
import com.norraren.huionenew.views.CalendarDialog;
import com.norraren.huionenew.views.DecimalInputFilter;
import com.norraren.huionenew.views.MyGridView;
import com.norraren.huionenew.views.SectionListView.SectionPinListView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.BillKindAdapter;
import com.norraren.huionenew.vm.adapter.PinAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.g.d_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 我的账单页面
 *
 */
public class MyBillActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_symbol_left)
    TextView tvSymbolLeft;
    @BindView(R.id.et_number_left)
    EditText etNumberLeft;
    @BindView(R.id.tv_symbol_right)
    TextView tvSymbolRight;
    @BindView(R.id.et_number_right)
    EditText etNumberRight;
    @BindView(R.id.ll_kinds)
    LinearLayout llKinds;
    @BindView(R.id.tv_kinds_name)
    TextView tvKindsName;
    @BindView(R.id.iv_drop)
    ImageView ivDrop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mSectionPinListView)
    SectionPinListView mSectionPinListView;
    @BindView(R.id.gridView_kind)
    MyGridView gridViewKind;
    @BindView(R.id.over)
    LinearLayout llOver;
    @BindView(R.id.gridView_currency)
    MyGridView gridViewCurrency;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * A new adapter is made for every non-empty first-page result, and later pages update it in
     * place through setBills. It stays null until a first page with rows arrives.
     */
    private PinAdapter pinAdapter;
    /**
     * Rows are counted in pages of 50. Each request asks for page * 50 rows from the start, so a
     * later page replaces the whole list instead of appending to it. The count is stepped back
     * when a load-more request fails or brings nothing new.
     */
    private int page = 1;
    /**
     * Holds exactly the rows the list view shows, month title rows included, so item click
     * positions index straight into it.
     */
    private ArrayList<BillBean> bills;
    /**
     * The picked month, as built by YearMonthFormatter, is sent as the date parameter; an empty
     * string means no month was picked.
     */
    private String date;
    private String memberNo;
    private String token;
    private Calendar calendar;
    private BillKindAdapter kindAdapter;
    private BillKindAdapter currencyAdapter;
    private ArrayList<BillKindBean> kindList;
    private ArrayList<BillKindBean> currencyList;
    /**
     * Each kind label pairs with the type code at the same index of kindTypes, and openFilterPanel
     * walks kindNames.length entries.
     */
    private String[] kindNames = new String[]{
            ResourceUtils.getString(R.string.transfer_accounts),
            ResourceUtils.getString(R.string.cash),
            ResourceUtils.getString(R.string.hydropower_payment),
            ResourceUtils.getString(R.string.phone_recharge),
            ResourceUtils.getString(R.string.exchange),
            ResourceUtils.getString(R.string.shangjiaxiaofei),
            ResourceUtils.getString(R.string.recharge)};
    private String[] kindTypes = new String[]{"5", "2", "101", "100", "6", "10", "1"};
    private String[] currencyNames = new String[]{ResourceUtils.getString(R.string.dollar),
            ResourceUtils.getString(R.string.rmb)};
    /**
     * These codes pair by index with currencyNames; the panel builds one entry per name.
     */
    private String[] currencyTypes = new String[]{"2", "1", "21"};
    private boolean filterOpen = false;
    /**
     * Applied filters sent by initData; an empty string leaves that filter unset.
     */
    private String kindFilter = "";
    private String lowAmount = "";
    private String upAmount = "";
    private String currencyFilter = "";
    /**
     * Pending values edited while the panel is open. openFilterPanel copies them from the applied
     * filters, and they are copied back only on confirm.
     */
    private String selectedKind = "";
    private String selectedCurrency = "";
    private String leftAmount = "";
    private String rightAmount = "";
    /**
     * Position of the header last pinned, so setCalendarPosition runs only when the visible
     * section changes.
     */
    private int currentSection = -1;
    /**
     * Decrypted body of the last handled reply; handleBillResponse skips a reply whose body is
     * identical.
     */
    private String lastResponse = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_bill);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.my_bill));
        rlRight.setVisibility(View.GONE);
        calendar = Calendar.getInstance();
        memberNo = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        // The dialog is dismissed in handleBillResponse or onError.
        showLoadingDialog();
        date = "";
        // Tapping the content area hides the soft keyboard, for example after an amount has been
        // typed.
        findViewById(R.id.v_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(MyBillActivity.this);
            }
        });

    }

    /**
     * With no month picked the calendar icon is hidden; otherwise the empty view names the month
     * that came back with no bills.
     */
    private void showEmptyView() {
        if (TextUtils.isEmpty(date)) {
            ivCalendar.setVisibility(View.GONE);
        } else {
            ivCalendar.setVisibility(View.VISIBLE);
            tvDate.setText(date);
        }
        rlEmpty.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    private void showContentView() {
        rlEmpty.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // A single DecimalInputFilter instance is shared by both amount boxes.
        InputFilter[] filter = new InputFilter[1];
        filter[0] = new DecimalInputFilter();
        etNumberLeft.setFilters(filter);
        etNumberRight.setFilters(filter);
        mSectionPinListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //点击订单
                BillBean billBean = bills.get(i);
                LogUtils.info("点击订单--" + new Gson().toJson(billBean));
                // Month title rows open nothing. For bill rows the type code picks the detail
                // screen and its extras: type "95", for example, opens the transfer screen with
                // order_type 95. Types not listed here open nothing.
                if (!billBean.getIsTitle()) {
                    if (TextUtils.equals(billBean.getType(), "6")) {//兑换
                        //6 兑换

                        Intent intent = new Intent(ResourceUtils.getContext(), ExchangeDetailActivity.class);
                        // An amount without a minus sign marks the exchange as incoming, passed on
                        // as in = 1.
                        if (!billBean.getAmount().contains("-")) {
                            intent.putExtra("in", "1");
                        }
                        intent.putExtra("sn", billBean.getSn());
                        startActivity(intent);
                    } else if (TextUtils.equals("101", billBean.getType())
                            || TextUtils.equals("102", billBean.getType())) {
                        //101 缴水电费
                        Intent intent = new Intent(ResourceUtils.getContext(), LivingPaymentDetailActivity.class);
                        intent.putExtra("sn", billBean.getSn());
                        startActivity(intent);
                    } else if (TextUtils.equals("100", billBean.getType())) {
                        //100 手机充值
                        Intent intent = new Intent(ResourceUtils.getContext(), PhoneRechargeDetailActivity.class);
                        intent.putExtra("sn", billBean.getSn());
                        startActivity(intent);
                    } else if (TextUtils.equals("5", billBean.getType()) || TextUtils.equals("95", billBean.getType())
                            || TextUtils.equals("17", billBean.getType())) {//转账
                        Intent intent = new Intent(ResourceUtils.getContext(), TransferAccountDetailOnlyActivity.class);
                        intent.putExtra("sn", billBean.getSn());
                        intent.putExtra("order_type", billBean.getType());
                        startActivity(intent);
                    } else if (TextUtils.equals("220", billBean.getType())
                            || TextUtils.equals("10", billBean.getType())) {//商家消费
                        Intent intent = new Intent(ResourceUtils.getContext(), OnlinePayDetailActivity.class);
                        intent.putExtra("sn", billBean.getSn());
                        intent.putExtra("order_type", billBean.getType());
                        intent.putExtra("from_bill_list", "1");
                        startActivity(intent);
                    } else if (TextUtils.equals(billBean.getType(), "3")
                            || TextUtils.equals(billBean.getType(), "2")
                            || TextUtils.equals(billBean.getType(), "99")
                            || TextUtils.equals(billBean.getType(), "4")) {
                        //提现
                        Intent intent;
                        // For withdrawal types the ico code is checked first. Ico "31" wins even
                        // for type "99", and ico "22" sets order_type 22 before the type "99" case
                        // is reached.
                        if (TextUtils.equals("31", billBean.getIco())) {//数字货币提现

                            intent = new Intent(ResourceUtils.getContext(), WithdrawDigitalCurrencyOrderDetailActivity.class);
                        } else if (TextUtils.equals("22", billBean.getIco())) {
                            intent = new Intent(ResourceUtils.getContext(), CashDetailActivity.class);
                            intent.putExtra("order_type", "22");
                        } else if (TextUtils.equals("99", billBean.getType())) {
                            intent = new Intent(ResourceUtils.getContext(), CashDetailActivity.class);
                            intent.putExtra("order_type", "99");
                            intent.putExtra("CASH_CHANNEL", billBean.getType_name());

                        } else {
                            intent = new Intent(ResourceUtils.getContext(), CashDetailActivity.class);
                        }
                        intent.putExtra("sn", billBean.getSn());
                        startActivity(intent);
                    } else if (TextUtils.equals(billBean.getType(), "7")) {
                        Intent intent = new Intent(ResourceUtils.getContext(), RechargeOrderDetailActivity.class);
                        intent.putExtra("order_sn", billBean.getSn());
                        // Only a remark exactly equal to this text adds order_type alipay; other
                        // type 7 rows pass only the order number.
                        if (TextUtils.equals(billBean.getRemark(), "余额充值")) {
                            intent.putExtra("order_type", "alipay");
                        }
                        startActivity(intent);
                    } else if (TextUtils.equals(billBean.getType(), "98")) {
                        Intent intent = new Intent(ResourceUtils.getContext(), RechargeOrderDetailActivity.class);
                        intent.putExtra("order_sn", billBean.getSn());
                        intent.putExtra("order_type", billBean.getType());
                        startActivity(intent);
                    } else if (TextUtils.equals("1", billBean.getType())) {//入金
                        Intent intent = new Intent(ResourceUtils.getContext(), DigitalCurrencyRechargeOrderDetailActivity.class);
                        intent.putExtra("order_sn", billBean.getSn());
                        startActivity(intent);
                    }
                }

            }
        });
        // Walks backward from the given position to the nearest header row. With headers at 0 and
        // 4 and position 6, it checks 6, 5 and 4 and pins 4. If no header is found down to 0,
        // nothing changes.
        mSectionPinListView.setOnFirstListener(new SectionPinListView.FirstVisibleListener() {
            @Override
            public void onFirstVisible(int sectionPosition) {
                //向上找到最近的分组标题并固定显示
                while (sectionPosition >= 0) {
                    if (pinAdapter == null) {
                        return;
                    }
                    boolean sectionHeader = pinAdapter.isSectionHeader(sectionPosition);
                    if (sectionHeader) {
                        if (currentSection != sectionPosition) {
                            currentSection = sectionPosition;
                            pinAdapter.setCalendarPosition(sectionPosition);
                        }
                        break;
                    } else {
                        sectionPosition--;
                    }
                }
            }
        });
        gridViewKind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the kind already selected clears it and tapping another replaces it, so
                // at most one kind is pending.
                if (kindList.get(position).getIsSelected()) {
                    selectedKind = "";
                } else {
                    selectedKind = kindList.get(position).getType();
                }
                kindAdapter.setSelectedType(selectedKind);
            }
        });
        gridViewCurrency.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (currencyList.get(position).getIsSelected()) {
                    selectedCurrency = "";
                } else {
                    selectedCurrency = currencyList.get(position).getType();
                }
                // The amount boxes get the symbol of the pending currency before the grid redraws.
                updateCurrencySymbol();
                currencyAdapter.setSelectedType(selectedCurrency);
            }
        });
        refreshLayout.a(new d_2() {
            @Override
            public void b(i refreshLayout) {
                // Starts again from page 1 and reloads the whole list with the applied filters.
                page = 1;
                initData();
            }
        });
        refreshLayout.a(new b_2() {
            @Override
            public void a(i refreshLayout) {
                // Nothing has loaded yet, so no request is made.
                if (bills == null) {
                    MyBillActivity.this.refreshLayout.h();
                    return;
                }
                // The size includes title rows. On page 1, 50 bills over two months give 52
                // entries, more than 50, so page 2 is requested. 45 bills in one month give 46
                // entries, so the no-more-data toast shows instead.
                if ((bills == null || bills.size() <= 0 || bills.size() > page * 50)) {
                    page++;
                    initData();
                } else {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
                    refreshLayout.k();
                }

            }
        });
    }

    @Override
    protected void initData() {
        // Empty strings in type, date, low_am, up_am and ccy_id mean those filters are not set.
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getorderslist2");
        params.put("member_no", memberNo);
        params.put("type", kindFilter);
        // Asks for every row up to the current page: page 3 asks for 150.
        params.put("limit", page * 50 + "");
        params.put("date", date);
        params.put("low_am", lowAmount);
        params.put("up_am", upAmount);
        params.put("ccy_id", currencyFilter);

        LogUtils.info(getClass().getSimpleName(), MyApplication.getGson().toJson(params));
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, false, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A missing result or a code other than "1" returns early, after the refresh or
                // load-more is finished and a raised page is stepped back.
                if (commonBean == null || !TextUtils.equals("1", commonBean.getCode())) {
                    if (page > 1) {
                        page--;
                    }
                    refreshLayout.g();
                    refreshLayout.h();
                    return;
                }
                // The data field is decrypted with EasyAES before parsing.
                String bodyJson = EasyAES.decrypt(commonBean.getData());
                LogUtils.info("查询账单返回内容json=" + bodyJson);
                handleBillResponse(bodyJson);
            }

            @Override
            public void onError(Response<String> response) {
                DialogUtils.dismiss(loadingDialog);
                if (page > 1) {
                    page--;
                } else {
                    // Clearing this lets the next successful reply redraw even if its body equals
                    // the last one.
                    lastResponse = "";
                    showEmptyView();
                }
                refreshLayout.f(false);
                refreshLayout.g(false);
            }
        });
    }

    private void handleBillResponse(String bodyJson) {
        LogUtils.debug("账单" + bodyJson);
        //返回内容与上次相同时只结束刷新，不更新视图
        if (TextUtils.equals(bodyJson, lastResponse)) {
            refreshLayout.g();
            refreshLayout.h();
            DialogUtils.dismiss(loadingDialog);
            return;
        } else {
            // Remembered before parsing, so a later reply with the same body leaves the list
            // untouched.
            lastResponse = bodyJson;
        }
        Type type = new TypeToken<ArrayList<BillBean>>() {}.getType();
        // Page 1 builds a new adapter; an empty or null parse shows the empty view instead.
        if (page == 1) {
            //页数1创建列表视图
            bills = MyApplication.getGson().fromJson(bodyJson, type);
            if (bills != null && bills.size() > 0) {
                showContentView();
                // Titles are added before the adapter gets the list, so adapter positions and
                // bills indices match for the item click handler.
                bills = addDateTitles(bills);
                pinAdapter = new PinAdapter(this, bills);
                mSectionPinListView.setAdapter(pinAdapter);
            } else {
                showEmptyView();
            }
        } else {
            //页数不为1更新列表视图
            ArrayList<BillBean> newBills = MyApplication.getGson().fromJson(bodyJson, type);
            // Titles are added before the size check, so both counts include title rows.
            newBills = addDateTitles(newBills);
            // The reply holds all rows up to the page, so an equal count means nothing new
            // arrived. The page steps back and the old list is kept.
            if (bills.size() == newBills.size()) {
                //数量相同说明已加载完，回退页数
                page--;
                pinAdapter.setBills(bills);
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            } else {
                // The same list object is refilled rather than replaced, so the adapter and the
                // click handler keep sharing one list.
                bills.clear();
                bills.addAll(newBills);

                pinAdapter.setBills(bills);
            }

        }

        DialogUtils.dismiss(loadingDialog);
        refreshLayout.f(true);
        refreshLayout.g(true);
    }

    //添加分类标题
    private ArrayList<BillBean> addDateTitles(ArrayList<BillBean> bills) {
        // Starting with an empty title forces a title before the first row. Rows in months A, A, B
        // give [title A, row, row, title B, row]. An empty input returns an empty list.
        String dateTitle = "";
        //带日期标题的新列表
        ArrayList<BillBean> billList = new ArrayList<>();
        for (int i = 0; i < bills.size(); i++) {
            //判断日期是否与上一条相同
            String time = bills.get(i).getStrtotime();
            // The timestamp is in seconds, and three appended zeros turn it into milliseconds for
            // formatYearMonth.
            String titleTime = DateUtils.formatYearMonth(Long.parseLong(time + "000"));

            if (TextUtils.equals(dateTitle, titleTime)) {
                //添加元素
                billList.add(bills.get(i));
            } else {
                //新日期，先添加标题
                BillBean billTitle = new BillBean();
                // A title row carries only the title flag and the formatted month in its strtotime
                // field.
                billTitle.setIsTitle(true);
                billTitle.setStrtotime(titleTime);
                billList.add(billTitle);
                billList.add(bills.get(i));
                dateTitle = titleTime;
            }
        }
        return billList;
    }

    @OnClick({R.id.ll_back, R.id.ll_calander, R.id.ll_kinds, R.id.tv_search, R.id.over, R.id.tv_reset, R.id.tv_sure})
    public void onViewClicked(View view) {
        // The keyboard is hidden on every tap, before any case runs.
        KeyboardUtils.hideKeyboard(MyBillActivity.this);
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_calander:
                //日历
                CalendarDialog date = new CalendarDialog(this, 0, new CalendarDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(DatePicker view, int year, int month, int day) {
                        // DatePicker months start at 0, hence the + 1. Only year and month are
                        // kept, so the picked day has no effect.
                        String dateValue = YearMonthFormatter.formatYearMonth(year, month + 1);
                        // Picking the month already shown does not reload.
                        if (TextUtils.equals(dateValue, MyBillActivity.this.date)) {
                            return;
                        }
                        MyBillActivity.this.date = dateValue;
                        page = 1;
                        tvDate.setText(MyBillActivity.this.date);
                        showLoadingDialog();
                        initData();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                date.show();


                break;
            // With no break, this case falls through and toggles the panel just as tapping the
            // overlay does.
            case R.id.ll_kinds:
                //筛选
            case R.id.over:
                if (filterOpen) {
                    closeFilterPanel();
                } else {
                    openFilterPanel();
                }
                break;
            case R.id.tv_search:
                Intent intent = new Intent(this, MyBillSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_reset:
                //重置筛选信息
                resetFilters();
                break;
            case R.id.tv_sure:
                //确定筛选条件
                leftAmount = etNumberLeft.getText().toString().trim();
                rightAmount = etNumberRight.getText().toString().trim();
                if (TextUtils.isEmpty(leftAmount) || TextUtils.isEmpty(rightAmount)) {
                    //有一个为空不进行交换
                } else {
                    //比较大小
                    if (leftAmount.endsWith(".")) {
                        // A trailing dot is dropped before parsing, so "20." becomes "20".
                        leftAmount = leftAmount.substring(0, leftAmount.length() - 1);
                    }
                    double leftDouble = Double.parseDouble(leftAmount);
                    if (rightAmount.endsWith(".")) {
                        rightAmount = rightAmount.substring(0, rightAmount.length() - 1);
                    }
                    double rightDouble = Double.parseDouble(rightAmount);
                    // The numbers are compared as doubles while the typed text is kept. Inputs
                    // "20" and "5" become low 5 and up 20.
                    if (leftDouble > rightDouble) {
                        String t = leftAmount;
                        leftAmount = rightAmount;
                        rightAmount = t;
                    }
                }
                // Pending values, trimmed and possibly swapped, are compared with the applied
                // ones. If nothing changed, the panel closes without a new request.
                if (TextUtils.equals(kindFilter, selectedKind)
                        && TextUtils.equals(currencyFilter, selectedCurrency)
                        && TextUtils.equals(lowAmount, leftAmount)
                        && TextUtils.equals(upAmount, rightAmount)
                        ) {
                    //完全没有改变不重新查询
                    closeFilterPanel();
                    break;
                }
                // Commit the pending selection. The page returns to 1 because the list contents
                // are now different.
                kindFilter = selectedKind;
                currencyFilter = selectedCurrency;
                lowAmount = leftAmount;
                upAmount = rightAmount;
                page = 1;
                closeFilterPanel();
                showLoadingDialog();
                initData();
                break;
        }
    }

    /**
     * Clears only the pending values and the panel views. The applied filters stay until confirm,
     * so closing without confirming keeps the old query.
     */
    private void resetFilters() {
        selectedKind = "";
        selectedCurrency = "";
        leftAmount = "";
        rightAmount = "";
        etNumberLeft.setText(leftAmount);
        etNumberRight.setText(rightAmount);
        kindAdapter.setSelectedType(selectedKind);
        updateCurrencySymbol();
        currencyAdapter.setSelectedType(selectedCurrency);
    }

    /**
     * Reverses the refresh layout calls made in openFilterPanel and hides the panel. The filter
     * label stays highlighted while any applied filter is set.
     */
    private void closeFilterPanel() {
        ivDrop.setSelected(false);
        filterOpen = false;
        refreshLayout.c(true);
        refreshLayout.b(true);
        llOver.setVisibility(View.GONE);
        if (TextUtils.isEmpty(kindFilter) && TextUtils.isEmpty(currencyFilter)
                && TextUtils.isEmpty(lowAmount) && TextUtils.isEmpty(upAmount)) {
            tvKindsName.setSelected(false);
        } else {
            tvKindsName.setSelected(true);
        }
    }

    /**
     * Pending values are reloaded from the applied filters, which drops edits from an earlier open
     * that was closed without confirming.
     */
    private void openFilterPanel() {
        selectedKind = kindFilter;
        selectedCurrency = currencyFilter;
        leftAmount = lowAmount;
        rightAmount = upAmount;
        ivDrop.setSelected(true);
        tvKindsName.setSelected(true);
        filterOpen = true;
        //上下拉禁用
        refreshLayout.c(false);
        refreshLayout.b(false);
        etNumberLeft.setText(leftAmount);
        etNumberRight.setText(rightAmount);
        // Item lists are built once from the paired name and code arrays. Later opens reuse them,
        // and their adapters are rebuilt below with the current pending type.
        if (kindList == null) {
            kindList = new ArrayList<>();
            for (int i = 0; i < kindNames.length; i++) {
                BillKindBean bean = new BillKindBean();
                bean.setName(kindNames[i]);
                bean.setType(kindTypes[i]);
                kindList.add(bean);
            }
        } else {
            kindAdapter.notifyDataSetChanged();

        }
        if (currencyList == null) {
            currencyList = new ArrayList<>();
            for (int i = 0; i < currencyNames.length; i++) {
                BillKindBean bean = new BillKindBean();
                bean.setName(currencyNames[i]);
                bean.setType(currencyTypes[i]);
                currencyList.add(bean);
            }
        } else {
            currencyAdapter.notifyDataSetChanged();
        }
        llOver.setVisibility(View.VISIBLE);
        kindAdapter = new BillKindAdapter(MyBillActivity.this, kindList, selectedKind);
        gridViewKind.setAdapter(kindAdapter);
        currencyAdapter = new BillKindAdapter(MyBillActivity.this, currencyList, selectedCurrency);
        gridViewCurrency.setAdapter(currencyAdapter);
        //设置货币符号
        updateCurrencySymbol();

    }

    /**
     * "1" shows ￥ and "2" shows $; any other code, or none, leaves both symbol labels blank.
     */
    private void updateCurrencySymbol() {
        String currencySymbol = "";
        if (!TextUtils.equals("", selectedCurrency)) {
            if (TextUtils.equals("1", selectedCurrency)) {
                currencySymbol = "￥";
            } else if (TextUtils.equals("2", selectedCurrency)) {
                currencySymbol = "$";
            }
        }
        tvSymbolLeft.setText(currencySymbol);
        tvSymbolRight.setText(currencySymbol);
    }

    /**
     * 设置筛选栏打开时物理返回键为关闭面板效果
     */
    @Override
    public void onBackPressed() {
        // While the panel is open, back closes it instead of leaving the screen.
        if (filterOpen) {
            closeFilterPanel();
        } else {
            super.onBackPressed();
        }
    }
}
