/*
 * Drives a construction detail screen by fetching an image token and submitting edits to a work
 * order, showing each result on the view. Both requests share one pipeline: network work on the
 * I/O pool, loading shown and hidden on the main thread, retries on failure and disposal bound to
 * the view's lifecycle. Results reach the view through showImgTokenContent and
 * showWorkOrderContent, and errors go to the injected RxErrorHandler.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.ConstructionDetailContract;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ConstructionDetailPresenter extends BasePresenter<ConstructionDetailContract.Model, ConstructionDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public ConstructionDetailPresenter(ConstructionDetailContract.Model model, ConstructionDetailContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(){

    }
    public void getImgToken(String token) {
        // Only onNext is overridden, so a failure that outlasts the retries is reported solely
        // through RxErrorHandler and the view gets no showMessage call. The token is passed on
        // without a null check.
        mModel.getImgToken(token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<ImgToken>(mErrorHandler) {
                    @Override
                    public void onNext(ImgToken imgToken) {
                        mRootView.showImgTokenContent(imgToken);
                    }
                });
    }

    public void getEditWorkOrder(String token, int id, Map<String, Object> options) {
        // The token, work order id and options map go to the model unchanged. Each retry
        // resubscribes to the model's observable with those same arguments.
        mModel.getEditWorkOrder(token, id, options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle
                .subscribe(new ErrorHandleSubscriber<WorkOrderMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(WorkOrderMainBean bean) {
                        // A null bean shows the busy-server message instead of the work order.
                        if (bean != null) {
                            mRootView.showWorkOrderContent(bean);
                        } else {
                            mRootView.showMessage("服务器繁忙!");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // RxErrorHandler sees the error first. The view message follows only when
                        // getMessage is non-null.
                        super.onError(t);
                        if (t.getMessage() != null) {
                            mRootView.showMessage(t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown before dropping the injected references.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
