/*
 * Loads the work order list for the fault inquiry screen. getWorkOrderList asks the injected model
 * for all work orders, runs the request off the main thread, and passes the WorkOrderBean to the
 * view, showing a loading indicator before the request and hiding it after. Errors go to the
 * injected RxErrorHandler, not to the view. onDestroy drops the injected references after the base
 * cleanup.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.FaultInquiryContract;
import com.pelmelio.ops.mvp.model.entity.WorkOrderBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class FaultInquryPresenter extends BasePresenter<FaultInquiryContract.Model, FaultInquiryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public FaultInquryPresenter(FaultInquiryContract.Model model, FaultInquiryContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    public void getWorkOrderList(String token, Map<String, Object> options){
        // Order matters here. The first subscribeOn puts the network call on the io scheduler. The
        // later subscribeOn(mainThread) makes the doOnSubscribe above it, and so showLoading, run
        // on the main thread. A failed request is resubscribed up to 3 times, 2 seconds apart.
        mModel.getWorkOrderAll(token, options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WorkOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(WorkOrderBean workOrderBean) {
                        mRootView.showWorkOrderContent(workOrderBean);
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
