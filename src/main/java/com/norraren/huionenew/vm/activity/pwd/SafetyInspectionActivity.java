package com.norraren.huionenew.vm.activity.pwd;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;

/**
 * 安全检测：修改支付密码前选择验证方式——输入原支付密码，或忘记时验证证件号码
 */
public class SafetyInspectionActivity extends BaseActivity {

    private View llBack;
    private TextView tvTitleLeft;
    private View llOldPayPassword;
    private View llForgetPayPassword;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_safety_inspection);
        llBack = findViewById(R.id.ll_back);
        tvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        llOldPayPassword = findViewById(R.id.ll_old_pay_password);
        llForgetPayPassword = findViewById(R.id.ll_forget_pay_password);
        tvTitleLeft.setText(ResourceUtils.getString(R.string.b1_safety_inspection));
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
        //记得原支付密码：输入原支付密码后设置新密码
        llOldPayPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SafetyInspectionActivity.this, ForgetPayPasswordActivity.class));
                finish();
            }
        });
        //忘记支付密码：验证证件号码和短信后设置新密码
        llForgetPayPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SafetyInspectionActivity.this, VerifyDocumentCodeActivity.class));
                finish();
            }
        });
    }
}
