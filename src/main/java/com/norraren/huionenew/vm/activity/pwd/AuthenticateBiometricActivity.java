/*
 * Runs a fingerprint check on a full-screen page in one of two modes, chosen by the haveFinger
 * extra. In both modes, initView creates an AES key in the Android key store that needs user
 * authentication, builds an encrypting cipher from it and shows a FingerprintDialogFragment with
 * that cipher. jumpToNextPage closes the dialog and opens account security in plain mode, or the
 * main screen in quick-login mode. Quick-login mode also shows the masked phone and avatar,
 * fetches exchange rates once per day, and runs two timers between onResume and onPause: one
 * closes the rate dialog, the other replaces the page after a minute. Public static flags carry
 * the user's choice (password, other account or close) to the screens that read them.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.d.a.c_2;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.model.net.PersonInfoBean;
import com.norraren.huionenew.model.net.RateBean;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.RatingDialogUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.MainActivity;
import com.norraren.huionenew.vm.activity.accountsecurity.AccountSecurityActivity;
import com.norraren.huionenew.vm.fragment.FingerprintDialogFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Suppresses warnings for the deprecated FingerprintManager and preference APIs used below and for
 * ignored return values.
 */
@SuppressWarnings({"ResultOfMethodCallIgnored", "deprecation"})
public class AuthenticateBiometricActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.rlCloseLayout)
    RelativeLayout rlCloseLayout;

    private TextView tvTitle,tvPassword,tvAccount;
    private ImageView imgHead,closeBtn;
    private LinearLayout llFaceRecognition;
    private ImageView ivFaceVerify,ivFingerVerify;
    private LinearLayout llBottomTexts;
    // Static, so the mode survives across instances: it is only rewritten when the haveFinger
    // extra is present, otherwise the last instance's value stays in effect.
    public static Boolean fromQuickLogin = false;
    private Animation pushBottomIn,pushBottomOut;

    // Set by createKey and read by initCipher, so createKey must run first.
    KeyStore keyStore;

    // These three flags are reset or set by initView and the click handlers below; being static,
    // they outlive this activity, so other screens can read them after it finishes.
    public static boolean isBackPressed = false;
    public static boolean isPasswordOrAccountClicked = false;
    public static boolean accountSelected = false;
    /** Read by LoginActivity: the other-account choice here asks for a new user name. */
    public static boolean clearUsername = false;
    /** Read by UnlockActivity before it opens this screen; set when this screen is closed. */
    public static boolean biometricChecked = false;
    /** Written by UnlockActivity: its other-account choice (true) or password choice (false). */
    public static boolean biometricLogin = false;
    /** Read by UnlockActivity when it resumes: password or account was chosen here. */
    public static boolean biometricFinished = false;

    // Loads the slide-in and slide-out animations into fields once per creation.
    private void initAnimations() {
        pushBottomIn = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        pushBottomOut = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
    }

    /**
     * Fingerprint dialog fragment
     */
    private FingerprintDialogFragment fingerprintDialog = null;

    /**
     * Fingerprint support status of the device; "0" means fingerprint is available.
     */
    private String haveFinger="";

    // The order matters: the layout must be set and bound before any view is touched, and the key
    // must exist before initCipher reads it.
    @Override
    protected void initView() {
        setContentView(R.layout.activity_auth_biometric);
        c_2.a(this, ResourceUtils.getColor(R.color.common_bg_hui_color),true);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("haveFinger")) {
            haveFinger = getIntent().getStringExtra("haveFinger");
            // "00" is the marker for quick-login mode; it is turned back into "0" so that
            // haveFinger again holds the plain available status when it is passed to other
            // screens.
            if (haveFinger.equals("00")){
                haveFinger = "0";
                fromQuickLogin = true;
            }else {
                fromQuickLogin = false;
            }
        }

        // Cleared on each creation so that a close from an earlier instance is not read as a close
        // from this one.
        isBackPressed = false;
        biometricChecked = false;
        tvTitleCenter.setText(ResourceUtils.getString(R.string.identity_authentication_label));
        imgBack.setVisibility(View.GONE);
        tvTitleLeft.setText(R.string.cancel);
        tvTitleRight.setText(R.string.mima);
        initAnimations();

        tvTitle = findViewById(R.id.tv_title);
        imgHead = findViewById(R.id.imgHead);
        closeBtn = findViewById(R.id.close_btn);
        tvPassword = findViewById(R.id.tv_password);
        tvAccount = findViewById(R.id.tv_account);
        ivFaceVerify = findViewById(R.id.iv_face_verify);
        ivFingerVerify = findViewById(R.id.iv_finger_verify);
        llFaceRecognition = findViewById(R.id.ll_face_recognition);
        llBottomTexts = findViewById(R.id.bottom_texts);

        // Masks the middle of the number after the first '-': for "855-12345678" the part
        // "12345678" has length 8, keeps "123" and "8", and gets 8 - 4 = 4 stars, giving
        // "855-123****8". The phone must contain '-' and its second part must have at least three
        // characters, or split or substring throws.
        String accounts = UserManager.getInstance().getPhone();
        String [] parts = accounts.split("-");
        String code = parts[1];
        int totallength = code.length();
        String firstPart = code.substring(0, 3);
        String lastPart = code.substring(totallength-1,totallength);
        String middle = "";
        for (int i = 1; i <= totallength-4; i++) {
            middle += "*";
        }
        String newAccountNumber = parts[0]+"-"+firstPart+middle+lastPart;

        tvTitle.setText(newAccountNumber);

        // Plain mode shows only the fingerprint icon, centred. Quick-login mode hides the title
        // bar texts, shows the masked account, the avatar and the password/other-account choices,
        // and loads the account info.
        if (!fromQuickLogin){
            createKey();
            initCipher();
            tvTitle.setVisibility(View.GONE);
            imgHead.setVisibility(View.GONE);
            llFaceRecognition.setGravity(Gravity.CENTER);
            llBottomTexts.setVisibility(View.GONE);
            ivFingerVerify.setVisibility(View.VISIBLE);
            ivFaceVerify.setVisibility(View.GONE);
        }else{
            createKey();
            initCipher();
            // The date is saved before the request is sent, so exchange rates are fetched at most
            // once per calendar day even if that request fails. The "0" default never matches a
            // formatted date, so the first run always fetches.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String storedDate=prefs.getString("StoredDate", "0");
            String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
            if(!storedDate.equals(currentDate)){
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putString("StoredDate", currentDate);
                editor.commit();
                fetchExchangeRates();
            }
            tvTitleCenter.setVisibility(View.GONE);
            tvTitleLeft.setVisibility(View.GONE);
            tvTitleRight.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            imgHead.setVisibility(View.VISIBLE);
            llBottomTexts.setVisibility(View.VISIBLE);
            ivFingerVerify.setVisibility(View.VISIBLE);
            ivFaceVerify.setVisibility(View.GONE);
            loadAccountInfo();
        }
        // Reset here so that only a choice made on this instance sets them.
        accountSelected = false;
        clearUsername = false;
    }

    @Override
    protected void initData() {
    }

    // Each choice writes the shared static flags before finishing, because the screens that read
    // them do so after this activity is gone.
    @Override
    protected void initListener() {
        tvPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Password choice: clears the quick-login setting in UserManager and sets
                // BaseActivity.flagAccount to 1, then closes without setting a result.
                isPasswordOrAccountClicked = true;
                biometricFinished = true;
                UserManager.getInstance().setQuickLogin("");
                BaseActivity.flagAccount=1;
                finish();
            }
        });

        // Other-account choice: sets the same flags as the password choice plus accountSelected
        // and clearUsername, returns result code 111, and sets flagAccount to 0.
        tvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPasswordOrAccountClicked = true;
                biometricFinished = true;
                accountSelected = true;
                clearUsername = true;
                UserManager.getInstance().setQuickLogin("");
                setResult(111);
                BaseActivity.flagAccount=0;
                finish();
            }
        });

        // Close button: clears the choice flags, marks the check as done, and hands off to the
        // activity's back handling instead of finishing directly.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPasswordOrAccountClicked = false;
                biometricFinished = false;
                isBackPressed = true;
                biometricChecked = true;
                AuthenticateBiometricActivity.this.onBackPressed();
            }
        });
    }


    /**
     * Create key for encrypt the data
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void createKey() {
        // Generates an AES key under the alias "default_key" on every call, for CBC with PKCS7
        // padding and usable only after the user authenticates. Any failure is rethrown as a
        // RuntimeException and is not caught here.
        try{
            // Get the reference to the key store
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Key store must be loaded before it can be accessed
            keyStore.load(null);
            // The "AndroidKeyStore" provider keeps the key inside the platform key store, where
            // the loaded keyStore can find it by alias.
            KeyGenerator keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // Set the alias of the entry in Android KeyStore where the key will appear and the constrains
            // Require the user to authenticate with a fingerprint to authorize every use of the key
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("default_key",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(
                    KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(true).setEncryptionPaddings(
                    KeyProperties.ENCRYPTION_PADDING_PKCS7);
            keyGen.init(builder.build());
            keyGen.generateKey();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Method to initialize cipher
     * */
    @TargetApi(Build.VERSION_CODES.M)
    private void initCipher() {
        // Builds a cipher whose transformation matches the key's settings, so init accepts it; a
        // missing key or a mismatch surfaces as an exception that is rethrown unchecked.
        try {
            SecretKey key = (SecretKey) keyStore.getKey("default_key", null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES+ "/"+ KeyProperties.BLOCK_MODE_CBC+ "/"+ KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // In encrypt mode the key store picks the IV. Because the key requires authentication,
            // this cipher can only be used after the fingerprint dialog has authenticated it.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            showFingerprintDialog(cipher);
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Invoke the fingerprint dialog
     * */
    private void showFingerprintDialog(Cipher cipher) {
        // Set up the crypto object for later. The object will be authenticated by use
        // of the fingerprint.
        fingerprintDialog = new FingerprintDialogFragment(this,"3");
        // The dialog is shown under the tag "fingerprint", the same tag jumpToNextPage uses to
        // find and dismiss it.
        fingerprintDialog.setCipher(cipher);
        fingerprintDialog.show(getSupportFragmentManager(), "fingerprint");
    }


    // Tapping face_id_ll creates a new key and a new dialog each time, so the user can retry the
    // check.
    @OnClick({R.id.ll_back, R.id.rl_right,R.id.face_id_ll,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:
                // Switching to the pay password screen only happens in plain mode, with the
                // current status code forwarded; in quick-login mode the tap does nothing.
                if (!fromQuickLogin){
                    Intent intent = new Intent(this, AuthenticatePayPasswordActivity.class);
                    intent.putExtra("haveFinger",haveFinger);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.face_id_ll:
                createKey();
                initCipher();
                break;
        }
    }

    /**
     * Dismisses the fingerprint dialog and opens the next page.
     * */
    public void jumpToNextPage()
    {
        // Looks the dialog up by tag rather than through the fingerprintDialog field, and skips
        // dismissal when the fragment manager no longer holds it.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("fingerprint");
        if (prev!=null) {
            DialogFragment df = (DialogFragment) prev;
            df.dismiss();
        }
        LogUtils.info("fromQuickLogin==="+fromQuickLogin);

        Intent in = null;
        // Plain mode leads to account security and quick-login mode to the main screen; in both
        // cases this page finishes.
        if (!fromQuickLogin){
            in = new Intent(this, AccountSecurityActivity.class);
        }else {
            in = new Intent(this, MainActivity.class);
        }
        startActivity(in);
        finish();
    }

    private void applyPersonInfo(String data) {
        // EasyAES.decrypt gives the JSON from the payload. If the URL is blank, the default
        // avatar is used. Otherwise the avatar is fetched asynchronously and a null body keeps the
        // current image.
        String jsonStr = EasyAES.decrypt(data);
        PersonInfoBean personInfoBean = MyApplication.getGson().fromJson(jsonStr, PersonInfoBean.class);
        if (!StringUtils.isBlank(personInfoBean.getUrl())) {
            OkGo.<Bitmap>get(personInfoBean.getUrl())
                    .tag(this)
                    .execute(new BitmapCallback() {
                        @Override
                        public void onSuccess(Response<Bitmap> response) {
                            Bitmap bitmap = response.body();
                            if (bitmap != null) {
                                imgHead.setImageBitmap(bitmap);
                            }
                        }
                    });
        } else {
            imgHead.setImageResource(R.drawable.default_head_icon);
        }

        // The mb_auth value is stored right away, without waiting for the avatar request, since it
        // does not depend on the image.
        UserManager.getInstance().setMbAuth(personInfoBean.getMb_auth());
    }

    // Requests account info for the logged-in member with their token. An error response is
    // ignored, so the avatar view keeps whatever image the layout gave it.
    void loadAccountInfo() {
        String memberNo = UserManager.getInstance().getMemberNo();
        String access_token = UserManager.getInstance().getToken();

        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getAccInfo");
        params.put("memberNo", memberNo);

        HttpUtils.request(netErrorDialog, params, access_token, null, true, new HttpUtils.HttpCallback() {

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onSuccess(CommonBean result) {
                if (result != null) {
                    // A code of "1" means success. Any other code shows the server's message as a
                    // short toast on the top activity, and a null result is ignored.
                    if (TextUtils.equals("1", result.getCode())) {
                        applyPersonInfo(result.getData());
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), result.getMsg());
                    }
                }
            }

        });
    }

    // Requests the exchange-rate list without a token, showing a loading dialog that is handed to
    // HttpUtils along with the callback.
    private void fetchExchangeRates() {
        HashMap<String, String> params = new HashMap<>();
        params.put("m", "getexccys2");
        params.put("zone", String.valueOf(1));

        showLoadingDialog();
        HttpUtils.request(netErrorDialog, params, "", loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean result) {
                if (result != null) {
                    if (TextUtils.equals("1", result.getCode())) {
                        String exchangeRate = result.getData();
                        // An empty data field shows no dialog; otherwise the decrypted JSON goes
                        // to showRates.
                        if (!TextUtils.isEmpty(exchangeRate)) {
                            String jsonStr = EasyAES.decrypt(exchangeRate);
                            showRates(jsonStr);
                        }
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), result.getMsg());
                    }
                }
            }
        });

    }

    // Takes the buy and sell values of the first entry whose ccy_from is "2" and ccy_to is "1". If
    // none matches, both stay empty strings and the dialog still opens; a null or empty list opens
    // nothing.
    private void showRates(String json){
        LogUtils.debug(json);
        Type type = new com.google.gson.reflect.TypeToken<List<RateBean>>(){}.getType();
        ArrayList <RateBean> list = (ArrayList)MyApplication.getGson().fromJson(json, type);

        if (list != null && list.size() > 0) {
            String khrTousd="";
            String usdTokhr="";
            for ( int i=0; i<list.size();i++){
                if ( (TextUtils.equals(list.get(i).getCcy_from(), "2"))&&(TextUtils.equals(list.get(i).getCcy_to(),"1"))){
                    khrTousd = list.get(i).getBuy();
                    usdTokhr = list.get(i).getSell();
                    break;
                }
            }

            // Marks the rate dialog as open so that the 5-second dismiss task closes it on its
            // next run.
            dialogPending = 1;
            new RatingDialogUtils.DialogBuilder(1,this,khrTousd,usdTokhr);
        }
    }
    // Starts the timers only in quick-login mode, and only when they are not already running,
    // which timersCancelled tracks.
    @Override
    protected void onResume() {
        super.onResume();
        if ( (fromQuickLogin) && (timersCancelled)) {
            startTimers();
            timersCancelled = false;
        }
    }

    // Stops the timers whenever the page leaves the foreground, so the one-minute navigation
    // cannot fire in the background; onResume restarts them with fresh delays.
    @Override
    protected void onPause() {
        super.onPause();
        if (!timersCancelled) {
            cancelTimers();
            timersCancelled = true;
        }
    }

    // cancelTimers ignores a null timer, so cancelling again after onPause has no effect.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimers();
        timersCancelled = true;
    }

    private Timer timer;
    private TimerTask navigateTask;
    private TimerTask dismissTask;
    // Starts as true so that the first onResume in quick-login mode starts the timers.
    private boolean timersCancelled = true;
    // Created with the activity on the main thread, so runnables posted to it from the Timer
    // thread run on the main thread, where views and dialogs may be touched.
    public final Handler handler = new Handler();

    // A new Timer and new tasks are made on each start, because a cancelled Timer cannot be reused
    // and a TimerTask can be scheduled only once.
    public void startTimers() {
        timer = new Timer();
        initTimerTasks();
        // Navigation first runs 60 s after the start and the dismiss check every 5 s; each resume
        // restarts both counts from zero.
        timer.schedule(navigateTask, 60000L, 60000L);
        timer.schedule(dismissTask, 5000L, 5000L);
    }

    // Cancelling discards both tasks; the timer is nulled so that a later cancel does nothing.
    public void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void initTimerTasks() {
        dismissTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only dismisses when showRates has flagged a dialog, and clears the flag
                        // first so each dialog is dismissed once.
                        if (dialogPending == 1){
                            dialogPending = 0;
                            RatingDialogUtils.dialog.dismiss();
                        }
                    }
                });
            }
        };
        // After a minute on screen, the activity is replaced. It goes to the pay password screen
        // if there is no fingerprint or the state is "0" or "", otherwise it starts a new copy of
        // itself. The new copy is given "00", so it stays in quick-login mode.
        navigateTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // isFingerprintAvailable also refreshes haveFinger, so the status code
                        // forwarded below is the current one, for example "4" when no finger is
                        // enrolled.
                        if (!isFingerprintAvailable()){
                            Intent intent = new Intent(AuthenticateBiometricActivity.this, AuthenticatePayPasswordActivity.class);
                            intent.putExtra("haveFinger",haveFinger);
                            startActivity(intent);
                            finish();
                        }else{
                            String state = UserManager.getInstance().getState();
                            LogUtils.info("--------state="+state);
                            // The UserManager state decides between the pay password screen and
                            // restarting this page in quick-login mode.
                            if(state.equals("0")||state.equals("")){
                                Intent intent = new Intent(AuthenticateBiometricActivity.this, AuthenticatePayPasswordActivity.class);
                                intent.putExtra("haveFinger",haveFinger);
                                startActivity(intent);
                                finish();
                            }else{
                                Intent intent = new Intent(AuthenticateBiometricActivity.this, AuthenticateBiometricActivity.class);
                                intent.putExtra("haveFinger","00");
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
            }
        };
    }
    // Written by showRates and read on the main thread by the dismiss task; 1 means a rate dialog
    // is open.
    private int dialogPending = 0;

    // Checks run in order: platform version, fingerprint hardware, a secure lock screen, then
    // enrolled fingerprints. The first failing check sets its status code in haveFinger and
    // returns false; only passing all four sets "0" and returns true.
    public boolean isFingerprintAvailable() {
        // status - 0 - available, 1 - not available on version, 2 - fw not supported, 3 -no security enabled,
        // status - 4 - no finger print registered
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            haveFinger="1";
            return false;
        }
        KeyguardManager mKeyguardManager = getSystemService(KeyguardManager.class);
        FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
        if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
            if (!mKeyguardManager.isKeyguardSecure()) {
                haveFinger="3";
                return false;
            }
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                haveFinger="4";
                return false;
            }

            haveFinger="0";
            return true;
        }
        // Reached when the fingerprint service is absent or reports no hardware.
        haveFinger="2";
        return false;
    }
}
