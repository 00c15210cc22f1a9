/*
 * Loads a page of opinion feedback entries over HTTP and hands the parsed result to the list view.
 * getFeedBack fires an asynchronous OkGo GET. Its callback hides the loading state, sends 2xx
 * bodies parsed as OpinionBean to ShowOpinionData, and sends other statuses to a toast or a view
 * message. Dagger builds the presenter with the model and view, then sets the three injected
 * fields, which onDestroy clears.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.OpinionListContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.OpinionBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OpinionListPresenter extends BasePresenter<BaseContract.Model, OpinionListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public OpinionListPresenter(BaseContract.Model model, OpinionListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references after the base teardown; the request callbacks read only
     * mRootView and the captured context, so they do not touch these fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * token goes verbatim into the Authorization header, and keyword, page and size become query
     * parameters; for example, page 2 with size 10 appends page=2&size=10 to url. The method
     * returns at once and results arrive in the callback.
     */
    public void getFeedBack(final Context context, String token, String keyword, int page, int size, String url) {
        OkGo.<String>get(url)
                .tag(context)
                .headers("Authorization", token)
                .params("keyword", keyword)
                .params("page", page)
                .params("size", size)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The view may be gone once the response arrives, so nothing is done
                        // when mRootView has been cleared.
                        if (mRootView == null) {
                            return;
                        }
                        // Loading is hidden before the status check, so it ends for 2xx and
                        // non-2xx replies alike.
                        mRootView.hideLoading();
                        okhttp3.Response rawResponse = response.getRawResponse();
                        int code = rawResponse.code();
                        if (code >= 200 && code < 300) {
                            String results = response.body();
                            // Gson returns null for an empty body, which leads to ShowNoData;
                            // malformed JSON throws out of this callback instead.
                            OpinionBean opinionBean = new Gson().fromJson(results, OpinionBean.class);
                            if (opinionBean != null) {
                                mRootView.ShowOpinionData(opinionBean);
                            } else mRootView.ShowNoData();
                        } else {
                            // For error bodies, a non-empty server message is toasted on the given
                            // context; otherwise the view shows the fixed fallback text.
                            BaseDataBean msg = HttpUtils.parseBean(response.body());
                            if (msg != null && !StringUtils.isEmpty(msg.getMessage())) {
                                MToastUtils.Short(context, msg.getMessage());
                            } else mRootView.showMessage("失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport failure the view shows its empty state, guarded against a
                        // view that is already gone.
                        if (mRootView != null) mRootView.ShowNoData();
                    }
                });
    }
}
