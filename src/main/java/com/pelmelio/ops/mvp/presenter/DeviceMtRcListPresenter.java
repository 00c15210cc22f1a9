/*
 * Loads the work-order list for a device screen and routes it to the view as data, as an empty
 * state or as an error message. getMtRcData sends an authorized GET and checks the raw HTTP
 * status. A 2xx body is parsed as a list of WorkOrderMainBean; any other status is read as a
 * BaseDataBean to look for a server message. The injected fields are filled after construction and
 * released in onDestroy.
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
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.DeviceMtRcListContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DeviceMtRcListPresenter extends BasePresenter<BaseContract.Model, DeviceMtRcListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;


    @Inject
    public DeviceMtRcListPresenter(BaseContract.Model model, DeviceMtRcListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * This method is bound to the owner's ON_CREATE event through the lifecycle annotation;
     * because it has no body, that event has no effect here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    //获取工单数据
    public void getMtRcData(Context context, String token, String url) {
        // Tagging the request with the context groups it under that tag in OkGo, which can cancel
        // requests by tag. The token is sent unchanged as the Authorization header.
        OkGo.<String>get(url)
                .tag(context)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Nothing is done once the view has been released.
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();

                        String results = response.body();
                        // Only the raw status decides the branch, not the body: 200 or 204 go to
                        // list parsing, and 400 or 500 go to the message branch.
                        int responseCode = response.getRawResponse().code();
                        if (responseCode >= 200 && responseCode < 300) {
                            // The JSON array is read through a TypeToken for
                            // List<WorkOrderMainBean>. A null parse result and an empty array both
                            // lead to ShowNoData.
                            ArrayList<WorkOrderMainBean> list = new Gson().fromJson(results, new TypeToken<List<WorkOrderMainBean>>() {
                            }.getType());
                            if (list != null && list.size() > 0) {
                                mRootView.ShowMtRcData(list);
                            } else {
                                mRootView.ShowNoData();
                            }
                        } else {
                            // For a non-2xx status, the server's message is shown as a toast when
                            // it is non-empty; otherwise the view gets a fixed failure text.
                            BaseDataBean bean = HttpUtils.parseBean(response.body());
                            if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                                MToastUtils.Short(context, bean.getMessage());
                            } else {
                                mRootView.showMessage("失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or conversion failures show the empty state when the view is
                        // still present.
                        if (mRootView != null) {
                            mRootView.ShowNoData();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are released after the base cleanup, so the presenter stops referencing the
        // injected helpers once it is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
