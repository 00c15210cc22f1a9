/*
 * Drives the user-profile screen. It fetches an image-upload token through the model's Rx stream,
 * reads the user through OkGoHttpUtils, and saves edits with an OkGo PUT of a JSON body, passing
 * each result to the view. The Rx request shows and hides the loader and is bound to the view's
 * lifecycle. The two OkGo callbacks only hide the loader, and they check that the view is still
 * there before touching it. The three injected fields are filled after construction and cleared in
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
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PutRequest;
import com.pelmelio.ops.mvp.contract.UserInfoContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

@ActivityScope
public class UserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View> {
    /**
     * Filled by field injection after the constructor returns, so these are unset inside the
     * constructor; mErrorHandler is what the Rx subscriber routes failures to.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public UserInfoPresenter(UserInfoContract.Model model, UserInfoContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * 获取图片上传token
     */
    public void getImgToken(String token) {
        // A failing token request is retried up to 3 times, 2 seconds apart, before the error
        // reaches mErrorHandler, which makes 4 attempts in the worst case; the loader appears on
        // subscription and doFinally hides it on success, error or disposal.
        mModel.getImgToken(token).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ImgToken>(mErrorHandler) {
                    @Override
                    public void onNext(ImgToken imgToken) {
                        mRootView.showImgTokenContent(imgToken);
                    }
                });
    }

    /**
     * 编辑用户信息
     *
     * @param context
     * @param token
     * @param jsonObject
     * @param url     接口地址
     */
    public void getEditUser(Context context, String token, JSONObject jsonObject, String url) {
        // The request is tagged with the context so it can be cancelled by that tag; the token
        // goes into the Authorization header exactly as passed, with no prefix added here.
        PutRequest putRequest = OkGo.put(url).tag(context);
        putRequest.headers("Authorization", token);
        // The callbacks only hide the loader; showing it before calling this method is left to the
        // caller.
        putRequest.upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after the view has gone, so each branch checks mRootView
                // before touching it.
                if (mRootView != null) {
                    mRootView.hideLoading();
                    int code = response.getRawResponse().code();
                    // Only a 2xx status counts as saved. For example, 200 parses the body as a
                    // UserBean and shows it, while 400 parses the body as a BaseDataBean and
                    // toasts its message only if one is present, leaving the view unchanged.
                    if (code >= 200 && code < 300) {
                        MToastUtils.Short(context, "上传成功");
                        UserBean userBean = new Gson().fromJson(response.body(), UserBean.class);
                        mRootView.showEditUserContent(userBean);
                    } else {
                        BaseDataBean dataBean = HttpUtils.parseBean(response.body());
                        if (dataBean != null && !StringUtils.isEmpty(dataBean.getMessage())) {
                            MToastUtils.Short(context, dataBean.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    // The view is given the failure text only when the response carries a
                    // non-empty message.
                    if (response != null && !StringUtils.isEmpty(response.message())) {
                        mRootView.showMessage(response.message());
                    }
                }
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param context
     * @param token
     * @param url     接口地址
     */
    public void getUser(Context context, String token, String url) {
        // A GET carrying the token; as with the edit call, the caller shows the loader and both
        // callbacks hide it.
        OkGoHttpUtils.with(context).url(url).token(token).get().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    String results = response.body();
                    // An empty body is skipped, so showUserContent is not called and the view
                    // keeps whatever it showed before.
                    if (!StringUtils.isEmpty(results)) {
                        UserBean userBean = new Gson().fromJson(results, UserBean.class);
                        mRootView.showUserContent(userBean);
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
     * After the base cleanup the injected fields are dropped, so a callback that arrives later
     * cannot rely on them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
