package com.norraren.huionenew.vm.licai;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.financial.FinancialManagementMoreActivity;
import com.norraren.huionenew.vm.activity.financial.FinancialProgressActivity;
import com.norraren.huionenew.vm.activity.financial.ManangerMoneyActivity;
import com.norraren.huionenew.vm.activity.financial.PositionActivity;
import com.norraren.huionenew.vm.activity.financial.PositionDetailActivity;
import com.norraren.huionenew.vm.activity.financial.PositionInfoListActvity;
import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import standin.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InvestmentJobsTest extends JobsTestBase {
    private static final String USD = "2";
    private WalletServer.Member member;

    @Before
    public void setUp() throws Exception {
        member = device.server.addMember("+855-12345678", "secret1");
        member.mbAuth = "1";
        device.server.setPayPassword(member, "123456");
        device.server.setBalance(member, "USD", "1000");
    }

    private void assertBalance(String amount) {
        BigDecimal balance = device.server.account(member, USD).amount;
        assertEquals(amount, 0, new BigDecimal(amount).compareTo(balance));
    }

    /** Logs in from the start and opens the investments home. */
    private void investments() {
        logIn();
        device.tap("tv_main_financial");
    }

    /** On a product: buys it for the amount, paid with the password. */
    private void buy(String amount) {
        device.type("et_amount", amount).tap("tv_ok").tap("tv_submit");
        device.keys("123456");
    }

    /** Moves the member's one holding back by this many days, as if bought then. */
    private void heldFor(int days) {
        for (WalletServer.Order order : device.server.orders) {
            if ("invt".equals(order.biz)) {
                order.time = LocalDateTime.now().minusDays(days).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                order.fields.put("start", order.time);
            }
        }
    }

    @Test
    public void homeListsProductsAndHoldings() {
        investments();
        assertEquals(3, ((AdapterView<?>) device.find("lv")).getCount());
        device.row("lv", 0);
        assertTop(NorrarenFinancialActivity.class);
        device.back().row("lv", 2);
        assertTop(NorrarenFinancialExperienceActivity.class);
        device.back().tap("tv_more");
        assertTop(FinancialManagementMoreActivity.class);
        assertEquals(4, ((AdapterView<?>) device.find("lv")).getCount());
        // pulling up past the last page keeps the products there to tap
        device.pull("lv", false).row("lv", 1);
        assertTop(NorrarenFinancialActivity.class);
        device.back().back().tap("ll_right");
        assertEquals("0.00", text("tv_total_position"));
        device.tap("iv_show_hide");
        assertEquals("****", text("tv_total_position"));
        device.tap("iv_show_hide");
        assertEquals("0.00", text("tv_total_position"));
    }

    @Test
    public void unverifiedMemberIsAskedToVerify() {
        member.mbAuth = "0";
        investments();
        device.row("lv", 0);
        assertEquals(ResourceUtils.getString(R.string.kaishijiaoyizhiqianxuyaowanchengrenzheng), text("tv_dialog_message"));
    }

    @Test
    public void buyChecksThenTakesTheAmount() {
        investments();
        device.row("lv", 0).tap("tv_ok");
        assertToast(R.string.please_input_amount);
        device.type("et_amount", "5").tap("tv_ok");
        assertEquals(String.format(ResourceUtils.getString(R.string.deposit_at_least_amount), "10"), device.toast());
        // typing past the balance takes the last digit back and offers an exchange
        device.type("et_amount", "1500");
        assertEquals("150", text("et_amount"));
        assertEquals(ResourceUtils.getString(R.string.a_exchange_choice_tips), text("tv_dialog_message"));
        device.tap("tv_dialog_cancel");
        // the auto-renew switch starts on; a tap turns it off
        device.tap("switchButton").type("et_amount", "100").tap("tv_ok").tap("tv_submit");
        device.keys("123456");
        assertTop(FinancialManagementDetailActivity.class);
        assertEquals("$100.00", text("tv_amount"));
        assertEquals(ResourceUtils.getString(R.string.no), text("tv_content_seven"));
        assertBalance("900");
        device.back().tap("ll_right");
        assertEquals("100.00", text("tv_total_position"));
        assertTrue(device.screen().contains("\"Weekly Saver\""));
    }

    @Test
    public void pastingAnAmountFarPastTheBalanceTakesItBack() {
        investments();
        device.row("lv", 0);
        // a pasted amount comes in at once, not a digit at a time
        ((EditText) device.find("et_amount")).getText().append("150000");
        device.settle();
        assertEquals("150", text("et_amount"));
    }

    @Test
    public void trialBuysWithTheCouponOnly() {
        investments();
        device.row("lv", 2).tap("tv_ok");
        assertEquals(ResourceUtils.getString(R.string.meiyoukeyongdelicaidaijinquan), text("tv_dialog_message"));
        device.tap("tv_dialog_confirm");
        member.extra.put("invt_quan", "50");
        device.tap("tv_ok");
        assertTop(FinancialManagementDetailActivity.class);
        assertEquals("-$50.00", text("tv_quanjine"));
        assertBalance("1000");
    }

    @Test
    public void trialSendsTheAmountTyped() {
        Map<String, String> sent = new HashMap<>();
        device.server.method("buyinvt", c -> {
            sent.putAll(c.params);
            return WalletServer.fail("0", "Not bought");
        });
        investments();
        device.row("lv", 2);
        // the amount is a field that the keyboard types into
        assertTrue(device.find("tv_amount").onCheckIsTextEditor());
        device.type("tv_amount", "50 ").tap("tv_ok");
        assertEquals("50", sent.get("amount"));
    }

    @Test
    public void redeemPaysBackWithTheInterestSoFar() {
        investments();
        device.row("lv", 0);
        buy("1000");
        assertBalance("0");
        device.back();
        heldFor(3);
        device.tap("ll_right").row("lv_position", 0);
        // 1000 at 3.50% a year for 3 days
        assertEquals(ResourceUtils.getString(R.string.accumulated_interest) + "$0.28", text("tv_interest"));
        device.tap("ll_financial_progress");
        assertTop(FinancialProgressActivity.class);
        assertTrue(device.screen().contains("\"Period 1 ($1000.00)\""));
        device.back().tap("tv_cancel").tap("tv_dialog_confirm");
        device.keys("654321");
        assertEquals("Wrong pay password", text("tv_dialog_message"));
        device.tap("tv_dialog_confirm");
        device.keys("123456");
        assertTop(FinancialManagementActivity.class);
        assertBalance("1000.28");
    }

    @Test
    public void aHoldingPastItsTermPaysOutOrRollsOver() {
        investments();
        device.row("lv", 0);
        buy("500");
        device.back().row("lv", 0).tap("switchButton");
        buy("500");
        device.back();
        heldFor(7);
        device.tap("ll_right");
        // the one that renews is held on for a second week; the other paid out and ended
        assertEquals(1, ((AdapterView<?>) device.find("lv_position")).getCount());
        assertEquals("500.00", text("tv_total_position"));
        // each earned a week's interest: 500 at 3.50% for 7 days
        assertEquals("0.66", text("tv_total_revenue"));
        assertBalance("500.66");
        device.tap("tv_history");
        assertTrue(device.screen().contains("\"+$0.33\""));
    }

    @Test
    public void holdingsPerCurrency() {
        investments();
        device.row("lv", 0);
        buy("100");
        device.back().tap("rl_right");
        assertTop(PositionInfoListActvity.class);
        assertTrue(device.screen().contains("\"USDHoldings\" \"Amount held($)\" \"100.00\""));
    }

    @Test
    public void olderManageMoneyScreensBuyAndRedeem() {
        logIn();
        // nothing in the app opens this version
        device.top().startActivity(new Intent(device.top(), ManangerMoneyActivity.class));
        device.settle();
        device.row("lv_mananger_money", 0);
        buy("100");
        device.back().tap("rl_right");
        assertTop(PositionActivity.class);
        device.row("lv", 0);
        assertTop(PositionDetailActivity.class);
        device.tap("tv_cancel").tap("tv_dialog_confirm");
        device.keys("123456");
        assertTop(PositionActivity.class);
        assertBalance("1000.00");
    }
}
