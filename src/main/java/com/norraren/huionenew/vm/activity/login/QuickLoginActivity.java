/*
 * Shows the quick-login screen with a back action and an entry to graphical-password verification.
 * Both clickable views call onViewClicked, which either finishes this screen or starts
 * SafeVerificationActivity. Nothing is loaded in initData.
 */
package com.norraren.huionenew.vm.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.pwd.SafeVerificationActivity;

/**
 * @ClassName QuickLoginActivity
 * @Description 快捷登陆
 */
public class QuickLoginActivity extends BaseActivity {
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_quick_login);
        ButterKnife.bind(this);
        // Set after binding so that tvTitleLeft is non-null; the text comes from a string
        // resource.
        tvTitleLeft.setText(ResourceUtils.getString(R.string.tuxingmima));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ll_back, R.id.ll_graphical_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_graphical_password:
                // Started without a request code, so this screen stays open underneath and
                // receives no result.
                Intent intent = new Intent(ResourceUtils.getContext(), SafeVerificationActivity.class);
                startActivity(intent);
                break;
        }
    }
}
