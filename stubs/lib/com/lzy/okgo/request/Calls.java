// Part of the stand-in for OkGo (com.lzy.okgo), which is not served here: sends a request on the
// shared client and hands the outcome to the callback on the Android main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;

final class Calls {

    private Calls() {
    }

    /** body is null for a GET. A request that cannot be built (a bad URL) goes to onError. */
    static <T> void send(String url, RequestBody body, Object tag, Map<String, String> headers,
                         final AbsCallback<T> callback) {
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url).tag(tag);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            if (body != null) {
                builder.post(body);
            }
            request = builder.build();
        } catch (RuntimeException e) {
            deliver(callback, new Response<T>(null, -1, e.toString()), false);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<T>(null, -1, e.toString()), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                T converted = null;
                String message = raw.message();
                boolean success = raw.isSuccessful();
                try {
                    converted = callback.convertResponse(raw);
                } catch (Exception e) {
                    message = e.toString();
                    success = false;
                } finally {
                    raw.close();
                }
                deliver(callback, new Response<T>(converted, raw.code(), message), success);
            }
        });
    }

    private static <T> void deliver(final AbsCallback<T> callback, final Response<T> response,
                                    final boolean success) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (success) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
