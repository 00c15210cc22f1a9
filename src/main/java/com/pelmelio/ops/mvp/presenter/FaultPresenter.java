/*
 * Drives the fault reporting screen. It fetches an image upload token, creates work orders and
 * loads device details through the injected model as RxJava streams. It also calls two URLs
 * directly with OkGo, one to list engineers and one to look up a device from a QR code. The Rx
 * methods share one pattern: io-thread requests, retries, a loading indicator, lifecycle-bound
 * subscriptions, and errors passed to mErrorHandler. The OkGo callbacks parse JSON bodies with
 * Gson themselves and report failures through the view or a toast. onDestroy nulls the injected
 * fields after the base cleanup.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.FaultContract;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class FaultPresenter extends BasePresenter<FaultContract.Model, FaultContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public FaultPresenter(FaultContract.Model model, FaultContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * Requests the image token through the model and passes a result to showImgTokenContent. If an
     * error remains after up to 3 retries 2 seconds apart, it goes to mErrorHandler and the view
     * gets nothing.
     */
    public void getImgToken(String url) {
        mModel.getImgToken(url).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ImgToken>(mErrorHandler) {
                    @Override
                    public void onNext(ImgToken token) {
                        mRootView.showImgTokenContent(token);
                    }
                });
    }

    /**
     * Follows the same pipeline as getImgToken, but a failure that survives the retries also shows
     * a short failure toast.
     */
    public void createWorkOrder(String url, Map<String, Object> options) {
        mModel.createWorkOrder(url, options)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WorkOrderMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(WorkOrderMainBean workOrderMainBean) {
                        mRootView.showWorkOrderContent(workOrderMainBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calling super first keeps the usual mErrorHandler reporting. The toast
                        // then uses the application context rather than the view.
                        super.onError(t);
                        MToastUtils.Short(mApplication.getApplicationContext(), "失败");
                    }
                });
    }

    /**
     * Loads one device by id through the model, with the same retry, loading and lifecycle
     * handling, and passes the result to showDeviceDetailContent.
     */
    public void getDeviceDetail(String url, int id) {
        mModel.getDeviceDetail(url, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DeviceMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(DeviceMainBean deviceMainBean) {
                        mRootView.showDeviceDetailContent(deviceMainBean);
                    }
                });
    }

    /**
     * Fetches engineers of the given type straight from url with OkGo, sending engineerToken as
     * the Authorization header and type as a query parameter. Tagging the request with curContext
     * lets requests be cancelled by that tag.
     */
    public void getSysEnginner(Context curContext, String engineerToken, String url, String type) {
        OkGo.<String>get(url)
                .tag(curContext)
                .headers("Authorization", engineerToken)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The callback can arrive after the view is detached, so a null mRootView
                        // ends it before any view call.
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        if (response != null) {
                            // Parses the body as a JSON array of EngineerBean; a body that is empty
                            // or not such an array (an error reply) shows nothing.
                            List<EngineerBean> beans = null;
                            try {
                                beans = (List<EngineerBean>) new Gson().fromJson(response.body(), new TypeToken<List<EngineerBean>>() {
                                }.getType());
                            } catch (JsonParseException ignored) {
                            }
                            if (beans != null) mRootView.showSysEngineerContent(beans);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Uses the response's own message when it has one, and the fixed failure
                        // text otherwise.
                        if (mRootView == null) {
                            return;
                        }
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
     * 根据二维码获取设备
     *
     * @param context   context
     * @param authToken token
     * @param url       url
     */
    public void getDeviceQr(final Context context, String authToken, String url) {
        // Looks up a device from a scanned QR code URL; like getSysEnginner, these callbacks stop
        // when mRootView is null.
        OkGo.<String>get(url).tag(context)
                .headers("Authorization", authToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        if (response != null) {
                            DeviceMainBean bean = null;
                            try {
                                // An empty body, or one Gson cannot parse, leaves bean null and
                                // ends in the failure toast instead of a crash.
                                bean = new Gson().fromJson(response.body(), DeviceMainBean.class);
                            } catch (JsonParseException ignored) {
                            }
                            if (bean == null) {
                                MToastUtils.Short(context,"失败");
                            } else if (bean.getCode() == 0 || (bean.getCode() >= 200 && bean.getCode() < 300)) {
                                mRootView.showDeviceDetailContent(bean);
                            } else {
                                if (StringUtils.isEmpty(bean.getMessage())) {
                                    MToastUtils.Short(context,"失败");
                                } else {
                                    MToastUtils.Short(context,bean.getMessage());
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
     * Runs the base cleanup first, then drops the injected references so the presenter keeps none
     * of them after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
