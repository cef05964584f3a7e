/*
 * Part of the server stand-in (see WalletServer): the methods of bills and bank cards.
 *
 * Bills are read from the server's orders, as the member who asks sees them: the order's member is
 * its owner (who paid, withdrew, topped up or exchanged); an order whose field "to_member" holds a
 * member's customer id (the payee of a transfer or of a merchant payment, as PayMethods.record
 * writes it) is also in the payee's bills, as money in.
 * Fields of an order that the bill screens show when the recorder set them: "to_member",
 * "remark", "balance" (owner's balance after), "to_balance" (payee's balance after), "quan_id",
 * "quan_amount", "order_amount", "ico", "type_name", "status_name", "list_status", "return_time";
 * for an exchange (biz "6") also "to_ccy_id", "toamount", "rate".
 *
 * Cards (bank cards and Alipay/WeChat accounts) are kept per member in member.extra "cards".
 */
package standin;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BillMethods {
    /** The banks a card can be at: id, name, currency. 22 and 23 are the Alipay and WeChat accounts. */
    static final String[][] BANKS = {
            {"1", "ACLEDA Bank", "USD"}, {"2", "ABA Bank", "USD"}, {"3", "Canadia Bank", "KHR"},
            {"4", "Bank of China", "CNY"}, {"22", "支付宝", "CNY"}, {"23", "WeChat Pay", "CNY"}};
    /** The kinds of the bill filter and the business types each stands for. */
    private static final Map<String, List<String>> KINDS = new LinkedHashMap<>();
    /** Business types whose owner receives the money. */
    private static final List<String> MONEY_IN = Arrays.asList("1", "7", "98");
    private static int nextCardId = 1;

    static {
        KINDS.put("5", Arrays.asList("5", "95", "17"));
        KINDS.put("2", Arrays.asList("2", "3", "4", "99"));
        KINDS.put("101", Arrays.asList("101", "102"));
        KINDS.put("100", Collections.singletonList("100"));
        KINDS.put("6", Collections.singletonList("6"));
        KINDS.put("10", Arrays.asList("10", "220"));
        KINDS.put("1", Arrays.asList("1", "7", "98"));
    }

    private BillMethods() {
    }

    /** A saved bank card, or an Alipay (bank 22) or WeChat (bank 23) account. */
    public static final class Card {
        public String cardId;
        public String bankId;
        public String accName;
        public String accId;
        public String bankAddr = "";
        /** "1" saved for later, "2" used once (a withdrawal's card that was not to be kept). */
        public String status = "1";
        public String createdAt;
    }

    /** The member's cards, saved and used once. */
    @SuppressWarnings("unchecked")
    public static List<Card> cards(WalletServer.Member member) {
        return (List<Card>) member.extra.computeIfAbsent("cards", k -> new ArrayList<Card>());
    }

    /** Adds a card as addbankcard does. */
    public static synchronized Card addCard(WalletServer.Member member, String bankId, String accName, String accId, String bankAddr) {
        Card card = new Card();
        card.cardId = String.valueOf(nextCardId++);
        card.bankId = bankId;
        card.accName = accName;
        card.accId = accId;
        card.bankAddr = bankAddr;
        card.createdAt = WalletServer.now();
        cards(member).add(card);
        return card;
    }

    static void install(WalletServer server) {
        server.method("getbanklist", call -> banks(call.get("ccy_name")));
        server.method("bankcardlist", call -> call.member == null ? notLoggedIn() : cardList(call));
        server.method("addbankcard", call -> call.member == null ? notLoggedIn() : addBankCard(call));
        server.method("savebankcard", call -> call.member == null ? notLoggedIn() : saveBankCard(call));
        server.method("delbankcard", call -> {
            if (call.member == null) {
                return notLoggedIn();
            }
            Card card = card(call.member, call.get("card_id"));
            if (card == null) {
                return WalletServer.fail("0", "No such card");
            }
            cards(call.member).remove(card);
            return new WalletServer.Answer("1", "The card was deleted", null);
        });
        server.method("getorderslist2", call -> call.member == null ? notLoggedIn() : WalletServer.ok(bills(server, call)));
        server.method("gettraorders", call -> call.member == null ? notLoggedIn() : transferOrders(server, call));
        server.method("getmicropayorders", call -> call.member == null ? notLoggedIn() : microPayOrders(server, call));
    }

    private static WalletServer.Answer notLoggedIn() {
        return WalletServer.fail("1001", "Please log in");
    }

    // ---- banks and cards ----

    private static String[] bank(String id) {
        for (String[] bank : BANKS) {
            if (bank[0].equals(id)) {
                return bank;
            }
        }
        return null;
    }

    private static WalletServer.Answer banks(String ccyName) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] bank : BANKS) {
            boolean account = bank[0].equals("22") || bank[0].equals("23");
            if (!account && (ccyName.isEmpty() || ccyName.equals(bank[2]))) {
                Map<String, String> bean = new LinkedHashMap<>();
                bean.put("id", bank[0]);
                bean.put("name", bank[1]);
                list.add(bean);
            }
        }
        return WalletServer.ok(list);
    }

    private static Card card(WalletServer.Member member, String cardId) {
        for (Card card : cards(member)) {
            if (card.cardId.equals(cardId)) {
                return card;
            }
        }
        return null;
    }

    private static Map<String, String> cardBean(Card card) {
        String[] bank = bank(card.bankId);
        Map<String, String> bean = new LinkedHashMap<>();
        bean.put("card_id", card.cardId);
        bean.put("bank_name", bank[1]);
        bean.put("ccy_name", bank[2]);
        bean.put("acc_name", card.accName);
        bean.put("acc_id", card.accId);
        bean.put("bank_addr", card.bankAddr);
        bean.put("created_at", card.createdAt);
        return bean;
    }

    /** card_type "21" bank cards, "22" Alipay, "23" WeChat, else all; card_cont matches the holder or the number. */
    private static WalletServer.Answer cardList(WalletServer.Call call) {
        String type = call.get("card_type");
        String content = call.get("card_cont");
        String ccyName = call.get("ccy_name");
        List<Map<String, String>> list = new ArrayList<>();
        for (Card card : cards(call.member)) {
            String[] bank = bank(card.bankId);
            boolean typeMatches = type.equals("21") ? !card.bankId.equals("22") && !card.bankId.equals("23")
                    : type.equals("22") || type.equals("23") ? card.bankId.equals(type) : true;
            boolean contentMatches = content.isEmpty() || card.accName.contains(content) || card.accId.contains(content);
            if (card.status.equals("1") && typeMatches && contentMatches && (ccyName.isEmpty() || ccyName.equals(bank[2]))) {
                list.add(cardBean(card));
            }
        }
        List<Map<String, String>> page = page(list, call.get("page"), call.get("limit"));
        // An empty page answers with no data, which the lists read as "no cards" or "no more".
        return WalletServer.ok(page.isEmpty() ? null : page);
    }

    private static WalletServer.Answer addBankCard(WalletServer.Call call) {
        String[] bank = bank(call.get("bank_id"));
        if (bank == null) {
            return WalletServer.fail("0", "Please choose a bank");
        }
        boolean account = bank[0].equals("22") || bank[0].equals("23");
        if (call.get("acc_name").isEmpty() || call.get("acc_id").isEmpty() || (!account && call.get("bank_addr").isEmpty())) {
            return WalletServer.fail("0", "Please fill in every field");
        }
        for (Card card : cards(call.member)) {
            if (card.status.equals("1") && card.bankId.equals(bank[0]) && card.accId.equals(call.get("acc_id"))) {
                return WalletServer.fail("0", "This account is already added");
            }
        }
        Card card = addCard(call.member, bank[0], call.get("acc_name"), call.get("acc_id"), call.get("bank_addr"));
        if (call.get("status").equals("2")) {
            card.status = "2";
        }
        // The data is the new card's id (CashFirstActivity reads it as the bank id of the withdrawal).
        return new WalletServer.Answer("1", "The card was added", Long.valueOf(card.cardId));
    }

    private static WalletServer.Answer saveBankCard(WalletServer.Call call) {
        Card card = card(call.member, call.get("card_id"));
        if (card == null) {
            return WalletServer.fail("0", "No such card");
        }
        String[] bank = null;
        for (String[] each : BANKS) {
            if (each[1].equals(call.get("bank_name"))) {
                bank = each;
            }
        }
        if (bank == null) {
            return WalletServer.fail("0", "Please choose a bank");
        }
        if (call.get("acc_name").isEmpty() || call.get("acc_id").isEmpty()) {
            return WalletServer.fail("0", "Please fill in every field");
        }
        card.bankId = bank[0];
        card.accName = call.get("acc_name");
        card.accId = call.get("acc_id");
        if (call.params.containsKey("bank_addr")) {
            card.bankAddr = call.get("bank_addr");
        }
        return new WalletServer.Answer("1", "The card was saved", null);
    }

    /** The page (from 1, or 0 for the first) of a list, limit rows long; all of it without a limit. */
    private static <T> List<T> page(List<T> list, String page, String limit) {
        int size = limit.isEmpty() ? list.size() : Integer.parseInt(limit);
        int index = page.isEmpty() ? 1 : Math.max(1, Integer.parseInt(page));
        int from = Math.min(list.size(), (index - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    // ---- orders as the member sees them ----

    private static WalletServer.Member payee(WalletServer server, WalletServer.Order order) {
        return server.memberById(field(order, "to_member"));
    }

    private static String field(WalletServer.Order order, String key) {
        Object value = order.fields.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private static String name(WalletServer.Member member) {
        return member == null ? "" : member.name.isEmpty() ? member.tel : member.name;
    }

    private static String typeName(WalletServer.Order order) {
        if (!field(order, "type_name").isEmpty()) {
            return field(order, "type_name");
        }
        switch (order.biz) {
            case "5":
            case "95":
            case "17":
                return "Transfer";
            case "2":
            case "3":
            case "4":
            case "99":
                return "Withdrawal";
            case "100":
                return "Phone top-up";
            case "101":
            case "102":
                return "Utility payment";
            case "6":
                return "Exchange";
            case "10":
            case "220":
                return "Merchant payment";
            default:
                return "Recharge";
        }
    }

    /** The status as the detail screens show it. */
    private static String statusName(WalletServer.Order order) {
        if (!field(order, "status_name").isEmpty()) {
            return field(order, "status_name");
        }
        switch (order.status) {
            case "2":
                return "Successful";
            case "3":
                return "Failed";
            case "4":
                return "Refunded";
            default:
                return "Processing";
        }
    }

    private static String amount(BigDecimal amount, boolean out) {
        return (out ? "-" : "") + amount.abs().toPlainString();
    }

    private static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Whether the member is a party of the order: its owner or its payee. */
    private static boolean party(WalletServer server, WalletServer.Order order, WalletServer.Member member) {
        return order.member == member || payee(server, order) == member;
    }

    /** Whether the order takes money from this member (the owner of an outgoing kind). */
    private static boolean out(WalletServer.Order order, WalletServer.Member member) {
        return order.member == member && !MONEY_IN.contains(order.biz);
    }

    /** The member's orders of these kinds, newest first. */
    private static List<WalletServer.Order> ordersOf(WalletServer server, WalletServer.Member member, List<String> kinds) {
        List<WalletServer.Order> list = new ArrayList<>();
        for (WalletServer.Order order : server.orders) {
            if (party(server, order, member) && (kinds == null || kinds.contains(order.biz))) {
                list.add(0, order);
            }
        }
        list.sort((a, b) -> b.time.compareTo(a.time));
        return list;
    }

    private static WalletServer.Order orderBySn(WalletServer server, WalletServer.Member member, String sn) {
        WalletServer.Order order = server.order(sn);
        return order != null && party(server, order, member) ? order : null;
    }

    private static Map<String, Object> billRow(WalletServer server, WalletServer.Order order, WalletServer.Member member, boolean in) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("sn", order.sn);
        row.put("type", order.biz);
        row.put("type_name", typeName(order));
        String ccyId = in && order.biz.equals("6") ? field(order, "to_ccy_id") : order.ccyId;
        BigDecimal amount = in && order.biz.equals("6") ? new BigDecimal(field(order, "toamount")) : order.amount;
        row.put("amount", amount(amount, !in && out(order, member)));
        row.put("from_ccy_symbol", WalletServer.ccyField(ccyId, 2));
        // A finished order shows no status in the list.
        row.put("status", order.status.equals("2") ? "" : statusName(order));
        row.put("time", order.time);
        row.put("strtotime", String.valueOf(seconds(order.time)));
        row.put("ico", field(order, "ico"));
        row.put("img", "");
        WalletServer.Member payee = payee(server, order);
        row.put("ismerchant", payee != null && payee.isMerchant.equals("1") && order.member == member ? "1" : "0");
        row.put("remark", field(order, "remark"));
        return row;
    }

    private static WalletServer.Member counterpart(WalletServer server, WalletServer.Order order, WalletServer.Member member) {
        return order.member == member ? payee(server, order) : order.member;
    }

    /** getorderslist2: the member's bills, newest first, limit rows from the start, filtered. */
    private static List<Map<String, Object>> bills(WalletServer server, WalletServer.Call call) {
        List<String> kinds = call.get("type").isEmpty() ? null
                : KINDS.getOrDefault(call.get("type"), Collections.singletonList(call.get("type")));
        BigDecimal low = call.get("low_am").isEmpty() ? null : new BigDecimal(call.get("low_am"));
        BigDecimal up = call.get("up_am").isEmpty() ? null : new BigDecimal(call.get("up_am"));
        String to = call.get("to");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (WalletServer.Order order : ordersOf(server, call.member, kinds)) {
            // the contact list (transferrecords) gives the other party's customer id as "cid"
            WalletServer.Member other = counterpart(server, order, call.member);
            if (!to.isEmpty() && (other == null || !to.equals(other.customerId))) {
                continue;
            }
            if (!order.time.startsWith(call.get("date"))) {
                continue;
            }
            List<Map<String, Object>> orderRows = new ArrayList<>();
            if (order.biz.equals("6") && order.member == call.member) {
                // An exchange is money in in one currency and money out in another.
                orderRows.add(billRow(server, order, call.member, true));
            }
            orderRows.add(billRow(server, order, call.member, false));
            for (Map<String, Object> row : orderRows) {
                BigDecimal amount = new BigDecimal(String.valueOf(row.get("amount"))).abs();
                boolean ccyMatches = call.get("ccy_id").isEmpty()
                        || WalletServer.ccyField(call.get("ccy_id"), 2).equals(row.get("from_ccy_symbol"));
                if (ccyMatches && (low == null || amount.compareTo(low) >= 0) && (up == null || amount.compareTo(up) <= 0)) {
                    rows.add(row);
                }
            }
        }
        return page(rows, "1", call.get("limit"));
    }

    /** A payment between two members (a transfer or a merchant payment) as one of them sees it. */
    private static Map<String, Object> paymentBean(WalletServer server, WalletServer.Order order, WalletServer.Member member) {
        WalletServer.Member to = payee(server, order);
        boolean out = out(order, member);
        String symbol = WalletServer.ccyField(order.ccyId, 2);
        String ccyName = WalletServer.ccyField(order.ccyId, 1);
        String balance = field(order, order.member == member ? "balance" : "to_balance");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("sn", order.sn);
        bean.put("biz_no", order.biz);
        bean.put("type", typeName(order));
        bean.put("type_name", typeName(order));
        bean.put("status", statusName(order));
        bean.put("status_name", statusName(order));
        bean.put("list_status", field(order, "list_status"));
        bean.put("time", order.time);
        bean.put("created_at", order.time);
        bean.put("return_time", field(order, "return_time"));
        bean.put("amount", amount(order.amount, out));
        bean.put("order_amount", field(order, "order_amount").isEmpty() ? order.amount.toPlainString() : field(order, "order_amount"));
        bean.put("fee", order.fee.signum() == 0 ? "" : order.fee.toPlainString());
        bean.put("quan_id", field(order, "quan_id"));
        bean.put("quan_amount", field(order, "quan_amount"));
        bean.put("money", balance);
        bean.put("balance", balance);
        bean.put("ccy_name", ccyName);
        bean.put("ccy_symbol", symbol);
        bean.put("from_ccy", ccyName);
        bean.put("from_ccy_symbol", symbol);
        bean.put("to_ccy", ccyName);
        bean.put("to_ccy_symbol", symbol);
        bean.put("from_name", name(order.member));
        bean.put("from_account", order.member.tel);
        bean.put("from_tel", order.member.tel);
        bean.put("to_name", name(to));
        bean.put("to_account", to == null ? "" : to.tel);
        bean.put("to_tel", to == null ? "" : to.tel);
        bean.put("to_remark", field(order, "remark"));
        bean.put("remark", field(order, "remark"));
        return bean;
    }

    private static WalletServer.Answer payments(WalletServer server, WalletServer.Call call, String sn, List<String> kinds) {
        List<WalletServer.Order> orders = new ArrayList<>();
        if (!sn.isEmpty()) {
            WalletServer.Order order = orderBySn(server, call.member, sn);
            if (order == null || !kinds.contains(order.biz)) {
                return WalletServer.fail("0", "No such order");
            }
            orders.add(order);
        } else {
            orders = page(ordersOf(server, call.member, kinds), call.get("page"), call.get("limit"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (WalletServer.Order order : orders) {
            list.add(paymentBean(server, order, call.member));
        }
        return WalletServer.ok(list);
    }

    /** gettraorders: the transfer by sn, or the member's transfers page by page. */
    private static WalletServer.Answer transferOrders(WalletServer server, WalletServer.Call call) {
        return payments(server, call, call.get("sn"), KINDS.get("5"));
    }

    /** getmicropayorders: the merchant payment by order_sn, or the member's merchant payments page by page. */
    private static WalletServer.Answer microPayOrders(WalletServer server, WalletServer.Call call) {
        return payments(server, call, call.get("order_sn"), KINDS.get("10"));
    }
}
