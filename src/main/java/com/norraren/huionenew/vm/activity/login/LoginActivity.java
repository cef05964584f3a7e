/*
 * Runs the login screen: it probes the configured servers, checks permissions, collects device
 * info, posts the login request and routes on the reply code. initView shows a progress dialog and
 * queues one probe message per server URL through messageHandler into onMessage, where the first
 * server answering "Success" sets MyApplication's base and API URLs. It also asks for the phone
 * permission, whose grant handler either sends a locked account to UnlockActivity or asks for
 * storage and fetches exchange rates at most once a day. attemptLogin checks the fields, and
 * doLogin posts Basic credentials plus an encrypted parameter map. handleLoginResponse then opens
 * the main screen, a verification screen or a freeze dialog. A Timer started in onResume and
 * stopped in onPause or onDestroy polls pendingDismiss and closes the exchange-rate dialog on the
 * UI thread.
 */
package com.norraren.huionenew.vm.activity.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.LoginBean;
import com.norraren.huionenew.model.net.LoginExceptionBean;
import com.norraren.huionenew.model.net.RateBean;
import com.norraren.huionenew.model.net.UrlCheckingBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.KeyboardUtils;
import com.norraren.huionenew.utils.HighlightBuilder;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.DialogUtils;
import com.norraren.huionenew.utils.NetworkUtils;
import com.norraren.huionenew.utils.WeakHandler;
import com.norraren.huionenew.utils.BackPressHelper;
import com.norraren.huionenew.utils.FileUtils;
import com.norraren.huionenew.utils.RatingDialogUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ParamEncryptUtils;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.views.ClearableEditText;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.MainActivity;
import com.norraren.huionenew.vm.activity.countryselect.CountryInfo;
import com.norraren.huionenew.vm.activity.countryselect.CountrySelectActivity;
import com.norraren.huionenew.vm.activity.pwd.AuthenticateBiometricActivity;
import com.norraren.huionenew.vm.activity.pwd.ForgetPasswordActivity;
import com.norraren.huionenew.vm.fragment.dialogfragment.FreezeDialog;
import com.norraren.huionenew.vm.fragment.dialogfragment.RateDialogFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Credentials;

public class LoginActivity extends BaseActivity implements WeakHandler.MessageListener {

    /**
     * Static pointer to the most recently created instance; initView sets it and nothing in this
     * class clears it.
     */
    public static LoginActivity instance;
    /**
     * Set by showRateDialog to the list entry whose ccy_from is "2" and ccy_to is "1".
     */
    RateBean rateBean;
    @BindView(R.id.rl_root)
    View rlRoot;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.cet_username)
    ClearableEditText cetUsername;
    @BindView(R.id.cet_password)
    EditText cetPassword;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login_tips)
    TextView tvLoginTips;
    @BindView(R.id.ll_country)
    LinearLayout llCountry;
    @BindView(R.id.tv_country_name_code)
    TextView tvCountryNameCode;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    RateDialogFragment rateDialog;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Starts true, and ivShow's selected state mirrors it; each iv_show click flips it and swaps
     * the password field's input type.
     */
    private boolean passwordVisible = true;
    /**
     * Dialing prefix joined to the typed number as countryCode-username for credentials and intent
     * extras. It is replaced by the saved login code in initView and by a country pick returned to
     * onActivityResult.
     */
    private String countryCode = "+855";
    /**
     * True while the timer needs starting. onResume starts the timer and clears the flag; onPause
     * and onDestroy stop it and set the flag again, so each resume creates exactly one timer.
     */
    private boolean resumeTasksPending = true;
    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread.
     * TimerTask.run executes on the Timer's own thread, so the dialog work is posted through this
     * handler.
     */
    public final Handler uiHandler = new Handler();
    /**
     * 1 means an exchange-rate dialog was just built; the next timer tick resets it to 0 and
     * dismisses that dialog, so the dialog closes 0 to 5 seconds after it appears.
     */
    private int pendingDismiss = 0;
    /**
     * Progress dialog shown by checkServers and handed to every probe request in onMessage.
     */
    private Dialog netCheckDialog;
    /**
     * Delivers the probe messages queued by checkServers to onMessage on this activity.
     */
    private WeakHandler messageHandler;
    /**
     * Flips to true on the first successful probe. After that, queued messages and late replies
     * leave baseUrl and apiUrl untouched.
     */
    private boolean urlChecked = false;
    private LoginBean.QrBean qrInfo;
    /**
     * Filled on a background thread after a permission result; doLogin builds a fresh one
     * synchronously if this is still null.
     */
    private AppInfoBean appInfo;
    /**
     * Last typed number without prefix, kept for the unlock, verification and success flows.
     */
    private String username;
    private String password;
    /**
     * Read from the "is_sdk" extra; when true, a successful login sets result 200 and finishes
     * instead of opening MainActivity.
     */
    private boolean fromSdk;

    @Override
    protected void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout depends on MyApplication.isFirstLaunch, and the same flag later decides
        // whether the rate guide is shown.
        if (MyApplication.isFirstLaunch) {
            setContentView(R.layout.activity_login_mkipay);
        } else {
            setContentView(R.layout.activity_login);
        }
        // Assigned before binding, so the static pointer is set even if later setup steps fail.
        instance = this;
        ButterKnife.bind(this);
        // Defaults to false when the extra is absent, which sends a successful login to
        // MainActivity.
        fromSdk = getIntent().getBooleanExtra("is_sdk", false);
        messageHandler = new WeakHandler(this);
        // scroll when show keyboard
        KeyboardUtils.autoScrollOnKeyboard(rlRoot, rlContent);
        // hide keyboard when touch screen
        rlRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(LoginActivity.this);
                return false;
            }
        });
        tvAppName.setVisibility(View.VISIBLE);
        HighlightBuilder builder = new HighlightBuilder(this,
                ResourceUtils.getString(R.string.click_login_means_that_you_have_agreed_norraren_user_service_agreement),
                ResourceUtils.getString(R.string.norraren_user_service_agreement),
                R.color.login_tips_light_color);
        builder.highlight();
        // Overwrites the tip with the version name and code separated by two spaces, e.g. name 2.0
        // and code 20 give "v2.0  20". A double click on this text uploads the debug log.
        tvLoginTips.setText("v" + NetworkUtils.getVersionName() + "  " + NetworkUtils.getVersionCode());
        ivShow.setSelected(passwordVisible);

        String ccys = UserManager.getInstance().getLoginCountryCode();
        // The saved code replaces the default only when it is non-empty.
        if (!TextUtils.isEmpty(ccys)) {
            countryCode = ccys;
        }
        List<CountryInfo> countries = CountryInfo.getCountryList(getApplicationContext(), null);
        for (CountryInfo country : countries) {
            // Country codes are stored without the plus, so code 855 matches "+855". If no country
            // matches, the label keeps its layout text.
            if (TextUtils.equals(countryCode, "+" + country.code)) {
                tvCountryNameCode.setText(country.name + " " + countryCode);
                break;
            }
        }
        String phoneStr = UserManager.getInstance().getPhone();
        username = phoneStr;
        LogUtils.info("---------1111111111111111111111111111111111111111111111phoneStr=" + phoneStr);
        boolean hasFingerprint = UserManager.getInstance().hasFingerprint();
        LogUtils.info("---------2222222222222222222222222222222getHasSetfingerprint=" + hasFingerprint);
        // The saved phone has the form prefix-number, e.g. "+855-12345678" puts "12345678" in the
        // field. A value without a dash is shown whole.
        if (!TextUtils.isEmpty(phoneStr)) {
            if (phoneStr.contains("-")) {
                String[] phoneNumber = phoneStr.split("-");
                String phoneNum = phoneNumber[1];
                if (!TextUtils.isEmpty(phoneNum)) {
                    cetUsername.setText(phoneNum);
                    // put cursor at the end of number
                    cetUsername.setSelection(phoneNum.length());
                }
            } else {
                cetUsername.setText(phoneStr);
                cetUsername.setSelection(phoneStr.length());
            }
        }
        // The probe starts before the permission request, so the API URL can be chosen while the
        // permission prompt is on screen.
        checkServers();
        requestPhonePermission();
    }

    /**
     * Inflates the one-time rate guide overlay unless UserManager reports it as already shown,
     * then marks it shown so the ViewStub is not inflated a second time.
     */
    void showRateGuide() {
        if (!UserManager.getInstance().isRateGuideShown()) {
            View view = viewStub.inflate();
            // Passing a null listener still makes the root clickable, so taps land on the overlay
            // instead of the login form beneath it.
            view.findViewById(R.id.root_rate_guide).setOnClickListener(null);
            view.findViewById(R.id.tv_get).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After inflation, ViewStub.setVisibility applies to the inflated view, so
                    // this hides the whole overlay.
                    viewStub.setVisibility(View.GONE);
                }
            });
            UserManager.getInstance().markRateGuideShown();
        }
    }

    /**
     * Handles request code 101 from requestStoragePermission through the matching annotations.
     * Both outcomes show the rate guide except on first launch, and a grant also refreshes appInfo
     * on a background thread.
     */
    class StartupPermissionCallback {

        @PermissionYes(101)
        private void getMultiYes(List<String> grantedPermissions) {
            // collect app info for the login request
            new Thread() {
                @Override
                public void run() {
                    appInfo = DeviceInfoHelper.getAppInfo(LoginActivity.this);
                }
            }.start();
            if (!MyApplication.isFirstLaunch) {
                showRateGuide();
            }
        }

        @PermissionNo(101)
        private void getMultiNo(List<String> deniedPermissions) {
            if (!MyApplication.isFirstLaunch) {
                showRateGuide();
            }
        }
    }

    /**
     * Records in UserManager that the request was made, then issues request code 101 with a new
     * StartupPermissionCallback, whose annotations carry the same code.
     */
    void requestStoragePermission() {
        UserManager.getInstance().setPermissionRequested(true);
        AndPermission.a(this)
                .a(101)
                .a(Permission.d)
                .a(new LoginActivity.StartupPermissionCallback())
                .b();
    }

    private void requestPhonePermission() {
        AndPermission.a(this)
                .a(355)
                .a(Permission.i)
                .a(this)
                .b();
        NetworkUtils.registerNetworkListener();
    }

    /**
     * Queues one message per server URL: index 0 is sent at once, and every other index fires
     * together after 3000 ms. With three URLs, server 0 gets a 3-second head start, and servers 1
     * and 2 are then probed in parallel.
     */
    private void checkServers() {
        netCheckDialog = DialogUtils.showProgressDialog(this, getString(R.string.text_checknetwork_invironment));
        for (int i = 0; i < MyApplication.serverUrls.length; i++) {
            Message msg = new Message();
            msg.arg1 = i;
            msg.what = 101;
            if (i == 0) {
                messageHandler.sendMessage(msg);
            } else {
                messageHandler.sendMessageDelayed(msg, 3000L);
            }
        }

    }

    /**
     * A saved lock type of "1" diverts to UnlockActivity under request 300, and an empty number
     * field stops with a toast. Any other lock type asks for storage permission and fetches
     * exchange rates at most once per calendar day. Unless the empty-number check returns early,
     * appInfo is then refreshed on a background thread.
     */
    @PermissionYes(355)
    private void getMultiYes(List<String> grantedPermission) {

        String isLocked = UserManager.getInstance().getLockType();
        if (TextUtils.equals("1", isLocked)) {
            username = cetUsername.getText().toString().trim();
            if (TextUtils.isEmpty(username)) {
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                         MyApplication.getTopActivity(), ResourceUtils.getString(R.string.username_cannot_be_null));
                return;
            }
            Intent intent = new Intent(ResourceUtils.getContext(), UnlockActivity.class);
            // The unlock screen gets the full account in the same prefix-number form used for
            // login credentials.
            intent.putExtra("account", countryCode + "-" + username);
            if (fromSdk) {
                intent.putExtra("is_sdk", fromSdk);
            }
            this.startActivityForResult(intent, 300);
        } else {
            requestStoragePermission();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // StoredDate holds the last day rates were fetched, formatted dd-MM-yyyy. The "0"
            // default never equals a formatted day, so a first run always fetches.
            String restoredText = prefs.getString("StoredDate", "0");
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String date = df.format(new Date());
            if (!restoredText.equals(date)) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putString("StoredDate", date);
                // commit writes synchronously, so the day is recorded before the fetch starts.
                editor.commit();
                fetchExchangeRateData();
            }
        }

        // collect app info for the login request
        new Thread() {
            @Override
            public void run() {
                appInfo = DeviceInfoHelper.getAppInfo(LoginActivity.this);
                LogUtils.info("666666----appInfoBean=" + new Gson().toJson(appInfo));
            }
        }.start();

    }

    /**
     * Depending on AndPermission.a for the denied list, this either shows a dialog built with
     * request code 321, whose "no" button finishes the activity, or finishes immediately. When 321
     * comes back, onActivityResult repeats request 355.
     */
    @PermissionNo(355)
    private void getMultiNo(List<String> deniedPermission) {
        if (AndPermission.a(this, deniedPermission)) {
            AndPermission.a(this, 321).a(ResourceUtils.getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .a();
        } else {
            finish();
        }
    }

    /**
     * Handles clicks on the bound views. tv_login runs attemptLogin, and tv_login_tips uploads the
     * debug log only on a double click.
     */
    @OnClick({R.id.iv_show, R.id.tv_forget_password, R.id.tv_login, R.id.tv_register, R.id.tv_login_tips, R.id.ll_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show:
                // 密码可见
                if (passwordVisible) {
                    passwordVisible = false;
                    cetPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passwordVisible = true;
                    cetPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // 光标移到最后
                cetPassword.setSelection(cetPassword.getText().length());
                ivShow.setSelected(passwordVisible);
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(ResourceUtils.getContext(), ForgetPasswordActivity.class));
                break;
            case R.id.tv_login:
                attemptLogin();
                break;
            case R.id.tv_register:
                startActivity(new Intent(ResourceUtils.getContext(), RegisterActivity.class));
                break;
            case R.id.ll_country:
                // Shares request code 300 with the unlock and verification screens.
                // onActivityResult treats a 200 result carrying data as a country pick.
                startActivityForResult(new Intent(ResourceUtils.getContext(), CountrySelectActivity.class), 300);
                break;
            case R.id.tv_login_tips:
                // 双击触发：
                if (BackPressHelper.isDoubleClick()) {
                    LogUtils.info("双击了--------");
                    uploadDebugLog();
                }
                break;
            default:
        }
    }

    /**
     * Sends a "getcarshlog" request with the member number, language, zone 1 and fixed tel, model
     * and limit values. On code "1", it only logs the decrypted data or notes that none came back.
     */
    private void uploadDebugLog() {
        String token = UserManager.getInstance().getToken();
        // The token is written to the log only as "***", or as an empty string when absent.
        LogUtils.info("getGETCARSHLOG()-----member_no=" + UserManager.getInstance().getMemberNo() + "；手机型号：" + Build.MODEL + "；系统版本：" + Build.VERSION.RELEASE + "；token：" + (TextUtils.isEmpty(token) ? "" : "***") + "；phoneStr：" + UserManager.getInstance().getPhone());

        Map<String, String> params = new HashMap<>();
        params.put("m", "getcarshlog");
        params.put("member_no", UserManager.getInstance().getMemberNo());
        params.put("tel", "" + "0123456789");
        params.put("model", "" + "P30");
        params.put("limit", "" + "10");
        params.put("lang", MyApplication.getLanguage());
        params.put("zone", String.valueOf(1));
        LogUtils.info("加密之前json==" + new Gson().toJson(params));
        String requestJson = ParamEncryptUtils.encryptParams(params);
        LogUtils.info("加密之后requestJson==" + requestJson);
        HttpUtils.request(netErrorDialog, params, token, null, false, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    // 请求的具体结果可以从commonBean.getCode()和commonBean.getMsg()这两个基础内容中得到
                    // 判断code，成功码为1，非1都是失败或者异常
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        // 通过具体的接口获取响应的数据需要单独拿出来，与接口返回的格式有关
                        if (!TextUtils.isEmpty(commonBean.getData())) {
                            LogUtils.info("异常日志--if");
                            LogUtils.info("-----异常日志返回=" + EasyAES.decrypt(commonBean.getData()));
                        } else {
                            LogUtils.info("异常日志--else");
                        }
                    }
                }
            }
        });
    }

    /**
     * Checks fields in order, toasting at the first failure: the number must be non-empty, and the
     * password must be non-empty and at least 6 characters after trimming. For example, " abc12 "
     * trims to 5 characters and is rejected.
     */
    private void attemptLogin() {
        username = cetUsername.getText().toString().trim();
        if (username.equals("")) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                     MyApplication.getTopActivity(), ResourceUtils.getString(R.string.username_cannot_be_null));
            return;
        }
        password = cetPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                     MyApplication.getTopActivity(), ResourceUtils.getString(R.string.password_cannot_be_null));
            return;
        }
        if (password.length() < 6) {
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                     MyApplication.getTopActivity(), ResourceUtils.getString(R.string.password_length_at_least_six));
            return;
        }

        doLogin(password);

    }

    /**
     * Posts to MyApplication.apiUrl, so it depends on a server probe having set that URL. The
     * Authorization header carries Basic credentials of countryCode-username and the MD5 of the
     * password, and the body field "x" holds the encrypted map with method login, language, zone 1
     * and device info.
     */
    private void doLogin(String password) {
        HttpHeaders headers = new HttpHeaders();
        String encodePassword = Md5Utils.md5(password);
        String credentials = Credentials.basic(countryCode + "-" + username, encodePassword);
        headers.put("Authorization", credentials);
        Map<String, String> map = new HashMap<>();
        map.put("m", "login");
        map.put("lang", MyApplication.getLanguage());
        map.put("zone", String.valueOf(1));
        // Uses the background-collected appInfo if it is ready; otherwise it collects device info
        // synchronously on this thread. Either copy is stamped with the current server URL before
        // serialisation.
        if (appInfo != null) {
            appInfo.setIPAddress(MyApplication.serverUrl);
            MyApplication.getGson().toJson(appInfo);
            map.put("ip", MyApplication.getGson().toJson(appInfo));
        } else {
            AppInfoBean appInfoBean = DeviceInfoHelper.getAppInfo(LoginActivity.this);
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            map.put("ip", MyApplication.getGson().toJson(appInfoBean));
        }
        String requestJson = ParamEncryptUtils.encryptParams(map);
        showLoadingDialog();
        // Tagging with this activity groups the request under this screen in OkGo.
        PostRequest postRequest = OkGo.<String>post(MyApplication.apiUrl).tag(this);
        postRequest
                .headers("Authorization", credentials)
                .params("x", requestJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading dialog is hidden on both success and error before the reply
                        // is handled.
                        hideLoadingDialog();
                        handleLoginResponse(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoadingDialog();
                        HttpUtils.handleError(response, netErrorDialog);
                    }
                });
    }

    /**
     * Routes on the reply code. "1" toasts success and, when data is present, decrypts it for
     * handleLoginSuccess. "901", "902" and "903" go to handleLoginException, "910" opens two-step
     * verification, and "1003" or "1005" shows the freeze dialog. Any other code toasts the server
     * message. Unparseable JSON toasts a connection failure, and the null bean then skips all
     * routing.
     */
    private void handleLoginResponse(String response) {
        LogUtils.debug(response);
        LogUtils.info("****d登录返回=" + response);
        CommonBean commonBean = null;
        try {
            commonBean = MyApplication.getGson().fromJson(response, CommonBean.class);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                     MyApplication.getTopActivity(), ResourceUtils.getString(R.string.connect_service_failed));
        }
        if (commonBean != null) {
            if (TextUtils.equals("1", commonBean.getCode())) {
                // do login
                new ToastUtils2.ToastBuilder(Toast.LENGTH_LONG,
                         MyApplication.getTopActivity(), ResourceUtils.getString(R.string.login_success));
                if (!TextUtils.isEmpty(commonBean.getData())) {
                    String serStr = EasyAES.decrypt(commonBean.getData());
                    handleLoginSuccess(serStr);
                }
            } else if (TextUtils.equals("901", commonBean.getCode())) {
                handleLoginException(commonBean.getData());
            } else if (TextUtils.equals("902", commonBean.getCode())) {
                handleLoginException(commonBean.getData());
            } else if (TextUtils.equals("903", commonBean.getCode())) {
                handleLoginException(commonBean.getData());
            } else if (TextUtils.equals("910", commonBean.getCode())) {
                // 二步验证
                Intent intent = new Intent(this, LoginVerificationActivity.class);
                // The verification screen gets the account and the typed password, and its result
                // returns through request 300.
                intent.putExtra("account", countryCode + "-" + username);
                intent.putExtra("password", password);
                startActivityForResult(intent, 300);
            } else if (TextUtils.equals("1003", commonBean.getCode()) || TextUtils.equals("1005", commonBean.getCode())) {
                FreezeDialog freezeDialog = new FreezeDialog();
                Bundle bundle = new Bundle();
                // The dialog receives the exact code under "frozen_code", so it can tell "1003"
                // from "1005".
                bundle.putString("frozen_code", commonBean.getCode());
                freezeDialog.setArguments(bundle);
                freezeDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            } else {
                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                         MyApplication.getTopActivity(), commonBean.getMsg());
            }
        }
    }

    /**
     * Decrypts and parses the exception data, adds the full account and password, clears the
     * password field, and opens LoginVerificationMethodActivity with the bean as "ser" under
     * request 300. A null parse result leaves the screen as it is.
     */
    private void handleLoginException(String data) {
        String s = EasyAES.decrypt(data);
        LogUtils.debug(s);
        LoginExceptionBean exceptionBean = MyApplication.getGson().fromJson(s, LoginExceptionBean.class);
        if (exceptionBean != null) {
            exceptionBean.setPhone(countryCode + "-" + username);
            exceptionBean.setPwd(password);
            cetPassword.setText("");
            Intent intent = new Intent(this, LoginVerificationMethodActivity.class);
            intent.putExtra("ser", exceptionBean);
            startActivityForResult(intent, 300);
        }
    }

    /**
     * Copies the session fields from the decrypted LoginBean into MyApplication and UserManager,
     * marks the user logged in, then either returns 200 to an SDK caller or opens MainActivity,
     * and finishes. A null parse result changes nothing.
     */
    private void handleLoginSuccess(String serStr) {
        LogUtils.info("登录");
        LoginBean loginBean = MyApplication.getGson().fromJson(serStr, LoginBean.class);
        if (loginBean != null) {
            // save login bean
            MyApplication.setLoginBean(loginBean);
            MyApplication.deviceId = loginBean.getFilename();
            UserManager.getInstance().setTel(loginBean.getTel());
            UserManager.getInstance().setToken(loginBean.getToken());
            UserManager.getInstance().setCustomerId(loginBean.getCustomerId());
            // Saving the prefix lets the next initView preselect the same country.
            UserManager.getInstance().setLoginCountryCode(countryCode);
            UserManager.getInstance().setCdPwd(loginBean.getCd_pwd());
            qrInfo = loginBean.getQr();
            // Without QR data, the QR id and account number are set to empty strings, so values
            // from an earlier login are not kept.
            if (qrInfo != null) {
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
            UserManager.getInstance().setIsMerchant(loginBean.getIsmerchant());
            UserManager.getInstance().setLoggedIn(true);
            if (fromSdk) {
                this.setResult(200);
            } else {
                this.startActivity(new Intent(ResourceUtils.getContext(), MainActivity.class));
            }
            finish();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog and stops the timer; stopTimer ignores an already stopped
        // timer.
        super.onDestroy();
        DialogUtils.dismiss(loadingDialog);
        stopTimer();
        resumeTasksPending = true;
    }

    /**
     * For request 300 with result 200, data is read as a country pick with "name" and "code"
     * extras, while a null intent finishes this activity. Request 321 repeats phone permission
     * request 355.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300 && resultCode == 200) {
            if (data != null) {
                String name = data.getStringExtra("name");
                countryCode = data.getStringExtra("code");
                tvCountryNameCode.setText(name + " " + countryCode);
            } else {
                finish();
            }
        }
        if (requestCode == 321) {
            // re-request
            AndPermission.a(this)
                    .a(355)
                    .a(Permission.i)
                    .a(this)
                    .b();
        }
    }

    @Override
    public void onMessage(Message message) {
        // urlChecked is tested here to skip probes queued after a success, and again inside the
        // reply because several probes may already be in flight.
        if (message.what == 101 && !urlChecked) {
            final int index = message.arg1;
            // Probes serverUrls[arg1] plus "/checking.php"; index is final so the callback reads
            // the same slot.
            HttpUtils.requestString(MyApplication.serverUrls[index] + "/checking.php", netCheckDialog, true, new HttpUtils.StringResponseListener() {
                @Override
                public void onResponse(String s) {
                    LogUtils.info("网络监测json=" + s);
                    UrlCheckingBean urlCheckingBean = null;
                    try {
                        urlCheckingBean = MyApplication.getGson().fromJson(s, UrlCheckingBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // A reply counts only if it parses and its norraren field equals "Success".
                    // Malformed JSON is printed and treated as a failure.
                    if (urlCheckingBean != null && TextUtils.equals("Success", urlCheckingBean.getNorraren())) {
                        // available
                        if (!urlChecked) {
                            urlChecked = true;
                            // The first success fixes both URLs, e.g. server 2 answering before
                            // server 1 makes apiUrl serverUrls[2] plus apiPath.
                            MyApplication.baseUrl = MyApplication.serverUrls[index];
                            MyApplication.apiUrl = MyApplication.serverUrls[index] + MyApplication.apiPath;
                            LogUtils.debug(MyApplication.apiUrl);
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    LogUtils.debug("code" + response.code() + ":" + response.body() + ":" + response.message());
                }
            });

        }
    }

    /**
     * Sends the same "getexccys2" request as fetchExchangeRateData, but hands the decrypted list
     * to showRateDialog. It is triggered by tapping the logo.
     */
    private void fetchRateDialogData() {
        Map<String, String> params = new HashMap<>();
        params.put("m", "getexccys2");
        params.put("zone", String.valueOf(1));
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, "", loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    // 请求的具体结果可以从commonBean.getCode()和commonBean.getMsg()这两个基础内容中得到
                    // 判断code，成功码为1，非1都是失败或者异常
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        // 通过具体的接口获取响应的数据需要单独拿出来，与接口返回的格式有关
                        String data = commonBean.getData();
                        if (!TextUtils.isEmpty(data)) {
                            data = EasyAES.decrypt(data);
                            showRateDialog(data);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                 MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Called at most once per day from the permission grant; the decrypted list goes to
     * showExchangeRate, and a non-"1" code toasts the server message.
     */
    private void fetchExchangeRateData() {
        Map<String, String> params = new HashMap<>();
        params.put("m", "getexccys2");
        params.put("zone", String.valueOf(1));
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, "", loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    // 请求的具体结果可以从commonBean.getCode()和commonBean.getMsg()这两个基础内容中得到
                    // 判断code，成功码为1，非1都是失败或者异常
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        // 通过具体的接口获取响应的数据需要单独拿出来，与接口返回的格式有关
                        String data = commonBean.getData();
                        if (!TextUtils.isEmpty(data)) {
                            data = EasyAES.decrypt(data);
                            showExchangeRate(data);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT,
                                 MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Shows a RateDialogFragment for the first entry whose ccy_from is "2" and ccy_to is "1". If
     * the list is empty or has no such pair, no dialog appears.
     */
    private void showRateDialog(String s) {
        LogUtils.debug(s);
        List<RateBean> rateBeanList = MyApplication.getGson().fromJson(s, new TypeToken<List<RateBean>>() {
        }.getType());
        if (rateBeanList != null && rateBeanList.size() > 0) {
            for (int i = 0; i < rateBeanList.size(); i++) {
                String ccy_from = rateBeanList.get(i).getCcy_from();
                String ccy_to = rateBeanList.get(i).getCcy_to();
                if (TextUtils.equals(ccy_from, "2") && TextUtils.equals(ccy_to, "1")) {
                    rateBean = rateBeanList.get(i);
                    rateDialog = new RateDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("rate", rateBeanList.get(i));
                    rateDialog.setArguments(bundle);
                    rateDialog.show(getSupportFragmentManager(), this.getClass().getSimpleName());
                    break;
                }
            }
        }
    }

    /**
     * Takes buy and sell from the first entry with ccy_from "2" and ccy_to "1". Without a match,
     * both stay empty strings, and the dialog is still built.
     */
    private void showExchangeRate(String s) {
        LogUtils.debug(s);
        List<RateBean> rateBeanList = MyApplication.getGson().fromJson(s, new TypeToken<List<RateBean>>() {
        }.getType());
        if (rateBeanList != null && rateBeanList.size() > 0) {
            String sell = "";
            String buy = "";
            for (int i = 0; i < rateBeanList.size(); i++) {
                String ccy_from = rateBeanList.get(i).getCcy_from();
                String ccy_to = rateBeanList.get(i).getCcy_to();
                if (TextUtils.equals(ccy_from, "2") && TextUtils.equals(ccy_to, "1")) {
                    sell = rateBeanList.get(i).getSell();
                    buy = rateBeanList.get(i).getBuy();
                    break;
                }
            }
            // Arms the timer task, which later dismisses RatingDialogUtils.dialog.
            pendingDismiss = 1;
            new RatingDialogUtils.DialogBuilder(0, this, buy, sell);
        }
    }

    @OnClick(R.id.iv_logo)
    void onClickRate(View view) {
        // A tap that BackPressHelper reports as a double click is ignored, so only single taps
        // fetch rates.
        if (BackPressHelper.isDoubleClick()) {
            return;
        }
        fetchRateDialogData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.info("---------onResume()");
        // 上报异常日志
        uploadExceptionLog();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String restoredText = prefs.getString("StoredDate", "0");
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String date = df.format(new Date());
        // When flagAccount is 1, focus moves to the password, and the number part of username is
        // written back into the field.
        if (flagAccount == 1) {
            cetPassword.requestFocus();
            if (!TextUtils.isEmpty(username)) {
                if (username.contains("-")) {
                    String[] phoneNumber = username.split("-");
                    String phoneNum = phoneNumber[1];
                    if (!TextUtils.isEmpty(phoneNum)) {
                        cetUsername.setText(phoneNum);
                    }
                } else {
                    cetUsername.setText(username);
                }
            }
        } else {
            // Otherwise, the field is cleared only when
            // AuthenticateBiometricActivity.clearUsername is set.
            if (AuthenticateBiometricActivity.clearUsername) {
                cetUsername.setText("");
                cetUsername.requestFocus();
            }
        }


        // The flag keeps a second resume without an intervening pause from starting a second
        // timer.
        if (resumeTasksPending) {
            startTimer();
            resumeTasksPending = false;
        }
    }

    //上传记录(文件)
    private void uploadExceptionLog() {
        // Reads the stored file path and, if set, uploads the file's text as "savecarshlog" with
        // the member number and token. On code "1", it deletes the file and clears the stored
        // path, so the log is not sent again. On any other reply or an error, the file stays for
        // the next resume, and exceptions are printed and otherwise ignored.
        LogUtils.info("uploadException()1------------------");
        String exceptionFileName = UserManager.getInstance().getExceptionFileName();
        LogUtils.info("uploadException()2-----------------exceptionFileName=" + exceptionFileName);
        if (TextUtils.isEmpty(exceptionFileName)) {
            return;
        }
        LogUtils.info("exceptionFileName====" + exceptionFileName);
        try {
            File file = new File(exceptionFileName);
            String member_no = UserManager.getInstance().getMemberNo();
            String token = UserManager.getInstance().getToken();
            long l = file.length();
            System.out.println("" + l);
            String exceptionLogStr = FileUtils.readFile(exceptionFileName);
            System.out.println(exceptionLogStr);
            Map<String, String> params = new HashMap<>();
            params.put("m", "savecarshlog");
            params.put("member_no", member_no);
            params.put("file_str", exceptionLogStr);
            HttpUtils.request(null, params, token, null, true, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(CommonBean commonBean) {
                    System.out.println(commonBean);
                    LogUtils.info("----上传异常日志返回=" + new Gson().toJson(commonBean));
                    if (commonBean != null) {
                        // 请求的具体结果可以从commonBean.getCode()和commonBean.getMsg()这两个基础内容中得到
                        // 判断code，成功码为1，非1都是失败或者异常
                        if (TextUtils.equals("1", commonBean.getCode())) {
                            if (file.exists()) {
                                // 清空异常记录文件
                                file.delete();
                                UserManager.getInstance().setExceptionFileName("");
                            }
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is stopped only if onResume started it; setting the flag makes the next
        // onResume start a new one.
        if (!resumeTasksPending) {
            //关闭定时器
            stopTimer();
            //暂时标记当前生命周期暂停，当下次生命周期重新执行时，再开启timer
            resumeTasksPending = true;
        }
    }

    /**
     * 开启定时器
     */
    public void startTimer() {
        // A cancelled Timer cannot be scheduled again, so each start creates one. The first run
        // comes 5000 ms after start, and later runs follow every 5000 ms.
        timer = new Timer();
        createTimerTask();
        timer.schedule(timerTask, 5000, 5000);
    }

    /**
     * 关闭定时器
     */
    public void stopTimer() {
        // The null check makes repeat calls harmless, as when onPause is followed by onDestroy.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * A TimerTask can be scheduled only once, so startTimer builds a new one each time.
     */
    public void createTimerTask() {
        /*初始化计时器重复任务*/
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // dismiss the exchange rate dialog on the UI thread
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is reset before dismissing, so each built dialog is dismissed
                        // by one tick only.
                        if (pendingDismiss == 1) {
                            pendingDismiss = 0;
                            RatingDialogUtils.dialog.dismiss();
                        }
                    }
                });
            }
        };
    }
}
