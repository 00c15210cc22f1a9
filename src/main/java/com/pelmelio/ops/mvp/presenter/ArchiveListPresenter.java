/*
 * Loads one page of archive tasks for a list screen. getList sends a GET through OkGoHttpUtils
 * with the token and query map, parses the response body with Gson into an ArchiveTaskPageBean and
 * hands it to the view. A failed request only hides the loading indicator. The error handler, app
 * manager and application fields are injected after construction and cleared in onDestroy.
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
import com.pelmelio.ops.mvp.contract.ArchiveListContract;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.ArchiveTaskPageBean;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ArchiveListPresenter extends BasePresenter<BaseContract.Model, ArchiveListContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public ArchiveListPresenter(BaseContract.Model model, ArchiveListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references when the presenter ends, so any work that needs them has
        // to run before this point.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    public void getList(Context context, String token, Map<String, String> map, String url) {
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .mapparams(map)
                .get()
                .request(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The callback can arrive after the view has been released, so every view
                        // call here sits behind this null check.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            // A null or empty body skips parsing, so the view only gets
                            // hideLoading and keeps whatever it was showing before.
                            if (!StringUtils.isEmpty(results)) {
                                ArchiveTaskPageBean bean = new Gson().fromJson(results, ArchiveTaskPageBean.class);
                                mRootView.showContent(bean);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            // A failure shows nothing to the user; resetting the loading indicator
                            // is the only effect.
                            mRootView.hideLoading();
                        }


                    }
                });
    }

}
