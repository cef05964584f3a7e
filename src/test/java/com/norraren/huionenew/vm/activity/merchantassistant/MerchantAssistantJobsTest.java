package com.norraren.huionenew.vm.activity.merchantassistant;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.WalletServer;

import static com.norraren.huionenew.vm.activity.merchantmanagement.MerchantJobsTest.clerkCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MerchantAssistantJobsTest extends JobsTestBase {
    private WalletServer.Member merchant;

    @Before
    public void setUp() throws Exception {
        merchant = device.server.addMember("+855-12345678", "secret1");
        merchant.isMerchant = "1";
    }

    private void openAssistant() {
        logIn();
        device.tap("service_merchant_assistant");
    }

    private int rows(String id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) device.find(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void clerksAddedByScanAndDeletedWithHelp() throws Exception {
        openAssistant();
        device.tap("merchant_assistant_clerk_manager");
        assertEquals(MerchantClerkManager.class, device.top().getClass());
        device.tap("tv_title_right").scan(clerkCode("Sok", "+855-33334444"));
        assertTrue(text("message").contains("Sok"));
        device.tap("button1");
        assertEquals(1, rows("recyclerView_clerklist"));
        Map<String, String> clerk = ((List<Map<String, String>>) merchant.extra.get("clerks")).get(0);
        assertEquals("08:00", clerk.get("start_time"));
        assertEquals("d-+855-33334444", clerk.get("device_id"));

        device.tap("btn_del").tap("button1");
        assertEquals("2", clerk.get("status"));
        assertEquals(View.GONE, device.find("refreshLayout_clerklist").getVisibility());

        device.tap("text_howtoadd_clerk");
        assertEquals(MerchantAssistantSysHelpActivity.class, device.top().getClass());
        ImageView qr = (ImageView) device.find("img_merchantassistant_download_qrcode_android");
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void receiptsShowFrozenAmountsPerCurrency() {
        merchant.accounts.get("2").freeze = new BigDecimal("12.5");
        merchant.accounts.get("3").freeze = new BigDecimal("3");
        merchant.accounts.get("1").freeze = new BigDecimal("4000");
        openAssistant();
        device.tap("merchant_assistant_receipts_manager");
        assertEquals(" $12.5   \uffe53.0", text("text_unreceipts_amount"));
    }

    @Test
    public void clerkListAppendsPagesAndReloadsOnPull() {
        List<Map<String, String>> clerks = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            Map<String, String> clerk = new LinkedHashMap<>();
            clerk.put("id", String.valueOf(i));
            clerk.put("name", "Clerk " + i);
            clerk.put("tel", "+855-2000000" + i);
            clerk.put("status", "1");
            clerk.put("created_at", "2024-01-01 10:00:00");
            clerks.add(clerk);
        }
        merchant.extra.put("clerks", clerks);
        openAssistant();
        device.tap("merchant_assistant_clerk_manager");
        assertEquals(10, rows("recyclerView_clerklist"));
        device.pull("recyclerView_clerklist", false);
        assertEquals(12, rows("recyclerView_clerklist"));
        clerks.get(0).put("status", "2");
        device.pull("recyclerView_clerklist", true);
        assertEquals(9, rows("recyclerView_clerklist"));
    }

    @Test
    public void addClerkInfoScreenOpens() {
        AddClerkInfoActivity screen = Robolectric.buildActivity(AddClerkInfoActivity.class).setup().get();
        TextView title = screen.findViewById(R.id.tv_title_left);
        assertEquals(ResourceUtils.getString(R.string.merchant_assistant_clerkinfo), title.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_right).getVisibility());
    }
}
