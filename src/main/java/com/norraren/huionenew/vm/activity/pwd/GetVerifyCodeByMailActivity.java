/*
 * Handles the email-code step of resetting a password. initView reads email, account and is_login
 * from the intent. A code is sent only when the user taps tv_verification_code, directly or
 * through the help dialog; sendEmailCode posts "sendemail" and starts a 60-second countdown only
 * if the server returns code "1". When VerifyCodeView reports full input, verifyCode posts
 * "verifysms". On success it opens SetPasswordActivity with request 300, and if that returns 200
 * this screen passes 200 back and closes. isLogin decides how the user is identified: by member
 * number and token when logged in, by account otherwise.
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
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.CodeCountDownTimer;
import com.norraren.huionenew.views.verifycodeview.VerifyCodeView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.fragment.dialogfragment.CodeHelpDialog;

import java.util.HashMap;

/**
 * des：邮箱验证
 */
public class GetVerifyCodeByMailActivity extends BaseActivity {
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
     * Created only after the server confirms the email was sent, and bound to both the resend
     * button and tvChange.
     */
    private CodeCountDownTimer countDownTimer;

    /**
     * email and account come from intent extras; both are sent to the server and forwarded to
     * SetPasswordActivity.
     */
    private String email;
    private String account;

    private long lastTime = 0;
    /**
     * Becomes true only when the "is_login" extra equals "1"; a missing extra leaves it false.
     */
    private boolean isLogin = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_get_verify_code);
        com.d.a.c_2.a(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);
        ButterKnife.bind(this);

        tvTitle.setText(ResourceUtils.getString(R.string.youxiangyanzhengma));
        Intent intent = getIntent();
        this.email = intent.getStringExtra("email");
        this.account = intent.getStringExtra("account");
        // The masked email shown here is the text checkAndSendCode tests for emptiness.
        tvPhoneEmail.setText(StringUtils.maskEmail(email));

        String strIsLogin = intent.getStringExtra("is_login");
        if (TextUtils.equals("1", strIsLogin)) {
            isLogin = true;
        }
    }

    @Override
    protected void initData() {
        // tvChange starts hidden, and checkAndSendCode hides it again before each send.
        tvChange.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void initListener() {
        // Only full input triggers verification; onInputIncomplete does nothing.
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
     * Reads the member number and token when called, not when the screen opens.
     */
    private void verifyCode(String code) {
        String memberNo = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();

        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "verifysms");
        map.put("code", code);
        map.put("type", "1");
        map.put("lang", MyApplication.getLanguage());
        // The logged-in path sends email and customerId and uses the request overload that takes
        // the token.
        if (isLogin) {//已登录
            map.put("email", email);
            map.put("customerId", memberNo);
            showLoadingDialog();

            HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
                @Override
                public void onResponse(CommonBean commonBean) {
                    if (commonBean != null) {
                        if (TextUtils.equals("1", commonBean.getCode())) {
                            Intent intent = new Intent(ResourceUtils.getContext(), SetPasswordActivity.class);
                            // Forwards the code by reading verifyCodeView again, not from the code
                            // parameter.
                            intent.putExtra("verify_code", verifyCodeView.getEditContent());
                            intent.putExtra("email", email);
                            intent.putExtra("account", account);
                            intent.putExtra("is_login", "1");
                            intent.putExtra("is_email", "1");

                            // Request code 300 is the one onActivityResult checks.
                            startActivityForResult(intent,300);
                        } else {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                        }
                    }
                }
            });
        } else {
            // The logged-out path sends account as both tel and login_tel and uses the overload
            // without a token.
            map.put("email", email);
            map.put("tel", account);
            map.put("login_tel", account);
            showLoadingDialog();
            HttpUtils.request(netErrorDialog, map, loadingDialog, true, new HttpUtils.ResponseCallback() {
                @Override
                public void onResponse(CommonBean commonBean) {
                    if (commonBean != null) {
                        if (TextUtils.equals("1", commonBean.getCode())) {
                            Intent intent = new Intent(ResourceUtils.getContext(), SetPasswordActivity.class);
                            intent.putExtra("email", email);
                            intent.putExtra("account", account);
                            intent.putExtra("verify_code", verifyCodeView.getEditContent());
                            intent.putExtra("is_login", "0");
                            intent.putExtra("is_email", "1");

                            startActivityForResult(intent,300);
                        } else {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                        }
                    }
                }
            });
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_change:
                // The help dialog's callback reruns onClickGetCode, so the double-click guard and
                // the empty check still apply.
                CodeHelpDialog codeHelpDialog = new CodeHelpDialog();
                codeHelpDialog.setOnGetCodeListener(new CodeHelpDialog.CodeHelpCallback() {
                    @Override
                    public void onGetCode() {
                        onClickGetCode();
                    }
                });
                codeHelpDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_verification_code)
    void onClickGetCode() {
        // Ignores a tap that BackPressHelper counts as a double click, so two send requests cannot
        // go out back to back.
        if (BackPressHelper.isDoubleClick()) {
            return;
        }
        checkAndSendCode();
    }


    private void checkAndSendCode() {
        String emailText = tvPhoneEmail.getText().toString().trim();
        // If the displayed email text is empty, the user sees a toast and no request is sent.
        if (TextUtils.isEmpty(emailText)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.register_title_new_tips));
            return;
        }

        if (tvChange.getVisibility() == View.VISIBLE) {
            tvChange.setVisibility(View.INVISIBLE);
        }

        this.sendEmailCode();
    }

    //发送邮箱验证码
    private void sendEmailCode() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("m", "sendemail");
        hashMap.put("email", email);
        // This request sends type "2", while verifyCode sends type "1".
        hashMap.put("type", "2");

        hashMap.put("lang", MyApplication.getLanguage());
        // Sends member_no when logged in and login_tel otherwise.
        if(isLogin) {
            hashMap.put("member_no", UserManager.getInstance().getMemberNo());
        }else {
            hashMap.put("login_tel", account);
        }

        hashMap.put("zone", String.valueOf(1));
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, hashMap, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        // Failure only shows the server message, so the resend button stays
                        // usable.
                        countDownTimer = new CodeCountDownTimer(tvVerificationCode, tvChange, 60000, 1000);
                        countDownTimer.start();
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards only result 200 for request 300; any other result leaves this screen open to
        // retry.
        if(requestCode == 300){
            if(resultCode == 200){
                setResult(200);
                finish();
            }
        }
    }
}
