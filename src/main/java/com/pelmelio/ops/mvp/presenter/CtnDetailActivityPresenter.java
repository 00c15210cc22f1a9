/*
 * Drives the work-order detail screen: it loads an order either through the OkGo helper or through
 * the model's RxJava stream, and loads an engineer list for a project id. Helper requests parse
 * the string body with Gson in their callbacks. The Rx paths fetch on the io scheduler, retry once
 * after a delay, deliver on the main thread and stop with the view's lifecycle. Each path hides
 * the loading indicator when it ends, error paths show an empty message, and onDestroy clears the
 * injected fields.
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
import com.pelmelio.ops.mvp.contract.CtnDetailActityContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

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
public class CtnDetailActivityPresenter extends BasePresenter<CtnDetailActityContract.Model, CtnDetailActityContract.View> {
    /**
     * Set by field injection after construction and cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public CtnDetailActivityPresenter(CtnDetailActityContract.Model model, CtnDetailActityContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * GETs the URL with the token and parses a non-empty body as one WorkOrderMainBean for
     * showOrderContent; a null or empty body only hides the loading indicator.
     */
    public void getOrder2(final Context context, String token, String url) {
        OkGoHttpUtils.with(context).url(url).token(token).get().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    String results = response.body();
                    if (StringUtils.isEmpty(results) == false) {
                        WorkOrderMainBean itemBean = new Gson().fromJson(results, WorkOrderMainBean.class);
                        mRootView.showOrderContent(itemBean);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    // A failed request reaches the view as an empty message rather than the
                    // server's text.
                    mRootView.showMessage("");
                }
            }
        });
    }

    /**
     * RetryWithDelay(1, 2) resubscribes once after a two-second wait, so a request that fails
     * twice reaches onError. The mainThread subscribeOn placed after doOnSubscribe makes
     * showLoading run on the main thread, while the earlier io subscribeOn keeps the request
     * itself off it.
     */
    public void getOrder(String token, long orderId) {
        mModel.getOrder(token, orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WorkOrderMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(WorkOrderMainBean workOrderMainBeans) {
                        try {

                            // An exception thrown by the view while showing the order is caught
                            // and printed here instead of reaching onError.
                            mRootView.showOrderContent(workOrderMainBeans);

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base onError hands the throwable to the error handler first; the
                        // null check guards a view that may already be detached.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.showMessage("");
                        }
                    }
                });

    }

    /**
     * Same pipeline as getOrder, but the body arrives raw so it can be read as a string and parsed
     * as a list of EngineerBean.
     */
    public void getEnngerList2(String token, int pId) {
        mModel.getEnngerList(token, pId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody enggerBeans) {
                        try {
                            String results = enggerBeans.string();
                            List<EngineerBean> itemList = new Gson().fromJson(results, new TypeToken<List<EngineerBean>>() {
                            }.getType());
                            // A null or empty list is passed on as null, so the view gets one
                            // signal for no engineers; for example, a body of [] yields
                            // showEnginner(null).
                            if (itemList != null && itemList.size() > 0) {
                                mRootView.showEnginner((ArrayList<EngineerBean>) itemList);
                            } else {
                                mRootView.showEnginner(null);
                            }
                        } catch (IOException e) {
                            // A failure reading the body is only printed; the view is not updated,
                            // and doFinally still hides the loading indicator.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.showMessage("");
                        }
                    }
                });
    }

    /**
     * Base cleanup runs first, then the injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
