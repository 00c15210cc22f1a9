// Stand-in for OkGo's DeleteRequest (com.lzy.okgo.request.DeleteRequest), written from the app's calls.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/** DELETE without a body; the params go in the query. */
public class DeleteRequest<T> extends Request<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        // Sends no body; OkGo's DeleteRequest is a BodyRequest and can carry JSON.
        return requestBuilder(urlWithParams()).delete().build();
    }
}
