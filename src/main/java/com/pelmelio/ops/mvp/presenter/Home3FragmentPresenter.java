/*
 * Loads the counters shown on a home fragment. Each public method asks the injected model for a
 * raw ResponseBody, reads it as JSON with Gson and passes the matching bean to one view callback.
 * All three use the same Rx chain: the request runs on the io scheduler and is retried on failure;
 * the loading indicator is shown at subscribe and hidden at the end, both on the main thread; and
 * the subscription is tied to the view's lifecycle. Errors go first to the injected
 * RxErrorHandler, then to the view as a message.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.Home3FragmentContract;
import com.pelmelio.ops.mvp.model.HomeNumberAllBean;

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
public class Home3FragmentPresenter extends BasePresenter<Home3FragmentContract.Model, Home3FragmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public Home3FragmentPresenter(Home3FragmentContract.Model model, Home3FragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches all home counters in one call and hands the whole HomeNumberAllBean to
     * showHomeAllNumber; token and maps go to the model unchanged. retryWhen sits before
     * doOnSubscribe, so a retry resubscribes only the request and the indicator is shown once.
     * With RetryWithDelay(3, 2) a failing call is tried up to four times, two seconds apart,
     * before onError runs.
     */
    public void getHomeAllNumber(String token, Map<String, Object> maps) {
        mModel.getHomeAllNumber(token, maps)
                .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // This runs on the main thread because of the later subscribeOn(mainThread).
                    // The request itself stays on io, since the subscribeOn nearest the source
                    // decides where the source subscribes.
                    if (mRootView == null) return;
                    mRootView.showLoading();//显示下拉刷新的进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or disposal, so the indicator is
                    // hidden even when the lifecycle binding cancels the call. onComplete and
                    // onError hide it as well, so hideLoading can run twice for one request.
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            if (mRootView == null) return;
                            // string() reads the whole body into memory and can be read only once.
                            // An IOException here is only printed, so the view gets neither data
                            // nor a message.
                            String res = response.string();
                            Gson gson = new Gson();
                            HomeNumberAllBean bean = gson.fromJson(res, HomeNumberAllBean.class);
                            mRootView.showHomeAllNumber(bean);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to the injected RxErrorHandler before
                        // the view hides loading and shows a message.
                        super.onError(t);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                        mRootView.showMessage("");
                    }
                });
    }

    /**
     * Same flow as getHomeAllNumber, but it parses only the order-state part as StateDTOBean and
     * reports it through showOrderNumber. Its doOnSubscribe, doFinally and onComplete call
     * mRootView directly, so they rely on the view still being attached when they run.
     */
    public void getOrderDataByState(String token, Map<String, Object> maps) {
        mModel.getOrderDataByState(token, maps)
                .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示下拉刷新的进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            if (mRootView == null) return;
                            String res = responseBody.string();
                            Gson gson = new Gson();
                            HomeNumberAllBean.StateDTOBean bean = gson.fromJson(res, HomeNumberAllBean.StateDTOBean.class);
                            mRootView.showOrderNumber(bean);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                        mRootView.showMessage("");
                    }
                });
    }

    /**
     * Fetches task counts for a time range. The type argument, captured by the subscriber, decides
     * which bean the body is parsed into and which view callback receives it, so one call fills
     * exactly one of the two counts.
     */
    public void getTaskByTime(String token, Map<String, Object> maps, int type) {
        mModel.getTaskByTime(token, maps)
                .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示下拉刷新的进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            if (mRootView == null) return;
                            String res = response.string();
                            Gson gson = new Gson();
                            // Example: type 0 parses an inspection-count bean for
                            // showInspectionNumber; any other value, such as 1 or -1, parses a
                            // maintenance-count bean for showMaintainNumber.
                            if (type == 0) {
                                HomeNumberAllBean.InspectionNumberTimeDTOBean bean = gson.fromJson(res, HomeNumberAllBean.InspectionNumberTimeDTOBean.class);
                                mRootView.showInspectionNumber(bean);
                            } else {
                                HomeNumberAllBean.MaintainNumberTimeDTOBean bean = gson.fromJson(res, HomeNumberAllBean.MaintainNumberTimeDTOBean.class);
                                mRootView.showMaintainNumber(bean);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                        mRootView.showMessage("");
                    }
                });
    }

    /**
     * Runs the base cleanup first, then drops the injected helpers so the presenter holds no
     * Application, AppManager, ImageLoader or error handler after destruction. Each request method
     * builds its subscriber from mErrorHandler, so none of them should be started after this.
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
