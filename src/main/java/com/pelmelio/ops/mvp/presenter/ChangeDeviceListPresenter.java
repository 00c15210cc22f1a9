/*
 * Loads the device change records for a given id from the local GreenDao store and shows them in
 * an activity's view. requestDeviceList wraps the database query in an Observable that runs on the
 * io scheduler and delivers on the main thread. There, onNext chooses between showing the list and
 * showing an empty state. onDestroy clears the injected collaborators after the base cleanup.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.pelmelio.ops.mvp.contract.ChangeDeviceListContract;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChangeDeviceListPresenter extends BasePresenter<ChangeDeviceListContract.Model, ChangeDeviceListContract.View> {


    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;


    @Inject
    public ChangeDeviceListPresenter(ChangeDeviceListContract.Model model, ChangeDeviceListContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    public void requestDeviceList(long id) {
        // Emits exactly one list, which may be null or empty, then completes. The query runs on an
        // io thread because subscribeOn(io) applies to this source even though it is written after
        // observeOn.
        Observable.create((ObservableOnSubscribe<List<CheckDeviceBean>>) emitter -> {
            List<CheckDeviceBean> listdev = GreenDaoUtil.getCheckDeviceBeanList2(id);
            emitter.onNext(listdev);
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<List<CheckDeviceBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<CheckDeviceBean> value) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    // A null list and a zero-size list both lead to noDataContent, for example an
                    // id with no stored records.
                    if (value != null && value.size() != 0) {
                        mRootView.showDeviceChangeRecordContent(value);
                    } else {
                        mRootView.noDataContent();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Completion follows the single emission, so on success loading is hidden twice.
                // hideLoading therefore has to tolerate repeated calls.
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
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
