/*
 * Lets the user pick SMS or email for receiving a login verification code, using contact details
 * from a LoginExceptionBean passed under the "ser" extra. Taps update the choice held in
 * smsSelected together with the selected state of the two icons. The request button sends a
 * sendsms or sendemail request through HttpUtils. A reply code of "1" opens
 * LoginVerificationActivity with the bean marked for the chosen channel. When that screen reports
 * result 200, this one passes 200 to its own caller and closes.
 */
package com.norraren.huionenew.vm.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.norraren.huionenew.model.net.LoginExceptionBean;
import com.norraren.huionenew.utils.DialogHelper;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.util.HashMap;

/**
 * @ClassName LoginVerificationMethodActivity
 * @Description 登陆时用户选择验证方式
 */
public class LoginVerificationMethodActivity extends BaseActivity {
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.rl_sms)
    RelativeLayout rlSms;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.iv_email)
    ImageView ivEmail;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    /**
     * True means SMS; it starts true to match the phone icon selected in initData, and only a tap
     * on rl_email with a non-empty email sets it false.
     */
    private boolean smsSelected = true;
    /**
     * Null when the "ser" extra is absent; then the contact fields stay unfilled and the request
     * button does nothing.
     */
    private LoginExceptionBean exceptionBean;

    @Override
    protected void initView() {
        // Content view and binding must come before initData, which touches the bound icons.
        setContentView(R.layout.activity_login_verification_method);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.login_authentication));
        rlRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        ivPhone.setSelected(true);
        exceptionBean = (LoginExceptionBean) getIntent().getSerializableExtra("ser");
        if (exceptionBean != null) {
            fillContactInfo();
        }
    }

    @Override
    protected void initListener() {

    }

    private void fillContactInfo() {
        tvPhone.setText(exceptionBean.getTel());
        // TextUtils.isEmpty treats both null and "" as unset, so the not_set label is shown
        // instead of a blank field.
        if (TextUtils.isEmpty(exceptionBean.getEmail())) {
            tvEmail.setText(ResourceUtils.getString(R.string.not_set));
        } else {
            tvEmail.setText(exceptionBean.getEmail());
        }
    }

    @OnClick({R.id.ll_back, R.id.rl_sms, R.id.rl_email, R.id.tv_get_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_email:
                // Without the "ser" extra, exceptionBean is null and the email counts as not set.
                if (exceptionBean == null || TextUtils.isEmpty(exceptionBean.getEmail())) {//未设置邮箱
                    DialogHelper dialogHelper = new DialogHelper(this);
                    // An empty title leaves only the message and one acknowledge button; the
                    // selection is not changed, so SMS stays chosen.
                    dialogHelper.showSingleButtonDialog("", ResourceUtils.getString(R.string.not_set_email_tips),
                            ResourceUtils.getString(R.string.kowned));
                } else {
                    ivPhone.setSelected(false);
                    ivEmail.setSelected(true);
                    smsSelected = false;
                }
                break;
            case R.id.rl_sms:
                ivPhone.setSelected(true);
                ivEmail.setSelected(false);
                smsSelected = true;
                break;
            case R.id.tv_get_verification_code:
                requestVerificationCode();
                break;
        }
    }

    /**
     * 按所选方式获取验证码
     */
    private void requestVerificationCode() {
        // Both senders read contact details from exceptionBean, so without it no request is made.
        if (exceptionBean == null) return;
        if (smsSelected) {
            sendSmsCode();
        } else {
            sendEmailCode();
        }
    }

    /**
     * 邮箱获取验证码
     */
    private void sendEmailCode() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("m", "sendemail");
        hashMap.put("email", exceptionBean.getEmail());
        hashMap.put("lang", MyApplication.getLanguage());
        // zone is fixed at "1" here and in sendSmsCode.
        hashMap.put("zone", String.valueOf(1));
        // The loading dialog is handed to HttpUtils along with the request, and this method does
        // not close it itself.
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, hashMap, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean result) {
                // A null result does nothing; a code other than "1", including a null code, falls
                // to the toast with the server message.
                if (result != null) {
                    if (TextUtils.equals("1", result.getCode())) {
                        openVerificationActivity();
                        // On success the email path also toasts the server message, after starting
                        // the next screen; the SMS path shows no toast on success.
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), result.getMsg());
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), result.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 短信获取验证码
     */
    private void sendSmsCode() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("m", "sendsms");
        hashMap.put("tel", exceptionBean.getTel());
        hashMap.put("lang", MyApplication.getLanguage());
        hashMap.put("zone", String.valueOf(1));
        showLoadingDialog();
        HttpUtils.request(netErrorDialog, hashMap, loadingDialog, true, new HttpUtils.ResponseCallback() {
            @Override
            public void onResponse(CommonBean result) {
                if (result != null) {
                    if (TextUtils.equals("1", result.getCode())) {
                        openVerificationActivity();
                    } else {
                        new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), result.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 打开输入验证码页面
     */
    private void openVerificationActivity() {
        Intent intent = new Intent(this, LoginVerificationActivity.class);
        // The chosen channel is written onto the shared bean before it goes into the intent, so
        // the next screen knows whether SMS or email was used.
        exceptionBean.setIsSms(smsSelected);
        intent.putExtra("ser", exceptionBean);
        // Request code 300 is the one matched in onActivityResult.
        startActivityForResult(intent, 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the code screen, leaves this screen open so the
        // user can choose again.
        if (requestCode == 300 && resultCode == 200) {
            setResult(200);
            finish();
        }
    }
}
