/*
 * Runs the HTTP calls of the task manager screen with OkGo and reports results to the view kept by
 * BasePresenter. Each request sends the given token in the Authorization header and is tagged with
 * the passed Context. Its callback returns early if the view is gone, hides the loading state and
 * then splits on the status: 200 to 299 leads to a view call or a toast, while any other status
 * shows the server's message or a fixed failure text. Failures without a usable response end in
 * onError with a fixed toast.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.TaskManagerContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.TemplateBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One instance is shared within the activity's component.
 */
@ActivityScope
public class TaskManagerPresenter extends BasePresenter<TaskManagerContract.Model, TaskManagerContract.View> {

    /**
     * Written by TaskManagerPresenter_MembersInjector after the constructor returns, so these are
     * null inside the constructor and again after onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public TaskManagerPresenter(TaskManagerContract.Model model, TaskManagerContract.View rootView) {
        // The base class keeps model and view; the callbacks below reach the view through
        // mRootView.
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending callback still holds this presenter, so clearing these fields keeps a
        // destroyed presenter from holding the application and managers.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    //获取工程师列表
    public void getEnngerList(final Context context, String token, String url) {
        // A GET with no query parameters, so the URL must already be complete; tagging with the
        // context lets OkGo cancel the request by that tag.
        OkGo.<String>get(url)
                .tag(context)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The callback runs asynchronously and the view may already be cleared, so
                        // it stops before any view call.
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        int code = response.getRawResponse().code();
                        // Only 200 to 299 counts as success; for example 204 with an empty body
                        // ends in showEnginner(null), while 401 goes to the else branch.
                        if (code >= 200 && code < 300) {
                            String results = response.body();
                            //当返回结果不为空的时候
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                // The body must be a JSON array of engineers; Gson builds an
                                // ArrayList for a List type, which this assignment relies on, and
                                // fromJson throws JsonSyntaxException for a body that is not valid
                                // JSON.
                                ArrayList<EngineerBean> itemList = gson.fromJson(results, new TypeToken<List<EngineerBean>>() {
                                }.getType());
                                // An empty array and a null result both reach the view as null, so
                                // showEnginner must treat null as having no engineers.
                                if (itemList != null && itemList.size() > 0) {
                                    mRootView.showEnginner(itemList);
                                } else {
                                    mRootView.showEnginner(null);
                                }
                            } else  mRootView.showEnginner(null);
                        } else {
                            // For a status that is not 2xx, the body is parsed as BaseDataBean.
                            // The server's message is shown when it is present; otherwise a
                            // generic failure text is shown, also for a body that is not JSON.
                            BaseDataBean detailsBean = HttpUtils.parseBean(response.body());
                            if (detailsBean != null && !StringUtils.isEmpty(detailsBean.getMessage()))
                                MToastUtils.Short(context, detailsBean.getMessage());
                            else mRootView.showMessage("失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        // The view gets no engineer list in this case, only the hidden loading
                        // state and the toast.
                        MToastUtils.Short(context, "网络故障");
                    }
                });
    }

    //发布模板
    public void getTemplateRelease(final Context context, String token, String url) {
        // A PUT with no body or parameters, so the URL alone must identify the template to
        // publish.
        OkGo.<String>put(url)
                .tag(context)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        int code = response.getRawResponse().code();
                        if (code >= 200 && code < 300) {
                            MToastUtils.Short(context, "发布成功");
                            // Success needs no body: any 2xx status, even with empty content,
                            // triggers the toast and the view refresh.
                            mRootView.showTemplateRelease();
                        } else {
                            BaseDataBean detailsBean = HttpUtils.parseBean(response.body());
                            if (detailsBean != null && !StringUtils.isEmpty(detailsBean.getMessage()))
                                MToastUtils.Short(context, detailsBean.getMessage());
                            else mRootView.showMessage("失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        MToastUtils.Short(context, "网络故障");
                    }
                });
    }

    //撤回模板
    public void getTemplateUnRelease(final Context context, String token, String url) {
        OkGo.<String>put(url)
                .tag(context)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        int code = response.getRawResponse().code();
                        if (code >= 200 && code < 300) {
                            MToastUtils.Short(context, "撤回成功");
                            // Uses the same view callback as publishing; only the toast text tells
                            // the two outcomes apart.
                            mRootView.showTemplateRelease();
                        } else {
                            BaseDataBean detailsBean = HttpUtils.parseBean(response.body());
                            if (detailsBean != null && !StringUtils.isEmpty(detailsBean.getMessage()))
                                MToastUtils.Short(context, detailsBean.getMessage());
                            else mRootView.showMessage("失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        MToastUtils.Short(context, "网络故障");
                    }
                });
    }

    //获取模板列表
    public void getTemplateList(final Context context, String token, Map<String, String> map, String url) {
        // The map entries are sent as query parameters of the GET.
        OkGo.<String>get(url)
                .tag(context)
                .headers("Authorization", token)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response that arrives after the view is destroyed is dropped here.
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        int code = response.getRawResponse().code();
                        if (code >= 200 && code < 300) {
                            String results = response.body();
                            //当返回结果不为空的时候
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                // The body must be a single JSON object matching TemplateBean, not
                                // an array.
                                TemplateBean detailsBean = gson.fromJson(results, TemplateBean.class);
                                // If the body is empty or parses to null, the view gets no call
                                // other than hideLoading.
                                if (detailsBean != null) {
                                    mRootView.showTemplateList(detailsBean);
                                }
                            }
                        } else {
                            BaseDataBean detailsBean = HttpUtils.parseBean(response.body());
                            if (detailsBean != null && !StringUtils.isEmpty(detailsBean.getMessage()))
                                MToastUtils.Short(context, detailsBean.getMessage());
                            else mRootView.showMessage("失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        // Shows the same fixed toast as the other requests; no view method reports
                        // the failure.
                        MToastUtils.Short(context, "网络故障");
                    }
                });
    }

}
