/*
 * Drives a screen that lists engineer users and binds them to a system or adds them to a schedule
 * item. Two styles of request run side by side. getUserList and addScheuleUser go through the Rx
 * model with retries, a loading indicator and the shared RxErrorHandler. bindSysEnger and
 * bindSysCustomer post form parameters directly with OkGo to a caller-supplied URL and judge
 * success by the HTTP status code. Every path reports back through mRootView, and onDestroy clears
 * the injected references after the base presenter's own teardown.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelmelio.ops.mvp.contract.EnginnerListContract;
import com.pelmelio.ops.mvp.model.entity.AddSchedulBean;
import com.pelmelio.ops.mvp.model.entity.UserEnginnerBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class EnginnerListPresenter extends BasePresenter<EnginnerListContract.Model, EnginnerListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public EnginnerListPresenter(EnginnerListContract.Model model, EnginnerListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Invoked when the observed lifecycle reaches ON_CREATE; the body is empty, so it has no
     * effect.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * 获取用户列表
     */
    public void getUserList(String token, Map<String, Object> options) {
        // Up to three retries two seconds apart gives at most four attempts. The later subscribeOn
        // runs showLoading on the main thread, and doFinally hides the loader after success, after
        // error, or when the lifecycle binding disposes the stream.
        mModel.getUserList(token, options).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))

                .subscribe(new ErrorHandleSubscriber<UserEnginnerBean>(mErrorHandler) {

                    @Override
                    public void onNext(UserEnginnerBean beanList) {
                        if (beanList != null) {
                            mRootView.showUserListContent(beanList);//展示最新接口的数据
                        }else {
                            mRootView.showMessage("服务器繁忙!");
                        }

                    }


                });
    }


    /**
     * Posts userUuids and type as form parameters with the token in the Authorization header; the
     * caller supplies the whole URL. Tagging with the context lets pending requests be cancelled
     * by that tag, and the callbacks also use the context for toasts.
     */
    public void bindSysEnger(Context context, String token, String url, String userUuids, String type) {
        OkGo.<String>post(url)
                .tag(context)
                .headers("Authorization", token)
                .params("userUuids", userUuids)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When mRootView is null the response is dropped without any UI work.
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        int code = response.getRawResponse().code();

                        // Only a 2xx status, e.g. 200 or 204, counts as bound; any other code
                        // reaching here shows the failure toast instead.
                        if (code >= 200 && code < 300) {
                            mRootView.showBindUserContent();
                        } else {
                            MToastUtils.Short(context, "失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The toast comes before the null check because it needs only the context,
                        // so the failure is shown even when the view is gone.
                        MToastUtils.Short(context, "失败");
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                    }

                });
    }

    /**
     * Same flow as bindSysEnger but without the type parameter; success is again judged by a 2xx
     * status and a null view skips all UI work.
     */
    public void bindSysCustomer(Context context, String token, String url, String userUuids) {
        OkGo.<String>post(url)
                .tag(context)
                .params("userUuids", userUuids)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        int code = response.getRawResponse().code();

                        if (code >= 200 && code < 300) {
                            mRootView.showBindUserContent();
                        } else {
                            MToastUtils.Short(context, "失败");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        MToastUtils.Short(context, "删除失败");
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                    }

                });
    }

    /**
     * Adds users to the schedule item scheduleItemId with the same retry, loading and lifecycle
     * handling as getUserList; a non-null result goes to showAddScheduleContent.
     */
    public void addScheuleUser(String token, int scheduleItemId, Map<String, Object> options) {
        mModel.addScheuleUser(token, scheduleItemId, options).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))

                .subscribe(new ErrorHandleSubscriber<AddSchedulBean>(mErrorHandler) {

                    @Override
                    public void onNext(AddSchedulBean bean) {
                        if (bean != null) {
                            mRootView.showAddScheduleContent(bean);//展示最新接口的数据
                        }else {
                            mRootView.showMessage("服务器繁忙!");
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                });

    }


    @Override
    public void onDestroy() {
        // The base teardown runs first, and the three injected fields are then cleared so the
        // presenter holds no reference to them after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

}
