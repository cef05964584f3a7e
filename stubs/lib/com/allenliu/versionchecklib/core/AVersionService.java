// Stand-in for versionchecklib (com.allenliu.versionchecklib), which is not served here; written
// from its callers. A service that asks a server for the latest version, hands the answer to
// a(service, json), and can show an update dialog activity. It downloads nothing.
package com.allenliu.versionchecklib.core;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AVersionService extends Service {
    /** Extra of the starting intent: the URL that answers the version check (POST). */
    public static final String EXTRA_URL = "url";
    /** Extra of the starting intent: the form fields sent (a HashMap of String to String). */
    public static final String EXTRA_PARAMS = "params";
    /** Extra of the starting intent: the class name of the activity that shows the update dialog. */
    public static final String EXTRA_DIALOG_ACTIVITY = "dialog_activity";

    private static final String TAG = "AVersionService";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String dialogActivity;

    /** Receives the server's answer to the version check, on the main thread. */
    public abstract void a(AVersionService service, String responseJson);

    /**
     * Shows the update dialog activity with the extras "downloadUrl", "title" and "text".
     */
    public void a(String downloadUrl, String title, String updateMsg) {
        if (dialogActivity == null) {
            Log.e(TAG, "no dialog activity given");
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(this, dialogActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("title", title);
        intent.putExtra("text", updateMsg);
        startActivity(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null || intent.getStringExtra(EXTRA_URL) == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        dialogActivity = intent.getStringExtra(EXTRA_DIALOG_ACTIVITY);
        final String url = intent.getStringExtra(EXTRA_URL);
        @SuppressWarnings("unchecked")
        final HashMap<String, String> params = (HashMap<String, String>) intent.getSerializableExtra(EXTRA_PARAMS);
        new Thread() {
            @Override
            public void run() {
                final String body = post(url, params);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (body != null) {
                            a(AVersionService.this, body);
                        }
                        stopSelf(startId);
                    }
                });
            }
        }.start();
        return START_NOT_STICKY;
    }

    private static String post(String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try {
            Response response = new OkHttpClient().newCall(request).execute();
            try {
                return response.body() == null ? null : response.body().string();
            } finally {
                response.close();
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "version check failed: " + e);
            return null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
