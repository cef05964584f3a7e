package com.norraren.huionenew.vm.activity.sdk;

import android.content.Intent;

import com.norraren.huionenew.vm.activity.login.LoginActivity;
import com.norraren.huionenew.vm.activity.pay.PaySuccessActivity;

import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Before;
import org.junit.Test;

import java.math.BigDecimal;

import standin.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SdkJobsTest extends JobsTestBase {
    private static final String ORDER = "{\"data\":{\"currency\":\"USD\",\"money\":\"3\",\"symbol\":\"$\","
            + "\"out_trade_no\":\"T1\",\"order_name\":\"Game coins\"}}";
    private WalletServer.Member me;
    private WalletServer.Member shop;

    @Before
    public void setUp() throws Exception {
        me = device.server.addMember("+855-12345678", "secret1");
        device.server.setPayPassword(me, "123456");
        device.server.setBalance(me, "USD", "100");
        shop = device.server.addMember("+855-11223344", "secret3");
        shop.extra.put("app_id", "app42");
    }

    /** The intent another app sends with its order (base_data: app id, signed order data). */
    private static Intent payIntent(String baseData) {
        Intent intent = new Intent();
        intent.setClassName("com.norraren.huionenew", SDKPayActivity.class.getName());
        intent.putExtra("data", ORDER);
        intent.putExtra("base_data", baseData);
        return intent;
    }

    private static Intent signedPayIntent() {
        return payIntent("{\"app_id\":\"app42\",\"data\":\"{\\\"currency\\\":\\\"USD\\\",\\\"out_trade_no\\\":\\\"T1\\\"}\","
                + "\"data_sign\":\"s1\"}");
    }

    @Test
    public void otherAppsOrderIsPaidAfterLogIn() {
        device.deliver(signedPayIntent());
        assertEquals(LoginActivity.class, device.top().getClass());
        logIn("secret1");
        assertEquals(SDKPayActivity.class, device.top().getClass());
        device.tap("tv_submit");
        device.keys("123456");
        assertEquals(PaySuccessActivity.class, device.top().getClass());
        assertTrue(device.outsideResult(), device.outsideResult().matches("result 2001 .*code=9000.*"));
        assertEquals(new BigDecimal("97"), me.accounts.get("2").amount);
        assertEquals(new BigDecimal("3"), shop.accounts.get("2").amount);
    }

    @Test
    public void orderWithoutSignatureIsSentBackWith7001() {
        device.deliver(payIntent("{\"app_id\":\"app42\",\"data\":\"x\"}"));
        String result = device.outsideResult();
        assertTrue(result, result.startsWith("result 2001 ") && result.contains("code=7001") && result.contains("data_sign"));
    }

    @Test
    public void cancelledPaymentIsSentBackWith6001() {
        device.deliver(signedPayIntent());
        logIn("secret1");
        device.tap("tv_cancel_pay_detail");
        assertTrue(device.outsideResult(), device.outsideResult().matches("result 2001 .*code=6001.*"));
        assertEquals(new BigDecimal("100"), me.accounts.get("2").amount);
    }
}
