/*
 * Runs the signature screen's network calls: fetching an image token, updating the signature with
 * a JSON body, and loading the user record. getImgToken and getUpdateSignature call OkGo directly
 * with an Authorization header and tag each request with the caller's context. Both branch on the
 * raw HTTP status and show a toast with the server's message when the status falls outside
 * 200–299. getUser goes through OkGoHttpUtils and hands a parsed UserBean to the view. The
 * injected fields are set after construction and cleared in onDestroy.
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
import com.pelmelio.ops.mvp.contract.MySignatureContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONObject;

@ActivityScope
public class MySignaturePresenter extends BasePresenter<BaseContract.Model, MySignatureContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public MySignaturePresenter(BaseContract.Model model, MySignatureContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Bound to the owner's ON_CREATE event but does no work.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * 获取图片token
     *
     * @param context 当前Activity或Fragment
     * @param token   授权令牌
     * @param allUrl  请求链接
     */
    public void getImgToken(final Context context, String token, String allUrl) {
        // The token goes into the Authorization header exactly as given, so any scheme prefix must
        // already be part of the string.
        OkGo.<String>get(allUrl)
                .tag(context)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Statuses 200 through 299 count as success. For example, 204 takes the
                        // first branch and 400 the second.
                        int code = response.getRawResponse().code();
                        if (code >= 200 && code < 300) {
                            ImgToken imgTokenBean = new Gson().fromJson(response.body(), ImgToken.class);
                        } else {
                            // HttpUtils.parseBean turns the error body into a BaseDataBean. A
                            // toast appears only when that gives a bean with a non-empty message;
                            // otherwise the failure passes without notice.
                            BaseDataBean dataBean = HttpUtils.parseBean(response.body());
                            if (dataBean != null && !StringUtils.isEmpty(dataBean.getMessage())) {
                                MToastUtils.Short(context, dataBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    /**
     * 更新签名
     *
     * @param context 当前Activity或Fragment
     * @param token   授权令牌
     * @param allUrl  请求链接
     */
    public void getUpdateSignature(final Context context, String token, JSONObject object, String allUrl) {
        // Sends the JSON object as the body of a PUT, with the same Authorization header form as
        // getImgToken.
        OkGo.<String>put(allUrl)
                .tag(context)
                .headers("Authorization", token)
                .upJson(object)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Loading is hidden before the status is examined, so it is cleared on
                        // both branches.
                        mRootView.hideLoading();
                        int code = response.getRawResponse().code();
                        // This uses the same 200–299 range as getImgToken.
                        if (code >= 200 && code < 300) {
                            UserBean userBean = new Gson().fromJson(response.body(), UserBean.class);
                        } else {
                            // On a non-2xx status, the server's message reaches the user as a
                            // toast, not through the view.
                            BaseDataBean dataBean = HttpUtils.parseBean(response.body());
                            if (dataBean != null && !StringUtils.isEmpty(dataBean.getMessage())) {
                                MToastUtils.Short(context, dataBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport failure, the response's own message text, when present,
                        // goes to the view's showMessage instead of a toast.
                        mRootView.hideLoading();
                        if (response != null && !StringUtils.isEmpty(response.message())) {
                            mRootView.showMessage(response.message());
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     *
     * @param context 当前Activity或Fragment
     * @param allUrl  请求链接
     */
    public void getUser(final Context context, String token, String allUrl) {
        // Unlike the two requests above, this one goes through OkGoHttpUtils and reads no status
        // code. Any non-empty success body is parsed as a UserBean.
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
                            // A null or empty body skips showUserContent, although loading has
                            // already been hidden.
                            if (!StringUtils.isEmpty(results)) {
                                UserBean bean = new Gson().fromJson(results, UserBean.class);
                                mRootView.showUserContent(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failure clears loading and calls showMessage, but no text from the
                        // response is passed along.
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
        // Clears the injected references after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
