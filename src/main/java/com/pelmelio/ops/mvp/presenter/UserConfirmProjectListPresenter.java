/*
 * Backs a screen that lists the projects whose staff the user must confirm, and refreshes single
 * items of that list. getUserConfirmProject fetches the whole list as a raw body, parses it with
 * Gson, and chooses between showing the list and showing the empty page.
 * getUserConfirmProjectStatus fetches one project's status and shows it in place of the item the
 * caller passed in. Both requests run on IO with retries, deliver on the main thread, bind to the
 * view's lifecycle and report failures through the RxErrorHandler. Only the list request shows the
 * loading indicator.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.UserConfirmProjectListContract;
import com.pelmelio.ops.mvp.model.entity.UserConfirmProjectBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

/**
 * Activity-scoped presenter for the projects whose staff the user has to confirm.
 */
@ActivityScope
public class UserConfirmProjectListPresenter extends BasePresenter<UserConfirmProjectListContract.Model, UserConfirmProjectListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public UserConfirmProjectListPresenter(UserConfirmProjectListContract.Model model, UserConfirmProjectListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The body is a list of UserConfirmProjectBean; an empty list or a failure shows the empty
     * page.
     */
    public void getUserConfirmProject(String token) {
        // Up to three retries are made, two seconds apart. The second subscribeOn keeps
        // showLoading on the main thread.
        mModel.getUserConfirmProject(token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The list stays null when reading or parsing fails, and Gson returns null
                        // for an empty body. Both cases therefore reach the empty page below, just
                        // as an empty JSON array does.
                        List<UserConfirmProjectBean> list = null;
                        try {
                            list = new Gson().fromJson(responseBody.string(), new TypeToken<List<UserConfirmProjectBean>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (list == null || list.size() == 0) {
                            mRootView.ShowUserConfirmProjectEmpty();
                        } else {
                            mRootView.ShowUserConfirmProjectList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the handler reports a final failure, the view shows the empty page
                        // if it is still referenced.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.ShowUserConfirmProjectEmpty();
                        }
                    }
                });
    }

    /**
     * The body is the pending project with its staff status filled in; an unreadable body keeps
     * the item as it was.
     */
    public void getUserConfirmProjectStatus(String token, Map<String, Object> options, UserConfirmProjectBean it) {
        // This refresh shows no loading indicator. The caller's options reach the model unchanged.
        mModel.getUserConfirmProjectStatus(token, options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        UserConfirmProjectBean bean = null;
                        try {
                            bean = new Gson().fromJson(responseBody.string(), UserConfirmProjectBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If the body can't be read or parsed, or parses to null, the caller's own
                        // item is shown again.
                        mRootView.ShowUserConfirmProjectItem(bean != null ? bean : it);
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
