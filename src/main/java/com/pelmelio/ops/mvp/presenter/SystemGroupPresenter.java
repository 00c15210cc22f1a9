/*
 * Fetches the group names for a set of systems, described by the caller's parameter map, and shows
 * them in the view. The request runs on IO with retries. The loading indicator spans from
 * subscription to termination, and the subscription follows the view's lifecycle. A final failure
 * also refreshes the view, by passing it null, on top of the usual error handling.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.SystemGroupContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Activity-scoped presenter for the group names of the chosen systems.
 */
@ActivityScope
public class SystemGroupPresenter extends BasePresenter<SystemGroupContract.Model, SystemGroupContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public SystemGroupPresenter(SystemGroupContract.Model model, SystemGroupContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A failed request shows the empty list.
     */
    public void getSystemGroup(String token, Map<String, Object> map) {
        // The map reaches the model unchanged. Up to three retries are made, two seconds apart.
        // The second subscribeOn only keeps showLoading on the main thread.
        mModel.getSystemGroup(token, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<String>>(mErrorHandler) {
                    @Override
                    public void onNext(List<String> list) {
                        mRootView.showSystemGroupContent(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The RxErrorHandler handles the error first. Then, if the view is still
                        // referenced, it receives null in place of a list.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showSystemGroupContent(null);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base presenter is torn down first, and then the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
