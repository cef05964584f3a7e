package com.norraren.huionenew.vm.activity.message;

import android.webkit.WebView;

import com.norraren.huionenew.vm.activity.bills.TransferAccountDetailOnlyActivity;
import com.norraren.huionenew.vm.activity.web.AboutUsActivity;
import com.norraren.huionenew.vm.activity.web.ActiveH5PageActivity;
import com.norraren.huionenew.vm.activity.web.ContactUSActivity;
import com.norraren.huionenew.vm.activity.web.WebActivity;
import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import standin.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends JobsTestBase {
    private static final String TEL = "+855-12345678";
    private WalletServer.Member member;

    @Before
    public void setUp() throws Exception {
        member = device.server.addMember(TEL, "secret1");
    }

    private String loaded(String webViewId) {
        return shadowOf((WebView) device.find(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void webScreensLoadTheirPages() throws java.io.IOException {
        member.extra.put("activity_switch", "1");
        logInToMain();
        device.tap("about_btn");
        assertTop(AboutUsActivity.class);
        assertEquals("file:///android_asset/about_us_en.html", loaded("web_view"));
        // the page is one of the app's assets
        assertTrue(new java.util.Scanner(device.top().getAssets().open("about_us_en.html")).useDelimiter("\\A").next().contains("About us"));
        device.back().tap("coupon_card_btn");
        assertTop(WebActivity.class);
        // the page finished loading: the screen shows its address, and its loading dialog is gone
        String screen = device.screen();
        assertTrue(screen, screen.contains("webView [page " + device.server.url("/h5/card.html?mb_no=" + member.customerId) + "]"));
        assertFalse(screen, screen.contains("[dialog]"));
        device.back().tap("invite_btn");
        assertEquals(device.server.url("/h5/invite.html?member_no=" + member.customerId), loaded("webView"));
        device.back().tap("service_staff_btn");
        assertTop(ContactUSActivity.class);
        assertEquals("file:///android_asset/NetworkEn.html", loaded("wv"));
        assertFalse(device.screen().contains("[dialog]"));
    }

    @Test
    public void noticesOpenTheirPage() {
        logInToMain();
        device.tap("tv_main_active_notice");
        assertTrue(device.screen().contains("1: \"2024-05-01 10:00:00\" \"Spring activity\""));
        device.row("recyclerView", 1);
        assertTop(ActiveH5PageActivity.class);
        assertEquals(device.server.url("/h5/activity.html?mb=" + member.customerId + "&lang=en"), loaded("webView"));
    }

    @Test
    public void noticesRefreshedToAnEmptyListShowNone() {
        logInToMain();
        device.tap("tv_main_active_notice");
        device.server.method("getappann", c -> WalletServer.ok(new java.util.ArrayList<>()));
        device.pull("recyclerView", true);
        assertEquals(android.view.View.VISIBLE, device.find("v_none").getVisibility());
    }

    @Test
    public void assetMessagesOpenTheirDetail() {
        device.server.addOrder(member, "5", "2", new BigDecimal("12.00"));
        device.server.addOrder(member, "98", "2", new BigDecimal("30.00"));
        logInToMain();
        device.tap("tv_main_asset_assistant");
        device.row("lv", 0);
        assertTop(MessageDetailActivity.class);
        assertEquals("30.00 USD", ((android.widget.TextView) device.find("tv_content")).getText().toString());
        device.back().row("lv", 1);
        assertTop(TransferAccountDetailOnlyActivity.class);
    }

    @Test
    public void assetMessageArrivingAfterAnEmptyListShowsOnLoadMore() {
        logInToMain();
        device.tap("tv_main_asset_assistant");
        device.server.addOrder(member, "98", "2", new BigDecimal("30.00"));
        device.pull("lv", false);
        assertEquals(1, ((android.widget.AdapterView<?>) device.find("lv")).getCount());
    }
}
