/*
 * Part of the server stand-in (see WalletServer): the methods of merchant tools.
 *
 * A merchant's orders are the payments that members made to it: orders whose field "to_member"
 * is the merchant's customer id (biz "95" a scanned-code payment, "220" a pay-code payment, "5" a
 * transfer, "7" and "10" Alipay POS takings). An order with status "1", or one that PayMethods.record
 * gave an "expire_time", is not yet settled (its money is frozen until the field "expire_time", by
 * default a day after the payment); other orders are settled. The stand-in settles none later. The
 * merchant's registration time is member.extra "reg_time" (default: now). Its cashiers and clerks
 * are kept in member.extra "clerks".
 */
package standin;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class MerchantMethods {
    private MerchantMethods() {
    }

    static void install(WalletServer server) {
        server.method("getfreezelist", call -> call.member == null ? WalletServer.fail("1001", "Please log in")
                : WalletServer.ok(freezeList(server, call)));
        server.method("getcashrsreport", call -> call.member == null ? WalletServer.fail("1001", "Please log in")
                : cashReport(server, call));
        server.method("getmerchantorders", call -> call.member == null ? WalletServer.fail("1001", "Please log in")
                : WalletServer.ok(merchantOrders(server, call)));
        server.method("clerklist", call -> call.member == null ? WalletServer.fail("1001", "Please log in")
                : clerkList(call));
        server.method("addclerk", call -> call.member == null ? WalletServer.fail("1001", "Please log in")
                : addClerk(call));
        server.method("saveclerk", call -> call.member == null ? WalletServer.fail("1001", "Please log in")
                : saveClerk(call));
        server.method("savemsgtime", call -> call.member == null ? WalletServer.fail("1001", "Please log in")
                : saveMsgTime(call));
    }

    /**
     * For the start: a merchant to log in as (12340000, password merchant1, +855) with a few
     * payments received, app id demoapp and an unpaid order, and the codes that a clerk's helper
     * app and the order show, written to the log.
     */
    static void seedForStart(WalletServer server) {
        WalletServer.Member merchant = server.addMember("+855-12340000", "merchant1");
        merchant.isMerchant = "1";
        merchant.name = "Demo shop";
        merchant.extra.put("reg_time", LocalDate.now().minusDays(20) + " 09:00:00");
        WalletServer.Member payer = server.addMember("+855-12340001", "payer01");
        payer.name = "Demo payer";
        String[][] payments = {{"95", "2", "12.50", "0", "1"}, {"10", "2", "30.00", "1", "2"}, {"220", "3", "8.00", "3", "2"}};
        for (String[] payment : payments) {
            WalletServer.Account account = server.account(merchant, payment[1]);
            BigDecimal frozen = account.freeze;
            WalletServer.Order order = PayMethods.record(server, payment[0], payer, merchant,
                    server.account(payer, payment[1]), new BigDecimal(payment[2]), "", "");
            order.fields.remove("expire_time");
            order.time = LocalDate.now().minusDays(Integer.parseInt(payment[3])) + " 10:30:00";
            order.status = payment[4];
            if (!"1".equals(order.status)) {
                account.freeze = frozen;
            }
        }
        server.log.add("merchant 12340000 (password merchant1); a clerk's helper app shows the code "
                + clerkCode("{\"name\":\"Dara\",\"tel\":\"+855-12340002\",\"device_id\":\"demo-1\",\"time\":\"1\"}"));
        merchant.extra.put("app_id", "demoapp");
        server.log.add("merchant 12340000 (password merchant1): app id demoapp, to which other apps' orders are paid");
        WalletServer.Order order = PayMethods.addApiOrder(server, merchant, "USD", "7.50");
        server.log.add("merchant 12340000 (password merchant1): an unpaid order of $7.50, whose code a member scans to pay it: "
                + com.norraren.huionenew.utils.EasyAES.encrypt("ID" + order.sn));
    }

    /** A clerk's code as the helper app makes it: the clerk's data, AES-encrypted with the key the app's scanner reads it with. */
    public static String clerkCode(String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                    .digest("REPLACE_WITH_KEY".getBytes(StandardCharsets.UTF_8)), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The orders paid to the merchant, newest first. */
    private static List<WalletServer.Order> ordersOf(WalletServer server, WalletServer.Member merchant) {
        List<WalletServer.Order> list = new ArrayList<>();
        for (WalletServer.Order order : server.orders) {
            if (merchant.customerId.equals(order.fields.get("to_member"))) {
                list.add(0, order);
            }
        }
        list.sort((a, b) -> b.time.compareTo(a.time));
        return list;
    }

    private static BigDecimal net(WalletServer.Order order) {
        return order.amount.subtract(order.fee);
    }

    private static boolean unsettled(WalletServer.Order order) {
        return "1".equals(order.status) || order.fields.containsKey("expire_time");
    }

    static String expireTime(WalletServer.Order order) {
        Object expire = order.fields.get("expire_time");
        if (expire != null) {
            return String.valueOf(expire);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            return format.format(new Date(format.parse(order.time).getTime() + 24L * 3600 * 1000));
        } catch (ParseException e) {
            return "";
        }
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The rows of a page (page counts from 1). */
    private static <T> List<T> page(List<T> all, WalletServer.Call call, int limit) {
        int size = number(call.get("limit"), limit);
        int from = (Math.max(number(call.get("page"), 1), 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** Totals of all the merchant's orders and of the unsettled ones, and a page of the unsettled ones. */
    private static Map<String, Object> freezeList(WalletServer server, WalletServer.Call call) {
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal unpaid = BigDecimal.ZERO;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (WalletServer.Order order : ordersOf(server, call.member)) {
            all = all.add(net(order));
            if (unsettled(order)) {
                unpaid = unpaid.add(net(order));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("order_sn", order.sn);
                row.put("net_amount", net(order).toPlainString());
                row.put("biz_no", order.biz);
                row.put("expire_time", expireTime(order));
                row.put("ccy_id", order.ccyId);
                row.put("ccy_symbol", WalletServer.ccyField(order.ccyId, 2));
                row.put("created_at", order.time);
                rows.add(row);
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("reg_time", regTime(call.member));
        bean.put("all_amt", all.toPlainString());
        bean.put("unpaid_amt", unpaid.toPlainString());
        bean.put("unpaid_total", String.valueOf(rows.size()));
        bean.put("list", page(rows, call, 10));
        return bean;
    }

    private static String regTime(WalletServer.Member member) {
        Object time = member.extra.get("reg_time");
        if (time == null) {
            time = WalletServer.now();
            member.extra.put("reg_time", time);
        }
        return String.valueOf(time);
    }

    /**
     * Takings between start_time and end_time (days, yyyy-MM-dd): the total, and per day (per
     * four-hour slot when both are the same day) the Alipay takings ("ali") and the wallet's ("bal").
     */
    private static WalletServer.Answer cashReport(WalletServer server, WalletServer.Call call) {
        String start = call.get("start_time");
        String end = call.get("end_time");
        if (start.length() != 10 || end.length() != 10) {
            return WalletServer.fail("0", "Please choose the dates");
        }
        boolean oneDay = start.equals(end);
        BigDecimal all = BigDecimal.ZERO;
        Map<String, BigDecimal> ali = new TreeMap<>();
        Map<String, BigDecimal> bal = new TreeMap<>();
        for (WalletServer.Order order : ordersOf(server, call.member)) {
            String day = order.time.substring(0, 10);
            if (day.compareTo(start) < 0 || day.compareTo(end) > 0) {
                continue;
            }
            all = all.add(net(order));
            String slot = day;
            if (oneDay) {
                int hour = Integer.parseInt(order.time.substring(11, 13)) / 4 * 4;
                slot = String.format(Locale.US, "%s %02d:00:00", day, hour);
            }
            Map<String, BigDecimal> series = "7".equals(order.biz) || "10".equals(order.biz) ? ali : bal;
            series.merge(slot, net(order), BigDecimal::add);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("all_amt", all.toPlainString());
        bean.put("ali", series(ali));
        bean.put("bal", series(bal));
        return WalletServer.ok(bean);
    }

    private static List<Map<String, String>> series(Map<String, BigDecimal> sums) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> sum : sums.entrySet()) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("dd", sum.getKey());
            row.put("money", sum.getValue().toPlainString());
            rows.add(row);
        }
        return rows;
    }

    /** A page of the merchant's orders, newest first. */
    private static List<Map<String, Object>> merchantOrders(WalletServer server, WalletServer.Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (WalletServer.Order order : page(ordersOf(server, call.member), call, 20)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sn", order.sn);
            row.put("biz_no", order.biz);
            row.put("amount", net(order).toPlainString());
            row.put("fee", order.fee.toPlainString());
            row.put("ccy_symbol", WalletServer.ccyField(order.ccyId, 2));
            row.put("ccy_name", WalletServer.ccyField(order.ccyId, 1));
            row.put("created_at", order.time);
            row.put("status", order.status);
            row.put("from_name", order.member == null ? "" : order.member.name);
            row.put("from_account", order.member == null ? "" : order.member.tel);
            rows.add(row);
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> clerks(WalletServer.Member merchant) {
        return (List<Map<String, String>>) merchant.extra.computeIfAbsent("clerks", k -> new ArrayList<Map<String, String>>());
    }

    private static Map<String, String> clerk(WalletServer.Member merchant, String id) {
        for (Map<String, String> clerk : clerks(merchant)) {
            if (clerk.get("id").equals(id)) {
                return clerk;
            }
        }
        return null;
    }

    /** A page of the merchant's cashiers and clerks (deleted ones too, status "2"); no data when the page is empty. */
    private static WalletServer.Answer clerkList(WalletServer.Call call) {
        List<Map<String, String>> rows = page(clerks(call.member), call, 10);
        if (rows.isEmpty()) {
            return WalletServer.ok(null);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("list", new ArrayList<>(rows));
        return WalletServer.ok(bean);
    }

    private static WalletServer.Answer addClerk(WalletServer.Call call) {
        String tel = call.get("tel");
        if (call.get("name").isEmpty() || tel.isEmpty() || call.get("device_id").isEmpty()) {
            return WalletServer.fail("0", "The clerk's code is incomplete");
        }
        for (Map<String, String> clerk : clerks(call.member)) {
            if (clerk.get("tel").equals(tel) && !"2".equals(clerk.get("status"))) {
                return WalletServer.fail("0", "This clerk is already added");
            }
        }
        Map<String, String> clerk = new LinkedHashMap<>();
        clerk.put("id", String.valueOf(clerks(call.member).size() + 1));
        clerk.put("name", call.get("name"));
        clerk.put("tel", tel);
        clerk.put("device_id", call.get("device_id"));
        clerk.put("status", "1");
        clerk.put("created_at", WalletServer.now());
        clerk.put("start_time", call.get("start_time"));
        clerk.put("end_time", call.get("end_time"));
        clerk.put("onDuty", call.get("start_time") + "-" + call.get("end_time"));
        clerks(call.member).add(clerk);
        return WalletServer.ok(null);
    }

    private static WalletServer.Answer saveClerk(WalletServer.Call call) {
        Map<String, String> clerk = clerk(call.member, call.get("id"));
        if (clerk == null) {
            return WalletServer.fail("0", "No such clerk");
        }
        clerk.put("status", call.get("status"));
        return WalletServer.ok(null);
    }

    private static WalletServer.Answer saveMsgTime(WalletServer.Call call) {
        Map<String, String> clerk = clerk(call.member, call.get("id"));
        if (clerk == null) {
            return WalletServer.fail("0", "No such clerk");
        }
        clerk.put("start_time", call.get("start_time"));
        clerk.put("end_time", call.get("end_time"));
        clerk.put("onDuty", call.get("start_time") + "-" + call.get("end_time"));
        return WalletServer.ok(null);
    }
}
