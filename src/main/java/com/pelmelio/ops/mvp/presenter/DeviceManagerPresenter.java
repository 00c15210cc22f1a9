/*
 * Fetches a device's Bluetooth parameters over HTTP and hands the view either a parsed
 * BlueToothBean or null. getProTooth adds the lastUpdateTime query to the URL, sends a GET with
 * the token through OkGoHttpUtils, and its callbacks hide loading before delivering anything, but
 * only while the view is still present. The injected helper fields are cleared in onDestroy after
 * the base cleanup runs.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.DeviceManageContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DeviceManagerPresenter extends BasePresenter<DeviceManageContract.Model, DeviceManageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public DeviceManagerPresenter(DeviceManageContract.Model model, DeviceManageContract.View rootView) {
        super(model, rootView);
    }

    //获取设备可用蓝牙参数
    public void getProTooth(Context context, String token, String lastUpdateTime, String url) {
        // lastUpdateTime becomes the only query parameter and is appended as is, so url "x/bt"
        // with lastUpdateTime "0" becomes "x/bt?lastUpdateTime=0".
        url = url+"?lastUpdateTime="+lastUpdateTime;
        OkGoHttpUtils.with(context).url(url).token(token).get().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after the view reference is gone, and in that case
                // nothing is touched.
                if (mRootView != null) {
                    mRootView.hideLoading();

                    String results = response.body();
                    // An empty body and a bare "[]" both count as no data and reach the view as
                    // null without being parsed.
                    if (!StringUtils.isEmpty(results)&&!results.equals("[]")){
                        // The body is parsed as one object, not a list; a null parse result also
                        // reaches the view as null.
                        BlueToothBean bean = new Gson().fromJson(results, BlueToothBean.class);
                        if(bean!=null) {
                            mRootView.showBlueToothContent(bean);
                        }else{
                            mRootView.showBlueToothContent(null);
                        }
                    }else{
                        mRootView.showBlueToothContent(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    mRootView.showMessage("");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after super.onDestroy() so that the destroyed presenter keeps no
        // references to the injected helpers.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
