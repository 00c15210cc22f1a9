/*
 * Runs three network calls for an offline-task screen and passes the results to the view: fetching
 * the server time, posting a sync log as JSON, and fetching an image token. Requests go out
 * through OkGo, either directly or through OkGoHttpUtils, and each callback checks mRootView for
 * null before using it. None of these methods touch the model. The three injected fields are set
 * after construction and cleared in onDestroy.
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
import com.pelmelio.ops.mvp.contract.OfflineTaskContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class    OfflineTaskPresenter extends BasePresenter<BaseContract.Model, OfflineTaskContract.View> {
    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public OfflineTaskPresenter(BaseContract.Model model, OfflineTaskContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs on the owner's ON_CREATE event; its body is empty, so creation needs no setup here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so the destroyed presenter holds no references to these
        // three objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 获取当前系统时间
     */
    public void getCurrentTime(final Context context, String token, String url) {

        // Tagging with the context lets OkGo cancel requests by that tag. The token goes into the
        // Authorization header exactly as passed, with no prefix added.
        OkGo.<String>get(url)
                .tag(context)
                .headers("Authorization", token)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The raw HTTP status picks the branch. For example, 200 or 204 takes
                            // the success path, while 404 or 500 takes the error path.
                            int errorCode = response.getRawResponse().code();
                            if (mRootView != null) {
                                mRootView.hideLoading();
                            }
                            String pageStr = response.body();

                            if (errorCode >= 200 && errorCode < 300) {
                                // A 2xx status with an empty body shows neither content nor an
                                // error; only the loading indicator has been hidden.
                                if (!StringUtils.isEmpty(pageStr)) {
                                    final Gson gson = new Gson();
                                    ServiceTimeBean baseDataBean = gson.fromJson(pageStr, ServiceTimeBean.class);
                                    // Every parsed server-time object gets id 1, whatever the
                                    // response holds.
                                    baseDataBean.setId(1L);
                                    if (mRootView != null) {
                                        mRootView.showCurrentTimeContent(baseDataBean);
                                    }

                                }

                            } else {
                                // On a non-2xx status the view is told about the error first. The
                                // body is then parsed as BaseDataBean, and its message is shown as
                                // a short toast when it is not empty.
                                if (mRootView != null) {
                                    mRootView.showCurrentTimeError();
                                }
                                Gson gson = new Gson();
                                BaseDataBean baseDataBean = gson.fromJson(pageStr, BaseDataBean.class);

                                if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                    MToastUtils.Short(context, "" + baseDataBean.getMessage());
                                }
                            }

                        } catch (Exception e) {
                            // Any exception thrown while parsing or reading the message is caught
                            // and only printed, so the view keeps whatever state the earlier calls
                            // left.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport failures show the time error, hide loading and pass an empty
                        // string to showMessage.
                        if (mRootView != null) {
                            mRootView.showCurrentTimeError();
                            mRootView.hideLoading();
                            mRootView.showMessage("");
                        }


                    }
                });

    }


    /**
     * post方式提交同步日志
     *
     * @param paramsMap 请求参数，以JSON提交
     */
    public void postSyncLog(Context context, String token, final String url, Map<String, Object> paramsMap) {

        // The map is turned into one JSON string and sent as the raw request body via strparams,
        // not as form fields.
        Gson gson = new Gson();
        final String jsonStr = gson.toJson(paramsMap);
        OkGoHttpUtils.with(context).url(url).token(token).strparams(jsonStr).post().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Any response that OkGo reports as a success reaches the view. The status code
                // and body are not read, and loading is not hidden on this path.
                if (mRootView != null) {
                        mRootView.postSyncLog();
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

    public void getImgToken(final Context context, String token, String url, final boolean refresh) {

        // The flag is added as a query parameter. For example, url "u" with refresh true becomes
        // "u?refresh=true".
        url += "?refresh=" + refresh;
        OkGoHttpUtils.with(context).url(url).token(token).get().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Unlike getCurrentTime, this path does not check the status code: any non-empty
                // body is parsed as ImgToken.
                if (mRootView != null) {
                    mRootView.hideLoading();
                    String pageStr = response.body();
                    if (!StringUtils.isEmpty(pageStr)) {
                        final Gson gson = new Gson();
                        ImgToken baseDataBean = gson.fromJson(response.body(), ImgToken.class);
                        // Gson returns null for a body such as the JSON literal null. In that case
                        // the view still gets a callback, with a null token and the refresh flag.
                        if (baseDataBean != null) {
                            mRootView.showImgTokenContent(baseDataBean,refresh);
                        } else {
                            mRootView.showImgTokenContent(null,refresh);
                        }
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {

                // Failures only hide loading, and the view gets no token callback, so nothing
                // should wait for one after an error.
                if (mRootView != null) {
                    mRootView.hideLoading();
                }

            }
        });
    }
}
