/*
 * Loads, creates, updates and deletes a monitored device's attributes through the fragment's model
 * and reports each result to the view. All four methods share one RxJava pipeline. The model call
 * runs on the io scheduler, the loading indicator shows on subscribe and hides on finish, and
 * results arrive on the main thread. The subscription is bound to the view's lifecycle, and errors
 * go to the injected RxErrorHandler. A successful create, update or delete calls
 * showDeviceAttribute with no payload, while a load hands the whole list to showDeviceAttributes.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.DeviceAttributeFragmentContract;
import com.pelmelio.ops.mvp.model.entity.DeviceAttributesBean;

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

import retrofit2.Response;

/**
 * @description 监控设备设备属性
 */
@FragmentScope
public class DeviceAttributeFragmentPresenter extends BasePresenter<DeviceAttributeFragmentContract.Model, DeviceAttributeFragmentContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public DeviceAttributeFragmentPresenter(DeviceAttributeFragmentContract.Model model, DeviceAttributeFragmentContract.View rootView) {
        super(model, rootView);
    }

    //获取相关属性
    public void getDeviceAttributes(String token,int attributedId) {
        Observable<List<DeviceAttributesBean>> getDeviceAttributes= mModel.getDeviceAttributes(token,attributedId);
        // The first subscribeOn puts the model call on io. The later subscribeOn(mainThread)
        // covers the operators between it and that first one, so showLoading in doOnSubscribe runs
        // on the main thread.
        getDeviceAttributes.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<DeviceAttributesBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<DeviceAttributesBean> deviceAttributesBeanList) {
                        mRootView.showDeviceAttributes(deviceAttributesBeanList);
                    }
                });
    }

    //新增数值类型的数据
    public void postDeviceAttributes(String token, int machineRoomsId, Map<String,Object> param) {
        // param is the request body for a new attribute under machineRoomsId. Only success matters
        // here, so the returned body is never read.
        Observable<ResponseBody> postDeviceAttributes= mModel.postDeviceAttributes(token,machineRoomsId,param);
        postDeviceAttributes.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody deviceBodyBean) {
                      if(mRootView!=null){
                          mRootView.showDeviceAttribute();
                      }
                    }

                    // This override only calls super, so errors still reach mErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //修改数值类型的数据
    public void putDeviceAttributes(String token, int machineRoomsId,int id, Map<String,Object> param) {
        // Works the same as postDeviceAttributes, but targets the existing attribute id under
        // machineRoomsId.
        Observable<ResponseBody> postDeviceAttributes= mModel.putDeviceAttributes(token,machineRoomsId,id,param);
        postDeviceAttributes.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody deviceBodyBean) {
                       if(mRootView!=null){
                           mRootView.showDeviceAttribute();
                       };
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //删除属性数据
    public void delDeviceAttributes(String token, int machineRoomsId,int id) {
        // This pipeline has no retryWhen, so a single failure goes straight to the error handler.
        // A Retrofit Response<Void> is emitted for any HTTP status, so onNext, and with it
        // showDeviceAttribute, also runs for non-2xx replies.
        Observable<Response<Void>> postDeviceAttributes= mModel.delDeviceAttributes(token,machineRoomsId,id);
        postDeviceAttributes.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Response<Void>>(mErrorHandler) {
                    @Override
                    public void onNext(Response<Void> deviceBodyBean) {
                        if(mRootView!=null){
                            mRootView.showDeviceAttribute();
                        };
                    }

                    // onComplete and onError only defer to super; the view refresh happens in
                    // onNext.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers that already exist keep the handler they were given when they were built, so
        // clearing this field does not affect requests still in flight.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
