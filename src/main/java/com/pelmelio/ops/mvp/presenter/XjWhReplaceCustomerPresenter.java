/*
 * Sends work-order reply and acceptance requests and reports their results through the view and
 * short toasts. Every request goes straight through OkGo or OkGoHttpUtils with a URL and token
 * from the caller, not through the model. getImgToken and both reply methods treat a 2xx status as
 * success and otherwise toast the message from a BaseDataBean error body. The reply methods hide
 * loading before checking the status and pick the success toast by type. webCookie passes a
 * returned user token to the view.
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
import com.pelmelio.ops.mvp.contract.XjWhReplaceCustomerContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONObject;

/**
 * Scoped to one activity; Dagger builds it with a BaseContract model and a reply-customer view.
 */
@ActivityScope
public class XjWhReplaceCustomerPresenter extends BasePresenter<BaseContract.Model, XjWhReplaceCustomerContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public XjWhReplaceCustomerPresenter(BaseContract.Model model, XjWhReplaceCustomerContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Registered to run when the observed lifecycle reaches ON_CREATE; the body does nothing.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }


    /**
     * 获取图片上传
     */
    public void getImgToken(Context context, String token, String url) {
        // Tagging with the context lets OkGo cancel every request carrying that tag together. The
        // token string goes into the Authorization header unchanged.
        OkGo.<String>get(url).tag(context).headers("Authorization", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The status is read from the raw OkHttp response, and 200 to 299 counts as
                // success. An empty success body parses to null, and the view then receives null.
                int code = response.getRawResponse().code();
                if (code >= 200 && code < 300) {
                    String body = response.body();
                    ImgToken imgToken = new Gson().fromJson(body, ImgToken.class);
                    if (mRootView == null) {
                        return;
                    }
                    if (imgToken != null) {
                        mRootView.showImgTokenContent(imgToken);
                    } else {
                        mRootView.showImgTokenContent(null);
                    }
                } else {
                    // Any other status is read as an error body; its message is toasted only when
                    // non-empty, and the view is not told.
                    BaseDataBean bean = HttpUtils.parseBean(response.body());
                    if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                        MToastUtils.Short(context, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }


    /*
     * 回复客户
     * */
    public void getReplaceCustomer(Context context, String token, final int type,
                                   Map<String, Object> map, String url) {
        // The map is serialised as a single JSON object and sent as the PUT body.
        String json = new Gson().toJson(map);
        OkGo.<String>put(url).tag(context).headers("Authorization", token).upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Loading is hidden on every reply, before the status is checked.
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
                int code = response.getRawResponse().code();
                if (code >= 200 && code < 300) {
                    // type 1 shows the accepted toast; any other value, such as 0 or 2, shows the
                    // not-accepted toast.
                    if (type == 1) {
                        MToastUtils.Short(context, "验收成功");
                    } else {
                        MToastUtils.Short(context, "验收不通过");
                    }
                    // Like hideLoading above, this call is guarded against a detached view.
                    if (mRootView != null) {
                        mRootView.showWorkOrderContent();
                    }
                } else {
                    // This method parses the error body with Gson directly, while the other two
                    // status-checking methods use HttpUtils.parseBean.
                    BaseDataBean bean = new Gson().fromJson(response.body(), BaseDataBean.class);
                    if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                        MToastUtils.Short(context, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
                // A transport failure always toasts the network-error text, even when the view is
                // gone, since the context is used directly.
                MToastUtils.Short(context, "网络异常");
            }
        });

    }


    /*
     * 通过 JS cookie
     * */
    public void webCookie(Context context, String token, JSONObject jsonObject, String url) {
        // Same flow as the webCookie in XjWhDetailFragmentPresenter: the token is forwarded only
        // when non-empty, and failures are dropped.
        OkGoHttpUtils.with(context).url(url).token(token).post().jsonparams(jsonObject).request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                UserBean userBean = new Gson().fromJson(result, UserBean.class);
                if (mRootView != null && userBean != null) {
                    if (!StringUtils.isEmpty(userBean.getToken())) {
                        mRootView.showWebCookieContent(userBean.getToken());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }


    /*
     * 回复客户
     * */
    public void getReplaceCustomerAccept(Context context, String token, final int type,
                                         List<Map<String, Object>> list, String url) {
        // Unlike getReplaceCustomer, the list is serialised as a JSON array with one object per
        // map, so two maps give [{...},{...}].
        String json = new Gson().toJson(list);
        OkGo.<String>put(url).tag(context).headers("Authorization", token).upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
                int code = response.getRawResponse().code();
                if (code >= 200 && code < 300) {
                    if (type == 1) {
                        MToastUtils.Short(context, "验收成功");
                    } else {
                        MToastUtils.Short(context, "验收不通过");
                    }
                    if (mRootView != null) {
                        mRootView.showWorkOrderContent();
                    }
                } else {
                    // The error body goes through HttpUtils.parseBean, and its message is toasted
                    // only when present.
                    BaseDataBean bean = HttpUtils.parseBean(response.body());
                    if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                        MToastUtils.Short(context, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // This request and the reply request report network failure to the user; the
                // other OkGo calls ignore onError.
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
                MToastUtils.Short(context, "网络异常");
            }
        });

    }

    @Override
    public void onDestroy() {
        // Runs after BasePresenter's teardown, then drops the injected helpers so the presenter no
        // longer references them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
