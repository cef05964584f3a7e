/*
 * Screen for adding a payout account of one of two kinds, chosen by the launching Intent's "type"
 * extra. That extra picks the labels, the hints and the bank id sent to the server. initView
 * inflates and binds the layout, and initData then relabels it for the chosen type. A tap on the
 * confirm button validates both fields before submitAccount posts an "addbankcard" request. On a
 * success code the screen returns result code 300 to its caller and closes; otherwise it shows the
 * server's message and stays open.
 */
package com.norraren.huionenew.vm.activity.bank;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.util.HashMap;

public class AddAlipayActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_left)
    TextView tvTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.tv_account_title)
    TextView tvAccountTitle;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.tv_account_no)
    TextView tvAccountNo;
    @BindView(R.id.et_account_no)
    EditText etAccountNo;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Raw "type" extra; only "1" and "2" are recognised.
     */
    private String accountType;
    /**
     * Bank id sent as bank_id; stays null when the type is neither "1" nor "2".
     */
    private String bankId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_alipay);
        ButterKnife.bind(this);
        tvTitle.setText(ResourceUtils.getString(R.string.add_alipay_account));
        rlRight.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        accountType = intent.getStringExtra("type");
        // Example: type "1" gives bankId "22" and an email-style keyboard for the account number.
        // Type "2" gives "23" with the layout's default input type. Any other value leaves the
        // title from initView and the layout's own labels and hints.
        if (TextUtils.equals("1", accountType)) {
            bankId = "22";
            etAccountNo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            tvTitle.setText(ResourceUtils.getString(R.string.add_alipay_account));
            tvAccountTitle.setText(ResourceUtils.getString(R.string.account_name));
            tvAccountNo.setText(ResourceUtils.getString(R.string.alipay_account));
            etAccountName.setHint(ResourceUtils.getString(R.string.alipay_account_real_name));
            etAccountNo.setHint(ResourceUtils.getString(R.string.add_alipay_account));
        } else if (TextUtils.equals("2", accountType)) {
            bankId = "23";
            tvTitle.setText(ResourceUtils.getString(R.string.add_wechat_account));
            tvAccountTitle.setText(ResourceUtils.getString(R.string.account_name));
            tvAccountNo.setText(ResourceUtils.getString(R.string.wechat_account));
            etAccountName.setHint(ResourceUtils.getString(R.string.wechat_account_real_name));
            etAccountNo.setHint(ResourceUtils.getString(R.string.add_wechat_account));
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_ok:
                // Both fields are trimmed, so input of only spaces counts as empty. The name is
                // checked first, and each failure shows a short toast and returns without sending
                // anything.
                String strName = etAccountName.getText().toString().trim();
                if (TextUtils.isEmpty(strName)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                            ResourceUtils.getString(R.string.username_cannot_be_null));
                    return;
                }
                String strNo = etAccountNo.getText().toString().trim();
                if (TextUtils.isEmpty(strNo)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                            ResourceUtils.getString(R.string.account_cannot_be_null));
                    return;
                }
                submitAccount(strName, strNo);
                break;
        }
    }

    /**
     * memberNo and token come from the shared UserManager. The token is passed to
     * HttpUtils.request apart from the form map, together with this activity's loading and network
     * error dialogs.
     */
    private void submitAccount(String strName, String strNo) {
        String memberNo = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "addbankcard");
        map.put("member_no", memberNo);
        map.put("bank_id", bankId);
        map.put("acc_name", strName);
        map.put("acc_id", strNo);
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean result) {
                // A null result shows nothing here. Code "1" means success; any other code shows
                // the server's message and leaves the form filled in.
                if (result != null) {
                    if (TextUtils.equals("1", result.getCode())) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_LONG, MyApplication.getTopActivity(),
                                result.getMsg());
                        // Result code 300 marks success to the caller; AddBankCardActivity returns
                        // the same value on success.
                        AddAlipayActivity.this.setResult(300);
                        AddAlipayActivity.this.finish();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                                result.getMsg());
                    }
                }
            }
        });
    }
}
