/*
 * Lets the user enter or edit an Alipay account holder name and account number, then saves them to
 * the server. initView inflates the layout and binds views. initData reads the "type" and "bank"
 * extras to relabel and prefill the form. A tap on confirm runs validateAndSubmit and then
 * saveAlipayAccount. The bank extra stays in a field so the save step can send its card id. On a
 * successful reply the activity returns result code 501 to its caller and closes.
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
import com.norraren.huionenew.model.net.BankBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.util.HashMap;

/**
 * 修改支付宝
 */
public class ModifyAlipayActivity extends BaseActivity {

    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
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
     * Intent extra that picks the form's mode; in initData only the value "1" changes the labels,
     * hints and input type.
     */
    private String type;    //1支付宝添加
    private String bankCode;    //银行代码--支付宝
    /**
     * Existing account passed in as the "bank" extra, or null when none was given; it decides both
     * the prefill and whether a card id is sent.
     */
    private BankBean bank;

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
        type = intent.getStringExtra("type");
        bank = intent.getParcelableExtra("bank");
        // TextUtils.equals accepts a null type, so a missing extra skips this block and leaves the
        // layout's own labels in place.
        if (TextUtils.equals("1", type)) {//添加支付宝账号
            bankCode = "22";
            // Switches the account field to plain text with the email-address variation, instead
            // of the layout's own input type.
            etAccountNo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            tvTitle.setText(ResourceUtils.getString(R.string.add_alipay_account));
            tvAccountTitle.setText(ResourceUtils.getString(R.string.account_name));
            tvAccountNo.setText(ResourceUtils.getString(R.string.alipay_account));
            etAccountName.setHint(ResourceUtils.getString(R.string.alipay_account_real_name));
            etAccountNo.setHint(ResourceUtils.getString(R.string.add_alipay_account));
        }
        if (bank != null) {
            etAccountName.setText(bank.getAcc_name());
            // Puts the cursor after the prefilled name rather than at its start.
            etAccountName.setSelection(bank.getAcc_name().length());
            etAccountNo.setText(bank.getAcc_id());
        }

    }

    @OnClick(R.id.tv_ok)
    void onClickSubmit() {
        validateAndSubmit();
    }

    /**
     * Checks the name first, then the account; the first empty one shows a short toast and stops,
     * so each tap shows at most one message. Spaces inside the account are stripped before
     * sending, e.g. "abc 123" goes out as "abc123".
     */
    private void validateAndSubmit(){
        String  accountName = etAccountName.getText().toString().trim();
        if(TextUtils.isEmpty(accountName)){
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.username_cannot_be_null));
            return;
        }
        String  accountNo = etAccountNo.getText().toString().trim();
        if(TextUtils.isEmpty(accountNo)){
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_bank_no));
            return;
        }

        saveAlipayAccount(accountName,accountNo.replaceAll(" ", ""));
    }

    private void saveAlipayAccount(String accountName,String accountNo) {
        String memberNo = UserManager.getInstance().getMemberNo();
        String userToken = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "savebankcard");
        map.put("member_no", memberNo);
        // Every save from this screen sends this fixed bank name.
        map.put("bank_name", "支付宝");
        // Only an existing record adds card_id; with no bank extra the key is left out of the
        // request.
        if (bank != null) map.put("card_id",bank.getCard_id());
        map.put("acc_name", accountName);
        map.put("acc_id", accountNo);
        // The loading dialog is shown before the call and handed to HttpUtils.request together
        // with netErrorDialog.
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, userToken, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean data) {
                // A null reply does nothing here; code "1" counts as success, and any other code
                // shows the server's message.
                if(data != null) {
                    if (TextUtils.equals("1", data.getCode())) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_LONG, MyApplication.getTopActivity(), getString(R.string.modify_success_tip));
                        // On success the caller receives 501; the back control finishes without
                        // setting a result.
                        setResult(501);
                        finish();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), data.getMsg());
                    }
                }
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onClickBack(View v) {
        finish();
    }
}
