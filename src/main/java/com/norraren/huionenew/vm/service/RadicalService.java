/*
 * Service that polls a URL every 5 seconds and shows each non-empty response body in a system
 * alert dialog. A Timer runs PollTask on its own thread, which calls fetchContent and hands the
 * text to MessageHandler in a Bundle under "MessageContent". MessageHandler, created in onCreate,
 * shows the dialog on the main thread.
 */
package com.norraren.huionenew.vm.service;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

public class RadicalService extends Service {
    // 定时器
    private Timer timer;

    // 自定义Handler
    private Handler messageHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        // 实例化Handler
        messageHandler = new MessageHandler();

        // 实例化Timer类
        timer = new Timer();
        // 每隔5秒钟执行一次
        timer.schedule(new PollTask(), 1, 5*1000);
    }

    // 自定义Handler继承Handler
    class MessageHandler extends Handler {

        // 重写处理信息的方法
        @Override
        public void handleMessage(Message msg) {
            // 获取Bundle数据
            Bundle data = msg.getData();
            // The key must match the one PollTask writes; a missing key would make get return null
            // and toString throw.
            String messageContent = data.get("MessageContent").toString();
            // 调动提示框
            showDialog(messageContent);
        }
    }

    // 定时任务类,继承TimerTask
    class PollTask extends TimerTask {

        @Override
        public void run() {
            String messageContent = null;
            try {
                messageContent = fetchContent();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.i("TAG", "MessageContent is " + messageContent);
            // An IOException or a non-200 reply leaves the content null or empty, so no message is
            // sent and no dialog shows.
            if (messageContent != null && messageContent.length() > 0) {
                // 发送消息携带messageContent消息

                // 实例化消息对象
                Message message = new Message();
                // 消息标识
                message.what = 1;
                // 消息存放的位置
                Bundle data = new Bundle();
                data.putString("MessageContent", messageContent);
                message.setData(data);
                // 发送消息
                messageHandler.sendMessage(message);
            }
        }
    }

    // 自定义一个提示框
    public void showDialog(String messageContent) {
        // 实例化提示框对象
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 添加标题
        builder.setTitle("");
        // 添加内容
        builder.setMessage(messageContent);
        // 设置按钮的显示内容和监听事件
        builder.setPositiveButton("", null);
        // 实例化提示框
        AlertDialog dialog = builder.create();
        // 设置dialog框的类型
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        // 显示对话框
        dialog.show();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel stops future polls; a run already in progress still finishes and may post one
        // more message.
        timer.cancel();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    /**
     * 获取内容的方法
     * @throws IOException
     */
    public String fetchContent() throws IOException {
        String result = "";
        try {
            URL url = new URL("");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);//连接超时 单位毫秒
            conn.setRequestMethod("GET");
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            int code = conn.getResponseCode();
            // Only HTTP 200 reads the body; any other status returns the empty result.
            if (code == 200) {
                InputStream inputStream = conn.getInputStream();
                inputStream.available();
                byte[] data = new byte[2048];
                int len = 0;
                // Reads in 2048-byte chunks, appending each one, until read returns -1 at end of
                // stream.
                while ((len = inputStream.read(data)) != -1) {
                    outStream.write(data, 0, len);
                }
                inputStream.close();
                result = outStream.toString();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return result;
    }
}
