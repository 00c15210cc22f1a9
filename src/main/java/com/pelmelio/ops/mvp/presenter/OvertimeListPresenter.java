/*
 * Loads overtime data for a screen and hands it to the view. Each public method asks the model for
 * a raw HTTP body, reads it on the main thread, maps it with Gson and passes the result to the
 * view. Both requests run on an IO thread, hide the loading indicator when they finish, and are
 * bound to the view's lifecycle. The three injected fields are set after the constructor runs and
 * cleared in onDestroy, and the error handler is read each time a request subscribes.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.OvertimeListContract;
import com.pelmelio.ops.mvp.model.entity.OvertimeApplyBean;
import com.pelmelio.ops.mvp.model.entity.OvertimeListBean;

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

/**
 * Activity scope means the activity's component gives the same presenter to every injection point
 * inside that activity.
 */
@ActivityScope
public class OvertimeListPresenter extends BasePresenter<OvertimeListContract.Model, OvertimeListContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below, so errors that outlast the retries reach this
     * handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public OvertimeListPresenter(OvertimeListContract.Model model, OvertimeListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the three injected references so the presenter no
     * longer holds them after the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Requests one page of overtime records, using the query parameters in map, and shows them as
     * a single OvertimeListBean.
     */
    public void getOvertimeList(String token, Map<String, Object> map) {
        // The subscribeOn nearest the source puts the request on the IO thread. The second
        // subscribeOn makes the doOnSubscribe above it run on the main thread, so showLoading can
        // touch views. Because doOnSubscribe sits below retryWhen, a retry subscribes again only
        // upstream and does not show the indicator again. doFinally runs once on completion, on
        // error or on disposal by the lifecycle binding, so the indicator is always hidden.
        mModel.getOvertimeList(token, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))// 遇到错误进行重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())// 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body and can throw IOException. Gson
                            // returns null for an empty body, and that null is still passed to
                            // showList.
                            String resultString = responseBody.string();
                            Gson gson = new Gson();
                            OvertimeListBean overtimeListBean = gson.fromJson(resultString, OvertimeListBean.class);
                            mRootView.showList(overtimeListBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // super.onError passes the failure to the injected error handler once the
                    // retries are used up.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.getMessage();
                        t.getMessage();
                    }
                });
    }

    /**
     * Same pipeline as getOvertimeList, but the body is a JSON array of OvertimeApplyBean, which
     * is shown as the to-do list; failures go to the default error handling.
     */
    public void getOvertimeTodoList(String token, Map<String, Object> map) {
        mModel.getOvertimeTodoList(token, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))// 遇到错误进行重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())// 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String resultString = responseBody.string();
                            Gson gson = new Gson();
                            // The anonymous TypeToken keeps the generic element type at runtime,
                            // so Gson builds OvertimeApplyBean objects instead of maps. Gson
                            // creates an ArrayList for a List type, which makes the assignment
                            // hold. For example, [] gives an empty list and a JSON null gives
                            // null.
                            ArrayList<OvertimeApplyBean> overtimeListBeanArrayList = gson.fromJson(resultString,
                                    new TypeToken<List<OvertimeApplyBean>>() {
                                    }.getType());

                            mRootView.showTodoList(overtimeListBeanArrayList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Runs on the lifecycle owner's ON_CREATE event and does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
