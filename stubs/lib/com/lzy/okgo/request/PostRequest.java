// Stand-in for OkGo's PostRequest (com.lzy.okgo), which is not served here; written from its
// callers. The params are sent as a form body.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> {
    private final String url;
    private Object tag;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> headers(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public PostRequest<T> headers(HttpHeaders httpHeaders) {
        headers.putAll(httpHeaders);
        return this;
    }

    /** A later value for the same key replaces the earlier one; the flags are not used. */
    public PostRequest<T> params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return this;
    }

    /** Sends the request asynchronously; the callback runs on the main thread. */
    public void execute(AbsCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        Calls.send(url, form.build(), tag, headers, callback);
    }
}
