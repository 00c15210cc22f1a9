/*
 * Loads a device's scrap log for a fragment and hands the parsed list to the view.
 * getDeviceScrapLog asks the model for a raw response body and runs the request on an I/O thread
 * with one retry. It shows and hides the loading indicator around the request and parses the JSON
 * text with Gson into DeviceScrapLogBean objects on the main thread. Errors go to the injected
 * RxErrorHandler, and onDestroy drops the injected references once the base presenter has torn
 * down.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.DeviceScrapLogFragmentContract;
import com.pelmelio.ops.mvp.model.entity.DeviceScrapLogBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

@FragmentScope
public class DeviceScrapLogFragmentPresenter extends BasePresenter<DeviceScrapLogFragmentContract.Model, DeviceScrapLogFragmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public DeviceScrapLogFragmentPresenter(DeviceScrapLogFragmentContract.Model model, DeviceScrapLogFragmentContract.View rootView) {
        super(model, rootView);
    }


    /**
     * 获取设备报废记录
     */
    public void getDeviceScrapLog(String token, int deviceId) {
        // The first subscribeOn places the request on an I/O thread; the later one only moves
        // doOnSubscribe to the main thread so showLoading can touch the UI. With one retry two
        // seconds apart, a failing call is tried at most twice before the error reaches onError.
        mModel.getDeviceScrapLog(token, deviceId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())//指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//绑定页面生命周期
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody bean) {
                        // bean.string() consumes the body, so it can be read only here; if reading
                        // throws an IOException the trace is printed and the view receives no
                        // list.
                        try {
                            String str1 = bean.string();
                            Gson gson = new Gson();
                            ArrayList<DeviceScrapLogBean> mDeviceScrapLogList = gson.fromJson(str1, new TypeToken<List<DeviceScrapLogBean>>() {
                            }.getType());

                            mRootView.showDeviceScrapLogList(mDeviceScrapLogList);//展示报废记录列表

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        IView view = mRootView;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the destroyed presenter keeps no references to the
        // handler, manager, image loader or application.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
