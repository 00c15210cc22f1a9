// Stand-in for MVPArms' GlobalConfigModule (com.jess.arms.di.module), written from the app's callers.
package com.jess.arms.di.module;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;

/**
 * The options that the app's ConfigModule sets through {@link Builder}.
 */
@Module
public class GlobalConfigModule {
    private final HttpUrl mApiUrl;
    private final ResponseErrorListener mErrorListener;
    private final ClientModule.OkhttpConfiguration mOkhttpConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mErrorListener = builder.responseErrorListener;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        // When no base URL was set, this stub throws, unlike MVPArms, which falls back to a
        // built-in default URL.
        if (mApiUrl == null) {
            throw new IllegalStateException("baseurl is not set: set it in the app's ConfigModule");
        }
        return mApiUrl;
    }

    @Singleton
    @Provides
    ResponseErrorListener provideResponseErrorListener() {
        if (mErrorListener != null) {
            return mErrorListener;
        }
        return (context, t) -> Log.w("RxErrorHandler", "unhandled error", t);
    }

    @Singleton
    @Provides
    @Nullable
    ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private ResponseErrorListener responseErrorListener;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        /**
         * Retrofit's base URL; a missing trailing slash is added (Retrofit requires it).
         */
        public Builder baseurl(String baseUrl) {
            String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
            this.apiUrl = HttpUrl.parse(url);
            if (apiUrl == null) {
                throw new IllegalArgumentException("not an http(s) URL: " + baseUrl);
            }
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
