/*
 * Downloads a file from a URL into memory and passes it to the viewer as an InputStream. The
 * download runs inside fromCallable on an IO thread, using the app component's OkHttpClient, with
 * one retry. The result is delivered on the main thread for as long as the view's lifecycle
 * allows. This presenter never calls showLoading itself; after a final failure it hides the view's
 * indicator once the RxErrorHandler has handled the error.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.PdfViewContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Activity-scoped presenter that downloads an attachment PDF for the viewer.
 */
@ActivityScope
public class PdfViewPresenter extends BasePresenter<BaseContract.Model, PdfViewContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public PdfViewPresenter(BaseContract.Model model, PdfViewContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Downloads the whole file with the app's OkHttpClient and hands it over as a stream.
     */
    public void getPdf(Context context, String url) {
        // The callable runs again on each resubscription, so every retry sends a fresh request.
        Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(url).build();
            // try-with-resources closes the response when the block ends. The context must lead to
            // the application so that ArmsUtils can find its AppComponent.
            try (Response response = ArmsUtils.obtainAppComponentFromContext(context).okHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // The whole body is read into a byte array first, so the stream stays readable
                // after the response is closed. The cast gives the Observable the InputStream type
                // that the subscriber expects.
                return (InputStream) new ByteArrayInputStream(response.body().bytes());
            }
        })
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<InputStream>(mErrorHandler) {
                    @Override
                    public void onNext(InputStream inputStream) {
                        mRootView.showPdf(inputStream);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Skipped when the view reference is already null.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
