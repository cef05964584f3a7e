package com.norraren.huionenew.vm.activity.bank;

import android.support.v7.widget.RecyclerView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.MainActivity;
import com.norraren.huionenew.vm.activity.withdraw.CashMethodSelectActivity;
import com.norraren.huionenew.vm.activity.withdraw.RechargeToAlipayActivity;
import com.norraren.huionenew.vm.fragment.PersonalCenterFragment;
import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.BillMethods;
import standin.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BankJobsTest extends JobsTestBase {
    private WalletServer.Member member;

    @Before
    public void setUp() throws Exception {
        member = device.server.addMember("+855-12345678", "secret1");
    }

    private List<BillMethods.Card> cards() {
        return BillMethods.cards(member);
    }

    private int rows(String list) {
        return ((RecyclerView) device.find(list)).getAdapter().getItemCount();
    }

    @Test
    public void cardsLoadPageByPageAndDeleteAfterConfirm() {
        for (int i = 0; i < 12; i++) {
            BillMethods.addCard(member, "1", "Holder " + i, "622200000000" + (10 + i), "Main St");
        }
        logIn();
        device.tap("bank_cart_btn");
        assertEquals(BankCardsActivity.class, device.top().getClass());
        assertEquals(10, rows("recyclerView"));
        device.drag("recyclerView", -3000);
        assertEquals(12, rows("recyclerView"));
        device.drag("recyclerView", -3000);
        assertEquals(12, rows("recyclerView"));
        // a pull at the top reloads from the first page, with a card added meanwhile
        BillMethods.addCard(member, "2", "Holder 12", "6222000000000022", "Main St");
        device.drag("recyclerView", 3000).drag("recyclerView", 300);
        assertEquals(10, rows("recyclerView"));
        device.drag("recyclerView", -3000);
        assertEquals(13, rows("recyclerView"));
        device.drag("recyclerView", 3000);
        device.tap("btn_del").tap("button2");
        assertEquals(13, cards().size());
        device.tap("btn_del").tap("button1");
        assertEquals(12, cards().size());
        assertEquals("Holder 1", cards().get(0).accName);
        assertEquals(12, rows("recyclerView"));
        assertEquals("Holder 1", text("tv_name"));
    }

    @Test
    public void searchFindsCardsByHolderOrNumberAndDeletes() {
        BillMethods.addCard(member, "1", "Alice", "6222000000001111", "Main St");
        BillMethods.addCard(member, "2", "Ben Ray", "6222000000002222", "Main St");
        BillMethods.addCard(member, "1", "Bob Lee", "6222000033334444", "Main St");
        logIn();
        device.tap("bank_cart_btn").tap("rl_search");
        assertEquals(BankCardsSearchActivity.class, device.top().getClass());
        // the screen searches on each keystroke but drops those within 300 ms of the last search,
        // so the whole query is searched by pulling the list down
        device.tap("et_content").type("et_content", "Ben").drag("recyclerView", 300);
        assertEquals(1, rows("recyclerView"));
        assertEquals("Ben Ray", text("tv_name"));
        // a number typed in groups is searched without its spaces
        device.type("et_content", "0000 1111").drag("recyclerView", 300);
        assertEquals(1, rows("recyclerView"));
        assertEquals("Alice", text("tv_name"));
        device.tap("btn_del").tap("button1");
        assertEquals(2, cards().size());
        // leaving the search after a deletion reloads the card list
        device.tap("tv_finish");
        assertEquals(BankCardsActivity.class, device.top().getClass());
        assertEquals(2, rows("recyclerView"));
        assertEquals("Ben Ray", text("tv_name"));
    }

    @Test
    public void addBankCardRefusesEachEmptyField() {
        logIn();
        device.tap("bank_cart_btn").tap("v_add").tap("tv_add_bank_card");
        assertEquals(AddBankCardActivity.class, device.top().getClass());
        device.tap("tv_ok");
        assertToast(R.string.please_select_bank_name);
        device.tap("ll_select_bank_name");
        assertEquals(BankListActivity.class, device.top().getClass());
        device.row("lv", 1);
        assertEquals("ABA Bank", text("tv_bank_name"));
        device.tap("tv_ok");
        assertToast(R.string.username_cannot_be_null);
        device.type("et_bank_name", "Alice").tap("tv_ok");
        assertToast(R.string.please_input_bank_no);
        device.type("et_bank_no_add", "6222000011112222");
        assertEquals("6222 0000 1111 2222", text("et_bank_no_add"));
        device.tap("tv_ok");
        assertToast(R.string.please_input_open_bank);
        // the branch address is cut to 50 characters
        device.type("et_bank_address", "Riverside branch of the bank, by the old market, second floor");
        assertEquals("Riverside branch of the bank, by the old market, s", text("et_bank_address"));
        device.type("et_bank_address", "Riverside branch").tap("tv_ok");
        assertEquals(BankCardsActivity.class, device.top().getClass());
        assertEquals(1, cards().size());
        device.tap("v_add").tap("tv_add_bank_card").tap("ll_select_bank_name").row("lv", 1);
        device.type("et_bank_name", "Alice").type("et_bank_no_add", "6222000011112222");
        device.type("et_bank_address", "Riverside branch").tap("tv_ok");
        assertEquals("This account is already added", device.toast());
        assertEquals(AddBankCardActivity.class, device.top().getClass());
        device.back();
        assertEquals("2", cards().get(0).bankId);
        assertEquals("6222000011112222", cards().get(0).accId);
        assertEquals(1, rows("recyclerView"));
        assertEquals("ABA Bank", text("tv_bank_name"));
    }

    @Test
    public void editBankCardSavesTheNewBankAndHolder() {
        BillMethods.addCard(member, "1", "Alice", "6222000000001111", "Main St");
        logIn();
        device.tap("bank_cart_btn").tap("btn_remark");
        assertEquals(ModifyBankCardActivity.class, device.top().getClass());
        device.type("et_bank_name", "").tap("tv_ok");
        assertToast(R.string.username_cannot_be_null);
        device.type("et_bank_name", "Alice Smith");
        device.tap("ll_select_bank_name");
        // the card's bank is in dollars: the list offers the dollar banks
        assertEquals(2, ((android.widget.ListView) device.find("lv")).getAdapter().getCount());
        device.row("lv", 1).tap("tv_ok");
        assertEquals(BankCardsActivity.class, device.top().getClass());
        assertEquals("2", cards().get(0).bankId);
        assertEquals("Alice Smith", cards().get(0).accName);
        assertEquals("Alice Smith", text("tv_name"));
        assertEquals("ABA Bank", text("tv_bank_name"));
    }

    @Test
    public void editedAddressEndingInSpacesIsCutTo50() {
        BillMethods.addCard(member, "1", "Alice", "6222000000001111", "Main St");
        logIn();
        device.tap("bank_cart_btn").tap("btn_remark");
        device.type("et_bank_address", "Riverside branch of the bank by the old market 12  ");
        assertEquals("Riverside branch of the bank by the old market 12", text("et_bank_address"));
        device.tap("tv_ok");
        assertEquals(BankCardsActivity.class, device.top().getClass());
        assertEquals("Riverside branch of the bank by the old market 12", cards().get(0).bankAddr);
    }

    @Test
    public void alipayAccountAddedAndEdited() {
        logIn();
        device.tap("bank_cart_btn").tap("v_add").tap("tv_add_alipay");
        assertEquals(AddAlipayActivity.class, device.top().getClass());
        device.tap("tv_ok");
        assertToast(R.string.username_cannot_be_null);
        device.type("et_account_name", "Li Lei").tap("tv_ok");
        assertToast(R.string.account_cannot_be_null);
        device.type("et_account_no", "lilei@example.com").tap("tv_ok");
        assertEquals(BankCardsActivity.class, device.top().getClass());
        assertEquals("22", cards().get(0).bankId);
        assertEquals("lilei@example.com", text("tv_account"));
        device.tap("btn_remark");
        assertEquals(ModifyAlipayActivity.class, device.top().getClass());
        device.type("et_account_no", " ").tap("tv_ok");
        assertToast(R.string.please_input_bank_no);
        device.type("et_account_no", "li.lei@example.com").tap("tv_ok");
        assertEquals(BankCardsActivity.class, device.top().getClass());
        assertEquals("li.lei@example.com", cards().get(0).accId);
        assertEquals("li.lei@example.com", text("tv_account"));
    }

    @Test
    public void withdrawalPicksASavedAccount() {
        BillMethods.addCard(member, "1", "Alice", "6222000000001111", "Main St");
        BillMethods.addCard(member, "22", "Li Lei", "lilei@example.com", "");
        logIn();
        device.tap("tv_main_cash").tap("ll_cash_alipay");
        assertEquals(RechargeToAlipayActivity.class, device.top().getClass());
        device.tap("ll_cash_to");
        assertEquals(BankCardsActivity.class, device.top().getClass());
        assertEquals(ResourceUtils.getString(R.string.alipay), text("tv_title"));
        // only the Alipay accounts are offered
        assertEquals(1, rows("recyclerView"));
        device.row("recyclerView", 0);
        assertEquals(RechargeToAlipayActivity.class, device.top().getClass());
        assertEquals("Li Lei", text("tv_name"));
        assertEquals("lilei@example.com", text("tv_account"));
        device.back();
        assertEquals(CashMethodSelectActivity.class, device.top().getClass());
    }

    @Test
    public void olderCardScreensListAddEditAndDelete() {
        BillMethods.addCard(member, "22", "Li Lei", "lilei@example.com", "");
        logIn();
        // the older card screens open only from the older personal centre, which no screen shows
        // (it has no route): the test puts it where the main screen shows the current one
        ((MainActivity) device.top()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_main, new PersonalCenterFragment()).commitNow();
        device.tap("rl_bank_card");
        assertEquals(BankCardActivity.class, device.top().getClass());
        assertEquals(1, rows("lv"));
        device.tap("ll_add_bank_card").tap("ll_select_bank_name").row("lv", 0);
        device.type("et_bank_name", "Han Meimei").type("et_bank_no_add", "6222000033334444");
        device.type("et_bank_address", "Main St").tap("tv_ok");
        assertEquals(BankCardActivity.class, device.top().getClass());
        assertEquals(2, rows("lv"));
        // an Alipay account (this list shows no WeChat button)
        device.tap("ll_add_alipay_account");
        assertEquals(AddAlipayActivity.class, device.top().getClass());
        device.type("et_account_name", "Han Meimei").type("et_account_no", "hanmm").tap("tv_ok");
        assertEquals(BankCardActivity.class, device.top().getClass());
        assertEquals(3, rows("lv"));
        device.tap("btn_remark");
        assertEquals(ModifyAlipayActivity.class, device.top().getClass());
        device.type("et_account_name", "Li Leilei").tap("tv_ok");
        assertEquals(BankCardActivity.class, device.top().getClass());
        assertEquals("Li Leilei", text("tv_name"));
        device.tap("btn_del").tap("button1");
        assertEquals(2, cards().size());
        assertEquals(2, rows("lv"));
        assertEquals("Han Meimei", text("tv_name"));
    }
}
