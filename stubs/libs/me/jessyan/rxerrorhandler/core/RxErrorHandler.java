// Stand-in for RxErrorHandler's RxErrorHandler (me.jessyan.rxerrorhandler), written from the app's
// callers.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Hands the errors of the app's streams to its ResponseErrorListener.
 */
public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    private RxErrorHandler(Builder builder) {
        this.mContext = builder.context;
        this.mListener = builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void handleError(Throwable t) {
        mListener.handleResponseError(mContext, t);
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener responseErrorListener;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public RxErrorHandler build() {
            if (context == null || responseErrorListener == null) {
                throw new IllegalStateException("RxErrorHandler needs a context and a ResponseErrorListener");
            }
            return new RxErrorHandler(this);
        }
    }
}
