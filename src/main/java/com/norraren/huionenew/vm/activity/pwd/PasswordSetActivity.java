/*
 * Menu of password options, whose pay-password label follows the state kept in UserManager. The
 * pay password row opens SafetyInspectionActivity with is_login "2" and closes this screen. The
 * login password row opens InputLoginPasswordActivity without a type extra, so that screen takes
 * its set-new-password path. onResume re-reads the pay password flag each time the screen comes to
 * the front and relabels the row.
 */
package com.norraren.huionenew.vm.activity.pwd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.BaseActivity;

/**
 * desc   密码设置
 */
public class PasswordSetActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.tv_pay_password)
    TextView tvPayPassword;
    @BindView(R.id.ll_pay_password)
    LinearLayout llPayPassword;
    @BindView(R.id.tv_login_password)
    TextView tvLoginPassword;
    @BindView(R.id.ll_login_password)
    LinearLayout llLoginPassword;
    @BindView(R.id.tv_graphical_password)
    TextView tvGraphicalPassword;
    @BindView(R.id.ll_graphical_password)
    LinearLayout llGraphicalPassword;

    private boolean hasPayPassword = false;
    /**
     * Raw flag from UserManager; only the exact string "1" counts as set.
     */
    private String payPasswordState; // "1"：已设置

    @OnClick({R.id.ll_back, R.id.ll_pay_password, R.id.ll_login_password, R.id.ll_graphical_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_pay_password:
                Intent intent = new Intent(ResourceUtils.getContext(), SafetyInspectionActivity.class);
                // This screen finishes after the start, so going back from the next screen does
                // not return here.
                intent.putExtra("is_login","2");
                startActivity(intent);
                finish();
                break;
            case R.id.ll_login_password:
                // With no type extra, InputLoginPasswordActivity keeps type "" and, after a
                // correct password, moves on to SetPasswordActivity.
                startActivity(new Intent(this, InputLoginPasswordActivity.class));
                break;
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_password_set);
        ButterKnife.bind(this);
        tvTitleLeft.setText(R.string.password_set);
        rlRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the flag in onResume instead of initView lets a pay password set on another
        // screen show when the user comes back. TextUtils.equals treats a null flag as not set.
        payPasswordState = UserManager.getInstance().getPayPasswordFlag();
        if (TextUtils.equals("1", payPasswordState)) {
            hasPayPassword = true;
            tvPayPassword.setText(ResourceUtils.getString(R.string.pay_password));
        } else {
            hasPayPassword = false;
            tvPayPassword.setText(ResourceUtils.getString(R.string.set_pay_password));
        }
    }
}
