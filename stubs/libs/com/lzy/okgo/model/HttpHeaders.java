// Stand-in for OkGo's header map (com.lzy.okgo.model.HttpHeaders), written from the app's calls.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Request headers in insertion order; a later put of the same name replaces the value. */
public class HttpHeaders {
    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    public Map<String, String> getHeadersMap() {
        return headersMap;
    }

    @Override
    public String toString() {
        return "HttpHeaders{" + headersMap + "}";
    }
}
