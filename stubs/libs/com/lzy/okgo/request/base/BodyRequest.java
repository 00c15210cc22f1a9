// Stand-in for OkGo's body request base (com.lzy.okgo.request.base.BodyRequest), written from the app's calls.
package com.lzy.okgo.request.base;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * A request with a body: the upJson text when set (params then go to the query), otherwise the
 * params as a form.
 */
@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    private final String method;
    private RequestBody requestBody;

    public BodyRequest(String url, String method) {
        super(url);
        this.method = method;
    }

    public R upJson(String json) {
        requestBody = RequestBody.create(MEDIA_TYPE_JSON, json == null ? "" : json);
        return (R) this;
    }

    public R upJson(JSONObject jsonObject) {
        return upJson(jsonObject == null ? null : jsonObject.toString());
    }

    @Override
    protected okhttp3.Request generateRequest() {
        if (requestBody != null) {
            // JSON body with params in the query; OkGo leaves them off unless isSpliceUrl is set.
            return requestBuilder(urlWithParams()).method(method, requestBody).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.getUrlParamsMap().entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        return requestBuilder(parseUrl()).method(method, form.build()).build();
    }
}
