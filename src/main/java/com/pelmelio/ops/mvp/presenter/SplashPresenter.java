package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.SplashContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Activity-scoped presenter of the launcher: registers the phone and refreshes the locally
 * stored projects and systems. Only the device upload reports back to the view.
 */
@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    public void postAppDevice(String token, Map<String, Object> map) {
        mModel.postAppDevice(token, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean bean) {
                        mRootView.showAppDeviceContent(bean);
                    }
                });
    }

    /**
     * Stores every project returned; the writes run on the io thread.
     */
    public void getmProjectAll(String token, Map<String, Object> map) {
        mModel.getmProjectAll(token, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnNext(list -> {
                    for (ProjectBean bean : list) {
                        GreenDaoUtil.addUpdateProject(bean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ProjectBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ProjectBean> list) {
                    }
                });
    }

    /**
     * Stores every system returned; the writes run on the io thread.
     */
    public void getSystemList(String token, Map<String, Object> map) {
        mModel.getSystemList(token, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnNext(list -> {
                    for (SystemMainBean bean : list) {
                        GreenDaoUtil.addUpdateSystem(bean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<SystemMainBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<SystemMainBean> list) {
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
