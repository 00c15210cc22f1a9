/*
 * Drives a work-order detail screen. Each public method sends one request and hands the parsed
 * result to the view through a matching show method. Most requests go through the injected model
 * as RxJava streams. Each stream fetches on the io scheduler, shows loading on subscribe, delivers
 * on the main thread, hides loading when the stream ends and stops when the view's lifecycle ends.
 * webCookie, putTaskCheck and getWorkload skip the model and use OkGoHttpUtils callbacks with a
 * URL and token from the caller. Raw ResponseBody replies are parsed here with Gson, while the
 * other streams arrive already typed from the model.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.XjWhDetailFragmentContract;
import com.pelmelio.ops.mvp.model.ButtonBean;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.AutoSubSystem;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkloadBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * One instance per fragment scope; Dagger builds it through the injected constructor and fills the
 * annotated fields after construction.
 */
@FragmentScope
public class XjWhDetailFragmentPresenter extends BasePresenter<XjWhDetailFragmentContract.Model, XjWhDetailFragmentContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below, so a stream failure reaches this app-wide
     * handler when super.onError runs, before any local reaction.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Dagger supplies the model and view; BasePresenter keeps them as mModel and mRootView, which
     * every method below reads.
     */
    @Inject
    public XjWhDetailFragmentPresenter(XjWhDetailFragmentContract.Model model, XjWhDetailFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取分包与周期
     */
    public void getSubcontractAndCycle(String token, long taskNumber) {
        // RetryWithDelay(1, 2) resubscribes once after a two-second wait if the request fails. The
        // first subscribeOn puts the request on the io scheduler. The later
        // subscribeOn(mainThread) makes the doOnSubscribe hook, and so showLoading, run on the
        // main thread.
        mModel.getSubcontractAndCycle(token, taskNumber).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                //主线程处理UI
                .observeOn(AndroidSchedulers.mainThread())
                //完成后隐藏
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody bean) {
                        try {
                            // string() drains the body, so it can be read only once. An
                            // IOException while reading is printed and the view gets no callback,
                            // though doFinally still hides loading.
                            String string = bean.string();
                            AutoSubSystem autoSubSystem = new Gson().fromJson(string, AutoSubSystem.class);
                            if (bean != null) {
                                mRootView.showSubcontractAndCycle(autoSubSystem);
                            } else {
                                mRootView.showSubcontractAndCycle(null);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the failure to mErrorHandler first; the view then
                        // receives null in place of a result.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showSubcontractAndCycle(null);
                        }
                    }

                });
    }

    /**
     * 完工验收
     */
    public void putTaskCheckPass(String token, long taskNumber, String suggest, Map<String, Object> map) {
        // Same pipeline as getSubcontractAndCycle, with one retry after two seconds; the
        // suggestion text and the map go to the model together.
        mModel.putTaskCheckPass(token, taskNumber, suggest, map).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                //主线程处理UI
                .observeOn(AndroidSchedulers.mainThread())
                //完成后隐藏
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String string = body.string();
                            if (mRootView != null) {
                                // Loading is hidden here before parsing and again by doFinally
                                // when the stream ends. Gson returns null for an empty body, so
                                // showTaskCheckPass can receive null.
                                mRootView.hideLoading();
                                TaskMainBean bean = new Gson().fromJson(string, TaskMainBean.class);
                                mRootView.showTaskCheckPass(bean);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 充值
     */
    public void PostChargeOrder(String token, int id, Map<String, String> map) {
        // RetryWithDelay(0, 2) allows no retries, so a failed charge request is not sent again.
        // Nothing is shown on subscribe, while doFinally still calls hideLoading.
        mModel.PostChargeOrder(token, id, map).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                //主线程处理UI
                .observeOn(AndroidSchedulers.mainThread())
                //完成后隐藏
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody bean) {
                        // The body is never read; any successful reply triggers showBindContent.
                        mRootView.showBindContent();
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The message is shown only when the error carries one, after the global
                        // handler has received it.
                        if (t.getMessage() != null) {
                            mRootView.showMessage(t.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取图片token
     */

    public void getImgToken(String token) {
        // Up to three retries, two seconds apart; here the model already yields a parsed ImgToken
        // rather than a raw body.
        mModel.getImgToken(token).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                //主线程处理UI
                .observeOn(AndroidSchedulers.mainThread())
                //完成后隐藏
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ImgToken>(mErrorHandler) {
                    @Override
                    public void onNext(ImgToken bean) {
                        // A null result shows the busy-server message instead of the token.
                        if (bean != null) {
                            mRootView.showImgTokenContent(bean);
                        } else {
                            mRootView.showMessage("服务器繁忙!");
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (t.getMessage() != null) {
                            mRootView.showMessage(t.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取工程师列表
     */
    public void getEnginnerList(String token, long id) {
        // Three retries, two seconds apart. With no onError override, failures go only through
        // ErrorHandleSubscriber's default path to mErrorHandler, and the view gets no message from
        // here.
        mModel.getEnginnerList(token, id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                //主线程处理UI
                .observeOn(AndroidSchedulers.mainThread())
                //完成后隐藏
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EngineerBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EngineerBean> bean) {
                        if (bean != null) {
                            mRootView.showEngineerContent(bean);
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
     * 更新工单
     */
    public void putTask(String token, long id, Map<String, Object> map) {
        // Same pipeline with three retries; the updated order reaches the view through
        // showTaskContent, the callback putTaskCheck also uses.
        mModel.putTask(token, id, map).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                //主线程处理UI
                .observeOn(AndroidSchedulers.mainThread())
                //完成后隐藏
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(TaskMainBean bean) {
                        // The view may already be detached when the result lands, so both
                        // callbacks return early when mRootView is null.
                        if (mRootView == null) return;
                        if (bean != null) {
                            mRootView.showTaskContent(bean);
                        } else {
                            mRootView.showMessage("服务器繁忙!");
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView == null) return;
                        if (t.getMessage() != null) {
                            mRootView.showMessage(t.getMessage());
                        }
                    }
                });
    }

    /*
     * 通过 JS cookie
     * */
    public void webCookie(Context context, String token, JSONObject jsonObject, String url) {
        // Posts the JSON object to the given URL with the token. This runs outside the model and
        // its Rx pipeline, so there is no retry, no loading call and no lifecycle binding.
        OkGoHttpUtils.with(context).url(url).token(token).post().jsonparams(jsonObject).request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                UserBean userBean = new Gson().fromJson(result, UserBean.class);
                // The view is told only when the parsed UserBean carries a non-empty token;
                // onError does nothing.
                if (mRootView != null && userBean != null) {
                    if (!StringUtils.isEmpty(userBean.getToken())) {
                        mRootView.showWebCookieContent(userBean.getToken());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }


    /**
     * Serialises the map to a JSON string with Gson and sends it as a PUT body; for example, a map
     * with the single entry status to 2 becomes {"status":2}.
     */
    public void putTaskCheck(Context context, String token, Map<String, Object> map, String url) {
        String json = new Gson().toJson(map);
        OkGoHttpUtils.with(context).url(url).token(token).strparams(json).put().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String string = response.body();
                // Both callbacks hide loading, though this method never shows it. The parsed order
                // goes to the same showTaskContent that putTask uses.
                if (mRootView != null) {
                    mRootView.hideLoading();
                    TaskMainBean bean = new Gson().fromJson(string, TaskMainBean.class);
                    mRootView.showTaskContent(bean);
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
     * Fetches a JSON array with a GET. Any reply to a live view hides loading first.
     */
    public void getWorkload(Context context, String token, String url) {
        OkGoHttpUtils.with(context).url(url).token(token).get().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    String string = response.body();
                    // An empty body skips the view call entirely; otherwise the TypeToken lets
                    // Gson build a list of WorkloadBean items from the array.
                    if (!StringUtils.isEmpty(string)) {
                        ArrayList<WorkloadBean> workloadBeans = new Gson().fromJson(string, new TypeToken<List<WorkloadBean>>() {
                        }.getType());
                        mRootView.showGetWorkloadContent(workloadBeans);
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
        });
    }


    /*
     * 获取button
     * */
    public void getButton(String token, long id) {
        // Fetches a list of strings with three retries and no loading indicator; its doOnSubscribe
        // and doFinally hooks do nothing.
        mModel.getButton(token, id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                //主线程处理UI
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody bean) {
                        if (mRootView == null) return;
                        try {
                            String string = bean.string();
                            // Each string in the JSON array becomes one ButtonBean carrying it as
                            // its code, in order; ["a","b"] gives two beans with codes a and b. A
                            // null or empty list sends null to the view, not an empty list.
                            List<String> list = new Gson().fromJson(string, new TypeToken<List<String>>() {
                            }.getType());
                            if (list != null && list.size() > 0) {
                                List<ButtonBean> buttonBeanList = list.stream().map(item -> {
                                    ButtonBean buttonBean = new ButtonBean();
                                    buttonBean.setCode(item);
                                    return buttonBean;
                                }).collect(Collectors.toList());
                                mRootView.showButton(buttonBeanList);
                            } else {
                                mRootView.showButton(null);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only a non-null message is shown, after the global handler has received
                        // the error.
                        if (t.getMessage() != null) {
                            mRootView.showMessage(t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
