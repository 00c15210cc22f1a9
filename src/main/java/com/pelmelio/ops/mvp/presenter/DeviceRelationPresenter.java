/*
 * Loads the devices related to the current one and passes them to the view. getDeviceRelation
 * issues an authorized GET and hides loading once a response arrives for a present view. It then
 * shows the parsed DeviceRelationBean list, sends "-1" as the message for an empty result, or
 * shows the server message from a BaseDataBean as a toast for a non-2xx status. Fields injected
 * after construction are released in onDestroy.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.DeviceRelationContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.DeviceRelationBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DeviceRelationPresenter extends BasePresenter<DeviceRelationContract.Model, DeviceRelationContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public DeviceRelationPresenter(DeviceRelationContract.Model model, DeviceRelationContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    public void getDeviceRelation(Context context, String token, String url) {
        // The context is the OkGo tag for this request, and the token goes unchanged into the
        // Authorization header.
        OkGo.<String>get(url)
                .tag(context)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response arriving after the view detaches is dropped.
                        if (mRootView == null) return;
                        mRootView.hideLoading();

                        int responseCode = response.getRawResponse().code();
                        // The raw status code alone picks the branch: 200 is parsed as a list, and
                        // 401 goes to the message branch.
                        if(responseCode>=200&& responseCode <300) {
                            String result = response.body();
                            // The array is read through a TypeToken for List<DeviceRelationBean>.
                            // A null parse result or an empty list falls through to the next
                            // branch.
                            ArrayList<DeviceRelationBean> beanList = new Gson().fromJson(result, new TypeToken<List<DeviceRelationBean>>() {
                            }.getType());
                            if (beanList != null&&beanList.size()>0) {
                                mRootView.showDeviceRelationContent(beanList);
                            } else {
                                // This sends the same "-1" message string that onError uses, so
                                // the view gets one signal for both an empty result and a failure.
                                mRootView.showMessage("-1");
                            }
                        }else{
                            // For a non-2xx status without a message, loading has already been
                            // hidden and nothing else reaches the user.
                            BaseDataBean bean = HttpUtils.parseBean(response.body());
                            if(bean!=null&&!StringUtils.isEmpty(bean.getMessage())) {
                                MToastUtils.Short(context, bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        // "-1" is forwarded only when a response exists and its message() is
                        // non-empty; otherwise the only effect is hiding loading.
                        if (response != null && !StringUtils.isEmpty(response.message())) {
                            mRootView.showMessage("-1");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are nulled after super.onDestroy(), so the presenter keeps no references to
        // the injected helpers after teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
