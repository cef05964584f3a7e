/*
 * Fetches a client key for an SDK, stores it, and exposes RSA helpers that use it. load decodes a
 * Base64 public key into a static byte array. On a worker thread it then does one of two things:
 * it stores a key the caller passed in, or it calls a GetServerKey web endpoint over HTTPS or HTTP
 * and saves the returned type, key and hash to the "ClientData" shared preferences. For HTTPS, the
 * server certificate comes from the "cert" preference; when that is missing or out of date, it is
 * read from an extra connection and stored, and it becomes the only trusted certificate for the
 * request. encryptKey reads the stored key, decryptData uses the bytes set by load, and unload
 * clears those bytes, so decryptData depends on an earlier load.
 */
package com.soldatra.nbsdklibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;

class ServerKeyLoader {
    private Context context;
    /**
     * Static, so it is shared by every instance: load sets it, unload clears it, and decryptData
     * reads it. It is null until load runs or after unload runs.
     */
    private static byte[] keyBytes;
    /**
     * Written by the worker thread and returned by load. Each load call first replaces it with a
     * new record, so a record returned by an earlier call is not the one a later call fills in.
     */
    private NbsRecord result;
    ServerKeyLoader(Context c)
    {
        this.context=c;
    }

    /**
     * Joins the lines of the stream with no separators, so a JSON body split over several lines
     * arrives as one string. On an IOException it returns whatever was read so far, which may be
     * empty; callers treat an empty string as "Failed to get Response".
     */
    private static String readStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = null;
        try {
            r = new BufferedReader(new InputStreamReader(is));
            for (String line = r.readLine(); line != null; line = r.readLine()) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            // r is non-null only once the reader was built. Closing the underlying stream here
            // ends the connection's input.
            if (r != null) {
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
     * Only the in-memory public key bytes are cleared. The key, hash and cert stored in
     * preferences stay, so a later load can still send the stored hash and reuse the stored
     * certificate.
     */
    NbsRecord unload()
    {
        //Unloading SDK
        keyBytes=null;
        result=null;
        result=new NbsRecord();
        result.setCode(0);
        result.setMessage("SDK Unloaded Successfully");
        result.setData("Success");
        return result;
    }

    //Loads the SDK key on a worker thread and waits for it to finish
    NbsRecord load(String ip, String port, final boolean isSecure, String directory, final String key, String publicKey)
    {
        // A fresh record per call, so the worker thread below fills in this call's result.
        result=new NbsRecord();
        //Assigning Public Key into byte array
        keyBytes=Base64.decode(publicKey,Base64.DEFAULT);

        // Final local copies that the anonymous Runnable captures.
        final String urlRequest= ip;
        final String tomcatPort= port;
        final String webAPIdirectory = directory;
        final boolean useHttps = isSecure;
        //creating thread
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //If user passes key then key will be stored in local storage
                if(key!=null && !key.isEmpty())
                {
                    SharedPreferences sp = context.getSharedPreferences("ClientData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("key", key);
                    // apply writes to disk asynchronously, but later reads through the same
                    // preferences see the new value at once.
                    editor.apply();

                    result.setCode(0);
                    result.setMessage("SDK Loaded");
                    result.setData("Success");
                }
                else
                {
                    //key not found
                    if(useHttps)//executing only if https is enabled
                    {
                        HttpsURLConnection urlConnection = null;
                        X509Certificate ca=null;
                        try
                        {
                            String hash="";
                            SharedPreferences temp= context.getSharedPreferences("ClientData", Context.MODE_PRIVATE);
                            // The hash saved from an earlier "new" or "updated" response. When
                            // present it is sent as a query parameter as-is, without URL encoding;
                            // for example, hash abc gives .../GetServerKey?hashCode=abc.
                            hash=temp.getString("hash",null);
                            URL url=null;
                            if(hash!=null && !hash.isEmpty())
                            {
                                url=new URL("https://"+urlRequest+":"+tomcatPort+"/"+webAPIdirectory+"/GetServerKey?hashCode="+hash);
                            }
                            else{
                                url=new URL("https://"+urlRequest+":"+tomcatPort+"/"+webAPIdirectory+"/GetServerKey");
                            }

                            // This is the connection that fetches the key. Its socket factory is
                            // set further down, before connect is called.
                            urlConnection = (HttpsURLConnection )url.openConnection();

                            // A certificate stored Base64-encoded by an earlier run. It is parsed
                            // as X.509 and dropped (ca set to null) when the current date is
                            // outside its validity period, which forces a fresh fetch below.
                            String certificate=temp.getString("cert",null);
                            if (certificate!=null && !certificate.isEmpty())
                            {
                                byte[] rawByte=Base64.decode(certificate,Base64.DEFAULT);
                                InputStream caInput = new ByteArrayInputStream(rawByte);
                                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                                ca = (X509Certificate) cf.generateCertificate(caInput);
                                try {
                                    ca.checkValidity(new Date());
                                }
                                catch (CertificateExpiredException | CertificateNotYetValidException e)
                                {
                                    ca = null;
                                }
                            }
                            // With no usable stored certificate, a separate connection is opened
                            // with the platform's default trust settings. The first entry of the
                            // peer chain, which is the server's own certificate, is saved for
                            // later runs. The code and message set here are provisional; the key
                            // request below overwrites them.
                            if(ca==null)
                            {
                                HttpsURLConnection urlConnection1 = null;

                                urlConnection1 = (HttpsURLConnection )url.openConnection();
                                urlConnection1.getInputStream();
                                ca = (X509Certificate) urlConnection1.getServerCertificates()[0];

                                String cert= Base64.encodeToString(ca.getEncoded(),Base64.DEFAULT);

                                SharedPreferences sp = context.getSharedPreferences("ClientData", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("cert", cert);
                                editor.apply();

                                result.setCode(0);
                                result.setMessage("SDK Loaded");
                            }
                            else
                            {
                                // Here ca came from preferences and has already passed one
                                // validity check. If it has expired or is not yet valid by this
                                // moment, it is fetched and stored again exactly as in the branch
                                // above.
                                try {
                                    ca.checkValidity(new Date());
                                }
                                catch (CertificateExpiredException | CertificateNotYetValidException e)
                                {
                                    e.printStackTrace();
                                    HttpsURLConnection urlConnection1 = null;

                                    urlConnection1 = (HttpsURLConnection )url.openConnection();
                                    urlConnection1.getInputStream();
                                    ca = (X509Certificate) urlConnection1.getServerCertificates()[0];

                                    String cert= Base64.encodeToString(ca.getEncoded(),Base64.DEFAULT);

                                    SharedPreferences sp = context.getSharedPreferences("ClientData", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString("cert", cert);
                                    editor.apply();

                                    result.setCode(0);
                                    result.setMessage("SDK Loaded");
                                }
                            }

                            // Builds a trust store holding only ca, so the key request succeeds
                            // only if the server's chain is anchored at that single certificate.
                            try {
                                // Create a KeyStore containing our trusted CAs
                                String keyStoreType = KeyStore.getDefaultType();
                                KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                                // Loading with null initialises an empty key store. Without this
                                // step, setCertificateEntry throws.
                                keyStore.load(null, null);
                                keyStore.setCertificateEntry("ca", ca);
                                // Create a TrustManager that trusts the CAs in our KeyStore
                                String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                                TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                                tmf.init(keyStore);

                                // Create an SSLContext that uses our TrustManager
                                SSLContext sslcontext = SSLContext.getInstance("TLSv1.2");

                                sslcontext.init(null, tmf.getTrustManagers(), null);
                                SSLSocketFactory sslSocketFactory;

                                // On API level 19 (KITKAT) and below, the context is wrapped in
                                // TlsSocketFactory; later levels use the context's own factory.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
                                    sslSocketFactory = new TlsSocketFactory(sslcontext);
                                else
                                    sslSocketFactory = sslcontext.getSocketFactory();


                                // This must happen before connect, or the connection would use the
                                // default trust settings instead of the pinned certificate.
                                urlConnection.setSSLSocketFactory(sslSocketFactory);

                                urlConnection.setUseCaches(false);
                                urlConnection.setDoOutput(true);

                                urlConnection.setChunkedStreamingMode(1024);

                                // Connect and read are each limited to 15000 ms, which is 15
                                // seconds.
                                urlConnection.setConnectTimeout(15000);
                                urlConnection.setReadTimeout(15000);
                                urlConnection.setRequestMethod("GET");
                                urlConnection.setRequestProperty("connection", "close");

                                urlConnection.setRequestProperty("Content-Type", "application/json");
                                urlConnection.setRequestProperty("accept", "text/html");

                                try {
                                    urlConnection.connect();
                                    //Requesting server key

                                    final int responseCode = urlConnection.getResponseCode();

                                    // Only status 200 counts as success. Any other status yields
                                    // code -1 with a message such as "404:Not Found".
                                    if (responseCode == HttpsURLConnection.HTTP_OK) {
                                        //Reading Result
                                        String streamStr = readStream(urlConnection.getInputStream());

                                        if (streamStr.isEmpty()) {
                                            //Got nothing from Web API
                                            result.setCode(-1);
                                            result.setMessage("Failed to get Response");
                                            result.setData("Failed");
                                        } else {
                                            //Response generated from Web API is not null, Checking Result.
                                            try {
                                                SharedPreferences sp = context.getSharedPreferences("ClientData", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = sp.edit();

                                                JSONObject obj = new JSONObject(streamStr);

                                                // A missing "type" field throws JSONException, which
                                                // the catch below turns into a failure record. The
                                                // staged edits are then never applied, so nothing is
                                                // saved.
                                                String type = obj.getString("type");

                                                editor.putString("type", type);

                                                // For "new" or "updated", the hashCode and key
                                                // fields are also required. The new key and hash
                                                // replace the stored ones, and the hash is sent on
                                                // the next load.
                                                if (type.equals("new") || type.equals("updated")) {
                                                    String hashCode = obj.getString("hashCode");
                                                    String serverKey = obj.getString("key");

                                                    editor.putString("type", type);
                                                    editor.putString("key", serverKey);
                                                    editor.putString("hash", hashCode);
                                                    editor.apply();

                                                    result.setCode(0);
                                                    result.setMessage("SDK Loaded");
                                                } else {
                                                    editor.apply();
                                                    result.setCode(0);
                                                    result.setMessage("SDK Loaded");
                                                }
                                                result.setData("Success");

                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                result.setCode(-1);
                                                result.setMessage(ex.getMessage());
                                                result.setData("Failed");
                                            }
                                        }
                                    } else {
                                        //Web API Returned error code.
                                        result.setCode(-1);
                                        result.setMessage(responseCode + ":" + urlConnection.getResponseMessage());

                                        result.setData("Failed");
                                    }
                                } catch (Exception ex) {
                                    // Reached on connect, response or read failures, including a
                                    // timeout after 15 seconds.
                                    ex.printStackTrace();
                                    result.setCode(-1);
                                    result.setMessage(ex.getMessage());

                                    result.setData("Failed");
                                }
                            } catch (Exception ex) {
                                //Failed setting up the secure connection
                                ex.printStackTrace();
                                // Reached when building the trust store, the TrustManagerFactory
                                // or the TLSv1.2 SSLContext fails.
                                result.setCode(-1);
                                result.setMessage(ex.getMessage());
                                result.setData("Failed");
                            }
                        } catch (IOException | CertificateException e) {
                            //Failed getting certificate
                            e.printStackTrace();
                            // Catches failures while building the URL, parsing the stored
                            // certificate or making the extra certificate connection.
                            // MalformedURLException is an IOException, so it lands here too.
                            result.setCode(-1);
                            result.setMessage(e.getMessage());
                            result.setData("Failed");
                        }
                    }
                    else
                    {
                        //HTTPS not enabled, requesting server key over Http.
                        URL url=null;
                        // Same request and response handling as the HTTPS branch, but with no
                        // certificate step, and only a connect timeout is set.
                        String hash="";
                        SharedPreferences temp= context.getSharedPreferences("ClientData", Context.MODE_PRIVATE);
                        hash=temp.getString("hash",null);
                        try {
                            if(hash!=null && !hash.isEmpty()) {
                                url = new URL("http://" + urlRequest + ":" + tomcatPort + "/" + webAPIdirectory +"/GetServerKey?hashCode="+hash);
                            }
                            else
                            {
                                url = new URL("http://" + urlRequest + ":" + tomcatPort + "/" + webAPIdirectory +"/GetServerKey");
                            }
                        } catch (MalformedURLException e) {
                            //Malformed URL
                            e.printStackTrace();
                            result.setCode(-1);
                            result.setMessage(e.getMessage());
                            result.setData("Failed");
                            // Returning ends the worker thread, so join completes and load returns
                            // this failure record.
                            return;
                        }
                        HttpURLConnection httpUrlConnection=null;
                        try {
                            //Opening connection
                            httpUrlConnection = (HttpURLConnection) url.openConnection();

                            httpUrlConnection.setUseCaches(false);
                            httpUrlConnection.setDoOutput(true);
                            // Same connection setup as the HTTPS branch, plus setDoInput(true).
                            httpUrlConnection.setChunkedStreamingMode(1024);
                            httpUrlConnection.setDoInput(true);

                            httpUrlConnection.setConnectTimeout(15000);
                            httpUrlConnection.setRequestMethod("GET");
                            httpUrlConnection.setRequestProperty("connection", "close");
                            httpUrlConnection.setRequestProperty("Content-Type", "application/json");


                            try {
                                httpUrlConnection.connect();

                                final int responseCode = httpUrlConnection.getResponseCode();

                                // As in the HTTPS branch, only 200 is success; other statuses
                                // become -1 with "code:message".
                                if (responseCode == HttpURLConnection.HTTP_OK) {
                                    //Reading Result
                                    String streamStr = readStream(httpUrlConnection.getInputStream());

                                    if (streamStr.isEmpty()) {
                                        //Got nothing from Web API
                                        result.setCode(-1);
                                        result.setMessage("Failed to get Response");
                                        result.setData("Failed");
                                    } else {
                                        //Response generated from Web API is not null, Checking Result.
                                        try {
                                            SharedPreferences sp = context.getSharedPreferences("ClientData", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = sp.edit();

                                            JSONObject obj = new JSONObject(streamStr);

                                            String type = obj.getString("type");

                                            editor.putString("type", type);

                                            // A "new" or "updated" response must also carry
                                            // hashCode and key; if either is missing,
                                            // JSONException leads to the failure record below and
                                            // nothing is saved.
                                            if (type.equals("new") || type.equals("updated")) {
                                                String hashCode = obj.getString("hashCode");
                                                String serverKey = obj.getString("key");

                                                editor.putString("type", type);
                                                editor.putString("key", serverKey);
                                                editor.putString("hash", hashCode);
                                                editor.apply();

                                                result.setCode(0);
                                                result.setMessage("SDK Loaded");
                                            } else {
                                                // Any other type saves only itself and keeps the
                                                // stored key and hash.
                                                editor.apply();
                                                result.setCode(0);
                                                result.setMessage("SDK Loaded");
                                            }
                                            result.setData("Success");

                                        } catch (Exception ex) {
                                            //Invalid JSON response
                                            ex.printStackTrace();
                                            result.setCode(-1);
                                            result.setMessage(ex.getMessage());
                                            result.setData("Failed");
                                        }
                                    }
                                } else {
                                    //Web API returned error code.
                                    result.setCode(-1);
                                    result.setMessage(responseCode + ":" + httpUrlConnection.getResponseMessage());

                                    result.setData("Failed");
                                }
                            } catch (Exception ex_to_send) {
                                //Exception sending data to web api
                                ex_to_send.printStackTrace();
                                // Covers connect, status and read failures on the plain HTTP
                                // request.
                                result.setCode(-1);
                                result.setMessage(ex_to_send.getMessage());

                                result.setData("Failed");
                            }
                        } catch (Exception ex_url) {
                            //Exception opening connection
                            ex_url.printStackTrace();
                            // Covers failures from openConnection or the request setup before
                            // connect.
                            result.setCode(-1);
                            result.setMessage(ex_url.getMessage());
                            result.setData("Failed");
                        }
                    }
                }

            }
        });

        //Starting new Thread
        thread.start();
        // load blocks the calling thread until the worker finishes. On HTTPS this can include two
        // separate connections.
        try {
            //joining thread till thread finishes with its operation and executed completely and execution back to main thread.
            thread.join();
        } catch (InterruptedException e) {
            // An interrupt stops only the wait, not the worker, which can still write to result
            // after load has returned it.
            e.printStackTrace();
            result.setCode(-1);
            result.setMessage(e.getMessage());
            result.setData("Failed");
        }

        return result;
    }

    /**
     * RSA-encrypts the stored key with the given public key through RsaCipher. It does not use the
     * bytes that load decoded.
     */
    String encryptKey(String publicKey)
    {
        SharedPreferences sp = context.getSharedPreferences("ClientData", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        // If there is no stored key, the stored key is empty, or encryption throws, this initial
        // 20-byte array is what gets converted and returned.
        byte[] encId = new byte[20];
        if(key!=null)
        {
            try {
                if (!key.isEmpty()) {
                    encId = new RsaCipher().encrypt(key.getBytes(), publicKey);
                }
            } catch (InvalidKeySpecException | NoSuchAlgorithmException | IllegalBlockSizeException | InvalidKeyException | NoSuchPaddingException | BadPaddingException e) {
                e.printStackTrace();
            }
        }

        if(encId!=null)
        {
            // The bytes are decoded with the platform default charset, and every newline is
            // removed so the returned text is a single line.
            return new String(encId).replaceAll("\\n","");
        }
        // Reached only if RsaCipher's encrypt returns null.
        return null;
    }

    /**
     * Decrypts data with the public key bytes from the last load. If unload ran, or load never
     * ran, those bytes are null.
     */
    String decryptData(String data)
    {
        byte[] streamStr=null;
        try {
            streamStr = new RsaCipher().decrypt(keyBytes,data);
        } catch (BadPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | InvalidKeyException e) {
            e.printStackTrace();
            // Any of the listed crypto exceptions yields null instead of text.
            return null;
        }
        // The decrypted bytes are decoded with the platform default charset.
        return new String(streamStr);
    }
}
