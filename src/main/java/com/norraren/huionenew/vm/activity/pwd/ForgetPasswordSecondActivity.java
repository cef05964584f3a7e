/*
 * Second step of password recovery: loads the ways an account can receive a verification code and
 * lets the user pick one. initData reads the "account" and "is_login" extras, shows a tip and asks
 * the server with method "getmbtels". A code "1" reply has its data decrypted with EasyAES and
 * parsed into acceptMethods, which backs the list adapter. Tapping a row opens the phone or mail
 * code screen with request code 300. A result of 200 from that screen closes this one with the
 * same result, so success passes back up the chain.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.NoticeAcceptMethodBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.VerifyCodeSelectAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 *          找回密码——第二步：选择接受消息方式
 */
public class ForgetPasswordSecondActivity extends BaseActivity {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Read from the extras in initData and passed on unchanged to whichever code screen is opened.
     */
    private String isLogin;
    private String account;
    /**
     * Stays null until a successful response is parsed. The click listener indexes into it by list
     * position, so rows and entries share one order.
     */
    private ArrayList<NoticeAcceptMethodBean> acceptMethods;
    private VerifyCodeSelectAdapter adapter;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it.
        setContentView(R.layout.activity_verify_code_select);

        ButterKnife.bind(this);

        tvTitleLeft.setText(ResourceUtils.getString(R.string.zhaohuimima));
    }

    @Override
    protected void initListener() {

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type "1" sends the entry's tel value to the phone screen as "phone". Any other
                // type sends the same tel value to the mail screen as "email".
                String type = acceptMethods.get(position).getType();
                String tel = acceptMethods.get(position).getTel();
                if (TextUtils.equals("1" , type)) {
                    //  手机
                    Intent intent = new Intent(ResourceUtils.getContext(), GetVerifyCodeByPhoneActivity.class);
                    intent.putExtra("phone" , tel);
                    intent.putExtra("account" , account);
                    intent.putExtra("is_login", isLogin);
                    startActivityForResult(intent , 300);
                } else {
                    //  邮箱
                    Intent intent = new Intent(ResourceUtils.getContext(), GetVerifyCodeByMailActivity.class);
                    intent.putExtra("email" , tel);
                    intent.putExtra("account" , account);
                    intent.putExtra("is_login" , isLogin);
                    startActivityForResult(intent , 300);
                }


            }
        });
    }

    @Override
    protected void initData() {

        showLoadingDialog();

        Intent intent = getIntent();
        isLogin = intent.getStringExtra("is_login");
        account = intent.getStringExtra("account");

        // Only the part after the first '-' is shown in the tip. For example, "855-12345678" gives
        // index 3 and shows "12345678"; with no '-' the whole account is shown. The full account,
        // prefix included, is still sent as login_tel.
        int i = account.indexOf("-");
        tvTip.setText(getString(R.string.choice_method_receive_tip , i == -1 ? account : account.substring(i + 1 , account.length())));

        //2、发送请求获取接收消息方式
        HashMap<String, String> map = new HashMap<>();
        map.put("m" , "getmbtels");
        map.put("lang" , MyApplication.getLanguage());
        map.put("login_tel" , account);
        map.put("type" , "");
        map.put("status" , "1");
        map.put("limit" , "10");

        // The loading dialog is shown just before this call and is passed here with
        // netErrorDialog, so the helper can manage both around the request.
        HttpUtils.request(netErrorDialog, map, loadingDialog , true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    // Only code "1" is parsed. Other codes show the server message, and a null
                    // bean does nothing, so the list stays empty in both cases.
                    if (TextUtils.equals("1" , bean.getCode())) {
                        String data = bean.getData();
                        data = EasyAES.decrypt(data);
                        parseAcceptMethods(data);

                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }
            }
        });
    }

    private void parseAcceptMethods(String json) {
        LogUtils.debug("消息列表" + json);
        Gson gson = MyApplication.getGson();
        Type t = new TypeToken<ArrayList<NoticeAcceptMethodBean>>(){}.getType();
        acceptMethods = gson.fromJson(json, t);
        // A null or empty list leaves the list without an adapter on first load, so no rows are
        // shown.
        if (acceptMethods != null && acceptMethods.size() > 0) {
            adapter = new VerifyCodeSelectAdapter(ForgetPasswordSecondActivity.this, acceptMethods);
            lv.setAdapter(adapter);
        }
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 200 result for request 300 ends this screen. Any other result keeps it open so
        // another method can be chosen.
        if (requestCode == 300 && resultCode == 200) {
            //  该界面可能已经完成使命
            setResult(200);
            finish();
        }
    }
}
