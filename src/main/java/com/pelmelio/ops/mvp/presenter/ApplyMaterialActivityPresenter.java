/*
 * Loads and changes the material application of a work order for an activity's view. Each public
 * method starts one RxJava chain: the Model call runs on an io thread, results come back on the
 * main thread, and the chain is bound to the view's lifecycle so it is disposed when the view
 * goes. Responses that arrive as a ResponseBody are parsed with Gson in onNext. Errors pass to the
 * injected RxErrorHandler through ErrorHandleSubscriber. The brand and model lists share getList
 * and show no loading indicator, while the other calls wrap their work in showLoading and
 * hideLoading.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.ApplyMaterialActityContract;
import com.pelmelio.ops.mvp.model.entity.ApplyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.BrandBean;
import com.pelmelio.ops.mvp.model.entity.ModelAllBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

/**
 * Activity-scoped presenter of the material application of a work order: the order, its
 * application, the brand and model pick lists, submitting and completing.
 */
@ActivityScope
public class ApplyMaterialActivityPresenter extends BasePresenter<ApplyMaterialActityContract.Model, ApplyMaterialActityContract.View> {
    /**
     * Every subscriber here is built with this handler, which receives the errors that reach
     * onError.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public ApplyMaterialActivityPresenter(ApplyMaterialActityContract.Model model, ApplyMaterialActityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Retries the fetch up to 3 times, 2 seconds apart, then passes the already typed order to
     * showOrderDetail.
     */
    public void getOrder(String token, long orderId) {
        // The first subscribeOn sends the request to the io thread. The second comes after
        // doOnSubscribe, so showLoading runs on the main thread. retryWhen sits above
        // doOnSubscribe, so retries resubscribe only upstream and the indicator appears once per
        // call. doFinally hides it on success, error or disposal.
        mModel.getOrderDetail(token, orderId)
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
                        mRootView.showOrderDetail(bean);
                    }
                });
    }

    /**
     * The body is the ApplyMaterialBean of the order, or empty when nothing was applied for.
     */
    public void getMyApplyMaterial(String token, long orderId) {
        // Uses the same thread, retry and loading chain as getOrder.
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
                        // string() reads the whole body. For an empty body Gson returns null, so
                        // showMaterial receives null. A read or parse failure is only printed, so
                        // it never reaches mErrorHandler and the view gets no call.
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
        // orderId is an int here, while the fetch methods take a long.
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
                        // The body is never read; the no-argument showMaterial only signals
                        // success.
                        mRootView.showMaterial();
                    }
                });
    }

    /**
     * Submits the application (id, applyDeviceMaterials); the body is the updated order. Not
     * retried.
     */
    public void postApplyMaterial(String token, Map<String, Object> map) {
        mModel.postApplyMaterial(token, map)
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
                        // Parses the updated order for showOrderContent. A parse failure is
                        // printed and leaves the view unchanged.
                        try {
                            mRootView.showOrderContent(new Gson().fromJson(responseBody.string(), WorkOrderMainBean.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so the handler processes the error. The view
                        // then also gets the raw message, unless mRootView is null or the
                        // throwable has no message.
                        super.onError(t);
                        if (mRootView != null && t.getMessage() != null) {
                            mRootView.showMessage(t.getMessage());
                        }
                    }
                });
    }

    /**
     * The body is a list of BrandBean.
     */
    public void getBrandAll(String token) {
        // TypeToken keeps the ArrayList<BrandBean> element type, which a plain class literal loses
        // to erasure. The parsed list goes straight to showBrandAll.
        getList(mModel.getBrandAll(token)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String json) {
                mRootView.showBrandAll(new Gson().fromJson(json, new TypeToken<ArrayList<BrandBean>>() {
                }.getType()));
            }
        });
    }

    /**
     * The body is a list of ModelAllBean.
     */
    public void getModelAll(String token) {
        // Same as getBrandAll, with ModelAllBean elements for showModelAll.
        getList(mModel.getModelAll(token)).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onNext(String json) {
                mRootView.showModelAll(new Gson().fromJson(json, new TypeToken<ArrayList<ModelAllBean>>() {
                }.getType()));
            }
        });
    }

    /**
     * Reads a pick list body on the io thread and delivers the text on the main thread.
     */
    private Observable<String> getList(Observable<ResponseBody> observable) {
        // map sits above subscribeOn(io), so each of up to 3 retries, 2 seconds apart, repeats
        // both the request and the body read on the io thread.
        return observable.map(ResponseBody::string)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after BasePresenter's own teardown, so a presenter still
        // referenced elsewhere no longer keeps the Application or AppManager reachable.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
