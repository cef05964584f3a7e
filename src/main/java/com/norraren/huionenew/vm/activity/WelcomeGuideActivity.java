package com.norraren.huionenew.vm.activity;

import android.content.Intent;
import android.view.View;

import com.norraren.huionenew.R;
import com.norraren.huionenew.vm.activity.login.LoginActivity;

/**
 * Welcome guide shown from the start screen; its start button goes on to the login screen.
 */
public class WelcomeGuideActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_welcome_guide);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomeGuideActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
