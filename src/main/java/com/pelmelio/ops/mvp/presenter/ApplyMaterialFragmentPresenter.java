/*
 * Fetches a work order and its material application for a fragment's view, and marks the
 * application complete. Every method runs the same chain: the request runs on an io thread with
 * showLoading on the main thread, and results and hideLoading come back on the main thread.
 * Disposal is bound to the view's lifecycle, and errors are routed through the injected
 * RxErrorHandler.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.ApplyMaterialFragmentContract;
import com.pelmelio.ops.mvp.model.entity.ApplyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

/**
 * Fragment-scoped presenter of the material application page of a work order.
 */
@FragmentScope
public class ApplyMaterialFragmentPresenter extends BasePresenter<ApplyMaterialFragmentContract.Model, ApplyMaterialFragmentContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber, which hands it the errors of its chain.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public ApplyMaterialFragmentPresenter(ApplyMaterialFragmentContract.Model model, ApplyMaterialFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Up to 3 retries, 2 seconds apart, happen above doOnSubscribe, so one call shows the loading
     * indicator once however many attempts it takes.
     */
    public void getOrder(String token, long orderId) {
        // The second subscribeOn, below doOnSubscribe, is what moves showLoading onto the main
        // thread; the first still decides where the request runs.
        mModel.getOrder(token, orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WorkOrderMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(WorkOrderMainBean bean) {
                        mRootView.showOrderContent(bean);
                    }
                });
    }

    /**
     * The body is the ApplyMaterialBean of the order, or empty when nothing was applied for.
     */
    public void getMyApplyMaterial(String token, long orderId) {
        mModel.getMyApplyMaterial(token, orderId)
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
                        // An empty body parses to null, which reaches showMaterial as null. An
                        // IOException or JsonSyntaxException is printed here instead of reaching
                        // mErrorHandler, so the view is not told.
                        try {
                            mRootView.showMaterial(new Gson().fromJson(responseBody.string(), ApplyMaterialBean.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Marks the application of the order complete; not retried.
     */
    public void putApplyMaterial(String token, int orderId) {
        // orderId is an int, narrower than the long the fetch methods take.
        mModel.putApplyMaterial(token, orderId)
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
                        // Only success is signalled; the body is never read.
                        mRootView.showMaterial();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected fields after super.onDestroy, so this fragment-scoped presenter
        // stops referencing the Application and AppManager.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
