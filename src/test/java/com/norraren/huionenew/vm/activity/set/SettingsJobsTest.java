package com.norraren.huionenew.vm.activity.set;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.vm.activity.MainActivity;
import com.norraren.huionenew.vm.activity.message.NoticeAcceptMethodActivity;
import com.norraren.huionenew.vm.activity.pwd.SetPayPasswordActivity;
import com.norraren.huionenew.vm.activity.web.AboutUsActivity;
import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import standin.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends JobsTestBase {
    private static final String TEL = "+855-12345678";
    private WalletServer.Member member;

    @Before
    public void setUp() throws Exception {
        member = device.server.addMember(TEL, "secret1");
        device.server.setBalance(member, "USD", "25.50");
        device.server.setBalance(member, "KHR", "40000");
        device.server.setBalance(member, "CNY", "7.25");
    }

    /** A small picture file, as a person has in the phone's gallery. */
    private static File picture(int width, int height) throws Exception {
        File file = File.createTempFile("picture", ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        logInToMain();
        device.tap("rl_set").tap("ll_notice_accept");
        assertEquals(ResourceUtils.getString(R.string.no_set_pay_password_tips), text("tv_dialog_message"));
        device.tap("tv_dialog_confirm");
        assertTop(SetPayPasswordActivity.class);
        device.back().tap("ll_account_show");
        assertTop(AccountSetActivity.class);
        device.back().tap("ll_feed_back");
        assertTop(FeedBackActivity.class);
        device.back().tap("ll_user_protocal");
        assertTop(AboutUsActivity.class);
        device.back();
        UserManager.getInstance().setPayPasswordFlag("1");
        device.tap("ll_notice_accept");
        assertTop(NoticeAcceptMethodActivity.class);
    }

    @Test
    public void balancesFromMore() {
        logInToMain();
        device.tap("tv_look_more");
        assertTop(AccountDetailActivity.class);
        String screen = device.screen();
        assertTrue(screen, screen.contains("\"KHR\" \"៛ 40000\""));
        assertTrue(screen, screen.contains("\"USD\" \"$ 25.50\""));
        assertTrue(screen, screen.contains("\"CNY\" \"¥ 7.25\""));
    }

    @Test
    public void lastBalanceCardOpensAccountSet() {
        logInToMain();
        // the fourth card, after the three balances, is off screen until the list scrolls to it
        device.row("recyclerView", 3);
        assertTop(AccountSetActivity.class);
    }

    @Test
    public void shownCurrenciesChosenBySearch() {
        logInToMain();
        device.tap("rl_set").tap("ll_account_show");
        device.tap("tv_all").tap("tv_title_right");
        assertToast(R.string.qingzhishaoxuanzeyigezhanghu);
        assertEquals("", UserManager.getInstance().getShowCcys());
        device.tap("rl_search").type("et_content", "USD").row("lv", 0).tap("tv_finish");
        device.tap("tv_title_right");
        assertEquals("{\"1\":\"0\",\"2\":\"1\",\"3\":\"0\"}", member.extra.get("show_ccys"));
        device.back();
        String screen = device.screen();
        assertTrue(screen, screen.contains("0: \"USD\""));
        assertFalse(screen, screen.contains("\"KHR\""));
        assertFalse(screen, screen.contains("\"CNY\""));
    }

    @Test
    public void profileAvatarFromAPictureAndBoundEmail() throws Exception {
        File picture = picture(40, 30);
        logInToMain();
        device.tap("personal_msg_view").tap("ll_person_info").row("list", 0).pick(picture.getPath());
        String url = String.valueOf(member.extra.get("url"));
        assertTrue(url, url.startsWith(device.server.url("/avatar/")));
        device.back();
        device.server.served.clear();
        device.tap("personal_msg_view");
        assertTrue(device.server.served.contains(url.substring(url.indexOf("/avatar/"))));
        assertTrue(((ImageView) device.find("iv_icon_personal_info")).getDrawable() instanceof BitmapDrawable);
        device.tap("ll_email").tap("tv_submit");
        assertToast(R.string.email_cannot_be_empty);
        device.type("et_email", "a@example.com").tap("tv_submit");
        assertToast(R.string.verificationCode_cannot_be_null);
        device.tap("tv_verification_code");
        device.type("et_verification_code", device.server.codes.get("a@example.com")).tap("tv_submit");
        assertEquals("a@example.com", member.email);
    }

    @Test
    public void identityVerificationChecksEachField() throws Exception {
        logInToMain();
        device.tap("personal_msg_view").tap("v_verify").tap("tv_submit");
        assertToast(R.string.please_set_you_name);
        device.type("et_name", "Sok Dara").tap("tv_submit");
        assertToast(R.string.please_set_you_document_code);
        device.type("et_document_code", "N1234567").tap("tv_submit");
        assertToast(R.string.please_upload_your_id_photo);
        device.tap("iv_card").row("list", 0).pick(picture(60, 40).getPath()).tap("h_crop_done");
        device.tap("tv_submit");
        assertEquals("1", member.mbAuth);
        assertEquals("N1234567", member.extra.get("idcard_no"));
        assertEquals("1", UserManager.getInstance().getAuthStatus());
        assertTop(MainActivity.class);
        assertEquals("SokDara", text("tv_member_name"));
    }

    @Test
    public void noticePhonesAndMails() {
        device.server.setPayPassword(member, "135790");
        logInToMain();
        device.tap("rl_set").tap("ll_notice_accept");
        assertTop(NoticeAcceptMethodActivity.class);
        assertTrue(device.screen().contains("+855-12****78"));
        device.tap("tv_add_mail").tap("tv_add");
        assertToast(R.string.email_cannot_be_empty);
        device.type("et_mail", "b@example.com").tap("tv_add");
        device.tap("button1").waitSeconds(2);
        assertTop(NoticeAcceptMethodActivity.class);
        assertTrue(device.screen().contains("1: \"*@example.com\""));
        device.tap("tv_add_phone").type("et_phone", "12345678").tap("tv_add").tap("button1");
        assertTrue(device.screen().contains("message \"This phone or mail is already in your list\""));
        device.tap("button2").type("et_phone", "87654321").tap("tv_add").tap("button1").waitSeconds(2);
        assertTop(NoticeAcceptMethodActivity.class);
        assertTrue(device.screen().contains("2: \"+855-87****21\""));
        device.tap("switchButton");
        List<?> tels = (List<?>) member.extra.get("tels");
        assertEquals("{id=" + member.customerId + "-1, type=1, tel=+855-12345678, status=0}", String.valueOf(tels.get(0)));
        assertEquals(3, tels.size());
    }

    @Test
    public void feedback() {
        logInToMain();
        device.tap("rl_set").tap("ll_feed_back").tap("tv_submit");
        assertToast(R.string.content_cannot_be_null);
        device.type("et_content", "The app is fine.").tap("tv_submit").waitSeconds(2);
        assertTop(SetActivity.class);
        assertEquals("[The app is fine.]", String.valueOf(member.extra.get("feedback")));
    }
}
