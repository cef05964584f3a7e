// Stand-in for OkGo's callback base (com.lzy.okgo), which is not served here; written from its
// callers. Every method but convertResponse runs on the Android main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import java.io.IOException;

public abstract class AbsCallback<T> {

    /** Turns the raw response into the body type; runs on okhttp's thread. */
    public abstract T convertResponse(okhttp3.Response response) throws IOException;

    public abstract void onSuccess(Response<T> response);

    /** A non-2xx status or a failed call; the response holds the status and message. */
    public void onError(Response<T> response) {
    }

    /** Called last, after onSuccess or onError. */
    public void onFinish() {
    }
}
