/*
 * Fetches pages of scrapped devices for an activity and hands each parsed DeviceBean to the view.
 * The query map and the system id list go to the model unchanged. The call shows loading, retries
 * up to 3 times 2 seconds apart, and passes null to showDevice when it finally fails.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.DeviceScrapActivityContract;
import com.pelmelio.ops.mvp.model.entity.DeviceBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

/**
 * Activity-scoped presenter for the list of scrapped devices.
 */
@ActivityScope
public class DeviceScrapActivityPresenter extends BasePresenter<DeviceScrapActivityContract.Model, DeviceScrapActivityContract.View> {
    /**
     * Given to the subscriber below; super.onError reports each failure through it before the view
     * is updated.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public DeviceScrapActivityPresenter(DeviceScrapActivityContract.Model model, DeviceScrapActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of scrapped devices; the body is a DeviceBean page. A failed request shows
     * the empty list.
     */
    public void getDeviceScrapData(String token, Map<String, Object> map, List<Long> systemIds) {
        // map and systemIds are passed through as given; the presenter adds no query values of its
        // own.
        mModel.getDeviceScrapData(token, map, systemIds)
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
                        // A parse failure is only printed, and showDevice is not called, unlike a
                        // request failure, which does call it.
                        try {
                            DeviceBean bean = new Gson().fromJson(responseBody.string(), DeviceBean.class);
                            mRootView.showDevice(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            // Here null stands for the failed load, so showDevice must accept it.
                            mRootView.showDevice(null);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Releases the injected references after the base teardown; no load should be started
        // afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
