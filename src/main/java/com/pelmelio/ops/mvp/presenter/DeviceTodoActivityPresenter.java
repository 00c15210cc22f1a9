/*
 * Loads the devices with configuration changes waiting for the user and shows them in an activity.
 * One request runs on the io pool under a loading indicator, is retried up to 3 times 2 seconds
 * apart, and has its JSON body parsed into DeviceMainBean items. A final failure gives showDevices
 * null.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.DeviceTodoActivityContract;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

/**
 * Activity-scoped presenter for the devices whose configuration change waits for the user.
 */
@ActivityScope
public class DeviceTodoActivityPresenter extends BasePresenter<DeviceTodoActivityContract.Model, DeviceTodoActivityContract.View> {
    /**
     * The subscriber below is built with this handler, which receives every failure first.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public DeviceTodoActivityPresenter(DeviceTodoActivityContract.Model model, DeviceTodoActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The body is a list of DeviceMainBean; a failed request shows the empty list.
     */
    public void getDeviceConfigureTodo(String token) {
        // Only the token is passed, so the list is not filtered on this side.
        mModel.getDeviceConfigureTodo(token)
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
                        // Read or parse failures are printed and skip showDevices entirely.
                        try {
                            List<DeviceMainBean> list = new Gson().fromJson(responseBody.string(), new TypeToken<List<DeviceMainBean>>() {
                            }.getType());
                            mRootView.showDevices(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Guarded against a released view; null tells the view the load failed.
                        if (mRootView != null) {
                            mRootView.showDevices(null);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the injected references after the base teardown; getDeviceConfigureTodo should not
        // run after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
