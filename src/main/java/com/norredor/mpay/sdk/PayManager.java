/*
 * Creates a payment order and then hands it to the matching way of paying. pay() validates and
 * signs the caller's parameters, and OrderTask posts them to the order server on a background
 * thread. OrderTask.handleResult then reads the JSON reply and, based on the static payType, does
 * one of three things: it binds to MpayService and opens the Mpay app's activity, calls Alipay's
 * PayTask by reflection on its own thread, or opens MpayH5Activity. Results from the service, the
 * H5 activity and the Alipay thread come back as Messages on replyMessenger, where ReplyHandler
 * passes them to the caller's PayListener. Failures of the order request itself go to the listener
 * directly. The static instance, listener, payType and paying are shared between the manager and
 * its static nested classes, so getInstance must be called before pay.
 */
package com.norredor.mpay.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.norredor.mpay.util.Logger;
import com.norredor.mpay.util.SignUtil;
import com.norredor.mpay.model.H5Parameter;
import com.norredor.mpay.model.PayParameter;
import com.norredor.mpay.model.PayRequest;
import com.norredor.mpay.model.PayResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built manager
     * to another thread.
     */
    private static volatile PayManager instance;
    /**
     * Static so the static ReplyHandler and OrderTask, which hold no outer reference, can reach
     * it. Each pay call replaces it, and unbind clears it.
     */
    private static PayListener listener;
    /**
     * Set by pay and read later in OrderTask.handleResult to pick the launch path, so the last pay
     * call decides the route.
     */
    private static String payType;
    /**
     * Set true in OrderTask.onPreExecute and false in handleResult or onCancelled. pay starts no
     * new order task while it is true.
     */
    private static boolean paying;
    /**
     * Kept by launchPay so onServiceConnected can fall back to the H5 page with the same order if
     * messaging the service fails.
     */
    private PayParameter payParameter;
    private Messenger replyMessenger;
    private Intent payIntent;
    /**
     * Strong reference taken from activityRef at each pay call. It stays set until unbind clears
     * it.
     */
    private Activity activity;
    private boolean bound;
    private Messenger serviceMessenger;
    private WeakReference<Activity> activityRef;

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The pay activity is started only once the connection exists. Then message 111 hands
            // replyMessenger to the service as its reply target.
            serviceMessenger = new Messenger(service);
            bound = true;
            activity.startActivity(payIntent);
            Message msg = Message.obtain();
            msg.what = 111;
            msg.replyTo = replyMessenger;
            try {
                if (bound) {
                    serviceMessenger.send(msg);
                }
            } catch (RemoteException e) {
                // If the service cannot be reached, the same order is shown in the H5 activity
                // instead.
                H5Parameter h5Parameter = new H5Parameter(payParameter);
                startH5Activity(h5Parameter);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing bound makes the next launchPay bind again instead of starting the activity
            // directly.
            serviceMessenger = null;
            bound = false;
        }
    };

    /**
     * Returns the shared manager. The given activity is used only when no manager exists yet, or
     * when the weakly held activity has been collected, in which case a new manager replaces the
     * old one. For example, calling this from activity B while activity A is still alive returns
     * the manager tied to A.
     */
    public static PayManager getInstance(Activity context) {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager(context);
                }
            }
        }

        if (instance.activityRef.get() == null) {
            instance = new PayManager(context);
        }

        return instance;
    }

    private PayManager(Activity context) {
        activityRef = new WeakReference<>(context);
        // Handler's no-argument constructor binds to the calling thread's Looper, so results are
        // delivered on the thread that first created the manager, normally the main thread.
        replyMessenger = new Messenger(new ReplyHandler(context));
    }

    public void unbind() {
        if (bound) {
            bound = false;
            // Unbinds through the application context, the same context launchPay used for
            // bindService.
            activity.getApplicationContext().unbindService(serviceConnection);
            activity = null;
            listener = null;
        }
    }

    /**
     * Throws RuntimeException if the params map, the listener, payType or the weakly held activity
     * is missing. It adds fields to the caller's own map before signing.
     */
    public void pay(PayRequest request) {
        Map<String, String> parameter = request.getParams();
        if (parameter == null) {
            throw new RuntimeException("Parameter can not be null");
        }

        listener = request.getListener();
        if (listener == null) {
            throw new RuntimeException("MpayListener can not be null");
        }

        payType = parameter.get("payType");
        if (payType == null) {
            throw new RuntimeException("PaymentType can not be null");
        }

        this.activity = activityRef.get();
        if (activity == null) {
            throw new RuntimeException("Context can not be null");
        }

        // These fixed fields are added before signing, so the signature covers them.
        parameter.put("ccy", "USD");
        parameter.put("version", "1.0.9");
        // Local device time, in the form year-month-day hour:minute:second.
        parameter.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date()));

        Map<String, String> signParam = SignUtil.prepareParams(parameter);
        // mercKey is taken out of the map, so it serves as the signing key but is neither signed
        // as a field nor posted to the server.
        String key = signParam.remove("mercKey");
        String signStr = SignUtil.sign(signParam, key);
        // signType and sign are added after signing, so neither is part of the signed content.
        signParam.put("signType", "MD5");
        signParam.put("sign", signStr);

        // While an order request is in flight, this call starts no task and gives no callback.
        if (!paying) {
            new OrderTask(activity).execute(new Map[]{signParam});
        }
    }

    /**
     * The order and replyMessenger travel as Parcelables, so the H5 activity can report its result
     * to ReplyHandler.
     */
    private void startH5Activity(H5Parameter h5Parameter) {
        Intent intent = new Intent(activity, MpayH5Activity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("h5Parameter", h5Parameter);
        bundle.putParcelable("messenger", replyMessenger);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * payV2 returns its result map directly, which means it waits for the payment to finish, so it
     * runs on a new thread rather than the main thread that called onPostExecute.
     */
    private void launchAlipay(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Calls the Alipay SDK through reflection
                    Class<?> payTaskClass = Class.forName("com.alipay.sdk.app.PayTask");
                    Constructor<?> constructor = payTaskClass.getConstructor(Activity.class);
                    // getDeclaredMethod finds only methods declared on PayTask itself, not
                    // inherited ones.
                    Method payV2 = payTaskClass.getDeclaredMethod("payV2", String.class, boolean.class);
                    Map<String, String> result = (Map<String, String>) payV2.invoke(constructor.newInstance(activity), orderInfo, true);
                    // The map becomes single-quoted JSON text, which org.json's lenient parser
                    // accepts. For example, a map holding resultStatus=9000 and memo= becomes
                    // {'resultStatus':'9000','memo':''}.
                    String jsonStr = buildJsonString(result);
                    Logger.log("jsonStr: " + jsonStr);
                    JSONObject json = new JSONObject(String.valueOf(jsonStr));
                    String resultStatus = json.getString("resultStatus");

                    PayResult payResult = new PayResult();
                    // Only an exact match with alipaySuccessStatus, ignoring case, counts as
                    // success. Every other status, cancellation included, is reported with
                    // sdkFailCode. The raw text always goes into detail.
                    if (PayConfig.alipaySuccessStatus.equalsIgnoreCase(resultStatus)) {
                        payResult.setCode(PayConfig.sdkSuccessCode);
                        payResult.setMessage(PayConfig.successMessage);
                    } else {
                        payResult.setCode(PayConfig.sdkFailCode);
                        payResult.setMessage(PayConfig.failMessage);
                    }

                    payResult.setDetail(jsonStr);
                    Message message = Message.obtain();
                    message.obj = payResult;
                    message.what = 114;
                    // Sending to our own Messenger moves delivery onto ReplyHandler's thread, so
                    // the listener is not called from this worker thread.
                    replyMessenger.send(message);
                } catch (RemoteException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    try {
                        PayResult result = new PayResult();
                        result.setCode(PayConfig.sdkFailCode);
                        result.setMessage("Do not find alipay sdk");
                        result.setDetail("Do not find alipay sdk");
                        Message message = Message.obtain();
                        message.obj = result;
                        message.what = 114;
                        replyMessenger.send(message);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    try {
                        PayResult result = new PayResult();
                        result.setCode(PayConfig.sdkFailCode);
                        result.setMessage("Do not find method payV2");
                        result.setDetail("Do not find method payV2");
                        Message message = Message.obtain();
                        message.obj = result;
                        message.what = 114;
                        replyMessenger.send(message);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds the text by appending one quoted key:value pair per entry, in map iteration order.
     * Keys and values are inserted as they are.
     */
    private String buildJsonString(Map<String, String> map) {
        if (map != null && !map.isEmpty()) {
            String result = "{";
            for (String key : map.keySet()) {
                result += ("'" + key + "':'" + map.get(key) + "',");
            }
            // Drops the trailing comma. For example, {'a':'1','b':'2',} becomes {'a':'1','b':'2'}
            // before the brace is closed.
            result = result.substring(0, result.length() - 1);
            result += "}";
            return result;
        }

        // A null or empty map yields the text null.
        return "null";
    }

    private void launchPay(PayParameter parameter) {
        String packageName = activity.getPackageName();
        // The host app's package name is sent along with the order.
        parameter.setPackageName(packageName);
        payParameter = parameter;

        payIntent = new Intent();
        ComponentName componentName = new ComponentName("com.norredor.mpay", "com.norredor.mpay.activity.MpaySdkActivity");
        payIntent.setComponent(componentName);
        Bundle bundle = new Bundle();
        bundle.putParcelable("parameter", parameter);
        payIntent.putExtras(bundle);
        payIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checks that the Mpay app's activity can be resolved. If it cannot, the else branch shows
        // the order in the H5 page.
        List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(payIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            // Once bound, the activity is started right away. Otherwise it is started later in
            // onServiceConnected, after the bind completes.
            if (bound) {
                activity.startActivity(payIntent);
            } else {
                Intent intent = new Intent();
                intent.setAction("com.norredor.mpaysdk.ACTION_BIND");
                // The service is looked up in the host app's own package, not in the Mpay app's
                // package.
                ComponentName component = new ComponentName(packageName, "com.norredor.mpay.sdk.MpayService");
                intent.setComponent(component);
                activity.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            H5Parameter h5Parameter = new H5Parameter(parameter);
            startH5Activity(h5Parameter);
        }
    }

    private static class ReplyHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public ReplyHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every incoming message's obj is cast to PayResult, whatever its what value, and
            // forwarded to the static listener.
            PayResult result = (PayResult) msg.obj;
            Logger.log(result.toString());
            listener.onResult(result);
        }
    }

    /**
     * Runs in order: onPreExecute on the calling thread sets paying and checks the network,
     * doInBackground posts the order on a worker thread, and onPostExecute passes the reply to
     * handleResult on the calling thread.
     */
    private static class OrderTask extends AsyncTask {
        /**
         * Copied once when OrderTask is first initialized, so later changes to PayConfig.orderUrl
         * are not seen.
         */
        private static final String url = PayConfig.orderUrl;
        private WeakReference<Activity> activityRef;

        public OrderTask(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * len only sets the chunk size. Reading continues to end of stream, and the whole body is
         * decoded as UTF-8 at the end, so a multi-byte character split across two reads stays
         * intact.
         */
        private String readStream(InputStream is, int len) throws IOException {
            StringBuilder builder = new StringBuilder();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[len];
            int byteread = 0;

            while ((byteread = is.read(buffer)) != -1) {
                out.write(buffer, 0, byteread);
            }
            builder.append(out.toString("utf-8"));
            return builder.toString();
        }

        /**
         * Posts the map as a form-encoded body with 30-second connect and read timeouts. Any
         * status other than 200 throws an IOException carrying the code. The stream and the
         * connection are closed in the finally block on every path.
         */
        private String postRequest(Map data) throws IOException {
            URL server = new URL(url);
            String result = null;

            HttpURLConnection connection = null;
            InputStream is = null;
            try {
                connection = (HttpURLConnection) server.openConnection();
                connection.setReadTimeout(30 * 1000);
                connection.setConnectTimeout(30 * 1000);
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");

                String content = SignUtil.toQueryString(data);
                Logger.log(url + "?" + content);
                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(content.getBytes());
                outputStream.flush();
                outputStream.close();

                connection.connect();

                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    is = connection.getInputStream();
                    if (is != null) {
                        result = readStream(is, 500);
                    }
                } else {
                    throw new IOException("HTTP error code: " + code);
                }
            } finally {
                if (is != null) {
                    is.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return result;
        }

        /**
         * Returns null if the task was cancelled or was given no data. Otherwise it returns a
         * TaskResult holding either the body or the IOException, and a missing body is turned into
         * an IOException.
         */
        protected TaskResult requestOrder(Map... datas) {
            TaskResult result = null;
            if (!isCancelled() && datas != null && datas.length > 0) {
                Map data = datas[0];
                try {
                    String str = postRequest(data);
                    if (str == null) {
                        throw new IOException("No response received.");
                    }
                    result = new TaskResult(str);
                } catch (IOException e) {
                    result = new TaskResult(e);
                }
            }
            return result;
        }

        protected void handleResult(TaskResult taskResult) {
            // Cleared first, so a new pay call is accepted whichever branch below runs.
            PayManager.paying = false;
            PayParameter parameter;
            H5Parameter h5Parameter;
            PayResult payResult = new PayResult();

            try {
                if (taskResult != null) {
                    if (taskResult.body == null) {
                        Logger.log(taskResult.exception.toString());
                        taskResult.exception.printStackTrace();
                        payResult = new PayResult();
                        payResult.setCode(PayConfig.sdkFailCode);
                        payResult.setMessage(PayConfig.exceptionMessage);
                        payResult.setDetail(taskResult.exception.toString());
                        // Here the detail carries the exception text. The null-result branch below
                        // leaves detail unset.
                        listener.onResult(payResult);
                    } else {
                        Logger.log(taskResult.body);
                        JSONObject json = new JSONObject(taskResult.body);
                        String msgCd = json.getString("msgCd");
                        payResult.setCode(msgCd);

                        // Uses a substring test, so any msgCd containing 0000, such as ABC0000,
                        // takes the success path, while 0001 does not.
                        if (msgCd.contains("0000")) {
                            // A missing body or a missing field makes getString throw
                            // JSONException, which is caught below and reported with
                            // exceptionMessage.
                            JSONObject object = json.getJSONObject("body");

                            String params = object.getString("params");
                            String inOrderNo = object.getString("inOrderNo");
                            String productNo = object.getString("goodsDetail");
                            String merchantName = object.getString("mercName");
                            String amount = object.getString("orderAmt");


                            // The string comparison is case-sensitive. A payType matching no case
                            // launches nothing and calls no listener.
                            switch (payType) {
                                case "MPAY":
                                    parameter = new PayParameter();
                                    parameter.setAmount(amount);
                                    parameter.setGoodsDetail(productNo);
                                    parameter.setMerchantName(merchantName);
                                    parameter.setOrderNo(inOrderNo);
                                    parameter.setExtra("");
                                    parameter.setParams(params);
                                    // This static class has no outer instance, so it goes through
                                    // the singleton.
                                    instance.launchPay(parameter);
                                    break;
                                case "ALIPAY":
                                    instance.launchAlipay(params);
                                    break;
                                case "WeChat":
                                    break;
                                case "H5":
                                    h5Parameter = new H5Parameter();
                                    h5Parameter.setAmount(amount);
                                    h5Parameter.setGoodsDetail(productNo);
                                    h5Parameter.setMerchantName(merchantName);
                                    h5Parameter.setOrderNo(inOrderNo);
                                    h5Parameter.setExtra("");
                                    h5Parameter.setParams(params);
                                    instance.startH5Activity(h5Parameter);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            payResult = new PayResult();
                            payResult.setCode(PayConfig.sdkFailCode);
                            // The server's msgInfo text becomes the message the listener receives.
                            String msgInfo = json.getString("msgInfo");
                            payResult.setMessage(msgInfo);
                            Logger.log(msgInfo);
                            listener.onResult(payResult);
                        }
                    }
                } else {
                    payResult = new PayResult();
                    payResult.setCode(PayConfig.sdkFailCode);
                    payResult.setMessage(PayConfig.exceptionMessage);
                    listener.onResult(payResult);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                payResult = new PayResult();
                payResult.setCode(PayConfig.sdkFailCode);
                payResult.setMessage(PayConfig.exceptionMessage);
                payResult.setDetail(e.toString());
                listener.onResult(payResult);
            }
        }

        @Override
        protected Object doInBackground(Object[] data) {
            return requestOrder((Map[]) data);
        }

        @Override
        protected void onCancelled() {
            // Called in place of onPostExecute when the task was cancelled, so paying is reset
            // here as well.
            PayManager.paying = false;
        }

        @Override
        protected void onPostExecute(Object result) {
            TaskResult taskResult = (TaskResult) result;
            handleResult(taskResult);
        }

        @Override
        protected void onPreExecute() {
            PayManager.paying = true;
            ConnectivityManager manager = (ConnectivityManager) activityRef.get().getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if ((info == null) || !info.isConnected()) {
                // Cancelling here means the request never runs, and onCancelled later resets
                // paying. The listener receives only this network result.
                cancel(true);
                PayResult payResult = new PayResult();
                payResult.setCode(PayConfig.sdkFailCode);
                payResult.setMessage("network not connectivity");
                listener.onResult(payResult);
            }
        }

        /**
         * Exactly one of the two fields is set. handleResult checks body for null to tell a
         * failure from a reply.
         */
        class TaskResult {
            private Exception exception;
            private String body;

            private TaskResult(Exception e) {
                exception = e;
            }

            private TaskResult(String b) {
                body = b;
            }
        }
    }
}
