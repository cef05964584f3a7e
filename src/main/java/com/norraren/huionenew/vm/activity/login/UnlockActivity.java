/*
 * Runs the gesture-pattern unlock screen for a stored account. On creation it may hand off to
 * biometric login or refresh exchange rates once per day, masks the stored phone number into the
 * title, loads the avatar, and asks for permissions unless UserManager says that was already done.
 * A drawn pattern is MD5-hashed and posted as Basic credentials, and handleLoginResponse routes
 * the server's code to success, verification, freeze, re-login or a failure counter. On success,
 * handleLoginData copies the session into UserManager and then either returns result 200 to an SDK
 * caller or opens MainActivity. While the activity is resumed, a Timer posts to the main thread
 * every five seconds to dismiss the rate dialog that parseRates flagged through pendingDismiss.
 */
package com.norraren.huionenew.vm.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.d.a.c_2;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.AppInfoBean;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.LoginBean;
import com.norraren.huionenew.model.net.LoginExceptionBean;
import com.norraren.huionenew.model.net.PersonInfoBean;
import com.norraren.huionenew.model.net.RateBean;
import com.norraren.huionenew.utils.BackPressHelper;
import com.norraren.huionenew.utils.DeviceInfoHelper;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ParamEncryptUtils;
import com.norraren.huionenew.utils.RatingDialogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.lockpattern.LockPatternView;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.MainActivity;
import com.norraren.huionenew.vm.activity.pwd.AuthenticateBiometricActivity;
import com.norraren.huionenew.vm.activity.pwd.ForgetPasswordActivity;
import com.norraren.huionenew.vm.fragment.dialogfragment.FreezeDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.yanzhenjie.permission.d_2;
import com.yanzhenjie.permission.f;
import com.yanzhenjie.permission.g;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Credentials;

/**
 * 功能描述: 手势图案解锁
 */
public class UnlockActivity extends BaseActivity {
    private LockPatternView lockView;
    private TextView titleView;
    private ImageView headImage;
    private ImageView closeButton;
    private TextView passwordView,accountView;
    /**
     * Counts ordinary login failures, which are shown as n/5. It is forced to 5 when the server
     * reports a frozen account, and this class never resets it, so it counts across attempts for
     * the life of the activity.
     */
    private int failCount = 0;
    /**
     * Holds the last pattern string reported by the lock view. login sends it hashed, and
     * openVerification passes it on raw.
     */
    private String pattern;
    /**
     * Comes from the launching intent's "account" extra and is used as the Basic auth user name.
     * It is null if the extra is missing.
     */
    private String account;
    private LoginBean.QrBean qrBean;
    /**
     * Set from the is_sdk extra, which defaults to false. When true, a successful login returns
     * result 200 instead of opening MainActivity.
     */
    private boolean fromSdk;

    private SharedPreferences.Editor editor;

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Starts true so the first onResume creates the timer. Each lifecycle start and stop flips it,
     * so these calls keep at most one Timer alive.
     */
    private boolean timerStopped = true;
    /**
     * Built with the activity on the main thread, so runnables posted from the Timer thread run
     * where dialogs may be touched.
     */
    public final Handler handler = new Handler();

    /**
     * Is 1 while a rate dialog shown by parseRates waits for the timer task to dismiss it, and is
     * set back to 0 once that happens.
     */
    private int pendingDismiss = 0;

    @Override
    protected void initView()
    {
        setContentView(R.layout.activity_lock);
        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);
        lockView = (LockPatternView) findViewById(R.id.lockView);
        titleView = (TextView) findViewById(R.id.tv_title);
        passwordView = (TextView) findViewById(R.id.tv_password);
        accountView = (TextView) findViewById(R.id.tv_account);
        headImage = (ImageView) findViewById(R.id.imgHead);
        closeButton = (ImageView) findViewById(R.id.close_btn);



        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A stored value of "1" sends the user to biometric login. The default "0" takes the daily
        // rate-check path instead.
        String TouchID = sharedPreferences.getString("storedQuickLogin", "0");

        // Because the flag is reset right before it is tested, the branch below always runs here.
        AuthenticateBiometricActivity.biometricChecked = false;
        if (!AuthenticateBiometricActivity.biometricChecked) {
            if (TouchID.equals("1"))
            {
                Intent intent = new Intent(this, AuthenticateBiometricActivity.class);
                intent.putExtra("haveFinger", "00");
                startActivity(intent);
            }
            else
            {
                //Check if need to change rate
                String str = sharedPreferences.getString("StoredDate", "0");

                // Today is formatted as dd-MM-yyyy, so the comparison below changes at most once
                // per day. The default "0" never matches, so the first run always fetches.
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                String cudate = df.format(new Date());

                if(!str.equals(cudate))
                {
                    // Today's date is committed before the request, so if the fetch fails this
                    // path does not retry until the date changes. onClickRate can still fetch on
                    // demand.
                    editor = sharedPreferences.edit();
                    editor.putString("StoredDate",cudate);
                    editor.commit();
                    fetchRates();
                }
            }
        }
        // Masks the number after the "-" by keeping its first three digits and its last digit. For
        // example, "855-12345678" has 8 digits, which gives 8 - 4 = 4 stars and the title
        // "855-123****8".
        final String phone = UserManager.getInstance().getPhone();
        String[] tempStr = phone.split("-");
        final String meaningPhone = tempStr[1];

        int count = meaningPhone.length();
        String preRegion = meaningPhone.substring(0, 3);
        String postRegion = meaningPhone.substring(count - 1, count);
        String middleRegion = "";
        for (int i = 1; i <= count - 4; i++) {
            middleRegion += "*";
        }

        String resultStr = tempStr[0] + "-" + preRegion + middleRegion + postRegion;
        titleView.setText(resultStr);

        // If the extras are missing, account stays null and fromSdk stays false.
        Intent intent = getIntent();
        account = intent.getStringExtra("account");
        fromSdk = intent.getBooleanExtra("is_sdk",false);

        // Loads the avatar and MB auth flag in the background with the stored token; the result is
        // handled in loadPersonInfo.
        fetchAccountInfo();

        requestPermissions2();
    }

    /**
     * Passed as the listener of the permission request. Both methods carry annotations with a =
     * 101, the same code requestPermissions2 passes.
     */
    class PermissionCallback {
        @g(a = 101)
        private void getMultiYes(List<String> permissions) {
            // Collects device info off the main thread into appInfoBean. If that field is still
            // null when login runs, login collects the info itself.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    appInfoBean = DeviceInfoHelper.getAppInfo(UnlockActivity.this);

                }
            };
            thread.start();
        }

        @f(a = 101)
        private void getMultiNo(List<String> permissions) {
            //不再操作
        }
    }

    void requestPermissions2()
    {
        // The flag is set before the request is made, so the request is not repeated even if the
        // user declines it.
        if(!UserManager.getInstance().isPermissionRequested())
        {
            UserManager.getInstance().setPermissionRequested(true);
            com.yanzhenjie.permission.a_2.a(this)
                    // 请求码。
                    .a(101)
                    .a(d_2.d)

                    // 设置权限申请结果监听。
                    .a(new PermissionCallback())
                    .b();
        }
    }

    @Override
    protected void initListener() {
        lockView.setLockListener(new LockPatternView.OnPatternListener() {
            @Override
            public void checkPattern(String pwd) {
                // Only stores the pattern. Nothing is sent until isCorrect is called.
                pattern = pwd;
            }

            @Override
            public boolean isCorrect() {
                // Submits the stored pattern. The false return leaves the outcome to the
                // asynchronous response, which handleLoginResponse handles.
                login(pattern);
                return false;
            }
        });

        passwordView.setOnClickListener(new View.OnClickListener() {              //账户密码登录
            @Override
            public void onClick(View v) {
                // Switches to password login: it clears the stored tel and finishes without
                // setting a result.
                UserManager.getInstance().setTel("");
                AuthenticateBiometricActivity.biometricLogin = false;
                flagAccount = 1;
                finish();
            }
        });

        accountView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Unlike the other two exits, this one sets biometricLogin to true and flagAccount
                // to 0. Like the close button, it sets result 111.
                AuthenticateBiometricActivity.biometricLogin = true;
                UserManager.getInstance().setTel("");
                setResult(111);
                flagAccount = 0;
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears tel, reports result 111 and sets flagAccount to 1 before closing.
                UserManager.getInstance().setTel("");
               setResult(111);
               flagAccount = 1;
                finish();
            }
        });
    }

    @Override
    protected void initData()
    {

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The stored tel is cleared after the default back handling has begun finishing the
        // activity.
        UserManager.getInstance().setTel("");
    }


    private void login(String password)
    {
        HttpHeaders headers = new HttpHeaders();
        // The pattern's MD5 hash is the Basic password, and account is the user name.
        String  newPwd =  Md5Utils.md5(password);
        headers.put("Authorization", Credentials.basic(account, newPwd));

        HashMap<String, String> map = new HashMap<>();
        map.put("m", "login");
        map.put("code", "1");
        map.put("lang",MyApplication.getLanguage());
        // Uses the device info gathered by the permission callback if it is ready, otherwise
        // gathers it synchronously. Either way, the server URL is written into it before it is
        // serialized to JSON.
        if (appInfoBean != null) {
            appInfoBean.setIPAddress(MyApplication.serverUrl);
            map.put("ip", MyApplication.getGson().toJson(appInfoBean));
        } else {
            AppInfoBean infoBean = DeviceInfoHelper.getAppInfo(this);
            infoBean.setIPAddress(MyApplication.serverUrl);
            map.put("ip", MyApplication.getGson().toJson(infoBean));
        }
        map.put("zone", String.valueOf(1));
        // All fields travel encrypted in the single form field x.
        String param = ParamEncryptUtils.encryptParams(map);
        showLoadingDialog();

        PostRequest request = (PostRequest) OkGo.post(MyApplication.apiUrl).tag(this);
        request.params("x", param,new boolean[0]);
        request.headers(headers);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both callbacks hide the loading dialog before handling the result, so it cannot
                // stay on screen after a reply or an error.
                hideLoadingDialog();
                handleLoginResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                HttpUtils.handleError(response,netErrorDialog);
            }
        });
    }

    private void handleLoginResponse(String result) {
        LogUtils.debug(result);
        CommonBean commonBean = null;
        try {
            // A JSON parse failure shows a connection toast and leaves commonBean null, so nothing
            // else happens.
            commonBean = MyApplication.getGson().fromJson(result, CommonBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.connect_service_failed));
        }
        if (commonBean != null) {
            if (TextUtils.equals("1", commonBean.getCode())) {//登录成功
                new ToastUtils2.ToastBuilder(Toast.LENGTH_LONG, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.login_success));
                // A success toast is shown even when data is empty, but without data there is no
                // navigation and the activity stays open.
                if (!TextUtils.isEmpty(commonBean.getData())) {
                    String data = EasyAES.decrypt(commonBean.getData());
                    handleLoginData(data);
                }
            } else if (TextUtils.equals("901", commonBean.getCode()))
            {
                openVerification(commonBean.getData());
            } else if (TextUtils.equals("902", commonBean.getCode())) {
                openVerification(commonBean.getData());
            } else if (TextUtils.equals("903", commonBean.getCode())) {
                openVerification(commonBean.getData());
            } else if (TextUtils.equals("1003", commonBean.getCode())//账号冻结
                    || TextUtils.equals("1005", commonBean.getCode())) {
                // Codes 1003 and 1005 mark the account as frozen. The counter jumps to 5, and
                // confirming the dialog shows FreezeDialog with the server code in frozen_code.
                failCount = 5;
                DialogHelper dialog = new DialogHelper(UnlockActivity.this);
                dialog.showSingleButtonDialog("", getString(R.string.unlock_error_count5),ResourceUtils.getString(R.string.finish));
                final CommonBean frozenBean = commonBean;
                dialog.setCallback(new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        FreezeDialog freezeDialog = new FreezeDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("frozen_code",frozenBean.getCode());
                        freezeDialog.setArguments(bundle);
                        freezeDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
                    }
                });
            } else if (TextUtils.equals("910", commonBean.getCode())) {
                // Code 910 drops the stored tel and restarts at LoginActivity.
                UserManager.getInstance().setTel("");
                startActivity(new Intent(ResourceUtils.getContext(), LoginActivity.class));
                finish();
            } else {
                // Any other code counts as a failure. The first two failures show the server
                // message as a toast, for example "... ( 1/5 )". From the third failure on, a
                // dialog reading "( 3/5 )" and so on offers forget-password, and confirming it
                // opens ForgetPasswordActivity.
                failCount += 1;
                String s = " ( " + String.valueOf(failCount) + "/5 )";
                if (failCount > 2) {
                    DialogHelper dialog = new DialogHelper(UnlockActivity.this);
                    dialog.showCustomDialog("", getString(R.string.unlock_error_count3) + s, ResourceUtils.getString(R.string.forget_password),
                            ResourceUtils.getString(R.string.versionchecklib_retry));
                    dialog.setCallback(new DialogHelper.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            startActivity(new Intent(ResourceUtils.getContext(), ForgetPasswordActivity.class));
                        }
                    });
                } else {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg() + s);
                }
            }
        }
    }

    private void openVerification(String data)
    {
        // The data is decrypted with EasyAES, parsed, and then completed with the account and raw
        // pattern before being handed to the verification screen under request code 300.
        String result = EasyAES.decrypt(data);
        LogUtils.debug(result);
        LoginExceptionBean loginExceptionBean = MyApplication.getGson().fromJson(result, LoginExceptionBean.class);
        if (loginExceptionBean != null) {
            loginExceptionBean.setPhone(account);
            loginExceptionBean.setPwd(pattern);;
            Intent intent = new Intent(this, LoginVerificationMethodActivity.class);
            intent.putExtra("ser", loginExceptionBean);
            startActivityForResult(intent, 300);
        }
    }

    private void handleLoginData(String data)
    {
        // the decrypted login data carries the session token, so it is not logged
        LogUtils.debug("登录");
        // A null parse result leaves all stored state untouched and keeps the activity open.
        LoginBean loginBean = MyApplication.getGson().fromJson(data, LoginBean.class);
        if(loginBean != null)
        {
            MyApplication.setLoginBean(loginBean);
            MyApplication.deviceId = loginBean.getFilename();
            UserManager.getInstance().setTel(loginBean.getTel());
            UserManager.getInstance().setToken(loginBean.getToken());
            UserManager.getInstance().setCustomerId(loginBean.getCustomerId());

            qrBean = loginBean.getQr();
            // When there is no QR block, the QR id and account number are stored as empty strings,
            // which overwrites values from any earlier session.
            if (qrBean != null) {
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

            // Marked logged in only after every session field above has been written.
            UserManager.getInstance().setLoggedIn(true);

            // An SDK caller receives result 200, and any other caller goes on to MainActivity. The
            // activity finishes in both cases.
            if(fromSdk){
                setResult(200);
            }else {
                Intent intent = new Intent(ResourceUtils.getContext(), MainActivity.class);
                startActivity(intent);
            }

            finish();

        }
    }

//============================================Load & handle Change Rate==========================================================

    private void fetchRates(){
        HashMap<String, String> map = new HashMap<>();
        // Asks for the exchange-rate list. The loading dialog shown here is passed to HttpUtils
        // together with the request.
        map.put("m", "getexccys2");

        map.put("zone",String.valueOf(1));

        showLoadingDialog();

        HttpUtils.request(netErrorDialog, map,"", loadingDialog,true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if(commonBean != null)
                {
                    // A non-1 code shows the server message. A null bean or empty data does
                    // nothing.
                    if(TextUtils.equals("1", commonBean.getCode()))
                    {
                        String data = commonBean.getData();
                        if(!TextUtils.isEmpty(data))
                        {
                            String result = EasyAES.decrypt(data);
                            parseRates(result);
                        }
                    }else{
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });
    }

    private void parseRates(String data){
        LogUtils.debug(data);
        // An empty or null list shows no dialog and leaves pendingDismiss unchanged.
        List<RateBean> rateBeans = MyApplication.getGson().fromJson(data, new TypeToken<List<RateBean>>(){}.getType());
        if(rateBeans != null && rateBeans.size() > 0){
            String buy = "";
            String sell = "";
            for (int i = 0; i < rateBeans.size(); i++) {
                // Takes the first entry whose ccy_from is "2" and whose ccy_to is "1". If there is
                // no such entry, buy and sell stay "" and the dialog still opens with them.
                if (TextUtils.equals(rateBeans.get(i).getCcy_from(), "2")
                        && TextUtils.equals(rateBeans.get(i).getCcy_to(), "1")) {
                    buy = rateBeans.get(i).getBuy();
                    sell = rateBeans.get(i).getSell();
                    break;
                }
            }
            // Flags the dialog so the next timer tick dismisses it, which happens within about
            // five seconds while the activity is resumed.
            pendingDismiss = 1;
            new RatingDialogUtils.DialogBuilder(1,this,buy,sell);
        }
    }

    public void onClickRate(View view) {
        // Ignores a repeated tap that BackPressHelper reports as a double click, so a quick second
        // tap does not start a second fetch.
        if (BackPressHelper.isDoubleClick())
            return;
        fetchRates();
    }

    //========================================Load Account Info====================================================

    private void loadPersonInfo(String data){

        // The data is decrypted and parsed with Gson; a non-blank url is downloaded as a bitmap,
        // and a failed or null download leaves the current image unchanged.
        String result = EasyAES.decrypt(data);
        final PersonInfoBean infoBean = MyApplication.getGson().fromJson(result, PersonInfoBean.class);

        if (!StringUtils.isBlank(infoBean.getUrl())) {
            GetRequest request = (GetRequest) OkGo.get(infoBean.getUrl()).tag(this);
            request.execute(new BitmapCallback() {
                @Override
                public void onSuccess(Response<Bitmap> response) {
                    Bitmap bitmap = response.body();
                    if (bitmap != null) {
                        headImage.setImageBitmap(bitmap);
                    }
                }
            });
        } else {
            headImage.setImageResource(R.drawable.default_head_icon);
        }
        // Updates the stored MB auth flag whether or not an avatar URL was present.
        UserManager.getInstance().setMbAuth(infoBean.getMb_auth());
    }

    void fetchAccountInfo(){

        // Uses the member number and token already held by UserManager from an earlier session.
        String memberNo = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();

        HashMap<String, String> map = new HashMap<>();
        map.put("m", "getAccInfo");
        map.put("memberNo", memberNo);

        // Passes null as the loading dialog, so this request shows no loading UI. Errors are
        // ignored.
        HttpUtils.request(netErrorDialog, map,token, null,true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        loadPersonInfo(commonBean.getData());
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag guarantees that only one timer is started across repeated resumes.
        if (timerStopped) {
            startTimer();
            timerStopped = false;
        }

        // Closes this screen when returning from a finished biometric login.
        if(AuthenticateBiometricActivity.biometricFinished)
            UnlockActivity.this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!timerStopped) {
            stopTimer();
            timerStopped = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopTimer checks for null, so calling it again after onPause does nothing.
        stopTimer();
        timerStopped = true;
    }

    public void startTimer() {
        timer = new Timer();
        createTimerTask();
        long interval = 5 * 1000L;
        // The first run is 5000 ms after scheduling, and it repeats every 5000 ms. Cancelling the
        // Timer in stopTimer also stops this task.
        timer.schedule(timerTask, interval, interval);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void createTimerTask() {
        timerTask = new TimerTask() {
            public void run() {

                handler.post(new Runnable() {
                    public void run() {
                        // Runs on the main thread through handler. It dismisses the shared
                        // RatingDialogUtils dialog only when parseRates set the flag, and clears
                        // the flag first so the dialog is dismissed once.
                        if(pendingDismiss == 1)
                        {
                            pendingDismiss = 0;
                            RatingDialogUtils.dialog.dismiss();
                        }
                    }
                });
            }
        };
    }
}
