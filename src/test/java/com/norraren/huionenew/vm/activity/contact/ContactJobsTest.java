package com.norraren.huionenew.vm.activity.contact;

import com.norraren.huionenew.vm.activity.pay.TransferAccountFirstActivity;
import com.norraren.huionenew.vm.activity.pay.TransferAccountsActivity;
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
public class ContactJobsTest extends JobsTestBase {
    private WalletServer.Member other;
    private WalletServer.Member third;

    @Before
    public void setUp() throws Exception {
        WalletServer.Member me = device.server.addMember("+855-12345678", "secret1");
        device.server.setBalance(me, "USD", "100");
        other = device.server.addMember("+855-87654321", "secret2");
        other.name = "Sophea Chan";
        third = device.server.addMember("+855-11223344", "secret3");
        third.name = "Vanna Kim";
        PayMethods.addTransfer(device.server, me, other, "USD", "5");
        PayMethods.addTransfer(device.server, me, third, "USD", "2");
    }

    /** Logs in and opens the contacts from the transfer screen. */
    private void openContacts() {
        logIn();
        device.tap("tv_main_transfer").tap("iv_contact");
    }

    @Test
    public void contactGetsARemarkAndOpensTheTransfer() {
        openContacts();
        assertEquals(ContactRecordActivity.class, device.top().getClass());
        assertTrue(device.screen().contains("0: \"Vanna Kim\" \"+855-11223344\""));
        device.tap("btn_remark").waitSeconds(1).type("et_notes", "Landlord").tap("tv_ok");
        assertTrue(device.screen().contains("Landlord"));
        device.row("recyclerView", 1);
        assertEquals(TransferAccountFirstActivity.class, device.top().getClass());
        assertEquals("876 543 21", text("et_account"));
        device.tap("tv_confirm_transfer");
        assertEquals(TransferAccountsActivity.class, device.top().getClass());
        assertEquals("+855-87654321", text("tv_tel"));
    }

    @Test
    public void deletedContactLeavesTheList() {
        openContacts();
        device.tap("btn_del").tap("button1");
        String screen = device.screen();
        assertFalse(screen.contains("Vanna Kim"));
        assertTrue(screen.contains("Sophea Chan"));
        device.back().tap("iv_contact");
        assertFalse(device.screen().contains("Vanna Kim"));
    }

    @Test
    public void searchFindsAContactByItsRemark() {
        openContacts();
        device.tap("btn_remark").waitSeconds(1).type("et_notes", "Landlord").tap("tv_ok");
        device.tap("rl_search").type("et_content", "Land").tap("tv_finish");
        assertEquals(SeartchRecordActivity.class, device.top().getClass());
        String screen = device.screen();
        assertTrue(screen.contains("Vanna Kim"));
        assertFalse(screen.contains("Sophea Chan"));
    }
}
