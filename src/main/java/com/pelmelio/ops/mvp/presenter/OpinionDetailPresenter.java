/*
 * Fetches one feedback record over HTTP and shows it in the detail view. getFeedBackDetail sends a
 * GET request with the token in the Authorization header. A 2xx body is parsed as
 * OpinionBean.RecordsBean and shown, other statuses bring up the server's message, and transport
 * errors show the empty state. The injected fields are filled after construction and released in
 * onDestroy.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.OpinionDetailContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.OpinionBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OpinionDetailPresenter extends BasePresenter<BaseContract.Model, OpinionDetailContract.View> {
    /**
     * Field-injected after the constructor runs, so it is not available during construction.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public OpinionDetailPresenter(BaseContract.Model model, OpinionDetailContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getFeedBackDetail(Context context, String token, String url) {
        // The request is tagged with the context so OkGo can cancel it by that tag, and the token
        // is sent unchanged as the Authorization header.
        OkGo.<String>get(url)
                .tag(context).headers("Authorization", token).execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        // When the view is gone, everything is skipped, including the status check
                        // and any toast.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            int errorCode = response.getRawResponse().code();
                            // For example, 200 or 201 parses the body as a record, while 401 or
                            // 500 goes to the message branch.
                            if (errorCode >= 200 && errorCode < 300) {
                                String pageStr = response.body();
                                // A body that Gson reads as null, such as an empty string or the
                                // literal null, leads to ShowNoData instead of the detail.
                                OpinionBean.RecordsBean opinionBean = new Gson().fromJson(pageStr,OpinionBean.RecordsBean.class);
                                if (opinionBean != null) {
                                    mRootView.ShowOpinionDetailData(opinionBean);
                                }else {
                                    mRootView.ShowNoData();
                                }
                            } else {
                                // The server's message is shown as a toast when it is present.
                                // Otherwise the view's showMessage gets a fixed failure text.
                                BaseDataBean baseDataBean = HttpUtils.parseBean(response.body());
                                if (baseDataBean != null && !StringUtils.isEmpty(baseDataBean.getMessage())) {
                                    MToastUtils.Short(context, baseDataBean.getMessage());
                                } else {
                                    mRootView.showMessage("失败");
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            // Network failures go straight to the no-data state, and loading is
                            // not hidden on this path.
                            mRootView.ShowNoData();
                        }

                    }
                });

    }

}
