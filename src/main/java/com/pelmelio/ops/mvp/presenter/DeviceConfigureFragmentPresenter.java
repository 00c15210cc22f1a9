/*
 * Handles a device's configuration screen: one read and three writes, all through the model.
 * getDeviceConfigure parses the JSON list and shows it, retrying up to 3 times 2 seconds apart.
 * The change, approve and reject calls share action(), which makes one attempt under a loading
 * indicator and, on success, runs the view callback given by the caller. Errors go only to the
 * injected RxErrorHandler; no view method is called on failure.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.DeviceConfigureFragmentContract;
import com.pelmelio.ops.mvp.model.entity.DeviceConfigureBean;

import io.reactivex.Observable;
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
 * Fragment-scoped presenter for the configuration of a device: reading, changing one value and
 * approving or rejecting the pending change.
 */
@FragmentScope
public class DeviceConfigureFragmentPresenter extends BasePresenter<DeviceConfigureFragmentContract.Model, DeviceConfigureFragmentContract.View> {
    /**
     * Every subscriber here is built with this handler, and failures end in it.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public DeviceConfigureFragmentPresenter(DeviceConfigureFragmentContract.Model model, DeviceConfigureFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The body is a list of DeviceConfigureBean.
     */
    public void getDeviceConfigure(String token, int deviceId) {
        // No onError override here: a failed read leaves the view's configuration list as it was.
        mModel.getDeviceConfigure(token, deviceId)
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
                        // A body that cannot be read or parsed is only printed, and then
                        // showDeviceConfigure is not called.
                        try {
                            List<DeviceConfigureBean> list = new Gson().fromJson(responseBody.string(), new TypeToken<List<DeviceConfigureBean>>() {
                            }.getType());
                            mRootView.showDeviceConfigure(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void putDeviceConfigure(String token, int deviceId, Map<String, Object> map) {
        // The map carries the change. The view is told only that the write succeeded, not what the
        // server returned.
        action(mModel.putDeviceConfigure(token, deviceId, map), () -> mRootView.showDeviceConfigureSucess());
    }

    public void putDeviceConfigureOk(String token, int deviceId, Map<String, Object> map) {
        // Approve and reject differ only in the model call and the fixed label string shown on
        // success.
        action(mModel.putDeviceConfigureOk(token, deviceId, map), () -> mRootView.showDeviceConfigureOkRejectSucess("审核通过"));
    }

    public void putDeviceConfigureReject(String token, int deviceId, Map<String, Object> map) {
        action(mModel.putDeviceConfigureReject(token, deviceId, map), () -> mRootView.showDeviceConfigureOkRejectSucess("已驳回"));
    }

    /**
     * One change, not retried; on success the given view callback runs.
     */
    private void action(Observable<ResponseBody> observable, Runnable onSuccess) {
        // The response body is never read: any onNext counts as success. The second subscribeOn
        // moves doOnSubscribe, and so showLoading, onto the main thread.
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
                        // Runs after observeOn, on the main thread, so the callback may touch the
                        // view directly.
                        onSuccess.run();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown; later calls would build
        // subscribers with a null handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
