/*
 * Loads address, device, engineer and bluetooth-code data for a fragment-scoped view. Address and
 * device lists come from the model as Rx streams with retries, loading state and lifecycle
 * binding. Engineer and bluetooth data are plain GET requests through OkGoHttpUtils, parsed with
 * Gson. Every path ends by calling a show method on mRootView, or by hiding loading on error.
 * onDestroy clears the injected collaborators.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.AddressDeviceContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.AddressBean;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;
import com.pelmelio.ops.mvp.model.entity.DeviceBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class AddressDevicePresenter extends BasePresenter<AddressDeviceContract.Model, AddressDeviceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public AddressDevicePresenter(AddressDeviceContract.Model model, AddressDeviceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Empty hook run on the owner's ON_CREATE lifecycle event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /*************************************获取地址列表********************************************/
    public void getAddressList(String token, Map<String, Object> options) {
        // The first subscribeOn puts the request on the io scheduler. RetryWithDelay(3, 2)
        // resubscribes up to 3 times, 2 seconds apart, before an error reaches onError. The second
        // subscribeOn makes doOnSubscribe, and so showLoading, run on the main thread. doFinally
        // hides loading after success, error or disposal. bindToLifecycle disposes the stream when
        // the view's lifecycle ends.
        mModel.getAddressList(token, options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<AddressBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<AddressBean> beanList) {
                        mRootView.showAddressContent(beanList);
                    }

                    // Delegates to ErrorHandleSubscriber, which routes the error to mErrorHandler
                    // once all retries have failed.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /*************************************获取设备列表********************************************/
    public void getDeviceList(String token, Map<String, Object> options) {
        // This chain matches getAddressList, but its doOnSubscribe is empty, so it never shows
        // loading. It still hides loading in doFinally, so an indicator shown by another call is
        // hidden when this one finishes.
        mModel.getDeviceList(token, options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DeviceBean>(mErrorHandler) {
                    @Override
                    public void onNext(DeviceBean bean) {
                        mRootView.showDeviceContent(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /*********************************获取工程师数据*************************************/
    public void getEnngerList(final Context context, final String token, String engUrl) {
        // The body is parsed as a JSON array of EngineerBean. An empty body or an empty list both
        // reach the view as null, never as an empty list.
        OkGoHttpUtils.with(context).url(engUrl)
                .token(token).get().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    //Gson解析
                    String results = response.body();
                    // Example: a body of "[]" parses to an empty list and fails the size check, so
                    // showEnginner(null) is called.
                    if (!StringUtils.isEmpty(results)) {
                        Gson gson = new Gson();
                        // Gson builds an ArrayList for a List type token, which is why the
                        // assignment to ArrayList works.
                        ArrayList<EngineerBean> itemList = gson.fromJson(results,
                                new TypeToken<List<EngineerBean>>() {
                                }.getType());
                        if (itemList != null && itemList.size() > 0) {
                            mRootView.showEnginner(itemList);
                        } else {
                            mRootView.showEnginner(null);
                        }
                    } else {
                        mRootView.showEnginner(null);
                    }
                }
            }

            /**接口请求失败**/
            @Override
            public void onError(Response<String> response) {
                // Unlike the other requests, a failure here only hides loading and shows no
                // message.
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
            }
        });
    }

    /*********************获取蓝码列表*************************************/
    public void getProTooth(final Context context, final String token, String lastUpdateTime, String url) {
        // The query text is appended with no separator of its own, so url must already end in "?"
        // or "&". lastUpdateTime is inserted unencoded; for example, a url ending in "?" with
        // lastUpdateTime "0" ends in "?lastUpdateTime=0".
        String lastUrl = url + "lastUpdateTime=" + lastUpdateTime;
        OkGoHttpUtils.with(context).url(lastUrl)
                .token(token).get().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    //Gson解析
                    String results = response.body();
                    // A "[]" body is treated as no data, because Gson cannot read a JSON array
                    // into the BlueToothBean object.
                    if (!StringUtils.isEmpty(results) && !results.equals("[]")) {
                        Gson gson = new Gson();
                        BlueToothBean blueTooth = gson.fromJson(results, BlueToothBean.class);
                        // fromJson returns null for a body that is only whitespace, which the
                        // isEmpty check lets through.
                        if (blueTooth != null) {
                            mRootView.showBlueToothContent(blueTooth);
                        } else {
                            mRootView.showBlueToothContent(null);
                        }
                    } else {
                        mRootView.showBlueToothContent(null);
                    }
                }
            }

            /**接口请求失败**/
            @Override
            public void onError(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    // The view gets an empty string, so no error detail reaches it.
                    mRootView.showMessage("");
                }
            }
        });
    }

    /**
     * Base cleanup runs first, then the injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
