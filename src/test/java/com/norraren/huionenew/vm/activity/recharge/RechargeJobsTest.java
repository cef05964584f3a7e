package com.norraren.huionenew.vm.activity.recharge;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.HistoryRechargeCardBeanResponse;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.bills.DigitalCurrencyRechargeOrderDetailActivity;
import com.norraren.huionenew.vm.activity.bills.RechargeOrderDetailActivity;
import com.norraren.huionenew.vm.activity.web.AboutUsActivity;
import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.List;

import standin.CashMethods;
import standin.GatewayServer;
import standin.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest extends JobsTestBase {
    private WalletServer.Member member;

    @Before
    public void setUp() throws Exception {
        member = device.server.addMember("+855-12345678", "secret1");
        device.server.setBalance(member, "USD", "100.00");
    }

    private boolean shown(String id) {
        return device.find(id).isShown();
    }

    private BigDecimal usd() {
        return device.server.account(member, "2").amount;
    }

    /** The last code the bank "sent" by SMS. */
    private String securityCode() {
        String code = null;
        for (String line : device.server.log) {
            if (line.startsWith("ACLEDA security code ")) {
                code = line.substring("ACLEDA security code ".length(), "ACLEDA security code ".length() + 6);
            }
        }
        return code;
    }

    /** From the main screen to the bank-account recharge form. */
    private void openBankRecharge() {
        device.tap("tv_main_recharge").tap("recharge_facetoface_bankacount").tap("ll_dollar_recharge_bank_acleda");
        assertEquals(DollarRechargeToNorrarenActivity.class, device.top().getClass());
    }

    /** Recharges from a bank card as far as the bank's confirmation (the security code entered). */
    private void rechargeFromBank(String amount, String code) {
        device.type("edt_secure_edit_text_view", "6222020200112233").type("et_amount", amount);
        device.tap("tv_submit_recharge_dollar");
        device.tap("tv_submit");
        device.keys(code == null ? securityCode() : code);
    }

    @Test
    public void menuShowsTheOpenChannelsAndOpensEach() {
        CashMethods.settings(device.server).channels[0] = "0";
        logIn();
        device.tap("tv_main_recharge");
        assertFalse(shown("ll_dollar_recharge_alipay"));
        assertTrue(shown("recharge_facetoface_bankacount"));
        assertTrue(shown("recharge_facetoface"));
        device.tap("recharge_facetoface_bankacount");
        assertEquals(DollarRechargeBankAcountSelectActivity.class, device.top().getClass());
        device.back().tap("recharge_bank_panda");
        assertEquals(DollarRechargeToNorrarenAlipayActivity.class, device.top().getClass());
        device.back().tap("recharge_facetoface");
        assertEquals(HomeRechargeActivity.class, device.top().getClass());
        device.back().tap("recharge_self");
        assertEquals(AboutUsActivity.class, device.top().getClass());

        CashMethods.settings(device.server).channels[1] = "0";
        device.back().back().tap("tv_main_recharge");
        assertFalse(shown("recharge_facetoface_bankacount"));
        assertFalse(shown("text_title_online_recharge"));
    }

    @Test
    public void bankRechargeStaysUnpaidUntilTheBankPays() {
        logIn();
        openBankRecharge();
        device.tap("tv_submit_recharge_dollar");
        assertEquals(ResourceUtils.getString(R.string.please_input_amount), device.toast());
        device.type("et_amount", "5").tap("tv_submit_recharge_dollar");
        assertEquals(device.top().getString(R.string.recharge_limitmin, "10.0"), device.toast());

        device.type("edt_secure_edit_text_view", "6222020200112233").type("et_amount", "20");
        device.tap("tv_submit_recharge_dollar");
        assertEquals("ACLEDA customer 2233", text("text_username_deduction"));
        assertEquals("$20.5", text("tv_amount"));
        device.tap("tv_submit");
        device.keys(securityCode());
        assertEquals(DollarRechargeStatusActivity.class, device.top().getClass());
        assertTrue(shown("ll_processing"));
        // the bank is asked for what the member confirmed: the amount and the 0.5 fee
        GatewayServer.Payment payment = GatewayServer.get().paymentOfOrder(lastOrder().sn);
        assertEquals(0, new BigDecimal("20.5").compareTo(payment.amount));
        assertEquals(0, new BigDecimal("100").compareTo(usd()));

        device.waitSeconds(10);
        assertTrue(shown("ll_processing"));
        GatewayServer.get().setPaid(lastOrder().sn);
        device.waitSeconds(10);
        assertTrue(shown("ll_success"));
        assertEquals("$20.00", text("tv_amount"));
        assertEquals(0, new BigDecimal("120").compareTo(usd()));
    }

    @Test
    public void bankRechargeAmountWithItsFeeIsRightWhereTheDecimalMarkIsAComma() {
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.forLanguageTag("km"));
        try {
            logIn();
            openBankRecharge();
            device.type("et_amount", "20");
            assertEquals(device.top().getString(R.string.recharge_arrival_amount, "20.5"), text("tv_actual_arrival"));
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    @Test
    public void nextBankRechargeListsTheCardOfTheLastOne() {
        logIn();
        openBankRecharge();
        rechargeFromBank("20", null);
        device.back().tap("recharge_facetoface_bankacount").tap("ll_dollar_recharge_bank_acleda");
        List<HistoryRechargeCardBeanResponse.ListBean> cards = ReflectionHelpers.getField(device.top(), "cardList");
        // the card given for the first recharge, then the app's own "new card" entry
        assertEquals(2, cards.size());
        assertEquals("6222020200112233", cards.get(0).getAcc_id());
    }

    @Test
    public void wrongSecurityCodeShowsTheErrorAndOpensNoStatus() {
        logIn();
        openBankRecharge();
        device.type("edt_secure_edit_text_view", "6222020200112233").type("et_amount", "20");
        device.tap("tv_submit_recharge_dollar").tap("tv_submit");
        device.keys(securityCode().equals("000000") ? "111111" : "000000");
        assertTrue(shown("ll_error"));
        assertEquals(DollarRechargeToNorrarenActivity.class, device.top().getClass());
        assertEquals("1", lastOrder().status);
        // trying again starts from the detail page, and the right code goes through
        device.back().tap("tv_submit_recharge_dollar").tap("tv_submit");
        device.keys(securityCode());
        assertEquals(DollarRechargeStatusActivity.class, device.top().getClass());
    }

    @Test
    public void pandaRechargeRunsToItsDepositCall() {
        logIn();
        device.tap("tv_main_recharge").tap("recharge_bank_panda");
        device.tap("tv_submit_recharge_dollar");
        assertEquals(ResourceUtils.getString(R.string.please_input_amount), device.toast());
        device.type("et_amount", "20").tap("tv_submit_recharge_dollar");
        assertEquals("$20.0", text("tv_amount"));
        device.tap("tv_submit");
        // the deposit request's method key is blank in the code (a hidden literal): the server
        // can't tell what is asked
        assertEquals("Unknown method ", device.toast());
        assertTrue(device.server.orders.stream().noneMatch(order -> order.member == member));
    }

    @Test
    public void cryptoDepositShowsTheWalletAndRecordsTheDeposit() {
        logIn();
        device.tap("tv_main_btc_recharge");
        assertEquals(BTCRechargeActivity.class, device.top().getClass());
        assertTrue(text("tv_url").startsWith("B1"));
        assertNotNull(((BitmapDrawable) ((ImageView) device.find("iv_qrcode")).getDrawable()).getBitmap());
        device.tap("tv_submit");
        assertEquals("Your deposit will be credited when the network confirms it", device.toast());
        assertEquals("1", lastOrder().biz);
        assertEquals("15", lastOrder().ccyId);

        // the asset messages list the deposit, newest first, and open its detail
        device.tap("tv_main_asset_assistant").row("lv", 0);
        assertEquals(DigitalCurrencyRechargeOrderDetailActivity.class, device.top().getClass());
        assertEquals(lastOrder().sn, text("tv_content_two"));
    }

    @Test
    public void homeRechargeShowsTheServiceNumberAndDials() {
        logIn();
        device.tap("tv_main_recharge").tap("recharge_facetoface");
        assertEquals(ResourceUtils.getString(R.string.home_recharge_label), text("tv_title_left"));
        assertTrue(text("tv_service_tel").endsWith("+855-00000000"));
        device.tap("btn_call_phone");
        assertEquals("tel:+855-00000000", device.outside.get(0).getDataString());
    }

    @Test
    public void rechargeBillsListTheOrdersAndShowEach() {
        logIn();
        openBankRecharge();
        rechargeFromBank("20", null);
        GatewayServer.get().setPaid(lastOrder().sn);
        device.tap("tv_bill");
        assertEquals(RechargeOrderDetailActivity.class, device.top().getClass());
        assertEquals("Successful", text("tv_status"));
        assertEquals("$20.50", text("tv_content_six"));

        device.back().tap("recharge_facetoface_bankacount").tap("ll_dollar_recharge_bank_acleda");
        device.tap("rl_right").row("lv", 1);
        assertEquals(RechargeOrderDetailActivity.class, device.top().getClass());
        assertEquals(lastOrder().sn, text("tv_content_two"));
        assertEquals("-$0.50", text("tv_content_seven"));
    }
}
