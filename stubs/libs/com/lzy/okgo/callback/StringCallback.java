// Stand-in for OkGo's StringCallback (com.lzy.okgo.callback.StringCallback), written from the app's calls.
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

/**
 * Delivers the body as a String for every HTTP status; callers read getRawResponse().code() to
 * tell 2xx from 401 and the other errors.
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
