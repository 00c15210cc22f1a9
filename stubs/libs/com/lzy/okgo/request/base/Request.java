// Stand-in for OkGo's request builder base (com.lzy.okgo.request.base.Request), written from the app's calls.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

/**
 * Collects url, tag, headers and params (starting from OkGo's common ones), builds the OkHttp
 * request and sends it asynchronously, retrying transport failures OkGo's retry count times.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected int retryCount;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
        OkGo okGo = OkGo.getInstance();
        headers.put(okGo.getCommonHeaders());
        params.put(okGo.getCommonParams());
        retryCount = okGo.getRetryCount();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null value leaves the header out. */
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    public R params(Map<String, String> params) {
        this.params.put(params);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** The OkHttp request this builder describes. */
    protected abstract okhttp3.Request generateRequest();

    protected HttpUrl parseUrl() {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) throw new IllegalArgumentException("unexpected url: " + url);
        return httpUrl;
    }

    /** The url with every param added to the query. */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder builder = parseUrl().newBuilder();
        for (Map.Entry<String, List<String>> entry : params.getUrlParamsMap().entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    protected okhttp3.Request.Builder requestBuilder(HttpUrl httpUrl) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(httpUrl).tag(tag);
        for (Map.Entry<String, String> entry : headers.getHeadersMap().entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    public void execute(final AbsCallback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(() -> callback.onStart(this));
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            deliver(callback, Response.<T>error(null, e));
            return;
        }
        send(request, callback, 0);
    }

    private void send(final okhttp3.Request request, final AbsCallback<T> callback, final int attempt) {
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException except a cancel is retried here; OkGo retries only socket
                // timeouts.
                if (!call.isCanceled() && attempt < retryCount) {
                    send(request, callback, attempt + 1);
                } else {
                    deliver(callback, Response.<T>error(null, e));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> result;
                try {
                    // Every status reaches the converter here; OkGo reports 404 and 5xx as errors
                    // without converting the body.
                    result = Response.success(callback.convertResponse(raw), raw);
                } catch (Throwable t) {
                    result = Response.error(raw, t);
                } finally {
                    raw.close();
                }
                deliver(callback, result);
            }
        });
    }

    private static <T> void deliver(final AbsCallback<T> callback, final Response<T> result) {
        OkGo.getInstance().getDelivery().post(() -> {
            try {
                if (result.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
            } finally {
                callback.onFinish();
            }
        });
    }
}
