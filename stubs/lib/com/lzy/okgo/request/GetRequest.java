// Stand-in for OkGo's GetRequest (com.lzy.okgo), which is not served here; written from its
// callers.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;

import java.util.Collections;

public class GetRequest<T> {
    private final String url;
    private Object tag;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Sends the request asynchronously; the callback runs on the main thread. */
    public void execute(AbsCallback<T> callback) {
        Calls.send(url, null, tag, Collections.<String, String>emptyMap(), callback);
    }
}
