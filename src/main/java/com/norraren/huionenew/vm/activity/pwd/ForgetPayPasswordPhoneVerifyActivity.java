/*
 * Runs the SMS step of resetting the pay password. initData reads the phone, member number and
 * token from UserManager, shows the masked phone and sends a code right away. Sending a code also
 * starts a 60-second countdown that blocks resending. The user types into one EditText, and a
 * TextWatcher copies each character into six display boxes. When six characters are present,
 * verifyCode posts them to the server. On code "1" it opens SetPayPasswordActivity with the code
 * and phone and closes this screen; on any other code it clears the input so the user can try
 * again.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.BackPressHelper;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.NetworkUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.StringUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.views.CodeCountDownTimer;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * des：忘记密码，填写验证码
 */
public class ForgetPayPasswordPhoneVerifyActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_sms_verification_tip)
    TextView tvSmsVerificationTip;

    /**
     * The six digit boxes, filled in initView; index i shows the character at position i of
     * etVerificationCode.
     */
    private TextView[] passCodeViews;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;

    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;

    @BindView(R.id.tv_verification_code_timer)
    TextView tvVerificationCodeTimer;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    /**
     * Set in initData from UserManager; phone, customerId and token are sent with both the send
     * and the verify requests.
     */
    private String phone;
    private String customerId;

    private String token;


    /**
     * Replaced by a new timer each time sendVerificationCode gets past the network check.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_forget_pay_password_phone_verify);
        ButterKnife.bind(this);
        // The left title slot shows a text cancel label instead of the back arrow, and the right
        // slot shows an icon whose click calls call().
        imgBack.setVisibility(View.GONE);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.cancel));
        tvTitleCenter.setText(ResourceUtils.getString(R.string.duanxinyanzhengma));
        tvTitleRight.setVisibility(View.GONE);
        ivTitleRight.setVisibility(View.VISIBLE);

        // The boxes are looked up by hand rather than bound, so they stay outside the ViewBinding
        // unbind cleanup.
        passCodeViews = new TextView[6];
        passCodeViews[0] = (TextView) findViewById(R.id.tv_pass1);
        passCodeViews[1] = (TextView) findViewById(R.id.tv_pass2);
        passCodeViews[2] = (TextView) findViewById(R.id.tv_pass3);
        passCodeViews[3] = (TextView) findViewById(R.id.tv_pass4);
        passCodeViews[4] = (TextView) findViewById(R.id.tv_pass5);
        passCodeViews[5] = (TextView) findViewById(R.id.tv_pass6);

        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // charAt throws once i reaches the text length, and the catch blanks that box; for
                // "12" the boxes become "1","2","","","","".
                for (int i = 0; i < 6; i++) {

                    try {
                        passCodeViews[i].setText(String.valueOf(s.charAt(i)));
                    } catch (Exception exception) {
                        passCodeViews[i].setText("");
                    }
                }
                // Verification fires on any text change that leaves exactly six characters, not
                // only on the sixth key press.
                if (s.length() == 6) {
                    verifyCode(phone, String.valueOf(s));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        intent.getStringExtra("is_login");
        phone = UserManager.getInstance().getPhone();
        customerId = UserManager.getInstance().getMemberNo();
        token = UserManager.getInstance().getToken();
        // The tip string receives the masked phone as its format argument.
        tvSmsVerificationTip.setText(getResources().getString(R.string.forget_pay_password_sms_title_tips, StringUtils.maskPhone(phone)));
        // The first code is sent automatically when the screen opens, without a tap.
        sendVerificationCode();
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.ll_back, R.id.iv_title_right, R.id.ll_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_title_right:
                call();
                break;
            // 点击 输验证码的父布局
            case R.id.ll_password:
                etVerificationCode.requestFocus();
                showKeyBoard(etVerificationCode);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_verification_code)
    void onClickGetCodeAgain() {
        // Ignores a tap that BackPressHelper counts as a double click, so two sends cannot start
        // back to back.
        if (BackPressHelper.isDoubleClick()) {
            return;
        }
        sendVerificationCode();
    }

    private void sendVerificationCode() {
        // The "m" entry names the server action, here "sendsms"; zone is always sent as "1".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("m", "sendsms");
        hashMap.put("tel", phone);
        hashMap.put("customerId", customerId);
        hashMap.put("lang", MyApplication.getLanguage());
        hashMap.put("zone", String.valueOf(1));

        //没网不发送请求
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // Returning here skips the countdown too, so the resend button stays enabled while
            // offline.
            netErrorDialog.show();
            return;
        }

        // A 60000 ms countdown with 1000 ms ticks starts before the request goes out, so it runs
        // whatever the server answers.
        countDownTimer = new CodeCountDownTimer(tvVerificationCodeTimer, null, 60000, 1000) {
            @Override
            public void onTick(long l) {
                tvVerificationCode.setTextColor(ResourceUtils.getColor(R.color.common_text_hui_color));
                tvVerificationCode.setClickable(false);
                // Shows the remaining whole seconds; for l = 45000 it shows "(45" plus the seconds
                // label plus ")".
                tvVerificationCodeTimer.setText("(" + (l / 1000) + ResourceUtils.getString(R.string.second) + ")");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the resend link gets its normal colour and is clickable
                // again, and the timer text is cleared.
                tvVerificationCode.setTextColor(ResourceUtils.getColor(R.color.get_verification_code_color));
                tvVerificationCode.setClickable(true);
                tvVerificationCodeTimer.setText("");
            }
        };
        countDownTimer.start();

        HttpUtils.request(netErrorDialog, hashMap, token, loadingDialog, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A toast appears only on code "1"; a null bean or any other code shows nothing
                // here.
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });

    }


    /**
     * Hides the keyboard and shows the loading dialog before posting the verifysms request; the
     * tel sent comes from the phone field.
     */
    private void verifyCode(String phoneNumber, String code) {
        hideKeyBoard(etVerificationCode);
        showLoadingDialog();

        HashMap<String, String> map = new HashMap<>();
        map.put("m", "verifysms");
        map.put("code", code);
        map.put("tel", phone);
        map.put("lang", MyApplication.getLanguage());
        map.put("customerId", customerId);

        HttpUtils.request(netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {

            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean != null) {
                    if (TextUtils.equals("1", commonBean.getCode())) {
                        // On success the entered code and phone go to SetPayPasswordActivity with
                        // is_reset_password "2"; finish removes this screen from the back stack.
                        Intent intent = new Intent(ResourceUtils.getContext(), SetPayPasswordActivity.class);
                        intent.putExtra("is_reset_password", "2");
                        intent.putExtra("verification_code", code);

                        intent.putExtra("phone", phone);
                        startActivity(intent);
                        finish();
                    } else {
                        // Clearing the text runs the TextWatcher again, which blanks all six
                        // boxes; the length is then 0, so no new verification fires.
                        etVerificationCode.requestFocus();
                        etVerificationCode.setText("");
                        showKeyBoard(etVerificationCode);
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), commonBean.getMsg());
                    }
                }
            }
        });

    }

    public void showKeyBoard(View mEditText) {
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks the input method to show the keyboard without forcing it.
        inputManager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }


    public void hideKeyBoard(View mEditText) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached; HIDE_NOT_ALWAYS leaves a
        // keyboard the user opened explicitly.
        inputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
