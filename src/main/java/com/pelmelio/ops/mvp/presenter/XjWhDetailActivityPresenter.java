/*
 * An activity-scoped presenter that loads one task and hands it to the view as a TaskMainBean, by
 * two routes. getTask goes through the model's Rx stream with retries, a loading indicator and
 * lifecycle binding, and reports errors through the injected RxErrorHandler. getTaskDetail issues
 * a raw GET with an Authorization header and parses the body with Gson itself. Both routes end in
 * showTaskContent. onDestroy clears the injected fields after the base teardown.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.XjWhDetailActityContract;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class XjWhDetailActivityPresenter extends BasePresenter<XjWhDetailActityContract.Model, XjWhDetailActityContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public XjWhDetailActivityPresenter(XjWhDetailActityContract.Model model, XjWhDetailActityContract.View rootView) {
        super(model, rootView);
    }


    /**
     * This is an empty hook for the ON_CREATE lifecycle event. It runs only if the presenter is
     * registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    public void getTask(String token, long id) {
        // The request is subscribed on the io scheduler and retried up to three times with a
        // two-second delay between tries. Results are then observed on the main thread.
        mModel.getTask(token, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                    // Because subscribeOn(mainThread) sits below this step, showLoading runs on
                    // the main thread. retryWhen sits upstream, so retries do not trigger this
                    // step again and loading is shown once.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally hides loading on completion, on error, or on disposal, including
                    // disposal caused by the lifecycle binding that follows.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(TaskMainBean bean) {
                        // Only onNext is overridden here. Errors left after the retries run out go
                        // to the RxErrorHandler passed to this subscriber.
                        mRootView.showTaskContent(bean);
                    }
                });
    }

    /**
     * The context becomes the request tag, so requests can be matched by that tag. This route
     * neither shows nor hides a loading indicator.
     */
    public void getTaskDetail(final Context context, String token, String url) {
        OkGo.<String>get(url)
                .tag(context)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String results = response.body();
                        // A response that arrives after detach is dropped.
                        if (mRootView != null && !StringUtils.isEmpty(results)) {
                            Gson gson = new Gson();
                            TaskMainBean mTaskMainBean = null;
                            // Unparseable JSON is swallowed and leaves the bean null. Nothing is
                            // shown, and the callback does not throw.
                            try {
                                mTaskMainBean = gson.fromJson(results, TaskMainBean.class);
                            } catch (JsonParseException ignored) {
                            }

                            if (mTaskMainBean != null) {
                                mRootView.showTaskContent(mTaskMainBean);
                            }
                        }
                    }

                    // Failures are ignored here, so the view gets no signal.
                    @Override
                    public void onError(Response<String> response) {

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
