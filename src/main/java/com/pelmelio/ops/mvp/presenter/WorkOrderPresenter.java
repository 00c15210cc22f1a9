/*
 * Presenter for the work order list, with two ways of loading data. Three methods subscribe to
 * RxJava streams from the model, retrying failures, showing a loading indicator around the call
 * and tying the subscription to the view's lifecycle; two of them receive raw response bodies and
 * parse them here with Gson. getWorkOrderList2 instead sends a paged GET through the OkGo-based
 * helper. Every path hands a WorkOrderBean to the view's showWorkOrderContent, and onDestroy drops
 * the injected references, including the list adapter.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.WorkOrderContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.WorkOrderBean;
import com.pelmelio.ops.mvp.ui.adapter.WorkOrderAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

@FragmentScope
public class WorkOrderPresenter extends BasePresenter<WorkOrderContract.Model, WorkOrderContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    WorkOrderAdapter mAdapter;

    @Inject
    public WorkOrderPresenter(WorkOrderContract.Model model, WorkOrderContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }



    public void getWorkOrderList(String token, Map<String, Object> options) {

        // The first subscribeOn runs the model's request on the io scheduler, while the later
        // subscribeOn(mainThread) governs doOnSubscribe, so showLoading runs on the main thread.
        // RetryWithDelay(3, 2) resubscribes up to three times, two seconds apart, before an error
        // reaches the subscriber; because doOnSubscribe sits below the retry, showLoading fires
        // once, not per attempt. The lifecycle binding ends the stream when the view's lifecycle
        // ends, and doFinally then hides the indicator.
        mModel.getWorkOrderList(token, options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WorkOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(WorkOrderBean workOrderBean) {
                        mRootView.showWorkOrderContent(workOrderBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // super.onError routes the failure to the injected RxErrorHandler before the
                    // view is notified.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage("");
                    }
                });
    }

    /**
     * 我的待办
     * @param token
     * @param options
     */
    public void getWorkOrderTodoList(String token, Map<String, Object> options) {

        // Same chain as getWorkOrderList, but the model emits a raw ResponseBody, so parsing
        // happens in onNext.
        mModel.getWorkOrderTodoList(token, options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody s) {
                        // 先取原始字符串再由 Gson 解析
                        String  str;
                        // string() reads the whole body at once; an I/O failure or malformed JSON
                        // lands in the catch and is only printed, so the view gets no content
                        // while doFinally still hides the indicator.
                        try {
                            str = s.string();
                            WorkOrderBean workOrderBean = new Gson().fromJson(str,WorkOrderBean.class);
                            mRootView.showWorkOrderContent(workOrderBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage("");
                    }
                });
    }

    /**
     * @param token
     * @param options
     */
    public void getWorkOrderNocompleteList(String token, Map<String, Object> options) {

        // Differs from getWorkOrderTodoList only in the model method called; parsing and error
        // handling are the same.
        mModel.getWorkOrderNocompleteList(token, options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody s) {
                        // 先取原始字符串再由 Gson 解析
                        String  str;

                        try {
                            str = s.string();
                            WorkOrderBean workOrderBean = new Gson().fromJson(str,WorkOrderBean.class);
                            mRootView.showWorkOrderContent(workOrderBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage("");
                    }
                });
    }

    /**
     * 获取工单列表
     * @param mContext
     * @param isTokenHasTian
     * @param addressStr
     * @param page
     */
    public void getWorkOrderList2(Context mContext, String isTokenHasTian,String addressStr,int page){
        // Page size is fixed at 20: for page 3 the address becomes addressStr followed by
        // ?size=20&page=3, so callers pass the address without a query string.
        String interfaceAddress = addressStr+ "?size=20&page=" +page;
        OkGoHttpUtils.with(mContext)
                .url(interfaceAddress)
                .token(isTokenHasTian)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The null check keeps a response that arrives after the view is gone from
                        // reaching it; an empty body skips parsing, so no content is shown.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                WorkOrderBean workOrderBean = gson.fromJson(results,WorkOrderBean.class);
                                mRootView.showWorkOrderContent(workOrderBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.showMessage("");
                        }
                    }

                    // OkGo calls onFinish after onSuccess or onError, so the indicator is hidden
                    // again here whichever way the request ended.
                    @Override
                    public void onFinish() {
                        if(mRootView!=null){
                            mRootView.hideLoading();
                            mRootView.showMessage("");

                        }
                    }
                });
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the adapter along with the other injected fields after the base cleanup, so none
        // of them outlive the fragment.
        this.mAdapter = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
