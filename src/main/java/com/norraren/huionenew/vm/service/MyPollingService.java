/*
 * Background service that uploads a saved crash log once when created and then runs a heartbeat
 * loop to the app API. onStartCommand creates a WeakHandler only the first time and posts message
 * 888 at once, and onMessage answers each 888 by sending a heartbeat. The heartbeat callback posts
 * the next 888 after 3000 ms on code "1", an unparseable body or a network error. Any other code
 * ends the loop, and because the handler is already set by then, later starts do not restart it.
 */
package com.norraren.huionenew.vm.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.model.net.CommonBean;
import com.norraren.huionenew.utils.AuthUtils;
import com.norraren.huionenew.utils.FileUtils;
import com.norraren.huionenew.utils.HttpUtils;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.utils.ParamEncryptUtils;
import com.norraren.huionenew.utils.UserManager;
import com.norraren.huionenew.utils.WeakHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.yanzhenjie.permission.f;
import com.yanzhenjie.permission.g;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class MyPollingService extends Service implements WeakHandler.MessageListener {

    private Handler handler;
    private String memberNo;
    private String token;
    private String phoneNumber;

    public MyPollingService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Refreshed on every start and read by sendHeartbeat, so each heartbeat carries the member
        // number from the latest start.
        memberNo = UserManager.getInstance().getMemberNo();
        // The null check keeps a single heartbeat chain however many times the service is started.
        if (handler == null) {
            handler = new WeakHandler(this);
            handler.sendEmptyMessage(888);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before the first onStartCommand, so the crash log upload is requested
        // before the first heartbeat is posted.
        uploadException();
    }

    private void uploadException() {
        LogUtils.info("111uploadException()--------------------------");
        String exceptionFileName = UserManager.getInstance().getExceptionFileName();
        LogUtils.info("111uploadException()-------------------------exceptionFileName=" + exceptionFileName);
        // With a null or empty stored name nothing is read or sent.
        if (TextUtils.isEmpty(exceptionFileName)) return;
        System.out.println(exceptionFileName);
        try {
            final File file = new File(exceptionFileName);
            String memberNo = UserManager.getInstance().getMemberNo();
            String token = UserManager.getInstance().getToken();
            final long length = file.length();
            System.out.println("" + length);
            // The whole file text goes into file_str; the length read above is only printed.
            String readFile = FileUtils.readFile(exceptionFileName);
            System.out.println(readFile);
            HashMap<String, String> params = new HashMap<>();
            params.put("", "savecarshlog");
            params.put("member_no", memberNo);
            params.put("file_str", readFile);
            HttpUtils.request(null, params, token, null, true, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(CommonBean commonBean) {
                    LogUtils.info("上传日志返回-------" + new Gson().toJson(commonBean));
                    LogUtils.error("上传日志返回-------" + new Gson().toJson(commonBean));
                    System.out.println(commonBean);
                    if (commonBean != null && TextUtils.equals("1", commonBean.getCode())) {
                        // Only a code "1" reply with the file still present deletes it and clears
                        // the stored name; otherwise both stay and the next onCreate tries again.
                        if (file.exists()) {
                            file.delete();
                            UserManager.getInstance().setExceptionFileName("");
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {

                }
            });
        } catch (Exception e) {
            // Any exception while reading the file or building the request is only printed,
            // leaving the file and the stored name in place.
            e.printStackTrace();
        }
    }

    /**
     * 发送心跳
     */
    private void sendHeartbeat() {
        // The token is re-read on each heartbeat so a changed login token is used on the next
        // beat.
        token = UserManager.getInstance().getToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("", "heartbeat");
        params.put("member_no", memberNo);
        // The request params are encrypted into one string sent as a single form field, while the
        // token is added as its own field.
        String data = ParamEncryptUtils.encryptParams(params);

        HttpHeaders httpHeaders = new HttpHeaders();
        String authorization = AuthUtils.createAuthorization("", "");
        httpHeaders.put("Authorization", authorization);
        PostRequest<String> req = OkGo.<String>post(MyApplication.apiUrl).params("", data, new boolean[0]);
        //添加token
        req.params("token", token, new boolean[0]);
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseStr = response.body();
                LogUtils.error("" + responseStr);
                CommonBean commonBean = null;
                try {
                    commonBean = MyApplication.getGson().fromJson(responseStr, CommonBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (commonBean != null) {
                    String code = commonBean.getCode();
                    // Code "1" keeps the loop going by posting the next heartbeat 3000 ms later.
                    if (TextUtils.equals("1", code)) {
                        handler.sendEmptyMessageDelayed(888, 3000);
                    } else {
                        // For "1000" or any other code no 888 is posted, so the heartbeat loop
                        // stops.
                        if (TextUtils.equals("1000", code)){
                            // 返回1000时不做处理
                        }else {
                            System.out.println("" + code);
                        }
                    }
                } else {
                    // A body Gson could not parse leaves commonBean null and is retried in the
                    // same way as a network error.
                    handler.sendEmptyMessageDelayed(888, 3000);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                handler.sendEmptyMessageDelayed(888, 3000);
            }
        });

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @g(a = 355)
    private void getMultiYes(List<String> list) {
        callPhone();
    }

    @f(a = 355)
    private void getMultiNo(List<String> list) {
        if (com.yanzhenjie.permission.a_2.a(this, list)) {
            com.yanzhenjie.permission.a_2.a(this)
                    .a();
        }
    }

    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onMessage(Message message) {
        // Dropping queued 888s first means a burst of posts yields one heartbeat and one chain
        // rather than several running side by side.
        if (handler.hasMessages(888)) {
            handler.removeMessages(888);
        }
        int what = message.what;
        if (what == 888) {
            LogUtils.info("");
            sendHeartbeat();
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Removing queued 888s keeps a stopped service from sending further heartbeats from
            // the queue.
            handler.removeMessages(888);
        }
        super.onDestroy();
    }

}
