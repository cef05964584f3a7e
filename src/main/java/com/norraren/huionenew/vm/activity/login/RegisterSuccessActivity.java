/*
 * Screen shown after registration that offers three routes: identity verification, skipping
 * straight to MainActivity, or an about page chosen by language. The back key is consumed, so back
 * cannot close it; only the skip route finishes it.
 */
package com.norraren.huionenew.vm.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.d.a.c_2;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.BaseActivity;
import com.norraren.huionenew.vm.activity.MainActivity;
import com.norraren.huionenew.vm.activity.set.AuthenticationIdentityActivity;
import com.norraren.huionenew.vm.activity.web.AboutUsActivity;

public class RegisterSuccessActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_register_success);
        c_2.a(this, ResourceUtils.getColor(R.color.status_bar_bai_color), true);
        // Binding must follow setContentView so that the click targets exist in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick
    void onClickAuthente() {
        startActivity(new Intent(this, AuthenticationIdentityActivity.class));
    }

    @OnClick
    void onClickDontVerify() {
        // Finishing after the start keeps this screen off the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick
    void onClickProtocol() {
        Intent intent = new Intent(ResourceUtils.getAppContext(), AboutUsActivity.class);
        String language = MyApplication.getLanguage();
        // "zh-cn" gets the Chinese page; "en" and any other language get the English one.
        if (TextUtils.equals("zh-cn", language)) {
            intent.putExtra("html_url", "file:///android_asset/about_us.html");
        } else if (TextUtils.equals("en", language)) {
            intent.putExtra("html_url", "file:///android_asset/about_us_en.html");
        } else {
            intent.putExtra("html_url", "file:///android_asset/about_us_en.html");
        }

        intent.putExtra("title", ResourceUtils.getString(R.string.about_norraren));
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is reported as handled and is never passed to the superclass. Other keys fall
        // through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
