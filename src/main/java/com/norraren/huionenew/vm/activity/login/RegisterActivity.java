/*
 * Collects a country code, phone number, SMS verification code and password, asks the server for a
 * code, and then submits the registration. Clicking the verification-code view passes a one-second
 * throttle into requestCodeIfValid, which checks the phone and calls sendVerificationCode to start
 * a 60-second countdown and post the sms request. The next button goes through validateAndRegister
 * to requestRegister, which posts the hashed password with device info. On a success code the
 * decrypted payload goes to handleLoginData, which fills UserManager and opens MainActivity. The
 * countryCode and phone fields are reread from the inputs at each check and reused later when the
 * session is stored.
 */
package com.norraren.huionenew.vm.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.LoginBean;
import com.norraren.huionenew.utils.BackPressHelper;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.KeyboardUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.NetworkUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.CodeCountDownTimer;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.MainActivity;
import com.norraren.huionenew.vm.activity.countryselect.CountrySelectActivity;
import com.norraren.huionenew.vm.activity.web.AboutUsActivity;
import com.norraren.huionenew.vm.activity.web.ContactUSActivity;
import com.norraren.huionenew.vm.fragment.dialogfragment.CodeHelpDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 注册
 */

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_country_code)
    EditText tvCountryCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.img_balance_visiible)
    ImageView pwdVisibel;
    @BindView(R.id.rlRoot)
    View rlRoot;
    @BindView(R.id.rlContent)
    View rlContent;
    @BindView(R.id.tv_no_code)
    View tvNoCode;
    @BindView(R.id.title)
    View titleView;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Shown in the country field at start, replaced by a pick from CountrySelectActivity, and
     * reread from the field before each request, so manual edits also count.
     */
    private String countryCode = "+855";
    /**
     * Trimmed phone number last read from the input; handleLoginData reuses it to build the stored
     * tel, so it matches what was sent.
     */
    private String phone;
    /**
     * Recreated on each code request and tied to the code button and the no-code link.
     */
    private CodeCountDownTimer countdownTimer;
    /**
     * Written on a background thread by getMultiYes and read by requestRegister; while it is still
     * null, requestRegister collects the info itself on the calling thread.
     */
    private AppInfoBean appInfo;
    /**
     * Time in milliseconds of the last accepted code request, used by the one-second throttle.
     */
    private long lastClickTime = 0;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_register);
        com.d.a.c_2.a(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);
        // Must run before any bound view is touched; tvTip, tvNoCode and the others below are null
        // until this call.
        ButterKnife.bind(this);
        getAppInfo();

        String register = getString(R.string.register);
        // The tip is built from a format string with the register label inserted as its argument.
        tvTip.setText(getString(R.string.click_next_agreed, register));

        // INVISIBLE rather than GONE keeps the layout space reserved, so the form does not shift
        // when the link appears.
        tvNoCode.setVisibility(View.INVISIBLE);
        KeyboardUtils.autoScrollOnKeyboardWithOffset(rlRoot, rlContent, titleView);
        tvCountryCode.setText(countryCode);

        // The toggle starts selected and the transformation is cleared, so the password begins in
        // plain text; onClickVisiblePwd treats selected as visible.
        pwdVisibel.setSelected(true);
        etPassword.setTransformationMethod(null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Runs when permission request 355 is granted. It gathers app and device info off the main
     * thread so that registration can send it without collecting it later.
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> grantPermissions){
        new Thread() {
            @Override
            public void run() {
                appInfo = DeviceInfoHelper.getAppInfo(RegisterActivity.this);
            }
        }.start();
    }

    // 用户未同意权限。
    @PermissionNo(355)
    private void getMultiNo(List<String> deniedPermissions){
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 300).setTitle(ResourceUtils.getString(R.string.remind))
                    .setMessage("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！")
                    .setPositiveButton("好，去设置").show();
        }
    }

    @OnClick
    void onClickGetCodeAgain() {
        // Throttle: with a last click at 5000 ms, a click at 5600 ms gives 600 < 1000 and is
        // dropped, while one at 6000 ms passes. The help dialog's callback also routes through
        // here.
        if (System.currentTimeMillis() - lastClickTime < 1000){
            return;
        }
        lastClickTime = System.currentTimeMillis();
        requestCodeIfValid();
    }
    @OnClick({R.id.iv_back, R.id.tv_country_code, R.id.tv_next, R.id.ll_agreement})
    public void onViewClicked(View view) {
        // Every case of this switch is ignored when BackPressHelper reports a double click.
        if (BackPressHelper.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_country_code:
                // Request code 300 is the one onActivityResult checks for.
                startActivityForResult(new Intent(ResourceUtils.getAppContext(), CountrySelectActivity.class), 300);
                break;
            case R.id.tv_next:
                validateAndRegister();
                break;
            case R.id.ll_agreement:
                Intent intent = new Intent(ResourceUtils.getAppContext(), AboutUsActivity.class);
                String language = MyApplication.getLanguage();
                // Only "zh-cn" gets the Chinese agreement; "en" and every other language get the
                // English file.
                if (TextUtils.equals("zh-cn", language)) {
                    intent.putExtra("html_url", "file:///android_asset/user_service_agreement.html");
                } else if (TextUtils.equals("en", language)) {
                    intent.putExtra("html_url", "file:///android_asset/user_service_agreement_en.html");
                } else {
                    intent.putExtra("html_url", "file:///android_asset/user_service_agreement_en.html");
                }

                intent.putExtra("title", ResourceUtils.getString(R.string.norraren_user_service_agreement_title));
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and returns. An empty country code
     * or phone shares one message. The password must be at least 6 characters after trimming, so
     * "12345 " counts as 5. Unlike the code request, there is no 8-character phone check here.
     */
    private void validateAndRegister() {
        countryCode = tvCountryCode.getText().toString().trim();
        if (TextUtils.isEmpty(countryCode)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.register_title_new_tips));
            return;
        }
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.register_title_new_tips));
            return;
        }

        String verCode = etVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(verCode)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.verificationCode_cannot_be_null));
            return;
        }

        String passWord = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(passWord)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.password_cannot_be_null));
            return;
        }
        if (passWord.length() < 6) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.password_length_at_least_six));
            return;
        }
        requestRegister(verCode, passWord);
    }

    private void requestRegister(String verCode, String passWord) {
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "register");
        params.put("countryCode", countryCode);
        // The phone is sent as country code, dash, number; "+855" and "12345678" give
        // "+855-12345678".
        params.put("tel", countryCode + "-" + phone);
        params.put("verifyCode", verCode);
        // Only the MD5 of the trimmed password leaves the device.
        params.put("passWord", Md5Utils.md5(passWord));
        params.put("lang", MyApplication.getLanguage());

        // Either branch sends the same "ip" value: the app info as JSON with its IP address set to
        // the server URL. They differ only in where the info comes from.
        if (appInfo != null) {
            appInfo.setIPAddress(MyApplication.serverUrl);
            String ipJson = MyApplication.getGson().toJson(appInfo);
            params.put("ip", ipJson);
        } else {
            AppInfoBean appInfo = DeviceInfoHelper.getAppInfo(
                    RegisterActivity.this);
            // 设置 app  url
            appInfo.setIPAddress(MyApplication.serverUrl);
            String ipJson = MyApplication.getGson().toJson(appInfo);
            params.put("ip", ipJson);
        }
        params.put("zone", String.valueOf(1));
        String initId = UserManager.getInstance().getInitId();
        // init_id is added only when UserManager holds a non-empty value.
        if (!TextUtils.isEmpty(initId)) {
            params.put("init_id", initId);
        }

        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, loadingDialog, true,
                new HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean result) {
                        if (result != null) {
                            // Only code "1" counts as success. Data is AES-decrypted before
                            // parsing, and an empty data field leaves the user on this screen
                            // after the success toast. Any other code shows the server message,
                            // and a null result does nothing.
                            if (TextUtils.equals("1", result.getCode())) {
                                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.register_success));
                                if (!TextUtils.isEmpty(result.getData())) {
                                    String data = result.getData();
                                    data = EasyAES.decrypt(data);
                                    handleLoginData(data);
                                }
                            } else {
                                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), result.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Parses the decrypted JSON and, if it is non-null, copies the session into MyApplication and
     * UserManager. The logged-in flag is set only after all other fields are stored. It then
     * replaces this screen with MainActivity.
     */
    private void handleLoginData(final String jsonObj) {
        LoginBean loginBean = MyApplication.getGson().fromJson(jsonObj, LoginBean.class);
        if (loginBean != null) {
            MyApplication.setLoginBean(loginBean);
            UserManager.getInstance().setLoginCountryCode(countryCode);
            UserManager.getInstance().setCustomerId(loginBean.getCustomerId());
            UserManager.getInstance().setToken(loginBean.getToken());
            UserManager.getInstance().setTel(countryCode + "-" + phone);
            UserManager.getInstance().setMbAuth(loginBean.getMbAuth());


            // Any exception while reading the account number, for example an absent QR object, is
            // printed and skipped, so the remaining fields and the login still go ahead.
            try {
                UserManager.getInstance().setAccountNo(loginBean.getQr().getAccount_no());
            } catch (Exception e) {
                e.printStackTrace();
            }
            UserManager.getInstance().setName(loginBean.getName());
            UserManager.getInstance().setAccId(loginBean.getAcc_id());
            UserManager.getInstance().setPayPasswordFlag(loginBean.getFd_pwd());

            UserManager.getInstance().setLoggedIn(true);

            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Rereads both inputs. It rejects an empty value, then a phone shorter than 8 characters,
     * before any network work. The no-code link is hidden again for each new request.
     */
    private void requestCodeIfValid() {
        countryCode = tvCountryCode.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(countryCode)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.register_title_new_tips));
            return;
        }
        if (phone.length() < 8) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.username_length_at_least_eight));
            return;
        }

        if (tvNoCode.getVisibility() == View.VISIBLE) {
            tvNoCode.setVisibility(View.INVISIBLE);
        }

        sendVerificationCode();
    }

    private void sendVerificationCode() {
        // With no network only the error dialog shows; neither the timer nor the request starts.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            netErrorDialog.show();
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("m", "sendsms");
        params.put("type", "1");
        params.put("tel", countryCode + "-" + phone);
        params.put("lang", MyApplication.getLanguage());
        params.put("zone", String.valueOf(1));

        // Counts down 60000 ms in 1000 ms ticks, i.e. 60 steps. It starts before the request is
        // sent, so it runs even if the request fails.
        countdownTimer = new CodeCountDownTimer(tvVerificationCode, tvNoCode,
                60000L,
                1000L);
        countdownTimer.start();

        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, loadingDialog, true,
                new HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean result) {
                        // The server message is shown whatever the response code is.
                        if (result != null) {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), result.getMsg());
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 200 from request 300 is accepted; only the "code" extra is applied to
        // the field.
        if (requestCode == 300 && resultCode == 200) {
            if (data != null) {
                data.getStringExtra("name");
                countryCode = data.getStringExtra("code");

                tvCountryCode.setText(countryCode);
            }
        }
    }

    @OnClick
    void onClickContactNorraRen(View view) {
        Intent intent = new Intent(ResourceUtils.getAppContext(), ContactUSActivity.class);
        String language = MyApplication.getLanguage();
        // "zh-cn" opens the Chinese network page; every other language gets the English one.
        if (TextUtils.equals("zh-cn", language)) {
            intent.putExtra("html_url", "file:///android_asset/Network.html");
        } else if (TextUtils.equals("en", language)) {
            intent.putExtra("html_url", "file:///android_asset/NetworkEn.html");
        } else {
            intent.putExtra("html_url", "file:///android_asset/NetworkEn.html");
        }

        intent.putExtra("title", ResourceUtils.getString(R.string.my_service_staff_label));
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick
    void onClickVisiblePwd(View view) {
        // The selected state means visible. Cleared selection masks the password, and setting
        // selection shows plain text.
        if (view.isSelected()) {
            view.setSelected(false);
            //设置字符隐藏
            etPassword.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            view.setSelected(true);
            etPassword.setTransformationMethod(null);
        }
        // Moves the cursor to the end of the text after the display mode changes.
        etPassword.setSelection(etPassword.getText().length());
    }

    @OnClick
    void onClickHelp() {
        CodeHelpDialog dialog = new CodeHelpDialog();
        // A code request from the help dialog goes through the same one-second throttle as the
        // code button.
        dialog.setOnGetCodeListener(new CodeHelpDialog.CodeHelpCallback() {
            @Override
            public void onGetCode() {
                 onClickGetCodeAgain();
            }
        });
        dialog.show(getSupportFragmentManager(), "code_help");
    }
}
