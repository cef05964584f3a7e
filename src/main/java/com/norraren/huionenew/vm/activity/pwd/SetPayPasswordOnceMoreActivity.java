/*
 * Takes a second entry of the six-digit payment password, compares it with the first one from the
 * launching intent, and submits it to the server when they match. The keypad and slot handling
 * follow the first screen: taps move currentIndex through six slots, and a watcher on the last
 * slot fires when the row is full. submitPassword picks one of three requests by the reset mode
 * read in initData. Each request sends MD5 hashes of the passwords and device information
 * serialised to JSON. On a success code it marks the pay password as set and opens the success
 * screen, and result 200 from there closes this screen with 200 too.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.VirtualKeyboardView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetPayPasswordOnceMoreActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView virtualKeyboardView;

    private Animation animIn;
    private Animation animOut;

    private GridView gridView;
    /**
     * Index of the last filled slot, from -1 (none) to 5 (all six full).
     */
    private int currentIndex = -1;
    private TextView[] passwordTexts;
    private ImageView[] passwordImages;
    private ArrayList<Map<String, String>> valueList;

    /**
     * Received as first_password; confirmPassword takes the row typed here and must equal it
     * before anything is submitted.
     */
    private String firstPassword;
    private String confirmPassword;
    /**
     * customerId and userToken are cached from the UserManager singleton in initData and reused by
     * every request.
     */
    private String customerId;
    private String userToken;
    /**
     * Reset mode from the intent: "1" sends the old password, "2" sends phone and verification
     * code, and any other value goes to the first-time setFundPwd request.
     */
    private String resetType;

    private String oldPassword;
    private String verifyCode;
    private String phone;
    private void initAnimation(){
        animIn = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        animOut = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_set_pay_password);
        ButterKnife.bind(this);
        tvTitleCenter.setText(ResourceUtils.getString(R.string.once_input_pay_password));
        rlRight.setVisibility(View.GONE);

        // submitPassword does not depend on appInfoBean being filled by this point, because it
        // builds the device information itself while the field is null.
        getAppInfo();
        initAnimation();

        valueList = virtualKeyboardView.getValueList();

        passwordTexts = new TextView[6];
        passwordImages = new ImageView[6];

        passwordTexts[0] = findViewById(R.id.tv_pass1);
        passwordTexts[1] = findViewById(R.id.tv_pass2);
        passwordTexts[2] = findViewById(R.id.tv_pass3);
        passwordTexts[3] = findViewById(R.id.tv_pass4);
        passwordTexts[4] = findViewById(R.id.tv_pass5);
        passwordTexts[5] = findViewById(R.id.tv_pass6);

        passwordImages[0] = findViewById(R.id.img_pass1);
        passwordImages[1] = findViewById(R.id.img_pass2);
        passwordImages[2] = findViewById(R.id.img_pass3);
        passwordImages[3] = findViewById(R.id.img_pass4);
        passwordImages[4] = findViewById(R.id.img_pass5);
        passwordImages[5] = findViewById(R.id.img_pass6);

        gridView = virtualKeyboardView.getGridView();

        llPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyboard();
            }
        });
    }

    /**
     * Callback for a granted request with code 355: fills the inherited appInfoBean on a new
     * thread, so submitPassword may still see null and read the device information directly.
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> grantPermissions) {
        // 取得权限后获取应用信息
        new Thread() {
            @Override
            public void run() {
                appInfoBean = DeviceInfoHelper.getAppInfo(SetPayPasswordOnceMoreActivity.this);
            }
        }.start();
    }

    /**
     * Callback for a denied request with code 355: it shows the dialog that points to system
     * settings only when the denial is permanent, and an ordinary denial does nothing.
     */
    @PermissionNo(355)
    private void getMultiNo(List<String> deniedPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 300).setTitle(ResourceUtils.getString(R.string.remind)).setMessage("为了您的账号安全，我们需要您授权定位权限，请您到设置页面手动授权！").setPositiveButton("好，去设置").show();
        }
    }

    private void hideKeyboard() {
        virtualKeyboardView.startAnimation(animOut);
        virtualKeyboardView.setVisibility(View.GONE);
    }

    private void showKeyboard() {
        virtualKeyboardView.setFocusable(true);
        virtualKeyboardView.setFocusableInTouchMode(true);
        virtualKeyboardView.startAnimation(animIn);
        virtualKeyboardView.setVisibility(View.VISIBLE);
    }

    private void clearPassword() {
        currentIndex = -1;
        for (int i = 0; i < 6; i++) {
            passwordTexts[i].setText("");
            passwordImages[i].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initListener() {

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 回退键被点击
                if (position == 11) {
                    // Same as currentIndex >= 0: an empty row ignores backspace; otherwise the
                    // current slot is cleared, its text shown, its mask hidden and the cursor
                    // stepped back.
                    if (currentIndex-1 >= -1) {//判断是否删除完毕
                        //设置删除图片
                        passwordTexts[currentIndex].setText("");
                        passwordTexts[currentIndex].setVisibility(View.VISIBLE);
                        passwordImages[currentIndex].setVisibility(View.INVISIBLE);
                        currentIndex--;//模拟光标回移
                    }
                } else {
                    // Position 9 only hides the keypad, and the return keeps it from falling
                    // through to digit entry.
                    if (position == 9) {
                        hideKeyboard();
                        return;
                    }
                    if (position < 11) {
                        // At index 5 all slots are full, so extra digits are dropped rather than
                        // written past the end of the six-element arrays.
                        if (currentIndex >= -1 && currentIndex < 5) {//判断输入位置————要小心数组越界
                            currentIndex++;
                            passwordTexts[currentIndex].setVisibility(View.INVISIBLE);
                            passwordImages[currentIndex].setVisibility(View.VISIBLE);
                            passwordTexts[currentIndex].setText(valueList.get(position).get("name"));//设置选中的文本
                        }
                    }
                }
            }
        });

        // The length check lets only the arrival of the sixth digit through, so clearPassword
        // resetting this slot to empty is ignored.
        passwordTexts[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() == 1) {
                    String password = "";
                    for (int i = 0; i < 6; i++) {
                        password += passwordTexts[i].getText().toString().trim();
                    }
                    hideKeyboard();
                    confirmPassword = password;
                    // On a mismatch the row is cleared and a message shown, while firstPassword is
                    // kept, so the user can retry the confirmation without going back.
                    if (!TextUtils.equals(confirmPassword, firstPassword)) {
                        clearPassword();
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.two_input_password_is_inconsistent));
                        return;
                    }
                    submitPassword();
                }
            }
        });
    }

    @Override
    protected void initData() {

        customerId = UserManager.getInstance().getMemberNo();
        userToken = UserManager.getInstance().getToken();

        Intent intent = getIntent();
        resetType = intent.getStringExtra("is_reset_password");
        phone = intent.getStringExtra("phone");
        // If first_password is absent, the watcher's comparison never matches, since
        // TextUtils.equals treats null as different from any non-null string.
        firstPassword = intent.getStringExtra("first_password");
        if (TextUtils.equals("1", resetType)) {
            oldPassword = intent.getStringExtra("old_pwd");
        } else if (TextUtils.equals("2", resetType)) {
            verifyCode = intent.getStringExtra("verification_code");
        }
    }

    /**
     * Each request goes through HttpUtils.request with the cached token after the loading dialog
     * is shown. Modes "1" and "2" call updatepwd with the new password hashed twice, as entry and
     * as confirmation. Mode "1" adds the hashed old password, and mode "2" adds the phone and the
     * verification code. Any other mode calls setFundPwd with only the hashed first password.
     */
    public void submitPassword() {
        if (TextUtils.equals("1", resetType)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("m", "updatepwd");
            hashMap.put("customerId", customerId);
            hashMap.put("type", "fund_pwd");
            // The two new values are equal here because the watcher already compared them before
            // calling submitPassword.
            hashMap.put("new_pwd", Md5Utils.md5(firstPassword));
            hashMap.put("new_pwd_conform", Md5Utils.md5(confirmPassword));
            hashMap.put("old_pwd", Md5Utils.md5(oldPassword));
            hashMap.put("lang", MyApplication.getLanguage());
            hashMap.put("zone", String.valueOf(1));
            // Uses the device info from getMultiYes if present, otherwise reads it now into a
            // local, leaving the field null. Either way the server URL is stored as its IP address
            // before the app's Gson serialises it.
            if (appInfoBean != null) {
                appInfoBean.setIPAddress(MyApplication.serverUrl);
                hashMap.put("ip", MyApplication.getGson().toJson(appInfoBean));
            } else {
                AppInfoBean appInfoBean = DeviceInfoHelper.getAppInfo(this);
                appInfoBean.setIPAddress(MyApplication.serverUrl);
                hashMap.put("ip", MyApplication.getGson().toJson(appInfoBean));
            }
            showLoadingDialog();
            HttpUtils.request(netErrorDialog, hashMap, userToken, loadingDialog, true, new HttpUtils.ResponseCallback() {

                @Override
                public void onResponse(CommonBean response) {
                    // A null response is ignored; code "1" is success, and any other code shows
                    // the server's message.
                    if (response != null) {
                        if (TextUtils.equals("1", response.getCode())) {
                            // Marks the pay password as set in UserManager, then opens the success
                            // screen under request code 300 so onActivityResult can pick up its
                            // result.
                            UserManager.getInstance().setPayPasswordFlag("1");
                            Intent intent = new Intent(ResourceUtils.getContext(), SetPasswordSuccessActivity.class);
                            intent.putExtra("msg", ResourceUtils.getString(R.string.pay_password_set_success));
                            startActivityForResult(intent, 300);
                        } else {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), response.getMsg());
                        }
                    }
                }
            });
        } else if (TextUtils.equals("2", resetType)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("m", "updatepwd");
            hashMap.put("lang", MyApplication.getLanguage());
            hashMap.put("customerId", customerId);
            hashMap.put("type", "fund_pwd");
            hashMap.put("tel", phone);
            hashMap.put("new_pwd", Md5Utils.md5(firstPassword));
            hashMap.put("new_pwd_conform", Md5Utils.md5(confirmPassword));
            hashMap.put("verify_code", verifyCode);
            hashMap.put("zone", String.valueOf(1));
            if (appInfoBean != null) {
                appInfoBean.setIPAddress(MyApplication.serverUrl);
                hashMap.put("ip", MyApplication.getGson().toJson(appInfoBean));
            } else {
                AppInfoBean appInfoBean = DeviceInfoHelper.getAppInfo(this);
                appInfoBean.setIPAddress(MyApplication.serverUrl);
                hashMap.put("ip", MyApplication.getGson().toJson(appInfoBean));
            }
            showLoadingDialog();
            HttpUtils.request(netErrorDialog, hashMap, userToken, loadingDialog, true, new HttpUtils.ResponseCallback() {

                @Override
                public void onResponse(CommonBean response) {
                    if (response != null) {
                        if (TextUtils.equals("1", response.getCode())) {
                            UserManager.getInstance().setPayPasswordFlag("1");
                            Intent intent = new Intent(ResourceUtils.getContext(), SetPasswordSuccessActivity.class);
                            intent.putExtra("msg", ResourceUtils.getString(R.string.pay_password_set_success));
                            startActivityForResult(intent, 300);
                        } else {
                            // Only this mode also clears the typed row when the server rejects the
                            // request.
                            clearPassword();
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), response.getMsg());
                        }
                    }
                }
            });
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            // The first-time set sends customerId, the hashed first password under fund_pwd and
            // the device info, without lang, zone or the confirmation hash.
            hashMap.put("m", "setFundPwd");
            hashMap.put("customerId", customerId);
            hashMap.put("fund_pwd", Md5Utils.md5(firstPassword));
            if (appInfoBean != null) {
                appInfoBean.setIPAddress(MyApplication.serverUrl);
                hashMap.put("ip", MyApplication.getGson().toJson(appInfoBean));
            } else {
                AppInfoBean appInfoBean = DeviceInfoHelper.getAppInfo(this);
                appInfoBean.setIPAddress(MyApplication.serverUrl);
                hashMap.put("ip", MyApplication.getGson().toJson(appInfoBean));
            }
            showLoadingDialog();
            HttpUtils.request(netErrorDialog, hashMap, userToken, loadingDialog, true, new HttpUtils.ResponseCallback() {

                @Override
                public void onResponse(CommonBean response) {
                    if (response != null) {
                        if (TextUtils.equals("1", response.getCode())) {
                            UserManager.getInstance().setPayPasswordFlag("1");
                            Intent intent = new Intent(ResourceUtils.getContext(), SetPasswordSuccessActivity.class);
                            intent.putExtra("msg", ResourceUtils.getString(R.string.pay_password_set_success));
                            startActivityForResult(intent, 300);
                        } else {
                            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), response.getMsg());
                        }
                    }
                }
            });
        }
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 200 from the success screen closes this screen with 200, which the first screen
        // then passes on in turn.
        if (requestCode == 300 && resultCode == 200) {
            setResult(200);
            finish();
        }
    }
}
