package com.norraren.huionenew.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that passes its messages to a listener it holds only weakly, so a
 * pending message does not keep a finished Activity alive.
 */
public class WeakHandler extends Handler {

    public interface MessageListener {
        void onMessage(Message message);
    }

    private WeakReference<MessageListener> listenerRef;

    public WeakHandler(MessageListener listener) {
        super(Looper.getMainLooper());
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        if (listener != null) {
            listener.onMessage(msg);
        }
    }

    /**
     * Drops every pending message and the listener; call it when the listener is destroyed.
     */
    public void release() {
        removeCallbacksAndMessages(null);
        listenerRef.clear();
    }
}
