/*
 * Loads the data of the second home page: the image token, the order and task counters, and the
 * to-do lists. Each request comes from the injected model as an observable that runs on the io
 * scheduler and retries up to three times with two-second pauses. Each is delivered on the main
 * thread, bound to the view's lifecycle, and reports failures to the injected RxErrorHandler. The
 * three to-do calls share getTodo(), which parses a raw body into AppTodoBean entries.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.Home2FragmentContract;
import com.pelmelio.ops.mvp.model.entity.AppTodoBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.OrderNumberBean;
import com.pelmelio.ops.mvp.model.entity.TaskNumberBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

/**
 * Fragment-scoped presenter of the second home page: counters and to-do entries.
 */
@FragmentScope
public class Home2FragmentPresenter extends BasePresenter<Home2FragmentContract.Model, Home2FragmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public Home2FragmentPresenter(Home2FragmentContract.Model model, Home2FragmentContract.View rootView) {
        super(model, rootView);
    }

    public void getImgToken(String token) {
        // No loading indicator is shown. The token, the counters and the to-dos are separate
        // requests and may finish in any order.
        mModel.getImgToken(token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ImgToken>(mErrorHandler) {
                    @Override
                    public void onNext(ImgToken imgToken) {
                        mRootView.showImgTokenContent(imgToken);
                    }
                });
    }

    public void getOrderNumber(String token) {
        // The counter requests are independent of each other; each delivers its bean to its own
        // view method.
        mModel.getOrderNumber(token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderNumberBean>(mErrorHandler) {
                    @Override
                    public void onNext(OrderNumberBean bean) {
                        mRootView.showOrderNumber(bean);
                    }
                });
    }

    public void getTaskNumber(String token) {
        mModel.getTaskNumber(token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskNumberBean>(mErrorHandler) {
                    @Override
                    public void onNext(TaskNumberBean bean) {
                        mRootView.showTaskNumber(bean);
                    }
                });
    }

    /**
     * The fragment opened a wait dialog for this call; hideLoading closes it.
     */
    public void getAllTodo(String token) {
        getTodo(mModel.getAllTodo(token));
    }

    /**
     * The map is passed to the model unchanged. The order and task variants differ from getAllTodo
     * only in the model call and its map.
     */
    public void getOrderTodo(String token, Map<String, Object> map) {
        getTodo(mModel.getOrderTodo(token, map));
    }

    public void getTaskTodo(String token, Map<String, Object> map) {
        getTodo(mModel.getTaskTodo(token, map));
    }

    /**
     * Every to-do body is a list of AppTodoBean; the view appends each list it gets.
     */
    private void getTodo(Observable<ResponseBody> observable) {
        // hideLoading sits in doFinally, so it also runs on error or disposal, and it runs once
        // after all retries rather than once per attempt. getTodo itself never calls showLoading.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // A read or parse failure is caught here, and a null list from a body
                            // of null is skipped, so neither reaches the view.
                            List<AppTodoBean> list = new Gson().fromJson(responseBody.string(), new TypeToken<List<AppTodoBean>>() {
                            }.getType());
                            if (list != null) {
                                mRootView.showAllTodo(list);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; requests started later would subscribe with a null error
        // handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
