/*
 * First step of password recovery: gets a phone number, checks it with a "getmbbind" request, and
 * on code "1" opens ForgetPasswordSecondActivity. An "is_login" extra of "1" turns on login mode.
 * In login mode the phone field is locked and filled from the stored phone, the country picker is
 * ignored, and Next sends the stored phone as is. Otherwise the user types a number and may choose
 * a country through CountrySelectActivity, and Next sends countryCode + "-" + number. Both started
 * screens use request code 300, and onActivityResult tells them apart by whether an Intent comes
 * back.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.norraren.huionenew.utils.KeyboardUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.countryselect.CountryInfo;
import com.norraren.huionenew.vm.activity.countryselect.CountrySelectActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {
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
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.ll_country)
    LinearLayout llCountry;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    /**
     * Prefix joined to the typed number; replaced by the stored phone's prefix or by a picker
     * result.
     */
    private String countryCode = "+855";
    private String loginAccount;
    private boolean isLoginMode;
    /**
     * Passed on to ForgetPasswordSecondActivity so the next step sees the same mode.
     */
    private String loginExtra;

    @Override
    protected void initData() {
        // Uses etPhone, which is bound in initView, so initView must already have run.
        loginExtra = getIntent().getStringExtra("is_login");
        // A missing extra gives null, which TextUtils.equals treats as not equal, so the screen
        // stays in entry mode.
        if (TextUtils.equals("1", loginExtra)) {
            isLoginMode = true;
            loginAccount = UserManager.getInstance().getPhone();
            etPhone.setFocusable(false);
            loadSavedPhone();
        } else {
            isLoginMode = false;
            // The soft keyboard is toggled 100 ms later rather than immediately.
            etPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.toggleKeyboard(ForgetPasswordActivity.this);
                }
            }, 100);
        }

    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.zhaohuimima));
        rlRight.setVisibility(View.GONE);
        // Default country label, matching the "+855" default of countryCode; loadSavedPhone or a
        // picker result can replace it.
        tvCountryCode.setText("+855");
        tvCountryName.setText(R.string.jianpuzhai);

    }

    private void loadSavedPhone() {
        String phone = UserManager.getInstance().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            // A stored phone of the form "code-number" is split, e.g. "+855-12345678" gives
            // countryCode "+855" and a masked number in the field. A phone without "-" is shown
            // whole and keeps the default code.
            if (phone.contains("-")) {
                String[] split = phone.split("-");
                String num = split[1];
                countryCode = split[0];
                tvCountryCode.setText(countryCode);
                if (!TextUtils.isEmpty(num)) {
                    etPhone.setText(StringUtils.maskPhone(num));
                }
            } else {
                etPhone.setText(phone);
            }

        }

        // The first country whose "+"-prefixed code equals countryCode sets the label; with no
        // match the default label stays.
        List<CountryInfo> countryList = CountryInfo.getCountryList(getApplicationContext(), null);
        for (CountryInfo countryInfo : countryList) {
            if (TextUtils.equals(countryCode, "+" + countryInfo.code)) {
                tvCountryName.setText(countryInfo.name);
                break;
            }
        }

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_back, R.id.tv_next, R.id.ll_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_country:
                // In login mode the country cannot change because the stored phone is sent as is.
                if (isLoginMode) {
                    return;
                }
                Intent intent = new Intent(ResourceUtils.getContext(), CountrySelectActivity.class);
                // Request code 300 is also used for ForgetPasswordSecondActivity; onActivityResult
                // separates the two by whether data is null.
                startActivityForResult(intent, 300);
                break;
            case R.id.tv_next:
                if (isLoginMode) {
                    // Sends the stored phone rather than the field text, since the field holds a
                    // masked copy.
                    requestPhoneBind(UserManager.getInstance().getPhone());
                } else {
                    String phone = etPhone.getText().toString().trim();
                    // An empty or all-space entry shows a toast and sends no request.
                    if (TextUtils.isEmpty(phone)) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),ResourceUtils.getString(R.string.please_input_phone_no));
                        return;
                    }
                    // For example, code "+855" and entry "12345678" send "+855-12345678".
                    requestPhoneBind(countryCode + "-" + phone);
                }
                break;
        }
    }

    private void requestPhoneBind(String phone) {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getmbbind");
        map.put("lang", MyApplication.getLanguage());
        map.put("tel", phone);

        HttpUtils.request(netErrorDialog, map, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean resultBean) {
                // A null response is ignored and the screen stays as it is.
                if (resultBean != null) {
                    if (TextUtils.equals("1", resultBean.getCode())) {
                        // The exact phone string sent is forwarded as "account" for the next step.
                        Intent intent = new Intent(ResourceUtils.getContext(), ForgetPasswordSecondActivity.class);
                        intent.putExtra("account", phone);
                        intent.putExtra("is_login", loginExtra);
                        startActivityForResult(intent, 300);
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                                resultBean.getMsg());
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled. With data, a chosen country updates the code and label;
        // without data, this screen closes.
        if (requestCode == 300 && resultCode == 200) {
            if (data != null) {
                String name = data.getStringExtra("name");
                countryCode = data.getStringExtra("code");
                tvCountryCode.setText(countryCode);
                tvCountryName.setText(name);
            } else {
                finish();
            }
        }

    }

}
