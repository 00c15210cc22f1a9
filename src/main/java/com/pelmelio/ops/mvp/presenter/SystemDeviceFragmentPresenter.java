/*
 * Loads system and device lists for a fragment view. getSystemList and getDeviceList go through
 * the injected model as Rx chains. Each chain requests on the io scheduler, shows and hides the
 * view's loading indicator on the main thread, retries failures, stops with the view's lifecycle
 * and routes errors to the shared RxErrorHandler. getProMySys instead calls a caller-supplied url
 * with OkGo and parses the JSON itself, then ends in the same showSystemContent view method as
 * getSystemList.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.SystemDeviceFragmentContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.DeviceBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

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
public class SystemDeviceFragmentPresenter extends BasePresenter<SystemDeviceFragmentContract.Model, SystemDeviceFragmentContract.View> {
    /**
     * Package-private so code in this package can assign it after construction; it is handed to
     * every ErrorHandleSubscriber below.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public SystemDeviceFragmentPresenter(SystemDeviceFragmentContract.Model model, SystemDeviceFragmentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown. The request methods read mErrorHandler when they
        // subscribe, so they belong between injection and onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * 查询系統
     * 增加加载框
     * @param token
     * @param map
     */
    public void getSystemList(String token, Map<String, Object> map) {
        // RetryWithDelay(3, 2) resubscribes up to three times, pausing between attempts. The
        // second subscribeOn, placed after doOnSubscribe, runs showLoading on the main thread
        // while the first keeps the request on io. doFinally hides the indicator on success, error
        // or disposal.
        mModel.getSystemList(token, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SystemMainBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<SystemMainBean> beanList) {
                        mRootView.showSystemContent(beanList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only defers to the base handler, so on failure the view receives no
                        // list.
                        super.onError(t);
                    }

                });
    }

    /**
     * 查询设备
     * 增加加载框
     * @param token
     * @param map
     */
    public void getDeviceList(String token, Map<String, Object> map) {
        // Same chain as getSystemList, but the model emits one DeviceBean that goes to the view
        // unchanged.
        mModel.getDeviceList(token, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DeviceBean>(mErrorHandler) {
                    @Override
                    public void onNext(DeviceBean beans) {
                        mRootView.showDeviceContent(beans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取项目子系統【不走公共
     * @param context
     * @param token
     * @param projectId
     * @param url
     */
    public void getProMySys(final Context context, String token, String projectId, String url) {

        // Tagged with the caller's context so OkGo can cancel by that tag. The token goes in the
        // Authorization header and projectId as a query parameter. This path neither retries nor
        // calls showLoading.
        OkGo.<String>get(url)//
                .tag(context)
                .headers("Authorization", token)
                .params("projectId", projectId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        // onSuccess runs for any completed exchange, so the raw status decides
                        // between parsing and the error branch below.
                        int code = response.getRawResponse().code();
                        // View calls here are null-checked because this callback, unlike the Rx
                        // chains, is not bound to the view's lifecycle.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        String results = response.body();
                        if (code >= 200 && code < 300) {
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                // Gson builds an ArrayList for a List target. A body holding the
                                // JSON literal null parses to null, which, like an empty body,
                                // reaches the view as showSystemContent(null).
                                ArrayList<SystemMainBean> beanList = gson.fromJson(results, new TypeToken<List<SystemMainBean>>() {
                                }.getType());
                                if (mRootView != null) {
                                    if (beanList != null) {
                                        mRootView.showSystemContent(beanList);
                                    } else {
                                        mRootView.showSystemContent(null);
                                    }
                                }
                            } else {
                                if (mRootView != null) {
                                    mRootView.showSystemContent(null);
                                }
                            }
                        } else {
                            // Outside 2xx, only the four listed codes with a non-empty message
                            // produce a toast, with a request to log in again appended. Any other
                            // status ends with the indicator hidden and no content update.
                            BaseDataBean infoc = HttpUtils.parseBean(results);
                            if (infoc != null && (infoc.getCode() == 10004 || infoc.getCode() == 10006 || infoc.getCode() == 10007 || infoc.getCode() == 401)) {
                                if (!StringUtils.isEmpty(infoc.getMessage()))
                                    MToastUtils.Short(context, infoc.getMessage() + ",请重新登录");
                            }
                        }
                    }

                    @Override
                    public void onError(final Response<String> response) {
                        // Transport failures pass an empty string to showMessage, not any detail
                        // from the response.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.showMessage("");
                        }
                    }
                });
    }
}
