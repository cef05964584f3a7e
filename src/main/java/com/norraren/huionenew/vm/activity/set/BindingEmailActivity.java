/*
 * Links an email address to the signed-in member in two server steps: first asking for a
 * verification code to be sent to that address, then submitting the address with the code. The
 * member number and session token are read once in initData and used for both requests. Asking for
 * a code starts a 60-second countdown that drives the code button and the help view. A successful
 * bind opens a success screen; when that screen returns 200, this activity also returns 200 and
 * closes.
 */
package com.norraren.huionenew.vm.activity.set;

import android.content.Intent;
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
import com.norraren.huionenew.views.CodeCountDownTimer;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.pwd.SetPasswordSuccessActivity;
import com.norraren.huionenew.vm.fragment.dialogfragment.CodeHelpDialog;

import java.util.HashMap;

/**
 * Bind Email
 */
public class BindingEmailActivity extends BaseActivity {

    /**
     * Read from UserManager in initData and sent as "member_no" in both requests.
     */
    private String memberNo;
    private String sessionKey;


    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;

    /**
     * Back closes without setting a result; submit runs the empty-field checks and then the bind
     * request.
     */
    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                submitBinding();
                break;

        }
    }

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_no_code)
    View tvNoCode;

    private CodeCountDownTimer countDownTimer;//Countdown before the verification code can be requested again

    @Override
    protected void initView() {
        setContentView(R.layout.activity_binding_email);
        ButterKnife.bind(this);
        tvTitleLeft.setText(R.string.bind_email);
        rlRight.setVisibility(View.GONE);
        // The "no code" help view starts hidden and is passed to the countdown timer.
        // resendVerificationCode hides it again before each new request.
        tvNoCode.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        memberNo = UserManager.getInstance().getMemberNo();
        sessionKey = UserManager.getInstance().getToken();

    }

    @Override
    protected void initListener() {
    }

    /**
     * Shared by the code button and the help dialog's callback, so both paths go through the same
     * empty-email check.
     */
    @OnClick(R.id.tv_verification_code)
    void onClickGetCodeAgain() {
        resendVerificationCode();
    }


    /**
     * Trims both fields and stops with a toast at the first empty one, checking the email first.
     */
    private void  submitBinding() {
        String email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.email_cannot_be_empty));
            return;
        }
        String verificationCode = etVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.verificationCode_cannot_be_null));
            return;
        }
        bindEmail(email, verificationCode);
    }

    private void bindEmail(String email, String verificationCode) {

        HashMap<String, String> params = new HashMap<>();
        params.put("m", "bindemail");
        params.put("email", email);
        params.put("member_no", memberNo);
        params.put("verify_code", verificationCode);
        showLoadingDialog();
        // The token is passed as the session key argument rather than placed in params.
        HttpUtils.request(netErrorDialog, params, sessionKey, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean mResponse) {
                if (mResponse != null) {
                    // Code "1" means the email is bound. "1048" shows the local "email already
                    // used" text instead of the server message, and any other code shows the
                    // server message.
                    if (TextUtils.equals("1", mResponse.getCode())) {
                        //显示请求绑定成功的Activity
                        Intent intent = new Intent(BindingEmailActivity.this, SetPasswordSuccessActivity.class);
                        intent.putExtra("msg",ResourceUtils.getString(R.string.bind_success));
                        // Request code 300 is answered in onActivityResult.
                        startActivityForResult(intent, 300);
                    } else {
                        if (TextUtils.equals("1048", mResponse.getCode())){
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), getString(R.string.email_used_str));

                        } else {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), mResponse.getMsg());
                        }
                    }
                }
            }
        });
    }

    private void resendVerificationCode() {
        String email = etEmail.getText().toString().trim();
        // An empty email stops here, so no countdown starts and no request is sent.
        if (TextUtils.isEmpty(email)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.email_cannot_be_empty));
            return;
        }
        if (tvNoCode.getVisibility() == View.VISIBLE) {
            tvNoCode.setVisibility(View.INVISIBLE);
        }
        sendVerificationCode(email);

    }

    private void sendVerificationCode(String email) {
        // The countdown starts before the request is sent and does not depend on its result: the
        // button waits 60000 ms with 1000 ms ticks even if sending fails. A new timer is made on
        // each call.
        countDownTimer = new CodeCountDownTimer(tvVerificationCode, tvNoCode, 60000, 1000);
        countDownTimer.start();
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "sendemail");
        params.put("email", email);
        params.put("member_no", memberNo);
        params.put("type", "1");
        params.put("lang", MyApplication.getLanguage());
        params.put("zone", String.valueOf(1));
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, sessionKey, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean mResponse) {
                if (mResponse != null) {
                    // Any non-null response, successful or not, shows the server's message.
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), mResponse.getMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the success screen's 200 reply closes this page and passes 200 back to the caller;
        // other results leave the page open.
        if (requestCode == 300 && resultCode == 200) {
            setResult(200);
            finish();
        }
    }

    /**
     * Shows the verification code help dialog
     */
    @OnClick(R.id.tv_no_code)
    void onClickHelp() {
        CodeHelpDialog codeHelpDialog = new CodeHelpDialog();
        //Resend the code when requested from the dialog
        codeHelpDialog.setOnGetCodeListener(new CodeHelpDialog.CodeHelpCallback() {
            @Override
            public void onGetCode() {
                onClickGetCodeAgain();
            }
        });
        codeHelpDialog.show(getSupportFragmentManager(), "code_help");
    }
}
