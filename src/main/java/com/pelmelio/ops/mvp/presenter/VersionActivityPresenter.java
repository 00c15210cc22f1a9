/*
 * Fetches app version information for the version screen in two ways, both ending in
 * showAppUpdateContent with an AppVersionBean. getAppUpdate uses the model's Rx stream with a
 * token and query options, while getAppUpdate2 sends a plain GET to a given URL through
 * OkGoHttpUtils. The Rx path shows and hides the loader itself and is bound to the view's
 * lifecycle. The OkGo path only hides the loader, which the caller is expected to have shown. The
 * three injected fields are set after construction and cleared in onDestroy.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.VersionActivityContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.AppVersionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class VersionActivityPresenter extends BasePresenter<VersionActivityContract.Model, VersionActivityContract.View> {
    /**
     * Set by field injection once the constructor has run; mErrorHandler receives the Rx path's
     * failures.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public VersionActivityPresenter(VersionActivityContract.Model model, VersionActivityContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * app升级
     *
     * @param token
     * @param options
     */
    public void getAppUpdate(String token, Map<String, Object> options) {
        // Failures are retried up to 3 times with a 2-second delay, which makes 4 attempts at
        // most, and the loader shown on subscription is hidden in doFinally however the stream
        // ends.
        mModel.getAppUpdate(token, options).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AppVersionBean>(mErrorHandler) {
                    @Override
                    public void onNext(AppVersionBean appVersionBean) {
                        mRootView.showAppUpdateContent(appVersionBean);
                    }

                    // Calling super keeps the default handling, which passes the error to
                    // mErrorHandler; doFinally still hides the loader afterwards.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * app升级(借助okgo)
     *
     * @param context
     * @param url
     */
    public void getAppUpdate2(Context context, String url) {
        // Sends no token; a failed request hides the loader and shows a message.
        OkGoHttpUtils.with(context).url(url).get().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    String results = response.body();
                    // Gson yields null for a null or empty body, so in that case
                    // showAppUpdateContent is never called.
                    AppVersionBean appVersionBean = new Gson().fromJson(results, AppVersionBean.class);
                    if (appVersionBean != null) {
                        if (mRootView != null) {
                            mRootView.showAppUpdateContent(appVersionBean);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    mRootView.showMessage("获取版本信息失败");
                }
            }
        });
    }

    /**
     * Runs the base cleanup first, then drops the injected references so the destroyed presenter
     * no longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
