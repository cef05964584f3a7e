package com.norraren.huionenew.vm.activity;

import com.norraren.huionenew.R;

/**
 * The home screen after login. For now its layout is an empty content frame.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
