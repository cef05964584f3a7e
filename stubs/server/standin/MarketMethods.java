/*
 * Part of the server stand-in (see WalletServer): the methods of exchange, the currency market and investments.
 *
 * Exchange: a small rate table; an exchange moves both balances at the stand-in's rate and is recorded as an
 * order of biz "6". HOC coin is sold for USD from a fixed supply; a member's HOC is what his exchange orders
 * bought. Market: members' limit orders (orders of biz "market") rest in a book per pair and match when prices
 * cross, at the resting order's price; the money of an open order is frozen. A market maker member keeps a few
 * orders on each side from the start. Investments: a small product table; a holding is an order of biz "invt",
 * its interest is the product's yearly rate over the days held.
 */
package standin;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.WalletServer.Account;
import standin.WalletServer.Answer;
import standin.WalletServer.Call;
import standin.WalletServer.Member;
import standin.WalletServer.Order;

import static standin.WalletServer.ccyField;
import static standin.WalletServer.fail;
import static standin.WalletServer.ok;

final class MarketMethods {
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** Exchange rates: from, to, rate, type ("1": amount × rate, "2": amount ÷ rate). */
    static final String[][] RATES = {
            {"USD", "KHR", "4000", "1"}, {"KHR", "USD", "4100", "2"},
            {"USD", "CNY", "7.10", "1"}, {"CNY", "USD", "7.20", "2"},
            {"CNY", "KHR", "560", "1"}, {"KHR", "CNY", "580", "2"},
            {"USD", "HOC", "2", "1"}};
    /** HOC coin: id, name, decimals, supply, web site. */
    static final String HOC_ID = "4";
    static final BigDecimal HOC_SUPPLY = new BigDecimal("1000000");
    static final String HOC_WEB = "www.hoc.example";

    /** Market pairs: id, currency traded, currency it is priced in, opening price. */
    static final String[][] PRODUCTS = {{"1", "2", "1", "4050"}, {"2", "3", "1", "570"}, {"3", "2", "3", "7.15"}};
    static final String MAKER_TEL = "+855-10000000";

    /**
     * Investment products: id, title, typename, period in days, yearly interest %, minimum in USD, minimum in
     * KHR, needs a coupon, description.
     */
    static final String[][] INVESTMENTS = {
            {"1", "Weekly Saver", "Fixed term", "7", "3.50", "10", "40000", "0", "Seven days, interest paid at the end."},
            {"2", "Monthly Plus", "Fixed term", "30", "5.00", "100", "400000", "0", "Thirty days, interest paid at the end."},
            {"3", "Newcomer Trial", "Trial", "7", "8.00", "0", "0", "1", "Seven days on a trial coupon; the interest is yours."},
            {"4", "Quarterly Growth", "Fixed term", "90", "6.50", "500", "2000000", "0", "Ninety days, interest paid at the end."}};
    /** The key of a member's investment coupon amount in Member.extra (a trial product spends it). */
    static final String COUPON = "invt_quan";

    private MarketMethods() {
    }

    static void install(WalletServer server) {
        server.method("getccylist", c -> ok(ccyList()));
        server.method("getexchange", c -> exchangeRate(c.get("ccyfromname"), c.get("ccytoname")));
        server.method("getexccys", c -> ok(rateList()));
        server.method("getallexchange", c -> allRates(c.get("ccyfromname")));
        server.method("gethoc", c -> ok(hoc(server)));
        server.method("exchange", c -> exchange(server, c));
        server.method("getexorders", c -> exchangeOrders(server, c));

        seedMarket(server);
        server.method("gettraderproducts", c -> ok(products()));
        server.method("getlimitorders", c -> orderbook(server, c.get("pid")));
        server.method("placeorder", c -> placeOrder(server, c));
        server.method("cancelorder", c -> cancelOrder(server, c));
        server.method("getmylimitorders", c -> myOrders(server, c, true));
        server.method("getmyhistoryorders", c -> myOrders(server, c, false));
        server.method("gettransdetails", c -> tradeDetails(server, c));
        server.method("getmytransrecord", c -> tradeRecords(server, c));
        server.method("getproductccy", c -> ok(productCurrencies()));
        server.method("getdealccy", c -> dealCurrencies(server, c));
        server.method("getchartdata", c -> chart(server, c));

        server.method("getinvtlist", c -> investments(server, c));
        server.method("buyinvt", c -> buyInvestment(server, c));
        server.method("getinvtorder", c -> holdings(server, c));
        server.method("getinvtledger", c -> ledger(server, c));
        server.method("redeeminvt", c -> redeem(server, c));
        server.method("getinvtorderschedule", c -> schedule(server, c));
    }

    /**
     * For the start: a verified member with money (BTC too), a pay password, a trial coupon and the
     * invite page on, to exchange, trade, invest and withdraw.
     */
    static void seedForStart(WalletServer server) {
        Member member = server.addMember("+855-12340003", "investor1");
        member.name = "Demo investor";
        member.mbAuth = "1";
        server.setPayPassword(member, "123456");
        server.setBalance(member, "USD", "5000");
        server.setBalance(member, "KHR", "4000000");
        server.setBalance(member, "CNY", "800");
        CashMethods.digitalAccount(member, "15").amount = new BigDecimal("0.5");
        member.extra.put(COUPON, "50");
        member.extra.put("activity_switch", "1");
        server.log.add("member 12340003 (password investor1, pay password 123456): USD 5000, KHR 4000000, CNY 800, BTC 0.5,"
                + " a trial coupon of $50, the invite page on");
    }

    // ---------------------------------------------------------------- helpers

    private static String ccyId(String name) {
        if ("HOC".equals(name)) {
            return HOC_ID;
        }
        for (String[] ccy : WalletServer.CURRENCIES) {
            if (ccy[1].equals(name)) {
                return ccy[0];
            }
        }
        return "";
    }

    private static String name(String ccyId) {
        return HOC_ID.equals(ccyId) ? "HOC" : ccyField(ccyId, 1);
    }

    private static String symbol(String ccyId) {
        return HOC_ID.equals(ccyId) ? "HOC" : ccyField(ccyId, 2);
    }

    private static int prec(String ccyId) {
        return HOC_ID.equals(ccyId) ? 4 : Integer.parseInt(ccyField(ccyId, 3));
    }

    private static String money(BigDecimal value, String ccyId) {
        return value.setScale(prec(ccyId), RoundingMode.DOWN).toPlainString();
    }

    private static BigDecimal number(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Account accountByNo(Member member, String accountNo) {
        for (Account account : member.accounts.values()) {
            if (account.accountNo.equals(accountNo)) {
                return account;
            }
        }
        return null;
    }

    private static Account accountById(Member member, String accId) {
        for (Account account : member.accounts.values()) {
            if (account.accId.equals(accId)) {
                return account;
            }
        }
        return null;
    }

    /** The pay password check: null when it matches, else the answer to give. */
    private static Answer payPasswordFails(Member member, String md5) {
        if (member.fundPwd.isEmpty()) {
            return fail("0", "Please set a pay password first");
        }
        return member.fundPwd.equals(md5) ? null : fail("1109", "Wrong pay password");
    }

    private static <T> List<T> page(List<T> all, String page, String limit) {
        int size = number(limit) == null ? all.size() : Integer.parseInt(limit);
        int from = Math.max(0, (number(page) == null ? 1 : Integer.parseInt(page)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<Order> orders(WalletServer server, Member member, String biz) {
        List<Order> list = new ArrayList<>();
        for (Order order : server.orders) {
            if (order.biz.equals(biz) && (member == null || order.member == member)) {
                list.add(order);
            }
        }
        return list;
    }

    private static String str(Order order, String field) {
        Object value = order.fields.get(field);
        return value == null ? "" : String.valueOf(value);
    }

    private static BigDecimal dec(Order order, String field) {
        return new BigDecimal(str(order, field));
    }

    // ---------------------------------------------------------------- exchange

    private static String[] rate(String from, String to) {
        for (String[] rate : RATES) {
            if (rate[0].equals(from) && rate[1].equals(to)) {
                return rate;
            }
        }
        return null;
    }

    private static List<Map<String, String>> ccyList() {
        List<Map<String, String>> list = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (String[] ccy : WalletServer.CURRENCIES) {
            ids.add(ccy[0]);
        }
        ids.add(HOC_ID);
        for (String id : ids) {
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("prec", String.valueOf(prec(id)));
            bean.put("ccy_id", id);
            bean.put("ccy_name", name(id));
            bean.put("ccy_name_lang", name(id));
            list.add(bean);
        }
        return list;
    }

    private static Answer exchangeRate(String from, String to) {
        String[] rate = rate(from, to);
        if (rate == null) {
            return fail("0", "No exchange rate from " + from + " to " + to);
        }
        Map<String, String> bean = new LinkedHashMap<>();
        bean.put("rate", rate[2]);
        bean.put("type", rate[3]);
        return ok(bean);
    }

    /** Buy and sell prices of each pair: buy is the from→to rate, sell the to→from rate. */
    static List<Map<String, String>> rateList() {
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] rate : RATES) {
            String[] back = rate(rate[1], rate[0]);
            if ("1".equals(rate[3]) && back != null) {
                Map<String, String> bean = new LinkedHashMap<>();
                bean.put("ccy_from", ccyId(rate[0]));
                bean.put("ccy_to", ccyId(rate[1]));
                bean.put("ccy_from_name", rate[0]);
                bean.put("ccy_to_name", rate[1]);
                bean.put("buy", rate[2]);
                bean.put("sell", back[2]);
                list.add(bean);
            }
        }
        return list;
    }

    private static Answer allRates(String from) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] rate : RATES) {
            if (rate[0].equals(from)) {
                Map<String, String> bean = new LinkedHashMap<>();
                bean.put("ccy_name", rate[1]);
                bean.put("rate", rate[2]);
                bean.put("type", rate[3]);
                // what one unit comes to; the screen works out other amounts itself
                bean.put("result", "1".equals(rate[3]) ? rate[2]
                        : BigDecimal.ONE.divide(new BigDecimal(rate[2]), prec(ccyId(rate[1])), RoundingMode.DOWN).toPlainString());
                list.add(bean);
            }
        }
        return ok(list);
    }

    private static BigDecimal hocSold(WalletServer server) {
        BigDecimal sold = BigDecimal.ZERO;
        for (Order order : orders(server, null, "6")) {
            if (HOC_ID.equals(str(order, "to_ccy_id"))) {
                sold = sold.add(dec(order, "toamount"));
            }
        }
        return sold;
    }

    private static Map<String, String> hoc(WalletServer server) {
        BigDecimal available = HOC_SUPPLY.subtract(hocSold(server));
        Map<String, String> bean = new LinkedHashMap<>();
        bean.put("web", HOC_WEB);
        bean.put("cir", HOC_SUPPLY.toPlainString());
        bean.put("ava", available.toPlainString());
        bean.put("show_cir", HOC_SUPPLY.toPlainString());
        bean.put("show_ava", available.toPlainString());
        return bean;
    }

    private static Answer exchange(WalletServer server, Call call) {
        Member member = call.member;
        if (member == null) {
            return fail("1001", "Please log in");
        }
        Account from = accountByNo(member, call.get("fromAccountId"));
        String toName = call.get("to_ccy_name");
        String toId = ccyId(toName);
        BigDecimal amount = number(call.get("amount"));
        if (from == null || toId.isEmpty()) {
            return fail("0", "No such account or currency");
        }
        String[] rate = rate(ccyField(from.ccyId, 1), toName);
        if (rate == null) {
            return fail("0", "No exchange rate from " + ccyField(from.ccyId, 1) + " to " + toName);
        }
        Answer password = payPasswordFails(member, call.get("fundPassWord"));
        if (password != null) {
            return password;
        }
        if (amount == null || amount.signum() <= 0) {
            return fail("0", "Please enter an amount");
        }
        if (amount.compareTo(from.amount) > 0) {
            return fail("0", "Insufficient balance");
        }
        BigDecimal rateValue = new BigDecimal(rate[2]);
        BigDecimal toAmount = "1".equals(rate[3]) ? amount.multiply(rateValue)
                : amount.divide(rateValue, prec(toId), RoundingMode.DOWN);
        toAmount = toAmount.setScale(prec(toId), RoundingMode.DOWN);
        Account to = member.accounts.get(toId);
        if (to == null && toAmount.compareTo(HOC_SUPPLY.subtract(hocSold(server))) > 0) {
            return fail("0", "Not enough HOC left for this amount");
        }
        from.amount = from.amount.subtract(amount);
        if (to != null) {
            to.amount = to.amount.add(toAmount);
        }
        Order order = server.addOrder(member, "6", from.ccyId, amount);
        order.fields.put("to_ccy_id", toId);
        order.fields.put("toamount", toAmount.toPlainString());
        order.fields.put("fx", rate[2]);
        order.fields.put("remark", call.get("remark"));
        order.fields.put("balance", money(from.amount, from.ccyId));
        order.fields.put("to_balance", money(to == null ? hocOf(server, member) : to.amount, toId));
        Map<String, String> bean = new LinkedHashMap<>();
        bean.put("order", order.sn);
        bean.put("userstatus", "1");
        return new Answer("1", "Exchange done", bean);
    }

    /** The HOC a member bought. */
    static BigDecimal hocOf(WalletServer server, Member member) {
        BigDecimal hoc = BigDecimal.ZERO;
        for (Order order : orders(server, member, "6")) {
            if (HOC_ID.equals(str(order, "to_ccy_id"))) {
                hoc = hoc.add(dec(order, "toamount"));
            }
        }
        return hoc;
    }

    /** The member's exchanges, newest first, a page of them or the one named by sn. */
    private static Answer exchangeOrders(WalletServer server, Call call) {
        if (call.member == null) {
            return fail("1001", "Please log in");
        }
        List<Order> list = orders(server, call.member, "6");
        Collections.reverse(list);
        String sn = call.get("sn");
        if (!sn.isEmpty()) {
            list.removeIf(order -> !order.sn.equals(sn));
        } else {
            list = page(list, call.get("page"), call.get("limit"));
        }
        List<Map<String, String>> beans = new ArrayList<>();
        for (Order order : list) {
            String toId = str(order, "to_ccy_id");
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("sn", order.sn);
            bean.put("biz_no", "6");
            bean.put("type", "Exchange " + name(order.ccyId) + " to " + name(toId));
            bean.put("status", "Success");
            bean.put("list_status", "");
            bean.put("time", order.time);
            bean.put("from_ccy", name(order.ccyId));
            bean.put("from_ccy_symbol", symbol(order.ccyId));
            bean.put("amount", money(order.amount, order.ccyId));
            bean.put("balance", str(order, "balance"));
            bean.put("to_ccy", name(toId));
            bean.put("to_ccy_symbol", symbol(toId));
            bean.put("toamount", str(order, "toamount"));
            bean.put("to_balance", str(order, "to_balance"));
            bean.put("fx", str(order, "fx"));
            bean.put("remark", str(order, "remark"));
            beans.add(bean);
        }
        return ok(beans);
    }

    // ---------------------------------------------------------------- market

    private static String[] product(String pid) {
        for (String[] product : PRODUCTS) {
            if (product[0].equals(pid)) {
                return product;
            }
        }
        return null;
    }

    private static String[] product(String from, String to) {
        for (String[] product : PRODUCTS) {
            if (product[1].equals(from) && product[2].equals(to)) {
                return product;
            }
        }
        return null;
    }

    private static String pairName(String[] product) {
        return name(product[1]) + "/" + name(product[2]);
    }

    private static List<Map<String, String>> products() {
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] product : PRODUCTS) {
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("id", product[0]);
            bean.put("product_name", pairName(product));
            bean.put("ccy_from", product[1]);
            bean.put("ccy_to", product[2]);
            bean.put("from_ccy_name", name(product[1]));
            bean.put("ccy_from_name", name(product[1]));
            bean.put("to_ccy_name", name(product[2]));
            bean.put("ccy_to_name", name(product[2]));
            list.add(bean);
        }
        return list;
    }

    /** The market maker's opening orders: two sells above and two buys below each opening price. */
    private static void seedMarket(WalletServer server) {
        Member maker = server.addMember(MAKER_TEL, "maker-" + System.nanoTime());
        maker.name = "Market maker";
        server.setBalance(maker, "USD", "1000000");
        server.setBalance(maker, "KHR", "4000000000");
        server.setBalance(maker, "CNY", "7000000");
        for (String[] product : PRODUCTS) {
            BigDecimal open = new BigDecimal(product[3]);
            BigDecimal step = open.movePointLeft(2).setScale(prec(product[2]), RoundingMode.DOWN);
            if (step.signum() == 0) {
                step = BigDecimal.ONE.movePointLeft(prec(product[2]));
            }
            place(server, maker, product, "1", open.add(step), new BigDecimal("1000"));
            place(server, maker, product, "1", open.add(step).add(step), new BigDecimal("500"));
            place(server, maker, product, "2", open.subtract(step), new BigDecimal("1000"));
            place(server, maker, product, "2", open.subtract(step).subtract(step), new BigDecimal("500"));
        }
    }

    /**
     * Puts a limit order in the book: freezes its money (a buy the price × quantity in the priced currency, a
     * sell the quantity), then matches it against the opposite orders that cross its price, best price first,
     * at the resting order's price. Null when the balance is short.
     */
    static Order place(WalletServer server, Member member, String[] product, String type, BigDecimal price, BigDecimal qty) {
        boolean buy = "2".equals(type);
        Account pay = member.accounts.get(buy ? product[2] : product[1]);
        BigDecimal frozen = buy ? price.multiply(qty).setScale(prec(product[2]), RoundingMode.UP) : qty;
        if (frozen.compareTo(pay.amount) > 0) {
            return null;
        }
        pay.amount = pay.amount.subtract(frozen);
        pay.freeze = pay.freeze.add(frozen);
        Order order = server.addOrder(member, "market", pay.ccyId, frozen);
        order.fields.put("pid", product[0]);
        order.fields.put("type", type);
        order.fields.put("price", price.toPlainString());
        order.fields.put("qty", qty.toPlainString());
        order.fields.put("done", "0");
        order.fields.put("frozen", frozen.toPlainString());
        order.fields.put("fills", new ArrayList<Map<String, String>>());
        order.status = "1";
        match(server, order, product);
        return order;
    }

    private static BigDecimal left(Order order) {
        return dec(order, "qty").subtract(dec(order, "done"));
    }

    private static void match(WalletServer server, Order order, String[] product) {
        boolean buy = "2".equals(str(order, "type"));
        BigDecimal price = dec(order, "price");
        while (left(order).signum() > 0) {
            Order best = null;
            for (Order other : openOrders(server, product[0], buy ? "1" : "2")) {
                BigDecimal otherPrice = dec(other, "price");
                boolean crosses = buy ? otherPrice.compareTo(price) <= 0 : otherPrice.compareTo(price) >= 0;
                if (crosses && (best == null || (buy ? otherPrice.compareTo(dec(best, "price")) < 0
                        : otherPrice.compareTo(dec(best, "price")) > 0))) {
                    best = other;
                }
            }
            if (best == null) {
                return;
            }
            BigDecimal qty = left(order).min(left(best));
            BigDecimal tradePrice = dec(best, "price");
            fill(server, buy ? order : best, buy ? best : order, product, tradePrice, qty);
        }
    }

    /** The open orders of a pair on one side, oldest first. */
    private static List<Order> openOrders(WalletServer server, String pid, String type) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders(server, null, "market")) {
            if ("1".equals(order.status) && pid.equals(str(order, "pid")) && type.equals(str(order, "type"))) {
                list.add(order);
            }
        }
        return list;
    }

    /** One trade: the buyer's frozen money goes to the seller, the seller's frozen coin to the buyer. */
    private static void fill(WalletServer server, Order buy, Order sell, String[] product, BigDecimal price, BigDecimal qty) {
        BigDecimal total = price.multiply(qty).setScale(prec(product[2]), RoundingMode.DOWN);
        Account buyerPays = buy.member.accounts.get(product[2]);
        Account buyerGets = buy.member.accounts.get(product[1]);
        Account sellerPays = sell.member.accounts.get(product[1]);
        Account sellerGets = sell.member.accounts.get(product[2]);
        buyerPays.freeze = buyerPays.freeze.subtract(total);
        buy.fields.put("frozen", dec(buy, "frozen").subtract(total).toPlainString());
        buyerGets.amount = buyerGets.amount.add(qty);
        sellerPays.freeze = sellerPays.freeze.subtract(qty);
        sell.fields.put("frozen", dec(sell, "frozen").subtract(qty).toPlainString());
        sellerGets.amount = sellerGets.amount.add(total);
        String time = WalletServer.now();
        for (Order order : new Order[]{buy, sell}) {
            order.fields.put("done", dec(order, "done").add(qty).toPlainString());
            Map<String, String> fill = new LinkedHashMap<>();
            fill.put("price", price.toPlainString());
            fill.put("amount", qty.toPlainString());
            fill.put("to_amount", total.toPlainString());
            fill.put("time", time);
            fills(order).add(fill);
            if (left(order).signum() == 0) {
                close(order, "2");
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> fills(Order order) {
        return (List<Map<String, String>>) order.fields.get("fills");
    }

    /** Ends an order (status "2" done, "3" cancelled) and gives back the money it still holds frozen. */
    private static void close(Order order, String status) {
        Account account = order.member.accounts.get(order.ccyId);
        BigDecimal frozen = dec(order, "frozen");
        account.freeze = account.freeze.subtract(frozen);
        account.amount = account.amount.add(frozen);
        order.fields.put("frozen", "0");
        order.status = status;
    }

    /** The last trade price of a pair, or its opening price before any trade. */
    private static BigDecimal lastPrice(WalletServer server, String[] product) {
        String last = null;
        String lastTime = "";
        for (Order order : orders(server, null, "market")) {
            if (product[0].equals(str(order, "pid")) && "2".equals(str(order, "type"))) {
                for (Map<String, String> fill : fills(order)) {
                    if (fill.get("time").compareTo(lastTime) >= 0) {
                        lastTime = fill.get("time");
                        last = fill.get("price");
                    }
                }
            }
        }
        return new BigDecimal(last == null ? product[3] : last);
    }

    /** A side of the book by price, highest first: buys best first, sells best last. */
    private static List<Map<String, String>> levels(WalletServer server, String[] product, String type) {
        Map<BigDecimal, BigDecimal> volumes = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (Order order : openOrders(server, product[0], type)) {
            volumes.merge(dec(order, "price"), left(order), BigDecimal::add);
        }
        List<Map<String, String>> levels = new ArrayList<>();
        for (Map.Entry<BigDecimal, BigDecimal> level : volumes.entrySet()) {
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("prc", level.getKey().toPlainString());
            bean.put("vol", money(level.getValue(), product[1]));
            bean.put("tal", money(level.getKey().multiply(level.getValue()), product[2]));
            levels.add(bean);
        }
        return levels;
    }

    /**
     * The book of a pair: buys best (highest) first, sells best (lowest) last, the order the HW market's
     * reversed sell list shows next to the spread, and the last price.
     */
    private static Answer orderbook(WalletServer server, String pid) {
        String[] product = product(pid);
        if (product == null) {
            return fail("0", "No such product");
        }
        BigDecimal last = lastPrice(server, product);
        BigDecimal open = new BigDecimal(product[3]);
        BigDecimal change = last.subtract(open).multiply(new BigDecimal("100")).divide(open, 2, RoundingMode.HALF_UP);
        List<String> price = new ArrayList<>();
        price.add(last.toPlainString());
        price.add((change.signum() >= 0 ? "+" : "") + change.toPlainString() + "%");
        price.add(change.signum() < 0 ? "1" : "2");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("pid", pid);
        bean.put("stime", "");
        bean.put("btime", "");
        bean.put("buy", GSON.toJson(levels(server, product, "2")));
        bean.put("sell", GSON.toJson(levels(server, product, "1")));
        bean.put("price", price);
        return ok(bean);
    }

    private static Answer placeOrder(WalletServer server, Call call) {
        Member member = call.member;
        if (member == null) {
            return fail("1001", "Please log in");
        }
        String type = call.get("type");
        String[] product = product(call.get("from_ccy"), call.get("to_ccy"));
        BigDecimal amount = number(call.get("amount"));
        BigDecimal price = number(call.get("price"));
        if (product == null || !("1".equals(type) || "2".equals(type))) {
            return fail("0", "No such product");
        }
        Account account = accountById(member, call.get("acc_id"));
        if (account == null || !account.ccyId.equals("2".equals(type) ? product[2] : product[1])) {
            return fail("0", "No such account");
        }
        if (price == null || price.signum() <= 0) {
            return "1".equals(call.get("market")) ? fail("1055", "There is no market price") : fail("0", "Please enter a price");
        }
        Answer password = payPasswordFails(member, call.get("fund_pwd"));
        if (password != null) {
            return password;
        }
        if (amount == null || amount.signum() <= 0) {
            return fail("0", "Please enter an amount");
        }
        // A buy sends what it spends (price × quantity), a sell the quantity it sells.
        BigDecimal qty = "2".equals(type) ? amount.divide(price, prec(product[1]), RoundingMode.DOWN)
                : amount.setScale(prec(product[1]), RoundingMode.DOWN);
        if (qty.signum() <= 0) {
            return fail("0", "The amount is too small");
        }
        Order order = place(server, member, product, type, price, qty);
        if (order == null) {
            return fail("0", "Insufficient balance");
        }
        Map<String, String> bean = new LinkedHashMap<>();
        bean.put("order_id", order.sn);
        return new Answer("1", "2".equals(order.status) ? "The order was filled" : "The order was placed", bean);
    }

    private static Order marketOrder(WalletServer server, Member member, String id) {
        for (Order order : orders(server, member, "market")) {
            if (order.sn.equals(id)) {
                return order;
            }
        }
        return null;
    }

    private static Answer cancelOrder(WalletServer server, Call call) {
        if (call.member == null) {
            return fail("1001", "Please log in");
        }
        Order order = marketOrder(server, call.member, call.get("order_id"));
        if (order == null) {
            return fail("0", "No such order");
        }
        if (!"1".equals(order.status)) {
            return fail("0", "This order is already closed");
        }
        close(order, "3");
        return new Answer("1", "The order was cancelled", null);
    }

    private static String statusName(Order order) {
        switch (order.status) {
            case "1":
                return dec(order, "done").signum() > 0 ? "Partly filled" : "Open";
            case "2":
                return "Filled";
            default:
                return "Cancelled";
        }
    }

    /** The member's orders of a pair (of all pairs when pid is empty), newest first: the open ones, or all of them. */
    private static Answer myOrders(WalletServer server, Call call, boolean openOnly) {
        if (call.member == null) {
            return fail("1001", "Please log in");
        }
        List<Map<String, String>> beans = new ArrayList<>();
        List<Order> list = orders(server, call.member, "market");
        Collections.reverse(list);
        String type = call.get("type");
        String pid = call.get("pid");
        list.removeIf(order -> (!pid.isEmpty() && !str(order, "pid").equals(pid)) || (openOnly && !"1".equals(order.status))
                || (!type.isEmpty() && !type.equals(str(order, "type"))));
        for (Order order : page(list, call.get("page"), call.get("limit"))) {
            String[] product = product(str(order, "pid"));
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("id", order.sn);
            bean.put("sn", order.sn);
            bean.put("pname", pairName(product));
            bean.put("type", str(order, "type"));
            bean.put("tradetype", "2".equals(str(order, "type")) ? "Buy" : "Sell");
            bean.put("mode", "Limit");
            bean.put("status", order.status);
            bean.put("status_name", statusName(order));
            bean.put("price", str(order, "price"));
            bean.put("amount", money(dec(order, "qty"), product[1]));
            bean.put("done", money(dec(order, "done"), product[1]));
            bean.put("ordertime", order.time);
            bean.put("date", order.time.substring(0, 10));
            beans.add(bean);
        }
        return ok(beans);
    }

    private static Answer tradeDetails(WalletServer server, Call call) {
        if (call.member == null) {
            return fail("1001", "Please log in");
        }
        Order order = marketOrder(server, call.member, call.get("order_sn"));
        if (order == null) {
            return fail("0", "No such order");
        }
        List<Map<String, String>> beans = new ArrayList<>();
        for (Map<String, String> fill : fills(order)) {
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("type", "2".equals(str(order, "type")) ? "Buy" : "Sell");
            bean.put("price", fill.get("price"));
            bean.put("amount", fill.get("amount"));
            bean.put("commission", "0");
            beans.add(bean);
        }
        return ok(beans);
    }

    /** Every trade of the member in a pair (in all pairs when pid is empty), newest first. */
    private static Answer tradeRecords(WalletServer server, Call call) {
        if (call.member == null) {
            return fail("1001", "Please log in");
        }
        List<Map<String, String>> beans = new ArrayList<>();
        String type = call.get("type");
        for (Order order : orders(server, call.member, "market")) {
            String[] product = product(str(order, "pid"));
            String pid = call.get("pid");
            if ((!pid.isEmpty() && !product[0].equals(pid)) || (!type.isEmpty() && !type.equals(str(order, "type")))) {
                continue;
            }
            for (Map<String, String> fill : fills(order)) {
                Map<String, String> bean = new LinkedHashMap<>();
                bean.put("pname", pairName(product));
                bean.put("type", str(order, "type"));
                bean.put("tradetype", "2".equals(str(order, "type")) ? "Buy" : "Sell");
                bean.put("price", fill.get("price"));
                bean.put("amount", fill.get("amount"));
                bean.put("to_amount", fill.get("to_amount"));
                bean.put("to_ccy", name(product[2]));
                bean.put("commission", "0");
                bean.put("ordertime", fill.get("time"));
                beans.add(bean);
            }
        }
        beans.sort(Comparator.comparing((Map<String, String> bean) -> bean.get("ordertime")).reversed());
        return ok(page(beans, call.get("page"), call.get("limit")));
    }

    /** The currencies that are traded (the first of each pair). */
    private static List<Map<String, String>> productCurrencies() {
        List<Map<String, String>> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (String[] product : PRODUCTS) {
            if (!seen.contains(product[1])) {
                seen.add(product[1]);
                Map<String, String> bean = new LinkedHashMap<>();
                bean.put("ccy_id", product[1]);
                bean.put("ccy_name", name(product[1]));
                bean.put("ccy_symbol", symbol(product[1]));
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * The currencies a traded currency is priced in, with the member's account, the last price and the prices
     * of the book's side that an order of this type meets: for a buy (type "2") the sells as lowest, highest,
     * average; for a sell (type "1") the buys as highest, lowest, average.
     */
    private static Answer dealCurrencies(WalletServer server, Call call) {
        Member member = call.member;
        if (member == null) {
            return fail("1001", "Please log in");
        }
        boolean buy = "2".equals(call.get("type"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] product : PRODUCTS) {
            if (!product[1].equals(call.get("ccy_id"))) {
                continue;
            }
            Account account = member.accounts.get(product[2]);
            BigDecimal last = lastPrice(server, product);
            List<Order> side = openOrders(server, product[0], buy ? "1" : "2");
            BigDecimal low = null;
            BigDecimal high = null;
            BigDecimal sum = BigDecimal.ZERO;
            BigDecimal volume = BigDecimal.ZERO;
            for (Order order : side) {
                BigDecimal price = dec(order, "price");
                low = low == null || price.compareTo(low) < 0 ? price : low;
                high = high == null || price.compareTo(high) > 0 ? price : high;
                sum = sum.add(price.multiply(left(order)));
                volume = volume.add(left(order));
            }
            BigDecimal average = volume.signum() == 0 ? last : sum.divide(volume, prec(product[2]), RoundingMode.HALF_UP);
            low = low == null ? last : low;
            high = high == null ? last : high;
            List<String> prices = new ArrayList<>();
            prices.add((buy ? low : high).toPlainString());
            prices.add((buy ? high : low).toPlainString());
            prices.add(average.toPlainString());
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("ccy_id", product[2]);
            bean.put("ccy_name", name(product[2]));
            bean.put("ccy_symbol", symbol(product[2]));
            bean.put("prec", String.valueOf(prec(product[1])));
            bean.put("acc_id", account.accId);
            bean.put("amount", account.amount.toPlainString());
            bean.put("commission", "0");
            bean.put("marprice", last.toPlainString());
            bean.put("price", prices);
            list.add(bean);
        }
        return ok(list);
    }

    /** The trades of a pair as points: the last price and the volume in each span of t minutes ("d": a day). */
    private static Answer chart(WalletServer server, Call call) {
        String[] product = product(call.get("from_ccy"), call.get("to_ccy"));
        if (product == null) {
            return fail("0", "No such product");
        }
        String t = call.get("t");
        long span = "d".equals(t) ? 24 * 60 : number(t) == null ? 1 : Long.parseLong(t);
        Map<Long, String[]> points = new java.util.TreeMap<>();
        for (Order order : orders(server, null, "market")) {
            if (!product[0].equals(str(order, "pid")) || !"2".equals(str(order, "type"))) {
                continue;
            }
            for (Map<String, String> fill : fills(order)) {
                LocalDateTime time = LocalDateTime.parse(fill.get("time"), TIME);
                long minute = time.toLocalDate().toEpochDay() * 24 * 60 + time.getHour() * 60L + time.getMinute();
                long slot = minute / span * span;
                String[] point = points.get(slot);
                BigDecimal volume = new BigDecimal(fill.get("amount")).add(point == null ? BigDecimal.ZERO : new BigDecimal(point[2]));
                String[] latest = point == null || fill.get("time").compareTo(point[3]) >= 0
                        ? new String[]{fill.get("price"), "", "", fill.get("time")} : point;
                points.put(slot, new String[]{latest[0], "", volume.toPlainString(), latest[3]});
            }
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (Map.Entry<Long, String[]> point : points.entrySet()) {
            long slot = point.getKey();
            LocalDateTime start = LocalDate.ofEpochDay(slot / (24 * 60)).atStartOfDay().plusMinutes(slot % (24 * 60));
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("p", point.getValue()[0]);
            bean.put("t", start.format(DateTimeFormatter.ofPattern("d".equals(t) ? "MM-dd" : "HH:mm")));
            bean.put("v", point.getValue()[2]);
            list.add(bean);
        }
        return ok(list);
    }

    // ---------------------------------------------------------------- investments

    private static String[] investment(String id) {
        for (String[] product : INVESTMENTS) {
            if (product[0].equals(id)) {
                return product;
            }
        }
        return null;
    }

    /** The currencies a product takes: the trial only USD, the others USD and KHR. */
    private static String[] investmentCurrencies(String[] product) {
        return "1".equals(product[7]) ? new String[]{"2"} : new String[]{"2", "1"};
    }

    private static String minimum(String[] product, String ccyId) {
        return "1".equals(ccyId) ? product[6] : product[5];
    }

    private static Map<String, Object> investmentBean(String[] product) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", product[0]);
        bean.put("title", product[1]);
        bean.put("type", "1".equals(product[7]) ? "2" : "1");
        bean.put("typename", product[2]);
        bean.put("period", product[3]);
        bean.put("interest", product[4]);
        bean.put("min_amount", product[5]);
        bean.put("description", product[8]);
        bean.put("need_quan", product[7]);
        return bean;
    }

    /** A page of products, or the one named by invt_id with the member's accounts in its currencies. */
    private static Answer investments(WalletServer server, Call call) {
        Member member = call.member;
        if (member == null) {
            return fail("1001", "Please log in");
        }
        String id = call.get("invt_id");
        List<Map<String, Object>> list = new ArrayList<>();
        if (id.isEmpty()) {
            List<String[]> all = new ArrayList<>(java.util.Arrays.asList(INVESTMENTS));
            for (String[] product : page(all, call.get("page"), call.get("limit"))) {
                list.add(investmentBean(product));
            }
            return ok(list);
        }
        String[] product = investment(id);
        if (product == null) {
            return fail("0", "No such product");
        }
        Map<String, Object> bean = investmentBean(product);
        bean.put("period_no", "1");
        bean.put("fee_purchase", "0");
        bean.put("fee_redeem", "0");
        bean.put("redeemable", "1".equals(product[7]) ? "0" : "1");
        bean.put("desArr", Collections.singletonList(product[8]));
        List<Map<String, Object>> include = new ArrayList<>();
        for (String ccyId : investmentCurrencies(product)) {
            Account account = member.accounts.get(ccyId);
            Map<String, String> ccy = new LinkedHashMap<>();
            ccy.put("ccy_id", ccyId);
            ccy.put("ccy_name", name(ccyId));
            ccy.put("ccy_name_cn", name(ccyId));
            ccy.put("ccy_symbol", symbol(ccyId));
            ccy.put("min_amount", minimum(product, ccyId));
            Map<String, String> acc = new LinkedHashMap<>();
            acc.put("amount", account.amount.toPlainString());
            acc.put("format_amount", account.amount.toPlainString());
            acc.put("prec", String.valueOf(prec(ccyId)));
            acc.put("account_no", account.accountNo);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("ccy", ccy);
            entry.put("ccy_acc", acc);
            include.add(entry);
        }
        bean.put("ccyinclude", include);
        list.add(bean);
        return ok(list);
    }

    private static Answer buyInvestment(WalletServer server, Call call) {
        Member member = call.member;
        if (member == null) {
            return fail("1001", "Please log in");
        }
        String[] product = investment(call.get("product_id"));
        Account account = accountByNo(member, call.get("acc_no"));
        if (product == null || account == null || !java.util.Arrays.asList(investmentCurrencies(product)).contains(account.ccyId)) {
            return fail("0", "No such product or account");
        }
        boolean trial = "1".equals(product[7]);
        BigDecimal amount;
        String coupon = "";
        if (trial) {
            // A trial is bought with the member's coupon, not his money.
            Object quan = member.extra.get(COUPON);
            if (quan == null || !"1".equals(call.get("need_quan"))) {
                return fail("5203", "No investment coupon to use");
            }
            amount = new BigDecimal(String.valueOf(quan));
            coupon = "Q" + member.customerId;
            member.extra.remove(COUPON);
        } else {
            Answer password = payPasswordFails(member, call.get("fund_pwd"));
            if (password != null) {
                return password;
            }
            amount = number(call.get("amount"));
            if (amount == null || amount.compareTo(new BigDecimal(minimum(product, account.ccyId))) < 0) {
                return fail("0", "The amount is below the minimum of " + minimum(product, account.ccyId));
            }
            if (amount.compareTo(account.amount) > 0) {
                return fail("0", "Insufficient balance");
            }
            account.amount = account.amount.subtract(amount);
        }
        Order order = server.addOrder(member, "invt", account.ccyId, amount);
        order.status = "1";
        order.fields.put("invt_id", product[0]);
        order.fields.put("autoroll", "1".equals(call.get("autoroll")) ? "1" : "0");
        order.fields.put("start", order.time);
        order.fields.put("period_no", "1");
        order.fields.put("paid", "0");
        order.fields.put("redeem_status", "1");
        order.fields.put("quan_id", coupon);
        Map<String, String> bean = new LinkedHashMap<>();
        bean.put("invt_id", product[0]);
        bean.put("order_id", order.sn);
        return new Answer("1", "Bought", bean);
    }

    private static LocalDate date(Order order, String field) {
        return LocalDateTime.parse(str(order, field), TIME).toLocalDate();
    }

    private static BigDecimal interest(Order order, long days) {
        String[] product = investment(str(order, "invt_id"));
        return order.amount.multiply(new BigDecimal(product[4])).multiply(BigDecimal.valueOf(days))
                .divide(new BigDecimal("36500"), prec(order.ccyId), RoundingMode.DOWN);
    }

    /**
     * Brings the member's holdings up to today: each period that has ended pays its interest; then a holding
     * that rolls over starts another period, else it pays its money back and ends (redeem status "2").
     */
    private static void settle(Member member, WalletServer server) {
        LocalDate today = LocalDate.now();
        for (Order order : orders(server, member, "invt")) {
            if (!"1".equals(order.status)) {
                continue;
            }
            long period = Long.parseLong(investment(str(order, "invt_id"))[3]);
            while ("1".equals(order.status) && !date(order, "start").plusDays(period).isAfter(today)) {
                BigDecimal earned = interest(order, period);
                Account account = member.accounts.get(order.ccyId);
                account.amount = account.amount.add(earned);
                order.fields.put("paid", dec(order, "paid").add(earned).toPlainString());
                LocalDate end = date(order, "start").plusDays(period);
                if ("1".equals(str(order, "autoroll"))) {
                    order.fields.put("start", end.atStartOfDay().format(TIME));
                    order.fields.put("period_no", String.valueOf(Integer.parseInt(str(order, "period_no")) + 1));
                } else {
                    if (str(order, "quan_id").isEmpty()) {
                        account.amount = account.amount.add(order.amount);
                    }
                    order.status = "2";
                    order.fields.put("redeem_status", "2");
                    order.fields.put("redeemed_amount", order.amount.add(dec(order, "paid")).toPlainString());
                    order.fields.put("end", end.atStartOfDay().format(TIME));
                }
            }
        }
    }

    /** The interest of the running period so far. */
    private static BigDecimal accrued(Order order) {
        if (!"1".equals(order.status)) {
            return BigDecimal.ZERO;
        }
        return interest(order, Math.max(0, ChronoUnit.DAYS.between(date(order, "start"), LocalDate.now())));
    }

    private static Map<String, String> holdingBean(Order order) {
        String[] product = investment(str(order, "invt_id"));
        long period = Long.parseLong(product[3]);
        LocalDate start = date(order, "start");
        Map<String, String> bean = new LinkedHashMap<>();
        bean.put("order_id", order.sn);
        bean.put("order_sn", order.sn);
        bean.put("invt_id", product[0]);
        bean.put("title", product[1]);
        bean.put("ccy_id", order.ccyId);
        bean.put("ccy_name", name(order.ccyId));
        bean.put("ccy_symbol", symbol(order.ccyId));
        bean.put("amount", "3".equals(str(order, "redeem_status")) || "2".equals(str(order, "redeem_status"))
                ? str(order, "redeemed_amount") : money(order.amount, order.ccyId));
        bean.put("invest_amount", money(order.amount, order.ccyId));
        bean.put("pay_amount", money(str(order, "quan_id").isEmpty() ? order.amount : BigDecimal.ZERO, order.ccyId));
        bean.put("redeemed_amount", str(order, "redeemed_amount"));
        bean.put("int_amount", money(dec(order, "paid").add(accrued(order)), order.ccyId));
        bean.put("expected", money(interest(order, period), order.ccyId));
        bean.put("period", product[3]);
        bean.put("period_no", str(order, "period_no"));
        bean.put("interest_date", start.plusDays(period).format(DAY));
        bean.put("auto_roll", str(order, "autoroll"));
        bean.put("status", order.status);
        bean.put("redeem_status", str(order, "redeem_status"));
        bean.put("quan_id", str(order, "quan_id"));
        bean.put("quan_amount", str(order, "quan_id").isEmpty() ? "" : money(order.amount, order.ccyId));
        bean.put("bill", "Investment: " + product[1]);
        bean.put("remark", "");
        bean.put("created_at", order.time);
        bean.put("cre", order.time.substring(0, 10));
        bean.put("pro", start.plusDays(1).format(DAY));
        bean.put("ine", start.plusDays(period).format(DAY));
        return bean;
    }

    /** The member's holdings: one by order id or sn, or a page of those open (status "1"), ended ("2") or all (no status). */
    private static Answer holdings(WalletServer server, Call call) {
        Member member = call.member;
        if (member == null) {
            return fail("1001", "Please log in");
        }
        settle(member, server);
        List<Order> list = orders(server, member, "invt");
        Collections.reverse(list);
        String id = call.get("order_id").isEmpty() ? call.get("order_sn") : call.get("order_id");
        if (!id.isEmpty()) {
            list.removeIf(order -> !order.sn.equals(id));
        } else {
            String status = call.get("status");
            list.removeIf(order -> !status.isEmpty() && !order.status.equals(status));
            list = page(list, call.get("page"), call.get("limit"));
        }
        List<Map<String, String>> beans = new ArrayList<>();
        for (Order order : list) {
            beans.add(holdingBean(order));
        }
        return ok(beans);
    }

    /** The totals of one currency: money held, last month's interest, all interest. */
    private static Map<String, String> ledgerBean(WalletServer server, Member member, String ccyId) {
        BigDecimal position = BigDecimal.ZERO;
        BigDecimal lastMonth = BigDecimal.ZERO;
        BigDecimal all = BigDecimal.ZERO;
        LocalDate monthStart = LocalDate.now().withDayOfMonth(1);
        LocalDate lastMonthStart = monthStart.minusMonths(1);
        for (Order order : orders(server, member, "invt")) {
            if (!order.ccyId.equals(ccyId)) {
                continue;
            }
            if ("1".equals(order.status)) {
                position = position.add(order.amount);
            }
            all = all.add(dec(order, "paid")).add(accrued(order));
            LocalDate held = LocalDateTime.parse(order.time, TIME).toLocalDate();
            LocalDate until = "1".equals(order.status) ? LocalDate.now() : date(order, "end");
            LocalDate overlapFrom = held.isAfter(lastMonthStart) ? held : lastMonthStart;
            LocalDate overlapTo = until.isBefore(monthStart) ? until : monthStart;
            if (overlapTo.isAfter(overlapFrom)) {
                lastMonth = lastMonth.add(interest(order, ChronoUnit.DAYS.between(overlapFrom, overlapTo)));
            }
        }
        Map<String, String> bean = new LinkedHashMap<>();
        bean.put("ccy_id", ccyId);
        bean.put("ccy_symbol", symbol(ccyId));
        bean.put("ccy_lang", name(ccyId));
        bean.put("position", money(position, ccyId));
        bean.put("lmincome", money(lastMonth, ccyId));
        bean.put("acdincome", money(all, ccyId));
        return bean;
    }

    /** The USD totals, or with list "1" the totals of each currency that products take. */
    private static Answer ledger(WalletServer server, Call call) {
        Member member = call.member;
        if (member == null) {
            return fail("1001", "Please log in");
        }
        settle(member, server);
        if (!"1".equals(call.get("list"))) {
            return ok(ledgerBean(server, member, "2"));
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (String ccyId : new String[]{"2", "1"}) {
            list.add(ledgerBean(server, member, ccyId));
        }
        return ok(list);
    }

    /** Ends a holding before its term: the money held and the interest so far go back to the account. */
    private static Answer redeem(WalletServer server, Call call) {
        Member member = call.member;
        if (member == null) {
            return fail("1001", "Please log in");
        }
        settle(member, server);
        Order order = null;
        for (Order holding : orders(server, member, "invt")) {
            if (holding.sn.equals(call.get("order_id"))) {
                order = holding;
            }
        }
        if (order == null || !"1".equals(order.status)) {
            return fail("0", "No such holding");
        }
        if (!str(order, "quan_id").isEmpty()) {
            return fail("0", "A trial holding can't be redeemed");
        }
        Answer password = payPasswordFails(member, call.get("fund_pwd"));
        if (password != null) {
            return password;
        }
        BigDecimal earned = accrued(order);
        Account account = member.accounts.get(order.ccyId);
        account.amount = account.amount.add(order.amount).add(earned);
        order.fields.put("paid", dec(order, "paid").add(earned).toPlainString());
        order.fields.put("redeemed_amount", money(order.amount.add(dec(order, "paid")), order.ccyId));
        order.fields.put("redeem_status", "3");
        order.fields.put("end", WalletServer.now());
        order.status = "2";
        return new Answer("1", "Redeemed", null);
    }

    /** The periods of a holding: each with its end date and, once ended, its interest. */
    private static Answer schedule(WalletServer server, Call call) {
        Member member = call.member;
        if (member == null) {
            return fail("1001", "Please log in");
        }
        settle(member, server);
        Order order = null;
        for (Order holding : orders(server, member, "invt")) {
            if (holding.sn.equals(call.get("order_sn"))) {
                order = holding;
            }
        }
        if (order == null) {
            return fail("0", "No such holding");
        }
        long period = Long.parseLong(investment(str(order, "invt_id"))[3]);
        LocalDate first = LocalDateTime.parse(order.time, TIME).toLocalDate();
        int periods = Integer.parseInt(str(order, "period_no"));
        List<Map<String, String>> list = new ArrayList<>();
        for (int n = 1; n <= periods; n++) {
            LocalDate end = first.plusDays(period * n);
            boolean ended = n < periods || !"1".equals(order.status) && "2".equals(str(order, "redeem_status"));
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("period_no", String.valueOf(n));
            bean.put("amount", money(order.amount, order.ccyId));
            bean.put("int_amount", ended ? money(interest(order, period), order.ccyId) : "");
            bean.put("ccy_symbol", symbol(order.ccyId));
            bean.put("interest_date", end.format(DAY));
            list.add(bean);
        }
        return ok(list);
    }
}
