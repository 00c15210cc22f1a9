/*
 * Fetches the replacement history of one device and, on request, the work order or task behind a
 * record. The history call shows loading, retries once after 1 second, and turns an empty, missing
 * or failed result into noDataContent. The two detail calls run without loading or retry and
 * report failures only to the injected RxErrorHandler, so the view gets no callback when they
 * fail.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.DeviceChangeRecordContract;
import com.pelmelio.ops.mvp.model.entity.DeviceChangeBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Loads a device's replacement records for DeviceChangeRecordActivity, and the order or task a
 * record came from.
 */
@ActivityScope
public class DeviceChangeRecordPresenter extends BasePresenter<DeviceChangeRecordContract.Model, DeviceChangeRecordContract.View> {
    /**
     * Shared by all three subscribers; super.onError hands each failure to it first.
     */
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
        // deviceId is sent as its decimal string; for example, 42 becomes "42".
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
                        // Both null and an empty list count as no data, so
                        // showDeviceChangeRecordContent always gets at least one record.
                        if (list == null || list.isEmpty()) {
                            mRootView.noDataContent();
                        } else {
                            mRootView.showDeviceChangeRecordContent(list);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failure also ends in noDataContent, after the error handler has seen
                        // it.
                        mRootView.noDataContent();
                    }
                });
    }

    public void getOrder(String token, long orderId) {
        // No retry and no loading indicator, so a slow reply leaves the screen unchanged until it
        // arrives.
        mModel.getOrder(token, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WorkOrderMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(WorkOrderMainBean order) {
                        mRootView.showOrderDetailContent(order);
                    }
                });
    }

    public void getTask(String token, long taskId) {
        // Same shape as getOrder, but takes a task id and calls showTaskDetailContent.
        mModel.getTask(token, taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(TaskMainBean task) {
                        mRootView.showTaskDetailContent(task);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the injected references once the base presenter is torn down; no request should be
        // started after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
