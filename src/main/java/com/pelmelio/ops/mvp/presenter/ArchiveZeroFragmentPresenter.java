/*
 * Drives a fragment's archive screen. It fetches order lists, sub-contract details and
 * sub-contract/cycle data, sends unbind requests, and hands the parsed results to the view. Two
 * request styles coexist: getList, getSubContractDetail and getSubContractUnbind go through the
 * OkGoHttpUtils builder with string callbacks and Gson parsing, while getSubcontractAndCycle and
 * putOrderUnbind go through the injected model as RxJava streams with retry, loading indicators
 * and lifecycle binding. Every callback works through mRootView, which the base presenter holds,
 * and onDestroy drops the injected collaborators once the presenter is finished.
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
import com.pelmelio.ops.mvp.contract.ArchiveZeroFragmentContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.ArchiveOrderPageBean;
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
public class ArchiveZeroFragmentPresenter extends BasePresenter<ArchiveZeroFragmentContract.Model, ArchiveZeroFragmentContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ArchiveZeroFragmentPresenter(ArchiveZeroFragmentContract.Model model, ArchiveZeroFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Issues a GET to the caller-supplied url with the token and query map. panduan is not
     * inspected here; it is passed back untouched to showContent alongside the parsed page.
     */
    public void getList(Context context, String access_token, Map<String, String> params, final int panduan, String url) {
        OkGoHttpUtils.with(context)
                .url(url)
                .token(access_token)
                .mapparams(params)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The view may already be gone when the response arrives, so nothing
                        // touches it without this check. On an empty body the loading indicator is
                        // hidden but showContent is never called.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();

                            if (!StringUtils.isEmpty(results)) {
                                // 使用GSON，将字符串转成对象
                                Gson gson = new Gson();
                                // A body that is not valid JSON for ArchiveOrderPageBean makes
                                // fromJson throw JsonSyntaxException here, after hideLoading has
                                // already run.
                                ArchiveOrderPageBean orderlist = gson.fromJson(results, ArchiveOrderPageBean.class);
                                mRootView.showContent(orderlist, panduan);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failure only hides the loading indicator; the view receives no error
                        // and no empty content.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Follows the same GET flow as getList, without query parameters, and parses the body as
     * ArchivedBindSubcontract instead of a page.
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
                                // 使用GSON，将字符串转成对象
                                Gson gson = new Gson();
                               ArchivedBindSubcontract archivedBindSubcontract = gson.fromJson(results, ArchivedBindSubcontract.class);
                                mRootView.showSubcontractContent(archivedBindSubcontract);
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

    public void getSubcontractAndCycle(String token, int id) {
        // The request is subscribed on the io scheduler. The later subscribeOn(mainThread) puts
        // doOnSubscribe, and so showLoading, on the main thread. A failure is retried once after
        // two seconds before it reaches onError. doFinally hides loading after completion, error
        // or disposal, and the lifecycle binding disposes the stream when the view's lifecycle
        // ends.
        mModel.getSubcontractAndCycle(token, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {

                            // string() consumes the body, so it can be read only once. An
                            // IOException while reading is printed, and the view then gets no
                            // result for this id.
                            String data = responseBody.string();
                            // 使用GSON，将字符串转成对象
                            Gson gson = new Gson();
                            AutoSubSystem autoSubSystem = gson.fromJson(data, AutoSubSystem.class);

                            if (responseBody != null) {
                                mRootView.showSubcontractAndCycle(autoSubSystem, id);
                            } else {
                                mRootView.showSubcontractAndCycle(null, id);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the error handler has reported the failure, the view is told there
                        // is no data for this id by passing null.
                        if (mRootView != null) {
                            mRootView.showSubcontractAndCycle(null, id);
                        }
                    }
                });
    }

    public void putOrderUnbind(String token, int id) {
        // Uses the same scheduler, retry and loading pipeline as getSubcontractAndCycle. The
        // response body is never read, so any emission counts as success.
        mModel.putOrderUnbind(token, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            mRootView.showOrderUnbindSuccess();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showSubcontractAndCycle(null, id);
                        }
                    }
                });
    }

    public void getSubContractUnbind(Context context, String token, String url) {
        // Sends a DELETE to the given url. Success is decided by the status code alone, and the
        // body is ignored.
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .delete()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();

                            String s = response.body();
                            int code = response.code();
                            // 返回成功状态码是200--300之间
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

    @Override
    public void onDestroy() {
        // The base cleanup runs first. Then the injected references are cleared so the
        // fragment-scoped presenter stops holding the application and the other collaborators.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
