/*
 * Fetches the recordings for a device item over HTTP and hands them to the view.
 * getTaskItemRecordinglist sends a GET to the given url with the token attached. Its callback
 * hides the loading indicator and, when the body is not empty, parses it as a JSON array of
 * CheckDeviceItemsBean and shows the list. Both callbacks check mRootView for null, so a response
 * arriving after the view is gone is dropped. onDestroy runs the base cleanup and then clears the
 * three injected fields.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.DeviceItemRecordingContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DeviceItemRecordingPresenter extends BasePresenter<BaseContract.Model, DeviceItemRecordingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public DeviceItemRecordingPresenter(BaseContract.Model model, DeviceItemRecordingContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }


    public void getTaskItemRecordinglist(Context context, final String token, final String url) {
        OkGoHttpUtils.with(context).url(url).token(token).get().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();// 隐藏下拉刷新的进度条
                    String results = response.body();
                    // An empty or null body only hides the indicator, so the content already on
                    // screen is left unchanged.
                    if (!StringUtils.isEmpty(results)) {
                        //解析数据,更新数据。
                        ArrayList<CheckDeviceItemsBean> list=new Gson().fromJson(results, new TypeToken<List<CheckDeviceItemsBean>>(){}.getType());
                        mRootView.showContent(list);
                    }
                }

            }
            @Override
            public void onError(Response<String> response) {
                // On failure only the loading indicator is hidden; nothing is shown and the
                // response is not passed on to the view.
                if (mRootView != null){
                    mRootView.hideLoading();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Base cleanup runs first, then the references set by the injector are released so the
        // presenter no longer holds the application or app manager.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
