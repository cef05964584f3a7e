/*
 * Asks the signed-in user for the current login password and has the server check it with
 * checkoldpwd. initData reads an optional type extra. With "checkloginpwd", the forgot link is
 * hidden, the title and hints change, and a successful check returns result 100 with state "1" at
 * once. Otherwise, success waits 3000 ms, then opens SetPasswordActivity with the entered password
 * and is_login "1", and closes. The forgot link opens ForgetPasswordActivity with is_login "1" and
 * closes this screen.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.content.Intent;
import android.os.Handler;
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
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.ToastUtils2;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;

import java.util.HashMap;

/**
 * 输入登陆密码
 */
public class InputLoginPasswordActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.text_password_notice)
    TextView text_password_notice;//密码说明
    private String customerId;
    /**
     * Defaults to an empty string, so the equals calls on it are safe when no type extra is given.
     */
    private String type = "";
    private String state = "1";

    @OnClick({R.id.tv_sure, R.id.tv_forget_password, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                if (type.equals("checkloginpwd")) {
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.tv_sure:
                // The entry is trimmed, so an entry of only spaces counts as empty and only the
                // toast shows.
                String password = etLoginPassword.getText().toString().trim();
                if (!TextUtils.isEmpty(password)) {
                    checkOldPassword(password);
                } else {
                    new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(), ResourceUtils.getString(R.string.please_input_old_login_password));
                }
                break;
            case R.id.tv_forget_password:
                Intent intent = new Intent(ResourceUtils.getContext(), ForgetPasswordActivity.class);
                intent.putExtra("is_login", "1");
                startActivity(intent);
                // Finishing after the start means going back from the forgot-password flow does
                // not return here.
                finish();
                break;
        }
    }

    /**
     * customerId and the token are read from UserManager at call time. Only the Md5Utils.md5
     * result of the password is sent, while the raw value is kept for SetPasswordActivity.
     */
    private void checkOldPassword(final String oldPassword) {
        customerId = UserManager.getInstance().getMemberNo();
        String token = UserManager.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("m","checkoldpwd");
        map.put("customerId",customerId);
        map.put("type","password");
        map.put("old_pwd", Md5Utils.md5(oldPassword));
        // The loading dialog is handed to HttpUtils together with netErrorDialog.
        showLoadingDialog();
        HttpUtils.request(
                netErrorDialog, map, token, loadingDialog, true, new HttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(CommonBean bean) {
                        if (bean != null) {
                            if (TextUtils.equals("1", bean.getCode())) {
                                // The first argument is a toast duration: 1 (Toast.LENGTH_LONG) on
                                // success, 0 (Toast.LENGTH_SHORT) on failure.
                                new ToastUtils2.ToastBuilder(
                                        1, MyApplication.getTopActivity(), bean.getMsg()
                                );
                                if (type.equals("checkloginpwd")) {
                                    state = "1";
                                    Intent intent = new Intent();
                                    intent.putExtra("state", state);
                                    // The caller reads the result code 100 and the state extra
                                    // from the returned intent.
                                    setResult(100, intent);
                                    finish();
                                } else {
                                    // The 3000 ms delay lets the success toast show before this
                                    // screen is replaced.
                                    Handler handler = new Handler();
                                    handler.postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent intent = new Intent(
                                                            ResourceUtils.getContext(), SetPasswordActivity.class
                                                    );
                                                    // The untrimmed-for-hashing raw password goes on,
                                                    // not the md5 value sent above.
                                                    intent.putExtra("old_pwd", oldPassword);
                                                    intent.putExtra("is_login", "1");
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }, 3000
                                    );
                                }
                            } else {
                                new ToastUtils2.ToastBuilder(
                                        0, MyApplication.getTopActivity(), bean.getMsg()
                                );
                            }
                        }
                    }
                }
        );
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_input_login_password);
        ButterKnife.bind(this);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.password_set));
        rlRight.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        // type stays "" unless the extra exists; only "checkloginpwd" changes the layout.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
            if (!type.equals("")) {
                if (type.equals("checkloginpwd")) {
                    tvForgetPassword.setVisibility(View.GONE);
                    tvTitleLeft.setText(getString(R.string.quick_login_account));
                    text_password_notice.setText(getString(R.string.please_input_login_password));
                    etLoginPassword.setHint(getString(R.string.please_input_login_password));
                }
            }
        }
    }

    @Override
    protected void initListener() {
    }


}
