/*
 * Presenter for a device item history list. getDeviceItemHistorylist sends a GET with the token
 * and query map through OkGoHttpUtils, parses the body as DeviceItemHistoryPageBean and gives the
 * page to the view. Its model is the shared BaseContract.Model, which none of its methods call,
 * and onDestroy clears the injected fields.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.DeviceItemHistoryContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.DeviceItemHistoryPageBean;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DeviceItemHistoryPresenter extends BasePresenter<BaseContract.Model, DeviceItemHistoryContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public DeviceItemHistoryPresenter(BaseContract.Model model, DeviceItemHistoryContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * The map supplies the query parameters; on error only the loading indicator is hidden, and no
     * message is shown.
     */
    public void getDeviceItemHistorylist(Context context, String token, Map<String, String> map, String url) {
        OkGoHttpUtils.with(context)//
                .url(url)//
                .token(token)//
                .mapparams(map)//
                .get()//
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Does nothing to the view once it has been detached.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            // StringUtils.isEmpty treats null as empty, so a null or empty body
                            // leaves the list as it was and the view only gets hideLoading.
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                DeviceItemHistoryPageBean pageBean = gson.fromJson(results, DeviceItemHistoryPageBean.class);
                                mRootView.showContent(pageBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * After the base teardown runs, this clears the injected references in the same way as
     * DeviceDetailPresenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
    }
}
