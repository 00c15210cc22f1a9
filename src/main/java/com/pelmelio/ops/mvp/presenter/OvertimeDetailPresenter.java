/*
 * Withdraws an overtime application. The model sends the cancel request with the token, the id and
 * a parameter map, and the view is told once the server answers. Loading shows from subscription
 * until the stream ends, failures go to the RxErrorHandler, and the subscription follows the
 * view's lifecycle.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.OvertimeDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

/**
 * Activity-scoped presenter of the overtime detail screen: withdrawing an application.
 */
@ActivityScope
public class OvertimeDetailPresenter extends BasePresenter<OvertimeDetailContract.Model, OvertimeDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public OvertimeDetailPresenter(OvertimeDetailContract.Model model, OvertimeDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The map carries cancelOpinion.
     */
    public void delOvertimeCancel(String token, long overtimeId, Map<String, Object> map) {
        // RetryWithDelay(0, 2) allows no retry, so a failed withdrawal is reported after the first
        // attempt instead of being sent again. The second subscribeOn only keeps showLoading on
        // the main thread; the request itself runs on IO.
        mModel.delOvertimeCancel(token, overtimeId, map)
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
                        // The body is never read, so any successful response counts as a completed
                        // withdrawal.
                        mRootView.showCancel();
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
