/*
 * Shows the current user's position list. initData sends a getinvtledger request with the member
 * number and token and decrypts the returned data. showPositions parses that data into a list of
 * ManangerMoneyTotalMoneyBean. A non-empty list fills the ListView through a PositionInfoAdapter,
 * and an empty or null list reveals the no-data text instead. The back row simply closes the
 * screen.
 */
package com.norraren.huionenew.vm.activity.financial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.norraren.huionenew.model.net.ManangerMoneyTotalMoneyBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.PositionInfoAdapter;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class PositionInfoListActvity extends BaseActivity {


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
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayout pulltorefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private String token;
    private String customerId;
    /**
     * Holds the most recently parsed response and is replaced wholesale on each parse.
     */
    private List<ManangerMoneyTotalMoneyBean> positionList;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_position_info_list_actvity);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.position_details));

    }

    @Override
    protected void initData() {
        customerId = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        // The m entry names the server method; list is sent as the string 1 alongside the member
        // number.
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getinvtledger");
        map.put("customerId", customerId);
        map.put("list", "1");

        // The loading dialog shown here is handed to HttpUtils.request together with the
        // network-error dialog.
        showLoadingDialog();

        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                // Only a response with code 1 and non-empty data reaches showPositions. Code 1
                // with empty data changes nothing on screen, any other code shows the server's
                // message as a toast, and a null response is ignored.
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        //成功
                        String data = commonBean.getData();
                        if (!TextUtils.isEmpty(data)) {
                            // The payload is decrypted with EasyAES into JSON before it is parsed.
                            String result = EasyAES.decrypt(data);
                            showPositions(result);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }

            }
        });
    }

    private void showPositions(String result) {
        LogUtils.debug("子账户持仓" + result);
        // An anonymous TypeToken subclass captures the generic List type, which a plain class
        // literal cannot express for Gson.
        Type type = new TypeToken<List<ManangerMoneyTotalMoneyBean>>() {

        }.getType();
        positionList = MyApplication.getGson().fromJson(result, type);
        // A null or empty list shows the no-data text and sets no adapter, so the ListView keeps
        // whatever it showed before.
        if (positionList != null && positionList.size() > 0) {
            // The adapter is built with the context returned by ResourceUtils and the freshly
            // parsed list.
            PositionInfoAdapter positionInfoAdapter = new PositionInfoAdapter(ResourceUtils.getContext(), positionList);
            lv.setAdapter(positionInfoAdapter);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Bound only to the back row, so the handler takes no view argument and just closes the
     * screen.
     */
    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound to this activity again here, after the base class's onCreate has run.
        ButterKnife.bind(this);
    }
}
