/*
 * Loads two kinds of device log for a fragment and hands each to its own view callback. Both
 * public methods pass their model call and a view method to getLog. getLog runs the request on the
 * io pool, shows loading on the main thread, retries up to 3 times 2 seconds apart, and parses the
 * JSON body into DeviceAttributeLogBean items.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.DeviceAttributeLogFragmentContract;
import com.pelmelio.ops.mvp.model.entity.DeviceAttributeLogBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

/**
 * Fragment-scoped presenter shared by the attribute log and the configuration log of a device.
 */
@FragmentScope
public class DeviceAttributeLogFragmentPresenter extends BasePresenter<DeviceAttributeLogFragmentContract.Model, DeviceAttributeLogFragmentContract.View> {
    /**
     * Handed to the subscriber in getLog; super.onError routes each failure through it before the
     * view is told.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public DeviceAttributeLogFragmentPresenter(DeviceAttributeLogFragmentContract.Model model, DeviceAttributeLogFragmentContract.View rootView) {
        super(model, rootView);
    }

    public void getDeviceAttributeLog(String token, int deviceId) {
        // The lambda only chooses which view method receives the list. Request, retry and parsing
        // are shared in getLog.
        getLog(mModel.getDeviceAttributeLog(token, deviceId), list -> mRootView.showDeviceAttributeLogList(list));
    }

    public void getDeviceConfigureLog(String token, int deviceId) {
        getLog(mModel.getDeviceConfigureLog(token, deviceId), list -> mRootView.showDeviceConfigureLogList(list));
    }

    /**
     * Both logs are a list of DeviceAttributeLogBean; a failure shows an empty list.
     */
    private void getLog(Observable<ResponseBody> observable, Consumer<List<DeviceAttributeLogBean>> show) {
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Consumer.accept declares Exception, so both a parse error and a view
                        // exception are caught here. They are only printed, and then no list
                        // callback runs.
                        try {
                            List<DeviceAttributeLogBean> list = new Gson().fromJson(responseBody.string(), new TypeToken<List<DeviceAttributeLogBean>>() {
                            }.getType());
                            show.accept(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Skipped once the view is released. Otherwise the callback receives null,
                        // which the view must treat as no data.
                        if (mRootView == null) return;
                        try {
                            show.accept(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Releases the injected references after the base teardown; getLog must not be started
        // afterwards, as its subscriber needs mErrorHandler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
