/*
 * Shows the user's holdings as a paged list with pull-to-refresh and load-more. page is the shared
 * cursor: refresh sets it to 1, loadMore adds one, and initData requests that page of ten orders.
 * showPositions replaces the list on page 1 and appends on later pages. When a later page fails or
 * comes back empty, page is stepped back, so the next load-more asks for the same page again.
 * Tapping a row opens PositionDetailActivity for a result, and result 200 reloads from page 1.
 */
package com.norraren.huionenew.vm.activity.financial;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.PositionDetailBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.PositionAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 持仓
 */
public class PositionActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Backing list for the adapter. Later pages are appended to it in place, so
     * notifyDataSetChanged is enough to show them.
     */
    private List<PositionDetailBean> positions;
    /**
     * 1-based page number sent as "page"; it starts at 1 for the first initData call.
     */
    private int page = 1;
    private String accessToken;
    private String customerId;
    private PositionAdapter adapter;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayout pulltorefresh;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_position);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.position));
        rlRight.setVisibility(View.GONE);
        // Read once when the view is created; every later request, including the reloads, reuses
        // these two values.
        accessToken = UserManager.getInstance().getToken();
        customerId = UserManager.getInstance().getMemberNo();
    }

    @Override
    protected void initListener() {
        pulltorefresh.setRefreshListener(new BaseRefreshListener() {

            @Override
            public void refresh() {//刷新
                page = 1;
                initData();
            }

            @Override
            public void loadMore() {//加载
                // Example: after page 1 is shown, loadMore asks for page 2. If that request fails
                // or returns no rows, page drops back to 1.
                page++;
                initData();
            }

        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row index equals list index because the adapter wraps this same positions list.
                PositionDetailBean positionDetailBean = positions.get(position);
                Intent intent = new Intent(ResourceUtils.getContext(), PositionDetailActivity.class);
                intent.putExtra("invt_id",positionDetailBean.getInvt_id());
                intent.putExtra("order_id",positionDetailBean.getOrder_id());
                // Request code 300 is what onActivityResult matches to detect a redemption.
                startActivityForResult(intent, 300);
            }
        });

    }

    @Override
    protected void initData() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("m", "getinvtorder");
        params.put("customerId", customerId);
        params.put("page", page + "");
        // Ten orders per page.
        params.put("limit", "10");
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, accessToken, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        String positionsJson = bean.getData();
                        positionsJson = EasyAES.decrypt(positionsJson);
                        //持仓
                        showPositions(positionsJson);
                    } else {
                        // On a server error code, only the indicator that started this request is
                        // closed. For a load-more, page is undone first, and then the server
                        // message is toasted.
                        if (page == 1) {
                            pulltorefresh.finishRefresh();
                        } else {
                            page--;
                            pulltorefresh.finishLoadMore();
                        }
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Network failures get the same rollback as an error code, but no toast is shown
                // from here.
                if (page == 1) {
                    pulltorefresh.finishRefresh();
                } else {
                    page--;
                    pulltorefresh.finishLoadMore();
                }
            }
        });

    }

    private void showPositions(String positionsJson) {
        System.out.println("----------" + positionsJson);
        Type listType = new TypeToken<List<PositionDetailBean>>() {
        }.getType();
        // Page 1 always builds a fresh adapter, so a pull-to-refresh discards every row loaded
        // before.
        if (page == 1) {
            positions = new ArrayList<>();
            positions = MyApplication.getGson().fromJson(positionsJson, listType);
            if (positions != null && positions.size() > 0) {
                adapter = new PositionAdapter(ResourceUtils.getContext(), positions);
                lv.setAdapter(adapter);
            } else {
                // A null result is swapped for an empty list, so the adapter and any later addAll
                // have a list to work on. The no-data toast follows.
                if (positions == null) {
                    positions = new ArrayList<>();
                }
                adapter = new PositionAdapter(ResourceUtils.getContext(), positions);
                lv.setAdapter(adapter);
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_account_data));
            }
            pulltorefresh.finishRefresh();
        } else {
            List<PositionDetailBean> positionMoreList = MyApplication.getGson().fromJson(positionsJson, listType);
            if (positionMoreList != null && positionMoreList.size() > 0) {
                positions.addAll(positionMoreList);
                adapter.notifyDataSetChanged();
            } else {
                // An empty later page means the end was reached. page is stepped back so it still
                // names the last page that had rows.
                page--;
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.no_more_data));
            }
            // The load-more indicator is closed on both branches, just as the refresh indicator is
            // on page 1.
            pulltorefresh.finishLoadMore();
        }
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {

        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the result PositionDetailActivity sets after a successful redemption. Resetting
        // to page 1 replaces the whole list.
        if (requestCode == 300 && resultCode == 200) {
            //赎回
            page = 1;
            initData();
        }
    }
}
