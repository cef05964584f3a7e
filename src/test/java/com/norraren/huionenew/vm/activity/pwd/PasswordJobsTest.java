package com.norraren.huionenew.vm.activity.pwd;

import android.widget.Switch;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.MainActivity;
import com.norraren.huionenew.vm.activity.accountsecurity.AccountSecurityActivity;
import com.norraren.huionenew.vm.activity.login.LoginActivity;
import com.norraren.huionenew.vm.activity.login.SetLockActivity;
import com.norraren.huionenew.vm.activity.login.UnlockActivity;
import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest extends JobsTestBase {
    private static final String TEL = "+855-12345678";
    private WalletServer.Member member;

    @Before
    public void setUp() throws Exception {
        member = device.server.addMember(TEL, "secret1");
        // the fingerprint screen's flags start false in a new process
        AuthenticateBiometricActivity.biometricFinished = false;
        AuthenticateBiometricActivity.clearUsername = false;
        AuthenticateBiometricActivity.isPasswordOrAccountClicked = false;
        AuthenticateBiometricActivity.fromQuickLogin = false;
    }

    /** Six taps on the keypad's delete key. */
    private void deletePin() {
        for (int i = 0; i < 6; i++) {
            device.row("gv_keybord", 11);
        }
    }

    private void logOut() {
        device.tap("rl_set").tap("tv_exit").tap("tv_dialog_confirm");
    }

    @Test
    public void forgotLoginPasswordBySms() {
        device.launch().tap("tv_login").tap("tv_forget_password");
        device.type("et_phone", "87654321").tap("tv_next");
        assertEquals("This phone number is not registered", device.toast());
        device.type("et_phone", "12345678").tap("tv_next");
        assertTop(ForgetPasswordSecondActivity.class);
        device.row("lv", 0).tap("tv_verification_code");
        device.type("et_code", "000000");
        assertEquals("Wrong verification code", device.toast());
        device.type("et_code", device.server.codes.get(TEL));
        assertTop(SetPasswordActivity.class);
        device.type("et_password", "newpass1").tap("tv_next").waitSeconds(3);
        assertEquals("The password was changed", device.toast());
        assertTop(SetPasswordSuccessActivity.class);
        // the success screen returns to the code screen; back leads to the log-in screen
        device.tap("iv_finish").back().back().back();
        assertTop(LoginActivity.class);
        logIn("secret1");
        assertEquals("Wrong account or password", device.toast());
        logIn("newpass1");
        assertTop(MainActivity.class);
    }

    @Test
    public void forgotLoginPasswordByMail() {
        member.email = "a@example.com";
        device.launch().tap("tv_login").tap("tv_forget_password");
        device.type("et_phone", "12345678").tap("tv_next");
        device.row("lv", 1).tap("tv_verification_code");
        device.type("et_code", device.server.codes.get("a@example.com"));
        device.type("et_password", "newpass1").tap("tv_next").waitSeconds(3);
        assertEquals(Md5Utils.md5("newpass1"), member.pwd);
    }

    @Test
    public void changeLoginPassword() {
        device.server.setPayPassword(member, "135790");
        logInToMain();
        openAccountSecurityWithPin();
        device.tap("ll_modify_login_pass").tap("tv_sure");
        assertToast(R.string.please_input_old_login_password);
        device.type("et_login_password", "wrong99").tap("tv_sure");
        assertEquals("Wrong password", device.toast());
        device.type("et_login_password", "secret1").tap("tv_sure").waitSeconds(3);
        assertTop(SetPasswordActivity.class);
        device.type("et_password", "12345").tap("tv_next");
        assertToast(R.string.password_length_at_least_six);
        device.type("et_password", "newpass1").tap("tv_next").waitSeconds(3);
        assertTop(SetPasswordSuccessActivity.class);
        assertEquals(Md5Utils.md5("newpass1"), member.pwd);
    }

    @Test
    public void setPayPasswordWithItsChecks() {
        logInToMain();
        device.tap("rl_set").tap("ll_notice_accept").tap("tv_dialog_confirm");
        assertTop(SetPayPasswordActivity.class);
        device.keys("123456");
        assertToast(R.string.sequence_number_cannot_be_used);
        device.keys("654321");
        assertToast(R.string.sequence_number_cannot_be_used);
        device.keys("777777");
        assertToast(R.string.same_digit_cannot_be_used);
        device.keys("135790");
        assertTop(SetPayPasswordOnceMoreActivity.class);
        device.keys("135791");
        assertToast(R.string.two_input_password_is_inconsistent);
        device.keys("135790");
        assertTop(SetPasswordSuccessActivity.class);
        assertEquals(Md5Utils.md5("135790"), member.fundPwd);
        assertEquals("1", UserManager.getInstance().getPayPasswordFlag());
    }

    @Test
    public void changePayPasswordWithOldOne() {
        device.server.setPayPassword(member, "135790");
        logInToMain();
        openAccountSecurityWithPin();
        device.tap("ll_modify_payment_pass").tap("ll_old_pay_password");
        assertTop(ForgetPayPasswordActivity.class);
        device.keys("246810");
        assertEquals("Wrong password", device.toast());
        device.keys("135790");
        device.waitSeconds(3);
        assertTop(SetPayPasswordActivity.class);
        device.keys("135790");
        assertToast(R.string.same_with_old_password);
        device.keys("246802");
        device.keys("246802");
        assertTop(SetPasswordSuccessActivity.class);
        assertEquals(Md5Utils.md5("246802"), member.fundPwd);
    }

    @Test
    public void forgotPayPasswordByDocumentAndSms() {
        device.server.setPayPassword(member, "135790");
        member.extra.put("idcard_no", "N1234567");
        member.extra.put("idcard_type", "2");
        logInToMain();
        openAccountSecurityWithPin();
        device.tap("ll_modify_payment_pass").tap("ll_forget_pay_password");
        device.tap("tv_submit");
        assertToast(R.string.please_set_you_document_code);
        device.type("et_id_number", "N1234567").tap("tv_submit");
        assertEquals("The document does not match the verified identity", device.toast());
        device.tap("ll_id_type").row("list", 1).tap("tv_submit");
        assertTop(ForgetPayPasswordPhoneVerifyActivity.class);
        device.type("et_verification_code", device.server.codes.get(TEL));
        assertTop(SetPayPasswordActivity.class);
        device.keys("246802");
        device.keys("246802");
        assertTop(SetPasswordSuccessActivity.class);
        assertEquals(Md5Utils.md5("246802"), member.fundPwd);
    }

    private void openAccountSecurityWithPin() {
        device.tap("account_security");
        assertTop(AuthenticatePayPasswordActivity.class);
        device.keys("135790");
        assertTop(AccountSecurityActivity.class);
    }

    @Test
    public void accountSecurityAfterPayPassword() {
        device.server.setPayPassword(member, "135790");
        logInToMain();
        device.tap("account_security");
        device.keys("246802");
        assertEquals("Wrong password", device.toast());
        deletePin();
        device.keys("135790");
        assertTop(AccountSecurityActivity.class);
        assertEquals("20", ((TextView) device.find("tv_single_value")).getText().toString());
        device.tap("myswitch1");
        device.back();
        openAccountSecurityWithPin();
        assertTrue(((Switch) device.find("myswitch1")).isChecked());
        device.tap("ll_modify_login_pass");
        assertTop(InputLoginPasswordActivity.class);
        device.back().tap("ll_modify_payment_pass");
        assertTop(SafetyInspectionActivity.class);
        device.back().tap("ll_modify_graphic_pass");
        assertTop(SetLockActivity.class);
    }

    @Test
    public void gesturePatternSetThenUnlocks() {
        device.server.setPayPassword(member, "135790");
        logInToMain();
        openAccountSecurityWithPin();
        device.tap("ll_modify_graphic_pass");
        device.draw("lockView", "1235").draw("lockView", "1236");
        assertToast(R.string.liangcimimasbuyizhi);
        device.draw("lockView", "14789").draw("lockView", "14789").waitSeconds(2);
        assertEquals(Md5Utils.md5("14789"), member.codePwd);
        assertEquals("1", UserManager.getInstance().getLockType());
        device.back();
        logOut();
        assertTop(UnlockActivity.class);
        device.draw("lockView", "1236");
        assertTrue(device.toast().contains("( 1/5 )"));
        device.draw("lockView", "14789");
        assertTop(MainActivity.class);
    }

    @Test
    public void fingerprintOpensAccountSecurity() {
        device.server.setPayPassword(member, "135790");
        logInToMain();
        openAccountSecurityWithPin();
        device.tap("myswitch").back();
        device.tap("account_security");
        assertTop(AuthenticateBiometricActivity.class);
        device.finger();
        assertTop(AccountSecurityActivity.class);
    }

    @Test
    public void fingerprintStillOpensAccountSecurityAfterTheScreenTurns() {
        device.server.setPayPassword(member, "135790");
        logInToMain();
        openAccountSecurityWithPin();
        device.tap("myswitch").back();
        device.tap("account_security").rotate().finger();
        assertTop(AccountSecurityActivity.class);
    }

    /** A member with a gesture lock and quick login set, back at the log-in screen. */
    private void lockedMemberLogsOut(boolean quickLogin) {
        member.codePwd = Md5Utils.md5("14789");
        logInToMain();
        UserManager.getInstance().setPatternLockState("1");
        android.preference.PreferenceManager.getDefaultSharedPreferences(device.top()).edit()
                .putString("storedQuickLogin", quickLogin ? "1" : "0").commit();
        logOut();
    }

    @Test
    public void unlockCountsWrongPatternsThenOffersForgotPassword() {
        lockedMemberLogsOut(false);
        assertTop(UnlockActivity.class);
        device.draw("lockView", "1236").draw("lockView", "1236");
        assertTrue(device.toast().contains("( 2/5 )"));
        device.draw("lockView", "1236");
        assertTrue(device.screen().contains("( 3/5 )"));
        device.tap("tv_dialog_confirm");
        assertTop(ForgetPasswordActivity.class);
        device.back();
        member.frozen = "1003";
        device.draw("lockView", "14789");
        assertEquals(ResourceUtils.getString(R.string.unlock_error_count5), ((TextView) device.find("tv_dialog_message")).getText().toString());
    }

    @Test
    public void quickLoginByFingerprintFromUnlock() {
        lockedMemberLogsOut(true);
        assertTop(AuthenticateBiometricActivity.class);
        device.finger();
        assertTop(MainActivity.class);
    }

    @Test
    public void otherAccountOnFingerprintScreenClearsUserName() {
        lockedMemberLogsOut(true);
        device.tap("tv_account");
        assertTop(LoginActivity.class);
        assertEquals("", ((TextView) device.find("cet_username")).getText().toString());
    }

    @Test
    public void thirdWrongPayPasswordAsksForSafetyInspection() {
        device.server.setPayPassword(member, "135790");
        logInToMain();
        device.tap("account_security");
        for (int i = 0; i < 2; i++) {
            device.keys("246802");
            assertEquals("Wrong password", device.toast());
            deletePin();
        }
        device.keys("246802");
        assertTrue(device.screen().contains("Too many wrong pay passwords"));
    }
}
