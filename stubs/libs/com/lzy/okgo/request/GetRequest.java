// Stand-in for OkGo's GetRequest (com.lzy.okgo.request.GetRequest), written from the app's calls.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/** GET with the params in the query. */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return requestBuilder(urlWithParams()).get().build();
    }
}
