/*
 * Loads data for a change-order list screen in two ways. getManagerPro sends an OkGo GET, parses
 * the body as a list of ProjectBean and passes it to showProjectContent. getChangeOrderMajor
 * subscribes to the model's RxJava stream, reads the ResponseBody as a list of
 * ChangerOrderMajorBean and passes it to showMajorContent. The Rx path retries on error, shows and
 * hides loading, is bound to the view's lifecycle through RxLifecycleUtils, and routes errors to
 * the injected RxErrorHandler. onDestroy clears the injected references after the base teardown.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.ChangeOrderListContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderMajorBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

@ActivityScope
public class ChangeOrderListPresenter extends BasePresenter<ChangeOrderListContract.Model, ChangeOrderListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;

    @Inject
    Application mApplication;

    @Inject
    public ChangeOrderListPresenter(ChangeOrderListContract.Model model, ChangeOrderListContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * No query map is attached here. Both outcomes hide loading, and a failure shows no error
     * state.
     */
    public void getManagerPro(Context context,String token, String url) {
        OkGoHttpUtils
                .with(context)
                .url(url)
                .token(token)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            // A null or zero-length body leaves the project list on the view
                            // unchanged.
                            if (!StringUtils.isEmpty(results)) {
                                ArrayList<ProjectBean> mList = new Gson().fromJson(results, new TypeToken<List<ProjectBean>>() {
                                }.getType());
                                mRootView.showProjectContent(mList);
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * The whole chain is skipped if the view is already gone. The lambdas below read mRootView
     * again when they run, not when they are created.
     */
    public void getChangeOrderMajor(String token) {
        if (mRootView != null) {
            // retryWhen(RetryWithDelay(3, 2)) resubscribes upstream up to three times, two seconds
            // apart, before the error reaches the subscriber. Because doOnSubscribe sits below
            // retryWhen, showLoading runs once and not on each retry. The later
            // subscribeOn(mainThread) makes showLoading run on the main thread, while the earlier
            // subscribeOn(io) keeps the source on an io thread. observeOn(mainThread) delivers
            // onNext and the doFinally hideLoading on the main thread. doFinally fires on
            // completion, error or disposal.
            mModel.getChangeOrderMajor(token)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            // Loading is hidden here and again by doFinally when the stream ends,
                            // so on success hideLoading runs at least twice.
                            mRootView.hideLoading();
                            try {
                                // string() reads the body once and closes it. An IOException while
                                // reading is printed, and the view gets no content update.
                                String results = responseBody.string();
                                if (!StringUtils.isEmpty(results)) {
                                    ArrayList<ChangerOrderMajorBean> mList = new Gson().fromJson(results, new TypeToken<List<ChangerOrderMajorBean>>() {
                                    }.getType());
                                    mRootView.showMajorContent(mList);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // super.onError hands the throwable to the RxErrorHandler before loading
                        // is hidden.
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.hideLoading();
                        }
                    });
        }
    }

    /**
     * The base teardown runs first, then the three injected references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
