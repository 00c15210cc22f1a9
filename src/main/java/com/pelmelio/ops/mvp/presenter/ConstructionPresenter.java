/*
 * Backs a screen that creates construction work orders: it fetches an image token, submits a new
 * work order and loads a list of project managers. The first two go through the model with the
 * shared Rx pipeline and report failures through the injected RxErrorHandler. getProjectManager
 * instead issues a direct OkGo GET to a caller-supplied url and parses the JSON list with Gson.
 * Because nothing binds that request to the view's lifecycle, its callbacks check mRootView for
 * null.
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
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.ConstructionContract;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ConstructionPresenter extends BasePresenter<ConstructionContract.Model, ConstructionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public ConstructionPresenter(ConstructionContract.Model model, ConstructionContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {}

    public void getImgToken(String token) {
        // Only onNext is overridden, so failures that outlast the retries go to RxErrorHandler
        // alone. The token reaches the view without a null check.
        mModel.getImgToken(token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<ImgToken>(mErrorHandler) {
                    @Override
                    public void onNext(ImgToken imgToken) {
                        mRootView.showImgTokenContent(imgToken);
                    }
                });
    }

    public void createWorkOrder(String token, Map<String, Object> options) {
        // Unlike getEditWorkOrder in the detail presenter, the result goes to showWorkOrderContent
        // even when null. onError adds nothing beyond the error handler.
        mModel.createWorkOrder(token, options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle
                .subscribe(new ErrorHandleSubscriber<WorkOrderMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(WorkOrderMainBean bean) {
                        mRootView.showWorkOrderContent(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void getProjectManager(Context context, String token, String url) {
        // The context becomes the request tag, and the token is sent as the raw Authorization
        // header value. This method hides the loading indicator in both callbacks but never shows
        // it.
        OkGo.<String>get(url)
                .tag(context)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        // onSuccess only means a response arrived, so the raw HTTP status is
                        // checked again. For example, 201 proceeds to parsing, while 404 hides
                        // loading and returns with no message.
                        int code = response.getRawResponse().code();
                        if (code < 200 || code >= 300) {
                            return;
                        } else {
                            // Gson needs the TypeToken because List<UserBean> loses its element
                            // type at runtime. A body that is not a JSON array of users makes
                            // fromJson throw inside this callback.
                            ArrayList<UserBean> beanList = new Gson().fromJson(response.body(), new TypeToken<List<UserBean>>() {
                            }.getType());
                            mRootView.showProjectManagerContent(beanList);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        // Uses the response's message when it is present and non-empty. When the
                        // response or its message is missing, it falls back to a fixed failure
                        // text.
                        if (response != null && !StringUtils.isEmpty(response.message())) {
                            mRootView.showMessage(response.message());
                        } else {
                            mRootView.showMessage("失败");
                        }
                    }
                });
    }

    /**
     * Clears the injected fields after the base teardown; an OkGo callback that comes later finds
     * mRootView null and stops.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
