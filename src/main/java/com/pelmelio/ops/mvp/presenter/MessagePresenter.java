/*
 * Fetches task content for one screen and hands the parsed result to its view. getTask sends a GET
 * with the caller's token through OkGoHttpUtils. On success the callback hides the loading
 * indicator, turns a non-empty body into a TaskMainBean with Gson and passes it to
 * showTaskContent. The error handler, app manager and application are set on fields after
 * construction and cleared again in onDestroy.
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
import com.pelmelio.ops.mvp.contract.MessageContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs on the lifecycle owner's ON_CREATE event but does nothing, so no request starts until
     * getTask is called.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * 获取任务内容
     *
     * @param context 当前Activity或Fragment
     * @param allUrl  请求链接
     */
    public void getTask(Context context, String token, String allUrl) {
        // The request is asynchronous: this method returns at once, and the result arrives later
        // through one of the two callbacks below.
        OkGoHttpUtils
                .with(context)
                .url(allUrl)
                .token(token)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both callbacks check mRootView first, because a late response can arrive
                        // after the view is gone; in that case the result is dropped.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            // StringUtils.isEmpty is true for both null and zero-length text, so
                            // an empty body clears loading but never reaches showTaskContent.
                            if (!StringUtils.isEmpty(results)) {
                                TaskMainBean bean = new Gson().fromJson(results, TaskMainBean.class);
                                mRootView.showTaskContent(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only the loading indicator is cleared; this presenter reports
                        // nothing else to the view.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and drops the injected references, so a destroyed presenter
        // stops holding them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
