package com.norraren.huionenew.vm.activity.merchantmanagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.bills.CashierManagerOrderListActivity;
import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.MerchantMethods;
import standin.PayMethods;
import standin.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest extends JobsTestBase {
    private static final LocalDate TODAY = LocalDate.now();
    private WalletServer.Member merchant;
    private WalletServer.Member payer;

    @Before
    public void setUp() throws Exception {
        merchant = device.server.addMember("+855-12345678", "secret1");
        merchant.isMerchant = "1";
        payer = device.server.addMember("+855-87654321", "secret1");
    }

    /** A payment from payer to the merchant, at day + " " + time; status "1" while it is not settled. */
    private void paid(String biz, String amount, LocalDate day, String time, String status) {
        WalletServer.Order order = device.server.addOrder(payer, biz, "2", new BigDecimal(amount));
        order.fields.put("to_member", merchant.customerId);
        order.time = day + " " + time;
        order.status = status;
    }

    /** A clerk's code as the helper app shows it, for a clerk of this name and phone. */
    public static String clerkCode(String name, String tel) {
        return MerchantMethods.clerkCode("{\"name\":\"" + name + "\",\"tel\":\"" + tel + "\",\"device_id\":\"d-" + tel + "\",\"time\":\"1\"}");
    }

    private int rows(String id) {
        View list = device.find(id);
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        Adapter adapter = ((AdapterView<?>) list).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /** The chart's series by label: the y value of each point. */
    private Map<String, List<Float>> series(String chartId) {
        LineData data = ((LineChart) device.find(chartId)).getData();
        Map<String, List<Float>> series = new LinkedHashMap<>();
        for (int i = 0; i < data.d(); i++) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(i);
            List<Float> values = new ArrayList<>();
            for (int n = 0; n < set.getEntryCount(); n++) {
                values.add(set.getEntryForIndex(n).getY());
            }
            series.put(set.getLabel(), values);
        }
        return series;
    }

    @Test
    public void merchantManagementShowsTotalsOrdersAndAllBills() {
        for (int i = 0; i < 11; i++) {
            paid("95", "1.00", TODAY, "09:00:00", "1");
        }
        paid("10", "5.00", TODAY.minusDays(1), "10:00:00", "2");
        logIn();
        assertEquals(View.VISIBLE, device.find("service_merchant_management").getVisibility());
        device.tap("service_merchant_management");
        assertEquals("16.00", text("tv_total_amount"));
        assertEquals("11.00", text("tv_unpaid_total_amount"));
        assertEquals("11", text("tv_not_arrived_count"));
        assertEquals(10, rows("lv_alipay_pos_list"));
        device.pull("lv_alipay_pos_list", false);
        assertEquals(11, rows("lv_alipay_pos_list"));
        device.pull("lv_alipay_pos_list", false);
        assertEquals(ResourceUtils.getString(R.string.no_more_data), device.toast());
        device.pull("lv_alipay_pos_list", true);
        assertEquals(10, rows("lv_alipay_pos_list"));
        device.pull("lv_alipay_pos_list", false);
        assertEquals(11, rows("lv_alipay_pos_list"));

        device.tap("tv_all_bill");
        assertEquals(CashierManagerOrderListActivity.class, device.top().getClass());
        assertEquals(12 + 2, rows("lv_allorder_list"));
        String screen = device.screen();
        assertTrue(screen.contains(ResourceUtils.getString(R.string.label_today)));
        assertTrue(screen.contains("+$1.00"));
    }

    @Test
    public void transferToTheMerchantIsAFrozenTakingOnEachMerchantScreen() {
        PayMethods.addTransfer(device.server, payer, merchant, "USD", "7.00");
        logIn();
        device.tap("service_merchant_management");
        assertEquals("7.00", text("tv_total_amount"));
        assertEquals("7.00", text("tv_unpaid_total_amount"));
        assertEquals("1", text("tv_not_arrived_count"));
        device.tap("tv_cashier_report");
        assertEquals("7.00", text("tv_total_all"));
        device.back().tap("tv_all_bill");
        assertTrue(device.screen().contains("+$7.00"));
        device.back().back().tap("service_merchant_assistant").tap("merchant_assistant_receipts_manager");
        assertEquals(" $7.0", text("text_unreceipts_amount"));
    }

    @Test
    public void allBillsLoadMoreKeepsOneHeaderPerDay() {
        for (int i = 0; i < 25; i++) {
            paid("95", "1.00", TODAY, "09:00:00", "2");
        }
        logIn();
        device.tap("service_merchant_management").tap("tv_all_bill");
        assertEquals(20 + 1, rows("lv_allorder_list"));
        device.pull("lv_allorder_list", false);
        assertEquals(25 + 1, rows("lv_allorder_list"));
        device.pull("lv_allorder_list", false);
        assertEquals(ResourceUtils.getString(R.string.no_more_data), device.toast());
        assertEquals(25 + 1, rows("lv_allorder_list"));
    }

    @Test
    public void merchantEntryHiddenForOtherMembers() {
        merchant.isMerchant = "0";
        logIn();
        assertEquals(View.GONE, device.find("service_merchant_management").getVisibility());
        assertEquals(View.VISIBLE, device.find("service_merchant_assistant").getVisibility());
    }

    @Test
    public void cashierReportForAllDayWeekAndMonth() {
        merchant.extra.put("reg_time", TODAY.minusDays(5) + " 08:00:00");
        paid("95", "2.00", TODAY, "09:30:00", "1");
        paid("10", "3.00", TODAY, "13:10:00", "2");
        paid("95", "4.00", TODAY.minusDays(3), "10:00:00", "2");
        logIn();
        device.tap("service_merchant_management").tap("tv_cashier_report");
        assertEquals("9.00", text("tv_total_all"));
        Map<String, List<Float>> all = series("chart_all");
        assertEquals(java.util.Arrays.asList(0f, 0f, 4f, 0f, 0f, 2f), all.get("Example Wallet"));
        assertEquals(java.util.Arrays.asList(0f, 0f, 0f, 0f, 0f, 3f), all.get("Alipay"));

        device.row("tab_way", 1);
        assertEquals("5.00", text("tv_total_daily"));
        Map<String, List<Float>> day = series("chart_daily");
        assertEquals(java.util.Arrays.asList(0f, 0f, 2f, 0f, 0f, 0f, 0f), day.get("Example Wallet"));
        assertEquals(java.util.Arrays.asList(0f, 0f, 0f, 3f, 0f, 0f, 0f), day.get("Alipay"));

        LocalDate monday = TODAY.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        boolean sameWeek = !TODAY.minusDays(3).isBefore(monday);
        device.row("tab_way", 2);
        assertEquals(sameWeek ? "9.00" : "5.00", text("tv_total_weekly"));
        List<Float> week = series("chart_weekly").get("Example Wallet");
        assertEquals(7, week.size());
        assertEquals(2f, week.get(TODAY.getDayOfWeek().getValue() - 1), 0f);

        boolean sameMonth = TODAY.minusDays(3).getMonthValue() == TODAY.getMonthValue();
        device.row("tab_way", 3);
        assertEquals(sameMonth ? "9.00" : "5.00", text("tv_total_monthly"));
        List<Float> month = series("chart_monthly").get("Example Wallet");
        assertEquals(TODAY.getDayOfMonth(), month.size());
        assertEquals(2f, month.get(TODAY.getDayOfMonth() - 1), 0f);
        assertTrue(text("et_date_search_monthly").startsWith(TODAY.withDayOfMonth(1).toString()));
    }

    @Test
    public void cashierReportRangesPickedWithCalendarsAndPickers() {
        LocalDate lastMonth = TODAY.minusMonths(1).withDayOfMonth(1);
        merchant.extra.put("reg_time", lastMonth.minusYears(1) + " 08:00:00");
        paid("95", "4.00", lastMonth.plusDays(2), "10:00:00", "2");
        paid("95", "6.00", lastMonth.plusDays(9), "10:00:00", "2");
        paid("95", "1.00", TODAY, "10:00:00", "2");
        logIn();
        device.tap("service_merchant_management").tap("tv_cashier_report");
        // All: the range from the 3rd to the 5th of last month, picked on the calendar.
        int blanks = lastMonth.getDayOfWeek().getValue() % 7;
        device.tap("et_date_search").tap("h_calendar_prev");
        device.row("h_calendar_days", blanks + 2).row("h_calendar_days", blanks + 4);
        assertEquals("4.00", text("tv_total_all"));
        assertEquals(3, series("chart_all").get("Example Wallet").size());

        // Day: the 3rd of last month, picked on the calendar; its payment at 10:00 is in the 08:00 slot.
        device.row("tab_way", 1).tap("et_date_search_daily").tap("h_calendar_prev").row("h_calendar_days", blanks + 2);
        assertEquals("4.00", text("tv_total_daily"));
        assertEquals(4f, series("chart_daily").get("Example Wallet").get(2), 0f);

        // Week: the week of the 10th of last month, picked on the week picker.
        device.row("tab_way", 2).tap("et_date_search_weekly");
        if (TODAY.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).getMonthValue() != lastMonth.getMonthValue()) {
            device.tap("h_week_picker_prev");
        }
        device.row("h_week_picker_list", (lastMonth.getDayOfWeek().getValue() - 1 + 9) / 7);
        assertEquals("6.00", text("tv_total_weekly"));
        assertEquals(7, series("chart_weekly").get("Example Wallet").size());

        // Month: last month's takings, picked on the month picker.
        device.row("tab_way", 3).tap("et_date_search_monthly");
        if (lastMonth.getYear() != TODAY.getYear()) {
            device.tap("h_month_picker_prev");
        }
        device.row("h_month_picker_months", lastMonth.getMonthValue() - 1);
        assertEquals("10.00", text("tv_total_monthly"));
        List<Float> month = series("chart_monthly").get("Example Wallet");
        assertEquals(lastMonth.lengthOfMonth(), month.size());
        assertEquals(6f, month.get(9), 0f);
    }

    @Test
    public void cashierReportOpensBeforeTheMerchantListHasLoaded() {
        device.server.method("getfreezelist", call -> WalletServer.fail("0", "Busy, try again"));
        paid("95", "1.50", TODAY, "10:00:00", "2");
        logIn();
        device.tap("service_merchant_management").tap("tv_cashier_report");
        assertEquals(CashierReport.class, device.top().getClass());
        assertTrue(text("et_date_search").startsWith(TODAY.toString()));
        assertEquals("1.50", text("tv_total_all"));
    }

    @Test
    public void cashiersAddedByScanTimedAndDeleted() throws Exception {
        logIn();
        device.tap("service_merchant_management").tap("tv_cashier_setting");
        assertEquals(View.VISIBLE, device.find("ll_data_none_cashierlist").getVisibility());
        device.tap("text_add_shop_assist").scan(clerkCode("Dara", "+855-11112222"));
        assertTrue(text("message").contains("+855-11112222"));
        device.tap("button1");
        assertEquals(1, rows("recyclerView_cashierlist"));
        assertTrue(device.screen().contains("9:00-22:00"));

        device.tap("text_add_shop_assist").scan(clerkCode("Dara", "+855-11112222")).tap("button1");
        assertEquals("This clerk is already added", device.toast());

        // The later time picked first: the window is sent from the earlier one.
        device.tap("img_alarm").type("h_time_picker_start", "22:30").type("h_time_picker_end", "09:15").tap("button1");
        assertTrue(device.screen().contains("09:15-22:30"));

        device.tap("btn_del").tap("button1");
        assertEquals(View.VISIBLE, device.find("ll_data_none_cashierlist").getVisibility());
        assertEquals("2", ((List<Map<String, String>>) merchant.extra.get("clerks")).get(0).get("status"));
    }

    @Test
    public void cashierListAppendsPagesAndReloadsOnPull() {
        List<Map<String, String>> clerks = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            Map<String, String> clerk = new LinkedHashMap<>();
            clerk.put("id", String.valueOf(i));
            clerk.put("name", "Clerk " + i);
            clerk.put("tel", "+855-1000000" + i);
            clerk.put("status", "1");
            clerk.put("created_at", "2024-01-01 10:00:00");
            clerks.add(clerk);
        }
        merchant.extra.put("clerks", clerks);
        logIn();
        device.tap("service_merchant_management").tap("tv_cashier_setting");
        assertEquals(10, rows("recyclerView_cashierlist"));
        device.pull("recyclerView_cashierlist", false);
        assertEquals(12, rows("recyclerView_cashierlist"));
        clerks.get(0).put("status", "2");
        device.pull("recyclerView_cashierlist", true);
        assertEquals(9, rows("recyclerView_cashierlist"));
    }
}
