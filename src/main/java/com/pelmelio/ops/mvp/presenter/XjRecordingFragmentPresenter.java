/*
 * A fragment-scoped presenter that fetches a page of task recordings over HTTP and passes the
 * parsed result to the view. getTaskRecordinglist sends a GET with the token and query map through
 * OkGoHttpUtils and hides the loading indicator on either outcome. A non-empty body is parsed with
 * Gson into a TaskRecordingPageBean. onDestroy drops the injected collaborators after the base
 * teardown.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.XjRecordingFragmentContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.TaskRecordingPageBean;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class XjRecordingFragmentPresenter extends BasePresenter<BaseContract.Model, XjRecordingFragmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public XjRecordingFragmentPresenter(BaseContract.Model model, XjRecordingFragmentContract.View rootView) {
        super(model, rootView);

    }

    /**
     * This method does not show loading itself; both callbacks only hide it. The context is passed
     * into the request builder.
     */
    public void getTaskRecordinglist(final Context context, String token, Map<String, String> map, String url) {
        OkGoHttpUtils.with(context).url(url).token(token).mapparams(map).get().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The null check covers a response that arrives after the view is detached; in
                // that case the whole callback does nothing.
                if (mRootView != null) {
                    mRootView.hideLoading();
                    String results = response.body();
                    // An empty body hides loading but shows nothing. A malformed body makes
                    // fromJson throw inside this callback, because nothing here catches the
                    // exception.
                    if (!StringUtils.isEmpty(results)) {
                        Gson gson = new Gson();
                        TaskRecordingPageBean mTaskRecordingPageBean = gson.fromJson(results, TaskRecordingPageBean.class);
                        mRootView.showContent(mTaskRecordingPageBean);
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

    @Override
    public void onDestroy() {
        // The base teardown runs first. The injected fields are then cleared so the presenter no
        // longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
