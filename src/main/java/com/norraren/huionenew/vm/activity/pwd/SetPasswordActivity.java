/*
 * Collects a new password, checks that it is not empty and is at least six characters after
 * trimming, and sends it as an "updatepwd" request with MD5 digests in place of the text. initData
 * reads the "is_login" extra to pick one of two request shapes. A logged-in user sends customerId
 * and a token plus either old_pwd or verify_code. Anyone else sends tel and verify_code. Device
 * info goes along as JSON under "ip". On a success code the server message is toasted, and three
 * seconds later SetPasswordSuccessActivity opens and this screen finishes.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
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
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2.ToastBuilder;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.HashMap;
import java.util.List;

//设置密码
public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * True only when the "is_login" extra is "1"; submitPassword branches on it.
     */
    private boolean isLogin;
    private String loginFlag;
    private String phone;
    private String verifyCode;
    private String oldPassword;
    private String customerId;
    private String token;

    /**
     * Written by the thread started in getMultiYes; submitPassword reads it and builds its own
     * copy while it is still null.
     */
    private AppInfoBean appInfo;
    /**
     * Starts false (hidden) and flips on each tap of ivShow.
     */
    private boolean passwordVisible;

    @Override
    protected void initView() {

        setContentView(R.layout.activity_set_password);
        setColor(this, R.drawable.black_status_bar_bg);
        ButterKnife.bind(this);
        getAppInfo();
    }

    @Override
    protected void initListener() {

    }

    @PermissionYes(355)
    private void getMultiYes(List<String> grantedPermissions) {

        // Reads device info off the main thread and only stores the result in appInfo for a later
        // submit to pick up.
        new Thread() {
            @Override
            public void run() {
                appInfo = DeviceInfoHelper.getAppInfo(SetPasswordActivity.this);
            }
        }.start();
    }

    @PermissionNo(355)
    private void getMultiNo(List<String> deniedPermissions) {

        // Acts only if a denied permission is marked as always denied: it opens a settings dialog
        // with request code 300 asking for location access. Otherwise it does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 300).setTitle(ResourceUtils.getString(R.string.remind)).setMessage("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！").setPositiveButton("好，去设置").show();
        }
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // Any value other than "1" or "0", or a missing extra, leaves isLogin false and phone and
        // verifyCode null, so the submit goes through the tel branch with null values.
        loginFlag = intent.getStringExtra("is_login");
        if (TextUtils.equals("1", loginFlag)) {
            isLogin = true;
            // May be null or empty; submitPassword then sends verify_code instead of old_pwd.
            oldPassword = intent.getStringExtra("old_pwd");//已设置过密码
            verifyCode = intent.getStringExtra("verify_code");
            customerId = UserManager.getInstance().getMemberNo();
            token = UserManager.getInstance().getToken();
        } else if (TextUtils.equals("0", loginFlag)) {
            isLogin = false;
            verifyCode = intent.getStringExtra("verify_code");
            phone = intent.getStringExtra("phone");
        }
    }

    @OnClick({R.id.ll_back, R.id.iv_show, R.id.tv_next})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.ll_back:
                this.finish();
                break;
            case R.id.iv_show:
                passwordVisible = !passwordVisible;
                // Visible uses the visible-password variation on its own; hidden combines
                // TYPE_CLASS_TEXT with the password variation so the characters are masked.
                etPassword.setInputType(passwordVisible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Puts the cursor back after the last character once the input type has been
                // swapped.
                etPassword.setSelection(etPassword.getText().length());
                // The icon's selected state tracks passwordVisible, so it shows which mode is
                // active.
                ivShow.setSelected(passwordVisible);
                break;
            case R.id.tv_next:
                //设置新密码
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    new ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.password_cannot_be_null));
                    return;
                }
                // For example "12345" (5 characters) shows the at-least-six toast and returns,
                // while "123456" goes on to submit.
                if (password.length() < 6) {
                    new ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.password_length_at_least_six));
                    return;
                }
                String surePassword = password;
                if (!TextUtils.equals(password, surePassword)) {
                    new ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.two_input_password_is_inconsistent));
                    return;
                }
                this.submitPassword(password, surePassword);
                break;
        }
    }

    //提交新密码
    private void submitPassword(String password, String surePassword) {

        HashMap<String, String> params = new HashMap<>();
        params.put("m", "updatepwd");
        params.put("type", "password");
        // Only the Md5Utils.md5 digests of both arguments are put in the request, never the
        // entered text.
        params.put("new_pwd", Md5Utils.md5(password));
        params.put("new_pwd_conform", Md5Utils.md5(surePassword));
        //语言和地区
        params.put("lang", MyApplication.getLanguage());
        // zone is always the string "1" here.
        params.put("zone", String.valueOf(1));
        // Both branches set IPAddress to the server URL before serializing. The else branch
        // computes device info on the current thread into a local variable, so the field stays
        // null.
        if(appInfo!=null) {
            appInfo.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfo));
        }else {
            AppInfoBean appInfo = DeviceInfoHelper.getAppInfo(this);
            appInfo.setIPAddress(MyApplication.serverUrl);
            params.put("ip", MyApplication.getGson().toJson(appInfo));
        }
        // old_pwd and verify_code are mutually exclusive. For example, an empty oldPassword sends
        // verify_code only.
        if (isLogin) {
            params.put("customerId", customerId);
            if (TextUtils.isEmpty(oldPassword)) {
                params.put("verify_code", verifyCode);
            } else {
                params.put("old_pwd", oldPassword);
            }
            this.showLoadingDialog();
            // Of the two calls, only this one passes the stored token.
            HttpUtils.request(this.netErrorDialog, params, token, loadingDialog, true, new HttpUtils.ResponseCallback() {

                @Override
                public void onResponse(CommonBean res) {

                    // A null response does nothing here. Only code "1" counts as success, and any
                    // other code toasts the server's message.
                    if (res != null) {
                        if (TextUtils.equals("1", res.getCode())) {
                            new ToastBuilder(Toast.LENGTH_LONG, MyApplication.getTopActivity(), res.getMsg());
                            //延迟跳转到设置成功页面
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {

                                    // Runs 3000 ms after the long toast. It passes the success
                                    // text as "msg" and finishes this screen so Back does not
                                    // return to the form.
                                    Intent intent = new Intent(ResourceUtils.getContext(), SetPasswordSuccessActivity.class);
                                    intent.putExtra("msg", ResourceUtils.getString(R.string.password_set_success));//密码设置成功
                                    startActivity(intent);
                                    finish();
                                }
                            }, 3000);
                        } else {
                            new ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), res.getMsg());
                        }
                    }
                }
            });
        } else {
            // Logged-out shape: the phone and code from the intent, with no customerId and no
            // token.
            params.put("tel", phone);
            params.put("verify_code", verifyCode);
            this.showLoadingDialog();
            HttpUtils.request(this.netErrorDialog, params, loadingDialog, true, new HttpUtils.ResponseCallback() {

                @Override
                public void onResponse(CommonBean res) {

                    if (res != null) {
                        if (TextUtils.equals("1", res.getCode())) {
                            new ToastBuilder(Toast.LENGTH_LONG, MyApplication.getTopActivity(), res.getMsg());
                            //延迟跳转到设置成功页面
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {

                                    // Same success path as the logged-in branch: the message is
                                    // passed on and this screen closes.
                                    Intent intent = new Intent(ResourceUtils.getContext(), SetPasswordSuccessActivity.class);
                                    intent.putExtra("msg", ResourceUtils.getString(R.string.password_set_success));//密码设置成功
                                    startActivity(intent);
                                    finish();
                                }
                            }, 3000);
                        } else {
                            new ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), res.getMsg());
                        }
                    }
                }
            });
        }
    }
}
