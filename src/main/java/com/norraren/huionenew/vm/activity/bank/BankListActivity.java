/*
 * Lets the user pick a bank name from a list supplied by the server and returns it to the caller.
 * initData sends a getbanklist request with the optional "ccy_name" extra, decrypts the response
 * with EasyAES and parses it into BankNameBean items shown through BankNameAdapter. Tapping a row
 * returns its name and id with result code 300; the back control finishes without a result.
 */
package com.norraren.huionenew.vm.activity.bank;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.BankNameBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.bankcard.BankNameAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类名称：BankListActivity
 * 类描述：银行名称列表界面
 */
public class BankListActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.lv)
    ListView lv;

    /**
     * Null until a successful response arrives; the item click listener reads it by position, and
     * rows exist only once it is set.
     */
    private List<BankNameBean> bankNames;

    @Override
    protected void initView() {
        // setContentView must come before ButterKnife.bind, which looks up the @BindView fields in
        // the inflated layout.
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);

        tvTitleLeft.setText(ResourceUtils.getString(R.string.bank_name));
    }

    @Override
    protected void initListener() {
        llBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("name", bankNames.get(position).getName());
                intent.putExtra("id", bankNames.get(position).getId());

                // Returns the chosen bank as the "name" and "id" extras under result code 300.
                setResult(300, intent);
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        String ccyName = getIntent().getStringExtra("ccy_name");
        String memberNo = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("m", "getbanklist");
        params.put("member_no", memberNo);
        // The parameter is left out when the extra is missing or empty.
        if (!TextUtils.isEmpty(ccyName)) {
            params.put("ccy_name", ccyName);

        }
        // The loading dialog is shown before the request and passed to HttpUtils with it.
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean body) {
                // Only a non-null body with code "1" fills the list; any other response leaves the
                // ListView without an adapter.
                if (body != null && TextUtils.equals("1", body.getCode()) == true) {
                    String json = EasyAES.decrypt(body.getData());
                    System.out.println(json);
                    LogUtils.info("银行卡列表返回json=" + json);

                    bankNames = new ArrayList<>();
                    {
                        Type type = new TypeToken<ArrayList<BankNameBean>>() {
                        }.getType();
                        bankNames = MyApplication.getGson().fromJson(json, type);
                    }

                    // A new adapter is created for each response rather than updating an existing
                    // one.
                    BankNameAdapter adapter = new BankNameAdapter(BankListActivity.this, bankNames);
                    lv.setAdapter(adapter);
                }
            }
        });
    }

}
