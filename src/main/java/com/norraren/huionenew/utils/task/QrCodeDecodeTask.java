package com.norraren.huionenew.utils.task;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * 识别二维码的异步任务: the listener turns the task's arguments (an image path) into the code's
 * text off the main thread (convertScanInput) and gets the text back on the main thread
 * (onScanResultText). The text is null when nothing was found; a cancelled task hands nothing back.
 */
public class QrCodeDecodeTask extends AsyncTask<String, Void, String> {
    private final WeakReference<OnDecodeListener> listenerRef;

    public QrCodeDecodeTask(OnDecodeListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    protected String doInBackground(String... strings) {
        OnDecodeListener listener = listenerRef.get();
        if (listener == null || isCancelled()) {
            return null;
        }
        return listener.convertScanInput(strings);
    }

    @Override
    protected void onPostExecute(String text) {
        OnDecodeListener listener = listenerRef.get();
        if (listener != null) {
            listener.onScanResultText(text);
        }
    }

    public interface OnDecodeListener {
        /** Runs on the task's thread; returns the decoded text or null. */
        String convertScanInput(String... strings);

        /** Runs on the main thread with convertScanInput's result. */
        void onScanResultText(String text);
    }
}
