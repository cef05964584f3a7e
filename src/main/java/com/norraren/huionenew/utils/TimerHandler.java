package com.norraren.huionenew.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler for countdown ticks that passes its messages to a callback it holds only
 * weakly, so a pending tick does not keep a finished Activity alive.
 */
public class TimerHandler extends Handler {

    public interface MessageCallback {
        void handleMessage(Message msg);
    }

    private final WeakReference<MessageCallback> callbackRef;

    public TimerHandler(MessageCallback callback) {
        super(Looper.getMainLooper());
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback callback = callbackRef.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }

    /** Drops every pending message and the callback; call it when the callback is destroyed. */
    public void release() {
        removeCallbacksAndMessages(null);
        callbackRef.clear();
    }
}
