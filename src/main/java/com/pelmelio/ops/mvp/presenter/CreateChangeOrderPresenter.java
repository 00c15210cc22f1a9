/*
 * Drives the change-order creation screen: it loads major and project lists, submits a change
 * order and loads a problem's detail, handing each result to the view. Three requests go through
 * the OkGo helper with string callbacks and parse the body with Gson. The problem detail goes
 * through the model's RxJava stream with main-thread delivery and lifecycle binding. Every path
 * hides the view's loading indicator when it ends, and onDestroy drops the injected references.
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.CreateChangeOrderContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderMajorBean;
import com.pelmelio.ops.mvp.model.entity.ProblemBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

@ActivityScope
public class CreateChangeOrderPresenter extends BasePresenter<CreateChangeOrderContract.Model, CreateChangeOrderContract.View> {
    /**
     * These three fields are set by field injection after the constructor runs, so they are null
     * inside the constructor and again after onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public CreateChangeOrderPresenter(CreateChangeOrderContract.Model model, CreateChangeOrderContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Empty hook bound to the owner's ON_CREATE event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }


    /**
     * GETs the URL with the token and, on a non-empty body, parses a JSON array of
     * ChangerOrderMajorBean for the view; a null or empty body only hides the loading indicator.
     */
    public void getChangeOrderMajor(final Context context, String token, String url) {
        OkGoHttpUtils.with(context).url(url).token(token).get().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    String results = response.body();
                    if (StringUtils.isEmpty(results) == false) {
                        // The cast to ArrayList holds because Gson builds an ArrayList for a List
                        // target type by default.
                        List<ChangerOrderMajorBean> itemList = new Gson().fromJson(results, new TypeToken<List<ChangerOrderMajorBean>>() {
                        }.getType());
                        mRootView.showMajorContent((ArrayList<ChangerOrderMajorBean>) itemList);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
            }
        });
    }

    /**
     * Same flow as getChangeOrderMajor, but the array is parsed as ProjectBean and goes to
     * showProjectContent.
     */
    public void getManagerPro(final Context context, String token, String url) {
        OkGoHttpUtils.with(context).url(url).token(token).get().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    String results = response.body();
                    if (StringUtils.isEmpty(results) == false) {
                        List<ProjectBean> itemList = new Gson().fromJson(results, new TypeToken<List<ProjectBean>>() {
                        }.getType());
                        mRootView.showProjectContent((ArrayList<ProjectBean>) itemList);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
            }
        });
    }

    /**
     * POSTs dataJson as the raw body; on success the caller's type is passed back to showContent
     * unchanged, so the view can tell which action finished.
     */
    public void postChangeOrderSaveOrSubmit(final Context context, String token, String dataJson, String url, final int type) {
        OkGoHttpUtils.with(context).url(url).token(token).strparams(dataJson).post().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    mRootView.showContent(type);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    // Gson returns null for a null body, which the null check covers; a toast
                    // appears only when the parsed message is non-empty.
                    BaseDataBean bean = new Gson().fromJson(response.body(), BaseDataBean.class);
                    if (bean != null && StringUtils.isEmpty(bean.getMessage()) == false)
                        MToastUtils.Short(context, bean.getMessage());
                }
            }
        });
    }

    /**
     * The first subscribeOn puts the request on the io scheduler, while the later mainThread
     * subscribeOn only affects the empty doOnSubscribe step; RetryWithDelay(0, 2) allows no
     * retries, so one failure goes straight to onError.
     */
    public void getProblemDetail(String token, String pid) {
        mModel.getProblemDetail(token, pid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after completion, error or disposal by the lifecycle binding.
                    mRootView.hideLoading();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody problemResponse) {
                        try {
                            // The body is read once as a string and parsed as a single
                            // ProblemBean; a read failure is printed and the view is not updated.
                            String content = problemResponse.string();
                            ProblemBean itemBean = new Gson().fromJson(content, ProblemBean.class);
                            mRootView.showProblemContent(itemBean);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The base onError has already passed the throwable to the error handler;
                        // the view gets the message only when it is non-null.
                        if (t.getMessage() == null)
                            return;
                        mRootView.showMessage(t.getMessage());
                    }
                });
    }

    /**
     * Base cleanup runs first, then the injected fields are cleared so the presenter holds no
     * reference to them once the view is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
