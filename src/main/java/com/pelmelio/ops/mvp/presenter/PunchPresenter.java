/*
 * Sends clock-in and clock-out requests and reports the outcome to the view. getSignIn posts
 * straight through OkGo to a URL the caller supplies and decides success from the HTTP status
 * code. getSignIn2 and getSignBack go through the model with an RxJava pipeline that retries and
 * is bound to the view's lifecycle. Each path parses a SignInBean with Gson and shows it only when
 * non-null. None of them calls showLoading; they only hide the indicator, which leaves showing it
 * to the caller.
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
import com.lzy.okgo.request.PostRequest;
import com.pelmelio.ops.mvp.contract.PunchContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.SignInBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

/**
 * Activity scope lets one presenter serve every injection point inside the same activity.
 */
@ActivityScope
public class PunchPresenter extends BasePresenter<PunchContract.Model, PunchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public PunchPresenter(PunchContract.Model model, PunchContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs before the injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * The request is tagged with the context, so OkGo can cancel it by that tag. The token goes
     * into the Authorization header exactly as given, and the post carries no body parameters.
     * type changes only the toast text, not the request.
     */
    public void getSignIn(Context context, String token, int type, String url) {
        PostRequest postRequest = OkGo.post(url).tag(context);
        postRequest.headers("Authorization", token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mRootView.hideLoading();
                // Success is judged from the raw OkHttp status code, for example 201 passes while
                // 404 goes to the else branch.
                int code = response.getRawResponse().code();
                if (code >= 200 && code < 300) {
                    // type 1 is clocking in, anything else is clocking out
                    if (type == 1)
                        MToastUtils.Short(context, "上班成功");
                    else
                        MToastUtils.Short(context, "下班成功");

                    String results = response.body();
                    Gson gson = new Gson();
                    // Gson returns null for an empty body, which the check below turns into no
                    // view update.
                    SignInBean signInBean = gson.fromJson(results, SignInBean.class);
                    if (null != signInBean) {
                        mRootView.showSignInContent(signInBean);
                    }
                } else {
                    // A non-2xx body is parsed as a BaseDataBean. The server message is toasted
                    // when there is one; otherwise the view shows a generic failure text.
                    BaseDataBean baseDataBean = HttpUtils.parseBean(response.body());
                    if ((null != baseDataBean) && (!StringUtils.isEmpty(baseDataBean.getMessage()))) {
                        MToastUtils.Short(context, baseDataBean.getMessage());
                    } else {
                        mRootView.showMessage("失败");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                mRootView.hideLoading();
                MToastUtils.Short(context, "网络故障");
            }
        });
    }

    /**
     * Clock-in through the model, with id and map forwarded unchanged. doOnSubscribe does nothing
     * here, so no indicator is shown when the request starts, yet doFinally still hides it on
     * finish, error or disposal.
     */
    public void getSignIn2(String token, long id, Map<String, Object> map) {
        mModel.getSignIn2(token, id, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))// 遇到错误进行重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Both the toast and the result need the view, so a missing view ends the
                        // callback early.
                        if (null == mRootView) {
                            return;
                        }

                        // The toast is shown before the body is read, so it appears even when
                        // parsing later yields null.
                        MToastUtils.Short(mRootView.getActivity(), "上班成功");
                        try {
                            String results = responseBody.string();
                            Gson gson = new Gson();
                            SignInBean signInBean = gson.fromJson(results, SignInBean.class);
                            if (null != signInBean) {
                                mRootView.showSignInContent(signInBean);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Clock-out counterpart of getSignIn2: same pipeline, guard and parsing, with only the model
     * call and the toast text different.
     */
    public void getSignBack(String token, long id, Map<String, Object> map) {
        mModel.getSignBack(token, id, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))// 遇到错误进行重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (null == mRootView) {
                            return;
                        }

                        MToastUtils.Short(mRootView.getActivity(), "下班成功");
                        try {
                            String results = responseBody.string();
                            Gson gson = new Gson();
                            SignInBean signInBean = gson.fromJson(results, SignInBean.class);
                            if (null != signInBean) {
                                mRootView.showSignInContent(signInBean);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Runs on the lifecycle owner's ON_CREATE event and does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }
}
