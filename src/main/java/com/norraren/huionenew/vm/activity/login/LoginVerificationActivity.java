/*
 * Runs the second step of logging in with a one-time code. initData takes the account and password
 * from the intent, or from a LoginExceptionBean under the ser extra, which also picks SMS or email
 * and the address to send to. Tapping get code sends a sendsms or sendemail request and starts a
 * 60-second countdown. Tapping next sends a login request with the code, a Basic Authorization
 * header built from the account and the MD5 of the password, and device info. On success the
 * decrypted user data goes into UserManager, MainActivity opens and this screen finishes with
 * result 200. sendTarget and isPhoneMode are shared by both requests and can be changed through
 * VerifyCodeSelectActivity.
 */
package com.norraren.huionenew.vm.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.LoginBean;
import com.norraren.huionenew.model.net.LoginExceptionBean;
import com.norraren.huionenew.utils.BackPressHelper;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.KeyboardUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.NetworkUtils;
import com.norraren.huionenew.utils.ParamEncryptUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.CodeCountDownTimer;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.MainActivity;
import com.norraren.huionenew.vm.activity.set.VerifyCodeSelectActivity;
import com.norraren.huionenew.vm.fragment.dialogfragment.CodeHelpDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import okhttp3.Credentials;

public class LoginVerificationActivity extends BaseActivity {

    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.rl_context)
    View contentView;
    @BindView(R.id.rl_title)
    View rlTitle;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_no_Code)
    View tvNoCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;

    /**
     * A fresh timer replaces this on every code request; it is given the get-code text and the
     * no-code hint view.
     */
    private CodeCountDownTimer countDownTimer;
    private String password;
    private String account;


    /**
     * Phone is the default channel unless the ser extra or a selection result says email.
     */
    private boolean isPhoneMode = true;
    private String sendTarget = "";//发送验证码的目标


    @Override
    protected void initView() {
        setContentView(R.layout.activity_login_verification);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.login_authentication));

    }

    @Override
    protected void initListener() {
        KeyboardUtils.autoScrollOnKeyboardWithOffset(rootView, contentView,
                rlTitle);
        tvNoCode.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        account = intent.getStringExtra("account");
        password = intent.getStringExtra("password");
        // Without a ser extra the code is sent to the login account itself.
        sendTarget = account;
        LoginExceptionBean exceptionBean = (LoginExceptionBean) intent.getSerializableExtra("ser");
        if (exceptionBean != null) {//风险验证：账号密码和所选的接收方式都在 ser 里
            account = exceptionBean.getPhone();
            password = exceptionBean.getPwd();
            isPhoneMode = exceptionBean.isSms();
            // With a ser extra, the login credentials and the channel come from it. The target is
            // its phone number for SMS, otherwise its email address.
            sendTarget = isPhoneMode ? exceptionBean.getTel() : exceptionBean.getEmail();
        }
        // The target is shown masked, with the mask matching the current channel.
        tvPhone.setText(isPhoneMode ? StringUtils.maskPhone(sendTarget) : StringUtils.maskEmail(sendTarget));

    }

    private void requestVerificationCode() {
        // When offline, the error dialog is shown and neither the countdown nor the request
        // starts.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            netErrorDialog.show();
            return;
        }
        // Counts down 60 * 1000 = 60000 ms in 1000 ms steps, so 60 ticks. It starts before the
        // request is sent and keeps running whatever the response is.
        countDownTimer = new CodeCountDownTimer(tvVerificationCode, tvNoCode, 60 * 1000, 1000);
        countDownTimer.start();


        HashMap<String, String> params = new HashMap<>();

        // The method name and the key carrying the target follow the channel; the email form also
        // sends an empty type.
        if (isPhoneMode) {
            params.put("m", "sendsms");
            params.put("tel", sendTarget);
        } else {
            params.put("m", "sendemail");
            params.put("email", sendTarget);
            params.put("type", "");
        }

        // login_tel ties the code to the account being logged in, separately from where the code
        // is delivered.
        params.put("zone", String.valueOf(1));
        params.put("login_tel", account);
        params.put("lang", MyApplication.getLanguage());


        // An empty token is passed because this request is sent before any login has succeeded.
        HttpUtils.request(netErrorDialog, params, "", loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null) {
                    // The server's message is toasted for every non-null response, whatever its
                    // code.
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                            MyApplication.getTopActivity(), commonBean.getMsg());
                    TextUtils.equals("1", commonBean.getCode());
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    private void verifyCodeAndLogin(String verificationCode) {
        showLoadingDialog();

        // The password leaves the device only as its MD5 digest inside Basic credentials, which
        // OkHttp encodes as Basic plus Base64 of account:digest.
        String md5PWD = Md5Utils.md5(password);
        String authStr = Credentials.basic(account, md5PWD);

        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("m", "login");
        hashMap.put("login_verify_code", verificationCode);
        // The target goes under send_tel or email to match the channel the code was requested on.
        if (isPhoneMode) {
            hashMap.put("send_tel", sendTarget);
        } else {
            hashMap.put("email", sendTarget);
        }
        hashMap.put("lang", MyApplication.getLanguage());
        // appInfoBean is used when already set; otherwise device info is read afresh. Either way
        // its IP address field is set to the server URL and the object is sent as JSON under ip.
        if (appInfoBean != null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            hashMap.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            AppInfoBean appInfo = DeviceInfoHelper.getAppInfo(this);
            appInfo.setIPAddress(MyApplication.serverUrl);
            hashMap.put("ip", MyApplication.getGson().toJson(appInfo));
        }

        hashMap.put("zone", String.valueOf(1));

        // The whole parameter map is encrypted into the single x form field. The request is tagged
        // with this activity, which OkGo can use to cancel it.
        String data = ParamEncryptUtils.encryptParams(hashMap);
        OkGo.<String>post(MyApplication.apiUrl)
                .tag(this)
                .headers("Authorization", authStr)
                .params("x", data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading dialog is closed before the body is parsed, so it goes away
                        // even if parsing fails.
                        DialogUtils.dismiss(loadingDialog);
                        handleLoginResponse(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport failure closes the dialog and shows the connection-failed
                        // toast, leaving the user on this screen.
                        DialogUtils.dismiss(loadingDialog);
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                MyApplication.getTopActivity(), ResourceUtils.getString(R.string.connect_service_failed));
                    }
                });
    }
    /**
     * A body that is not valid JSON shows the connection-failed toast and leaves commonBean null,
     * so nothing else happens. Code 1 with data logs in, and code 1 with empty data does nothing.
     * Code 1004 shows the message for a long toast and closes this screen; any other code shows it
     * briefly and keeps the user here.
     */
    private void handleLoginResponse(String loginResult) {
        CommonBean commonBean = null;

        try {
            commonBean = MyApplication.getGson().fromJson(loginResult, CommonBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.connect_service_failed));
        }

        if (commonBean != null) {
            if (TextUtils.equals("1", commonBean.getCode())) {
                String data = commonBean.getData();
                if (!TextUtils.isEmpty(data)) {
                    String realData = EasyAES.decrypt(data);
                    saveLoginInfo(realData);
                }
            } else if (TextUtils.equals("1004", commonBean.getCode())) {
                new ToastUtils2.ToastBuilder(Toast.LENGTH_LONG, MyApplication.getTopActivity(), commonBean.getMsg());
                finish();
            } else {
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
            }
        }
    }

    private void saveLoginInfo(String data) {
        LoginBean loginBean = MyApplication.getGson().fromJson(data, LoginBean.class);
        if (loginBean != null) {

            // A tel such as 44-12345678 splits on the hyphen into 44 and 12345678, and the first
            // part is stored as the login country code. A tel without a hyphen leaves the stored
            // country code unchanged.
            String loginName = loginBean.getTel();
            if (!TextUtils.isEmpty(loginName) && loginName.contains("-")) {
                String[] accountList = loginName.split("-");
                UserManager.getInstance().setLoginCountryCode(accountList[0]);
            }

            UserManager.getInstance().setTel(loginBean.getTel());
            UserManager.getInstance().setToken(loginBean.getToken());
            UserManager.getInstance().setCustomerId(loginBean.getCustomerId());

            // Without a qr object, both QR values are set to empty strings rather than left at
            // whatever was stored before.
            if (loginBean.getQr() != null) {
                UserManager.getInstance().setQrId(loginBean.getQr().getQr_id());
                UserManager.getInstance().setAccountNo(loginBean.getQr().getAccount_no());
            } else {
                UserManager.getInstance().setQrId("");
                UserManager.getInstance().setAccountNo("");
            }

            UserManager.getInstance().setName(loginBean.getName());
            UserManager.getInstance().setAccId(loginBean.getAcc_id());
            UserManager.getInstance().setPayPasswordFlag(loginBean.getFd_pwd());
            UserManager.getInstance().setMbAuth(loginBean.getMbAuth());
            UserManager.getInstance().setCcys(loginBean.getCcys());


            // The logged-in flag is set only after every user field above has been written.
            UserManager.getInstance().setLoggedIn(true);

            startActivity(new Intent(ResourceUtils.getContext(), MainActivity.class));

            // setResult must come before finish for the caller to receive 200, the value this
            // screen returns after a completed login.
            setResult(200);
            finish();
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_next:
                // Surrounding spaces are trimmed; an empty code only shows a toast and sends
                // nothing.
                String verificationCode = etVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(verificationCode)) {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.verificationCode_cannot_be_null));

                    return;
                } else {
                    verifyCodeAndLogin(verificationCode);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 300 matches the request code used when opening VerifyCodeSelectActivity, and 200 is the
        // result code checked for.
        if (requestCode == 300 && resultCode == 200 && data != null) {
            sendTarget = data.getStringExtra("phone");
            String mode = data.getStringExtra("phone_email_type");
            // Mode 1 means phone and 2 means email. Any other value still replaces sendTarget but
            // leaves the channel and the displayed label as they were.
            if (TextUtils.equals("1", mode)) {
                isPhoneMode = true;
                tvPhone.setText(StringUtils.maskPhone(sendTarget));
            } else if (TextUtils.equals("2", mode)) {
                isPhoneMode = false;
                tvPhone.setText(StringUtils.maskEmail(sendTarget));
            }

            // The no-code hint is hidden whenever a new target has been chosen.
            if (tvNoCode.getVisibility() != View.INVISIBLE) {
                tvNoCode.setVisibility(View.INVISIBLE);
            }
        }
    }
    @OnClick(R.id.tv_choose_receive_method)
    void onClickChooseReceiveMethod() {
        // Repeated quick taps are ignored, so only one selection screen opens.
        if (BackPressHelper.isDoubleClick()) {
            return;
        }
        Intent intent = new Intent(this, VerifyCodeSelectActivity.class);
        // pwd_type and account go to the selection screen, whose answer arrives in
        // onActivityResult under request code 300.
        intent.putExtra("pwd_type", "2");
        intent.putExtra("account", account);
        startActivityForResult(intent, 300);
    }

    @OnClick(R.id.tv_get_verification_code)
    void onClickGetCode(){
        if (BackPressHelper.isDoubleClick()) {
            return;
        }
        // The no-code hint is hidden before each new code request.
        if (tvNoCode.getVisibility() != View.INVISIBLE) {
            tvNoCode.setVisibility(View.INVISIBLE);
        }
        requestVerificationCode();
    }

    @OnClick(R.id.tv_no_Code)
    void onClickNoCode(){

        // The help dialog's two actions reuse the screen's own handlers, so their double-tap guard
        // and hint handling apply to them too.
        CodeHelpDialog dialog = new CodeHelpDialog();
        dialog.setOnGetCodeListener(new CodeHelpDialog.CodeHelpCallback() {
            @Override
            public void onGetCode() {
                onClickGetCode();
            }
        });
        dialog.setOnChooseMethodListener(new CodeHelpDialog.OnChooseMethodListener() {
            @Override
            public void onChooseMethod() {
                onClickChooseReceiveMethod();
            }
        });
        // The class's simple name serves as the fragment tag.
        dialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }
}
