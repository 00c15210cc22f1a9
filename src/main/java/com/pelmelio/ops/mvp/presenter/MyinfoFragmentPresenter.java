/*
 * Loads the data behind a user-info fragment: the user record, a list of messages after a given
 * time, and a configuration. Each public method sends a GET with the caller's token through
 * OkGoHttpUtils. In each callback the view's loading indicator is hidden, a non-empty body is
 * parsed with Gson, and the result goes to the matching view method. On error, loading is hidden
 * and showMessage is called. Every callback does nothing when mRootView is null.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.MyInfoFragmentContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.MessageBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class MyinfoFragmentPresenter extends BasePresenter<MyInfoFragmentContract.Model, MyInfoFragmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public MyinfoFragmentPresenter(MyInfoFragmentContract.Model model, MyInfoFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Bound to the owner's ON_CREATE event but does no work.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * 获取用户信息
     *
     * @param context 当前Activity或Fragment
     * @param allUrl  请求链接
     */
    public void getUser(final Context context, String token, String allUrl) {
        // The request is asynchronous; results reach the view only through the callbacks below.
        OkGoHttpUtils
                .with(context)
                .url(allUrl)
                .token(token)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            // A null or empty body skips showUserContent, although loading is
                            // still hidden.
                            if (!StringUtils.isEmpty(results)) {
                                UserBean bean = new Gson().fromJson(results, UserBean.class);
                                mRootView.showUserContent(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            // Failure clears loading and calls showMessage without any text taken
                            // from the response.
                            mRootView.showMessage("");
                        }
                    }
                });
    }

    /**
     * 获取消息
     *
     * @param context   当前Activity或Fragment
     * @param allUrl    请求链接
     * @param last_time 作为lastTime参数拼接到链接后
     */
    public void getMessage(final Context context, String token, String allUrl, String last_time) {
        // The parameter is appended with no separator, so allUrl must already end in "?" or "&".
        // For example, "/messages?" with "42" gives "/messages?lastTime=42". A null last_time
        // becomes the text "null".
        String url = allUrl + "lastTime=" + last_time;
        OkGoHttpUtils
                .with(context)
                .url(url)
                .token(token)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                // The body must be a JSON array. TypeToken supplies the
                                // List<MessageBean> element type, which a plain class literal
                                // cannot carry. Gson builds an ArrayList for a List target, which
                                // is what lets the result be assigned to an ArrayList variable.
                                ArrayList<MessageBean> beanList = new Gson().fromJson(results, new TypeToken<List<MessageBean>>() {
                                }.getType());
                                mRootView.showMessageContent(beanList);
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

    /**
     * 获取配置
     *
     * @param context 当前Activity或Fragment
     */
    public void getConfig(final Context context, String token, String allUrl) {
        OkGoHttpUtils
                .with(context)
                .url(allUrl)
                .token(token)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                // A non-empty body is parsed as a single Config2Bean object and
                                // passed to showConfigContent.
                                Config2Bean bean = new Gson().fromJson(results, Config2Bean.class);
                                mRootView.showConfigContent(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // This error path matches the other two: loading is cleared and
                        // showMessage is called with no response text.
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
        // Releases the injected references once the base teardown has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
