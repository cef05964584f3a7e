package com.norraren.huionenew.vm.activity.bills;

import android.widget.ListView;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.contact.ContactRecordActivity;
import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.Device;
import standin.PayMethods;
import standin.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BillJobsTest extends JobsTestBase {
    private WalletServer server;
    private WalletServer.Member member;
    private WalletServer.Member friend;

    @Before
    public void setUp() throws Exception {
        server = device.server;
        member = server.addMember("+855-12345678", "secret1");
        friend = server.addMember("+855-87654321", "secret2");
        friend.name = "Friend";
    }

    /**
     * The bills open from the pay sheet's error page ("transaction records"): a transfer whose
     * connection breaks shows it.
     */
    private Device openBills() {
        server.setPayPassword(member, "123456");
        server.setBalance(member, "USD", "100");
        device.tap("tv_main_transfer").type("et_account", "87654321").tap("tv_confirm_transfer");
        device.type("et_amount", "1").tap("btn_transfer_accounts");
        server.dropNext = "transfer";
        return device.tap("tv_submit").keys("123456").tap("tv_bill_list");
    }

    private WalletServer.Order order(WalletServer.Member owner, String biz, String amount) {
        return server.addOrder(owner, biz, "2", new BigDecimal(amount));
    }

    private WalletServer.Order transfer(WalletServer.Member from, WalletServer.Member to, String amount) {
        return PayMethods.addTransfer(server, from, to, "USD", amount);
    }

    /** The month a year before now, and a time in it. */
    private static String[] lastYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(calendar.getTime());
        return new String[]{month, month + "-15 10:00:00"};
    }

    /** The rows of the list as their texts, title rows too. */
    private List<String> rows(String list) {
        ListView listView = (ListView) device.find(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(listView.getAdapter().getView(i, null, listView), row);
            rows.add(row.toString().trim());
        }
        return rows;
    }

    private static void texts(android.view.View view, StringBuilder out) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(' ').append(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The amount in a row's text, e.g. "-$12.00". */
    private static String amount(String row) {
        for (String word : row.split(" ")) {
            if (word.contains("$") || word.contains("៛")) {
                return word;
            }
        }
        return "";
    }

    @Test
    public void billsListedByMonthNewestFirstAndOpenTheirDetail() {
        String[] lastYear = lastYear();
        WalletServer.Order old = order(member, "2", "20.00");
        old.time = lastYear[1];
        WalletServer.Order out = transfer(member, friend, "10.00");
        WalletServer.Order in = transfer(friend, member, "3.50");
        logIn();
        openBills();
        assertEquals(MyBillActivity.class, device.top().getClass());
        String thisMonth = out.time.substring(0, 7);
        List<String> rows = rows("lv");
        assertEquals(5, rows.size());
        assertEquals(thisMonth, rows.get(0));
        assertEquals("Transfer " + in.time + " +$3.50", rows.get(1));
        assertEquals("Transfer " + out.time + " -$10.00", rows.get(2));
        assertEquals(lastYear[0], rows.get(3));
        assertEquals("Withdrawal " + old.time + " -$20.00", rows.get(4));
        device.row("lv", 0);
        assertEquals(MyBillActivity.class, device.top().getClass());
        device.row("lv", 2);
        assertEquals(TransferAccountDetailOnlyActivity.class, device.top().getClass());
        assertEquals(out.sn, text("tv_content_two"));
    }

    @Test
    public void exchangeMadeInTheAppIsListedInBothCurrenciesAndOpensItsDetail() {
        server.setPayPassword(member, "123456");
        server.setBalance(member, "USD", "100");
        logIn();
        device.tap("tv_main_exchange").tap("ll_exchange").type("et_amount", "50").tap("tv_transfer_accounts").tap("tv_submit");
        device.keys("123456");
        device.tap("tv_tight").back();
        openBills();
        List<String> rows = rows("lv");
        assertEquals(3, rows.size());
        assertEquals("+៛200000", amount(rows.get(1)));
        assertEquals("-$50", amount(rows.get(2)));
        device.row("lv", 1);
        assertEquals(ExchangeDetailActivity.class, device.top().getClass());
        assertEquals("+៛200000", text("tv_amount"));
        assertEquals("$50.00", text("tv_content_six"));
    }

    @Test
    public void filtersByKindCurrencyAmountAndMonth() {
        String[] lastYear = lastYear();
        transfer(member, friend, "4.00");
        transfer(member, friend, "12.00");
        transfer(member, friend, "30.00");
        order(member, "2", "8.00");
        PayMethods.addTransfer(server, member, friend, "KHR", "9.00");
        transfer(member, friend, "10.00").time = lastYear[1];
        logIn();
        openBills();
        assertEquals(8, rows("lv").size());
        device.tap("ll_kinds").row("grid_view_kind", 0).row("grid_view_currency", 0);
        // the bounds typed the wrong way round are swapped
        device.type("et_number_left", "20.").type("et_number_right", "5").tap("tv_sure");
        List<String> rows = rows("lv");
        assertEquals(4, rows.size());
        assertEquals("Transfer", rows.get(1).substring(0, 8));
        assertEquals("-$12.00", amount(rows.get(1)));
        assertEquals("-$10.00", amount(rows.get(3)));
        device.tap("ll_calander").tap("button1");
        rows = rows("lv");
        assertEquals(2, rows.size());
        assertEquals("-$12.00", amount(rows.get(1)));
        device.tap("ll_kinds").tap("tv_reset").tap("tv_sure");
        assertEquals(6, rows("lv").size());
    }

    @Test
    public void loadMoreAsksForMoreBillsUntilThereAreNoMore() {
        for (int i = 0; i < 55; i++) {
            transfer(member, friend, "1.00");
        }
        logIn();
        openBills();
        assertEquals(51, rows("lv").size());
        device.drag("lv", -3000).drag("lv", -300);
        assertEquals(56, rows("lv").size());
        device.drag("lv", -3000).drag("lv", -300);
        assertEquals(56, rows("lv").size());
        assertEquals(ResourceUtils.getString(R.string.no_more_data), device.toast());
    }

    @Test
    public void loadMoreThatFailsKeepsTheBillsAndTriesAgain() {
        for (int i = 0; i < 55; i++) {
            transfer(member, friend, "1.00");
        }
        logIn();
        openBills();
        server.dropNext = "getorderslist2";
        device.drag("lv", -3000).drag("lv", -300);
        assertTrue(device.find("lv").isShown());
        assertEquals(51, rows("lv").size());
        device.drag("lv", -3000).drag("lv", -300);
        assertEquals(56, rows("lv").size());
    }

    @Test
    public void searchFindsBillsOfExactlyThatAmount() {
        transfer(member, friend, "5.00");
        transfer(member, friend, "5.50");
        transfer(friend, member, "5.00");
        logIn();
        openBills().tap("tv_search");
        assertEquals(MyBillSearchActivity.class, device.top().getClass());
        device.type("et_content", "5").tap("rl_sure");
        List<String> rows = rows("lv");
        assertEquals(3, rows.size());
        device.type("et_content", "7").tap("rl_sure");
        assertEquals(android.view.View.VISIBLE, device.find("rl_empty").getVisibility());
        // the contact icon at the field's right end opens the contact picker
        device.press("et_content", 0.97, 0.5);
        assertEquals(ContactRecordActivity.class, device.top().getClass());
    }

    @Test
    public void searchByAPickedContactListsOnlyTheirBills() {
        WalletServer.Member third = server.addMember("+855-11223344", "secret3");
        third.name = "Third";
        PayMethods.addTransfer(server, member, friend, "USD", "5.00");
        PayMethods.addTransfer(server, member, third, "USD", "2.00");
        PayMethods.addTransfer(server, member, friend, "USD", "7.00");
        logIn();
        openBills().tap("tv_search");
        // the newest contact comes first: the friend
        device.press("et_content", 0.97, 0.5).row("recyclerView", 0);
        assertEquals(MyBillSearchActivity.class, device.top().getClass());
        List<String> rows = rows("lv");
        assertEquals(3, rows.size());
        assertEquals("-$7.00", amount(rows.get(1)));
        assertEquals("-$5.00", amount(rows.get(2)));
    }

    @Test
    public void newSearchStartsAgainFromTheFirstBlock() {
        for (int i = 0; i < 55; i++) {
            transfer(member, friend, "5.00");
        }
        logIn();
        openBills().tap("tv_search");
        device.type("et_content", "5").tap("rl_sure");
        assertEquals(51, rows("lv").size());
        device.drag("lv", -3000).drag("lv", -300);
        assertEquals(56, rows("lv").size());
        device.tap("rl_sure");
        assertEquals(51, rows("lv").size());
    }

    @Test
    public void transferDetailShowsEachSide() {
        WalletServer.Order out = transfer(member, friend, "10.00");
        out.fields.put("remark", "lunch");
        out.fields.put("balance", "90.00");
        transfer(friend, member, "3.50");
        logIn();
        openBills().row("lv", 2);
        assertEquals("-$10.00", text("tv_amount"));
        assertEquals("Friend", text("tv_content_four"));
        assertEquals("+855-87****21", text("tv_content_five"));
        assertEquals("lunch", text("tv_content_seven"));
        device.tap("iv_show");
        assertEquals(ResourceUtils.getString(R.string.jiaoyihouyuee) + "$ 90.00", text("tv_balance"));
        device.back().row("lv", 1);
        assertEquals("+$3.50", text("tv_amount"));
        assertEquals(ResourceUtils.getString(R.string.fukuanfang), text("tv_title_four"));
        assertEquals("Friend", text("tv_content_four"));
        assertEquals("+855-87****21", text("tv_content_five"));
    }

    @Test
    public void merchantPaymentDetailShowsTheMerchant() {
        WalletServer.Order pay = order(member, "10", "7.25");
        pay.fields.put("to_member", friend.customerId);
        pay.fee = new BigDecimal("0.25");
        logIn();
        openBills().row("lv", 1);
        assertEquals(OnlinePayDetailActivity.class, device.top().getClass());
        assertEquals("-$7.25", text("tv_amount"));
        assertEquals("Friend", text("tv_content_four"));
        assertEquals("-$0.25", text("tv_fee"));
    }
}
