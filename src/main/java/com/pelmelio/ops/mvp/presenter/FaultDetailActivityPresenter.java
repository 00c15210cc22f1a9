/*
 * Presenter for a fault detail screen that loads one work order through the model and shows it in
 * the view. getOrder wraps mModel.getOrder in an RxJava chain that retries on failure, shows and
 * hides the loading indicator, ties the subscription to the view's lifecycle and routes errors to
 * the injected RxErrorHandler. onDestroy clears the injected fields after the base teardown.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.FaultDetailActityContract;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class FaultDetailActivityPresenter extends BasePresenter<FaultDetailActityContract.Model, FaultDetailActityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public FaultDetailActivityPresenter(FaultDetailActityContract.Model model, FaultDetailActityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Base teardown runs before the injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    //    订单详情
    public void getOrder(String token, long id) {
        // The request subscribes on io, and retryWhen sits below that, so each retry resubscribes
        // only the model call and showLoading runs once rather than once per attempt.
        mModel.getOrder(token, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())// 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WorkOrderMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(WorkOrderMainBean data) {
                        mRootView.showOrderContent(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super passes the error to mErrorHandler through
                        // ErrorHandleSubscriber.
                        super.onError(t);
                    }
                });
    }
}
