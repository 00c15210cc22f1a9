/*
 * Drives the schedule-user screen: it loads a user list, adds users to a schedule item and binds
 * users by UUID, reporting results to the view. The first two calls use the injected model's
 * observables on an IO thread with retries. They show and hide the view's loader on the main
 * thread, end with the view's lifecycle and send errors to the injected RxErrorHandler. The
 * binding call posts straight to a given URL with OkGo callbacks. onDestroy drops the injected
 * references after the base cleanup.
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
import com.lzy.okgo.request.PostRequest;
import com.pelmelio.ops.mvp.contract.SchedulUserContract;
import com.pelmelio.ops.mvp.model.entity.AddSchedulBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class SchedulUserPresenter extends BasePresenter<SchedulUserContract.Model, SchedulUserContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    public SchedulUserPresenter(SchedulUserContract.Model model, SchedulUserContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    public void getSchedulUserList(String token, Map<String,Object> map){
        mModel.getSchedulUser(token,map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<UserBean>>(mErrorHandler) {
                               @Override
                               public void onNext(List<UserBean> beanList) {
                                   // A null list shows the server-busy message; an empty list is
                                   // still passed to the view.
                                   if (beanList != null) {
                                       mRootView.showSchedulUserListContent(beanList);
                                   }else {
                                       mRootView.showMessage("服务器繁忙!");
                                   }
                               }
                           });
    }

    public void addScheuleUser(String token, int scheduleItemId, Map<String,Object> map){
        mModel.addScheuleUser(token,scheduleItemId,map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3,2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AddSchedulBean>(mErrorHandler) {
                    @Override
                    public void onNext(AddSchedulBean bean) {
                        // Only a null result reaches the view; a non-null bean brings no view
                        // update.
                        if (bean == null) {
                            mRootView.showMessage("服务器繁忙!");
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Posts userUuids as one form parameter to url, with token sent unchanged as the Authorization
     * header and the request tagged with context. There is no retry and no showLoading here, only
     * hideLoading in the callbacks.
     */
    public void bindSysEngers(final Context context, String token, String url, String userUuids){

        PostRequest request= (PostRequest) ((PostRequest) OkGo.post(url)
                .tag(context)).headers("Authorization",token);
        request.params("userUuids", userUuids);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(final com.lzy.okgo.model.Response<String> response) {
                if (mRootView == null) return;
                mRootView.hideLoading();
                int code = response.getRawResponse().code();
                // Only a status from 200 to 299 counts as success, e.g. 201 shows the
                // added-schedule content and any other code shows the failure toast.
                if (code >= 200 && code < 300) {
                    mRootView.showAddScheduleContent();
                }else {
                    MToastUtils.Short(context,"失败");
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // The toast uses the passed context and runs before the view check, so it still
                // appears when mRootView is null.
                MToastUtils.Short(context,"失败");
                if (mRootView == null) return;
                mRootView.hideLoading();
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
