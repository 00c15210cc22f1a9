/*
 * Drives the SMS login screen. Each public method sends one HTTP request through OkGoHttpUtils,
 * using the caller's Context and URL, and its StringCallback turns the response body into a bean
 * with Gson and reports the outcome to the LoginSmsContract.View. Code requests end in showCode,
 * login requests end in showToken when the parsed TokenBean has a token and in showMessage
 * otherwise, and the update check ends in showAppUpdateContent. Error bodies are parsed as
 * BaseDataBean, and a non-empty message becomes a short toast. Every callback checks mRootView
 * first, and onDestroy clears the three injected fields.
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
import com.pelmelio.ops.mvp.contract.LoginSmsContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.AppVersionBean;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.TokenBean;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONObject;

/**
 * One instance lives per activity component because of ActivityScope. Requests go straight to
 * OkGoHttpUtils rather than through the model passed to BasePresenter.
 */
@ActivityScope
public class LoginSmsPresenter extends BasePresenter<BaseContract.Model, LoginSmsContract.View> {
    /**
     * Filled by field injection after the constructor has run, so this and the other two injected
     * fields are still null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * Constructor injection hands the model and view to BasePresenter. LoginSmsPresenter_Factory
     * sets the three fields above only after this returns.
     */
    @Inject
    public LoginSmsPresenter(BaseContract.Model model, LoginSmsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The body is empty, so reaching ON_CREATE triggers no work.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    //获取验证码
    public void requestSms(final Context context, JSONObject jsonObject, String url) {
        // Posts jsonObject as the JSON body to url with no token attached. On success the view's
        // loading state is hidden, a success toast is shown and showCode is called.
        OkGoHttpUtils.with(context)
                .url(url)
                .jsonparams(jsonObject)
                .post()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply arrives asynchronously, so the view may be null by then.
                        // Returning early keeps the callback from calling into a null reference.
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        MToastUtils.Short(context, "获取验证码成功");
                        mRootView.showCode();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        // On this failure path the dialog is closed through LoadUtil, and
                        // hideLoading is not called.
                        LoadUtil.dismissQMUITIpDialog();
                        // Gson yields null for a null or empty body, and the bean != null check
                        // covers that. A bean whose message is null or empty produces no toast at
                        // all.
                        BaseDataBean bean = new Gson().fromJson(response.body(), BaseDataBean.class);
                        if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                            MToastUtils.Short(context, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取软件更新信息
     */
    public void getAppUpdate(final Context context, String url) {
        // Fetches version information with a GET that carries no body and no token. onError has an
        // empty body, so on failure the view receives no call.
        OkGoHttpUtils
                .with(context)
                .url(url)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (null == mRootView) {
                            return;
                        }
                        mRootView.hideLoading();
                        String results = response.body();
                        // The whole body is mapped onto AppVersionBean. Fields absent from the
                        // JSON keep their Java defaults.
                        AppVersionBean bean = new Gson().fromJson(results, AppVersionBean.class);
                        if (bean != null) {
                            if (mRootView == null) {
                                return;
                            }
                            mRootView.showAppUpdateContent(bean);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    public void requestLoginPosternSms(final Context context, String token, String url) {
        // Posts with the token attached and no JSON body. Success ends in showCode without a
        // toast, and failure calls hideLoading instead of dismissing the LoadUtil dialog.
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .post()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        mRootView.showCode();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        BaseDataBean bean = new Gson().fromJson(response.body(), BaseDataBean.class);
                        if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                            MToastUtils.Short(context, bean.getMessage());
                        }
                    }
                });
    }

    public void requestLoginPostern(final Context context, String token, JSONObject jsonObject, String url) {
        // Posts jsonObject with the token and expects a TokenBean back. The outcome depends on the
        // parsed body, not only on the HTTP result. A bean with a non-null token goes to
        // showToken. A bean without one goes to showMessage with its message. An empty body gives
        // a null bean, so hideLoading is the only view call.
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .jsonparams(jsonObject)
                .post()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        TokenBean bean = new Gson().fromJson(response.body(), TokenBean.class);
                        // For example, a reply whose token field is absent or null but whose
                        // message is set fails this test and falls through to showMessage.
                        if (bean != null && bean.getToken() != null) {
                            mRootView.showToken(bean);
                        } else if (bean != null) {
                            mRootView.showMessage(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        BaseDataBean bean = new Gson().fromJson(response.body(), BaseDataBean.class);
                        if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                            MToastUtils.Short(context, bean.getMessage());
                        }
                    }
                });
    }

    //短信登录
    public void requestLoginSms(final Context context, JSONObject jsonObject, String url) {
        // Posts the JSON payload without a token and handles the reply exactly as
        // requestLoginPostern does. It also closes the LoadUtil dialog in onError and again in
        // onFinish.
        OkGoHttpUtils.with(context)
                .url(url)
                .jsonparams(jsonObject)
                .post()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        String results = response.body();
                        TokenBean bean = new Gson().fromJson(results, TokenBean.class);
                        if (bean != null && bean.getToken() != null) {
                            mRootView.showToken(bean);
                        } else if (bean != null) {
                            mRootView.showMessage(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        LoadUtil.dismissQMUITIpDialog();
                        com.pelmelio.ops.mvp.model.entity.BaseDataBean bean = new Gson().fromJson(response.body(), com.pelmelio.ops.mvp.model.entity.BaseDataBean.class);
                        if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                            MToastUtils.Short(context, bean.getMessage());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadUtil.dismissQMUITIpDialog();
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
