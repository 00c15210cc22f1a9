/*
 * Drives the organization and project membership screens: it loads a project's engineers and
 * managers, removes an engineer from a project or from the company, deletes a contact, confirms an
 * engineer and fetches an engineer's certificates, then reports each outcome to the view. It uses
 * two request styles. getProjectAllUser, deleteSysEnger and deleteSysCustomer call OkGo directly
 * with a URL and an Authorization token from the caller, and read the HTTP status themselves. The
 * other three go through the injected model's Rx streams, which retry, show and hide loading, and
 * send failures to the injected RxErrorHandler.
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
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.pelmelio.ops.mvp.contract.OrgnizationContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.CertificateBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

@ActivityScope
public class OrgnizationPresenter extends BasePresenter<OrgnizationContract.Model, OrgnizationContract.View> {
    /**
     * Field-injected after construction and passed to every ErrorHandleSubscriber below, so any
     * failure that survives the retries ends up here.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * The model and view given here reach the request methods through the base class as mModel and
     * mRootView.
     */
    @Inject
    public OrgnizationPresenter(OrgnizationContract.Model model, OrgnizationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Bound to the ON_CREATE lifecycle event; it does nothing at present.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * 获取project的工程师和管理员
     *
     * @param token
     * @param url
     */
    public void getProjectAllUser(Context context, String token, String url) {

        // This method never calls showLoading, it only hides the indicator, so the caller shows
        // loading before calling it. The request is tagged with the context so OkGo can cancel it
        // by that tag, and the token is sent as the Authorization header unchanged.
        OkGo.<String>get(url)//
                .tag(context)//
                .headers("Authorization", token)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The request can finish after the view has detached; the result is then
                        // dropped without touching the view.
                        if (mRootView == null) {
                            return;
                        }
                        int code = response.getRawResponse().code();
                        mRootView.hideLoading();

                        String results = response.body();
                        // Only 2xx statuses parse the body as a list. A body of [] gives an empty
                        // list and an empty body makes Gson return null, and both cases end in
                        // showEngineerNoDataContent.
                        if (code >= 200 && code < 300) {
                            ArrayList<EngineerBean> engineerBeans = new Gson().fromJson(results, new TypeToken<List<EngineerBean>>() {
                            }.getType());
                            if (engineerBeans != null && engineerBeans.size() > 0) {
                                mRootView.showEngineerContent(engineerBeans);
                            } else {
                                mRootView.showEngineerNoDataContent();
                            }
                        } else {
                            // On failure the body is read as a message object, and a toast appears
                            // only when it carries a non-empty message. A body that is not JSON
                            // shows no toast.
                            BaseDataBean baseBean = HttpUtils.parseBean(results);
                            if (baseBean != null && !StringUtils.isEmpty(baseBean.getMessage())) {
                                MToastUtils.Short(context, baseBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failure on this path only clears the loading state and shows no
                        // message.
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                    }
                });

    }


    /**
     * 删除工程师和项目的关系
     *
     * @param token
     * @param projectId
     * @param userUuid
     */
    public void deleEnginnerProject(String token, long projectId, String userUuid) {

        // The first subscribeOn runs the model request on the io scheduler. The second, placed
        // after doOnSubscribe, makes showLoading run on the main thread, and showLoading fires
        // once because it sits below retryWhen. RetryWithDelay(3, 2) resubscribes up to 3 times
        // with a 2 second gap. doFinally hides loading on completion, error or disposal, and
        // bindToLifecycle disposes the stream when the view's lifecycle ends.
        mModel.deleEnginnerProject(token, projectId, userUuid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//请求失败重试机制
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody mResponseBody) {

                        try {
                            // The body is never read; any emission counts as success. An exception
                            // from the view callback is printed and swallowed here, so it never
                            // reaches mErrorHandler.
                            mRootView.showdelProjectEnginner();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }


    /**
     * 项目经理确认工程师
     *
     * @param token
     * @param id
     */
    public void putUserConfirm(String token, long id) {

        // Same pipeline as deleEnginnerProject, with the same thread switching, retries, loading
        // handling and lifecycle binding; only the model call and the view callback differ.
        mModel.putUserConfirm(token, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//请求失败重试机制
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody mResponseBody) {

                        try {
                            // The response content is ignored; receiving any body is enough to
                            // report the confirmation.
                            mRootView.showUserConfirm();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }


    /**
     * 获取工程师的证书
     *
     * @param token
     * @param map
     */
    public void getUserCertificate(String token, EngineerBean engineerBean, Map<String, Object> map) {

        // engineerBean is not sent to the server. It is handed back to showCertificate with the
        // result so the view knows which engineer the certificates belong to, and the map goes to
        // the model unchanged.
        mModel.getUserCertificate(token, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//请求失败重试机制
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody mResponseBody) {

                        try {
                            // OkHttp's string() consumes the body, so it is read exactly once into
                            // result.
                            String result = mResponseBody.string();
                            // The empty array is matched as text, so a body of [] yields a null
                            // list rather than an empty one, while [ ] with a space would parse to
                            // an empty list.
                            if (result == null || result.equals("[]")) {
                                mRootView.showCertificate(engineerBean, null);
                                return;
                            }
                            ArrayList<CertificateBean> certificateBeans = new Gson().fromJson(result, new TypeToken<List<CertificateBean>>() {
                            }.getType());
                            mRootView.showCertificate(engineerBean, certificateBeans);
                        } catch (Exception e) {
                            // A read or parse failure is printed and the view gets no
                            // showCertificate call, although doFinally still hides the loading
                            // indicator.
                            e.printStackTrace();
                        }

                    }
                });

    }


    /**
     * 把工程师从公司里面移除
     *
     * @param context
     * @param token
     * @param url
     * @param type
     */
    public void deleteSysEnger(Context context, String token, String url, String type) {
        // The type value is sent as a request parameter on the DELETE call. Like
        // getProjectAllUser, this callback checks mRootView for null.
        OkGo.<String>delete(url)//
                .tag(context)//
                .headers("Authorization", token)//
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        int code = response.getRawResponse().code();
                        // Success is any status from 200 through 300 inclusive, so 204 reports
                        // success and 404 shows the failure toast.
                        if (code >= 200 && code <= 300) {
                            mRootView.showdeleteSysEnger();
                        } else {
                            MToastUtils.Short(context,"删除失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The toast uses the passed-in context and comes before the null check, so
                        // it still appears after the view has detached.
                        MToastUtils.Short(context,"删除失败");
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                    }
                });
    }


    /**
     * 删除联系人
     *
     * @param context
     * @param token
     * @param url
     */
    public void deleteSysCustomer(Context context, String token, String url) {
        // Same flow as deleteSysEnger but without the type parameter. A successful delete is also
        // reported through showdeleteSysEnger, so the view handles both kinds of removal with one
        // callback.
        OkGo.<String>delete(url)//
                .tag(context)//
                .headers("Authorization", token)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        int code = response.getRawResponse().code();
                        if (code >= 200 && code <= 300) {
                            mRootView.showdeleteSysEnger();
                        } else {
                            MToastUtils.Short(context,"删除失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        MToastUtils.Short(context,"删除失败");
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();

                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the three field-injected references after the base teardown. An Rx request
        // method called after this would pass a null mErrorHandler to its subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
