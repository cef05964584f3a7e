/*
 * Shows the contact methods registered for an account and returns the one the user picks to the
 * screen that started it. initData reads the "pwd_type" and "account" extras, sets the title and
 * tip, and posts a "getmbtels" request. A response whose code is "1" is decrypted with EasyAES and
 * parsed into methods, which also backs the list adapter. Tapping a row puts the chosen tel and
 * type in the result under code 200 and finishes. methods stays null until a non-empty list has
 * been parsed, and the click handler reads it by position.
 */
package com.norraren.huionenew.vm.activity.set;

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

import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.NoticeAcceptMethodBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.adapter.VerifyCodeSelectAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class VerifyCodeSelectActivity extends BaseActivity {
    /**
     * Read from the "account" extra; it may be null or blank, which hides the tip but is still
     * sent as login_tel.
     */
    private String account;

    @BindView(R.id.lv)
    ListView lv;
    private VerifyCodeSelectAdapter adapter = null;
    /**
     * The adapter is given this same list, so a list position is also an index into it.
     */
    private ArrayList<NoticeAcceptMethodBean> methods = null;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_verify_code_select);
        ButterKnife.bind(this);
        this.tvTitleLeft.setText(ResourceUtils.getString(R.string.zhaohuimima));
    }

    @Override
    protected void initListener() {
        this.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes methods directly; this holds only because the adapter shows
                // exactly this list in order.
                String tel = VerifyCodeSelectActivity.this.methods.get(position).getTel();
                Intent intent = new Intent();
                intent.putExtra("phone", tel);
                intent.putExtra("phone_email_type", VerifyCodeSelectActivity.this.methods.get(position).getType());
                // The result code is the literal 200, not RESULT_OK (-1), so the caller has to
                // test for 200.
                VerifyCodeSelectActivity.this.setResult(200, intent);
                VerifyCodeSelectActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The loading dialog is shown before the request and passed to HttpUtils.request along
        // with the net-error dialog.
        showLoadingDialog();
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("pwd_type");
        this.account = intent.getStringExtra("account");
        // "2" only changes the title here; it also picks the request parameters below.
        if (TextUtils.equals("2", stringExtra)) {
            this.tvTitleLeft.setText(ResourceUtils.getString(R.string.login_authentication));
        }
        if (StringUtils.isBlank(this.account)) {
            this.tvTip.setVisibility(View.GONE);
        } else {
            // Show the account without its prefix before the first "-"
            int indexOf = this.account.indexOf("-");
            TextView textView = this.tvTip;
            Object[] formatArgs = new Object[1];
            // Only the part after the first dash is shown: "cc-12345" gives "12345", "a-b-c" gives
            // "b-c", and an account without a dash is shown whole.
            formatArgs[0] = indexOf == -1 ? this.account : this.account.substring(indexOf + 1, this.account.length());
            textView.setText(getString(R.string.choice_method_receive_tip, formatArgs));
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("m", "getmbtels");
        hashMap.put("lang", MyApplication.getLanguage());
        hashMap.put("login_tel", this.account);
        // "1" sends type "1", "2" sends an empty type, and both send status "1"; any other
        // pwd_type sends neither key, only m, lang, login_tel and limit.
        if (TextUtils.equals("1", stringExtra)) {
            hashMap.put("type", "1");
            hashMap.put("status", "1");
        } else if (TextUtils.equals("2", stringExtra)) {
            hashMap.put("type", "");
            hashMap.put("status", "1");
        }
        // At most 10 methods are asked for.
        hashMap.put("limit", "10");
        HttpUtils.request(this.netErrorDialog, hashMap, UserManager.getInstance().getToken(), this.loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onError(Response<String> response) {
            }

            @Override
            public void onSuccess(CommonBean commonBean) {
                // A null bean is ignored and leaves the list empty.
                if (commonBean != null) {
                    // Code "1" means success and the data field holds the encrypted list; any
                    // other code passes the server's msg to ToastUtils2.ToastBuilder with a short
                    // duration, using the top activity.
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        String data = EasyAES.decrypt(commonBean.getData());
                        VerifyCodeSelectActivity.this.loadAcceptMethods(data);
                        return;
                    }
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        // Only ll_back is bound to this handler, so the check passes for every bound click.
        if (view.getId() != R.id.ll_back) {
            return;
        }
        finish();
    }

    private void loadAcceptMethods(String str) {
        LogUtils.debug("消息列表" + str);
        // Gson parses the decrypted JSON as a list of NoticeAcceptMethodBean; the result may be
        // null, for instance on empty input.
        this.methods = (ArrayList) MyApplication.getGson().fromJson(str, new TypeToken<ArrayList<NoticeAcceptMethodBean>>() {
        }.getType());
        ArrayList<NoticeAcceptMethodBean> arrayList = this.methods;
        // An empty or null result leaves the adapter unset, so the list shows nothing and no row
        // can be tapped.
        if (arrayList != null && arrayList.size() > 0) {
            this.adapter = new VerifyCodeSelectAdapter(this, this.methods);
            this.lv.setAdapter(this.adapter);
        }
    }
}
