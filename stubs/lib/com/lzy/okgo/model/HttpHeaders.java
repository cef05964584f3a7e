// Stand-in for OkGo's HttpHeaders (com.lzy.okgo), which is not served here; written from its
// callers, who only put name/value pairs into it.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
    private static final long serialVersionUID = 1L;
}
