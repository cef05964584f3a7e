/*
 * Runs a holdings screen with a totals card that can be masked and two paged lists, current
 * positions and history. Only one list's pull-to-refresh layout is visible at a time, chosen by
 * isShowPosition. Loading starts in setUserVisibleHint on the first visible call, or later in
 * setUserVisibleHint and onHiddenChanged when MyApplication.isRefreshing is set. In those paths
 * loadSummary runs first because it fills customerId and sessionToken, which both list requests
 * send. Each response is AES-decrypted JSON that Gson turns into beans, and the page counters are
 * shared between the refresh listeners and the parse and finish methods. Tapping a row opens the
 * detail activity with request code 300, and a result of 200 reloads page 1 of positions.
 */
package com.norraren.huionenew.vm.licai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.ManangerMoneyTotalMoneyBean;
import com.norraren.huionenew.model.net.PositionDetailBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.adapter.PositionHistoryNewAdapter;
import com.norraren.huionenew.vm.adapter.PositionNewAdapter;
import com.norraren.huionenew.vm.fragment.BaseFragment;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 持仓页面
 */

public class PositionFragment extends BaseFragment {
    @BindView(R.id.tv_total_title)
    TextView tvTotalTitle;
    @BindView(R.id.iv_show_hide)
    ImageView ivShowHide;
    @BindView(R.id.tv_total_position)
    TextView tvTotalPosition;
    @BindView(R.id.tv_last_month)
    TextView tvLastMonth;
    @BindView(R.id.tv_total_revenue)
    TextView tvTotalRevenue;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lv_position)
    ListView lvPosition;
    @BindView(R.id.lv_history)
    ListView lvHistory;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayout pulltorefresh;
    @BindView(R.id.pulltorefresh_his)
    PullToRefreshLayout pulltorefreshHis;
    /**
     * Consumed by the first visible setUserVisibleHint call, which then does a full load whether
     * or not the refresh flag is set.
     */
    private boolean isFirstLoad = true;//默认是第一次加载
    /**
     * 1-based page of the positions list, 10 items per page. Load-more raises it before the
     * request, and a failed or empty extra page lowers it again.
     */
    private int pageNum_position = 1;
    /**
     * The same list object the adapter shows, so click positions index straight into it. It can be
     * null after an empty page-1 parse.
     */
    private List<PositionDetailBean> positionList;
    private PositionNewAdapter positionAdapter;
    /**
     * True when the positions tab is visible. Empty-view updates are skipped for the list whose
     * tab is hidden.
     */
    private boolean isShowPosition = true;
    private int pageNum_history = 1;
    private List<PositionDetailBean> historyList;
    private PositionHistoryNewAdapter historyAdapter;
    /**
     * Cached copy of the UserManager setting, reread on every refreshAmountVisibility call.
     */
    private boolean isHiddenTotalAmount = false;
    private ManangerMoneyTotalMoneyBean totalMoneyBean;
    /**
     * Both are null until loadSummary has run, and they are sent with every list request.
     */
    private String customerId;
    private String sessionToken;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout's root layout_* attributes are not applied.
        View v = inflater.inflate(R.layout.frag_position, null);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tab selection and layout visibility are set before the listeners are attached.
        updateView();
        setupListener();
    }

    /**
     * Syncs the tab selection and list visibility with isShowPosition. It hides the no-data text
     * so an empty message from the other tab does not stay; the next load shows it again if this
     * list is empty.
     */
    private void updateView() {
        tvPosition.setSelected(isShowPosition);
        tvHistory.setSelected(!isShowPosition);
        tvNoData.setVisibility(View.GONE);
        if (isShowPosition) {
            pulltorefresh.setVisibility(View.VISIBLE);
            pulltorefreshHis.setVisibility(View.GONE);
        } else {
            pulltorefresh.setVisibility(View.GONE);
            pulltorefreshHis.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hiddenChanged) {
        super.onHiddenChanged(hiddenChanged);
        if (hiddenChanged) {
            LogUtils.debug("隐藏" + hiddenChanged);
        } else
        {
            // The flag is cleared before loading so a later visibility change does not reload
            // again. Resetting both counters to 1 makes the parse methods replace the lists rather
            // than append.
            if (MyApplication.isRefreshing) {
                MyApplication.isRefreshing = false;
                pageNum_position = 1;
                pageNum_history = 1;
                loadSummary();
                loadPositions();
                loadHistory();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint() gates loading. Summary, positions and history load only when it is true.
        if (getUserVisibleHint()) {
            // Clears isRefreshing too, since this full load already covers any pending refresh
            // request.
            if (isFirstLoad) {
                isFirstLoad = false;
                LogUtils.debug("持仓页面第一次加载");
                MyApplication.isRefreshing = false;
                loadSummary();
                loadPositions();
                loadHistory();
            } else
            {
                if (MyApplication.isRefreshing) {
                    MyApplication.isRefreshing = false;
                    pageNum_position = 1;
                    pageNum_history = 1;
                    loadSummary();
                    loadPositions();
                    loadHistory();
                }
            }
        }
    }

    /*
     * 事件监听
     * */
    protected void setupListener() {
        // Refresh goes back to page 1 and load-more advances first. On failure, finishPositionLoad
        // or parsePositions undoes the advance.
        pulltorefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum_position = 1;
                loadPositions();
            }

            @Override
            public void loadMore() {
                pageNum_position++;
                loadPositions();
            }
        });
        lvPosition.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // positionList is the adapter's backing list, so the row index matches.
                PositionDetailBean item = positionList.get(position);
                Intent intent = new Intent(ResourceUtils.getContext(), FinancialManagementDetailActivity.class);
                intent.putExtra("invt_id", item.getInvt_id());
                intent.putExtra("order_id", item.getOrder_id());
                intent.putExtra("order_status", item.getStatus());
                // 300 is the request code that onActivityResult checks.
                startActivityForResult(intent, 300);
            }
        });
        pulltorefreshHis.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum_history = 1;
                loadHistory();
            }

            @Override
            public void loadMore() {
                pageNum_history++;
                loadHistory();
            }
        });
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PositionDetailBean item = historyList.get(position);
                Intent intent = new Intent(ResourceUtils.getContext(), FinancialManagementDetailActivity.class);
                intent.putExtra("invt_id", item.getInvt_id());
                intent.putExtra("order_id", item.getOrder_id());
                intent.putExtra("order_status", item.getStatus());
                startActivityForResult(intent, 300);
            }
        });
    }

    /*
     *加载历史数据
     * */
    private void loadHistory() {
        // Same endpoint as loadPositions. Only status "2" here versus "1" there tells the two
        // requests apart.
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getinvtorder");
        params.put("customerId", customerId);
        params.put("page", pageNum_history + "");
        params.put("limit", "10");
        params.put("status", "2");
        showLoading();
        HttpUtils.request(netErrorDialog, params, sessionToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                // A null or failed response finishes the refresh or load-more spinner and steps
                // the page counter back.
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        // The payload is encrypted and must be decrypted before Gson can read it
                        // as a JSON array.
                        String data = EasyAES.decrypt(commonBean.getData());
                        parseHistory(data);
                    } else {
                        // The empty text goes only on the visible tab, so a failure on the hidden
                        // list leaves the shown one alone.
                        if (!isShowPosition) {
                            showEmptyView();
                        }
                        finishHistoryLoad();
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                } else {
                    finishHistoryLoad();
                }
            }
        });
    }

    /**
     * Stops whichever spinner the failed request started. For example, a load-more for page 3
     * fails, the counter drops back to 2, and the next pull asks for page 3 again. On page 1 there
     * is nothing to step back.
     */
    private void finishHistoryLoad() {
        if (pageNum_history == 1) {
            pulltorefreshHis.finishRefresh();
        } else {
            pageNum_history--;
            pulltorefreshHis.finishLoadMore();
        }
    }

    /*
     *解析历史数据
     * */
    private void parseHistory(String data) {
        LogUtils.debug("历史持仓" + data);
        // The anonymous TypeToken subclass keeps the generic List<PositionDetailBean> type for
        // Gson.
        Type type = new TypeToken<List<PositionDetailBean>>() {
        }.getType();
        // Page 1 replaces the whole list and builds a new adapter. Later pages append to
        // historyList, or start it with a new adapter when page 1 came back empty.
        if (pageNum_history == 1)//第一次加载刷新数据
        {
            // The new ArrayList is discarded at once. Gson's result can be null, which the size
            // check below handles.
            historyList = new ArrayList<>();
            historyList = MyApplication.getGson().fromJson(data, type);
            if (historyList != null && historyList.size() > 0) {
                historyAdapter = new PositionHistoryNewAdapter(getActivity(),
                        historyList);
                lvHistory.setAdapter(historyAdapter);
                if (!isShowPosition) {
                    tvNoData.setVisibility(View.GONE);
                }
            } else {
                if (!isShowPosition) {
                    showEmptyView();
                }
                // Detaches the old adapter, whose rows would otherwise stay visible though
                // historyList now points at a different, possibly null, list.
                if (historyAdapter != null) {
                    lvHistory.setAdapter(null);
                }
            }
            pulltorefreshHis.finishRefresh();
        } else {
            List<PositionDetailBean> list = MyApplication.getGson().fromJson(data, type);
            if (list != null && list.size() > 0) {
                // Covers a later page arriving after page 1 came back empty, when there is no
                // adapter to notify yet.
                if (historyList == null || historyList.isEmpty()) {
                    historyList = list;
                    historyAdapter = new PositionHistoryNewAdapter(getActivity(),
                            historyList);
                    lvHistory.setAdapter(historyAdapter);
                    if (!isShowPosition) {
                        tvNoData.setVisibility(View.GONE);
                    }
                } else {
                    historyList.addAll(list);
                    historyAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty later page means the end was reached. For example, page 4 returns
                // nothing, the counter returns to 3, and the next load-more asks for page 4 again.
                pageNum_history--;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            pulltorefreshHis.finishLoadMore();
        }
    }

    /*
     * 加载持仓
     * */
    private void loadPositions() {
        // Requests one page of current positions (status "1", 10 per page) with the customerId and
        // token saved by loadSummary.
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getinvtorder");
        params.put("customerId", customerId);
        params.put("page", pageNum_position + "");
        params.put("limit", "10");
        params.put("status", "1");
        showLoading();
        HttpUtils.request(netErrorDialog, params, sessionToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String data = EasyAES.decrypt(commonBean.getData());
                        parsePositions(data);
                    } else {
                        // Only the visible positions tab gets the empty text.
                        if (isShowPosition) {
                            showEmptyView();
                        }
                        finishPositionLoad();
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                } else {
                    finishPositionLoad();
                }
            }
        });
    }

    /**
     * Mirrors finishHistoryLoad for the positions layout and counter.
     */
    private void finishPositionLoad() {
        if (pageNum_position == 1) {
            pulltorefresh.finishRefresh();
        } else {
            pageNum_position--;
            pulltorefresh.finishLoadMore();
        }
    }

    /*
     *解析持仓
     * */
    private void parsePositions(String data) {
        // Same page-1-replace / later-page-append rules as parseHistory, applied to the positions
        // list and adapter.
        LogUtils.debug("持仓" + data);
        Type type = new TypeToken<List<PositionDetailBean>>() {
        }.getType();
        if (pageNum_position == 1)//第一次加载刷新数据
        {
            positionList = new ArrayList<>();
            positionList = MyApplication.getGson().fromJson(data, type);
            if (positionList != null && positionList.size() > 0) {
                positionAdapter = new PositionNewAdapter(getActivity(),
                        positionList);
                lvPosition.setAdapter(positionAdapter);
                if (isShowPosition) {
                    tvNoData.setVisibility(View.GONE);
                }
            } else {
                if (isShowPosition) {
                    showEmptyView();
                }
                // Drops the stale adapter so rows from an earlier load are not left on screen.
                if (positionAdapter != null) {
                    lvPosition.setAdapter(null);
                }
            }
            pulltorefresh.finishRefresh();
        } else {
            List<PositionDetailBean> list = MyApplication.getGson().fromJson(data, type);
            if (list != null && list.size() > 0) {
                if (positionList == null || positionList.isEmpty()) {
                    positionList = list;
                    positionAdapter = new PositionNewAdapter(getActivity(),
                            positionList);
                    lvPosition.setAdapter(positionAdapter);
                    if (isShowPosition) {
                        tvNoData.setVisibility(View.GONE);
                    }
                } else {
                    positionList.addAll(list);
                    positionAdapter.notifyDataSetChanged();
                }
            } else {
                // No more items, so the counter is undone and the same page is requested on the
                // next load-more.
                pageNum_position--;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            pulltorefresh.finishLoadMore();
        }
    }

    /*
     * 创建空布局
     * */
    private void showEmptyView() {
        // The text follows the current tab. Callers only invoke it for the list of the current
        // tab.
        tvNoData.setVisibility(View.VISIBLE);
        if (isShowPosition) {
            tvNoData.setText(ResourceUtils.getString(R.string.no_position_data));
        } else {
            tvNoData.setText(ResourceUtils.getString(R.string.no_transaction_data));
        }
    }

    /**
     * 加载总金额数据
     */
    private void loadSummary() {
        // The customer id and token are reread on every summary load and kept for the list
        // requests that follow.
        customerId = UserManager.getInstance().getMemberNo();
        sessionToken = UserManager.getInstance().getToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getinvtledger");
        params.put("customerId", customerId);
        showLoading();
        HttpUtils.request(netErrorDialog, params, sessionToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String data = commonBean.getData();
                        // With an empty payload nothing is parsed, and the card keeps its previous
                        // values.
                        if (!TextUtils.isEmpty(data)) {
                            String jsonData = EasyAES.decrypt(data);
                            parseSummary(jsonData);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Stores the parsed totals so the show/hide toggle can redraw them later without another
     * request.
     */
    private void parseSummary(String jsonData) {
        totalMoneyBean = MyApplication.getGson().fromJson(jsonData,
                ManangerMoneyTotalMoneyBean.class);
        refreshAmountVisibility();
    }

    private void refreshAmountVisibility() {
        // The persisted setting decides the mode, so the card follows a change made elsewhere once
        // this runs again.
        isHiddenTotalAmount = UserManager.getInstance().isAmountHidden();
        if (isHiddenTotalAmount) {
            ivShowHide.setSelected(false);
            // The three amounts are masked with a fixed placeholder instead of the real values.
            tvTotalPosition.setText("****");
            tvLastMonth.setText("****");
            tvTotalRevenue.setText("****");
        } else {
            if (ivShowHide != null) {
                ivShowHide.setSelected(true);
            }
            // Before the first summary response the amounts are left as they are.
            if (totalMoneyBean != null) {
                tvTotalPosition.setText(totalMoneyBean.getPosition());
                tvLastMonth.setText(totalMoneyBean.getLmincome());
                tvTotalRevenue.setText(totalMoneyBean.getAcdincome());
            }
        }
    }

    @OnClick({R.id.iv_show_hide, R.id.tv_position, R.id.tv_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show_hide://显示隐藏
                // Flips the persisted setting based on the cached field, then redraws. The redraw
                // rereads the setting, so the field and the icon follow it.
                if (isHiddenTotalAmount) {
                    UserManager.getInstance().setAmountHidden(false);
                    refreshAmountVisibility();
                } else {
                    UserManager.getInstance().setAmountHidden(true);
                    refreshAmountVisibility();
                }
                break;
            case R.id.tv_position:
                if (!isShowPosition)//防二次点击
                {
                    isShowPosition = true;
                    updateView();
                    // Reloads from page 1, so the list is replaced rather than appended.
                    pageNum_position = 1;
                    loadPositions();
                }

                break;
            case R.id.tv_history:
                if (isShowPosition)//防二次点击

                {
                    isShowPosition = false;
                    updateView();
                    // Resets to page 1 so parseHistory replaces the history list instead of
                    // appending to it.
                    pageNum_history = 1;
                    loadHistory();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the result code that triggers a reload. Only positions reload; history and the
        // totals card are left as they are.
        if (requestCode == 300 && resultCode == 200) {
            pageNum_position = 1;
            loadPositions();
        }
    }
}
