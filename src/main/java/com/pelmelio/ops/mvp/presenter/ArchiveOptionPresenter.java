/*
 * Backs a screen that lists a task's subcontracts and posts a charge order. getTaskSubcontract
 * fetches a JSON array by OkGo GET and passes it to the view as a list. PostChargeOrder submits
 * the chosen options through the model on RxJava and tells the view on success; on failure it
 * shows the error message. The injected fields are cleared in onDestroy, so both calls belong to
 * the presenter's live period.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.ArchiveOptionContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.TaskSubcontractBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

@ActivityScope
public class ArchiveOptionPresenter extends BasePresenter<ArchiveOptionContract.Model, ArchiveOptionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public ArchiveOptionPresenter(ArchiveOptionContract.Model model, ArchiveOptionContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    public void getTaskSubcontract(Context context, String token, String url) {

        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .get()
                .request(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            // The TypeToken keeps the element type, so Gson builds
                            // TaskSubcontractBean items rather than generic maps. For a null or
                            // empty body Gson returns null, and that null is passed to showContent
                            // unchanged.
                            ArrayList<TaskSubcontractBean> beanList = new Gson().fromJson(results, new TypeToken<List<TaskSubcontractBean>>() {
                            }.getType());
                            mRootView.showContent(beanList);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            // A failure only resets the loading indicator.
                            mRootView.hideLoading();
                        }


                    }
                });
    }

    /**
     * 开单
     */
    public void PostChargeOrder(String token, int id, Map<String, String> options, int type) {
        // RetryWithDelay(0, 2) asks for zero retries, so a single failure goes straight to
        // onError. The doOnSubscribe step is empty, so this call never shows a loading indicator
        // itself, yet doFinally still hides one after success, error or disposal.
        mModel.PostChargeOrder(token, id, options, type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread()) //订阅首先发生在主线程
                .observeOn(AndroidSchedulers.mainThread())   //接收也在主线程
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))   //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody bean) {
                        // The body is never read; any emitted response is treated as a bound
                        // result.
                        mRootView.showBindContent();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // super.onError has already passed the error to the RxErrorHandler, and a
                        // throwable without a message shows nothing more.
                        if (t.getMessage() != null) {
                            mRootView.showMessage(t.getMessage());
                        }
                    }
                });
    }
}
