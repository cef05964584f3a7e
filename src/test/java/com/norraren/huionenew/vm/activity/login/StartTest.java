package com.norraren.huionenew.vm.activity.login;

import android.view.View;

import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends JobsTestBase {

    @Test
    public void startShowsSplashButtonsAfterInitThenLogin() {
        device.launch();
        assertEquals(SplashActivity.class, device.top().getClass());
        assertEquals(View.VISIBLE, device.find("rl_bottom").getVisibility());
        device.tap("tv_login");
        assertEquals(LoginActivity.class, device.top().getClass());
    }

    @Test
    public void loginScreenChecksServerAndFields() {
        device.launch();
        MyApplication.apiUrl = "unchecked";
        device.tap("tv_login");
        assertEquals(MyApplication.serverUrls[0] + MyApplication.apiPath, MyApplication.apiUrl);
        device.tap("tv_login");
        assertEquals(ResourceUtils.getString(R.string.username_cannot_be_null), device.toast());
        device.type("cet_username", "12345678").type("cet_password", "12345").tap("tv_login");
        assertEquals(ResourceUtils.getString(R.string.password_length_at_least_six), device.toast());
    }
}
