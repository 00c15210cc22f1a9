/*
 * Presenter for a work-record list screen: it fetches a JSON page over HTTP through the OkGo-based
 * helper and hands the parsed TaskRecordingPageBean to the view. The request runs asynchronously,
 * and both callbacks hide the loading indicator and touch the view only while it is non-null.
 * onDestroy drops the injected references once the screen ends.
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
import com.pelmelio.ops.mvp.contract.WhRecordingFragmentContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.TaskRecordingPageBean;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class WhRecordingFragmentPresenter extends BasePresenter<BaseContract.Model, WhRecordingFragmentContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public WhRecordingFragmentPresenter(BaseContract.Model model, WhRecordingFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取工作记录列表
     * @param mContext
     * @param isTokenHasTian
     * @param paramsMap
     * @param interfaceAddress
     */
    public void getTaskRecordinglist( Context mContext,String isTokenHasTian,Map<String,String> paramsMap,String interfaceAddress){
        // request() must come last, since it sends the call configured by url, token, mapparams
        // and get(); the outcome arrives later in the StringCallback, not as a return value.
        OkGoHttpUtils.with(mContext)
                .url(interfaceAddress)
                .token(isTokenHasTian)
                .mapparams(paramsMap)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            // A null or empty body skips parsing, so showContent is not called and
                            // only the loading indicator is hidden.
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                TaskRecordingPageBean pageBean = gson.fromJson(results, TaskRecordingPageBean.class);
                                mRootView.showContent(pageBean);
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
        super.onDestroy();
        // Runs after the base cleanup and clears the injected fields, so this fragment-scoped
        // presenter no longer holds the error handler, app manager, loader or application.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
