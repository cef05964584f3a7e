package com.norraren.huionenew.vm.activity.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.NoticeAcceptMethodBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.set.AddMailActivity;
import com.norraren.huionenew.vm.activity.set.AddPhoneActivity;
import com.norraren.huionenew.vm.adapter.NoticeAcceptMethodAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the member's phones and emails that notices go to (m=getmbtels), each with a switch that
 * turns notices to it on or off (m=savembtels with the entry's id and the new status). New phones
 * and emails are added through AddPhoneActivity and AddMailActivity, which return the saved entry
 * with result 200.
 */
public class NoticeAcceptMethodActivity extends BaseActivity {

    private static final int REQUEST_ADD = 300;

    private ListView lv;
    private ArrayList<NoticeAcceptMethodBean> methods = new ArrayList<>();
    private NoticeAcceptMethodAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_notice_accept_method);
        ((TextView) findViewById(R.id.tv_title_left)).setText(R.string.b2_notice_accept_title);
        lv = findViewById(R.id.lv);
        adapter = new NoticeAcceptMethodAdapter(this, methods);
        lv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_add_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(NoticeAcceptMethodActivity.this, AddPhoneActivity.class), REQUEST_ADD);
            }
        });
        findViewById(R.id.tv_add_mail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(NoticeAcceptMethodActivity.this, AddMailActivity.class), REQUEST_ADD);
            }
        });
        adapter.setItemClickListener(new NoticeAcceptMethodAdapter.ItemSwitchListener() {
            @Override
            public void onSwitch(int position) {
                switchStatus(methods.get(position));
            }
        });
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getmbtels");
        params.put("lang", MyApplication.getLanguage());
        params.put("login_tel", UserManager.getInstance().getPhone());
        // No status: entries that are switched off are listed too.
        params.put("type", "");
        params.put("limit", "10");
        HttpUtils.request(netErrorDialog, params, UserManager.getInstance().getToken(), loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        showMethods(EasyAES.decrypt(commonBean.getData()));
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }

    private void showMethods(String json) {
        LogUtils.debug("notice methods " + json);
        ArrayList<NoticeAcceptMethodBean> list = MyApplication.getGson().fromJson(json, new TypeToken<ArrayList<NoticeAcceptMethodBean>>() {
        }.getType());
        methods.clear();
        if (list != null) {
            methods.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns notices to the entry off when on and on when off. The row shows the stored status
     * again when the server refuses.
     */
    private void switchStatus(final NoticeAcceptMethodBean method) {
        final String status = TextUtils.equals("1", method.getStatus()) ? "0" : "1";
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "savembtels");
        params.put("member_no", UserManager.getInstance().getMemberNo());
        params.put("id", method.getId());
        params.put("status", status);
        HttpUtils.request(netErrorDialog, params, UserManager.getInstance().getToken(), loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        method.setStatus(status);
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add screens return the saved entry: its id, the number or address under "phone",
        // and its type under "phone_email_type". A new entry receives notices.
        if (requestCode == REQUEST_ADD && resultCode == 200 && data != null) {
            methods.add(new NoticeAcceptMethodBean(data.getStringExtra("id"), data.getStringExtra("phone_email_type"),
                    data.getStringExtra("phone"), "1"));
            adapter.notifyDataSetChanged();
        }
    }
}
