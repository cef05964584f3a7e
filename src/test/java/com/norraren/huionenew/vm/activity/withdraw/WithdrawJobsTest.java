package com.norraren.huionenew.vm.activity.withdraw;

import android.graphics.drawable.BitmapDrawable;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.bills.CashDetailActivity;
import com.norraren.huionenew.vm.activity.bills.CashOrderListActivity;
import com.norraren.huionenew.vm.activity.bills.CashMoneyOrderStatus;
import com.norraren.huionenew.vm.activity.bills.WithdrawDigitalCurrencyOrderDetailActivity;
import com.norraren.huionenew.vm.activity.pay.PaySuccessActivity;
import com.norraren.huionenew.vm.activity.pwd.SetPasswordSuccessActivity;
import com.norraren.huionenew.vm.activity.recharge.HomeRechargeActivity;
import com.norraren.huionenew.vm.activity.web.AboutUsActivity;
import com.norraren.huionenew.vm.activity.withdraw.pandabank.CashoutToBankPandaAccountActivity;
import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import standin.BillMethods;
import standin.CashMethods;
import standin.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WithdrawJobsTest extends JobsTestBase {
    private WalletServer.Member member;

    @Before
    public void setUp() throws Exception {
        member = device.server.addMember("+855-12345678", "secret1");
        device.server.setBalance(member, "USD", "500.00");
        device.server.setBalance(member, "KHR", "400000");
        device.server.setBalance(member, "CNY", "800.00");
        device.server.setPayPassword(member, "123456");
        member.mbAuth = "1";
    }

    /** Logs in and opens the withdrawal menu. */
    private void logInToWithdraw() {
        logIn();
        device.tap("tv_main_cash");
    }

    private BigDecimal balance(String ccyId) {
        return device.server.account(member, ccyId).amount;
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(0, new BigDecimal(expected).compareTo(actual));
    }

    /** Confirms the pay dialog with the pay password. */
    private void pay(String password) {
        device.tap("tv_submit");
        device.keys(password);
    }

    /** To Panda Bank with an account the member has, as far as the pay dialog. */
    private void pandaWithdrawal(String amount) {
        device.tap("ll_home_cash_topanda").tap("ll_cashout_panda_account_have");
        device.type("et_card_number", "88001234").type("et_card_name", "Sok Dara").tap("tv_submit");
        device.type("et_amount", amount).tap("tv_submit");
    }

    @Test
    public void menuOpensEachChannel() {
        logInToWithdraw();
        String[] entries = {"ll_cash_bank_card", "ll_home_cash_topanda", "ll_home_cash_towing", "ll_cash_alipay",
                "ll_home_cash", "cash_self", "ll_cash_money", "ll_btc"};
        Class<?>[] screens = {CashFirstActivity.class, CashoutToBankPandaAccountActivity.class, CashoutToWingActivity.class,
                RechargeToAlipayActivity.class, HomeRechargeActivity.class, AboutUsActivity.class, CashMoneyActivity.class,
                WithdrawDigitalCurrencyActivity.class};
        for (int i = 0; i < entries.length; i++) {
            device.tap(entries[i]);
            assertEquals(screens[i], device.top().getClass());
            device.back();
        }
    }

    @Test
    public void toABankCardTakesAmountAndFee() {
        logInToWithdraw();
        device.tap("ll_cash_bank_card").tap("ll_currency").row("(list)", 1);
        assertEquals("USD", text("tv_currency"));
        device.tap("tv_submit");
        assertToast(R.string.please_input_bank_no);
        device.type("et_card_number", "6222020200112233").tap("tv_submit");
        assertToast(R.string.username_cannot_be_null);
        device.type("et_card_name", "Sok Dara").tap("tv_submit");
        assertToast(R.string.please_select_bank_name);
        device.tap("ll_bank_name").row("lv", 0);
        device.tap("tv_submit");
        assertToast(R.string.please_input_open_bank);
        device.type("et_bank_address", "Monivong Blvd").tap("tv_submit");
        assertEquals(CashActivity.class, device.top().getClass());

        device.type("et_amount", "200").tap("tv_submit");
        assertToast(R.string.please_select_the_arrival_time);
        device.tap("ll_cash_way").row("(list)", 0);
        device.type("et_amount", "50").tap("tv_submit");
        assertToast(R.string.the_cash_amount_must_be_more_than_100);
        device.type("et_amount", "600").tap("tv_submit");
        assertToast(R.string.balance_is_not_enough);
        // 1 USD, and 0.5% of what is above 100
        device.type("et_amount", "200");
        assertEquals("$1.5", text("tv_fee"));
        device.tap("tv_submit");
        assertEquals("$201.5", text("tv_pay_detail_right1"));
        pay("123456");
        assertEquals(PaySuccessActivity.class, device.top().getClass());
        assertAmount("298.50", balance("2"));
        assertEquals("6222020200112233", lastOrder().fields.get("bank_no"));
    }

    @Test
    public void wrongPayPasswordMovesNoMoney() {
        logInToWithdraw();
        pandaWithdrawal("20");
        pay("654321");
        assertEquals("Wrong pay password", text("tv_dialog_message"));
        assertEquals(CashActivity.class, device.top().getClass());
        assertAmount("500", balance("2"));
        assertTrue(device.server.orders.stream().noneMatch(order -> order.member == member));
    }

    @Test
    public void toWingCapsTheAmountAndTakesItsFee() {
        logInToWithdraw();
        device.tap("ll_home_cash_towing").tap("tv_submit");
        assertToast(R.string.please_input_bank_no_wing);
        device.tap("ll_cashout_choose_phonenumber").tap("tv_submit");
        assertToast(R.string.wing_phonenumber_be_null);
        device.tap("ll_cashout_choose_phonenumber").type("et_card_number", "012345678").tap("tv_submit");
        assertEquals(CashActivity.class, device.top().getClass());
        device.type("et_amount", "1200");
        assertEquals("1,000", text("et_amount"));
        device.type("et_amount", "300").tap("tv_submit");
        assertEquals("-$1.0", text("tv_fee"));
        pay("123456");
        assertEquals(CashDetailActivity.class, device.top().getClass());
        assertEquals("-$301.00", text("tv_amount"));
        assertAmount("199", balance("2"));

        device.back().back().tap("ll_home_cash_towing");
        assertEquals("0123 4567 8", text("et_card_number"));
    }

    @Test
    public void toPandaWithOrWithoutAnAccount() {
        logInToWithdraw();
        device.tap("ll_home_cash_topanda").tap("ll_cashout_panda_account_have").tap("tv_submit");
        assertToast(R.string.cashout_panda_account_hint);
        device.type("et_card_number", "88001234").tap("tv_submit");
        assertToast(R.string.cashout_panda_name_hint);
        device.type("et_card_name", "Sok Dara").tap("tv_submit");
        device.type("et_amount", "20").tap("tv_submit");
        pay("123456");
        assertEquals(CashDetailActivity.class, device.top().getClass());
        assertEquals("88001234", text("tv_content_seven"));
        assertAmount("480", balance("2"));

        device.back().back().tap("ll_cashout_panda_account_nohave");
        device.type("et_card_number", "12345678").type("et_card_name", "Sok Dara").tap("tv_submit");
        assertEquals(CashActivity.class, device.top().getClass());
        assertEquals("PD12345678", text("tv_bank_number"));
    }

    @Test
    public void toAlipayTakesItsFlatFee() {
        BillMethods.addCard(member, "22", "Wang Li", "wangli@example.com", "");
        logInToWithdraw();
        device.tap("ll_cash_alipay").tap("tv_ok");
        assertToast(R.string.please_select_alipay_account);
        device.tap("ll_cash_to").row("recyclerView", 0);
        assertEquals(RechargeToAlipayActivity.class, device.top().getClass());
        assertEquals("Wang Li", text("tv_name"));
        device.type("et_amount", "50").tap("tv_ok");
        assertToast(R.string.account_cannot_less_fifty);
        device.type("et_amount", "300");
        assertEquals("250.0", text("tv_real_money"));
        device.tap("tv_ok");
        pay("123456");
        assertEquals(PaySuccessActivity.class, device.top().getClass());
        assertAmount("500", balance("3"));
        assertAmount("250", lastOrder().amount);
        assertEquals("2", lastOrder().biz);
    }

    @Test
    public void cashIsDeliveredToTheAddressAtTheTimeChosen() {
        logInToWithdraw();
        device.tap("ll_cash_money").tap("tv_confirm_cash");
        assertToast(R.string.please_select_payment_address);
        device.tap("ll_cash_address").tap("tv_finish");
        assertToast(R.string.name_can_not_be_empty);
        device.type("et_name", "Sok Dara").type("et_phone", "012345678").tap("tv_finish");
        assertToast(R.string.please_select_the_region);
        device.tap("ll_country").tap("d_wheel_right");
        assertEquals("Phnom Penh", text("tv_country"));
        device.tap("tv_finish");
        assertToast(R.string.detail_address_can_not_be_empty);
        device.type("et_detail_address", "12 Street 108").tap("tv_finish");
        assertEquals(CashMoneyActivity.class, device.top().getClass());
        assertEquals("KHR", text("tv_currency"));
        device.tap("tv_confirm_cash");
        assertToast(R.string.please_select_payment_time);
        device.tap("ll_delivery_time").tap("d_wheel_right");
        device.type("et_amount", "20000").tap("tv_confirm_cash");
        assertToast(R.string.global_cash_withdrawal_of_at_least);
        device.type("et_amount", "60000").tap("tv_confirm_cash");
        pay("123456");
        assertEquals(CashMoneyOrderStatus.class, device.top().getClass());
        assertTrue(device.find("ll_qrcode").isShown());
        assertNotNull(((BitmapDrawable) ((ImageView) device.find("iv_qrcode")).getDrawable()).getBitmap());
        assertAmount("340000", balance("1"));
    }

    @Test
    public void digitalCurrencyNeedsAddressFeeAndBalanceForBoth() {
        CashMethods.digitalAccount(member, "15").amount = new BigDecimal("0.5");
        logInToWithdraw();
        device.tap("ll_btc");
        assertEquals("BTC", text("tv_currency"));
        device.tap("tv_submit");
        assertToast(R.string.wallet_address_can_not_be_empty);
        device.type("et_address", "bc1qexampleaddress").tap("tv_submit");
        assertToast(R.string.trade_fee_can_not_be_empty);
        // the amount and the fee together must be covered
        device.type("et_fee", "0.0001").type("et_amount", "0.49995").tap("tv_submit");
        assertToast(R.string.digital_currency_balance_is_not_enough);
        device.type("et_amount", "0.2").tap("tv_submit");
        pay("123456");
        assertEquals(SetPasswordSuccessActivity.class, device.top().getClass());
        assertAmount("0.2999", CashMethods.digitalAccount(member, "15").amount);
        assertEquals("bc1qexampleaddress", lastOrder().fields.get("wallet"));
    }

    @Test
    public void digitalCurrencyWithNothingToWithdrawOpensAndRefusesSubmit() {
        // no digital currency has a withdrawal business
        device.server.method("getAccInfo", c -> {
            if (c.member == null) {
                return WalletServer.fail("1001", "Please log in");
            }
            if (!c.get("virtual").equals("1")) {
                return WalletServer.ok(device.server.personInfo(c.member));
            }
            Map<String, Object> info = CashMethods.digitalAccountInfo(device.server, c.member);
            for (Object account : (List<?>) info.get("accountList")) {
                ((Map<?, ?>) account).remove("business");
            }
            return WalletServer.ok(info);
        });
        logInToWithdraw();
        device.tap("ll_btc");
        assertEquals(WithdrawDigitalCurrencyActivity.class, device.top().getClass());
        device.tap("tv_submit");
        assertEquals(WithdrawDigitalCurrencyActivity.class, device.top().getClass());
    }

    @Test
    public void homeWithdrawalShowsTheServiceNumberAndDials() {
        logInToWithdraw();
        device.tap("ll_home_cash");
        assertEquals(ResourceUtils.getString(R.string.withdrawal_at_home), text("tv_title_left"));
        device.tap("btn_call_phone");
        assertEquals("tel:+855-00000000", device.outside.get(0).getDataString());
    }

    @Test
    public void withdrawalBillsOfEachChannelOpenTheirDetail() {
        CashMethods.digitalAccount(member, "15").amount = BigDecimal.ONE;
        CashMethods.takeOut(device.server, member, device.server.account(member, "1"), "4", new BigDecimal(60000), BigDecimal.ZERO, "");
        CashMethods.takeOut(device.server, member, CashMethods.digitalAccount(member, "15"), "3", new BigDecimal("0.1"), new BigDecimal("0.0001"), "");
        logInToWithdraw();
        pandaWithdrawal("20");
        pay("123456");
        device.back().tap("rl_right").row("lv", 1);
        assertEquals(CashDetailActivity.class, device.top().getClass());
        assertEquals(lastOrder().sn, text("tv_content_three"));

        device.back().back().back().back().tap("ll_cash_money").tap("rl_right").row("lv", 1);
        assertEquals(CashMoneyOrderStatus.class, device.top().getClass());
        device.back().back().back().tap("ll_btc").tap("rl_right").row("lv", 1);
        assertEquals(WithdrawDigitalCurrencyOrderDetailActivity.class, device.top().getClass());
        assertEquals("-₿0.1001", text("tv_amount"));
    }

    @Test
    public void withdrawalBillsMonthTitleOpensNothing() {
        CashMethods.digitalAccount(member, "15").amount = BigDecimal.ONE;
        CashMethods.takeOut(device.server, member, CashMethods.digitalAccount(member, "15"), "3", new BigDecimal("0.1"), new BigDecimal("0.0001"), "");
        logInToWithdraw();
        device.tap("ll_btc").tap("rl_right").row("lv", 0);
        assertEquals(CashOrderListActivity.class, device.top().getClass());
    }

    @Test
    public void digitalWithdrawalBillsShowAFullPage() {
        CashMethods.digitalAccount(member, "15").amount = BigDecimal.ONE;
        for (int i = 0; i < 12; i++) {
            CashMethods.takeOut(device.server, member, CashMethods.digitalAccount(member, "15"), "3", new BigDecimal("0.01"), BigDecimal.ZERO, "");
        }
        logInToWithdraw();
        device.tap("ll_btc").tap("rl_right");
        // twelve withdrawals and their month's title
        assertEquals(13, ((AdapterView<?>) device.find("lv")).getCount());
    }

    @Test
    public void pastedCashAmountAboveTheBalanceIsCut() {
        logInToWithdraw();
        device.tap("ll_cash_money").tap("ll_cash_address");
        device.type("et_name", "Sok Dara").type("et_phone", "012345678");
        device.tap("ll_country").tap("d_wheel_right");
        device.type("et_detail_address", "12 Street 108").tap("tv_finish");
        EditText amount = (EditText) device.find("et_amount");
        // a paste puts the whole amount in at once, at the cursor
        amount.getText().replace(0, amount.length(), "40000000");
        device.settle();
        assertEquals("400000", text("et_amount"));
        assertToast(R.string.balance_is_not_enough);
    }
}
