package com.norraren.huionenew.utils.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * 生成二维码的异步任务: the callback draws the bitmap from the task's arguments off the main
 * thread (createQrCode) and gets it back on the main thread (showQrCode). A cancelled task hands
 * nothing back; the callback is held weakly so a closed screen isn't kept alive.
 */
public class QrCodeTask extends AsyncTask<String, Void, Bitmap> {
    private final WeakReference<QrCodeCallback> callbackRef;

    public QrCodeTask(QrCodeCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    protected Bitmap doInBackground(String... contents) {
        QrCodeCallback callback = callbackRef.get();
        if (callback == null || isCancelled()) {
            return null;
        }
        return callback.createQrCode(contents);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        QrCodeCallback callback = callbackRef.get();
        if (callback != null) {
            callback.showQrCode(bitmap);
        }
    }

    public interface QrCodeCallback {
        /** Runs on the task's thread; returns the drawn code or null. */
        Bitmap createQrCode(String... contents);

        /** Runs on the main thread with createQrCode's result, which may be null. */
        void showQrCode(Bitmap bitmap);
    }
}
