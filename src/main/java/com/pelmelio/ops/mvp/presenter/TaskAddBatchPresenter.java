/*
 * Drives the batch task-plan screen: it loads template lists, submits a batch of plans and checks
 * mutually exclusive templates. Each action is an Rx chain on the injected model that runs the
 * request on io, delivers on the main thread, stops with the view's lifecycle, and passes errors
 * to the shared RxErrorHandler before also showing them. The chains differ in retries and loading.
 * Template loading neither retries nor shows the indicator, submission shows it without retrying,
 * and the mutex query shows it and retries. The mutex query parses its raw body itself and hands
 * the caller's time range and id list back to the view untouched.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.TaskAddBatchContract;
import com.pelmelio.ops.mvp.model.entity.ResultMutexTemplateBean;
import com.pelmelio.ops.mvp.model.entity.TemplateBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

@ActivityScope
public class TaskAddBatchPresenter extends BasePresenter<TaskAddBatchContract.Model, TaskAddBatchContract.View> {

    /**
     * Package-private so code in this package can assign it. It is passed to each
     * ErrorHandleSubscriber, so the request methods should run only while it is non-null, between
     * injection and onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public TaskAddBatchPresenter(TaskAddBatchContract.Model model, TaskAddBatchContract.View rootView) {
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
     * 查询模板
     **/
    public void getTemplateList(String token, Map<String, Object> map) {
        // RetryWithDelay(0, 2) allows zero retries, so the first failure goes straight to onError.
        // The empty doOnSubscribe shows nothing, yet doFinally still calls hideLoading, so this
        // load never raises the indicator itself.
        mModel.getTemplateList(token, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TemplateBean>(mErrorHandler) {
                    @Override
                    public void onNext(TemplateBean bean) {
                        if (mRootView != null) {
                            mRootView.showTemplateList(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the base handler has processed the error, a non-null message is
                        // also shown on the view.
                        if (t.getMessage() != null && mRootView != null) {
                            mRootView.showMessage(t.getMessage());
                        }
                    }
                });
    }
    /**
     * 批量新增计划
     **/
    public void postAddBatchTaskPlan(String token, Map<String, Object> map) {
        // The second subscribeOn places the doOnSubscribe showLoading on the main thread while the
        // request stays on io.
        mModel.postAddBatchTaskPlan(token, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {//显示进度条
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody bean) {
                        if (mRootView != null) {
                            mRootView.showAddBatchTaskPlan();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (t.getMessage() != null && mRootView != null) {
                            mRootView.showMessage(t.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取互斥模板
     * 增加加载框
     * @param token
     * @param map
     */
    public void getMutexTemplate(String token, Map<String, Object> map, String startTime, String endTime, List<String> listId) {
        // Retries up to three times before reporting failure. The subscriber captures startTime,
        // endTime and listId only to return them with the result.
        mModel.getMutexTemplate(token, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody response) {
                        if (mRootView != null) {
                            try {
                                // string() consumes the body, so it can be read only once here. An
                                // empty body sends a null list to the view, still with the
                                // caller's range and ids.
                                String results = response.string();
                                if (!StringUtils.isEmpty(results)) {
                                    Gson gson = new Gson();
                                    ArrayList<ResultMutexTemplateBean> beanList = gson.fromJson(results, new TypeToken<List<ResultMutexTemplateBean>>() {
                                    }.getType());
                                    mRootView.showMutexTemplateContent(beanList, startTime, endTime, listId);
                                } else {
                                    if (mRootView != null) {
                                        mRootView.hideLoading();
                                    }
                                    mRootView.showMutexTemplateContent(null, startTime, endTime, listId);
                                }
                            } catch (IOException e) {
                                // A read failure only prints the trace: the view gets no content
                                // call, though doFinally still hides the indicator.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Unlike the other two methods, this one shows the error as a short toast
                        // on the view's activity instead of through showMessage.
                        if (mRootView != null)
                            MToastUtils.Short(mRootView.getActivity(),t.getMessage());
                    }
                });
    }
}
