/*
 * Shows a pull-to-refresh list of announcements of one type, fetched ten per page from the server,
 * decrypted with EasyAES and parsed with Gson. initData reads the type extra and the user's member
 * number and token, builds the adapter once over dataList and then hands control to refreshLayout.
 * The two handlers registered in initListener drive loadData: one resets page to 1 and clears the
 * list first, the other keeps page as it stands. On success loadData appends rows through
 * handleResponse and advances page, while an empty first page swaps the list for the vNone view.
 * Tapping a row that has a URL fills its placeholders and opens it in ActiveH5PageActivity.
 */
package com.norraren.huionenew.vm.activity.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.d.a.c_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppMsgBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.decoration.SpaceItemDecoration;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.web.ActiveH5PageActivity;
import com.norraren.huionenew.vm.adapter.message.ActiveAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.d_2;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 公告的列表  活动/公告
 */
public class ActiveNoticeActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.v_none)
    View vNone;
    private ActiveAdapter adapter;
    /**
     * Sent as the type parameter; the values "1" and "2" also choose which latest-time setting
     * handleResponse stores.
     */
    private String type;
    private String memberNo;
    private String appKey;
    /**
     * Page number sent with the next request; it starts at 1 and moves on only after a page with
     * data, so a failed or empty load asks for the same page again.
     */
    private int page = 1;
    /**
     * The list instance the adapter was built on; pages are added to it in place, so the adapter
     * sees them after notifyDataSetChanged.
     */
    private ArrayList<AppMsgBean> dataList;

    @Override
    protected void initView() {
        // The layout is set before ButterKnife.bind, which looks the annotated views up in it.
        setContentView(R.layout.activity_active_detail);
        ButterKnife.bind(this);
        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);
        tvTitleLeft.setText(R.string.active_msg_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(1, 0, ResourceUtils.dpToPx(20), true));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initListener() {
        //下拉刷新
        refreshLayout.a(new d_2() {
            @Override
            public void b(i refreshLayout) {
                // Resetting page and clearing the rows come before loadData, so the refresh
                // fetches page 1 and does not append it after the old rows.
                page = 1;
                if (dataList != null && dataList.size() > 0) {
                    dataList.clear();
                }
                loadData();
            }
        });
        //上拉加载
        refreshLayout.a(new com.scwang.smartrefresh.layout.g.b_2() {
            @Override
            public void a(i refreshLayout) {
                // No page change here, because the last successful load already moved page to the
                // next one.
                loadData();
            }
        });

    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        memberNo = UserManager.getInstance().getMemberNo();
        appKey = UserManager.getInstance().getToken();
        // Adapter, list and click listener are made only once, so a repeated initData call keeps
        // the same list instance and adds no second listener.
        if (adapter == null) {
            dataList = new ArrayList<>();
            adapter = new ActiveAdapter(this, dataList);
            recyclerView.setAdapter(adapter);
            adapter.setClickListener(new ActiveAdapter.ActiveItemListener() {
                @Override
                public void onItemClick(AppMsgBean appMsgBean, int position, View view, RecyclerView.Adapter v_2) {
                    String url = appMsgBean.getUrl();
                    // Rows with a null or empty URL ignore the tap.
                    if (!TextUtils.isEmpty(url)) {
                        // Each placeholder is replaced everywhere it occurs. For example,
                        // "a?m=_mb_id_&l=_lang_" with member number 123 and language en becomes
                        // "a?m=123&l=en". String.replace needs non-null replacement values here.
                        if (url.contains("_mb_id_")) {
                            url = url.replace("_mb_id_", memberNo);
                        }
                        if (url.contains("_lang_")) {
                            url = url.replace("_lang_", MyApplication.getLanguage());
                        }
                        if (url.contains("_tel_")) {
                            try {
                                // The phone number is URL-encoded, so a leading "+" becomes "%2B".
                                // UTF-8 is a charset every Java platform supports, so the catch
                                // branch, which would leave the placeholder in place, is not
                                // reached in practice.
                                url = url.replace("_tel_", URLEncoder.encode(UserManager.getInstance().getPhone(), "utf-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        Intent intent = new Intent(ActiveNoticeActivity.this, ActiveH5PageActivity.class);
                        intent.putExtra("title", appMsgBean.getTitle());
                        intent.putExtra("html_url", url);
                        startActivity(intent);
                    }
                }
            });
        }
        refreshLayout.j();//自动加载下拉刷新
    }

    /**
     * 获取数据
     */
    void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // Ten rows per request for the current page. page is read when the request is built, so it
        // must already point at the wanted page.
        params.put("m", "getappann");
        params.put("member_no", memberNo);
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        params.put("platform", "1000");
        params.put("type", type);
        HttpUtils.request(netErrorDialog, params, appKey, null, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A null bean or any code other than "1" leaves the list and page as they are, but
                // still reaches the two refreshLayout calls below.
                if (commonBean != null && TextUtils.equals("1", commonBean.getCode())) {
                    // The list is shown first so that an earlier empty view is hidden;
                    // handleResponse may show the empty view again if the list stays empty.
                    showList();
                    if (!TextUtils.isEmpty(commonBean.getData())) {
                        String response = EasyAES.decrypt(commonBean.getData());
                        handleResponse(response);
                        // page advances only after a page with data, e.g. once page 1 is handled,
                        // the next load asks for page 2.
                        page++;
                    } else {
                        //如果不是第一页，而这次请求没数据，提示
                        if (page > 1) {
                            refreshLayout.i();//没有更多数据
                        } else {
                            // An empty answer for page 1 means there is nothing to list.
                            showEmpty();
                        }
                    }
                }
                // These two calls run after every success callback, whatever the code.
                refreshLayout.g();
                refreshLayout.h();
            }

            @Override
            public void onError(Response<String> response) {
                // The same two calls as on success; page stays unchanged, so the next load retries
                // it.
                refreshLayout.g();
                refreshLayout.h();
            }
        });

    }

    /**
     * Parses the decrypted JSON array into AppMsgBean rows and appends them to dataList. It then
     * stores the created_at of the list's first row as the latest time for type 1 or 2, and
     * redraws the adapter.
     */
    private void handleResponse(String response) {
        LogUtils.debug("消息" + response);
        Gson gson = MyApplication.getGson();
        Type listType = new TypeToken<List<AppMsgBean>>() {
        }.getType();
        // Gson builds an ArrayList for a List type, so the assignment holds. A null or empty
        // response string gives null, which the check below treats as no more data.
        ArrayList<AppMsgBean> list = gson.fromJson(response, listType);
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
            if (dataList.size() > 0) {
                if ("1".equals(type)) {
                    // get(0) is the first row of the whole accumulated list, which came from page
                    // 1, so loading later pages does not change the stored time.
                    UserManager.getInstance().setType1LatestTime(dataList.get(0).getCreated_at());
                }
                if ("2".equals(type)) {
                    UserManager.getInstance().setType2LatestTime(dataList.get(0).getCreated_at());
                }
            }
        } else {
            refreshLayout.i();//没有更多数据
        }
        // Also after an empty answer, so that rows a refresh cleared go and an empty first page
        // shows the empty view.
        adapter.notifyDataSetChanged();
        // Covers an empty answer to a refresh, when the cleared list stays empty.
        if (dataList.size() <= 0) {
            showEmpty();
        }
    }

    /**
     * showEmpty and showList toggle the two views so that exactly one of them is visible.
     */
    void showEmpty() {
        refreshLayout.setVisibility(View.GONE);
        vNone.setVisibility(View.VISIBLE);
    }

    void showList() {
        refreshLayout.setVisibility(View.VISIBLE);
        vNone.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Result code 200 is set before finish so that the calling screen receives it;
        // onBackPressed sets the same code.
        setResult(200);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(200);
        super.onBackPressed();
    }
}
