/*
 * Loads a device list for an activity-scoped view through the Model's Rx call and shows either the
 * records or an empty-result message. getDeviceList runs the request on the io scheduler with
 * retries, shows loading from the main thread when it subscribes, and hides loading when the
 * stream ends; errors go to the injected RxErrorHandler.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.ChildDeviceListContract;
import com.pelmelio.ops.mvp.model.entity.DeviceBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ChildDeviceListPresenter extends BasePresenter<ChildDeviceListContract.Model, ChildDeviceListContract.View> {
    /**
     * These fields are set after construction; onDestroy clears all three.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public ChildDeviceListPresenter(ChildDeviceListContract.Model model, ChildDeviceListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 设备清单
     * @param token
     * @param options
     */
    public void getDeviceList(String token, Map<String, Object> options) {
        // There is no mRootView check before subscribing, so this must be called while the view is
        // attached, because doOnSubscribe calls showLoading on it.
        mModel.getDeviceList(token, options).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.<DeviceBean>bindToLifecycle(mRootView))//使用 RXlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<DeviceBean>(mErrorHandler) {
                    @Override
                    public void onNext(DeviceBean bean) {
                        // A null bean, or one with zero records, sends the literal "-1" to
                        // showMessage instead of content; for a non-null bean, getRecords must not
                        // return null.
                        if (bean != null && bean.getRecords().size() > 0) {
                            mRootView.showDeviceListContent(bean);
                        } else {
                            mRootView.showMessage("-1");
                        }

                    }

                    // Errors are handled only by mErrorHandler; loading is hidden by doFinally.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Runs when the observed lifecycle reaches ON_CREATE; the body does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        //可以在这里捕捉 Activity 的生命周期,来做一些对应的操作

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
