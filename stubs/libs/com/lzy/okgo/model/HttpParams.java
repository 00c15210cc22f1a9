// Stand-in for OkGo's parameter map (com.lzy.okgo.model.HttpParams), written from the app's calls.
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Request parameters in insertion order; a later put of the same name replaces the values. */
public class HttpParams {
    private final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key == null || value == null) return;
        List<String> values = new ArrayList<>();
        values.add(value);
        urlParamsMap.put(key, values);
    }

    public void put(Map<String, String> params) {
        if (params == null) return;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public void put(HttpParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
        }
    }

    public Map<String, List<String>> getUrlParamsMap() {
        return urlParamsMap;
    }

    @Override
    public String toString() {
        return "HttpParams{" + urlParamsMap + "}";
    }
}
