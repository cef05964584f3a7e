/*
 * Loads one batch of announcements of the type given by the intent. It shows the selected one's
 * title, content and time in the detail views and lists all of them below. initView reads the type
 * and the user's member number and token, and initData then sends a single request. handleResponse
 * replaces msgList, stores the first row's created_at as the latest time for type 1 or 2, fills
 * the detail views and builds the adapter. Tapping a row moves selectedIndex and refreshes both
 * the detail views and the adapter's highlighted position.
 */
package com.norraren.huionenew.vm.activity.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.MyListView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.AppMsgAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppMsgDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.mlv)
    MyListView mlv;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;

    private String memberNo;
    private String appKey;
    private String type;
    private AppMsgAdapter adapter;
    /**
     * Null until a successful response; each load replaces it rather than appending to it.
     */
    private ArrayList<AppMsgBean> msgList;
    /**
     * Index into msgList of the row shown in the detail views; it starts at 0, so the first row is
     * shown after loading.
     */
    private int selectedIndex;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_app_msg_detail);
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");
        tvTitleLeft.setText(ResourceUtils.getString(R.string.os_message_label));
        memberNo = UserManager.getInstance().getMemberNo();
        appKey = UserManager.getInstance().getToken();
    }

    @Override
    public void onBackPressed() {
        // Result code 200 is set before the screen closes so that the caller receives it; the back
        // view in initListener sets the same code.
        setResult(200);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void initListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(200);
                finish();
            }
        });
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is stored before showDetail reads it. The adapter is told the same
                // position, so the highlighted row matches the detail views.
                selectedIndex = position;
                showDetail();
                adapter.setSelectedPosition(selectedIndex);
                adapter.notifyDataSetChanged();

                AppMsgBean bean = msgList.get(position);
                String msg_id = bean.getMsg_id();
                StringUtils.isBlank(msg_id);
            }
        });
    }

    private void showDetail() {
        // Requires msgList to be loaded and selectedIndex to lie within it; both hold once
        // handleResponse has built the list.
        tvTitle.setText(msgList.get(selectedIndex).getTitle());
        tvContent.setText(msgList.get(selectedIndex).getContent());
        tvTime.setText(msgList.get(selectedIndex).getCreated_at());
    }

    @Override
    protected void initData() {
        loadDetail();
    }

    private void loadDetail() {
        // The loading dialog is shown here and passed to HttpUtils.request along with the
        // callback.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getappann");
        params.put("member_no", memberNo);
        // One request with page "0" and limit "10"; nothing in this class asks for further pages.
        params.put("page", "0");
        params.put("limit", "10");
        params.put("platform", "1000");
        params.put("type", type);
        HttpUtils.request(netErrorDialog, params, appKey, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                // A null bean, any code other than "1", or empty data leaves the screen as it is.
                if (commonBean != null && TextUtils.equals("1", commonBean.getCode())) {
                    if (!TextUtils.isEmpty(commonBean.getData())) {
                        String response = EasyAES.decrypt(commonBean.getData());
                        handleResponse(response);
                    }
                }

            }
        });
    }

    private void handleResponse(String response) {
        LogUtils.debug("消息" + response);
        Gson gson = MyApplication.getGson();
        Type listType = new TypeToken<List<AppMsgBean>>() {
        }.getType();
        // A null or empty result leaves the detail views blank and sets no adapter, so the list
        // has no rows to tap.
        msgList = gson.fromJson(response, listType);
        if (msgList != null && msgList.size() > 0) {
            if ("1".equals(type)) {
                // The first row's created_at is stored as the latest time for type "1" or "2";
                // other types store nothing.
                UserManager.getInstance().setType1LatestTime(msgList.get(0).getCreated_at());
            }
            if ("2".equals(type)) {
                UserManager.getInstance().setType2LatestTime(msgList.get(0).getCreated_at());
            }
            // showDetail runs before the adapter is built, so the detail views already show row
            // selectedIndex when the list appears.
            showDetail();
            adapter = new AppMsgAdapter(this, msgList, selectedIndex);
            mlv.setAdapter(adapter);
        }
    }
}
