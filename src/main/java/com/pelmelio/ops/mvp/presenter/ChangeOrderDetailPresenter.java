/*
 * Cancels a change order for an activity-scoped detail screen by sending a PUT with the token to
 * the given URL. On success it hides loading and hands the view the value 1. On failure it tries
 * to read a message from the error body with Gson and shows it as a short toast, falling back to a
 * fixed message. onDestroy releases the injected references.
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.ChangeOrderDetailContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChangeOrderDetailPresenter extends BasePresenter<BaseContract.Model, ChangeOrderDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public ChangeOrderDetailPresenter(BaseContract.Model model, ChangeOrderDetailContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * Only the token is sent, with no body or parameters. The context is captured by the error
     * callback for the toast, so it stays referenced until the request finishes.
     */
    public void putCancle(Context context,String token, String url) {
        OkGoHttpUtils
                .with(context)
                .url(url)
                .token(token)
                .put()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Skips all view calls if the view was released before the response
                        // arrived.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.showContent(1);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            // If response.body() is null, Gson's fromJson returns null, and the
                            // null check on the next line sends that case to the fallback toast.
                            BaseDataBean bean = new Gson().fromJson(response.body(),BaseDataBean.class);
                            // A message is shown only when both the bean and its message are
                            // non-null. Otherwise the fixed fallback text is used.
                            if(bean!=null&&bean.getMessage()!=null) MToastUtils.Short(context,bean.getMessage());
                            else MToastUtils.Short(context,"失败");
                            // Loading is hidden after the toast in both branches. Unlike the
                            // success path, showContent is not called.
                            mRootView.hideLoading();
                        }
                    }
                });
    }
    /**
     * After the base teardown, the three injected fields are set to null so the presenter no
     * longer refers to them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
