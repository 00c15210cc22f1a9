// Stand-in for OkGo's callback base (com.lzy.okgo.callback), written from the app's calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Receives one request's events on the main thread: onStart, then onSuccess (any HTTP response
 * the converter accepted) or onError (transport failure or converter exception), then onFinish.
 * convertResponse runs on the OkHttp thread.
 */
public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Throwable e = response.getException();
        if (e != null) e.printStackTrace();
    }

    public void onFinish() {
    }

    /**
     * Unlike OkGo's callback, no uploadProgress or onCacheSuccess here.
     */
    public void downloadProgress(Progress progress) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
