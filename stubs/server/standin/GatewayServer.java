/*
 * Stand-in for the outside payment gateways, which are billing services and can't be had here:
 * ACLEDA's key service and its XPAY connector (HTTPS with the certificate of gateway.p12, which is
 * the one the app pins in res/raw/epaymentuat.crt) and the mpay SDK's order server (HTTP). They run
 * on loopback; their addresses are the settings the app reads (system properties acleda.host,
 * acleda.port, mpay.order.url), and the JVM's trust store is pointed at gateway.p12 for the key
 * service's first contact. A payment stays unpaid: only a test's own call (setPaid) pays it.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class GatewayServer {
    /** The keystore of the certificate the app pins (alias gateway). */
    static final String KEYSTORE = "stubs/server/standin/gateway.p12";
    static final String KEYSTORE_PASSWORD = "gateway";

    /** One ACLEDA payment session: opened by the wallet server, driven by the app through XPAY. */
    public static final class Payment {
        public final String sessionId;
        public final String paymentTokenId;
        public final String txid;
        public final BigDecimal amount;
        public final String orderSn;
        String securityCode = "";
        /** The card (bank account) the app gave for the payment, and its holder as the bank names him. */
        String card = "";
        String cardHolder = "";
        boolean verified;
        boolean confirmed;
        boolean paid;

        Payment(String sessionId, String paymentTokenId, String txid, BigDecimal amount, String orderSn) {
            this.sessionId = sessionId;
            this.paymentTokenId = paymentTokenId;
            this.txid = txid;
            this.amount = amount;
            this.orderSn = orderSn;
        }

        public boolean isPaid() {
            return paid;
        }
    }

    private static GatewayServer instance;

    private static final Gson GSON = new Gson();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    /** The mpay orders the app created: out order number to the request's parameters. */
    public final Map<String, Map<String, String>> mpayOrders = new LinkedHashMap<>();
    private final KeyPair serverKey;
    private final Random random = new Random();
    private final HttpsServer https;
    private final HttpServer http;
    private WalletServer wallet;
    private final String trustStore;
    private int nextId = 1;

    private GatewayServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        serverKey = generator.generateKeyPair();

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        // A trust store that holds the gateway's certificate as trusted, for the JVM's default
        // TLS context (the key service's first contact uses it).
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("gateway", keyStore.getCertificate("gateway"));
        java.io.File trustFile = java.io.File.createTempFile("gateway-trust", ".p12");
        trustFile.deleteOnExit();
        try (java.io.OutputStream out = new java.io.FileOutputStream(trustFile)) {
            trusted.store(out, KEYSTORE_PASSWORD.toCharArray());
        }
        trustStore = trustFile.getPath();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handleAcleda);
        https.start();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handleMpay);
        http.start();
    }

    /**
     * The gateways, started once, with the app's settings pointed at them; wallet is the server
     * stand-in whose log shows the codes the bank "sends" by SMS.
     */
    public static synchronized GatewayServer start(WalletServer wallet) {
        if (instance == null) {
            try {
                instance = new GatewayServer();
            } catch (Exception e) {
                throw new IllegalStateException("gateway stand-in", e);
            }
        }
        instance.wallet = wallet;
        System.setProperty("acleda.host", "127.0.0.1");
        System.setProperty("acleda.port", String.valueOf(instance.https.getAddress().getPort()));
        System.setProperty("mpay.order.url", "http://127.0.0.1:" + instance.http.getAddress().getPort() + "/upg/v2/createAppOrder");
        System.setProperty("javax.net.ssl.trustStore", instance.trustStore);
        System.setProperty("javax.net.ssl.trustStorePassword", KEYSTORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return instance;
    }

    public static synchronized GatewayServer get() {
        return instance;
    }

    /** Opens a payment session for an order, as the wallet's server does with the bank. */
    public synchronized Payment openSession(String txid, BigDecimal amount, String orderSn) {
        int id = nextId++;
        Payment payment = new Payment("SID" + id + "-" + System.nanoTime(), "PT" + id, txid, amount, orderSn);
        payments.put(payment.sessionId, payment);
        return payment;
    }

    public synchronized Payment paymentOfOrder(String orderSn) {
        for (Payment payment : payments.values()) {
            if (payment.orderSn.equals(orderSn)) {
                return payment;
            }
        }
        return null;
    }

    /** The test's own call: the bank has settled the order's payment. */
    public synchronized void setPaid(String orderSn) {
        paymentOfOrder(orderSn).paid = true;
    }

    private static JsonObject result(int code, String details) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("errorDetails", details);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    /** The app's secure field sends its text encrypted with the key service's key. */
    private String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, serverKey.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private void handleAcleda(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object answer;
        synchronized (this) {
            if (path.endsWith("/GetServerKey")) {
                JsonObject key = new JsonObject();
                key.addProperty("type", "new");
                key.addProperty("hashCode", "k1");
                key.addProperty("key", Base64.getEncoder().encodeToString(serverKey.getPublic().getEncoded()));
                answer = key;
            } else {
                JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                answer = xpay(path.substring(path.lastIndexOf('/') + 1), request);
            }
        }
        send(exchange, GSON.toJson(answer));
    }

    private JsonObject xpay(String operation, JsonObject request) {
        Payment payment = payments.get(string(request, "sessionid"));
        if (payment == null) {
            return result(101, "Invalid session");
        }
        switch (operation) {
            case "accountValidation": {
                String identity = decrypt(string(request, "userIdentity"));
                if (identity.isEmpty()) {
                    return result(102, "Invalid account");
                }
                String last = identity.length() > 4 ? identity.substring(identity.length() - 4) : identity;
                JsonObject account = new JsonObject();
                account.addProperty("accountNumber", "0001" + last);
                account.addProperty("currencyCode", "USD");
                com.google.gson.JsonArray accounts = new com.google.gson.JsonArray();
                accounts.add(account);
                JsonObject cif = new JsonObject();
                cif.addProperty("ibUserid", "IB" + last);
                cif.addProperty("username", "ACLEDA customer " + last);
                payment.card = identity;
                payment.cardHolder = "ACLEDA customer " + last;
                cif.addProperty("tokenType", 1);
                cif.add("accountList", accounts);
                JsonObject details = new JsonObject();
                details.add("xCIF", cif);
                JsonObject answer = result(0, "SUCCESS");
                answer.getAsJsonObject("result").add("xUDetails", details);
                return answer;
            }
            case "sendSecurityCode":
                payment.securityCode = String.format("%06d", random.nextInt(1000000));
                if (wallet != null) {
                    wallet.log.add("ACLEDA security code " + payment.securityCode + " sent by SMS for payment " + payment.txid);
                }
                return result(0, "SUCCESS");
            case "verifyTransaction": {
                JsonObject xReq = request.getAsJsonObject("xReq");
                if (payment.securityCode.isEmpty() || xReq == null || !payment.securityCode.equals(string(xReq, "credential"))) {
                    return result(103, "Invalid security code");
                }
                payment.verified = true;
                JsonObject answer = result(0, "SUCCESS");
                answer.getAsJsonObject("result").addProperty("coreRefNum", "REF" + payment.paymentTokenId);
                return answer;
            }
            case "confirmTransaction":
                if (!payment.verified) {
                    return result(104, "Transaction not verified");
                }
                payment.confirmed = true;
                return result(0, "SUCCESS");
            case "getCurrentTransactionStatus": {
                JsonObject answer = result(0, "SUCCESS");
                answer.getAsJsonObject("result").addProperty("status", payment.paid ? "PAID" : "UNPAID");
                return answer;
            }
            default:
                return result(105, "Not supported");
        }
    }

    /** The Alipay payment page of a recharge order (an unpaid order's page). */
    public String alipayPage(String orderSn) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/alipay/" + orderSn;
    }

    /** The mpay order server: records the order; paying it is the payment app's part, which answers unpaid. */
    private void handleMpay(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/alipay/")) {
            byte[] page = ("<html><body>Alipay: order " + exchange.getRequestURI().getPath().substring(8)
                    + " is not paid.</body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> order = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                order.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Map<String, Object> body2 = new LinkedHashMap<>();
        synchronized (this) {
            String inOrderNo = "MP" + nextId++;
            mpayOrders.put(inOrderNo, order);
            body2.put("inOrderNo", inOrderNo);
        }
        body2.put("params", "inOrderNo=" + body2.get("inOrderNo") + "&status=UNPAID");
        body2.put("goodsDetail", order.getOrDefault("goodsDetail", ""));
        body2.put("mercName", order.getOrDefault("mercId", ""));
        body2.put("orderAmt", order.getOrDefault("orderAmt", ""));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("msgCd", "MPAY0000");
        answer.put("msgInfo", "Order created, not paid");
        answer.put("body", body2);
        send(exchange, GSON.toJson(answer));
    }

    private static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
