package com.norraren.huionenew.vm.activity.bills;

import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.PayMethods;
import standin.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RechargeBillsJobsTest extends JobsTestBase {
    private WalletServer.Member me;

    @Before
    public void setUp() throws Exception {
        me = device.server.addMember("+855-12345678", "secret1");
        device.server.setBalance(me, "USD", "100");
    }

    @Test
    public void topUpHistoryOpensThePaidOrder() {
        WalletServer.Order topUp = PayMethods.addBillerPayment(device.server, me, "100", "012345678", "4.95");
        PayMethods.addBillerPayment(device.server, me, "102", "123456", "10");
        logIn();
        device.tap("tv_main_phone_recharge").tap("rl_right");
        assertEquals(RechargeOrderListActivity.class, device.top().getClass());
        String screen = device.screen();
        assertTrue(screen.contains("\"Phone top-up\""));
        assertFalse(screen.contains("Electricity"));
        device.row("lv", 1);
        assertEquals(PhoneRechargeDetailActivity.class, device.top().getClass());
        assertEquals("-$4.95", text("tv_amount"));
        assertEquals(topUp.sn, text("tv_content_two"));
        assertEquals("012345678", text("tv_content_four"));
    }

    @Test
    public void utilityHistoryHoldsWaterAndElectricity() {
        PayMethods.addBillerPayment(device.server, me, "101", "WA12345", "2");
        WalletServer.Order electricity = PayMethods.addBillerPayment(device.server, me, "102", "123456", "10");
        PayMethods.addBillerPayment(device.server, me, "100", "012345678", "4.95");
        logIn();
        device.tap("tv_main_hydropower").tap("rl_right");
        String screen = device.screen();
        assertTrue(screen.contains("\"Water bill\"") && screen.contains("\"Electricity bill\""));
        assertFalse(screen.contains("Phone top-up"));
        device.row("lv", 1);
        assertEquals(LivingPaymentDetailActivity.class, device.top().getClass());
        assertEquals(electricity.sn, text("tv_content_two"));
        assertEquals("123456", text("tv_content_four"));
    }
}
