/*
 * Loads a page of archive tasks for an activity and passes it to the view. getList sends a GET
 * through the OkGoHttpUtils builder with a token and a query map, parses a non-empty body with
 * Gson into ArchiveTaskPageBean, and calls showContent. onDestroy clears the three injected
 * collaborators after the base cleanup.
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.ArchivedListContract;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.ArchiveTaskPageBean;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ArchivedListPresenter extends BasePresenter<BaseContract.Model, ArchivedListContract.View> {


    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;


    @Inject
    public ArchivedListPresenter(BaseContract.Model model, ArchivedListContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * The url is used exactly as given, and params become query parameters, so the caller controls
     * paging and filtering entirely.
     */
    public void getList(Context context, String access_token, Map<String, String> params, String url) {
        OkGoHttpUtils.with(context)
                .url(url)
                .token(access_token)
                .mapparams(params)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Guards against a view that has already been detached. An empty body
                        // hides loading but leaves the content currently shown untouched.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                // 使用GSON，将字符串转成对象
                                Gson gson = new Gson();
                                // Malformed JSON makes fromJson throw JsonSyntaxException inside
                                // the callback, after loading has already been hidden.
                                ArchiveTaskPageBean taskPageBean = gson.fromJson(results, ArchiveTaskPageBean.class);
                                mRootView.showContent(taskPageBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only the loading indicator is hidden; no error reaches the
                        // view.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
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
