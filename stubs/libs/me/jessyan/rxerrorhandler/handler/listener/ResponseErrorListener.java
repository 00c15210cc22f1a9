// Stand-in for RxErrorHandler's ResponseErrorListener (me.jessyan.rxerrorhandler), written from the
// app's callers.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * The app's handling of a failed request.
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
