/*
 * Fetches, updates and syncs work orders, Bluetooth data, image tokens and server time for a task
 * screen, and pushes each parsed result to the contract's view. Requests take one of two routes.
 * Some go through the OkGoHttpUtils builder with an explicit URL and token and are handled in a
 * StringCallback. Others go through the injected model as RxJava streams that retry, run on an IO
 * thread, deliver on the main thread, stay bound to the view's lifecycle and report failures
 * through the shared RxErrorHandler. Every callback checks mRootView before touching the view, so
 * a reply that arrives after the view is gone changes nothing on screen.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.app.AppLifecyclesImpl;
import com.pelmelio.ops.mvp.contract.TaskFragmentContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean2;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;
import com.pelmelio.ops.mvp.model.entity.SyncTaskBackBean;
import com.pelmelio.ops.mvp.model.entity.TaskBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

/**
 * One instance exists per fragment scope; the model and view come in through the constructor, and
 * the three fields below are filled by field injection after construction.
 */
@FragmentScope
public class TaskFragmentPresenter extends BasePresenter<TaskFragmentContract.Model, TaskFragmentContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below, so failures on the model-based requests go
     * through this handler before any method-specific onError code runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    /**
     * Supplies the application context for the toast in getTaskDownDetail3, which has no Context
     * parameter of its own.
     */
    @Inject
    Application mApplication;

    /**
     * The model serves the RxJava-based requests, and the view receives every result; both are
     * handed to BasePresenter, which exposes them as mModel and mRootView.
     */
    @Inject
    public TaskFragmentPresenter(TaskFragmentContract.Model model, TaskFragmentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first, and the injected fields are cleared afterwards, so a
        // stream finishing later must not rely on them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Empty hook tied to the ON_CREATE lifecycle event; no setup happens here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * 查看工单
     */
    public void getTaskList2(Context context, String token, String url1, int page) {
        // The page index is taken as given and the page size is fixed, e.g. page 3 on ".../tasks"
        // gives ".../tasks?page=3&size=20".
        String url = url1 + "?page=" + page + "&size=20";
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Loading is hidden before parsing, so an empty body or a null parse still
                        // clears the progress indicator even though no content is shown.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                //有结果
                                Gson gson = new Gson();
                                // Parsed on the callback thread OkGo uses, and passed to the same
                                // showTaskListContent the Rx list queries use, so the view handles
                                // both sources alike.
                                TaskBean baseBean = gson.fromJson(results, TaskBean.class);
                                if (baseBean != null) {
                                    if (mRootView != null) {
                                        mRootView.showTaskListContent(baseBean);
                                    }
                                }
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

                    // OkGo calls onFinish after either onSuccess or onError, so this hideLoading
                    // and showMessage pair runs at the end of every request, including a
                    // successful one.
                    @Override
                    public void onFinish() {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.showMessage("");
                        }
                    }
                });

    }

    /**
     * 获取图片密钥
     */
    public void getImgToken(Context context, String mAccessToken, String url, boolean refresh) {
        // The boolean is written as text, e.g. refresh true on ".../imgToken" gives
        // ".../imgToken?refresh=true", and the same flag is handed back to the view with the
        // result.
        String url1 = url + "?" + "refresh" + "=" + refresh;
        OkGoHttpUtils.with(context)
                .url(url1)
                .token(mAccessToken)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            // With an empty body neither branch below runs, so the view gets no
                            // showImgTokenContent call at all, only the earlier hideLoading.
                            if (!StringUtils.isEmpty(results)) {
                                //有结果
                                Gson gson = new Gson();
                                ImgToken imgToken = gson.fromJson(response.body(), ImgToken.class);
                                if (imgToken != null) {
                                    mRootView.showImgTokenContent(imgToken,refresh);
                                } else {
                                    // A null parse still notifies the view, with a null token, so
                                    // the caller can tell a finished request from one still
                                    // pending.
                                    mRootView.showImgTokenContent(null,refresh);
                                }
                            }
                        }
                    }

                    // Failure only clears the loading indicator; the view receives no token and no
                    // message.
                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });

    }

    /**
     * Updates one order through the model; params are passed unchanged, and the view gets either
     * the returned TaskMainBean or a busy message.
     */
    public void putTask(String token, long orderServerId, Map<String, Object> params) {
        // Call order matters: the first subscribeOn puts the network call on an IO thread, and the
        // later subscribeOn(mainThread) only decides where doOnSubscribe runs, which here does
        // nothing, so no loading indicator is shown, yet doFinally still hides it. RetryWithDelay
        // resubscribes after an error up to three times, so one call can reach the server four
        // times before onError fires.
        mModel.putTask(token, orderServerId, params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))// 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())// 隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(TaskMainBean taskBean) {
                        // A null item from the model triggers the fixed busy message instead of
                        // showTaskContent.
                        if (taskBean != null) {
                            mRootView.showTaskContent(taskBean);
                        } else {
                            mRootView.showMessage("服务器繁忙!");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler is notified first; the throwable's message is shown
                        // only when it is not null.
                        super.onError(t);
                        if (t.getMessage() != null) {
                            mRootView.showMessage(t.getMessage());
                        }
                    }
                });
    }

    /**
     * 查看工单详情
     */
    public void getTaskDetail2(Context context, String token, String url) {
        // Loading is hidden only when a non-empty body arrives or on the empty-body path; the
        // error path hides the popup window instead.
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView!= null) {

                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                //有结果
                                mRootView.hideLoading();
                                Gson gson = new Gson();
                                // TypeToken keeps the generic element type so Gson builds
                                // CheckDeviceBean objects rather than maps. The parsed list is not
                                // passed to the view, which has no method that takes it.
                                ArrayList<CheckDeviceBean> beanList = gson.fromJson(results, new TypeToken<List<CheckDeviceBean>>() {
                                }.getType());
                            } else {
                                // This second null check repeats the outer one and lets the toast
                                // below still run.
                                if (mRootView!= null) {
                                    mRootView.hideLoading();
                                }
                                // The toast uses the caller's Context, so the empty-data notice
                                // appears regardless of the view.
                                MToastUtils.Short(context, "暂无数据");
                            }
                        }
                    }

                    // On failure a toast is shown and the view's popup is dismissed; loading is
                    // not hidden on this path.
                    @Override
                    public void onError(Response<String> response) {
                        MToastUtils.Short(context, "网络异常");
                        if (mRootView!= null) {
                            mRootView.hidePopwindow();
                        }
                    }
                });

    }

    /**
     * 同步工单状态
     */
    public void SyncTaskDetail2(Context context, String mAccessToken, String url, List<CheckDeviceBean2> list) {
        // The whole list is serialised to one JSON array and sent as the PUT body; the list is
        // read only here, so changing it after the call does not change what is sent.
        Gson gson1 = new Gson();
        String strParams = gson1.toJson(list);
        //同步状态
        OkGoHttpUtils.with(context)
                .url(url)
                .token(mAccessToken)
                .strparams(strParams)
                .put()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed without an emptiness check; a null parse is caught by
                        // the check below, so showSyncContent never receives null.
                        if (mRootView!= null) {
                            String results = response.body();
                            Gson gson = new Gson();
                            SyncTaskBackBean syncTaskBackBean = gson.fromJson(results, SyncTaskBackBean.class);
                            if (syncTaskBackBean != null) {
                                mRootView.showSyncContent(syncTaskBackBean);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView!= null) {
                            mRootView.hideLoading();
                        }
                    }

                });
    }

    /**
     * 检查工单
     */
    public void getTaskDownDetail3(String accessToken, long taskId, TaskMainBean taskBean) {
        // Same thread and lifecycle setup as putTask but without retries, so a single failure goes
        // straight to onError; here doOnSubscribe shows loading on the main thread.
        mModel.getTaskDownDetail3(accessToken, taskId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This runs on the main thread because the subscribeOn(mainThread) below it
                    // decides where subscription-side callbacks run.
                    mRootView.showLoading();
                })// 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())// 隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {

                    @Override
                    public void onNext(ResponseBody value) {
                        if (mRootView!= null) {
                            try {
                                // ResponseBody.string() reads and closes the body, so it can be
                                // consumed only once, and it can throw IOException, which the
                                // catch below handles.
                                String results = value.string();

                                // A non-empty body is parsed and paired with the caller's
                                // taskBean, which is passed through unchanged so the view knows
                                // which order the result belongs to.
                                if (!StringUtils.isEmpty(results)) {
                                    //有结果
                                    Gson gson = new Gson();
                                    SyncTaskBackBean backBean = gson.fromJson(results, SyncTaskBackBean.class);
                                    if (backBean != null) {
                                        if (mRootView!= null) {
                                            mRootView.showTaskDetailContent(backBean, taskBean);
                                        }
                                    }
                                } else {
                                    // hideLoading is also called by doFinally; calling it here as
                                    // well clears the indicator right away, before the toast.
                                    if (mRootView!= null) {
                                        mRootView.hideLoading();
                                    }
                                    // Uses the injected Application rather than the view's
                                    // context, since this method receives no Context.
                                    MToastUtils.Short(mApplication.getApplicationContext(), "暂无数据");
                                }
                            } catch (IOException e) {
                                // A failed body read is only logged; doFinally still hides loading
                                // and the view receives nothing.
                                e.printStackTrace();
                            }
                        }
                    }


                    // Delegates entirely to ErrorHandleSubscriber, which forwards the throwable to
                    // mErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 检查工单
     */
    public void getTaskDetail3(Context context, String token, TaskMainBean taskBean, String url) {
        // Does the same job as getTaskDownDetail3, but sends the request to an explicit URL
        // through OkGo, with no retry and no lifecycle binding.
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView!= null) {
                            String results = response.body();
                            // Only a non-empty body reaches the parser; an empty one takes the
                            // toast branch below.
                            if (!StringUtils.isEmpty(results)) {
                                //有结果
                                Gson gson = new Gson();
                                SyncTaskBackBean backBean = gson.fromJson(results, SyncTaskBackBean.class);
                                if (backBean != null) {
                                    if (mRootView!= null) {
                                        // Passes the parsed result and the caller's taskBean
                                        // together, as getTaskDownDetail3 does, so the view can
                                        // handle both routes with one method.
                                        mRootView.showTaskDetailContent(backBean, taskBean);
                                    }
                                }
                            } else {
                                if (mRootView!= null) {
                                    mRootView.hideLoading();
                                }
                                // Loading is hidden here only on the empty path; the success path
                                // leaves hiding to the view.
                                MToastUtils.Short(context, "暂无数据");
                            }
                        }


                    }

                    // The error handling matches getTaskDetail2: a network toast, then the popup
                    // is dismissed.
                    @Override
                    public void onError(Response<String> response) {
                        MToastUtils.Short(context, "网络异常");
                        if (mRootView!= null) {
                            mRootView.hidePopwindow();
                        }
                    }
                });
    }

    /**
     * 同步工单
     */
    public void putSyncTaskDetail3(String token, long taskId, Map<String, Object> params, TaskMainBean taskBean) {
        // The request itself is sent through the model with the params map; the JSON string made
        // here is not passed on.
        Gson gson = new Gson();
        String strParams = gson.toJson(params);
        // Retries up to three times like putTask; after the last failure onError shows the task
        // error state.
        mModel.putSyncTaskDetail3(token, taskId, params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))// 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())// 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())// 隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {

                    @Override
                    public void onNext(ResponseBody value) {
                        if (mRootView!= null) {
                            try {
                                // The body is parsed without an emptiness check; a null result
                                // skips showSyncContent.
                                String results = value.string();
                                Gson gson1 = new Gson();
                                SyncTaskBackBean syncTaskBackBean = gson1.fromJson(results, SyncTaskBackBean.class);
                                if (syncTaskBackBean != null) {
                                    mRootView.showSyncContent(syncTaskBackBean);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler runs first, then showTaskError, so the view learns
                        // about failures that survived the retries.
                        super.onError(t);
                        if (mRootView!= null) {
                            mRootView.showTaskError();
                        }
                    }

                });
    }

    /**
     * 同步工单
     */
    public void SyncTaskDetail3(Context context, String token, String url, Map<String, Object> params, TaskMainBean taskBean) {
        // Serialises the params map to JSON and sends it as the PUT body to the given URL; the
        // success result is handled the same way as in SyncTaskDetail2.
        Gson gson = new Gson();
        String strParams = gson.toJson(params);
        //同步状态
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .strparams(strParams)
                .put()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The taskBean argument is not used in this callback; only the parsed
                        // SyncTaskBackBean reaches the view.
                        if (mRootView!= null) {
                            String results = response.body();
                            Gson gson = new Gson();
                            SyncTaskBackBean syncTaskBackBean = gson.fromJson(results, SyncTaskBackBean.class);
                            if (syncTaskBackBean != null) {
                                mRootView.showSyncContent(syncTaskBackBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView!= null) {
                            mRootView.hideLoading();
                        }
                    }

                });
    }

    /**
     * 上传检查日志
     */
    public void postSyncLog(Context context, String token, String url, List<CheckDeviceBean2> list) {
        // Posts the check list as a JSON array; a success leaves the view untouched, and a failure
        // only hides loading.
        Gson gson = new Gson();
        String strParams = gson.toJson(list);
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .strparams(strParams)
                .post()
                .request(new StringCallback() {
                    // The response body is read into a local and not passed on, so the view is not
                    // told the upload succeeded.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String results = response.body();
                    }

                    // This is the only view update the method makes, and it happens only on
                    // failure.
                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView!= null) {
                            mRootView.hideLoading();
                        }
                    }

                });
    }

    /**
     * 修改工单时间 重新布局
     */
    public void putTaskTime(String token, long taskId, Map<String, Object> params) {
        // Model-based version of the order-time change; the JSON string is built locally while the
        // model receives the params map.
        Gson gson = new Gson();
        String strParams = gson.toJson(params);
        // Uses the same retry, thread and lifecycle chain as putSyncTaskDetail3, so the view shows
        // loading from subscription until doFinally.
        mModel.putTaskTime(token, taskId, params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))// 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())// 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())// 隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {

                    @Override
                    public void onNext(ResponseBody value) {
                       // Any reply counts as success; the body is never read, and the try block
                       // keeps a failure in the toast or the view calls from reaching the error
                       // handler.
                       if (mRootView!= null){
                           try {
                               // Uses the application-wide context exposed by AppLifecyclesImpl,
                               // since this overload receives no Context.
                               MToastUtils.Short(AppLifecyclesImpl.context, "修改成功");
                               mRootView.hideLoading();
                               mRootView.showTaskFlashContent();
                           }catch (Exception e){
                               e.printStackTrace();
                           }
                       }

                    }

                    // Reached only after all three retries have failed; the view switches to its
                    // task error state.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView!= null) {
                            mRootView.showTaskError();
                        }
                    }
                });

    }

    /**
     * 修改工单时间
     */
    public void putTaskTime(Context context, String token, String url, Map<String, Object> params) {
        // OkGo version of the order-time change, sent as a PUT to an explicit URL; like the Rx
        // overload, any success triggers the success toast and a refresh, whatever the body says.
        Gson gson = new Gson();
        String strParams = gson.toJson(params);
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .strparams(strParams)
                .put()
                .request(new StringCallback() {
                    // The body is not checked, so an empty reply still counts as success.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String results = response.body();
                        if (mRootView!= null) {
                            MToastUtils.Short(context, "修改成功");
                            mRootView.hideLoading();
                            mRootView.showTaskFlashContent();
                        }

                    }

                    // Failure only hides loading, with no message or error state, unlike the Rx
                    // overload's showTaskError.
                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView!= null) {
                            mRootView.hideLoading();
                        }
                    }

                });
    }

    /**
     * 取消预约生成工单
     */
    public void putTaskCancle(Context context, String token, String url) {
        // Sends a PUT with no body to the given URL; the Gson instance created here is not used.
        Gson gson = new Gson();
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .put()
                .request(new StringCallback() {
                    // Any successful reply shows the cancellation toast and asks the view to
                    // refresh through showTaskFlashContent.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String results = response.body();
                        if (mRootView!= null) {
                            MToastUtils.Short(context, "取消成功");
                            mRootView.hideLoading();
                            mRootView.showTaskFlashContent();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView!= null) {
                            mRootView.hideLoading();
                        }
                    }

                });

    }


    /**
     * 查看工单
     */
    public void getTaskItemDetail(Context context, String token, String url) {

        // Loads a single order from the URL and hands the parsed TaskMainBean to showTaskContent2.
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                TaskMainBean bean = gson.fromJson(results, TaskMainBean.class);
                                // The parsed bean goes to the view without a null check, so a body
                                // that parses to null reaches the view as null.
                                mRootView.showTaskContent2(bean);
                            }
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
     * 按最后更新时间获取蓝牙信息
     */
    public void getProTooth(Context context, String token,String l,String url){
        // No "?" is added, so the URL must already end with "?" or "&": for example url ".../bt?"
        // with l "0" gives ".../bt?lastUpdateTime=0".
        String url1 = url+"lastUpdateTime"+"="+l;
        OkGoHttpUtils.with(context)
                .url(url1)
                .token(token)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView!= null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            // An empty JSON array counts as no data, as an empty body does, and
                            // both lead to showBlueToothContent(null).
                            if (!StringUtils.isEmpty(results)&&!results.equals("[]")) {
                                //有结果
                                Gson gson = new Gson();
                                BlueToothBean toothBean = gson.fromJson(results, BlueToothBean.class);
                                if (toothBean != null) {
                                    mRootView.showBlueToothContent(toothBean);
                                } else {
                                    // A null parse and an empty result are reported the same way,
                                    // so the view sees only whether content exists.
                                    mRootView.showBlueToothContent(null);
                                }
                            }else {
                                mRootView.showBlueToothContent(null);
                            }
                        }
                    }

                    // On failure the view gets hideLoading and showMessage, but not
                    // showBlueToothContent.
                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView!= null) {
                            mRootView.hideLoading();
                            mRootView.showMessage("");
                        }
                    }
                });
    }

    /**
     * 上传列表数据
     */
    public void getUpPower(Context context, String token,List<HashMap<String,Object>> params,String url){
        // Posts the list of maps as one JSON array; the outcome does not reach the view either
        // way.
        Gson gson = new Gson();
        String strParams = gson.toJson(params);
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .strparams(strParams)
                .post()
                .request(new StringCallback() {
                    // The body is read and dropped; the view gets no success callback.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String results = response.body();
                    }

                    // Failures are ignored: loading is not hidden and no message is shown.
                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    /**
     * 获取当前时间
     */
    public void getCurrentTime(Context context, String token, String url) {
        // Fetches server time and passes the parsed bean to showCurrentTimeContent; on failure
        // showCurrentTimeError comes first, then loading is hidden.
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
                                //有结果
                                Gson gson = new Gson();
                                ServiceTimeBean serviceTimeBean = gson.fromJson(results, ServiceTimeBean.class);
                                // Each parsed time bean gets id 1 before it reaches the view, so
                                // every response carries the same id.
                                serviceTimeBean.setId(1L);
                                mRootView.showCurrentTimeContent(serviceTimeBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.showCurrentTimeError();
                            mRootView.hideLoading();
                            mRootView.showMessage("");
                        }
                    }
                });

    }

    /**
     * 查询当前任务
     */
    public void getTaskPresentList(String token, Map<String, Object> params) {
        // Lists current tasks through the model using the caller's query params; this method and
        // the two list queries below share one chain and one handler shape, all ending in
        // showTaskListContent.
        mModel.getTaskPresentList(token, params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))// 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())// 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())// 隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    // Reading the body or parsing it may throw; the broad catch only logs, so a
                    // bad reply shows no content while doFinally still hides loading.
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String results = responseBody.string();
                            if (!StringUtils.isEmpty(results)) {
                                //有结果
                                Gson gson = new Gson();
                                TaskBean baseBean = gson.fromJson(results, TaskBean.class);
                                if (baseBean != null) {
                                    if (mRootView!= null) {
                                        mRootView.showTaskListContent(baseBean);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // Runs after retries are spent; the error handler is notified, then the view
                    // is given a message without a null check on mRootView.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage("");
                    }
                });

    }

    /**
     * 查询待办任务
     */
    public void getTaskTodoList(String token, Map<String, Object> params) {
        // Same flow as getTaskPresentList, using the model's to-do query; the view is refreshed
        // through showTaskListContent.
        mModel.getTaskTodoList(token, params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))// 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())// 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())// 隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    // A non-empty body that parses to a TaskBean replaces the list; an empty body
                    // leaves the view as it was.
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String results = responseBody.string();
                            if (!StringUtils.isEmpty(results)) {
                                //有结果
                                Gson gson = new Gson();
                                TaskBean baseBean = gson.fromJson(results, TaskBean.class);
                                if (baseBean != null) {
                                    if (mRootView!= null) {
                                        mRootView.showTaskListContent(baseBean);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // Like getTaskPresentList, the message call here has no mRootView check.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage("");
                    }
                });

    }

    /**
     * 查询未完成任务
     */
    public void getTaskNoCompleteList(String token, Map<String, Object> params) {
        // Same flow as getTaskPresentList, using the model's incomplete-task query; the results go
        // to showTaskListContent.
        mModel.getTaskNoCompleteList(token, params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))// 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())// 显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())// 隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String results = responseBody.string();
                            if (!StringUtils.isEmpty(results)) {
                                //有结果
                                Gson gson = new Gson();
                                TaskBean baseBean = gson.fromJson(results, TaskBean.class);
                                if (baseBean != null) {
                                    if (mRootView!= null) {
                                        mRootView.showTaskListContent(baseBean);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // Reached only after three retries have failed; the error handler runs before
                    // the view message.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage("");
                    }
                });
    }

}
