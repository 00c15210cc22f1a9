/*
 * Presenter for a device detail screen. Each public method starts one network request and passes
 * the parsed result to a method on the view, or reports a failure. Model calls return RxJava
 * streams that run on io threads and retry after a delay. They show and hide loading on the main
 * thread, are disposed with the view's lifecycle, and send errors to the injected handler. The
 * other methods call OkGo with a URL and Authorization token from the caller, and their callbacks
 * first check that the view is still attached.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.DeviceDetailContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.DeviceAttributesBean;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.DeviceRelationBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ModelBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * The injected fields are set after construction by DeviceDetailPresenter_MembersInjector and
 * cleared in onDestroy, so they hold values only between those two points.
 */
@ActivityScope
public class DeviceDetailPresenter extends BasePresenter<DeviceDetailContract.Model, DeviceDetailContract.View> {
    /**
     * Every ErrorHandleSubscriber in this class hands its errors to this handler, so it must be
     * set before any model request subscribes.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * The model and view go to BasePresenter here, and the methods below reach them as mModel and
     * mRootView.
     */
    @Inject
    public DeviceDetailPresenter(DeviceDetailContract.Model model, DeviceDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs on the view's ON_CREATE lifecycle event, but its body is empty, so the event has no
     * effect.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * Fetches an image token and passes it to showImgTokenContent; if the request still fails
     * after the retries, the error goes to mErrorHandler and the view gets no content.
     */
    public void getImgToken(String token) {
        // The request subscribes on io. A failure is retried up to 3 times, 2 seconds apart. The
        // later subscribeOn(mainThread) makes the doOnSubscribe showLoading run on the main
        // thread, while the upstream io choice still decides where the request runs. doFinally
        // hides loading after success, error or disposal, and bindToLifecycle disposes the
        // subscription when the view's lifecycle ends.
        mModel.getImgToken(token)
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
     * POSTs to the given URL with the token as the Authorization header and tags the request with
     * the context. A successful body parsed as DeviceMainBean goes to showEditDeviceContent.
     */
    public void getDeviceImage(Context context, String token, String url) {
        OkGo.<String>post(url)//
                .tag(context)//
                .headers("Authorization", token)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The view may be detached by the time OkGo calls back, so it is not
                        // touched unless it is still set.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            if (response != null) {
                                String body = response.body();
                                Gson gson = new Gson();
                                DeviceMainBean mBean = null;
                                // Malformed JSON raises JsonParseException (JsonSyntaxException is
                                // a subclass), which leaves mBean null so the failure branch below
                                // runs. An empty or null body also makes Gson return null.
                                try {
                                    mBean = gson.fromJson(body, DeviceMainBean.class);
                                } catch (JsonParseException ignored) {
                                }

                                // Codes 0 and 200–299 count as success: code 201 shows the
                                // content, while code 404 falls through to the toast branch.
                                if (mBean != null && (mBean.getCode() == 0 || (mBean.getCode() >= 200 && mBean.getCode() < 300))) {
                                    mRootView.showEditDeviceContent(mBean);
                                } else {
                                    // Shows the server's message when it is present, otherwise the
                                    // fixed fallback text.
                                    if (mBean != null && !StringUtils.isEmpty(mBean.getMessage())) {
                                        MToastUtils.Short(context, mBean.getMessage());
                                    } else {
                                        MToastUtils.Short(context, "失败");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport or HTTP error shows OkGo's response message, or the fixed
                        // fallback text when that message is empty.
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        if (response != null && !StringUtils.isEmpty(response.message())) {
                            mRootView.showMessage(response.message());
                        } else {
                            mRootView.showMessage("失败");
                        }
                    }
                });
    }

    /**
     * Uses the same chain as getImgToken, but with only one retry after 1 second; the result goes
     * to showDeviceDetailContent.
     */
    public void getDeviceDetail(String token, int deviceId) {
        mModel.getDeviceDetail(token, deviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DeviceMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(DeviceMainBean bean) {
                        mRootView.showDeviceDetailContent(bean);
                    }

                    // Passes the error to ErrorHandleSubscriber, which forwards it to
                    // mErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Loads EngineerBean entries for the given id with the 3-retry, 2-second chain. A null list
     * shows a fixed busy message instead of content.
     */
    public void getEnginnerList(String token, long id) {
        mModel.getEnginnerList(token, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EngineerBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EngineerBean> beanList) {
                        if (beanList != null) {
                            Gson gson = new Gson();
                            gson.toJson(beanList);
                            mRootView.showEngineerContent(beanList);
                        } else {
                            mRootView.showMessage("服务器繁忙!");
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Works like getEnginnerList but uses the model's project-user call; both results go to
     * showEngineerContent.
     */
    public void getProjectAllUser(String token, long id) {
        mModel.getProjectAllUser(token, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EngineerBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EngineerBean> beanList) {
                        if (beanList != null) {
                            Gson gson = new Gson();
                            gson.toJson(beanList);
                            mRootView.showEngineerContent(beanList);
                        } else {
                            mRootView.showMessage("服务器繁忙!");
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Loads the attributes of a device by id and passes the list to showDeviceAttributeContent;
     * failures after 3 retries go to mErrorHandler.
     */
    public void getDeviceAttributes(String token, int deviceId) {
        mModel.getDeviceAttributes(token, deviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<DeviceAttributesBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<DeviceAttributesBean> beanList) {
                        mRootView.showDeviceAttributeContent(beanList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads model attributes by model id with the same retry and loading chain and passes the list
     * to showModelAttributeContent.
     */
    public void getModelAttributes(String token, int modelId) {
        mModel.getModelAttributes(token, modelId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ModelBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ModelBean> beanList) {
                        mRootView.showModelAttributeContent(beanList);
                    }
                });
    }

    /**
     * POSTs through OkGoHttpUtils. Any success calls showBindDeviceContent without reading the
     * response body.
     */
    public void getBindDevice(Context context, String token, String url) {
        OkGoHttpUtils.with(context)//
                .url(url)//
                .token(token)//
                .post()//
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.showBindDeviceContent();
                        }
                    }

                    // Hides loading and shows OkGo's message, or the fixed fallback text when that
                    // message is empty.
                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            if (response != null && !StringUtils.isEmpty(response.message())) {
                                mRootView.showMessage(response.message());
                            } else {
                                mRootView.showMessage("失败");
                            }
                        }
                    }
                });
    }

    /**
     * Works like getBindDevice but sends DELETE, and a success reports through the same
     * showBindDeviceContent.
     */
    public void getUnbindDevice(Context context, String token, String url) {
        OkGoHttpUtils.with(context)//
                .url(url)//
                .token(token)//
                .delete()//
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.showBindDeviceContent();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            if (response != null && !StringUtils.isEmpty(response.message())) {
                                mRootView.showMessage(response.message());
                            } else {
                                mRootView.showMessage("失败");
                            }
                        }
                    }
                });
    }

    /**
     * GETs the URL and handles the body like getDeviceImage, but a success goes to
     * showDeviceDetailContent, the same view method getDeviceDetail feeds.
     */
    public void getDeviceQr(Context context, String token, String url) {
        OkGo.<String>get(url)//
                .tag(context)//
                .headers("Authorization", token)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        if (response != null) {
                            String body = response.body();
                            Gson gson = new Gson();
                            DeviceMainBean mBean = null;
                            try {
                                mBean = gson.fromJson(body, DeviceMainBean.class);
                            } catch (JsonParseException ignored) {
                            }

                            // Uses the same success rule as getDeviceImage: code 0 or 200–299.
                            if (mBean != null && (mBean.getCode() == 0 || (mBean.getCode() >= 200 && mBean.getCode() < 300))) {
                                mRootView.showDeviceDetailContent(mBean);
                            } else {
                                if (mBean != null && !StringUtils.isEmpty(mBean.getMessage())) {
                                    MToastUtils.Short(context, mBean.getMessage());
                                } else {
                                    MToastUtils.Short(context, "失败");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        if (response != null && !StringUtils.isEmpty(response.message())) {
                            mRootView.showMessage(response.message());
                        } else {
                            mRootView.showMessage("失败");
                        }
                    }
                });
    }

    /**
     * Loads the relations of a device by id and passes the list to showDeviceRelationContent after
     * the 3-retry, 2-second chain.
     */
    public void getDeviceRelation(String token, int deviceId) {
        mModel.getDeviceRelation(token, deviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<DeviceRelationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<DeviceRelationBean> beanList) {
                        mRootView.showDeviceRelationContent(beanList);
                    }
                });
    }

    /**
     * After the base teardown runs, this drops the injected references so the presenter no longer
     * holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
    }
}
