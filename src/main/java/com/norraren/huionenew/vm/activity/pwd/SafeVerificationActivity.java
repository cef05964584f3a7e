package com.norraren.huionenew.vm.activity.pwd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.login.SetLockActivity;

/**
 * 安全验证：设置图形密码前先验证登录密码，验证通过后进入设置图形密码
 */
public class SafeVerificationActivity extends BaseActivity {
    private static final int REQUEST_CHECK_LOGIN_PASSWORD = 100;

    private TextView tvTitleLeft;
    private View llBack;
    private TextView tvVerify;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_safe_verification);
        llBack = findViewById(R.id.ll_back);
        tvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        tvVerify = (TextView) findViewById(R.id.tv_verify_login_password);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.b1_safe_verification));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //输入登录密码，校验通过后返回 100 和 state=1
                Intent intent = new Intent(SafeVerificationActivity.this, InputLoginPasswordActivity.class);
                intent.putExtra("type", "checkloginpwd");
                startActivityForResult(intent, REQUEST_CHECK_LOGIN_PASSWORD);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_LOGIN_PASSWORD && resultCode == 100 && data != null
                && TextUtils.equals("1", data.getStringExtra("state"))) {
            startActivity(new Intent(this, SetLockActivity.class));
            finish();
        }
    }
}
