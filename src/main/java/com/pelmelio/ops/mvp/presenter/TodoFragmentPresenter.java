package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.TodoFragmentContract;
import com.pelmelio.ops.mvp.model.entity.AppTodoBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

@FragmentScope
public class TodoFragmentPresenter extends BasePresenter<TodoFragmentContract.Model, TodoFragmentContract.View> {
    /**
     * Injected after construction and passed to every ErrorHandleSubscriber below. It is cleared
     * in onDestroy.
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
    public TodoFragmentPresenter(TodoFragmentContract.Model model, TodoFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The token object goes to showImgTokenContent unchanged. Errors are left entirely to
     * mErrorHandler.
     */
    public void getImgToken(String agent_token) {
        // The first subscribeOn runs the request on an io thread. RetryWithDelay(3, 2)
        // resubscribes up to three times, two seconds apart, before an error passes on. Since
        // retryWhen sits upstream of doOnSubscribe, retries do not call showLoading again. The
        // second subscribeOn makes doOnSubscribe, and with it showLoading, run on the main thread.
        mModel.getImgToken(agent_token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ImgToken>(mErrorHandler) {
                    @Override
                    public void onNext(ImgToken imgToken) {
                        mRootView.showImgTokenContent(imgToken);
                    }
                });
    }

    /**
     * Expects a JSON array of AppTodoBean in the body and passes the parsed list to showAllTodo.
     */
    public void getAllTodo(String agent_token) {
        mModel.getAllTodo(agent_token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ResponseBody body = responseBody;
                        String loginToken = null;
                        try {
                            // ResponseBody.string() reads the stream and closes it, so the body
                            // can be consumed only once. A read or parse failure is caught and
                            // printed, and showAllTodo is not called.
                            loginToken = body.string();
                            ArrayList<AppTodoBean> appTodoBeanArrayList = new Gson().fromJson(loginToken, new TypeToken<List<AppTodoBean>>() {
                            }.getType());
                            mRootView.showAllTodo(appTodoBeanArrayList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // super.onError hands the throwable to mErrorHandler first. Only after that is
                    // showMessage called on the view.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage("");
                    }
                });
    }

    /**
     * Uses the same chain as getImgToken, but each view callback checks mRootView for null first,
     * so nothing runs against a released view. The body is parsed as a single JSON object.
     */
    public void getOrderTodo(String agent_token, Map<String, Object> map) {
        mModel.getOrderTodo(agent_token, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (mRootView == null) return;
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView == null) return;
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The null check sits inside the try, so a released view skips reading and
                        // parsing the body.
                        try {
                            if (mRootView == null) return;
                            ResponseBody body = responseBody;
                            String loginToken = body.string();
                            AppTodoBean appTodoBean = new Gson().fromJson(loginToken, AppTodoBean.class);
                            // Arrays.asList gives a fixed-size list holding the one bean. Adding
                            // to it or removing from it throws UnsupportedOperationException.
                            mRootView.showOtherTodo(Arrays.asList(appTodoBean));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // The error still reaches mErrorHandler through super.onError, even when the
                    // view is already gone.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView == null) return;
                        mRootView.showMessage("");
                    }
                });
    }

    /**
     * Mirrors getOrderTodo step for step against the model's task call. Results also go to
     * showOtherTodo, so that callback cannot tell the two sources apart.
     */
    public void getTaskTodo(String agent_token, Map<String, Object> map) {
        mModel.getTaskTodo(agent_token, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (mRootView == null) return;
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView == null) return;
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Same parsing as the order path: the body is read once and handed on as a
                        // one-element list.
                        try {
                            if (mRootView == null) return;
                            ResponseBody body = responseBody;
                            String loginToken = body.string();
                            AppTodoBean appTodoBean = new Gson().fromJson(loginToken, AppTodoBean.class);
                            mRootView.showOtherTodo(Arrays.asList(appTodoBean));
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
                        if (mRootView == null) return;
                        mRootView.showMessage("");
                    }
                });
    }

    /**
     * After the base cleanup, drops all four injected references, including mImageLoader, so the
     * destroyed presenter holds none of them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
