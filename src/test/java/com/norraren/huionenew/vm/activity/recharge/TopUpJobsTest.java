package com.norraren.huionenew.vm.activity.recharge;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.pay.PaySuccessNewActivity;
import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TopUpJobsTest extends JobsTestBase {
    private WalletServer.Member me;

    @Before
    public void setUp() throws Exception {
        me = device.server.addMember("+855-12345678", "secret1");
        device.server.setPayPassword(me, "123456");
        device.server.setBalance(me, "USD", "100");
    }

    private BigDecimal usd() {
        return me.accounts.get("2").amount;
    }

    @Test
    public void phoneTopUpPaysTheTileFromUsd() {
        logIn();
        device.tap("tv_main_phone_recharge").tap("ll_fourth");
        assertEquals(ResourceUtils.getString(R.string.please_input_phone_no), device.toast());
        device.keys("1234");
        device.tap("ll_fourth");
        assertEquals(ResourceUtils.getString(R.string.the_phone_number_is_wrong_format), device.toast());
        device.keys("5678");
        assertEquals("012 345 678", text("tv_phone"));
        device.tap("ll_fourth");
        assertEquals("$4.95", text("tv_amount"));
        device.tap("tv_submit");
        device.keys("123456");
        assertEquals(PaySuccessNewActivity.class, device.top().getClass());
        assertEquals(new BigDecimal("95.05"), usd());
        assertEquals("100", lastOrder().biz);
        assertEquals("012345678", lastOrder().fields.get("remark"));
    }

    @Test
    public void phoneTopUpWithACouponPaysTheRest() {
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("id", "q1");
        coupon.put("couponprice", "1");
        coupon.put("coupontype", "1");
        coupon.put("biz", "100");
        coupon.put("currency", "USD");
        List<Map<String, Object>> coupons = new ArrayList<>();
        coupons.add(coupon);
        me.extra.put("coupons", coupons);
        logIn();
        device.tap("tv_main_phone_recharge");
        device.keys("12345678");
        device.tap("ll_fourth");
        assertEquals("$4.0", text("tv_amount"));
        device.tap("tv_submit");
        device.keys("123456");
        assertEquals(PaySuccessNewActivity.class, device.top().getClass());
        assertEquals(new BigDecimal("96"), usd());
        assertEquals("1", coupon.get("used"));
    }

    @Test
    public void phoneTopUpWithAWrongPasswordAsksAgain() {
        logIn();
        device.tap("tv_main_phone_recharge");
        device.keys("12345678");
        device.tap("ll_first").tap("tv_submit");
        device.keys("111111");
        assertEquals("Wrong pay password", text("tv_dialog_message"));
        assertEquals(new BigDecimal("100"), usd());
        device.tap("tv_dialog_cancel");
        device.keys("123456");
        assertEquals(PaySuccessNewActivity.class, device.top().getClass());
    }

    @Test
    public void electricityBillPaysTheRielAmountInDollars() {
        logIn();
        device.tap("tv_main_hydropower");
        assertFalse(device.find("tv_recharge").isEnabled());
        device.type("et_amount", "40000").type("et_payment_number", "12345");
        assertEquals("10.0", text("tv_dollar_amount_pass"));
        assertFalse(device.find("tv_recharge").isEnabled());
        device.type("et_payment_number", "123456");
        assertTrue(device.find("tv_recharge").isEnabled());
        device.tap("iv_legend");
        assertEquals(HydropowerLegendActivity.class, device.top().getClass());
        device.back().tap("tv_recharge").tap("tv_submit");
        device.keys("123456");
        assertEquals(PaySuccessNewActivity.class, device.top().getClass());
        assertEquals(new BigDecimal("90.0"), usd());
        assertEquals("102", lastOrder().biz);
        assertEquals("123456", lastOrder().fields.get("remark"));
    }

    @Test
    public void waterBillTakesAShortNumberButNotUnder100Riel() {
        logIn();
        device.tap("tv_main_hydropower").tap("rb_water").type("et_amount", "99");
        device.type("et_payment_number", "123");
        assertFalse(device.find("tv_recharge").isEnabled());
        device.type("et_amount", "400");
        assertTrue(device.find("tv_recharge").isEnabled());
        device.tap("tv_recharge").tap("tv_submit");
        device.keys("123456");
        assertEquals("101", lastOrder().biz);
        assertEquals(new BigDecimal("99.9"), usd());
    }

    @Test
    public void rielAmountAboveTheBalanceIsCut() {
        device.server.setBalance(me, "USD", "1");
        logIn();
        device.tap("tv_main_hydropower").type("et_amount", "8000");
        assertEquals("800", text("et_amount"));
        assertEquals(ResourceUtils.getString(R.string.a_exchange_choice_tips), text("tv_dialog_message"));
    }

    @Test
    public void loneDecimalPointInTheRielAmountLeavesPayOff() {
        logIn();
        device.tap("tv_main_hydropower").type("et_amount", ".").type("et_payment_number", "123456");
        assertFalse(device.find("tv_recharge").isEnabled());
        device.type("et_amount", "40000");
        assertTrue(device.find("tv_recharge").isEnabled());
    }
}
