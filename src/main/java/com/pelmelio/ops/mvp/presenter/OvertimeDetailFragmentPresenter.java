/*
 * Loads one overtime application and moves it through its steps: save, check, check pass, check
 * not pass and know. The detail request is parsed from a raw body with Gson. Every state change
 * goes through action(), which runs the model call and then fires one view callback. All chains
 * run on the io scheduler, show and hide the loading indicator on the main thread, are bound to
 * the view's lifecycle and report failures to the injected RxErrorHandler.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.OvertimeDetailFragmentContract;
import com.pelmelio.ops.mvp.model.entity.OvertimeApplyBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

/**
 * Fragment-scoped presenter of an overtime application: detail, save, submit, review and
 * acknowledge.
 */
@FragmentScope
public class OvertimeDetailFragmentPresenter extends BasePresenter<OvertimeDetailFragmentContract.Model, OvertimeDetailFragmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public OvertimeDetailFragmentPresenter(OvertimeDetailFragmentContract.Model model, OvertimeDetailFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The body is an OvertimeApplyBean.
     */
    public void getOvertimeDetail(String token, long overtimeId) {
        // Up to three retries with two-second pauses. The loading indicator is shown once at
        // subscribe and hidden once at the end, so it stays up across retries.
        mModel.getOvertimeDetail(token, overtimeId)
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
                        try {
                            // Read and parse failures are caught and only logged, and a null bean
                            // from an empty body is skipped, so in both cases the view is not
                            // called.
                            OvertimeApplyBean bean = new Gson().fromJson(responseBody.string(), OvertimeApplyBean.class);
                            if (bean != null) {
                                mRootView.showOvertimeDetail(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void postOvertimeSave(String token, long overtimeId, Map<String, Object> map) {
        // Each step method pairs one model call with one view callback, and the response body of a
        // step is never read.
        action(mModel.postOvertimeSave(token, overtimeId, map), () -> mRootView.showSave());
    }

    public void postOvertimeCheck(String token, long overtimeId, Map<String, Object> map) {
        action(mModel.postOvertimeCheck(token, overtimeId, map), () -> mRootView.showCheck());
    }

    public void postOvertimeCheckPass(String token, long overtimeId, Map<String, Object> map) {
        action(mModel.postOvertimeCheckPass(token, overtimeId, map), () -> mRootView.showCheckPass());
    }

    public void postOvertimeCheckNoPass(String token, long overtimeId, Map<String, Object> map) {
        action(mModel.postOvertimeCheckNoPass(token, overtimeId, map), () -> mRootView.showCheckNotPass());
    }

    public void postOvertimeKnow(String token, long overtimeId, Map<String, Object> map) {
        action(mModel.postOvertimeKnow(token, overtimeId, map), () -> mRootView.showKnow());
    }

    /**
     * Runs one state change without retry, so a step is never sent twice; on success the given
     * view callback runs.
     */
    private void action(Observable<ResponseBody> observable, Runnable onSuccess) {
        // Errors reach only the global handler; unlike the fault-order actions, no message is
        // shown through the view here.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Reaching onNext is the whole success test. onSuccess runs on the main
                        // thread, so it may update the view directly.
                        onSuccess.run();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so no step method may be called afterwards.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
