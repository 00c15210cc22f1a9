/*
 * Runs two authorized HTTP calls for a signature screen with OkGo and hands the outcome to the
 * view. getImgToken sends a GET and passes the parsed ImgToken to showImgTokenContent, while
 * getUpdateSignature sends a PUT with a JSON body and passes the parsed UserBean to
 * showUserContent. Both send the token as the Authorization header and check mRootView before
 * touching the view. Both treat status 200 to 299 as success and toast any message found in a
 * failed response body. onDestroy clears the three injected fields.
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
import com.pelmelio.ops.mvp.contract.SignatureContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONObject;

@ActivityScope
public class SignaturePresenter extends BasePresenter<BaseContract.Model, SignatureContract.View> {
    /**
     * These three fields are set by field injection after the constructor returns, not by the
     * constructor, and are nulled again in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public SignaturePresenter(BaseContract.Model model, SignatureContract.View rootView) {
        super(model, rootView);
    }

    /**
     * An empty hook on the lifecycle create event, so nothing runs when the screen is created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * The token is sent verbatim as the Authorization header value, and context serves both as the
     * request tag and as the toast context.
     */
    public void getImgToken(Context context, String token, String url) {
        // Tagging the request with the context lets it be cancelled later through OkGo's tag-based
        // cancel.
        OkGo.<String>get(url)
                .tag(context)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The callback runs later, so a null mRootView ends handling before any
                        // view call.
                        if (mRootView == null) {
                            return;
                        }
                        // The status comes from the raw response: for example, 201 takes the
                        // success path and 401 takes the message path.
                        int code = response.getRawResponse().code();
                        if (code >= 200 && code < 300) {
                            // Gson returns null for an empty body, and in that case the view
                            // receives null.
                            ImgToken tokenBean = new Gson().fromJson(response.body(), ImgToken.class);
                            if (tokenBean != null) {
                                mRootView.showImgTokenContent(tokenBean);
                            } else {
                                mRootView.showImgTokenContent(null);
                            }
                        } else {
                            // Error bodies are parsed with Gson here, whereas getUpdateSignature
                            // uses HttpUtils.parseBean.
                            BaseDataBean bean = new Gson().fromJson(response.body(), BaseDataBean.class);
                            // The toast appears only when a message is present; an error body
                            // without one is dropped silently.
                            if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                                MToastUtils.Short(context, bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * params is serialized as the JSON request body through upJson.
     */
    public void getUpdateSignature(Context context, String token, JSONObject params, String url) {
        OkGo.<String>put(url)
                .tag(context)
                .headers("Authorization", token)
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        // Loading is hidden before the status check, so it ends on both the
                        // success path and the error path.
                        mRootView.hideLoading();
                        int code = response.getRawResponse().code();
                        if (code >= 200 && code < 300) {
                            // The success toast is shown before the body is parsed, so it appears
                            // even if parsing yields null.
                            MToastUtils.Short(context, "签名成功");
                            UserBean bean = new Gson().fromJson(response.body(), UserBean.class);
                            // The bean may be null for an empty body and is passed on unchanged.
                            mRootView.showUserContent(bean);
                        } else {
                            // The message is shown only when parseBean returns a bean with a
                            // non-empty message.
                            BaseDataBean bean = HttpUtils.parseBean(response.body());
                            if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                                MToastUtils.Short(context, bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        // A transport failure also hides loading, and its message goes to the
                        // view's showMessage rather than to a toast.
                        mRootView.hideLoading();
                        if (response != null && !StringUtils.isEmpty(response.message())) {
                            mRootView.showMessage(response.message());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the references held by this presenter are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
