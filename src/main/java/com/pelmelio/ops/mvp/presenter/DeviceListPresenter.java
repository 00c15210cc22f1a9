/*
 * Loads a task's checked devices from the local database in pages and gives the view either the
 * full device list or a list of location headings. Both request methods do the paged reads on an
 * io thread, deliver results on the main thread, and check mRootView so that results arriving
 * after the view is gone are dropped. requestPopAddr turns each device into a DeviceAddrBean
 * holding its location and list index. It then keeps, through need, only the entries whose
 * location differs from the one just before. onDestroy runs the base cleanup and then clears the
 * three injected fields.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.pelmelio.ops.mvp.contract.DeviceListContract;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.DeviceAddrBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DeviceListPresenter extends BasePresenter<DeviceListContract.Model, DeviceListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public DeviceListPresenter(DeviceListContract.Model model, DeviceListContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    public void requestDeviceList(long taskId, int totalPage) {
        Observable.create((ObservableOnSubscribe<List<CheckDeviceBean>>) emitter -> {
            List<CheckDeviceBean> listdev = new ArrayList<>();
            // Pages are read in order for i from 0 to totalPage - 1, each call passing 20, and
            // appended one after another; a totalPage of zero or less skips the loop and an empty
            // list is emitted.
            for (int i = 0; i < totalPage; i++) {
                //获取本地数据
                List<CheckDeviceBean> lis = GreenDaoUtil.getCheckDeviceBeanList(taskId, i, 20);
                listdev.addAll(lis);
            }
            emitter.onNext(listdev);
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).
                subscribe(new Observer<List<CheckDeviceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<CheckDeviceBean> value) {
                        // The view is null-checked here, like the HTTP presenter, so a result
                        // arriving after detach is dropped.
                        if (mRootView != null) mRootView.showContent(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Completion follows onNext, so the indicator is hidden only after the
                        // list has been handed to the view.
                        if (mRootView != null) mRootView.hideLoading();
                    }
                });

    }
    public void requestPopAddr(long taskId, int totalPage){
        Observable.create((ObservableOnSubscribe<List<DeviceAddrBean>>) emitter -> {
            List<CheckDeviceBean> listdev = new ArrayList<>();
            // This repeats the paged read of requestDeviceList, so the positions below match the
            // indices of the list that method shows for the same taskId and totalPage.
            for (int i = 0; i < totalPage; i++) {
                //获取本地数据
                List<CheckDeviceBean> lis = GreenDaoUtil.getCheckDeviceBeanList(taskId, i, 20);
                listdev.addAll(lis);
            }
            List<DeviceAddrBean> addrList = new ArrayList<>();
            //对存取点进行分组
            for (int i = 0; i < listdev.size(); i++) {
                CheckDeviceBean deviceBean = listdev.get(i);
                DeviceAddrBean bean = new DeviceAddrBean();
                bean.setName(deviceBean.getLocation());
                // pos is the device's index in the concatenated list, so a kept heading still
                // points at the first device of its run after filtering.
                bean.setPos(i);
                addrList.add(bean);
            }
            //获取到了存取点信息，下面要对其进行筛选
            List<DeviceAddrBean> addrList2 = new ArrayList<>();
            // Example: locations A, A, B, A keep the entries at positions 0, 2 and 3, because each
            // entry is compared only with the one directly before it, not with all earlier ones.
            for (int i = 0; i < addrList.size(); i++) {
                if (need(i,addrList)) {
                    addrList2.add(addrList.get(i));
                }
            }
            emitter.onNext(addrList2);
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io()).
          subscribe(new Observer<List<DeviceAddrBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<DeviceAddrBean> value) {
                if (mRootView != null) mRootView.showPopAddr(value);
            }

            @Override
            public void onError(Throwable e) {
                // Errors here also hide the indicator, and no heading list is shown.
                if (mRootView != null) mRootView.hideLoading();
            }

            @Override
            public void onComplete() {
                if (mRootView != null) mRootView.hideLoading();
            }
        });
    }
    //对存取点进行筛选
    private boolean need(int position, List<DeviceAddrBean> addrList) {
        // Position 0 has no predecessor, so the first device always starts a heading.
        if (position == 0) {
            return true;
        } else if (position < 0) {
            return false;
        }
        DeviceAddrBean previousEntity = addrList.get(position - 1);
        DeviceAddrBean currentEntity = addrList.get(position);
        // A null entry on either side drops the current entry.
        if (currentEntity == null || previousEntity == null) return false;
        String previousTitle = previousEntity.getName();
        String currentTitle = currentEntity.getName();
        // A null location is compared as a value of its own, so it does not throw here.
        return currentTitle == null ? previousTitle != null : !currentTitle.equals(previousTitle);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
