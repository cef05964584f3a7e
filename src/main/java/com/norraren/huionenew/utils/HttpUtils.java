package com.norraren.huionenew.utils;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.CommonBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls the server: a POST to MyApplication.apiUrl whose field x holds the parameters (with the
 * session token) as EasyAES-encrypted JSON; the answer is a CommonBean.
 */
public class HttpUtils {

    public interface ResponseCallback {
        void onResponse(CommonBean bean);
    }

    public interface HttpCallback {
        void onSuccess(CommonBean bean);

        default void onError(Response<String> response) {
        }
    }

    public interface StringResponseListener {
        void onResponse(String body);

        void onError(Response<String> response);
    }

    public static void request(Dialog netErrorDialog, Map<String, String> params, String token, Dialog loadingDialog,
                               boolean showError, ResponseCallback callback) {
        request(netErrorDialog, params, token, loadingDialog, showError, new HttpCallback() {
            @Override
            public void onSuccess(CommonBean bean) {
                callback.onResponse(bean);
            }
        });
    }

    public static void request(Dialog netErrorDialog, Map<String, String> params, Dialog loadingDialog,
                               boolean showError, ResponseCallback callback) {
        request(netErrorDialog, params, "", loadingDialog, showError, callback);
    }

    public static void request(Dialog netErrorDialog, Map<String, String> params, String token, Dialog loadingDialog,
                               boolean showError, HttpCallback callback) {
        Map<String, String> sent = new HashMap<>(params);
        if (!TextUtils.isEmpty(token)) {
            sent.put("token", token);
        }
        OkGo.<String>post(MyApplication.apiUrl)
                .params("x", ParamEncryptUtils.encryptParams(sent))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.dismiss(loadingDialog);
                        CommonBean bean;
                        try {
                            bean = MyApplication.getGson().fromJson(response.body(), CommonBean.class);
                        } catch (Exception e) {
                            LogUtils.error("bad answer: " + response.body());
                            bean = null;
                        }
                        if (bean == null) {
                            if (showError) {
                                new ToastUtils2.ToastBuilder(Toast.LENGTH_SHORT, MyApplication.getTopActivity(),
                                        ResourceUtils.getString(R.string.connect_service_failed));
                            }
                            return;
                        }
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        DialogUtils.dismiss(loadingDialog);
                        if (showError) {
                            handleError(response, netErrorDialog);
                        }
                        callback.onError(response);
                    }
                });
    }

    /** A plain GET whose body goes to the listener, as the server check uses. */
    public static void requestString(String url, Dialog loadingDialog, boolean showError, StringResponseListener listener) {
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DialogUtils.dismiss(loadingDialog);
                listener.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                DialogUtils.dismiss(loadingDialog);
                listener.onError(response);
            }
        });
    }

    public static void handleError(Response<String> response, Dialog netErrorDialog) {
        LogUtils.error("request failed: " + response.code() + " " + response.message());
        if (netErrorDialog != null && !netErrorDialog.isShowing()) {
            netErrorDialog.show();
        }
    }
}
