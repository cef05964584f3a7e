/*
 * Shows the masked phone number, sends an SMS code to it on request and checks the code the user
 * types with the server. initView reads phone, account and is_login from the launching intent. An
 * is_login of "1" makes both requests identify the user by UserManager's customerId; otherwise the
 * account goes as login_tel. Once the VerifyCodeView is full, verifysms runs, and on code "1"
 * SetPasswordActivity is opened for result. A 200 result from that screen is passed back up before
 * this one closes. Both the send button and the help dialog's callback go through onClickGetCode,
 * then checkPhoneAndSend, then sendSmsCode.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.BackPressHelper;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.NetworkUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.CodeCountDownTimer;
import com.norraren.huionenew.views.verifycodeview.VerifyCodeView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.fragment.dialogfragment.CodeHelpDialog;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * desc   通过手机获取验证码
 */
public class GetVerifyCodeByPhoneActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone_email)
    TextView tvPhoneEmail;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.tv_change)
    TextView tvChange;

    /**
     * True only when the intent's is_login extra equals "1". It picks the token-carrying request
     * in verifyCode and customerId over login_tel in both requests.
     */
    private boolean isLogin = false;
    /**
     * Unmasked number used in both requests. It is null if the extra is absent, which
     * checkPhoneAndSend treats as empty.
     */
    private String phone;
    private String account;

    /**
     * Replaced by a new timer on every send; it is handed both the send button and tvChange.
     */
    private CodeCountDownTimer countDownTimer;
    private String isLoginFlag;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_get_verify_code);

        com.d.a.c_2.a(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);

        // Has to follow setContentView, because every @BindView id is looked up in the inflated
        // layout and a missing one throws.
        ButterKnife.bind(this);
        tvTitle.setText(ResourceUtils.getString(R.string.duanxinyanzhengma));
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        account = intent.getStringExtra("account");
        // Only the label shows the masked form; the phone field keeps the full number for the
        // requests.
        tvPhoneEmail.setText(StringUtils.maskPhone(phone));
        isLoginFlag = intent.getStringExtra("is_login");
        // TextUtils.equals is null-safe, so a missing extra simply leaves isLogin false.
        if (TextUtils.equals("1", isLoginFlag)) {
            isLogin = true;
        }
    }

    @Override
    protected void initData() {
        // The help link starts hidden. checkPhoneAndSend hides it again before each new send.
        tvChange.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListener() {
        // Only a complete entry triggers a check; onInputIncomplete does nothing.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                verifyCode(verifyCodeView.getEditContent());
            }

            @Override
            public void onInputIncomplete() {
            }
        });
    }

    /**
     * Shows the loading dialog, then posts m=verifysms with tel, code and lang. The dialog and
     * netErrorDialog are both handed to HttpUtils. The two branches differ only in how the user is
     * identified and in the is_login value passed on to SetPasswordActivity.
     */
    private void verifyCode(String code) {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "verifysms");
        map.put("tel", phone);
        map.put("code", code);
        map.put("lang", MyApplication.getLanguage());
        // The signed-in path sends the session token and customerId from UserManager, both read at
        // call time.
        if (isLogin) {
            String token = UserManager.getInstance().getToken();
            map.put("customerId", UserManager.getInstance().getMemberNo());
            HttpUtils.request(
                    netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
                        @Override
                        public void onResponse(CommonBean bean) {
                            if (bean != null) {
                                // Only a code of "1" counts as success; any other code toasts the
                                // server message, and a null bean does nothing.
                                if (TextUtils.equals("1", bean.getCode())) {
                                    Intent intent = new Intent(ResourceUtils.getContext(), SetPasswordActivity.class);
                                    intent.putExtra("phone", phone);
                                    intent.putExtra("account", account);
                                    // The code is read from the view again rather than from the
                                    // code parameter.
                                    intent.putExtra("verify_code", verifyCodeView.getEditContent());
                                    intent.putExtra("is_login", "1");
                                    // Request code 300 is what onActivityResult matches to pass a
                                    // 200 result upward.
                                    startActivityForResult(intent, 300);
                                } else {
                                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                                }
                            }
                        }
                    }
            );
        } else {
            // The signed-out path sends no token and names the account as login_tel.
            map.put("login_tel", account);
            HttpUtils.request(
                    netErrorDialog, map, loadingDialog, true, new HttpUtils.ResponseCallback() {
                        @Override
                        public void onResponse(CommonBean bean) {
                            if (bean != null) {
                                if (TextUtils.equals("1", bean.getCode())) {
                                    Intent intent = new Intent(ResourceUtils.getContext(), SetPasswordActivity.class);
                                    intent.putExtra("phone", phone);
                                    intent.putExtra("account", account);
                                    intent.putExtra("verify_code", verifyCodeView.getEditContent());
                                    intent.putExtra("is_login", "0");
                                    startActivityForResult(intent, 300);
                                } else {
                                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                                }
                            }
                        }
                    }
            );
        }
    }

    /**
     * ll_back just closes. tv_change opens CodeHelpDialog, whose get-code callback reuses
     * onClickGetCode, so a resend from the dialog passes the same double-click and phone checks.
     */
    @OnClick({R.id.ll_back, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_change:
                CodeHelpDialog dialog = new CodeHelpDialog();
                dialog.setOnGetCodeListener(
                        new CodeHelpDialog.CodeHelpCallback() {
                            @Override
                            public void onGetCode() {
                                onClickGetCode();
                            }
                        }
                );
                // The simple class name is used as the fragment tag.
                dialog.show(getSupportFragmentManager(), getClass().getSimpleName());
                break;
        }
    }

    @OnClick(R.id.tv_verification_code)
    void onClickGetCode() {
        // Returns at once when BackPressHelper.isDoubleClick reports true, so rapid taps start no
        // second timer or request.
        if (BackPressHelper.isDoubleClick()) {
            return;
        }
        checkPhoneAndSend();
    }

    private void checkPhoneAndSend() {

        // An empty or null phone only shows a toast; no timer starts and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.register_title_new_tips));
            return;
        }

        if (tvChange.getVisibility() == View.VISIBLE) {
            tvChange.setVisibility(View.INVISIBLE);
        }
        sendSmsCode();
    }

    private void sendSmsCode() {

        // Without a network the error dialog is shown and the method returns before the timer is
        // created.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            netErrorDialog.show();
            return;
        }
        // The timer is created and started before the request goes out, so its start does not
        // depend on the server's answer.
        countDownTimer = new CodeCountDownTimer(tvVerificationCode, tvChange, 60000, 1000);
        countDownTimer.start();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "sendsms");
        map.put("tel", phone);
        // The user is identified the same way as in verifyCode: customerId when signed in,
        // login_tel otherwise.
        if (isLogin) {
            map.put("customerId", UserManager.getInstance().getMemberNo());
        } else {
            map.put("login_tel", account);
        }

        map.put("zone", String.valueOf(1));
        map.put("lang", MyApplication.getLanguage());

        HttpUtils.request(
                netErrorDialog, map, "", loadingDialog, true, new HttpUtils.HttpCallback() {
                    @Override
                    public void onError(Response<String> response) {

                    }

                    @Override
                    public void onSuccess(CommonBean bean) {
                        // The server's message is toasted whatever its code is.
                        if (bean != null) {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), bean.getMsg());
                            if (TextUtils.equals("1", bean.getCode())) {
                                return;
                            }
                        }
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Trace: SetPasswordActivity, started with 300, finishes with 200. This screen then sets
        // 200 and finishes, so the result reaches whoever opened it. Any other pair leaves this
        // screen open.
        if (requestCode == 300 && resultCode == 200) {
            setResult(200);
            finish();
        }
    }
}
