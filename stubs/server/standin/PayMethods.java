/*
 * Part of the server stand-in (see WalletServer): the methods of transfers, payments by code and top-ups.
 * Money moves only between the accounts the stand-in keeps; each payment is an Order whose fields
 * carry what the bill screens read (from_account, to_account, to_name, remark...): the payee is
 * "to_member" (its customer id), the payer's and payee's balances after are "balance" and
 * "to_balance". Money paid to a merchant is frozen, not yet arrived, until "expire_time", as the
 * merchant's screens (MerchantManagement, ReceiptsManagerActivity) show it.
 */
package standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PayMethods {
    /** Business types: transfer, payment of a receiving code, payment to a merchant's order or pay code, top-ups. */
    static final String TRANSFER = "5";
    static final String CODE_PAY = "95";
    static final String ONLINE_PAY = "220";
    static final String PHONE = "100";
    static final String WATER = "101";
    static final String ELECTRICITY = "102";
    /** What a member may pay by pay code without typing the pay password (the server's default policy). */
    static final String PWD_FREE_SINGLE = "20";
    static final String PWD_FREE_DAY = "200";

    private PayMethods() {
    }

    static void install(WalletServer server) {
        server.method("getmbname", call -> loggedIn(call, () -> accountName(server, call)));
        server.method("checkAcc", call -> loggedIn(call, () -> checkAccount(server, call)));
        server.method("transfer", call -> loggedIn(call, () -> transfer(server, call)));
        server.method("getQuan", call -> loggedIn(call, () -> {
            List<Map<String, Object>> coupons = coupons(call.member, call.get("biz"), call.get("ccy"));
            return WalletServer.ok(coupons.isEmpty() ? null : coupons);
        }));
        server.method("transferrecords", call -> loggedIn(call, () -> WalletServer.ok(contacts(server, call))));
        server.method("updatetrarecords", call -> loggedIn(call, () -> updateContact(call)));
        server.method("gettraorderslist", call -> loggedIn(call, () -> WalletServer.ok(transferBills(server, call))));
        server.method("getscanlist", call -> loggedIn(call, () -> WalletServer.ok(received(server, call))));
        server.method("getlottery", call -> loggedIn(call, () -> WalletServer.ok(lottery(server, call))));
        server.method("tgbind", call -> loggedIn(call, () -> bindPromoter(call)));
        server.method("getapiorder", call -> loggedIn(call, () -> apiOrder(server, call)));
        server.method("payapiorder", call -> loggedIn(call, () -> payApiOrder(server, call)));
        server.method("getcashwithdraworders", call -> loggedIn(call, () -> cashOrders(server, call)));
        server.method("cashwithdrawok", call -> loggedIn(call, () -> cashHandedOver(server, call)));
        server.method("getpwdfree", call -> loggedIn(call, () -> WalletServer.ok(pwdFree(call.member))));
        server.method("getpaymentcode", call -> loggedIn(call, () -> payCode(call)));
        server.method("getmicrocallback", call -> loggedIn(call, () -> payCodeStatus(server, call)));
        server.method("cashinmicropay", call -> loggedIn(call, () -> payCodeConfirm(server, call)));
        server.method("orderpay", call -> loggedIn(call, () -> payAppOrder(server, call)));
        server.method("bizpay", call -> loggedIn(call, () -> payBiller(server, call)));
        server.method("bizpay2", call -> loggedIn(call, () -> payBiller(server, call)));
        server.method("getbizpay", call -> loggedIn(call, () -> billerBills(server, call)));
    }

    private interface Answering {
        WalletServer.Answer get();
    }

    private static WalletServer.Answer loggedIn(WalletServer.Call call, Answering answer) {
        return call.member == null ? WalletServer.fail("1000", "Please log in") : answer.get();
    }

    /** The member with this phone number ("+855-12345678") or account number. */
    static WalletServer.Member find(WalletServer server, String telOrAccount) {
        WalletServer.Member member = server.members.get(telOrAccount);
        if (member != null) {
            return member;
        }
        for (WalletServer.Member each : server.members.values()) {
            for (WalletServer.Account account : each.accounts.values()) {
                if (account.accountNo.equals(telOrAccount)) {
                    return each;
                }
            }
        }
        return null;
    }

    private static WalletServer.Answer accountName(WalletServer server, WalletServer.Call call) {
        String tel = call.get("tel");
        if (!tel.matches("\\+?\\d+-\\d{5,}") && !tel.matches("\\d{6,}")) {
            return WalletServer.fail("0", "Wrong account format");
        }
        WalletServer.Member member = find(server, tel);
        if (member == null) {
            return WalletServer.fail("2", "This account does not exist");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("tel", member.tel);
        bean.put("user_name", member.name);
        bean.put("ismerchant", Integer.parseInt(member.isMerchant));
        bean.put("url", "");
        bean.put("iscorp", 0);
        bean.put("v", 0);
        return WalletServer.ok(bean);
    }

    private static WalletServer.Answer checkAccount(WalletServer server, WalletServer.Call call) {
        WalletServer.Member member = find(server, call.get("accNo"));
        if (member == null || member.name.isEmpty() || !member.name.equals(call.get("name"))) {
            return WalletServer.fail("0", "The name does not match the account");
        }
        return WalletServer.ok(null);
    }

    /** The member's account with this id, or null. */
    static WalletServer.Account accountById(WalletServer.Member member, String accId) {
        for (WalletServer.Account account : member.accounts.values()) {
            if (account.accId.equals(accId)) {
                return account;
            }
        }
        return null;
    }

    static WalletServer.Account accountByName(WalletServer.Member member, String ccyName) {
        for (WalletServer.Account account : member.accounts.values()) {
            if (WalletServer.ccyField(account.ccyId, 1).equals(ccyName)) {
                return account;
            }
        }
        return null;
    }

    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Null when the pay password matches, else the answer that refuses it. */
    static WalletServer.Answer checkPayPassword(WalletServer.Member member, String md5) {
        if (member.fundPwd.isEmpty()) {
            return WalletServer.fail("1108", "Please set a pay password first");
        }
        if (!member.fundPwd.equals(md5)) {
            return WalletServer.fail("1109", "Wrong pay password");
        }
        return null;
    }

    /** The coupon of the member with this id that is not used yet, or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> coupon(WalletServer.Member member, String id) {
        for (Map<String, Object> coupon : (List<Map<String, Object>>) member.extra.getOrDefault("coupons", Collections.emptyList())) {
            if (String.valueOf(coupon.get("id")).equals(id) && !"1".equals(coupon.get("used"))) {
                return coupon;
            }
        }
        return null;
    }

    /** The member's unused coupons for a business type and currency (put in member.extra "coupons"). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> coupons(WalletServer.Member member, String biz, String ccy) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> coupon : (List<Map<String, Object>>) member.extra.getOrDefault("coupons", Collections.emptyList())) {
            boolean forBiz = !coupon.containsKey("biz") || String.valueOf(coupon.get("biz")).equals(biz);
            boolean forCcy = !coupon.containsKey("currency") || String.valueOf(coupon.get("currency")).equals(ccy);
            if (forBiz && forCcy && !"1".equals(coupon.get("used"))) {
                list.add(coupon);
            }
        }
        return list;
    }

    /**
     * Takes amount (less a coupon) from the payer's account: null when it could, else the answer
     * that refuses it. The coupon is used up.
     */
    static WalletServer.Answer debit(WalletServer.Member payer, WalletServer.Account account, BigDecimal amount,
                                     String quanId, String fundPwd) {
        WalletServer.Answer refused = checkPayPassword(payer, fundPwd);
        if (refused != null) {
            return refused;
        }
        if (account == null) {
            return WalletServer.fail("0", "No account in this currency");
        }
        if (amount.signum() <= 0) {
            return WalletServer.fail("0", "Please enter an amount");
        }
        BigDecimal charged = amount;
        Map<String, Object> coupon = quanId.isEmpty() ? null : coupon(payer, quanId);
        if (!quanId.isEmpty() && coupon == null) {
            return WalletServer.fail("0", "This coupon can't be used");
        }
        if (coupon != null) {
            charged = charged.subtract(amount(String.valueOf(coupon.get("couponprice")))).max(BigDecimal.ZERO);
        }
        if (account.amount.compareTo(charged) < 0) {
            return WalletServer.fail("1030", "Insufficient balance");
        }
        account.amount = account.amount.subtract(charged);
        if (coupon != null) {
            coupon.put("used", "1");
        }
        return null;
    }

    /**
     * Records a payment from payer to payee (payee may be null: a biller) with the fields the bills
     * read, and credits the payee (a merchant's money frozen until its expire_time).
     */
    static WalletServer.Order record(WalletServer server, String biz, WalletServer.Member payer, WalletServer.Member payee,
                                     WalletServer.Account account, BigDecimal amount, String quanId, String remark) {
        WalletServer.Order order = server.addOrder(payer, biz, account.ccyId, amount);
        String ccyName = WalletServer.ccyField(account.ccyId, 1);
        String symbol = WalletServer.ccyField(account.ccyId, 2);
        BigDecimal quan = BigDecimal.ZERO;
        if (!quanId.isEmpty()) {
            for (Object each : (List<?>) payer.extra.getOrDefault("coupons", Collections.emptyList())) {
                Map<?, ?> used = (Map<?, ?>) each;
                if (String.valueOf(used.get("id")).equals(quanId)) {
                    quan = amount(String.valueOf(used.get("couponprice")));
                }
            }
        }
        order.fields.put("from_member", payer.customerId);
        order.fields.put("from_account", payer.tel);
        order.fields.put("from_name", payer.name);
        order.fields.put("from_ccy", ccyName);
        order.fields.put("from_ccy_symbol", symbol);
        order.fields.put("to_member", payee == null ? "" : payee.customerId);
        order.fields.put("to_account", payee == null ? "" : payee.tel);
        order.fields.put("to_name", payee == null ? "" : payee.name);
        order.fields.put("to_ccy", ccyName);
        order.fields.put("to_ccy_symbol", symbol);
        order.fields.put("ccy_name", ccyName);
        order.fields.put("ccy_symbol", symbol);
        order.fields.put("remark", remark);
        order.fields.put("quan_id", quanId);
        order.fields.put("quan_amount", quan.toPlainString());
        order.fields.put("order_amount", amount.toPlainString());
        order.fields.put("net_amount", amount.subtract(quan).max(BigDecimal.ZERO).toPlainString());
        order.fields.put("fee", "0");
        order.fields.put("balance", account.amount.toPlainString());
        order.fields.put("return_time", "");
        if (payee != null) {
            WalletServer.Account credited = payee.accounts.get(account.ccyId);
            if (payee.isMerchant.equals("1")) {
                credited.freeze = credited.freeze.add(amount);
                order.fields.put("expire_time", MerchantMethods.expireTime(order));
            } else {
                credited.amount = credited.amount.add(amount);
            }
            order.fields.put("to_balance", credited.amount.toPlainString());
        }
        return order;
    }

    /** Pays an amount from the payer's account to payee's account in the same currency. */
    private static WalletServer.Answer transfer(WalletServer server, WalletServer.Call call) {
        WalletServer.Member payer = call.member;
        WalletServer.Member payee = find(server, call.get("toAccNo"));
        if (payee == null) {
            return WalletServer.fail("0", "This account does not exist");
        }
        if (payee == payer) {
            return WalletServer.fail("0", "You can't transfer to yourself");
        }
        WalletServer.Account account = accountById(payer, call.get("accId"));
        BigDecimal amount = amount(call.get("amount"));
        String quanId = call.get("quan_id");
        WalletServer.Answer refused = debit(payer, account, amount, quanId, call.get("fundPwd"));
        if (refused != null) {
            return refused;
        }
        String biz = call.get("biz").isEmpty() ? TRANSFER : call.get("biz");
        WalletServer.Order order = record(server, biz, payer, payee, account, amount, quanId, call.get("remark"));
        if (!call.get("out_id").isEmpty()) {
            order.fields.put("out_id", call.get("out_id"));
            order.fields.put("amt", call.get("amt"));
            order.fields.put("qr_ccy", call.get("qr_ccy"));
        }
        return WalletServer.ok(Collections.singletonMap("orderSn", order.sn));
    }

    /** A transfer made earlier (for a start or a test): moves the amount and records it. */
    public static WalletServer.Order addTransfer(WalletServer server, WalletServer.Member payer, WalletServer.Member payee,
                                                 String ccyName, String amount) {
        WalletServer.Account account = accountByName(payer, ccyName);
        BigDecimal value = new BigDecimal(amount);
        account.amount = account.amount.subtract(value);
        return record(server, TRANSFER, payer, payee, account, value, "", "");
    }

    /** A top-up (100) or utility bill (101, 102) paid earlier from the member's USD account. */
    public static WalletServer.Order addBillerPayment(WalletServer server, WalletServer.Member member, String biz,
                                                      String number, String amount) {
        WalletServer.Account account = member.accounts.get("2");
        BigDecimal value = new BigDecimal(amount);
        account.amount = account.amount.subtract(value);
        return record(server, biz, member, null, account, value, "", number);
    }

    /** The members this member has paid by transfer or code, newest first, with their remarks. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> contacts(WalletServer server, WalletServer.Call call) {
        WalletServer.Member member = call.member;
        Map<String, String> nicks = (Map<String, String>) member.extra.computeIfAbsent("contactNicks", k -> new LinkedHashMap<String, String>());
        List<String> deleted = (List<String>) member.extra.computeIfAbsent("contactsDeleted", k -> new ArrayList<String>());
        List<Map<String, Object>> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        String search = call.get("search").trim();
        for (int i = server.orders.size() - 1; i >= 0; i--) {
            WalletServer.Order order = server.orders.get(i);
            boolean transfer = order.biz.equals(TRANSFER) || order.biz.equals(CODE_PAY);
            String to = String.valueOf(order.fields.get("to_member"));
            WalletServer.Member payee = server.memberById(to);
            if (order.member != member || !transfer || payee == null || seen.contains(to) || deleted.contains(to)) {
                continue;
            }
            seen.add(to);
            String nick = nicks.getOrDefault(to, "");
            if (!search.isEmpty() && !payee.tel.contains(search) && !payee.name.contains(search) && !nick.contains(search)) {
                continue;
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", payee.customerId);
            record.put("cid", payee.customerId);
            record.put("tel", payee.tel);
            record.put("name", payee.name);
            record.put("nick_name", nick);
            record.put("img", "");
            list.add(record);
        }
        return page(list, call);
    }

    /** One page (1-based "page", "limit") of a list; all of it when no limit is asked. */
    static <T> List<T> page(List<T> list, WalletServer.Call call) {
        int limit;
        int page;
        try {
            limit = Integer.parseInt(call.get("limit"));
            page = Math.max(1, Integer.parseInt(call.get("page")));
        } catch (NumberFormatException e) {
            return list;
        }
        int from = Math.min(list.size(), (page - 1) * limit);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }

    /** type 1 sets the remark of a contact, type 2 removes the contact from the list. */
    @SuppressWarnings("unchecked")
    private static WalletServer.Answer updateContact(WalletServer.Call call) {
        String id = call.get("id");
        if (id.isEmpty()) {
            return WalletServer.fail("0", "No contact");
        }
        if (call.get("type").equals("1")) {
            ((Map<String, String>) call.member.extra.computeIfAbsent("contactNicks", k -> new LinkedHashMap<String, String>()))
                    .put(id, call.get("nick_name"));
        } else if (call.get("type").equals("2")) {
            ((List<String>) call.member.extra.computeIfAbsent("contactsDeleted", k -> new ArrayList<String>())).add(id);
        } else {
            return WalletServer.fail("0", "Unknown change");
        }
        return WalletServer.ok(null);
    }

    static String typeName(String biz, boolean incoming) {
        switch (biz) {
            case TRANSFER:
                return incoming ? "Transfer received" : "Transfer";
            case CODE_PAY:
                return incoming ? "Payment received" : "Scan code payment";
            case ONLINE_PAY:
                return incoming ? "Payment received" : "Online payment";
            case PHONE:
                return "Phone top-up";
            case WATER:
                return "Water bill";
            case ELECTRICITY:
                return "Electricity bill";
            default:
                return "Payment";
        }
    }

    static String statusName(String status) {
        return "2".equals(status) ? "Success" : "0".equals(status) ? "Unpaid" : "Processing";
    }

    /** An order as a bill row seen by a member: amount negative when the member paid it. */
    static Map<String, Object> bill(WalletServer.Order order, WalletServer.Member viewer) {
        boolean incoming = order.member != viewer;
        Map<String, Object> bean = new LinkedHashMap<>(order.fields);
        bean.put("sn", order.sn);
        bean.put("biz_no", order.biz);
        bean.put("type", order.biz);
        bean.put("type_name", typeName(order.biz, incoming));
        bean.put("amount", (incoming ? "" : "-") + order.amount.toPlainString());
        bean.put("money", order.amount.toPlainString());
        bean.put("status", order.status);
        bean.put("list_status", statusName(order.status));
        bean.put("time", order.time);
        bean.put("img", "");
        return bean;
    }

    /** Transfers and code payments the member made or received, newest first. */
    private static List<Map<String, Object>> transferBills(WalletServer server, WalletServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = server.orders.size() - 1; i >= 0; i--) {
            WalletServer.Order order = server.orders.get(i);
            boolean kind = order.biz.equals(TRANSFER) || order.biz.equals(CODE_PAY) || order.biz.equals(ONLINE_PAY);
            boolean mine = order.member == call.member || call.member.customerId.equals(order.fields.get("to_member"));
            if (kind && mine && "2".equals(order.status)) {
                list.add(bill(order, call.member));
            }
        }
        return page(list, call);
    }

    /**
     * Payments received by the member since "time" (all of them on the first call), newest first,
     * with the time to ask from next.
     */
    private static Map<String, Object> received(WalletServer server, WalletServer.Call call) {
        String since = call.get("time");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = server.orders.size() - 1; i >= 0; i--) {
            WalletServer.Order order = server.orders.get(i);
            if (call.member.customerId.equals(order.fields.get("to_member")) && "2".equals(order.status)
                    && order.time.compareTo(since) >= 0) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", order.fields.get("from_name").toString().isEmpty() ? order.member.tel : order.fields.get("from_name"));
                row.put("img", "");
                row.put("status", "+");
                row.put("amount", order.amount.toPlainString());
                row.put("from_ccy_symbol", order.fields.get("from_ccy_symbol"));
                list.add(row);
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("time", since.isEmpty() ? WalletServer.now() : since);
        bean.put("json", page(list, call));
        return bean;
    }

    /**
     * A prize for the order, if the member has one waiting (member.extra "lottery": a map of
     * amount and link); none otherwise.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> lottery(WalletServer server, WalletServer.Call call) {
        WalletServer.Order order = server.order(call.get("sn"));
        Object prize = call.member.extra.remove("lottery");
        if (order == null || order.member != call.member || prize == null) {
            return new LinkedHashMap<>();
        }
        return (Map<String, Object>) prize;
    }

    private static WalletServer.Answer bindPromoter(WalletServer.Call call) {
        if (call.get("url").isEmpty()) {
            return WalletServer.fail("0", "No link");
        }
        call.member.extra.put("promoter", call.get("url"));
        return WalletServer.ok(Collections.singletonMap("id", Integer.parseInt(call.member.customerId)));
    }

    /**
     * An order a merchant's own system makes for a customer to pay by scanning "ID" + sn
     * (encrypted): unpaid, in the merchant's name until a member pays it.
     */
    public static WalletServer.Order addApiOrder(WalletServer server, WalletServer.Member merchant, String ccyName, String amount) {
        WalletServer.Account account = accountByName(merchant, ccyName);
        WalletServer.Order order = server.addOrder(merchant, ONLINE_PAY, account.ccyId, new BigDecimal(amount));
        order.status = "0";
        order.fields.put("merchant", merchant.customerId);
        return order;
    }

    /** The unpaid merchant order with this sn, or null. */
    private static WalletServer.Order unpaidApiOrder(WalletServer server, String sn) {
        WalletServer.Order order = server.order(sn);
        return order == null || !order.fields.containsKey("merchant") || !"0".equals(order.status) ? null : order;
    }

    private static WalletServer.Answer apiOrder(WalletServer server, WalletServer.Call call) {
        WalletServer.Order order = unpaidApiOrder(server, call.get("orderSn"));
        if (order == null) {
            return WalletServer.fail("0", "This order does not exist or is paid");
        }
        WalletServer.Member merchant = server.memberById(String.valueOf(order.fields.get("merchant")));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("name", merchant.name);
        bean.put("img", "");
        bean.put("amount", order.amount.toPlainString());
        bean.put("ccy_name", WalletServer.ccyField(order.ccyId, 1));
        bean.put("ccy_symbol", WalletServer.ccyField(order.ccyId, 2));
        return WalletServer.ok(bean);
    }

    /** Pays a merchant's order from the member's account in its currency; the order becomes the payment. */
    private static WalletServer.Answer payApiOrder(WalletServer server, WalletServer.Call call) {
        WalletServer.Order order = unpaidApiOrder(server, call.get("orderSn"));
        if (order == null) {
            return WalletServer.fail("0", "This order does not exist or is paid");
        }
        WalletServer.Member merchant = server.memberById(String.valueOf(order.fields.get("merchant")));
        if (merchant == call.member) {
            return WalletServer.fail("0", "You can't pay your own order");
        }
        return payOrder(server, order, call.member, merchant, call.get("fundPwd"), call.get("quan_id"), call.get("remark"));
    }

    /** Pays a recorded order (unpaid) from payer to merchant and turns it into the payment record. */
    private static WalletServer.Answer payOrder(WalletServer server, WalletServer.Order order, WalletServer.Member payer,
                                                WalletServer.Member merchant, String fundPwd, String quanId, String remark) {
        WalletServer.Account account = payer.accounts.get(order.ccyId);
        WalletServer.Answer refused = debit(payer, account, order.amount, quanId, fundPwd);
        if (refused != null) {
            return refused;
        }
        WalletServer.Order paid = record(server, order.biz, payer, merchant, account, order.amount, quanId, remark);
        server.orders.remove(paid);
        Map<String, Object> kept = new LinkedHashMap<>(order.fields);
        order.fields.clear();
        order.fields.putAll(paid.fields);
        order.fields.putAll(kept);
        order.member = payer;
        order.status = "2";
        order.time = WalletServer.now();
        return WalletServer.ok(Collections.singletonMap("orderSn", order.sn));
    }

    /** The cash-delivery withdrawal with this sn, as the courier who scans its code sees it. */
    private static WalletServer.Answer cashOrders(WalletServer server, WalletServer.Call call) {
        WalletServer.Order order = server.order(call.get("sn"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (order != null) {
            Map<String, Object> bean = new LinkedHashMap<>(order.fields);
            bean.put("sn", order.sn);
            bean.put("type", bean.getOrDefault("type_name", "Cash withdrawal"));
            bean.put("biz_no", order.biz);
            bean.put("amount", order.amount.toPlainString());
            bean.put("from_ccy", WalletServer.ccyField(order.ccyId, 1));
            bean.put("from_ccy_symbol", WalletServer.ccyField(order.ccyId, 2));
            bean.put("status", order.status);
            bean.put("time", order.time);
            list.add(bean);
        }
        return WalletServer.ok(list);
    }

    private static WalletServer.Answer cashHandedOver(WalletServer server, WalletServer.Call call) {
        WalletServer.Order order = server.order(call.get("sn"));
        if (order == null) {
            return WalletServer.fail("0", "This order does not exist");
        }
        if ("2".equals(order.status)) {
            return WalletServer.fail("0", "This cash has been handed over already");
        }
        order.status = "2";
        order.fields.put("order_status", "3");
        order.fields.put("courier", call.member.customerId);
        return new WalletServer.Answer("1", "The cash was handed over", null);
    }

    private static Map<String, Object> pwdFree(WalletServer.Member member) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("single_amt", member.extra.getOrDefault("pwdfree_single", PWD_FREE_SINGLE));
        bean.put("limit_amt", member.extra.getOrDefault("pwdfree_day", PWD_FREE_DAY));
        return bean;
    }

    /** A new pay code for the member (the old one stops working). */
    private static WalletServer.Answer payCode(WalletServer.Call call) {
        String code = "28" + call.member.customerId + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        call.member.extra.put("paycode", code);
        return WalletServer.ok(Collections.singletonMap("code", code));
    }

    /**
     * What a merchant's till does when it scans a member's pay code: up to the member's
     * password-free limit it pays at once, above it the payment waits for the member's pay
     * password (given on the pay code screen). Null when the code is no member's current code.
     */
    public static WalletServer.Order scanPayCode(WalletServer server, String code, WalletServer.Member merchant, String amount) {
        for (WalletServer.Member member : server.members.values()) {
            if (code.equals(member.extra.get("paycode"))) {
                BigDecimal value = new BigDecimal(amount);
                WalletServer.Account account = member.accounts.get("2");
                WalletServer.Order order = server.addOrder(member, ONLINE_PAY, account.ccyId, value);
                order.status = "0";
                order.fields.put("merchant", merchant.customerId);
                order.fields.put("pcode", code);
                if (value.compareTo(amount(String.valueOf(pwdFree(member).get("single_amt")))) <= 0
                        && account.amount.compareTo(value) >= 0) {
                    payOrder(server, order, member, merchant, member.fundPwd, "", "");
                }
                return order;
            }
        }
        return null;
    }

    /**
     * The pay code screen asks whether a till has charged its code ("pcode") or charged it since
     * "time": an unpaid charge asks for the pay password, a paid one is shown as paid; 1076 with
     * the time to ask from when nothing happened.
     */
    private static WalletServer.Answer payCodeStatus(WalletServer server, WalletServer.Call call) {
        for (int i = server.orders.size() - 1; i >= 0; i--) {
            WalletServer.Order order = server.orders.get(i);
            boolean charged = order.member == call.member && order.fields.containsKey("pcode") && !order.fields.containsKey("told");
            boolean asked = call.get("time").isEmpty() ? call.get("pcode").equals(order.fields.get("pcode"))
                    : order.time.compareTo(call.get("time")) >= 0;
            if (charged && asked) {
                order.fields.put("told", "1");
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("order_sn", order.sn);
                bean.put("status", order.status);
                bean.put("need_fund_pwd", "0".equals(order.status) ? "1" : "0");
                bean.put("ord_amt", order.amount.toPlainString());
                bean.put("amount", WalletServer.ccyField(order.ccyId, 2) + order.amount.toPlainString());
                bean.put("ccy_name", WalletServer.ccyField(order.ccyId, 1));
                bean.put("ccy_symbol", WalletServer.ccyField(order.ccyId, 2));
                bean.put("quan_amt", 0);
                return WalletServer.ok(bean);
            }
        }
        return new WalletServer.Answer("1076", "No payment yet", Collections.singletonMap("time", WalletServer.now()));
    }

    private static WalletServer.Answer payCodeConfirm(WalletServer server, WalletServer.Call call) {
        WalletServer.Order order = server.order(call.get("order_sn"));
        if (order == null || order.member != call.member || !"0".equals(order.status) || !order.fields.containsKey("pcode")) {
            return WalletServer.fail("0", "This payment does not exist or is paid");
        }
        WalletServer.Member merchant = server.memberById(String.valueOf(order.fields.get("merchant")));
        return payOrder(server, order, call.member, merchant, call.get("fund_pwd"), "", "");
    }

    /**
     * Another app's order paid from the wallet: the app is a merchant's (member.extra "app_id"),
     * its order data is JSON (currency, out_trade_no, order_name) signed by the app.
     */
    private static WalletServer.Answer payAppOrder(WalletServer server, WalletServer.Call call) {
        WalletServer.Member merchant = null;
        for (WalletServer.Member each : server.members.values()) {
            if (!call.get("app_id").isEmpty() && call.get("app_id").equals(each.extra.get("app_id"))) {
                merchant = each;
            }
        }
        if (merchant == null) {
            return WalletServer.fail("7002", "Unknown app");
        }
        if (call.get("sign").isEmpty() || call.get("data").isEmpty()) {
            return WalletServer.fail("7001", "The order is not signed");
        }
        Map<?, ?> data;
        try {
            data = new com.google.gson.Gson().fromJson(call.get("data"), Map.class);
        } catch (RuntimeException e) {
            data = null;
        }
        String ccy = data != null && data.get("currency") != null ? String.valueOf(data.get("currency")) : "USD";
        WalletServer.Account account = accountByName(merchant, ccy);
        if (account == null) {
            return WalletServer.fail("0", "Unknown currency");
        }
        if (merchant == call.member) {
            return WalletServer.fail("0", "You can't pay your own order");
        }
        WalletServer.Order order = server.addOrder(merchant, ONLINE_PAY, account.ccyId, amount(call.get("amount")));
        order.status = "0";
        order.fields.put("merchant", merchant.customerId);
        if (data != null) {
            order.fields.put("out_trade_no", String.valueOf(data.get("out_trade_no")));
            order.fields.put("order_name", String.valueOf(data.get("order_name")));
        }
        WalletServer.Answer answer = payOrder(server, order, call.member, merchant, call.get("fund_pwd"), call.get("quan_id"), "");
        if (!"1".equals(answer.code)) {
            server.orders.remove(order);
        }
        return answer;
    }

    /**
     * A phone top-up (biz 100, remark the phone number) or a water/electricity bill (101/102,
     * remark the bill number) paid to the biller from the member's account acc_no. Without a
     * coupon a top-up costs 99% of its face value, as the top-up screen shows it.
     */
    private static WalletServer.Answer payBiller(WalletServer server, WalletServer.Call call) {
        String biz = call.get("biz");
        if (!biz.equals(PHONE) && !biz.equals(WATER) && !biz.equals(ELECTRICITY)) {
            return WalletServer.fail("0", "Unknown payment");
        }
        String remark = call.get("remark").trim();
        if (biz.equals(PHONE) ? !remark.matches("\\d{6,}") : remark.isEmpty()) {
            return WalletServer.fail("0", biz.equals(PHONE) ? "Wrong phone number" : "Please enter the bill number");
        }
        WalletServer.Account account = null;
        for (WalletServer.Account each : call.member.accounts.values()) {
            if (each.accountNo.equals(call.get("acc_no"))) {
                account = each;
            }
        }
        BigDecimal amount = amount(call.get("amount"));
        String quanId = call.get("quan_id");
        BigDecimal charged = biz.equals(PHONE) && quanId.isEmpty()
                ? amount.multiply(new BigDecimal("0.99")).setScale(2, java.math.RoundingMode.HALF_UP) : amount;
        WalletServer.Answer refused = debit(call.member, account, charged, quanId, call.get("fund_pwd"));
        if (refused != null) {
            return refused;
        }
        WalletServer.Order order = record(server, biz, call.member, null, account, charged, quanId, remark);
        order.fields.put("order_amount", amount.toPlainString());
        if (!quanId.isEmpty()) {
            order.fields.put("net_amount", amount.subtract(amount(String.valueOf(order.fields.get("quan_amount")))).max(BigDecimal.ZERO).toPlainString());
        }
        if (!call.get("cr_amount").isEmpty()) {
            order.fields.put("cr_amount", call.get("cr_amount"));
        }
        return WalletServer.ok(Collections.singletonMap("sn", order.sn));
    }

    /** A top-up or bill as its list row and detail screen read it. */
    private static Map<String, Object> billerBill(WalletServer.Order order) {
        Map<String, Object> bean = new LinkedHashMap<>(order.fields);
        bean.put("sn", order.sn);
        bean.put("biz_no", order.biz);
        bean.put("type", typeName(order.biz, false));
        bean.put("amount", order.amount.toPlainString());
        bean.put("money", order.fields.get("balance"));
        bean.put("status", statusName(order.status));
        bean.put("list_status", "");
        bean.put("time", order.time);
        bean.put("img", "");
        return bean;
    }

    /**
     * The member's top-ups (biz 100) or utility bills (biz 101: water and electricity together),
     * newest first; with "sn" the one order.
     */
    private static WalletServer.Answer billerBills(WalletServer server, WalletServer.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (!call.get("sn").isEmpty()) {
            WalletServer.Order order = server.order(call.get("sn"));
            if (order == null || order.member != call.member) {
                return WalletServer.fail("0", "This order does not exist");
            }
            list.add(billerBill(order));
            return WalletServer.ok(list);
        }
        String biz = call.get("biz");
        for (int i = server.orders.size() - 1; i >= 0; i--) {
            WalletServer.Order order = server.orders.get(i);
            boolean kind = biz.equals(WATER) ? order.biz.equals(WATER) || order.biz.equals(ELECTRICITY) : order.biz.equals(biz);
            if (order.member == call.member && kind) {
                list.add(billerBill(order));
            }
        }
        return WalletServer.ok(page(list, call));
    }
}
