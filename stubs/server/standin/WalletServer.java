/*
 * Stand-in for the wallet's server, which can't be had here: an HTTP server on loopback that keeps
 * its state in memory and answers the app's calls. The app POSTs the field x (its parameters as
 * EasyAES-encrypted JSON, method in "m") and reads a CommonBean (code "1" is success, msg, data
 * encrypted with EasyAES). Codes that the server "sends" by SMS or mail go to its log.
 */
package standin;

import com.google.gson.Gson;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.Md5Utils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class WalletServer {
    /** An answer: code, message and the data object (sent as encrypted JSON). */
    public static class Answer {
        final String code;
        final String msg;
        final Object data;

        Answer(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** One call: its parameters, the member that its token or Basic credentials name. */
    public static class Call {
        public final Map<String, String> params;
        public final String authorization;
        public Member member;

        Call(Map<String, String> params, String authorization) {
            this.params = params;
            this.authorization = authorization;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }
    }

    /** A member's account in one currency. */
    public static class Account {
        public String ccyId;
        public String accId;
        public String accountNo;
        public java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
        public java.math.BigDecimal freeze = java.math.BigDecimal.ZERO;
    }

    /** An order of any kind: a transfer, payment, top-up, recharge, withdrawal, exchange... */
    public static class Order {
        public String sn;
        /** The business type the app names it by (e.g. "5" transfer, "100" phone top-up). */
        public String biz;
        public Member member;
        public String ccyId;
        public java.math.BigDecimal amount;
        public java.math.BigDecimal fee = java.math.BigDecimal.ZERO;
        public String status = "2";
        public String time;
        /** Whatever else the order's screens read. */
        public final Map<String, Object> fields = new LinkedHashMap<>();
    }

    public static class Member {
        public String tel;
        /** The pay password as the app hashes it, "" until it is set. */
        public String fundPwd = "";
        /** The gesture pattern as the app hashes it, "" until it is set. */
        public String codePwd = "";
        public final Map<String, Object> extra = new LinkedHashMap<>();
        public String email = "";
        /** A log-in check the server asks for: "901"/"902"/"903" (choose SMS or mail), "910", or "" for none. */
        public String check = "";
        /** "1003" or "1005" when the member is frozen, else "". */
        public String frozen = "";
        public final Map<String, Account> accounts = new LinkedHashMap<>();
        public String pwd;
        public String customerId;
        public String token = "";
        public String name = "";
        public String mbAuth = "0";
        public String fdPwd = "";
        public String isMerchant = "0";
    }

    private static final Gson GSON = new Gson();
    /** The currencies the app knows: id, name, symbol, decimals. */
    public static final String[][] CURRENCIES = {{"1", "KHR", "៛", "0"}, {"2", "USD", "$", "2"}, {"3", "CNY", "¥", "2"}};
    /** Codes sent by SMS or mail, by phone number or address. */
    public final Map<String, String> codes = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    /** A test's own call: the next call of this method loses its connection. */
    public volatile String dropNext;
    private final java.util.Random random = new java.util.Random();
    public final Map<String, Member> members = new LinkedHashMap<>();
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** Files the server serves by path (pictures, web pages): content type and bytes. */
    public final Map<String, Object[]> files = Collections.synchronizedMap(new HashMap<>());
    /** The paths of the files served, in order. */
    public final List<String> served = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Function<Call, Answer>> methods = new HashMap<>();
    /** The latest release that the version check answers: the app's own build unless a test sets a newer one. */
    public final Map<String, String> version = new HashMap<>(Map.of("build", "1", "versionid", "1.0", "isrelease", "0", "versiondesc", ""));
    private final HttpServer http;
    private int nextId = 10001;

    public WalletServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        methods.put("init", c -> ok(Collections.singletonMap("id", "init" + nextId++)));
        methods.put("getadvertising", c -> ok(Collections.singletonMap("linkpath", "")));
        methods.put("getexccys2", c -> ok(MarketMethods.rateList()));
        methods.put("login", this::login);
        methods.put("sendsms", c -> sendCode(c.get("tel"), "SMS"));
        methods.put("sendemail", c -> sendCode(c.get("email"), "mail"));
        methods.put("verifysms", c -> codeMatches(c.get("tel"), c.get("code")) || codeMatches(c.get("email"), c.get("code"))
                ? ok(null) : fail("0", "Wrong verification code"));
        methods.put("register", this::register);
        methods.put("getAccInfo", c -> c.member == null ? fail("1001", "Please log in")
                : ok(c.get("virtual").equals("1") ? CashMethods.digitalAccountInfo(this, c.member) : personInfo(c.member)));
        methods.put("getaccbalance", c -> c.member == null ? fail("1001", "Please log in")
                : ok(Collections.singletonMap("accbalance", balances(c.member).stream()
                .filter(b -> c.get("ccy_name").isEmpty() || c.get("ccy_name").equals(b.get("ccy_name")))
                .collect(java.util.stream.Collectors.toList()))));
        methods.put("getactivityswitch", c -> ok(Collections.singletonMap("status",
                c.member == null ? "0" : c.member.extra.getOrDefault("activity_switch", "0"))));
        methods.put("savecarshlog", this::saveCrashLog);
        methods.put("getcarshlog", this::crashLogs);
        methods.put("getversion", c -> ok(version));
        PasswordMethods.install(this);
        PayMethods.install(this);
        CashMethods.install(this);
        BillMethods.install(this);
        MarketMethods.install(this);
        MerchantMethods.install(this);
    }

    /** Answers the method m with the handler. */
    public void method(String m, Function<Call, Answer> handler) {
        methods.put(m, handler);
    }

    public Member memberById(String customerId) {
        for (Member member : members.values()) {
            if (member.customerId.equals(customerId)) {
                return member;
            }
        }
        return null;
    }

    public Account account(Member member, String ccyId) {
        return member.accounts.get(ccyId);
    }

    /** Sets the member's pay password (in clear, hashed as the app hashes it). */
    public void setPayPassword(Member member, String password) {
        member.fundPwd = Md5Utils.md5(password);
        member.fdPwd = "1";
    }

    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }

    /** Records an order with a new serial number and the time now. */
    public Order addOrder(Member member, String biz, String ccyId, java.math.BigDecimal amount) {
        Order order = new Order();
        order.sn = "SN" + System.currentTimeMillis() + (nextId++);
        order.biz = biz;
        order.member = member;
        order.ccyId = ccyId;
        order.amount = amount;
        order.time = now();
        orders.add(order);
        return order;
    }

    public Order order(String sn) {
        for (Order order : orders) {
            if (order.sn.equals(sn)) {
                return order;
            }
        }
        return null;
    }

    /** The address of a path on this server, e.g. url("/avatar/1.jpg"). */
    public String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    public WalletServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public static Answer ok(Object data) {
        return new Answer("1", "success", data);
    }

    public static Answer fail(String code, String msg) {
        return new Answer(code, msg, null);
    }

    /** Adds a member as registration would: tel is "countryCode-phone", the password in clear. */
    public Member addMember(String tel, String password) {
        Member member = new Member();
        member.tel = tel;
        member.pwd = Md5Utils.md5(password);
        member.customerId = String.valueOf(nextId++);
        for (String[] ccy : CURRENCIES) {
            Account account = new Account();
            account.ccyId = ccy[0];
            account.accId = String.valueOf(nextId++);
            account.accountNo = "88" + member.customerId + ccy[0];
            member.accounts.put(ccy[0], account);
        }
        members.put(tel, member);
        return member;
    }

    /** Sets the balance of a member's account in a currency (by name, e.g. "USD"). */
    public void setBalance(Member member, String ccyName, String amount) {
        for (String[] ccy : CURRENCIES) {
            if (ccy[1].equals(ccyName)) {
                member.accounts.get(ccy[0]).amount = new java.math.BigDecimal(amount);
            }
        }
    }

    private Answer sendCode(String target, String way) {
        if (target.isEmpty()) {
            return fail("0", "No phone number or address");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(target, code);
        log.add("code " + code + " sent by " + way + " to " + target);
        return new Answer("1", "The code was sent", null);
    }

    private boolean codeMatches(String target, String code) {
        return !code.isEmpty() && code.equals(codes.get(target));
    }

    private Answer register(Call call) {
        String tel = call.get("tel");
        if (members.containsKey(tel)) {
            return fail("0", "This phone number is already registered");
        }
        if (!codeMatches(tel, call.get("verifyCode"))) {
            return fail("0", "Wrong verification code");
        }
        codes.remove(tel);
        Member member = addMember(tel, "");
        member.pwd = call.get("passWord");
        member.token = "t" + member.customerId + "-" + System.nanoTime();
        return ok(loginBean(member));
    }

    public static String ccyField(String ccyId, int field) {
        for (String[] ccy : CURRENCIES) {
            if (ccy[0].equals(ccyId)) {
                return ccy[field];
            }
        }
        return "";
    }

    public List<Map<String, Object>> balances(Member member) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account account : member.accounts.values()) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("account_no", account.accountNo);
            bean.put("acc_id", account.accId);
            bean.put("ccy_id", account.ccyId);
            bean.put("ccy_name", ccyField(account.ccyId, 1));
            bean.put("ccy_name_lang", ccyField(account.ccyId, 1));
            bean.put("ccy_symbol", ccyField(account.ccyId, 2));
            bean.put("prec", ccyField(account.ccyId, 3));
            bean.put("amount", account.amount.toPlainString());
            bean.put("f_amount", account.amount.toPlainString());
            bean.put("freeze_amount", account.freeze.toPlainString());
            list.add(bean);
        }
        return list;
    }

    public Map<String, Object> personInfo(Member member) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("customer_id", member.customerId);
        bean.put("id", member.customerId);
        bean.put("username", member.name);
        bean.put("email", member.email);
        bean.put("mb_auth", member.mbAuth);
        bean.put("url", member.extra.getOrDefault("url", ""));
        bean.put("idcard_no", member.extra.getOrDefault("idcard_no", ""));
        bean.put("idcard_type", member.extra.getOrDefault("idcard_type", ""));
        List<Map<String, Object>> accounts = balances(member);
        // each account's withdrawal business (arrival time and fee rule)
        accounts.forEach(a -> a.put("business", CashMethods.business(String.valueOf(a.get("ccy_id")), false)));
        bean.put("accountList", accounts);
        bean.put("rate", MarketMethods.rateList());
        return bean;
    }

    /** A member's uploaded crash logs, oldest first (member.extra "crash_logs"). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> crashLogs(Member member) {
        return (List<Map<String, String>>) member.extra.computeIfAbsent("crash_logs", k -> new ArrayList<Map<String, String>>());
    }

    private Answer saveCrashLog(Call call) {
        Member member = memberById(call.get("member_no"));
        if (member == null) {
            return fail("0", "No such member");
        }
        Map<String, String> log = new LinkedHashMap<>();
        log.put("file_str", call.get("file_str"));
        log.put("created_at", now());
        crashLogs(member).add(log);
        return ok(null);
    }

    /** The last "limit" crash logs the member uploaded, oldest first. */
    private Answer crashLogs(Call call) {
        Member member = memberById(call.get("member_no"));
        if (member == null) {
            return fail("0", "No such member");
        }
        List<Map<String, String>> logs = crashLogs(member);
        int limit = call.get("limit").isEmpty() ? logs.size() : Integer.parseInt(call.get("limit"));
        return ok(new ArrayList<>(logs.subList(Math.max(0, logs.size() - limit), logs.size())));
    }

    private Answer login(Call call) {
        String[] credentials = basic(call.authorization);
        Member member = credentials == null ? null : members.get(credentials[0]);
        // code=1 is the gesture-pattern log-in: the pattern stands where the password does
        String secret = member == null ? null : "1".equals(call.get("code")) ? member.codePwd : member.pwd;
        if (member == null || secret.isEmpty() || !secret.equals(credentials[1])) {
            return fail("0", "Wrong account or password");
        }
        if (!member.frozen.isEmpty()) {
            return fail(member.frozen, "This account is frozen");
        }
        String code = call.get("login_verify_code");
        if (!member.check.isEmpty() && code.isEmpty()) {
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("tel", member.tel);
            bean.put("email", member.email);
            return new Answer(member.check, "Please verify this log-in", bean);
        }
        if (!code.isEmpty() && !codeMatches(call.get("send_tel").isEmpty() ? call.get("email") : call.get("send_tel"), code)) {
            return fail("0", "Wrong verification code");
        }
        member.token = "t" + member.customerId + "-" + System.nanoTime();
        return ok(loginBean(member));
    }

    public Map<String, Object> loginBean(Member member) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("tel", member.tel);
        bean.put("name", member.name);
        bean.put("ccys", "1,2");
        bean.put("mbAuth", member.mbAuth);
        bean.put("acc_id", member.customerId);
        bean.put("cd_pwd", "1");
        bean.put("customerId", member.customerId);
        bean.put("fd_pwd", member.fdPwd);
        bean.put("token", member.token);
        bean.put("ismerchant", member.isMerchant);
        Map<String, String> qr = new LinkedHashMap<>();
        qr.put("ccy", "USD");
        qr.put("account_no", member.accounts.get("2").accountNo);
        qr.put("qr_id", member.customerId);
        bean.put("qr", qr);
        return bean;
    }

    private static String[] basic(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String pair = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8);
        int colon = pair.indexOf(':');
        return colon < 0 ? null : new String[]{pair.substring(0, colon), pair.substring(colon + 1)};
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        Object[] file = files.get(exchange.getRequestURI().getPath());
        if (file != null) {
            served.add(exchange.getRequestURI().getPath());
            exchange.getResponseHeaders().set("Content-Type", (String) file[0]);
            exchange.sendResponseHeaders(200, ((byte[]) file[1]).length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write((byte[]) file[1]);
            }
            return;
        }
        if (exchange.getRequestURI().getPath().endsWith("/checking.php")) {
            body = "{\"norraren\":\"Success\"}";
        } else {
            body = GSON.toJson(answer(exchange));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, String> answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String query = URI.create(exchange.getRequestURI().toString()).getRawQuery();
        if (query != null) {
            form.putAll(form(query));
        }
        Map<String, String> params = new HashMap<>();
        String x = form.get("x");
        if (x != null) {
            Map<?, ?> decoded = GSON.fromJson(EasyAES.decrypt(x), Map.class);
            if (decoded != null) {
                decoded.forEach((k, v) -> params.put(String.valueOf(k), v == null ? "" : String.valueOf(v)));
            }
        }
        Call call = new Call(params, exchange.getRequestHeaders().getFirst("Authorization"));
        String token = params.get("token");
        if (token != null && !token.isEmpty()) {
            for (Member member : members.values()) {
                if (token.equals(member.token)) {
                    call.member = member;
                }
            }
        }
        if (call.get("m").equals(dropNext)) {
            // the connection breaks in the middle of the answer: the app sees a network error (a
            // break before any answer the client would send again)
            dropNext = null;
            exchange.sendResponseHeaders(200, 1);
            exchange.close();
            throw new IOException("connection dropped");
        }
        Function<Call, Answer> method = methods.get(call.get("m"));
        Answer answer;
        synchronized (this) {
            answer = method == null ? fail("0", "Unknown method " + call.get("m")) : method.apply(call);
        }
        Map<String, String> bean = new LinkedHashMap<>();
        bean.put("code", answer.code);
        bean.put("msg", answer.msg);
        bean.put("data", answer.data == null ? "" : EasyAES.encrypt(GSON.toJson(answer.data)));
        return bean;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
