/*
 * Drives an archive fragment through five server calls and reports each result to its view.
 * getList and getSubContractDetail send OkGo GET requests and parse the body with Gson.
 * getSubContractUnbind sends a DELETE and decides success by status code alone.
 * getSubcontractAndCycle and putTaskUnbind use the model's observables on RxJava, with
 * RetryWithDelay(1, 2), a loading indicator and lifecycle binding. The Rx paths route errors
 * through the injected RxErrorHandler, so they must be started before onDestroy clears it.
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
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.ArchiveOneFragmentContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.ArchiveTaskPageBean;
import com.pelmelio.ops.mvp.model.entity.ArchivedBindSubcontract;
import com.pelmelio.ops.mvp.model.entity.AutoSubSystem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

@FragmentScope
public class ArchiveOneFragmentPresenter extends BasePresenter<ArchiveOneFragmentContract.Model, ArchiveOneFragmentContract.View> {
    /**
     * mErrorHandler is passed to every ErrorHandleSubscriber created in the Rx calls below.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    @Inject
    public ArchiveOneFragmentPresenter(ArchiveOneFragmentContract.Model model, ArchiveOneFragmentContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after super.onDestroy. A subscriber created earlier still holds the
        // handler it received when it was constructed.
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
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
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            // As in the other string callbacks, an empty body leaves the view with
                            // only hideLoading.
                            if (!StringUtils.isEmpty(results)) {
                                ArchiveTaskPageBean bean = new Gson().fromJson(results, ArchiveTaskPageBean.class);
                                mRootView.showContent(bean);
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

    /**
     * taskId is passed back to the view on both the success and the error path, tying each answer
     * to the task that asked for it.
     */
    public void getSubcontractAndCycle(String token, int taskId) {
        // The upstream subscribeOn runs the model call on the IO scheduler, and RetryWithDelay(1,
        // 2) resubscribes after a failure, taking a retry count and a delay in seconds. The later
        // subscribeOn only moves the doOnSubscribe step, so showLoading runs on the main thread.
        // doFinally hides the indicator after success, error or disposal.
        mModel.getSubcontractAndCycle(token, taskId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread()) //订阅首先发生在主线程
                .observeOn(AndroidSchedulers.mainThread())   //接收也在主线程
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))   //使用 Rxlifecycle,使 Disposable 和 Fragment 一起销毁
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody bean) {
                        try {
                            // ResponseBody.string() reads the whole body once and may throw
                            // IOException. That exception is caught below and only logged, so the
                            // view gets no callback in that case.
                            String json = bean.string();
                            // Gson returns null for an empty body, and that null reaches the view
                            // as the result for this taskId.
                            AutoSubSystem result = new Gson().fromJson(json, AutoSubSystem.class);
                            if (bean != null) {
                                mRootView.showSubcontractAndCycle(result, taskId);
                            } else {
                                mRootView.showSubcontractAndCycle(null, taskId);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the RxErrorHandler process the throwable first. The
                        // view then receives a null result for this taskId.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showSubcontractAndCycle(null, taskId);
                        }


                    }
                });
    }

    public void putTaskUnbind(String token, int itemId) {
        // Uses the same scheduling, retry and loading chain as getSubcontractAndCycle. The body is
        // never read, so any emitted response counts as a successful unbind.
        mModel.putTaskUnbind(token, itemId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread()) //订阅首先发生在主线程
                .observeOn(AndroidSchedulers.mainThread())   //接收也在主线程
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))   //使用 Rxlifecycle,使 Disposable 和 Fragment 一起销毁
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody bean) {
                        try {
                            mRootView.showTaskUnbindSuccess();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            // The throwable's message is shown as is, and getMessage can return
                            // null.
                            mRootView.showMessage(t.getMessage());
                        }


                    }
                });
    }

    /**
     * Unlike getList, no query map is attached, so the request carries only the URL and the token.
     */
    public void getSubContractDetail(Context context, String token, String url) {
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .get()
                .request(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                ArchivedBindSubcontract bean = new Gson().fromJson(results, ArchivedBindSubcontract.class);
                                mRootView.showSubcontractContent(bean);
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

    /**
     * 解绑
     */
    public void getSubContractUnbind(Context context, String token, String url) {
        // Sends a DELETE and never parses the body; the status code alone decides the outcome.
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .delete()
                .request(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            int code = response.code();
                            // Only codes from 200 to 299 count as success. For example, 200 or 204
                            // triggers showUnbindSucess, while any other code delivered here only
                            // hides the loading indicator.
                            if (code >= 200 && code < 300) {
                                mRootView.showUnbindSucess();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            String s = response.body();
                            mRootView.hideLoading();
                        }
                    }
                });
    }
}
