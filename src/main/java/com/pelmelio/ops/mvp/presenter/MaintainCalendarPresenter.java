/*
 * Presenter for a maintenance calendar screen. It fetches server time, calendar entries, task
 * lists, task details, rule templates, image-upload tokens and Bluetooth data, and sends task
 * updates, time changes, cancellations and sync logs. Requests go out in two ways. Most methods
 * use the OkGoHttpUtils builder with a caller-supplied Context, token and url and handle the
 * result in StringCallback methods. Three methods call the injected model and subscribe through
 * RxJava with the shared RxErrorHandler. Responses are parsed with Gson into entity beans and
 * handed to the view, and every callback first checks that mRootView is not null.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.app.AppLifecyclesImpl;
import com.pelmelio.ops.mvp.contract.MaintainCalendarContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean2;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;
import com.pelmelio.ops.mvp.model.entity.SyncTaskBackBean;
import com.pelmelio.ops.mvp.model.entity.TaskBean;
import com.pelmelio.ops.mvp.model.entity.TaskCalendarBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.TemplateBean;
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
 * Gives one instance per activity component. The model and the view come in through the injected
 * constructor, and the remaining collaborators through field injection.
 */
@ActivityScope
public class MaintainCalendarPresenter extends BasePresenter<MaintainCalendarContract.Model, MaintainCalendarContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber so that failures of the Rx-based calls reach one shared
     * handler before any view-specific handling. It is set to null in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Field-injected, and set to null in onDestroy along with the other injected fields.
     */
    @Inject
    AppManager mAppManager;
    /**
     * Supplies the application context for the toast in getTaskDownDetail3, because that method
     * has no Context parameter of its own.
     */
    @Inject
    Application mApplication;

    /**
     * Dagger supplies the model and the view, and the BasePresenter constructor keeps them as
     * mModel and mRootView for every request method below.
     */
    @Inject
    public MaintainCalendarPresenter(MaintainCalendarContract.Model model, MaintainCalendarContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs on the owner's ON_CREATE event, and the body does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * 查询现在时间
     *
     * @param url
     */
    public void getCurrentTime(Context context, String token, String url) {
        // Sends a GET to the given url with the token attached. On a non-empty body it parses one
        // ServiceTimeBean and passes it to showCurrentTimeContent. On an empty body it only hides
        // the loading indicator.
        OkGoHttpUtils.with(context).url(url).
                token(token).
                get().
                request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if(!StringUtils.isEmpty(results)){
                                ServiceTimeBean o = new Gson().fromJson(results, ServiceTimeBean.class);
                                // The parsed bean's id is overwritten with 1 before the view sees
                                // it, so the view gets id 1 whatever the server returned.
                                o.setId(1L);
                                mRootView.showCurrentTimeContent(o);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            // The failure path reports in three steps: a time-specific error
                            // callback, hiding the indicator, then showMessage with an empty
                            // string.
                            mRootView.showCurrentTimeError();
                            mRootView.hideLoading();
                            mRootView.showMessage("");
                        }
                    }


                });

    }

    /**
     * 查询日历
     *
     * @param url
     */
    public void getCalendatList(Context context, String token, Map<String, String> params, String url) {
        // Sends a GET with the params map applied through mapparams. The body is expected to be a
        // JSON array of calendar entries.
        OkGoHttpUtils.with(context).url(url).
                token(token).
                mapparams(params).
                get().
                request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if(!StringUtils.isEmpty(results)){
                                // The anonymous TypeToken keeps the element type TaskCalendarBean
                                // at runtime. For a List target Gson builds an ArrayList, which
                                // matches the declared variable type.
                                ArrayList<TaskCalendarBean> o = new Gson().fromJson(results, new TypeToken<List<TaskCalendarBean>>() {
                                }.getType());
                                // A body of "[]" parses to a list of size 0 and goes to
                                // showCalendarNoList. A body with one entry goes to
                                // showCalendarList. A completely empty body reaches neither
                                // method.
                                if (o != null && o.size() > 0) {
                                    mRootView.showCalendarList(o);
                                } else {
                                    mRootView.showCalendarNoList();
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the indicator is hidden and no message or error callback
                        // reaches the view.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }

                });

    }

    /**
     * 请求任务列表
     *
     * @param url
     */
    public void getMaintainCalendarList(Context context, String token, Map<String, String> params, String url) {
        // Same request shape as getCalendatList, but the body is parsed as a single TaskBean
        // object and passed to showTaskListContent.
        OkGoHttpUtils.with(context).url(url).
                token(token).
                mapparams(params).
                get().
                request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if(!StringUtils.isEmpty(results)){
                                // If Gson returns null, for example for the body "null", then null
                                // is passed straight to showTaskListContent.
                                TaskBean o = new Gson().fromJson(results, TaskBean.class);
                                mRootView.showTaskListContent(o);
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
     * 查询工单具体
     *
     * @param url
     */
    public void getTaskDetail2(Context context, String token, String url) {
        // Sends a GET for one task's device list. On success, an empty body triggers a short "no
        // data" toast using the caller's Context.
        OkGoHttpUtils.with(context).url(url).
                token(token).
                get().
                request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading indicator is hidden for any body; the view has no method
                        // that takes the parsed device list.
                        if (mRootView != null) {
                            String results = response.body();
                            if(!StringUtils.isEmpty(results)){
                                mRootView.hideLoading();
                                ArrayList<CheckDeviceBean> checkDeviceBeans = new Gson().fromJson(results, new TypeToken<List<CheckDeviceBean>>() {
                                }.getType());
                            }else {
                                if(mRootView!=null){
                                    mRootView.hideLoading();
                                }
                                MToastUtils.Short(context,"暂无数据");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The error path shows a network-error toast and then calls hidePopwindow
                        // instead of hideLoading, so the popup window is closed rather than the
                        // loading indicator.
                        MToastUtils.Short(context,"网络异常");

                        if (mRootView != null) {
                            mRootView.hidePopwindow();
                        }

                    }


                });

    }

    /**
     * 查询工单具体
     *
     * @param url
     */
    public void getTaskDetail3(Context context, String token, TaskMainBean currentTaskBean, String url) {
        // The currentTaskBean passed in is captured by the callback and handed back with the
        // parsed result, so the view receives the response together with the task the request was
        // made for.
        OkGoHttpUtils.with(context).url(url).
                token(token).
                get().
                request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            String results = response.body();
                            // With a non-empty body the loading indicator is not hidden here. Only
                            // the empty-body branch hides it before the "no data" toast.
                            if(!StringUtils.isEmpty(results)){
                                SyncTaskBackBean o = new Gson().fromJson(results, SyncTaskBackBean.class);
                                if (o != null) {
                                    mRootView.showTaskDetailContent(o, currentTaskBean);
                                }
                            }else {
                                if(mRootView!=null){
                                    mRootView.hideLoading();
                                }
                                MToastUtils.Short(context,"暂无数据");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        MToastUtils.Short(context,"网络异常");

                        if (mRootView != null) {
                            mRootView.hidePopwindow();
                        }

                    }


                });

    }

    /**
     * Rx counterpart of getTaskDetail3 that goes through mModel using orderId instead of a url.
     * The loading indicator is shown on subscription and hidden in doFinally, which runs on
     * completion, on error and on disposal.
     */
    public void getTaskDownDetail3(String token, long orderId, TaskMainBean currentTaskBean) {
        mModel.getTaskDownDetail3(token, orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This callback sits below the subscribeOn(mainThread) operator, so
                    // subscription at this point happens on the main thread and the view is
                    // touched there. The network call itself runs on the io scheduler given above.
                    mRootView.showLoading();

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //指定主线程
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody body) {
                        if (mRootView != null) {
                            try {
                                // ResponseBody.string() reads the whole body once. If reading
                                // fails, the IOException is printed and the view receives nothing
                                // from onNext.
                                String results = body.string();
                                if(!StringUtils.isEmpty(results)) {
                                    SyncTaskBackBean o = new Gson().fromJson(results, SyncTaskBackBean.class);
                                    if (o != null) {
                                        mRootView.showTaskDetailContent(o, currentTaskBean);
                                    }
                                }else {
                                    if(mRootView!=null){
                                        mRootView.hideLoading();
                                    }
                                    // The application context is used because this method has no
                                    // Context parameter, so the toast does not depend on any
                                    // activity.
                                    MToastUtils.Short(mApplication.getApplicationContext(),"暂无数据");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error first goes to RxErrorHandler through super, then the view is
                        // told through showTaskError.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showTaskError();
                        }
                    }

                });
    }

    /**
     * Serializes the map into a JSON string with Gson and sends it as the body of a PUT. The
     * currentTaskBean is only read back inside the success callback.
     */
    public void SyncTaskDetail3(Context context, String token, String url, Map<String, Object> object, TaskMainBean currentTaskBean) {
        Gson gson = new Gson();
        String str = gson.toJson(object);
        OkGoHttpUtils.with(context).url(url).
                token(token).
                strparams(str).put()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            String results = response.body();
                            // There is no empty-body check here. Gson returns null for an empty
                            // string, and the null check below then skips the view call.
                            SyncTaskBackBean syncTaskBackBean = new Gson().fromJson(results, SyncTaskBackBean.class);
                            if (syncTaskBackBean != null) {
                                if (syncTaskBackBean.getTask() != null) {
                                    // The returned task takes the isImport value of the caller's
                                    // currentTaskBean, so the view sees the local flag instead of
                                    // the one in the response. When the response has no task,
                                    // nothing is copied.
                                    syncTaskBackBean.getTask().setIsImport(currentTaskBean.getIsImport());
                                }
                                // The loading indicator is not hidden on this success path. Only
                                // onError hides it.
                                mRootView.showSyncContent(syncTaskBackBean);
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
     * Rx version of the task sync that sends the map through mModel.putSyncTaskDetail3. The map
     * object is passed to the model as is.
     */
    public void putSyncTaskDetail3(String token, long orderId, Map<String, Object> object, TaskMainBean currentTaskBean) {
        Gson gson = new Gson();
        gson.toJson(object);
        mModel.putSyncTaskDetail3(token, orderId, object)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //指定主线程
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody body) {
                        if (mRootView != null) {
                            try {
                                String results = body.string();
                                SyncTaskBackBean syncTaskBackBean = new Gson().fromJson(results, SyncTaskBackBean.class);
                                if (syncTaskBackBean != null) {
                                    // Unlike SyncTaskDetail3, the isImport value of
                                    // currentTaskBean is not copied onto the returned task here.
                                    mRootView.showSyncContent(syncTaskBackBean);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the retries are used up, the failure only reaches RxErrorHandler.
                        // No view method is called besides the hideLoading in doFinally.
                        super.onError(t);
                    }

                });
    }

    /**
     * Serializes the device list to a JSON array and sends it as a POST body. On success no view
     * method is called. On failure the indicator is hidden.
     */
    public void postSyncLog(Context context, String token, String url, List<CheckDeviceBean2> checkDeviceBeans) {
        Gson gson = new Gson();
        String json = gson.toJson(checkDeviceBeans);
        OkGoHttpUtils.with(context).url(url).
                token(token).
                strparams(json).
                post().
                request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {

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
     * 任务具体
     *
     * @param url
     */
    public void getTaskItemDetail(Context context, String token, String url) {
        // Sends a GET for one task and passes the parsed TaskMainBean to showTaskContent2 when the
        // body is non-empty. The indicator is hidden only on failure.
        OkGoHttpUtils.with(context).url(url).
                token(token).
                get().
                request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            String results = response.body();
                            if(!StringUtils.isEmpty(results)) {
                                TaskMainBean o = new Gson().fromJson(results, TaskMainBean.class);

                                mRootView.showTaskContent2(o);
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
     * 任务修改
     *
     * @param url
     */
    public void putTask(Context context, String token, Map<String, String> params, String url) {
        // The params map is sent as a JSON object body with a PUT. A non-empty response is parsed
        // as the updated TaskMainBean and passed to showTaskContent.
        Gson gson = new Gson();
        String json = gson.toJson(params);
        OkGoHttpUtils.with(context).url(url).
                token(token).
                strparams(json).
                put().
                request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if(!StringUtils.isEmpty(results)) {
                                TaskMainBean o = new Gson().fromJson(results, TaskMainBean.class);
                                mRootView.showTaskContent(o);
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
     * 任务时间流程修改
     */
    public void putTaskTime(Context context, String token, String url, Map<String, Object> params) {
        // Sends the map as a JSON body with a PUT. The response body is read but not parsed, so
        // any successful HTTP response counts as success and leads to a "modified" toast,
        // hideLoading and showTaskFlashContent.
        Gson gson = new Gson();
        String json = gson.toJson(params);
        OkGoHttpUtils.with(context).url(url).
                token(token).
                strparams(json).
                put().
                request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String results = response.body();
                        if (mRootView != null) {
                            MToastUtils.Short(context, "修改成功");
                            mRootView.hideLoading();
                            mRootView.showTaskFlashContent();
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
     * 任务未到
     */
    public void putTaskCancle(Context context, String token, String url) {
        // Sends a PUT with no body, so the url alone identifies the task. Any successful response
        // leads to a "cancelled" toast, hideLoading and showTaskFlashContent.
        Gson gson = new Gson();
        OkGoHttpUtils.with(context).url(url).
                token(token).
                put().
                request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String results = response.body();
                        if (mRootView != null) {
                            MToastUtils.Short(context, "取消成功");
                            mRootView.hideLoading();
                            mRootView.showTaskFlashContent();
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
     * 任务时间流程修改
     */
    public void putTaskTime(String token, long orderId, Map<String, Object> params) {
        // Rx overload of putTaskTime that sends the params through mModel with orderId instead of
        // a url. Failed attempts are retried like putSyncTaskDetail3, up to 3 times with 2 seconds
        // between them.
        Gson gson = new Gson();
        gson.toJson(params);
        mModel.putTaskTime(token, orderId, params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //指定主线程
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody body) {
                        if (mRootView != null) {
                            try {
                                // There is no Context parameter here, so the toast uses the static
                                // context held by AppLifecyclesImpl. Any exception from the toast
                                // or the view calls is caught and printed.
                                MToastUtils.Short(AppLifecyclesImpl.context, "修改成功");
                                mRootView.hideLoading();
                                mRootView.showTaskFlashContent();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            // Once the retries are used up, the error goes to RxErrorHandler and
                            // then the view gets showTaskError.
                            mRootView.showTaskError();
                        }
                    }

                });
    }

    /**
     * 查询规则列表
     *
     * @param url
     */
    public void getTemplateList(Context context, String token, Map<String, String> params, String url) {
        // Sends a GET with the params map applied. A non-empty body is parsed as a single
        // TemplateBean and passed to showTemplateList only when Gson returns a non-null object.
        OkGoHttpUtils.with(context).url(url).
                token(token).
                mapparams(params).
                get().
                request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if(!StringUtils.isEmpty(results)) {
                                TemplateBean o = new Gson().fromJson(results, TemplateBean.class);
                                if (o != null) {

                                    mRootView.showTemplateList(o);
                                }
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
     * 获取上传权限
     *
     * @param url
     */
    public void getUpPower(Context context, String token, List<HashMap<String, Object>> list, String url) {
        // Serializes the list of maps into a JSON array and sends it as a POST body. Neither
        // callback calls any view method.
        Gson gson = new Gson();
        String json = gson.toJson(list);
        OkGoHttpUtils.with(context).url(url).
                token(token).
                strparams(json).
                post().
                request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            String results = response.body();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {

                        }
                    }

                });

    }

    /**
     * 获取上传图片token
     *
     * @param url
     */
    public void getImgToken(Context context, String token, String url, boolean refresh) {
        // The flag is added as a query parameter, so "/img" with refresh true becomes
        // "/img?refresh=true". The url passed in must not already contain a query string, because
        // this adds its own '?'.
        url = url + "?refresh=" + refresh;
        OkGoHttpUtils.with(context).url(url).
                token(token).
                get().
                request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if(!StringUtils.isEmpty(results)) {
                                ImgToken o = new Gson().fromJson(response.body(), ImgToken.class);
                                if (o != null) {

                                    // The refresh flag is passed back unchanged so the view knows
                                    // which kind of token request produced the result. When Gson
                                    // returns null, the view gets null with the same flag.
                                    mRootView.showImgTokenContent(o, refresh);
                                } else {
                                    mRootView.showImgTokenContent(null, refresh);
                                }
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
     * 获取蓝牙
     *
     * @param url
     */
    public void getProTooth(Context context, String token, String time, String url) {
        // The time is appended exactly as given, without URL encoding, so the caller must pass a
        // value that is already safe in a query string.
        url = url + "?lastUpdateTime=" + time;
        OkGoHttpUtils.with(context).url(url).
                token(token).
                get().
                request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            // The body "[]" is treated as no data. BlueToothBean is parsed as an
                            // object, and Gson rejects an array body for an object type, so
                            // parsing "[]" would throw instead of returning null.
                            if(!StringUtils.isEmpty(results) && !results.equals("[]")) {
                                BlueToothBean o = new Gson().fromJson(results, BlueToothBean.class);
                                if (o != null) {
                                    mRootView.showBlueToothContent(o);
                                } else {
                                    mRootView.showBlueToothContent(null);
                                }
                            }else {
                                // An empty body and "[]" both end in showBlueToothContent(null),
                                // the same signal the view gets when parsing yields null.
                                mRootView.showBlueToothContent(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            // Like getCurrentTime, the failure path calls showMessage with an
                            // empty string after hiding the indicator.
                            mRootView.showMessage("");
                        }
                    }


                });

    }


    /**
     * The superclass teardown runs first, then the three injected fields are set to null so the
     * presenter stops referring to them after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
