/*
 * Part of the server stand-in (see WalletServer): the methods of recharge and withdrawal.
 *
 * Recharges: ACLEDA (bank account) recharges are orders of biz "7" whose payment is a session at
 * the bank's XPAY gateway (GatewayServer); the order is credited when the gateway says it is paid.
 * Alipay recharges (biz "7", channel 2) and Panda recharges (biz "98") wait for their payment app,
 * which answers unpaid. Digital currency deposits (biz "1") wait for the chain.
 * Withdrawals take the amount and fee from the balance at once and stay processing: to a bank
 * (biz "3"), to Alipay (biz "2"), cash delivered (biz "4"), digital currency (biz "3", ico "31",
 * from the member's digital accounts), to Wing or Panda (biz "99", type_name "wing"/"panda").
 * Order fields: "type_name", "status_name", "remark", "balance" (after), "channel",
 * "list_status" (refund), and what each detail screen shows. Cards are the ones the card methods
 * (BillMethods) keep.
 */
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class CashMethods {
    /** The fee of an ACLEDA recharge, in USD, on top of the amount credited. */
    static final BigDecimal ACLEDA_FEE = new BigDecimal("0.5");
    /** The digital currencies: id, name, symbol, decimals. */
    static final String[][] DIGITAL = {{"15", "BTC", "₿", "8"}, {"19", "UB", "UB", "8"}, {"3", "HC", "HC", "8"}};
    /** The cash delivery regions: name, currency paid out. */
    static final String[][] REGIONS = {{"Phnom Penh", "KHR"}, {"Siem Reap", "KHR"}, {"Sihanoukville", "USD"}};

    /** What the stand-in's operator sets: the recharge channels that are open. */
    public static final class Settings {
        /** Alipay, bank account (ACLEDA), door-to-door, self service: "1" open, "0" closed. */
        public final String[] channels = {"1", "1", "1", "1"};
    }

    private static final Map<WalletServer, Settings> SETTINGS = Collections.synchronizedMap(new WeakHashMap<>());
    private static int nextId = 1;

    private CashMethods() {
    }

    public static Settings settings(WalletServer server) {
        return SETTINGS.computeIfAbsent(server, s -> new Settings());
    }

    static void install(WalletServer server) {
        GatewayServer gateway = GatewayServer.start(server);
        settings(server);
        // ---- recharge ----
        server.method("rechargelist", call -> {
            List<Map<String, String>> json = new ArrayList<>();
            for (String state : settings(server).channels) {
                json.add(Collections.singletonMap("state", state));
            }
            return WalletServer.ok(Collections.singletonMap("json", json));
        });
        server.method("bankcardlist2", call -> loggedIn(call, () -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("low_limit", "10");
            bean.put("up_limit", "1000");
            bean.put("list", rechargeCards(server, gateway, call.member));
            return WalletServer.ok(bean);
        }));
        server.method("getclientorderid", call -> loggedIn(call,
                () -> WalletServer.ok(Collections.singletonMap("client_id", "C" + System.currentTimeMillis() + next()))));
        server.method("acledaopensessionv2", call -> loggedIn(call, () -> openAcledaSession(server, gateway, call)));
        server.method("acledaorderquery", call -> loggedIn(call, () -> {
            WalletServer.Order order = server.order(call.get("order_sn"));
            if (order == null || order.member != call.member) {
                return WalletServer.fail("0", "No such order");
            }
            settle(server, gateway, order);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("order_sn", order.sn);
            bean.put("acleda_status", order.status);
            bean.put("acleda_details", statusName(order));
            return WalletServer.ok(bean);
        }));
        server.method("getchannelpayorders", call -> loggedIn(call, () -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (WalletServer.Order order : orders(server, call.member, "7")) {
                settle(server, gateway, order);
                boolean match = call.get("order_sn").isEmpty() ? call.get("ch_type").equals(order.fields.get("ch_type"))
                        : call.get("order_sn").equals(order.sn);
                if (match) {
                    list.add(rechargeBean(order));
                }
            }
            return WalletServer.ok(page(list, call.get("page"), call.get("limit")));
        }));
        server.method("getchannelfee", call -> loggedIn(call, () -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("alipay_fee", 6.5);
            bean.put("single_limit", 100);
            bean.put("up_limit", 1000);
            bean.put("single_min", 10);
            bean.put("fee_com", "2");
            return WalletServer.ok(bean);
        }));
        server.method("deposit", call -> loggedIn(call, () -> call.params.containsKey("channel_type")
                ? alipayDeposit(server, gateway, call) : digitalDeposit(server, call)));
        server.method("getoutdepositorders", call -> loggedIn(call, () -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (WalletServer.Order order : orders(server, call.member, "98")) {
                if (call.get("sn").isEmpty() || call.get("sn").equals(order.sn)) {
                    list.add(pandaRechargeBean(order));
                }
            }
            return WalletServer.ok(page(list, call.get("page"), call.get("limit")));
        }));
        server.method("getwalletaddr", call -> loggedIn(call, () -> {
            WalletServer.Account account = digitalAccount(call.member, call.get("ccy_id"));
            if (account == null) {
                return WalletServer.fail("1142", "No wallet address for this currency");
            }
            BigDecimal paid = BigDecimal.ZERO;
            BigDecimal pending = BigDecimal.ZERO;
            for (WalletServer.Order order : orders(server, call.member, "1")) {
                if (order.ccyId.equals(account.ccyId)) {
                    if (order.status.equals("2")) {
                        paid = paid.add(order.amount);
                    } else {
                        pending = pending.add(order.amount);
                    }
                }
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("wallet", walletAddress(call.member, account.ccyId));
            bean.put("paid_amount", paid.toPlainString());
            bean.put("pay_amount", pending.toPlainString());
            return WalletServer.ok(bean);
        }));
        server.method("getvirdepositorders", call -> loggedIn(call, () -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (WalletServer.Order order : orders(server, call.member, "1")) {
                if (call.get("sn").isEmpty() || call.get("sn").equals(order.sn)) {
                    list.add(digitalDepositBean(order));
                }
            }
            return WalletServer.ok(page(list, call.get("page"), call.get("limit")));
        }));
        // ---- withdrawal ----
        server.method("withdraw", call -> loggedIn(call, () -> withdraw(server, call)));
        server.method("getwingfee", call -> loggedIn(call, () -> {
            BigDecimal amount = decimal(call.get("amount"));
            return amount == null ? WalletServer.fail("0", "Please enter the amount")
                    : WalletServer.ok(Collections.singletonMap("fee", wingFee("1", amount).toPlainString()));
        }));
        server.method("withdrawwing", call -> loggedIn(call, () -> outsideWithdraw(server, call, "wing")));
        server.method("withdrawpanda", call -> loggedIn(call, () -> outsideWithdraw(server, call, "panda")));
        server.method("openaccpanda", call -> loggedIn(call, () -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            if (call.get("phone").isEmpty() || call.get("name").trim().isEmpty()) {
                bean.put("return_code", "FAIL");
                bean.put("return_msg", "Please enter the phone number and the name");
                return WalletServer.ok(bean);
            }
            Map<String, String> account = new LinkedHashMap<>();
            account.put("account_no", "PD" + call.get("phone"));
            account.put("account_name", call.get("name").trim());
            call.member.extra.put("panda_account", account);
            bean.put("return_code", "SUCCESS");
            bean.put("return_msg", "The Panda Bank account is open");
            bean.put("list", Collections.singletonList(account));
            return WalletServer.ok(bean);
        }));
        server.method("getreqdate", call -> loggedIn(call, () -> WalletServer.ok(deliveryTimes())));
        server.method("getregion", call -> loggedIn(call, () -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (String[] region : REGIONS) {
                Map<String, String> bean = new LinkedHashMap<>();
                bean.put("region_name", region[0]);
                bean.put("ccy", region[1]);
                list.add(bean);
            }
            return WalletServer.ok(list);
        }));
        server.method("getwitorders", call -> loggedIn(call, () -> withdrawals(server, call, "4", false)));
        server.method("getwitorders2", call -> loggedIn(call, () -> withdrawals(server, call, call.get("channel"),
                call.get("isvirtual").equals("1"))));
        server.method("getoutwitorders", call -> loggedIn(call, () -> withdrawals(server, call, call.get("channel"), false)));
        server.method("getvirwithdraworders", call -> loggedIn(call, () -> withdrawals(server, call, "3", true)));
    }

    // ---- helpers ----

    private static synchronized int next() {
        return nextId++;
    }

    private static WalletServer.Answer loggedIn(WalletServer.Call call, java.util.function.Supplier<WalletServer.Answer> answer) {
        return call.member == null ? WalletServer.fail("1001", "Please log in") : answer.get();
    }

    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<WalletServer.Order> orders(WalletServer server, WalletServer.Member member, String... biz) {
        List<WalletServer.Order> list = new ArrayList<>();
        List<String> kinds = java.util.Arrays.asList(biz);
        for (WalletServer.Order order : server.orders) {
            if (order.member == member && kinds.contains(order.biz)) {
                list.add(0, order);
            }
        }
        return list;
    }

    /** One page (numbered from 1; 0 is the first) of at most limit rows; no limit gives all. */
    private static <T> List<T> page(List<T> list, String page, String limit) {
        int size;
        int index;
        try {
            size = Integer.parseInt(limit);
            index = Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            return list;
        }
        int from = Math.min(list.size(), (index - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static String field(WalletServer.Order order, String key) {
        Object value = order.fields.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private static String statusName(WalletServer.Order order) {
        switch (order.status) {
            case "2":
                return "Successful";
            case "3":
                return "Failed";
            case "4":
                return "Refunded";
            default:
                return field(order, "biz_kind").equals("recharge") ? "Not paid" : "Processing";
        }
    }

    private static void setStatus(WalletServer.Order order, String status) {
        order.status = status;
        order.fields.put("status_name", statusName(order));
    }

    private static String money(BigDecimal amount, String ccyId) {
        return amount.setScale(ccyId.equals("1") ? 0 : 2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- recharge ----

    private static WalletServer.Answer openAcledaSession(WalletServer server, GatewayServer gateway, WalletServer.Call call) {
        BigDecimal amount = decimal(call.get("amount"));
        if (amount == null || amount.compareTo(ACLEDA_FEE) <= 0) {
            return WalletServer.fail("0", "Please enter the amount");
        }
        if (!call.get("ccy").equals("USD")) {
            return WalletServer.fail("0", "Only USD can be recharged from the bank");
        }
        WalletServer.Order order = server.addOrder(call.member, "7", "2", amount.subtract(ACLEDA_FEE));
        order.fee = ACLEDA_FEE;
        order.fields.put("biz_kind", "recharge");
        order.fields.put("ch_type", "1");
        order.fields.put("type_name", "ACLEDA bank recharge");
        order.fields.put("source", "ACLEDA Bank");
        order.fields.put("remark", call.get("remark"));
        order.fields.put("txid", call.get("txid"));
        setStatus(order, "1");
        GatewayServer.Payment payment = gateway.openSession(call.get("txid"), amount, order.sn);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("sessionid", payment.sessionId);
        bean.put("ptokenid", payment.paymentTokenId);
        bean.put("card_id", "");
        bean.put("order_sn", order.sn);
        return WalletServer.ok(bean);
    }

    /** The cards (bank accounts) the member gave the bank for earlier ACLEDA recharges, last used first. */
    private static List<Map<String, String>> rechargeCards(WalletServer server, GatewayServer gateway, WalletServer.Member member) {
        Map<String, Map<String, String>> cards = new LinkedHashMap<>();
        for (WalletServer.Order order : orders(server, member, "7")) {
            GatewayServer.Payment payment = gateway.paymentOfOrder(order.sn);
            if (payment != null && !payment.card.isEmpty() && !cards.containsKey(payment.card)) {
                Map<String, String> card = new LinkedHashMap<>();
                card.put("acc_id", payment.card);
                card.put("acc_name", payment.cardHolder);
                card.put("bank_name", "ACLEDA Bank");
                card.put("ccy_name", "USD");
                card.put("created_at", order.time);
                cards.put(payment.card, card);
            }
        }
        return new ArrayList<>(cards.values());
    }

    /** Credits an ACLEDA recharge once the bank says its payment is paid. */
    private static void settle(WalletServer server, GatewayServer gateway, WalletServer.Order order) {
        if (!order.status.equals("1") || !"1".equals(order.fields.get("ch_type"))) {
            return;
        }
        GatewayServer.Payment payment = gateway.paymentOfOrder(order.sn);
        if (payment != null && payment.isPaid()) {
            WalletServer.Account account = server.account(order.member, order.ccyId);
            account.amount = account.amount.add(order.amount);
            order.fields.put("balance", money(account.amount, order.ccyId));
            setStatus(order, "2");
        }
    }

    private static WalletServer.Answer alipayDeposit(WalletServer server, GatewayServer gateway, WalletServer.Call call) {
        BigDecimal amount = decimal(call.get("amount"));
        if (amount == null || amount.signum() <= 0) {
            return WalletServer.fail("0", "Please enter the amount");
        }
        WalletServer.Order order = server.addOrder(call.member, "7", "2", amount);
        order.fields.put("biz_kind", "recharge");
        order.fields.put("ch_type", "2");
        order.fields.put("type_name", "Alipay recharge");
        order.fields.put("source", "Alipay");
        order.fields.put("remark", call.get("remark"));
        setStatus(order, "1");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("order_sn", order.sn);
        bean.put("website", gateway.alipayPage(order.sn));
        return WalletServer.ok(bean);
    }

    private static Map<String, Object> rechargeBean(WalletServer.Order order) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("sn", order.sn);
        bean.put("type", field(order, "type_name"));
        bean.put("type_name", field(order, "type_name"));
        bean.put("channel_type", field(order, "type_name"));
        bean.put("status", order.status);
        bean.put("status_name", statusName(order));
        bean.put("list_status", order.status.equals("2") ? "" : statusName(order));
        bean.put("amount", money(order.amount.add(order.fee), order.ccyId));
        bean.put("fee", money(order.fee, order.ccyId));
        bean.put("net_amount", money(order.amount, order.ccyId));
        bean.put("balance", field(order, "balance"));
        bean.put("ccy_name", WalletServer.ccyField(order.ccyId, 1));
        bean.put("ccy_symbol", WalletServer.ccyField(order.ccyId, 2));
        bean.put("source", field(order, "source"));
        bean.put("created_at", order.time);
        bean.put("remark", field(order, "remark"));
        return bean;
    }

    private static Map<String, Object> pandaRechargeBean(WalletServer.Order order) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("sn", order.sn);
        bean.put("type_name", field(order, "type_name"));
        bean.put("status", statusName(order));
        bean.put("order_status", order.status);
        bean.put("amount", money(order.amount.add(order.fee), order.ccyId));
        bean.put("fee", money(order.fee, order.ccyId));
        bean.put("net_amount", money(order.amount, order.ccyId));
        bean.put("money", field(order, "balance"));
        bean.put("from_ccy", WalletServer.ccyField(order.ccyId, 1));
        bean.put("from_ccy_symbol", WalletServer.ccyField(order.ccyId, 2));
        bean.put("biz_no", order.biz);
        bean.put("source", field(order, "source"));
        bean.put("time", order.time);
        bean.put("return_time", field(order, "return_time"));
        bean.put("remark", field(order, "remark"));
        return bean;
    }

    // ---- digital currencies ----

    @SuppressWarnings("unchecked")
    static Map<String, WalletServer.Account> digitalAccounts(WalletServer.Member member) {
        return (Map<String, WalletServer.Account>) member.extra.computeIfAbsent("digital_accounts", k -> {
            Map<String, WalletServer.Account> accounts = new LinkedHashMap<>();
            for (String[] ccy : DIGITAL) {
                WalletServer.Account account = new WalletServer.Account();
                account.ccyId = ccy[0];
                account.accId = "V" + member.customerId + ccy[0];
                account.accountNo = "99" + member.customerId + ccy[0];
                accounts.put(ccy[0], account);
            }
            return accounts;
        });
    }

    /** The member's account in a digital currency, or null for another currency. */
    public static WalletServer.Account digitalAccount(WalletServer.Member member, String ccyId) {
        return digitalAccounts(member).get(ccyId);
    }

    private static String digitalField(String ccyId, int field) {
        for (String[] ccy : DIGITAL) {
            if (ccy[0].equals(ccyId)) {
                return ccy[field];
            }
        }
        return "";
    }

    private static String walletAddress(WalletServer.Member member, String ccyId) {
        String seed = Long.toHexString((member.customerId + "/" + ccyId).hashCode() & 0xffffffffL);
        return digitalField(ccyId, 1).charAt(0) + "1norraren" + member.customerId + ccyId + seed;
    }

    /** The member says a deposit was sent to the wallet address: it waits for the chain. */
    private static WalletServer.Answer digitalDeposit(WalletServer server, WalletServer.Call call) {
        WalletServer.Account account = digitalAccount(call.member, call.get("ccy_id"));
        if (account == null) {
            return WalletServer.fail("1142", "No wallet address for this currency");
        }
        WalletServer.Order order = server.addOrder(call.member, "1", account.ccyId, BigDecimal.ZERO);
        order.fields.put("biz_kind", "recharge");
        order.fields.put("type_name", digitalField(account.ccyId, 1) + " deposit");
        order.fields.put("wallet", walletAddress(call.member, account.ccyId));
        setStatus(order, "1");
        return new WalletServer.Answer("1", "Your deposit will be credited when the network confirms it", null);
    }

    private static Map<String, Object> digitalDepositBean(WalletServer.Order order) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("sn", order.sn);
        bean.put("type", field(order, "type_name"));
        bean.put("status", statusName(order));
        bean.put("order_status", order.status);
        bean.put("list_status", field(order, "list_status"));
        bean.put("amount", order.amount.toPlainString());
        bean.put("balance", field(order, "balance"));
        bean.put("ccy_name", digitalField(order.ccyId, 1));
        bean.put("from_ccy_symbol", digitalField(order.ccyId, 2));
        bean.put("time", order.time);
        bean.put("return_time", field(order, "return_time"));
        return bean;
    }

    /** The withdrawal business of an account: arrival time and fee rule (as getAccInfo's "business"). */
    public static List<Map<String, Object>> business(String ccyId, boolean digital) {
        Map<String, Object> bean = new LinkedHashMap<>();
        if (digital) {
            bean.put("biz_no", "3");
            bean.put("type_name", "Sent to the network within 24 hours");
            bean.put("prec", 8);
            bean.put("fee_min", 0);
            bean.put("fee_percent", 0.1);
            bean.put("fee_percent_start", 0);
        } else if (ccyId.equals("1")) {
            bean.put("biz_no", "3");
            bean.put("type_name", "Arrives in 1 to 2 working days");
            bean.put("prec", 0);
            bean.put("fee_min", 4000);
            bean.put("fee_percent", 0.5);
            bean.put("fee_percent_start", 400000);
        } else if (ccyId.equals("2")) {
            bean.put("biz_no", "3");
            bean.put("type_name", "Arrives in 1 to 2 working days");
            bean.put("prec", 2);
            bean.put("fee_min", 1);
            bean.put("fee_percent", 0.5);
            bean.put("fee_percent_start", 100);
        } else {
            return null;
        }
        return Collections.singletonList(bean);
    }

    /** getAccInfo with virtual=1: the member's digital currency accounts. */
    public static Map<String, Object> digitalAccountInfo(WalletServer server, WalletServer.Member member) {
        Map<String, Object> info = server.personInfo(member);
        List<Map<String, Object>> list = new ArrayList<>();
        for (WalletServer.Account account : digitalAccounts(member).values()) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("account_no", account.accountNo);
            bean.put("acc_id", account.accId);
            bean.put("ccy_id", account.ccyId);
            bean.put("ccy_name", digitalField(account.ccyId, 1));
            bean.put("ccy_name_lang", digitalField(account.ccyId, 1));
            bean.put("ccy_symbol", digitalField(account.ccyId, 2));
            bean.put("prec", digitalField(account.ccyId, 3));
            bean.put("amount", account.amount.toPlainString());
            bean.put("business", business(account.ccyId, true));
            list.add(bean);
        }
        info.put("accountList", list);
        return info;
    }

    // ---- withdrawal ----

    /** The fee of a withdrawal by the business rule, as the app computes it. */
    private static BigDecimal ruleFee(Map<String, Object> rule, BigDecimal amount) {
        BigDecimal min = new BigDecimal(String.valueOf(rule.get("fee_min")));
        BigDecimal over = amount.subtract(new BigDecimal(String.valueOf(rule.get("fee_percent_start"))));
        if (over.signum() <= 0) {
            return min;
        }
        BigDecimal percent = new BigDecimal(String.valueOf(rule.get("fee_percent")));
        return over.multiply(percent).divide(new BigDecimal(100), 10, RoundingMode.HALF_UP).add(min)
                .setScale(2, RoundingMode.HALF_UP);
    }

    /** The fee of a Wing withdrawal: to a Wing account ("1") 1 or 2 USD, to a phone ("2") 2 or 3 USD. */
    private static BigDecimal wingFee(String type, BigDecimal amount) {
        boolean high = amount.compareTo(new BigDecimal(500)) > 0;
        int fee = type.equals("2") ? (high ? 3 : 2) : (high ? 2 : 1);
        return new BigDecimal(fee).setScale(2, RoundingMode.UNNECESSARY);
    }

    /** A card the member saved or used (kept by the card methods, BillMethods), or null. */
    private static BillMethods.Card card(WalletServer.Member member, String cardId) {
        for (BillMethods.Card card : BillMethods.cards(member)) {
            if (card.cardId.equals(cardId)) {
                return card;
            }
        }
        return null;
    }

    private static WalletServer.Account accountByNo(WalletServer.Member member, String accountNo) {
        for (WalletServer.Account account : member.accounts.values()) {
            if (account.accountNo.equals(accountNo)) {
                return account;
            }
        }
        return null;
    }

    /**
     * Takes the amount and fee from the account and records the withdrawal as processing, in its
     * channel: "1" bank, "2" Alipay, "3" digital currency, "4" cash delivery, "wing", "panda".
     */
    public static WalletServer.Order takeOut(WalletServer server, WalletServer.Member member, WalletServer.Account account,
                                             String channel, BigDecimal amount, BigDecimal fee, String remark) {
        account.amount = account.amount.subtract(amount).subtract(fee);
        String biz = channel.equals("2") ? "2" : channel.equals("4") ? "4" : channel.equals("1") || channel.equals("3") ? "3" : "99";
        WalletServer.Order order = server.addOrder(member, biz, account.ccyId, amount);
        order.fee = fee;
        order.fields.put("remark", remark);
        order.fields.put("balance", account.amount.toPlainString());
        order.fields.put("channel", channel);
        setStatus(order, "1");
        // "0" waiting for the bank (the detail offers the service line)
        order.fields.put("order_status", "0");
        switch (channel) {
            case "1":
                order.fields.put("type_name", "Withdrawal to a bank card");
                break;
            case "2":
                order.fields.put("type_name", "Withdrawal to Alipay");
                break;
            case "3":
                order.fields.put("type_name", digitalField(account.ccyId, 1) + " withdrawal");
                order.fields.put("ico", "31");
                order.fields.put("isvirtual", "1");
                break;
            case "4":
                order.fields.put("type_name", "Cash delivery");
                // a delivery is booked at once: "1" the courier is on the way (the member shows
                // the order's code), "2" the cash was handed over
                order.fields.put("order_status", "1");
                break;
            default:
                order.fields.put("type_name", channel);
        }
        return order;
    }

    private static WalletServer.Answer withdraw(WalletServer server, WalletServer.Call call) {
        WalletServer.Member member = call.member;
        if (member.fundPwd.isEmpty()) {
            return WalletServer.fail("0", "Please set a pay password first");
        }
        if (!member.fundPwd.equals(call.get("fundpwd"))) {
            return WalletServer.fail("1109", "Wrong pay password");
        }
        BigDecimal amount = decimal(call.get("amount"));
        if (amount == null || amount.signum() <= 0) {
            return WalletServer.fail("0", "Please enter the amount");
        }
        boolean digital = call.get("virtual").equals("1");
        WalletServer.Account account = null;
        if (digital) {
            for (WalletServer.Account candidate : digitalAccounts(member).values()) {
                if (candidate.accountNo.equals(call.get("accno"))) {
                    account = candidate;
                }
            }
        } else {
            account = accountByNo(member, call.get("accno"));
        }
        if (account == null) {
            return WalletServer.fail("0", "No such account");
        }
        String channel = call.get("channel");
        BigDecimal fee;
        WalletServer.Order order;
        Map<String, Object> address = Collections.emptyMap();
        if (!call.get("address").isEmpty()) {
            address = new com.google.gson.Gson().fromJson(call.get("address"), Map.class);
        }
        if (digital) {
            fee = decimal(String.valueOf(address.get("trans_fee")));
            String wallet = address.get("address") == null ? "" : String.valueOf(address.get("address"));
            if (wallet.trim().isEmpty() || fee == null || fee.signum() <= 0) {
                return WalletServer.fail("0", "Please enter the wallet address and the network fee");
            }
            if (amount.add(fee).compareTo(account.amount) > 0) {
                return WalletServer.fail("0", "The balance is not enough");
            }
            order = takeOut(server, member, account, "3", amount, fee, call.get("remark"));
            order.fields.put("wallet", wallet.trim());
        } else if (channel.equals("1")) {
            List<Map<String, Object>> business = business(account.ccyId, false);
            if (business == null || !business.get(0).get("biz_no").equals(call.get("type"))) {
                return WalletServer.fail("0", "This account can't be withdrawn to a bank");
            }
            if (amount.compareTo(new BigDecimal(100)) < 0) {
                return WalletServer.fail("0", "The withdrawal amount must be at least 100");
            }
            BillMethods.Card card = card(member, call.get("bankno"));
            if (card == null) {
                return WalletServer.fail("0", "Please choose the bank card");
            }
            fee = ruleFee(business.get(0), amount);
            if (amount.add(fee).compareTo(account.amount) > 0) {
                return WalletServer.fail("0", "The balance is not enough");
            }
            order = takeOut(server, member, account, "1", amount, fee, call.get("remark"));
            order.fields.put("bank_name", bankName(card));
            order.fields.put("bank_acc_name", card.accName);
            order.fields.put("bank_no", card.accId);
        } else if (channel.equals("2")) {
            if (!account.ccyId.equals("3")) {
                return WalletServer.fail("0", "Only CNY can be withdrawn to Alipay");
            }
            BillMethods.Card card = card(member, call.get("bankno"));
            if (card == null || !card.bankId.equals("22")) {
                return WalletServer.fail("0", "Please choose the Alipay account");
            }
            if (amount.compareTo(new BigDecimal(50)) <= 0) {
                return WalletServer.fail("0", "The amount must be more than 50");
            }
            // 50 flat, and 0.5% of the part above 20,000, taken from the amount.
            fee = new BigDecimal(50);
            BigDecimal over = amount.subtract(new BigDecimal(20000));
            if (over.signum() > 0) {
                fee = fee.add(over.multiply(new BigDecimal("0.005")).setScale(0, RoundingMode.HALF_UP));
            }
            if (amount.compareTo(account.amount) > 0) {
                return WalletServer.fail("0", "The balance is not enough");
            }
            order = takeOut(server, member, account, "2", amount.subtract(fee), fee, call.get("remark"));
            order.fields.put("bank_name", "Alipay");
            order.fields.put("bank_acc_name", card.accName);
            order.fields.put("bank_no", card.accId);
        } else if (channel.equals("4")) {
            if (address.isEmpty() || String.valueOf(address.get("time")).isEmpty()) {
                return WalletServer.fail("0", "Please choose the address and the time");
            }
            if (amount.compareTo(account.amount) > 0) {
                return WalletServer.fail("0", "The balance is not enough");
            }
            order = takeOut(server, member, account, "4", amount, BigDecimal.ZERO, call.get("remark"));
            order.fields.put("bank_name", String.valueOf(address.get("region")));
            order.fields.put("bank_acc_name", String.valueOf(address.get("name")));
            order.fields.put("bank_no", String.valueOf(address.get("tel")));
            order.fields.put("address", address);
        } else {
            return WalletServer.fail("0", "No such withdrawal channel");
        }
        order.fields.put("client_id", call.get("client_id"));
        return WalletServer.ok(Collections.singletonMap("sn", order.sn));
    }

    private static String bankName(BillMethods.Card card) {
        for (String[] bank : BillMethods.BANKS) {
            if (bank[0].equals(card.bankId)) {
                return bank[1];
            }
        }
        return "";
    }

    /** To Wing or to Panda Bank: USD, taken at once, processed by the outside bank. */
    private static WalletServer.Answer outsideWithdraw(WalletServer server, WalletServer.Call call, String bank) {
        WalletServer.Member member = call.member;
        if (member.fundPwd.isEmpty()) {
            return WalletServer.fail("0", "Please set a pay password first");
        }
        if (!member.fundPwd.equals(call.get("fund_pwd"))) {
            return WalletServer.fail("1109", "Wrong pay password");
        }
        BigDecimal amount = decimal(call.get("amount"));
        if (amount == null || amount.signum() <= 0) {
            return WalletServer.fail("0", "Please enter the amount");
        }
        String accountNo = bank.equals("wing") ? call.get("wing_acc") : call.get("acc_no");
        if (accountNo.isEmpty()) {
            return WalletServer.fail("0", "Please enter the account");
        }
        if (bank.equals("wing") && amount.compareTo(new BigDecimal(1000)) > 0) {
            return WalletServer.fail("0", "A Wing withdrawal can't be more than 1000");
        }
        BigDecimal fee = bank.equals("wing") ? wingFee(call.get("type"), amount) : BigDecimal.ZERO;
        WalletServer.Account account = server.account(member, "2");
        if (amount.add(fee).compareTo(account.amount) > 0) {
            return WalletServer.fail("0", "The balance is not enough");
        }
        WalletServer.Order order = takeOut(server, member, account, bank, amount, fee, call.get("remark"));
        order.fields.put("bank_name", bank.equals("wing") ? (call.get("type").equals("2") ? "Wing phone" : "Wing account") : "Panda Bank");
        order.fields.put("bank_acc_name", bank.equals("wing") ? "" : call.get("name"));
        order.fields.put("bank_no", accountNo);
        order.fields.put("client_id", call.get("client_order_id"));
        return WalletServer.ok(Collections.singletonMap("sn", order.sn));
    }

    /** The next working days' delivery times, from tomorrow. */
    private static List<String> deliveryTimes() {
        List<String> times = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US);
        while (times.size() < 6) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            if (day.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                times.add(format.format(day.getTime()) + " 09:00-12:00");
                times.add(format.format(day.getTime()) + " 14:00-17:00");
            }
        }
        return times;
    }

    /** Withdrawals of a channel ("1" bank, "2" Alipay, "3" digital, "4" cash, "wing", "panda"): one by sn, or a page. */
    private static WalletServer.Answer withdrawals(WalletServer server, WalletServer.Call call, String channel, boolean digital) {
        String sn = call.get("sn");
        List<Map<String, Object>> list = new ArrayList<>();
        for (WalletServer.Order order : orders(server, call.member, "2", "3", "4", "99")) {
            boolean isDigital = field(order, "isvirtual").equals("1");
            if (!sn.isEmpty() ? sn.equals(order.sn) && isDigital == digital
                    : channel.equals(field(order, "channel"))) {
                list.add(withdrawalBean(order));
            }
        }
        return WalletServer.ok(sn.isEmpty() ? page(list, call.get("page"), call.get("limit")) : list);
    }

    private static Map<String, Object> withdrawalBean(WalletServer.Order order) {
        boolean digital = field(order, "isvirtual").equals("1");
        String ccyName = digital ? digitalField(order.ccyId, 1) : WalletServer.ccyField(order.ccyId, 1);
        String symbol = digital ? digitalField(order.ccyId, 2) : WalletServer.ccyField(order.ccyId, 2);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("sn", order.sn);
        bean.put("type", field(order, "type_name"));
        bean.put("type_name", field(order, "type_name"));
        bean.put("biz_no", order.biz);
        bean.put("channel_type", field(order, "channel"));
        bean.put("amount", digital ? order.amount.add(order.fee).toPlainString() : money(order.amount.add(order.fee), order.ccyId));
        bean.put("money", field(order, "balance"));
        bean.put("fee", digital ? order.fee.toPlainString() : money(order.fee, order.ccyId));
        bean.put("net_amount", digital ? order.amount.toPlainString() : money(order.amount, order.ccyId));
        bean.put("from_ccy", ccyName);
        bean.put("from_ccy_symbol", symbol);
        bean.put("status", statusName(order));
        bean.put("order_status", field(order, "order_status").isEmpty() ? order.status : field(order, "order_status"));
        bean.put("list_status", field(order, "list_status"));
        bean.put("time", order.time);
        bean.put("return_time", field(order, "return_time"));
        bean.put("remark", digital ? field(order, "wallet") : field(order, "remark"));
        bean.put("bank_name", field(order, "bank_name"));
        bean.put("bank_acc_name", field(order, "bank_acc_name"));
        bean.put("bank_no", field(order, "bank_no"));
        bean.put("isvirtual", digital ? "1" : "0");
        bean.put("txid", field(order, "txid"));
        return bean;
    }
}
