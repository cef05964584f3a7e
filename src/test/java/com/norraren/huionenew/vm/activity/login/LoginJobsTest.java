package com.norraren.huionenew.vm.activity.login;

import android.os.Looper;
import android.view.View;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.MainActivity;
import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import standin.Device;
import standin.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends JobsTestBase {
    private static final String TEL = "+855-12345678";

    private Device loginScreen() {
        return device.launch().tap("tv_login");
    }

    @Test
    public void registerChecksThenOpensMain() {
        device.launch().tap("tv_register").tap("tv_next");
        assertToast(R.string.register_title_new_tips);
        device.type("et_phone", "1234567").tap("tv_verification_code");
        assertToast(R.string.username_length_at_least_eight);
        device.type("et_phone", "12345678").tap("tv_next");
        assertToast(R.string.verificationCode_cannot_be_null);
        device.tap("tv_verification_code");
        String code = device.server.codes.get(TEL);
        device.type("et_verification_code", code).type("et_password", "12345").tap("tv_next");
        assertToast(R.string.password_length_at_least_six);
        device.type("et_password", "secret1").tap("tv_next");
        assertEquals(MainActivity.class, device.top().getClass());
        assertTrue(device.server.members.containsKey(TEL));
    }

    @Test
    public void logInWithPasswordAndCountry() {
        WalletServer.Member member = device.server.addMember(TEL, "secret1");
        device.server.setBalance(member, "USD", "25.50");
        loginScreen();
        logIn("wrong99");
        assertEquals("Wrong account or password", device.toast());
        device.tap("ll_country").row("lv_country", 1);
        assertTrue(text("tv_country_name_code").endsWith("+86"));
        device.tap("ll_country").row("lv_country", 0);
        logIn("secret1");
        assertEquals(MainActivity.class, device.top().getClass());
        assertEquals(member.token, UserManager.getInstance().getToken());
        assertEquals(member.customerId, UserManager.getInstance().getMemberNo());
        assertEquals(TEL, UserManager.getInstance().getPhone());
        device.tap("img_balance_visiible");
        assertTrue(device.screen().contains("25.50"));
    }

    @Test
    public void transferScreenShowsCountryOfPasswordLogIn() {
        device.server.addMember("+86-12345678", "secret1");
        loginScreen().tap("ll_country").row("lv_country", 1);
        logIn("secret1");
        device.tap("tv_main_transfer");
        assertTrue(text("tv_area_code").startsWith("+86 "));
    }

    @Test
    public void logInVerificationBySmsCode() {
        device.server.addMember("+86-12345678", "secret1").check = "901";
        loginScreen().tap("ll_country").row("lv_country", 1);
        logIn("secret1");
        assertEquals(LoginVerificationMethodActivity.class, device.top().getClass());
        device.tap("rl_sms").tap("tv_get_verification_code");
        assertEquals(LoginVerificationActivity.class, device.top().getClass());
        device.type("et_verification_code", device.server.codes.get("+86-12345678")).tap("tv_next");
        assertEquals(MainActivity.class, device.top().getClass());
        device.tap("tv_main_transfer");
        assertTrue(text("tv_area_code").startsWith("+86 "));
    }

    @Test
    public void twoStepLogInWithCode() {
        device.server.addMember(TEL, "secret1").check = "910";
        loginScreen();
        logIn("secret1");
        assertEquals(LoginVerificationActivity.class, device.top().getClass());
        device.tap("tv_verification_code");
        device.type("et_verification_code", "000000").tap("tv_next");
        assertEquals(LoginVerificationActivity.class, device.top().getClass());
        device.type("et_verification_code", device.server.codes.get(TEL)).tap("tv_next");
        assertEquals(MainActivity.class, device.top().getClass());
    }

    @Test
    public void frozenMemberSeesFreezeDialog() {
        device.server.addMember(TEL, "secret1").frozen = "1003";
        loginScreen();
        logIn("secret1");
        assertEquals(LoginActivity.class, device.top().getClass());
        assertEquals(ResourceUtils.getString(R.string.freeze_tip_frozen), text("tv_tip"));
    }

    @Test
    public void ratePopupShowsServerRate() {
        loginScreen();
        assertEquals("4000", text("tv_login_buy"));
        assertEquals("4100", text("tv_login_sell"));
    }

    @Test
    public void crashLogIsUploadedAndReadBackByDoubleTap() throws Exception {
        device.server.addMember(TEL, "secret1");
        loginScreen();
        logIn("secret1");
        File crash = File.createTempFile("crash", ".log");
        Files.write(crash.toPath(), "IllegalStateException at line 7".getBytes("UTF-8"));
        UserManager.getInstance().setExceptionFileName(crash.getPath());
        // the log-in screen uploads the crash log when it shows again
        device.tap("rl_set").tap("tv_exit").tap("tv_dialog_confirm");
        assertFalse(crash.exists());
        // a double tap: the second tap comes within the app's 300 ms
        View tips = device.find("tv_login_tips");
        tips.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tips.performClick();
        device.settle();
        assertTrue(ShadowLog.getLogsForTag("norraren").stream()
                .anyMatch(log -> log.msg.contains("异常日志返回=") && log.msg.contains("IllegalStateException at line 7")));
    }

    @Test
    public void logOutFromSettings() {
        device.server.addMember(TEL, "secret1");
        loginScreen();
        logIn("secret1");
        device.tap("rl_set").tap("tv_exit").tap("tv_dialog_confirm");
        assertEquals(LoginActivity.class, device.top().getClass());
    }
}
