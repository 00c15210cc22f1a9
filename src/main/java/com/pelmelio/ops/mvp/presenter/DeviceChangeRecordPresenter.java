package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.DeviceChangeRecordContract;
import com.pelmelio.ops.mvp.model.entity.DeviceChangeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Loads a device's replacement records for DeviceChangeRecordActivity.
 */
@ActivityScope
public class DeviceChangeRecordPresenter extends BasePresenter<DeviceChangeRecordContract.Model, DeviceChangeRecordContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public DeviceChangeRecordPresenter(DeviceChangeRecordContract.Model model, DeviceChangeRecordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * An empty or missing list reaches the view as noDataContent.
     */
    public void getDeviceChangeRecord(String token, int deviceId) {
        mModel.getDeviceChangeRecord(token, String.valueOf(deviceId))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<DeviceChangeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<DeviceChangeBean> list) {
                        if (list == null || list.isEmpty()) {
                            mRootView.noDataContent();
                        } else {
                            mRootView.showDeviceChangeRecordContent(list);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.noDataContent();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
