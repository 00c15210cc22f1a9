/*
 * Submits a new overtime application through the injected model and reports the outcome to the
 * view. The request runs on the io scheduler with a loading indicator shown on the main thread. It
 * is bound to the view's lifecycle and sends failures to the injected RxErrorHandler.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.OvertimeCreatedContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

/**
 * Activity-scoped presenter for a new overtime application.
 */
@ActivityScope
public class OvertimeCreatedPresenter extends BasePresenter<OvertimeCreatedContract.Model, OvertimeCreatedContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public OvertimeCreatedPresenter(OvertimeCreatedContract.Model model, OvertimeCreatedContract.View rootView) {
        super(model, rootView);
    }

    /**
     * type 0 saves a draft, any other value submits; it is handed back to the view as is. Not
     * retried, so one tap cannot create two applications.
     */
    public void postOvertime(String token, int type, Map<String, Object> map) {
        // The response body is never read; receiving it is the success signal. Errors produce no
        // view callback of their own, only the global handler's report, and doFinally closes the
        // loading indicator either way.
        mModel.postOvertime(token, type, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        mRootView.showSubmint(type);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base class's onDestroy has run.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
