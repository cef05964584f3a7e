package com.norraren.huionenew.vm.activity.exchange;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Selection;
import android.widget.AdapterView;
import android.widget.EditText;

import com.github.mikephil.charting.charts.LineChart;
import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.MainActivity;
import com.norraren.huionenew.vm.activity.bills.HWCMHistoryOrderListActivity;
import com.norraren.huionenew.vm.activity.bills.HWCMTransactionDetailActivity;
import com.norraren.huionenew.vm.activity.pay.PaySuccessActivity;
import com.norraren.huionenew.vm.fragment.PersonalCenterFragment;
import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.List;

import standin.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExchangeJobsTest extends JobsTestBase {
    private static final String KHR = "1";
    private static final String USD = "2";
    private WalletServer.Member member;

    @Before
    public void setUp() throws Exception {
        member = device.server.addMember("+855-12345678", "secret1");
        device.server.setPayPassword(member, "123456");
    }

    private BigDecimal balance(String ccyId) {
        return device.server.account(member, ccyId).amount;
    }

    /** Logs in from the start and opens the exchange menu. */
    private void exchangeMenu() {
        logIn();
        device.tap("tv_main_exchange");
    }

    /** On the currency market: a limit order at this price and amount, paid with the password. */
    private void placeOrder(String price, String amount, String password) {
        device.type("et_price", price).type("et_amount", amount).tap("btn_submit").tap("tv_submit");
        device.keys(password);
    }

    @Test
    public void methodSelectOpensTheThreeWays() {
        exchangeMenu();
        device.tap("ll_exchange");
        assertEquals(ExchangeNewActivity.class, device.top().getClass());
        device.back().tap("ll_hoc");
        assertEquals(HocExchangeActivity.class, device.top().getClass());
        device.back().tap("ll_currency_markey");
        assertEquals(HWCurrencyMarketActivity.class, device.top().getClass());
    }

    @Test
    public void exchangeMovesBothBalancesAndIsListed() {
        device.server.setBalance(member, "USD", "100");
        exchangeMenu();
        device.tap("ll_exchange");
        assertEquals("4000", text("tv_exchange_rate"));
        device.type("et_amount", "50");
        assertEquals("≈200000.0KHR", text("tv_result"));
        device.tap("tv_transfer_accounts").tap("tv_submit");
        device.keys("123456");
        assertEquals(PaySuccessActivity.class, device.top().getClass());
        assertEquals(new BigDecimal("50"), balance(USD));
        assertEquals(new BigDecimal("200000"), balance(KHR));
        device.tap("tv_tight").tap("ll_exchange").tap("rl_right");
        assertTrue(device.screen().contains("-$50.00"));
        device.row("lv", 1);
        assertEquals("៛200000", text("tv_content_six"));
    }

    @Test
    public void exchangeChecksItsInputAndThePassword() {
        device.server.setBalance(member, "USD", "2500");
        exchangeMenu();
        device.tap("ll_exchange").tap("tv_transfer_accounts");
        assertToast(R.string.please_input_amount);
        device.type("et_amount", "5").tap("tv_transfer_accounts");
        assertToast(R.string.exchange_amount_at_least_ten);
        // typing past the balance takes the last digit back
        device.type("et_amount", "3000");
        assertEquals("300", text("et_amount"));
        assertToast(R.string.balance_is_not_enough);
        device.type("et_amount", "2000").tap("tv_transfer_accounts");
        assertEquals(ResourceUtils.getString(R.string.kaishijiaoyizhiqianxuyaowanchengrenzheng), text("tv_dialog_message"));
        device.tap("tv_dialog_cancel");
        device.type("et_amount", "20").tap("tv_transfer_accounts").tap("tv_submit");
        device.keys("654321");
        assertEquals("Wrong pay password", text("tv_dialog_message"));
        assertEquals(new BigDecimal("2500"), balance(USD));
        device.tap("tv_dialog_cancel").back();
        // no rate from a currency to itself: the rate is emptied and the exchange refused
        device.tap("ll_right").row("list", 1);
        assertEquals("", text("tv_exchange_rate"));
        device.tap("tv_transfer_accounts");
        assertToast(R.string.invalid_exchange_rate);
    }

    @Test
    public void exchangeTakesBackAnAmountPastedPastTheBalance() {
        device.server.setBalance(member, "USD", "2500");
        exchangeMenu();
        device.tap("ll_exchange").type("et_amount", "20");
        // pasted over the amount: several digits past the balance
        Editable amount = ((EditText) device.find("et_amount")).getText();
        amount.replace(0, amount.length(), "30000");
        device.settle();
        assertEquals("20", text("et_amount"));
        assertToast(R.string.balance_is_not_enough);
    }

    @Test
    public void exchangeBackDividesByTheSellRate() {
        member.mbAuth = "1";
        device.server.setBalance(member, "KHR", "100000");
        exchangeMenu();
        device.tap("ll_exchange").tap("iv_huhuan");
        assertEquals("KHR", text("tv_left_currency"));
        assertEquals("4100", text("tv_exchange_rate"));
        device.type("et_amount", "41000");
        assertEquals("≈10.0USD", text("tv_result"));
        device.tap("tv_transfer_accounts").tap("tv_submit");
        device.keys("123456");
        assertEquals(new BigDecimal("59000"), balance(KHR));
        assertEquals(new BigDecimal("10.00"), balance(USD));
    }

    @Test
    public void hocCoinIsBoughtWithDollars() {
        device.server.setBalance(member, "USD", "100");
        exchangeMenu();
        device.tap("ll_hoc");
        assertEquals("2", text("tv_exchange_rate"));
        device.type("et_amount", "20").tap("tv_transfer_accounts");
        device.keys("123456");
        assertEquals(com.norraren.huionenew.vm.activity.bills.ExchangeDetailActivity.class, device.top().getClass());
        assertEquals("HOC40.0000", text("tv_content_six"));
        assertEquals(new BigDecimal("80"), balance(USD));
        device.back().tap("ll_hoc");
        assertTrue(text("tv_kerengouliang").endsWith("999960.0000"));
    }

    @Test
    public void hocAmountKeepsItsDigitsWhenItsPointIsDeletedPastTheBalance() {
        device.server.setBalance(member, "USD", "100");
        exchangeMenu();
        device.tap("ll_hoc").type("et_amount", "10.5");
        // the decimal point taken out with the cursor after it: 105 is past the balance
        Editable amount = ((EditText) device.find("et_amount")).getText();
        Selection.setSelection(amount, 3);
        amount.delete(2, 3);
        device.settle();
        assertEquals("10.5", text("et_amount"));
        assertToast(R.string.balance_is_not_enough);
    }

    @Test
    public void hocEndsWhenItsSupplyIsSoldOut() {
        member.mbAuth = "1";
        device.server.setBalance(member, "USD", "600000");
        exchangeMenu();
        device.tap("ll_hoc").type("et_amount", "500000").tap("tv_transfer_accounts");
        device.keys("123456");
        device.back().tap("ll_hoc");
        assertTrue(text("tv_kerengouliang").endsWith(" 0.0000"));
        device.type("et_amount", "20").tap("tv_transfer_accounts");
        assertToast(R.string.the_subscription_has_ended);
        assertEquals(new BigDecimal("100000"), balance(USD));
    }

    @Test
    public void ratesAndCalculator() {
        logIn();
        // the rates open only from the older personal centre, which no screen shows (it has no
        // route): the test puts it where the main screen shows the current one
        ((MainActivity) device.top()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_main, new PersonalCenterFragment()).commitNow();
        device.tap("rl_exchange_rate");
        assertEquals("4000", text("tv_buy"));
        assertEquals("4100", text("tv_sell"));
        device.tap("tv_more");
        assertEquals(3, ((AdapterView<?>) device.find("lv")).getCount());
        assertTrue(device.screen().contains("\"USD/KHR\""));
        device.back().tap("rl_right");
        assertEquals("USD", text("tv_base_currency"));
        device.type("met_base_amount", "100");
        assertTrue(device.screen().contains("0: \"KHR\" \"400000.0\""));
        // from riel each rate divides
        device.tap("tv_base_currency").row("list", 0).type("met_base_amount", "41000");
        assertTrue(device.screen().contains("0: \"USD\" \"10.0\""));
    }

    @Test
    public void marketOrdersMatchRestAndCancel() {
        member.mbAuth = "1";
        device.server.setBalance(member, "KHR", "100000");
        exchangeMenu();
        device.tap("ll_currency_markey");
        // the best sell (the market maker's 1000 at 4090) is the row next to the spread
        assertTrue(device.screen().contains("1: \"1\" \"4090\" \"1000.00\""));
        placeOrder("4100", "10", "123456");
        // a buy at 4100 takes the sell at its price, 4090
        assertEquals(new BigDecimal("59100"), balance(KHR));
        assertEquals(new BigDecimal("10.00"), balance(USD));
        placeOrder("4060", "5", "123456");
        assertEquals(new BigDecimal("38800"), balance(KHR));
        assertTrue(device.screen().contains("\"Buy\" \"USD/KHR\""));
        device.tap("f_tv_cancel").tap("tv_dialog_confirm");
        assertEquals(new BigDecimal("59100"), balance(KHR));
        device.waitSeconds(5);
        assertEquals("4090", text("tv_deal_price"));
        assertTrue(device.screen().contains("1: \"1\" \"4090\" \"990.00\""));
        device.tap("iv_entrust");
        assertEquals(HWCMHistoryOrderListActivity.class, device.top().getClass());
        assertTrue(device.screen().contains("\"Cancelled\""));
        device.row("lv", 2);
        assertEquals(HWCMTransactionDetailActivity.class, device.top().getClass());
        assertEquals("Filled", text("tv_one_four"));
        assertTrue(device.screen().contains("\"4090\" \"Quantity\" \"10.00\""));
    }

    @Test
    public void marketSwitchesPairsAndAsksUnverifiedMembersToVerify() {
        exchangeMenu();
        device.tap("ll_currency_markey").tap("tv_product").row("f_dropdown_list", 1);
        assertEquals("CNY/KHR", text("tv_product"));
        assertTrue(device.screen().contains("1: \"1\" \"575\" \"1000.00\""));
        device.tap("btn_submit");
        assertEquals(ResourceUtils.getString(R.string.kaishijiaoyizhiqianxuyaowanchengrenzheng), text("tv_dialog_message"));
    }

    @Test
    public void marketSellMeetsTheBestBuyAfterItsChecks() {
        member.mbAuth = "1";
        device.server.setBalance(member, "USD", "50");
        exchangeMenu();
        device.tap("ll_currency_markey").tap("btn_submit");
        // buying needs riel, which this member has none of
        assertToast(R.string.balance_is_not_enough);
        device.tap("tv_sell").tap("btn_submit");
        assertToast(R.string.please_input_limit_price);
        device.row("lv_left", 0);
        assertEquals("4010", text("et_price"));
        device.tap("btn_submit");
        assertToast(R.string.please_input_amount);
        placeOrder("4010", "10", "111111");
        assertEquals("Wrong pay password", text("tv_dialog_message"));
        assertEquals(new BigDecimal("50"), balance(USD));
        device.tap("tv_dialog_confirm");
        device.keys("123456");
        assertEquals(new BigDecimal("40.00"), balance(USD));
        assertEquals(new BigDecimal("40100"), balance(KHR));
    }

    @Test
    public void analysisChartsTheTradesAndConverts() {
        member.mbAuth = "1";
        device.server.setBalance(member, "KHR", "100000");
        exchangeMenu();
        device.tap("ll_currency_markey");
        placeOrder("4100", "10", "123456");
        device.tap("iv_right_top");
        assertEquals(HWAnalysisActivity.class, device.top().getClass());
        assertEquals("4090", text("tv_trade_currency_value"));
        LineChart chart = (LineChart) device.find("chart1");
        assertEquals(1, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(4090f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        device.type("et_commodity_value", "3");
        assertEquals("12270.0", text("tv_trade_currency_value"));
    }

    @Test
    public void tabbedMarketBuysAndShowsTheTrade() throws Exception {
        member.mbAuth = "1";
        device.server.setBalance(member, "KHR", "100000");
        logIn();
        // nothing in the app opens this version of the market
        device.top().startActivity(new Intent(device.top(), CurrencyMarketActivity.class));
        device.settle();
        // the book comes in the order the HW market's reversed sell list takes (best sell last),
        // which this older screen numbers from the other end
        assertTrue(device.screen().contains("\"Sell\" \"2\" \"4090\""));
        device.tap("rl_buy").type("et_amount", "41000").type("et_limit_price", "4100").tap("btn_buy").tap("tv_submit");
        device.keys("123456");
        assertEquals(CurrencyMarketActivity.class, device.top().getClass());
        assertEquals(new BigDecimal("59100"), balance(KHR));
        device.tap("tv_executed");
        assertTrue(device.screen().contains("\"4090\""));
    }

    @Test
    public void tabbedMarketTurnedWithOnlyItsFirstTabOpenedStillSwitchesTabs() throws Exception {
        logIn();
        device.top().startActivity(new Intent(device.top(), CurrencyMarketActivity.class));
        device.settle();
        // the device turns: the screen is made again from its saved state
        List<ActivityController<?>> stack = ReflectionHelpers.getField(device, "stack");
        stack.get(stack.size() - 1).recreate();
        device.settle();
        device.tap("tv_executed");
        assertEquals(CurrencyMarketActivity.class, device.top().getClass());
        assertTrue(((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentByTag("3").isVisible());
    }
}
