package com.norraren.huionenew.vm.activity.bills;

import java.math.BigDecimal;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.Device;
import standin.WalletServer;

@RunWith(RobolectricTestRunner.class)
public class ScratchBillTest {
    @Test
    public void scratch() throws Exception {
        Device device = new Device();
        try {
            WalletServer s = device.server;
            WalletServer.Member m = s.addMember("+855-12345678", "secret1");
            WalletServer.Member f = s.addMember("+855-87654321", "secret2");
            f.name = "Friend";
            WalletServer.Order t = s.addOrder(m, "5", "2", new BigDecimal("10.00"));
            t.fields.put("to", f); t.fields.put("remark", "lunch"); t.fields.put("balance", "90.00");
            WalletServer.Order t2 = s.addOrder(f, "5", "2", new BigDecimal("3.50"));
            t2.fields.put("to", m);
            WalletServer.Order w = s.addOrder(m, "2", "2", new BigDecimal("20.00"));
            w.status = "1";
            WalletServer.Order e = s.addOrder(m, "6", "2", new BigDecimal("5.00"));
            e.fields.put("to_ccy_id", "1"); e.fields.put("to_amount", "20000"); e.fields.put("rate", "4000");
            device.launch().tap("tv_login");
            device.type("cet_username", "12345678").type("cet_password", "secret1").tap("tv_login");
            device.tap("tv_main_bill");
            System.out.println(device.screen());
            device.row("lv", 1);
            System.out.println(device.screen());
            device.back();
            device.row("lv", 2);
            System.out.println(device.screen());
            device.back();
            device.row("lv", 5);
            System.out.println(device.screen());
            device.back();
            device.tap("ll_kinds");
            System.out.println(device.screen());
        } finally {
            device.close();
        }
    }
}
