/*
 * Sends JSON requests to a payment server over HTTP or HTTPS and returns each parsed reply as a
 * JSONObject, or null when anything fails or the status is not 200. The constructor writes static
 * fields, so every instance shares one base URL, one scheme choice, one TLS context and one set of
 * credentials, and the most recent construction wins for all of them. Each public call branches on
 * useHttps, appends its endpoint name to baseUrl, posts a body built with org.json, and passes the
 * reply stream to readResponseBody before parsing. openSession is the only call without a session
 * id; every other call takes one as its first argument. Exceptions are printed and swallowed,
 * never rethrown to the caller.
 */
package com.norraren.huionenew.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.soldatra.nbsdklibrary.TlsSocketFactory;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Xpay Connector class provides APIs to connect to the Xpay Server
 * <p>
 * To equip Xpay Connector, the basic environment needed are:
 * SSL Token, Login Id, Password, Merchant ID & Secret Code
 */
public class XpayConnector {

    /**
     * TLS context for the HTTPS branch. Above API level 19 its socket factory is used directly; at
     * 19 and below it is wrapped in TlsSocketFactory. It is shared statically, so a later
     * constructor call replaces it for every instance.
     */
    private static SSLContext sslContext;
    /**
     * Sent only by openSession, as "loginId", next to the password below.
     */
    private static String loginId;
    private static String password;
    /**
     * Sent as "signature" by openSession and as "secretCode" inside the nested xReq object by
     * initialiseTransaction, verifyTransaction and sendSecurityCode.
     */
    private static String secretCode;
    /**
     * Read by openSession, initialiseTransaction, accountValidation, verifyTransaction and
     * sendSecurityCode. confirmTransaction and reverseTransaction take a parameter with the same
     * name, which hides this field, so they send the caller's value instead.
     */
    private static String merchantId;
    /**
     * Always ends with '/', so each call can append its endpoint name with no separator.
     */
    private static String baseUrl;
    /**
     * Picks the HTTPS or plain HTTP branch in every call. It is false until a constructor has run.
     */
    private static boolean useHttps;

    /*
     * XpayConnector Constructor, set up all the environment needed to get connect
     */
    public XpayConnector(SSLContext sslToken, String ip, String port, boolean useHttps, String contextPath,
                         String loginId, String password, String merchantId, String secretCode) {
        // These assignments go to static fields, not to the new object, so two connectors built
        // with different servers or merchants cannot coexist; the second one redirects the first
        // as well.
        sslContext = sslToken;
        XpayConnector.loginId = loginId;
        XpayConnector.password = password;
        XpayConnector.merchantId = merchantId;
        XpayConnector.secretCode = secretCode;
        XpayConnector.useHttps = useHttps;
        if (useHttps) {
            baseUrl = "https://" + ip + ":" + port + "/" + contextPath
                    + "/XPAYConnectorServiceInterfaceImplV3/XPAYConnectorServiceInterfaceImplV3RS/";
        } else {
            baseUrl = "http://" + ip + ":" + port + "/" + contextPath
                    + "/XPAYConnectorServiceInterfaceImplV3/XPAYConnectorServiceInterfaceImplV3RS/";
        }
    }

    /*
     * Read all the response body from the server
     */
    private static String readResponseBody(InputStream is) {
        // Collects the whole reply as one string. readLine strips line endings and nothing puts
        // them back, so a body sent as "{", "\"a\":1", "}" on three lines comes back as
        // "{\"a\":1}". That is harmless for JSON but joins multi-line text values.
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            // InputStreamReader without a charset decodes with the platform default, so the
            // server's bytes must be in that encoding to come through unchanged.
            br = new BufferedReader(new InputStreamReader(is));
            String data = null;

            while ((data = br.readLine()) != null) {
                sb.append(data);
            }
        } catch (IOException e) {
            // On a read error the text gathered so far is still returned. The caller then fails in
            // the JSONObject constructor if that text is cut off, and returns null.
            e.printStackTrace();
        } finally {
            // The close only runs once the reader was built, and it closes the raw stream rather
            // than the reader.
            if (br != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Posts the credentials and the caller's transaction object to openSessionV2 and returns the
     * server's JSON reply. For example, the body is
     * {"loginId":…,"password":…,"merchantID":…,"signature":…,"xpayTransaction":{…}}. Note the
     * capital D in "merchantID", unlike the "merchantId" key used by other calls. The method
     * returns null on a non-200 status, an I/O error or a reply that is not a JSON object.
     */
    public JSONObject openSession(JSONObject jsonXtrans) {
        if (useHttps) {
            try {
                URL url = new URL(baseUrl+"openSessionV2");
                Log.e("Opensession URL : ",url.toString());

                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setUseCaches(false);
                urlConnection.setDoOutput(true);

                // API level 19 and below get a TlsSocketFactory built from the same context; newer
                // levels use the context's own factory. The factory has to be set before the
                // connection opens, or the default one is used.
                if (android.os.Build.VERSION.SDK_INT <= 19) {
                    urlConnection.setSSLSocketFactory(new TlsSocketFactory(sslContext));
                } else {
                    urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                }
                // The method and headers must be set before getOutputStream, which opens the
                // connection. A setter called afterwards throws IllegalStateException, which here
                // would fall to the outer catch and return null.
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                // No streaming mode is set on this branch, so the connection buffers the whole
                // body and sends it with a length once the response is requested.
                OutputStream os = urlConnection.getOutputStream();
                try {
                    // JSONObject.put with a null value removes the key, so a null loginId,
                    // password or transaction is left out of the body rather than sent as JSON
                    // null.
                    JSONObject jsonContent = new JSONObject();
                    jsonContent.put("loginId", loginId);
                    jsonContent.put("password", password);
                    jsonContent.put("merchantID", merchantId);
                    jsonContent.put("signature", secretCode);
                    jsonContent.put("xpayTransaction", jsonXtrans);

                    // getBytes uses the platform default charset, while the header declares only
                    // "application/json" with no charset.
                    os.write(jsonContent.toString().getBytes());
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    // A failure while building or writing the body is only printed. The request
                    // still goes out with whatever was written, possibly an empty body, and the
                    // server's answer decides the result.
                    e.printStackTrace();
                }

                // getOutputStream has already connected, so this call does nothing more; it stays
                // harmless if the order above changes.
                urlConnection.connect();

                // Reading the status sends the buffered request and waits for the reply headers.
                // The response message that follows is logged for every status, including success.
                int status = urlConnection.getResponseCode();
                Log.e("Connection error :",urlConnection.getResponseMessage());
                // Only exactly 200 is parsed. Any other code, for example 201 or 500, skips the
                // body and the error stream and falls through to return null.
                if (status == HttpURLConnection.HTTP_OK) {
                    String response = readResponseBody(urlConnection.getInputStream());
                    Log.e("server_response", response);

                    // The JSONObject constructor throws JSONException when the text is not a JSON
                    // object, for example an array or an empty string. The outer catch turns that
                    // into a null return.
                    return new JSONObject(response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                URL url = new URL(baseUrl+"openSessionV2");
                Log.e("Opensession URL : ",url.toString());

                // The plain HTTP branch builds the same body as the HTTPS one, but it sets no
                // socket factory and streams in chunks.
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setUseCaches(false);

                urlConnection.setDoOutput(true);
                // Chunked mode sends the body in pieces of up to 1024 bytes with no Content-Length
                // header, so the body is not held in memory first. Like the other setters, it has
                // to be called before getOutputStream.
                urlConnection.setChunkedStreamingMode(1024);
                // Input is on by default for HttpURLConnection, so this call changes nothing but
                // states that the reply is read.
                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                try {
                    JSONObject jsonContent = new JSONObject();
                    jsonContent.put("loginId", loginId);
                    jsonContent.put("password", password);
                    jsonContent.put("merchantID", merchantId);
                    jsonContent.put("signature", secretCode);
                    jsonContent.put("xpayTransaction", jsonXtrans);

                    // writeBytes keeps only the low eight bits of each char. A body made of ASCII
                    // is sent byte for byte; characters above 255 are not encoded as UTF-8.
                    os.writeBytes(jsonContent.toString());

                    os.flush();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                urlConnection.connect();

                int status = urlConnection.getResponseCode();
                Log.e("Connection error :", urlConnection.getResponseMessage());
                if (status == HttpURLConnection.HTTP_OK) {
                    String response = readResponseBody(urlConnection.getInputStream());
                    Log.e("server_response", response);

                    return new JSONObject(response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Reached after any caught exception or a non-200 status on either branch, so callers must
        // check for null before reading the reply.
        return null;
    }

    /**
     * Posts {"sessionid":…,"xReq":{"merchantId":…,"secretCode":…,"xTrans":{…}}} to
     * initialiseTransactionV2. The session id goes in as a lowercase "sessionid" key, and the
     * transaction sits inside xReq rather than at the top level as in openSession. The method
     * returns the parsed reply, or null on any failure or non-200 status.
     */
    public JSONObject initialiseTransaction(String strSessionId, JSONObject jsonXtrans) {
        if (useHttps) {
            try {
                URL url = new URL(baseUrl+"initialiseTransactionV2");
                Log.e("InitializeTx URL : ",url.toString());

                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();

                urlConnection.setUseCaches(false);
                urlConnection.setDoOutput(true);

                if (android.os.Build.VERSION.SDK_INT <= 19) {
                    urlConnection.setSSLSocketFactory(new TlsSocketFactory(sslContext));
                } else {
                    urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                }
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                OutputStream os = urlConnection.getOutputStream();
                try {
                    JSONObject jsonContent = new JSONObject();
                    jsonContent.put("sessionid", strSessionId);

                    // The merchant fields and the transaction are nested one level down, under
                    // "xReq", so the server sees them only inside that object.
                    JSONObject jsonXreq = new JSONObject();
                    jsonXreq.put("merchantId", merchantId);
                    jsonXreq.put("secretCode", secretCode);
                    jsonXreq.put("xTrans", jsonXtrans);
                    jsonContent.put("xReq", jsonXreq);

                    // A null strSessionId drops the "sessionid" key entirely, because put removes
                    // keys with null values. The nested object is still sent.
                    os.write(jsonContent.toString().getBytes());
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                urlConnection.connect();

                int status = urlConnection.getResponseCode();
                Log.e("Connection error :", urlConnection.getResponseMessage());
                if (status == HttpURLConnection.HTTP_OK) {
                    String response = readResponseBody(urlConnection.getInputStream());
                    Log.e("server_response", response);

                    return new JSONObject(response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                URL url = new URL(baseUrl+"initialiseTransactionV2");
                Log.e("InitializeTx URL : ",url.toString());

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setUseCaches(false);

                urlConnection.setDoOutput(true);
                // Chunked streaming as in openSession; the HTTPS branch above leaves the body
                // buffered instead.
                urlConnection.setChunkedStreamingMode(1024);
                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                try {
                    JSONObject jsonContent = new JSONObject();
                    jsonContent.put("sessionid", strSessionId);

                    JSONObject jsonXreq = new JSONObject();
                    jsonXreq.put("merchantId", merchantId);
                    jsonXreq.put("secretCode", secretCode);
                    jsonXreq.put("xTrans", jsonXtrans);
                    jsonContent.put("xReq", jsonXreq);

                    // This branch writes with getBytes like the HTTPS one rather than writeBytes,
                    // so here non-ASCII text is encoded in the platform default charset.
                    os.write(jsonContent.toString().getBytes());
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                urlConnection.connect();

                int status = urlConnection.getResponseCode();
                Log.e("Connection error :",urlConnection.getResponseMessage());
                if (status == HttpURLConnection.HTTP_OK) {
                    String response = readResponseBody(urlConnection.getInputStream());
                    Log.e("server_response", response);

                    return new JSONObject(response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Same null contract as openSession: a non-200 status or any exception caught on either
        // branch ends here.
        return null;
    }

    /**
     * Posts a flat body to setDirection: sessionid, "paymentTokenid" with a lowercase d,
     * iDirection as a JSON number, and accountNumber. For example, ("S1","T1",1,"A1") gives
     * {"sessionid":"S1","paymentTokenid":"T1","iDirection":1,"accountNumber":"A1"}. The method
     * returns the parsed reply, or null.
     */
    public JSONObject setDirection(String strSessionId, String strPaymentTokenId, int iDirection, String accountNumber) {
        if (useHttps) {
            try {
                URL url = new URL(baseUrl+"setDirection");
                Log.e("SetDirection URL : ",url.toString());

                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();

                urlConnection.setUseCaches(false);
                urlConnection.setDoOutput(true);
                if (android.os.Build.VERSION.SDK_INT <= 19) {
                    urlConnection.setSSLSocketFactory(new TlsSocketFactory(sslContext));
                } else {
                    urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                }
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                OutputStream os = urlConnection.getOutputStream();
                try {
                    JSONObject jsonContent = new JSONObject();
                    jsonContent.put("sessionid", strSessionId);
                    jsonContent.put("paymentTokenid", strPaymentTokenId);
                    // The int is stored as a number, not as a string, so the server receives 1
                    // rather than "1".
                    jsonContent.put("iDirection", iDirection);
                    jsonContent.put("accountNumber", accountNumber);

                    os.write(jsonContent.toString().getBytes());
                    // The log call sits after the write in the same try, so a failed write skips
                    // it and goes straight to the catch.
                    Log.e("JSON Input", jsonContent.toString());
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                urlConnection.connect();

                int status = urlConnection.getResponseCode();
                Log.e("Connection error :",urlConnection.getResponseMessage());
                if (status == HttpURLConnection.HTTP_OK) {
                    String response = readResponseBody(urlConnection.getInputStream());
                    Log.e("server_response", response);

                    return new JSONObject(response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                URL url = new URL(baseUrl+"setDirection");
                Log.e("SetDirection URL : ",url.toString());

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setUseCaches(false);
                urlConnection.setDoOutput(true);
                urlConnection.setChunkedStreamingMode(1024);
                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                try {
                    JSONObject jsonContent = new JSONObject();
                    jsonContent.put("sessionid", strSessionId);
                    jsonContent.put("paymentTokenid", strPaymentTokenId);
                    jsonContent.put("iDirection", iDirection);
                    jsonContent.put("accountNumber", accountNumber);

                    // writeBytes again truncates each char to its low byte, so an account number
                    // in ASCII passes through unchanged.
                    os.writeBytes(jsonContent.toString());
                    Log.e("JSON Input", jsonContent.toString());
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                urlConnection.connect();

                int status = urlConnection.getResponseCode();
                Log.e("Connection error :",urlConnection.getResponseMessage());
                if (status == HttpURLConnection.HTTP_OK) {
                    String response = readResponseBody(urlConnection.getInputStream());
                    Log.e("server_response", response);

                    return new JSONObject(response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Returned after a caught exception or a non-200 status.
        return null;
    }

    /**
     * Posts sessionid, userIdentity, paymentOption (the iPlatform value), the configured
     * merchantId and paymentTokenId to accountValidation. Only this call sets timeouts, and only
     * on its HTTPS branch. The method returns the parsed reply, or null.
     */
    public JSONObject accountValidation(String strSessionId, String UserId, int iPlatform, String paymentTokenId) {

        LogUtils.info("AccountValidation--SessionId="+strSessionId+";UserId="+"paymentOption="+iPlatform+";paymentTokenId="+paymentTokenId);

        if (useHttps) {
            try {
                new URL(baseUrl + "accountValidation");
                URL url = new URL(baseUrl+"accountValidation");
                Log.e("accValidation URL : ",url.toString());

                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();

                // Both limits are 10000 ms, that is 10 seconds. A slow connect or a stalled read
                // throws SocketTimeoutException, which the outer catch turns into null. The HTTP
                // branch below keeps the platform defaults.
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.setUseCaches(false);
                urlConnection.setDoOutput(true);

                if (android.os.Build.VERSION.SDK_INT <= 19) {
                    urlConnection.setSSLSocketFactory(new TlsSocketFactory(sslContext));
                } else {
                    urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                }
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                OutputStream os = urlConnection.getOutputStream();
                try {
                    JSONObject jsonContent = new JSONObject();
                    jsonContent.put("sessionid", strSessionId);
                    jsonContent.put("userIdentity", UserId);
                    jsonContent.put("paymentOption", iPlatform);
                    jsonContent.put("merchantId", merchantId);
                    jsonContent.put("paymentTokenId", paymentTokenId);

                    os.write(jsonContent.toString().getBytes());
                    Log.e("JSON Input", jsonContent.toString());
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                urlConnection.connect();

                int status = urlConnection.getResponseCode();
                Log.e("Connection error :",urlConnection.getResponseMessage());

                if (status == HttpURLConnection.HTTP_OK) {
                    String response = readResponseBody(urlConnection.getInputStream());
                    Log.e("server_response", response);

                    return new JSONObject(response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                URL url = new URL(baseUrl+"accountValidation");
                Log.e("conTransaction URL : ",url.toString());

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setUseCaches(false);

                urlConnection.setDoOutput(true);
                urlConnection.setChunkedStreamingMode(1024);
                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                try {
                    JSONObject jsonContent = new JSONObject();
                    jsonContent.put("sessionid", strSessionId);
                    jsonContent.put("userIdentity", UserId);
                    jsonContent.put("paymentOption", iPlatform);
                    jsonContent.put("merchantId", merchantId);
                    jsonContent.put("paymentTokenId", paymentTokenId);

                    // Written with getBytes, so the platform default charset applies, as on the
                    // HTTPS branch.
                    os.write(jsonContent.toString().getBytes());

                    Log.e("JSON Input", jsonContent.toString());
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                urlConnection.connect();

                int status = urlConnection.getResponseCode();
                Log.e("Connection error :",urlConnection.getResponseMessage());

                if (status == HttpURLConnection.HTTP_OK) {

                    String response = readResponseBody(urlConnection.getInputStream());
                    Log.e("server_response", response);

                    return new JSONObject(response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // A null result covers timeouts, non-200 replies and replies that do not parse.
        return null;
    }

    /**
     * Posts sessionid, paymentTokenId and merchantId to confirmTransaction. The merchantId
     * parameter hides the static field of the same name, so the value sent is the caller's, not
     * the one given to the constructor; a null argument drops the key.
     */
    public JSONObject confirmTransaction(String strSessionId, String paymentTokenId, String merchantId) {

        LogUtils.info("ConfirmTransaction---SessionId="+strSessionId+";PaymentTokenid="+paymentTokenId+";MerchantId="+merchantId);
        if (useHttps) {
            try {
                URL url = new URL(baseUrl+"confirmTransaction");

                Log.e("conTransaction URL : ",url.toString());

                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setUseCaches(false);
                urlConnection.setDoOutput(true);
                if (android.os.Build.VERSION.SDK_INT <= 19) {
                    urlConnection.setSSLSocketFactory(new TlsSocketFactory(sslContext));
                } else {
                    urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                }
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                OutputStream os = urlConnection.getOutputStream();

                try {
                    JSONObject jsonContent = new JSONObject();
                    jsonContent.put("sessionid", strSessionId);
                    jsonContent.put("paymentTokenId", paymentTokenId);
                    // This refers to the method parameter, not XpayConnector.merchantId.
                    jsonContent.put("merchantId", merchantId);

                    os.write(jsonContent.toString().getBytes());
                    Log.e("JSON Input", jsonContent.toString());
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                urlConnection.connect();

                int status = urlConnection.getResponseCode();
                Log.e("Connection error :",urlConnection.getResponseMessage());

                // Only a 200 reply is parsed; any other status returns null without reading the
                // body.
                if (status == HttpURLConnection.HTTP_OK) {
                    String response =readResponseBody(urlConnection.getInputStream());
                    Log.e("server_response", response);
                    return new JSONObject(response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                URL url = new URL(baseUrl+"confirmTransaction");

                Log.e("conTransaction URL : ",url.toString());

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setUseCaches(false);

                urlConnection.setDoOutput(true);
                urlConnection.setChunkedStreamingMode(1024);
                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());

                try {
                    JSONObject jsonContent = new JSONObject();
                    jsonContent.put("sessionid", strSessionId);
                    jsonContent.put("paymentTokenId", paymentTokenId);
                    jsonContent.put("merchantId", merchantId);

                    // The HTTP branch here also uses getBytes, matching the HTTPS branch byte for
                    // byte.
                    os.write(jsonContent.toString().getBytes());
                    Log.e("JSON Input", jsonContent.toString());
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                urlConnection.connect();

                int status = urlConnection.getResponseCode();
                Log.e("Connection error :",urlConnection.getResponseMessage());

                if (status == HttpURLConnection.HTTP_OK) {
                    String response = readResponseBody(urlConnection.getInputStream());
                    Log.e("server_response", response);

                    return new JSONObject(response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Posts a three-level body to verifyTransaction:
     * {"sessionid":…,"xReq":{"credential":OTP,"merchantId":…,"secretCode":…,"xTrans":{…},"xUDetails":{"paymentOption":…,"xCIF":{"accountList":[{"accountNumber":currentTxnId,"currencyCode":…}],"ibUserid":…}}}}.
     * The currentTxnId argument is sent under the key "accountNumber", and the OTP under
     * "credential". The method returns the parsed reply, or null.
     */
    public JSONObject verifyTransaction(String strSessionId, String currentTxnId, String currencyCode, String UserId,
                                        String ibUserid, String OTP, int iPlatform, JSONObject jsonXtrans) {
        LogUtils.info("VerifyTransaction----SessionId="+strSessionId+";accountNumber="+currentTxnId
                +";currencyCode="+currencyCode+";UserId="+UserId+";ibUserid=="+ibUserid+";\n"+"paymentOption=" + iPlatform+";\n"+new Gson().toJson(jsonXtrans));
        if (useHttps) {
            try {
                URL url = new URL(baseUrl+"verifyTransaction");

                Log.e("VerifyTx URL : ",url.toString());

                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();

                urlConnection.setUseCaches(false);
                urlConnection.setDoOutput(true);

                if (android.os.Build.VERSION.SDK_INT <= 19) {
                    urlConnection.setSSLSocketFactory(new TlsSocketFactory(sslContext));
                } else {
                    urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                }
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                OutputStream os = urlConnection.getOutputStream();

                try {
                    JSONObject jsonContent = new JSONObject();
                    jsonContent.put("sessionid", strSessionId);

                    JSONObject jsonXReq = new JSONObject();

                    JSONObject jsonXUDetails = new JSONObject();

                    JSONObject jsonxCIF = new JSONObject();

					// The account list always holds exactly one entry, built from the two
					// arguments. The array wrapper is still required by the body's shape.
					JSONObject jsonAccountList = new JSONObject();
					jsonAccountList.put("accountNumber", currentTxnId);
					jsonAccountList.put("currencyCode", currencyCode);

					JSONArray jsonOuterAccountList = new JSONArray();
					jsonOuterAccountList.put(jsonAccountList);

					jsonxCIF.put("accountList", jsonOuterAccountList);
					jsonxCIF.put("ibUserid", ibUserid);

					// On this branch xUDetails also carries "userid" from UserId, placed next to
					// the payment option and the CIF block.
					jsonXUDetails.put("userid", UserId);
					jsonXUDetails.put("paymentOption", iPlatform);
					jsonXUDetails.put("xCIF", jsonxCIF);

					// The OTP goes in as "credential" in xReq, the same level as the merchant
					// fields and the transaction.
					jsonXReq.put("credential", OTP);
					jsonXReq.put("merchantId", merchantId);
					jsonXReq.put("secretCode", secretCode);
					jsonXReq.put("xTrans", jsonXtrans);
					jsonXReq.put("xUDetails", jsonXUDetails);

					jsonContent.put("xReq", jsonXReq);


                    // The whole nested object is serialized once, here. The nested objects become
                    // part of this string and are not referenced after the write.
                    os.write(jsonContent.toString().getBytes());
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                urlConnection.connect();

                int status = urlConnection.getResponseCode();
                Log.e("Connection error :",urlConnection.getResponseMessage());
                if (status == HttpURLConnection.HTTP_OK) {

                    String response =readResponseBody(urlConnection.getInputStream());
                    Log.e("server_response", response);

                    return new JSONObject(response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                URL url = new URL(baseUrl+"verifyTransaction");
                Log.e("VerifyTx URL : ",url.toString());

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setUseCaches(false);
                urlConnection.setDoOutput(true);
                urlConnection.setChunkedStreamingMode(1024);
                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());

                try {
                    JSONObject jsonContent = new JSONObject();
                    jsonContent.put("sessionid", strSessionId);

                    JSONObject jsonXReq = new JSONObject();

                    JSONObject jsonXUDetails = new JSONObject();

                    JSONObject jsonxCIF = new JSONObject();

					// Same single-entry account list as on the HTTPS branch.
					JSONObject jsonAccountList = new JSONObject();
					jsonAccountList.put("accountNumber", currentTxnId);
					jsonAccountList.put("currencyCode", currencyCode);

					JSONArray jsonOuterAccountList = new JSONArray();
					jsonOuterAccountList.put(jsonAccountList);

					jsonxCIF.put("accountList", jsonOuterAccountList);
					jsonxCIF.put("ibUserid", ibUserid);

					// On this branch xUDetails carries only paymentOption and xCIF.
					jsonXUDetails.put("paymentOption", iPlatform);
					jsonXUDetails.put("xCIF", jsonxCIF);

					jsonXReq.put("credential", OTP);
					jsonXReq.put("merchantId", merchantId);
					jsonXReq.put("secretCode", secretCode);
					jsonXReq.put("xTrans", jsonXtrans);
					jsonXReq.put("xUDetails", jsonXUDetails);

					jsonContent.put("xReq", jsonXReq);


                    // writeBytes truncates each char to one byte, so an OTP or identifiers outside
                    // ASCII are not sent as UTF-8.
                    os.writeBytes(jsonContent.toString());
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                urlConnection.connect();

                int status = urlConnection.getResponseCode();
                Log.e("Connection error :",urlConnection.getResponseMessage());
                if (status == HttpURLConnection.HTTP_OK) {
                    String response = readResponseBody(urlConnection.getInputStream());
                    Log.e("server_response", response);

                    return new JSONObject(response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Returned when either branch catches an exception or the status is not 200.
        return null;
    }

    /**
     * Posts sessionid and "paymentTokenid" to getCurrentTransactionStatus and returns the parsed
     * reply, or null. The body carries no merchant data or secret.
     */
    public JSONObject getCurrentTransactionStatus(String strSessionId, String paymentTokenId) {
        if (useHttps) {
            try {
                URL url = new URL(baseUrl+"getCurrentTransactionStatus");

                Log.e("GetTxStatus URL : ",url.toString());

                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setUseCaches(false);
                urlConnection.setDoOutput(true);
                if (android.os.Build.VERSION.SDK_INT <= 19) {
                    urlConnection.setSSLSocketFactory(new TlsSocketFactory(sslContext));
                } else {
                    urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                }
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                OutputStream os = urlConnection.getOutputStream();

                try {
                    JSONObject jsonContent = new JSONObject();

                    jsonContent.put("sessionid", strSessionId);
                    jsonContent.put("paymentTokenid", paymentTokenId);

                    // JSONObject.put with a null value removes the key rather than storing JSON
                    // null, so "integrityCheckString" never appears in the serialized body. For
                    // example, the body is {"sessionid":"S1","paymentTokenid":"T1"}. Storing
                    // JSONObject.NULL would be needed to send a literal null.
                    jsonContent.put("integrityCheckString", null); // null only!

                    os.write(jsonContent.toString().getBytes());
                    Log.e("JSON Input", jsonContent.toString());
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                urlConnection.connect();

                int status = urlConnection.getResponseCode();
                Log.e("Connection error :",urlConnection.getResponseMessage());
                // Only a 200 reply is parsed; anything else returns null.
                if (status == HttpURLConnection.HTTP_OK) {
                    String response = readResponseBody(urlConnection.getInputStream());
                    Log.e("server_response", response);

                    return new JSONObject(response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                URL url = new URL(baseUrl+"getCurrentTransactionStatus");

                Log.e("GetTxStatus URL : ",url.toString());

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setUseCaches(false);
                urlConnection.setDoOutput(true);
                urlConnection.setChunkedStreamingMode(1024);
                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());

                try {
                    JSONObject jsonContent = new JSONObject();

                    jsonContent.put("sessionid", strSessionId);
                    jsonContent.put("paymentTokenid", paymentTokenId);

                    // The same put-with-null rule applies here, so this branch also sends only the
                    // two ids.
                    jsonContent.put("integrityCheckString", null); // null only!

                    os.writeBytes(jsonContent.toString());

                    Log.e("JSON Input", jsonContent.toString());
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                urlConnection.connect();

                int status = urlConnection.getResponseCode();
                Log.e("Connection error :",urlConnection.getResponseMessage());
                if (status == HttpURLConnection.HTTP_OK) {
                    String response = readResponseBody(urlConnection.getInputStream());
                    Log.e("server_response", response);

                    return new JSONObject(response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Null here means the status could not be read or was not 200; it carries no information
        // about the transaction itself.
        return null;
    }

    /**
     * Posts sessionid, "paymentTokenid", merchantId and transactionId to reverseTransaction. As in
     * confirmTransaction, the merchantId parameter hides the static field, so the caller's value
     * is the one sent. The method returns the parsed reply, or null.
     */
    public JSONObject reverseTransaction(String strSessionId, String paymentTokenId, String merchantId, String transactionId) {
        if (useHttps) {
            try {
                URL url = new URL(baseUrl+"reverseTransaction");

                Log.e("ReverseTx URL : ",url.toString());

                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setUseCaches(false);
                urlConnection.setDoOutput(true);
                if (android.os.Build.VERSION.SDK_INT <= 19) {
                    urlConnection.setSSLSocketFactory(new TlsSocketFactory(sslContext));
                } else {
                    urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                }
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Content-Type", "application/json");

                OutputStream os = urlConnection.getOutputStream();

                try {
                    JSONObject jsonContent = new JSONObject();

                    jsonContent.put("sessionid", strSessionId);
                    jsonContent.put("paymentTokenid", paymentTokenId);

                    jsonContent.put("merchantId", merchantId);
                    // A null transactionId removes this key, and the request is sent without it.
                    jsonContent.put("transactionId", transactionId);

                    os.write(jsonContent.toString().getBytes());
                    Log.e("JSON Input", jsonContent.toString());
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                urlConnection.connect();

                int status = urlConnection.getResponseCode();
                Log.e("Connection error :",urlConnection.getResponseMessage());
                // Only a 200 reply is parsed; other statuses and exceptions end in the null return
                // below.
                if (status == HttpURLConnection.HTTP_OK) {
                    String response = readResponseBody(urlConnection.getInputStream());
                    Log.e("server_response", response);

                    return new JSONObject(response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                URL url = new URL(baseUrl+"reverseTransaction");

                Log.e("ReverseTx URL : ",url.toString());

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setUseCaches(false);
                urlConnection.setDoOutput(true);
                urlConnection.setChunkedStreamingMode(1024);
                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Content-Type", "application/json");


                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());

                try {
                    JSONObject jsonContent = new JSONObject();

                    jsonContent.put("sessionid", strSessionId);
                    jsonContent.put("paymentTokenid", paymentTokenId);

                    jsonContent.put("merchantId", merchantId);
                    jsonContent.put("transactionId", transactionId);

                    // writeBytes keeps the low byte of each char; ASCII ids arrive unchanged.
                    os.writeBytes(jsonContent.toString());

                    Log.e("JSON Input", jsonContent.toString());
                    os.flush();
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                urlConnection.connect();

                int status = urlConnection.getResponseCode();
                Log.e("Connection error :",urlConnection.getResponseMessage());
                if (status == HttpURLConnection.HTTP_OK) {
                    String response = readResponseBody(urlConnection.getInputStream());
                    Log.e("server_response", response);

                    return new JSONObject(response);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        // Returned on any caught exception or non-200 status from either branch.
        return null;
    }

	/**
	 * Posts the same nested body as the plain HTTP branch of verifyTransaction, but without
	 * "credential": sessionid, then xReq holding merchantId, secretCode, xTrans and xUDetails,
	 * which in turn holds paymentOption and an xCIF with a one-entry accountList and ibUserid. The
	 * method returns the parsed reply from sendSecurityCode, or null.
	 */
	public JSONObject sendSecurityCode(String strSessionId, String accountNumber, String currencyCode, String ibUserid, int paymentOption, JSONObject jsonXtrans) {
		LogUtils.info("SendSecurityCode111111");
		if (useHttps) {
			try {
				URL url = new URL(baseUrl+"sendSecurityCode");

				Log.e("sendSecurityCode URL : ",url.toString());

				HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
				urlConnection.setUseCaches(false);
				urlConnection.setDoOutput(true);
				// The factory choice by API level matches every other HTTPS call and must come
				// before getOutputStream opens the connection.
				if (android.os.Build.VERSION.SDK_INT <= 19) {
					urlConnection.setSSLSocketFactory(new TlsSocketFactory(sslContext));
				} else {
					urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
				}

				urlConnection.setRequestMethod("POST");
				urlConnection.setRequestProperty("connection", "close");
				urlConnection.setRequestProperty("Content-Type", "application/json");

				OutputStream os = urlConnection.getOutputStream();

				try {
					JSONObject jsonContent = new JSONObject();
					jsonContent.put("sessionid", strSessionId);

					JSONObject jsonXReq = new JSONObject();

					JSONObject jsonXUDetails = new JSONObject();

					JSONObject jsonxCIF = new JSONObject();

					// One account entry built from accountNumber and currencyCode. Null arguments
					// drop their keys, leaving an empty object in the array.
					JSONObject jsonAccountList = new JSONObject();
					jsonAccountList.put("accountNumber", accountNumber);
					jsonAccountList.put("currencyCode", currencyCode);

					JSONArray jsonOuterAccountList = new JSONArray();
					jsonOuterAccountList.put(jsonAccountList);

					jsonxCIF.put("accountList", jsonOuterAccountList);
					jsonxCIF.put("ibUserid", ibUserid);

					jsonXUDetails.put("paymentOption", paymentOption);
					jsonXUDetails.put("xCIF", jsonxCIF);

					jsonXReq.put("merchantId", merchantId);
					jsonXReq.put("secretCode", secretCode);
					jsonXReq.put("xTrans", jsonXtrans);
					jsonXReq.put("xUDetails", jsonXUDetails);

					jsonContent.put("xReq", jsonXReq);


					// The nested tree is serialized and sent in one write, with the default
					// charset from getBytes.
					os.write(jsonContent.toString().getBytes());
					os.flush();
					os.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

				urlConnection.connect();

				int status = urlConnection.getResponseCode();
				Log.e("Connection error :",urlConnection.getResponseMessage());
				// Only a 200 reply is read and parsed.
				if (status == HttpURLConnection.HTTP_OK) {
					String response = readResponseBody(urlConnection.getInputStream());
					Log.e("server_response", response);

					return new JSONObject(response);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			try {
				URL url = new URL(baseUrl+"sendSecurityCode");

				Log.e("sendSecurityCode URL : ",url.toString());

				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setUseCaches(false);
				urlConnection.setDoOutput(true);
				// Chunked streaming in 1024-byte pieces, set before the stream opens, as in the
				// other HTTP branches.
				urlConnection.setChunkedStreamingMode(1024);
				urlConnection.setDoInput(true);
				urlConnection.setRequestMethod("POST");
				urlConnection.setRequestProperty("connection", "close");
				urlConnection.setRequestProperty("Content-Type", "application/json");


				DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());

				try {
					JSONObject jsonContent = new JSONObject();
					jsonContent.put("sessionid", strSessionId);

					JSONObject jsonXReq = new JSONObject();

					JSONObject jsonXUDetails = new JSONObject();

					JSONObject jsonxCIF = new JSONObject();

					JSONObject jsonAccountList = new JSONObject();
					jsonAccountList.put("accountNumber", accountNumber);
					jsonAccountList.put("currencyCode", currencyCode);

					JSONArray jsonOuterAccountList = new JSONArray();
					jsonOuterAccountList.put(jsonAccountList);

					jsonxCIF.put("accountList", jsonOuterAccountList);
					jsonxCIF.put("ibUserid", ibUserid);

					jsonXUDetails.put("paymentOption", paymentOption);
					jsonXUDetails.put("xCIF", jsonxCIF);

					jsonXReq.put("merchantId", merchantId);
					jsonXReq.put("secretCode", secretCode);
					jsonXReq.put("xTrans", jsonXtrans);
					jsonXReq.put("xUDetails", jsonXUDetails);

					jsonContent.put("xReq", jsonXReq);


					// writeBytes sends one byte per char here, unlike the HTTPS branch's charset
					// encoding.
					os.writeBytes(jsonContent.toString());

					os.flush();
					os.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

				urlConnection.connect();

				int status = urlConnection.getResponseCode();
				Log.e("Connection error :",urlConnection.getResponseMessage());
				if (status == HttpURLConnection.HTTP_OK) {
					String response = readResponseBody(urlConnection.getInputStream());
					Log.e("server_response", response);

					return new JSONObject(response);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// Null after a failure or a non-200 reply, the same contract as every other call.
		return null;
	}

}
