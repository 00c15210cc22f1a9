/*
 * Loads circulation records for a fragment's view and reports loading, results and errors back to
 * it. getCirculation and getTaskCirculation differ only in the model call and the id type, int or
 * long. Both run the request on the I/O pool, deliver on the main thread, wrap it in a loading
 * indicator and tie the subscription to the view's lifecycle. mErrorHandler is handed to each
 * subscriber, and onDestroy clears all four injected fields.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.CirculationFragmentContract;
import com.pelmelio.ops.mvp.model.entity.CirculationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class CirculationFragmentPresenter extends BasePresenter<CirculationFragmentContract.Model, CirculationFragmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public CirculationFragmentPresenter(CirculationFragmentContract.Model model, CirculationFragmentContract.View rootView) {
        super(model, rootView);
    }

    public void getCirculation(String token, int id) {
        // The first subscribeOn puts the model call on the I/O pool. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe step, so showLoading touches the
        // view on the main thread.
        mModel.getCirculation(token, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle
                .subscribe(new ErrorHandleSubscriber<List<CirculationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<CirculationBean> bean) {
                        // A null list shows a fixed busy-server message instead of being passed to
                        // showLogContent.
                        if (bean != null) {
                            mRootView.showLogContent(bean);
                        } else {
                            mRootView.showMessage("服务器繁忙!");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the RxErrorHandler first. The view's
                        // own message follows only when the Throwable carries one, so an exception
                        // with a null message adds nothing here.
                        super.onError(t);
                        if (t.getMessage() != null) {
                            mRootView.showMessage(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Same pipeline as getCirculation, but it asks the model for task circulation with a long id.
     * The view receives the result through the same showLogContent call.
     */
    public void getTaskCirculation(String token, long id) {
        mModel.getTaskCirculation(token, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle
                .subscribe(new ErrorHandleSubscriber<List<CirculationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<CirculationBean> bean) {
                        if (bean != null) {
                            mRootView.showLogContent(bean);
                        } else {
                            mRootView.showMessage("服务器繁忙!");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (t.getMessage() != null) {
                            mRootView.showMessage(t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. Then the injected references are dropped, so this
        // presenter no longer holds the error handler, app manager, image loader or application.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
