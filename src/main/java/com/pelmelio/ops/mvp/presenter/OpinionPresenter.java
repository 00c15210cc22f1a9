/*
 * Sends feedback through two asynchronous OkGo calls. getImgToken fetches an ImgToken and passes
 * it to showImgTokenContent, and getFeedback posts a JSON body and calls showFeedbackContent on
 * success. Both calls send the given token as the Authorization header, tag the request with the
 * context, and drop the response when mRootView is gone. For non-2xx replies, the body is parsed
 * for a server message, which is toasted on the context. Dagger supplies the model and view
 * through the constructor and the three fields afterwards; onDestroy clears those fields.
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
import com.pelmelio.ops.mvp.contract.OpinionContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONObject;

@ActivityScope
public class OpinionPresenter extends BasePresenter<BaseContract.Model, OpinionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public OpinionPresenter(BaseContract.Model model, OpinionContract.View rootView) {
        super(model, rootView);
    }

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
     * A GET with no added query parameters; the whole url, including any query string, comes from
     * the caller.
     */
    public void getImgToken(final Context context, String token, String url) {
        OkGo.<String>get(url)
                .tag(context)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        okhttp3.Response rawResponse = response.getRawResponse();
                        int code = rawResponse.code();
                        // Only 2xx statuses count as success: 200 or 204 pass, while 304 or 401
                        // fall to the error branch.
                        if (code >= 200 && code < 300) {
                            ImgToken imgToken = new Gson().fromJson(response.body(), ImgToken.class);
                            if (imgToken != null) {
                                mRootView.showImgTokenContent(imgToken);
                            } else mRootView.showImgTokenContent(null);
                        } else {
                            // A non-2xx reply with no readable message produces no toast and no
                            // view call here.
                            BaseDataBean msg = HttpUtils.parseBean(response.body());
                            if (msg != null && !StringUtils.isEmpty(msg.getMessage())) {
                                MToastUtils.Short(context, msg.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * POSTs json as the request body via upJson. On 2xx the response body is not read and only
     * showFeedbackContent is called.
     */
    public void getFeedback(final Context context, String token, JSONObject json, String url) {
        OkGo.<String>post(url)
                .tag(context)
                .headers("Authorization", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        okhttp3.Response rawResponse = response.getRawResponse();
                        int code = rawResponse.code();
                        if (code >= 200 && code < 300) {
                            mRootView.showFeedbackContent();
                        } else {
                            // Unlike getImgToken, the fixed fallback text is still toasted when no
                            // message can be read.
                            BaseDataBean msg = HttpUtils.parseBean(response.body());
                            if (msg != null && !StringUtils.isEmpty(msg.getMessage())) {
                                MToastUtils.Short(context, msg.getMessage());
                            } else MToastUtils.Short(context, "失败");
                        }
                    }

                    // Transport failures are toasted as a failure; the view is not told that the
                    // submit ended.
                    @Override
                    public void onError(Response<String> response) {
                        MToastUtils.Short(context, "失败");
                    }
                });
    }
}
