/*
 * Fetches a list of template items over HTTP with OkGo and saves a new ordering for them,
 * reporting results to the TemplateItemContract view. Both requests put the caller's token in the
 * Authorization header and are tagged with the passed Context. Both callbacks hide the loading
 * state and treat any status from 200 to 299 as success. On any other status they toast a message
 * parsed from the body by HttpUtils, or a fixed fallback text. The injected model is handed to the
 * base class, but neither request goes through it. onDestroy clears the injected fields after the
 * base cleanup.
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PutRequest;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.TemplateItemContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.TemplateItemBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TemplateItemPresenter extends BasePresenter<BaseContract.Model, TemplateItemContract.View> {
    /**
     * Set by field injection after the constructor runs, and cleared again in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public TemplateItemPresenter(BaseContract.Model model, TemplateItemContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * Sends a GET to url and expects a JSON array of TemplateItemBean in the body. An empty body,
     * a null parse result and an empty array all end in showNotData rather than an empty list.
     */
    public void getTemplateItem(Context context, String agent_token,String url) {
        OkGo.<String>get(url)
                .tag(context)
                .headers("Authorization", agent_token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the view is already gone, the callback returns without hiding loading
                        // and without any toast.
                        if (mRootView == null)
                            return;
                        mRootView.hideLoading();
                        // The raw status picks the branch. For example, 204 is handled as success,
                        // while 400 falls through to the message-parsing branch.
                        int code = response.getRawResponse().code();
                        if (code >= 200 && code < 300) {
                            String content = response.body();
                            if (!StringUtils.isEmpty(content)) {
                                // Gson deserializes into List<TemplateItemBean>. Assigning the
                                // result to ArrayList works because Gson builds an ArrayList for a
                                // List target.
                                ArrayList<TemplateItemBean> list = new Gson().fromJson(content, new TypeToken<List<TemplateItemBean>>() {
                                }.getType());
                                if (list != null && list.size() > 0) {
                                    mRootView.showTemplateItem(list);
                                } else {
                                    mRootView.showNotData();
                                }
                            } else {
                                mRootView.showNotData();
                            }
                        } else {
                            // Error bodies are read as BaseDataBean. Its message is shown only
                            // when it is non-empty; otherwise the fallback text is shown.
                            BaseDataBean baseDataBean = HttpUtils.parseBean(response.body());
                            if (baseDataBean != null && !StringUtils.isEmpty(baseDataBean.getMessage())) {
                                MToastUtils.Short(context, baseDataBean.getMessage());
                            } else {
                                MToastUtils.Short(context, "失败");
                            }
                        }
                    }

                    // Transport failures end up here. Only hideLoading depends on the view; the
                    // toast uses the captured context either way.
                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null)
                            mRootView.hideLoading();
                        MToastUtils.Short(context, "失败");
                    }
                });

    }

    /**
     * Gson turns the list of string maps into a JSON array with one object per map, whose fields
     * are that map's keys. upJson then sends it as the PUT body, so two maps become a two-element
     * array.
     */
    public void getSaveSort(Context context, String agent_token, List<Map<String, String>> list, String url) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        OkGo.<String>put(url)
                .tag(context)
                .headers("Authorization", agent_token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null)
                            return;
                        mRootView.hideLoading();
                        int code = response.getRawResponse().code();
                        // On a 2xx status the success toast is shown first, and then showSaveSort
                        // tells the view the order was stored.
                        if (code >= 200 && code < 300) {
                            MToastUtils.Short(context, "成功");
                            mRootView.showSaveSort();
                        } else {
                            BaseDataBean baseDataBean = HttpUtils.parseBean(response.body());
                            if (baseDataBean != null && !StringUtils.isEmpty(baseDataBean.getMessage())) {
                                MToastUtils.Short(context, baseDataBean.getMessage());
                            } else {
                                MToastUtils.Short(context, "失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null)
                            mRootView.hideLoading();
                        MToastUtils.Short(context, "失败");
                    }
                });

    }

    /**
     * Drops the injected references after the base cleanup, so a destroyed presenter no longer
     * holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
