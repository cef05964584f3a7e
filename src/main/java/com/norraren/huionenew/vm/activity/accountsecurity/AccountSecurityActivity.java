package com.norraren.huionenew.vm.activity.accountsecurity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.login.SetLockActivity;
import com.norraren.huionenew.vm.activity.pwd.InputLoginPasswordActivity;
import com.norraren.huionenew.vm.activity.pwd.SafetyInspectionActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 账户安全: reached after the pay-password or fingerprint check. It lists the password rows, the
 * password-free payment limits (single payment and per day), and, when the phone can use a
 * fingerprint, the fingerprint verification and quick-login switches.
 */
public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_modify_login_pass)
    LinearLayout llmodifyloginpass;
    @BindView(R.id.ll_modify_payment_pass)
    LinearLayout llmodifypaymentpass;
    @BindView(R.id.ll_modify_graphic_pass)
    LinearLayout llmodifygraphicpass;
    @BindView(R.id.rl_single)
    RelativeLayout rlsingle;
    @BindView(R.id.rl_oneday)
    RelativeLayout rloneday;
    @BindView(R.id.tv_single_value)
    TextView tv_single_value;
    @BindView(R.id.tv_oneday_value)
    TextView tv_oneday_value;
    @BindView(R.id.layout_finger_view)
    LinearLayout layout_finger_view;
    @BindView(R.id.layout_quicklogin_view)
    LinearLayout layout_quicklogin_view;
    @BindView(R.id.myswitch)
    Switch myswitch;
    @BindView(R.id.myswitch1)
    Switch myswitch1;

    /**
     * Fingerprint support code from the pay-password screen: "0" available, "1" old system,
     * "2" no sensor, "3" no secure lock screen, "4" no fingerprint enrolled.
     */
    private String haveFinger;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.account_security_title);
    }

    @Override
    protected void initData() {
        // The fingerprint screen opens this one without the extra, after a fingerprint has just
        // been accepted, so no extra also means the fingerprint works.
        haveFinger = getIntent().getStringExtra("haveFinger");
        boolean fingerAvailable = haveFinger == null || TextUtils.equals("0", haveFinger);
        layout_finger_view.setVisibility(fingerAvailable ? View.VISIBLE : View.GONE);
        layout_quicklogin_view.setVisibility(fingerAvailable ? View.VISIBLE : View.GONE);

        // Fingerprint verification: the state that the login and fingerprint screens read.
        myswitch.setChecked(TextUtils.equals("1", UserManager.getInstance().getState()));
        // Quick login: the preference that the pattern unlock screen reads.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        myswitch1.setChecked(TextUtils.equals("1", prefs.getString("storedQuickLogin", "0")));

        loadPwdFreeLimits();
    }

    @Override
    protected void initListener() {
        myswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserManager.getInstance().setQuickLogin(isChecked ? "1" : "0");
            }
        });
        myswitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AccountSecurityActivity.this).edit();
                editor.putString("storedQuickLogin", isChecked ? "1" : "0");
                editor.commit();
            }
        });
    }

    /**
     * 加载免密支付额度: single_amt is the single-payment limit, limit_amt the daily one.
     */
    private void loadPwdFreeLimits() {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getpwdfree");
        map.put("member_no", UserManager.getInstance().getMemberNo());
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, map, UserManager.getInstance().getToken(), loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean bean) {
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getCode())) {
                        String json = EasyAES.decrypt(bean.getData());
                        LogUtils.info("getpwdfree json=" + json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            tv_single_value.setText(jsonObject.getString("single_amt"));
                            tv_oneday_value.setText(jsonObject.getString("limit_amt"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.ll_modify_login_pass, R.id.ll_modify_payment_pass, R.id.ll_modify_graphic_pass, R.id.rl_single, R.id.rl_oneday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_modify_login_pass:
                //修改登录密码：先输入原登录密码
                startActivity(new Intent(this, InputLoginPasswordActivity.class));
                break;
            case R.id.ll_modify_payment_pass:
                //修改支付密码：与密码设置页的支付密码一行相同
                Intent intent = new Intent(this, SafetyInspectionActivity.class);
                intent.putExtra("is_login", "2");
                startActivity(intent);
                break;
            case R.id.ll_modify_graphic_pass:
                //修改图形密码：进入本页前已验证过身份，直接设置
                startActivity(new Intent(this, SetLockActivity.class));
                break;
            case R.id.rl_single:
            case R.id.rl_oneday:
                // The limits are only shown; no screen changes them.
                break;
            default:
                break;
        }
    }
}
