/*
 * Logs the user out for the settings screen. It POSTs to the given URL with OkGo and sends the
 * token and the device UUID as headers. Only status 200 counts as success and leads to
 * showContent. Any other response or a network error shows a logout-failed toast. Its injected
 * fields and onDestroy cleanup follow the same pattern as SchedulingPresenter.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.SetActivityContract;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SetActivityPresenter extends BasePresenter<SetActivityContract.Model, SetActivityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public SetActivityPresenter(SetActivityContract.Model model, SetActivityContract.View rootView) {
        super(model, rootView);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }


    public void getLogOut(Context context, String token, String uuid, String loginOutUrl) {
        OkGo.<String>post(loginOutUrl)
                .tag(context)
                .headers("Authorization", token)
                .headers("deviceUuid", uuid)
                .execute(new StringCallback() {

                    @Override

                    public void onSuccess(Response<String> response) {
                        int statusCode = response.getRawResponse().code();
                        // Both callbacks stop if the view is gone when the response arrives.
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        // Only an exact 200 counts as success here. A 204 or 201, for example,
                        // shows the failure toast.
                        if (statusCode == 200) {
                            mRootView.showContent();
                        } else {


                            MToastUtils.Short(context, "退出失败");


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The toast uses the caller's Context, not the View, so it runs before the
                        // null check and still shows after the presenter is detached.
                        MToastUtils.Short(context, "退出失败");
                        if (mRootView == null) return;
                        mRootView.hideLoading();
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
