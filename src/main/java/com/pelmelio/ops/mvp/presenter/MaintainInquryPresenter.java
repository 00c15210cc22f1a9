/*
 * Presents maintenance work orders. It loads templates, status counts, task and item details,
 * Bluetooth data, image tokens and server time, and sends task updates, time changes,
 * cancellations, plans, power data and check logs. Model-backed RxJava streams run the call on the
 * io scheduler, toggle the view's loading state on the main thread, retry on failure (all except
 * the offline-detail load) and are disposed with the view's lifecycle. Direct OkGo or
 * OkGoHttpUtils calls take a URL and a callback, are not lifecycle bound, and check mRootView
 * before touching the view. Response bodies are JSON strings parsed with Gson into entity beans
 * and handed to the view's show methods.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.app.AppLifecyclesImpl;
import com.pelmelio.ops.mvp.contract.MaintainInquiryContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean2;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ResultMutexTemplateBean;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;
import com.pelmelio.ops.mvp.model.entity.SyncTaskBackBean;
import com.pelmelio.ops.mvp.model.entity.TaskBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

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
 * Scoped to the activity component, so one instance serves that activity's view for its whole
 * life. The view and model are held by the base class as mRootView and mModel.
 */
@ActivityScope
public class MaintainInquryPresenter extends BasePresenter<MaintainInquiryContract.Model, MaintainInquiryContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber here, so every stream error reaches the shared handler.
     * This includes streams whose onError is overridden, because each override calls super first.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    /**
     * Supplies the toast context in getTaskDownDetail3, which has no Context parameter of its own.
     */
    @Inject
    Application mApplication;
    /**
     * Dagger supplies the model and view, and the base constructor keeps them as mModel and
     * mRootView for the request methods below.
     */
    @Inject
    public MaintainInquryPresenter(MaintainInquiryContract.Model model, MaintainInquiryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Bound to the owner's ON_CREATE event but empty, so nothing loads until the view calls a
     * request method.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * Loads templates as a JSON array and gives the view the parsed list together with beginTime
     * and endTime, passed through unchanged. An empty body sends null in place of the list, so the
     * view must accept null.
     */
    public void getMutexTemplate(String Authorization, Map<String, Object> options, String beginTime, String endTime) {
        // The request runs on the io scheduler. retryWhen sits above doOnSubscribe, so a retry
        // resubscribes only the network call and showLoading fires once, not once per attempt.
        mModel.getMutexTemplate(Authorization, options).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because the later subscribeOn(mainThread) governs
                    // where doOnSubscribe executes, while the first subscribeOn(io) still governs
                    // the request itself.
                    mRootView.showLoading();
                })

                .subscribeOn(AndroidSchedulers.mainThread())  //指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, after the final failed retry, or on disposal
                    // by the lifecycle binding, so loading is cleared in each of those cases.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody body) {
                        if (mRootView != null) {
                            try {
                                // string() reads the whole body in one go, and a ResponseBody can
                                // be consumed only once, so results is the only copy of the
                                // payload.
                                String results = body.string();
                                if (!StringUtils.isEmpty(results)) {
                                    Gson gson = new Gson();
                                    // Gson builds an ArrayList for a List type token, which is why
                                    // the ArrayList variable accepts it. For example, a body of
                                    // two JSON objects in an array yields a two-element list.
                                    ArrayList<ResultMutexTemplateBean> beanList = gson.fromJson(results, new TypeToken<List<ResultMutexTemplateBean>>() {
                                    }.getType());
                                    mRootView.showMutexTemplateContent(beanList, beginTime, endTime);
                                } else {
                                    if (mRootView!= null){
                                        // Empty-body case, for example a zero-length response.
                                        // Loading is cleared here ahead of doFinally, and the view
                                        // receives null with the same time bounds.
                                        mRootView.hideLoading();
                                    }
                                    mRootView.showMutexTemplateContent(null, beginTime, endTime);
                                }
                            } catch (IOException e) {
                                // A read failure is only printed. The view gets no content call,
                                // and doFinally still hides loading.
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error first goes to the shared RxErrorHandler. The toast then shows
                        // the throwable's message on the view's activity.
                        super.onError(t);
                        if (mRootView != null){
                            MToastUtils.Short(mRootView.getActivity(), t.getMessage());
                        }
                    }
                });
    }

    /**
     * 查询工单状态统计
     *
     * @param Authorization
     * @param options
     */
    public void getTasAllStatus(String Authorization, Map<String, Object> options) {
        // Uses the same threading, retry and loading pattern as getMutexTemplate. Here the model
        // emits a TaskBean directly, so no manual parsing is needed.
        mModel.getTasAllStatus(Authorization, options).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread for the same reason as in getMutexTemplate.
                    mRootView.showLoading();
                })

                .subscribeOn(AndroidSchedulers.mainThread())  //指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskBean>(mErrorHandler) {
                    @Override
                    public void onNext(TaskBean numberBean) {
                        // Failures go only to the shared handler. The view gets no call on error,
                        // apart from loading being hidden in doFinally.
                        mRootView.showTaskListContent(numberBean);
                    }
                });
    }

    public void putTask(String Authorization, long length, Map<String, Object> options) {
        // Sends a task update through the model, with length passed through as given. The returned
        // TaskMainBean becomes the view's task content.
        mModel.putTask(Authorization, length, options).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })

                .subscribeOn(AndroidSchedulers.mainThread())  //指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaskMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(TaskMainBean bean) {
                        // When no bean is present, the server-busy text is shown in place of
                        // content.
                        if (bean != null) {
                            mRootView.showTaskContent(bean);
                        } else {
                            mRootView.showMessage("服务器繁忙!");
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only errors that carry a message are shown. A throwable whose
                        // getMessage() is null is reported only through the shared handler.
                        if (t.getMessage() != null){
                            mRootView.showMessage(t.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取任务详情
     *
     * @param context
     * @param url
     */
    public void getTaskDetail2(Context context, String Authorization, String url) {
        // The request is tagged with the context, so OkGo can cancel it by that tag. The
        // Authorization header carries the caller's token exactly as given.
        OkGo.<String>get(url)
                .tag(context).headers("Authorization", Authorization)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // OkGo callbacks are not bound to the view lifecycle, so every callback
                        // must check mRootView before touching the view. The loading indicator is
                        // hidden for any body; the view has no method that takes the parsed list.
                        if (mRootView == null) {
                            return;
                        }
                        String results = response.body();
                        if (!StringUtils.isEmpty(results)) {
                            mRootView.hideLoading();
                            Gson gson = new Gson();
                            ArrayList<CheckDeviceBean> beanList = gson.fromJson(results, new TypeToken<List<CheckDeviceBean>>() {
                            }.getType());
                        } else {
                            if (mRootView!= null){
                                mRootView.hideLoading();
                            }
                            // Empty-body case: loading is cleared and a no-data toast appears on
                            // the passed context.
                            MToastUtils.Short(context, "暂无数据");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView== null){
                            return;
                        }
                        MToastUtils.Short(context,"网络异常");
                        // On network failure the view closes its popup window after the toast.
                        mRootView.hidePopwindow();
                    }
                });


    }

    /**
     * Fetches one task's detail through OkGoHttpUtils, which sets the URL, token and GET method
     * before request. The parsed SyncTaskBackBean goes to the view together with currentTaskBean,
     * so the two are delivered as a pair.
     */
    public void getTaskDetail3(Context context, String Authorization, TaskMainBean currentTaskBean, String url) {
        OkGoHttpUtils.with(context).url(url)
                .token(Authorization)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        String results = response.body();
                        if (!StringUtils.isEmpty(results)) {
                            Gson gson = new Gson();
                            // fromJson returns null for a non-empty but blank body, such as a few
                            // spaces. The null check then skips the view call.
                            SyncTaskBackBean bean = gson.fromJson(results, SyncTaskBackBean.class);
                            if (bean!= null){
                                mRootView.showTaskDetailContent(bean,currentTaskBean);

                            }
                        } else {
                            if (mRootView!= null){
                                mRootView.hideLoading();
                            }
                            MToastUtils.Short(context, "暂无数据");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The toast uses the passed context, so it appears before, and regardless
                        // of, the view null check.
                        MToastUtils.Short(context,"网络异常");
                        if (mRootView== null){
                            return;
                        }
                        mRootView.hidePopwindow();
                    }
                });


    }
    /**
     * Serializes map to a JSON string and sends it as the PUT body. For example, a map holding
     * status=2 becomes {"status":2}.
     */
    public void SyncTaskDetail3(Context context, String Authorization, String url, Map<String, Object> map, TaskMainBean currentTaskBean) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        OkGoHttpUtils.with(context).url(url)
                .token(Authorization)
                .strparams(json)
                .put()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        String results = response.body();
                            // No empty check is made here. Gson returns null for a null or empty
                            // body, and the null check below then skips showSyncContent.
                            Gson gson = new Gson();
                            SyncTaskBackBean beanList = gson.fromJson(results, SyncTaskBackBean.class);
                            if (beanList != null) {
                                mRootView.showSyncContent(beanList);
                            }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        // Failure only clears loading; the view receives no sync result.
                        mRootView.hideLoading();
                    }
                });

    }

    /**
     * 获取离线的任务详情
     *
     * @param currentTaskBean
     */
    public void getTaskDownDetail3(String Authorization, long length, TaskMainBean currentTaskBean) {
        // Unlike the other model streams, no retryWhen is applied. The first failure goes straight
        // to onError and the view's task error state.
        mModel.getTaskDownDetail3(Authorization, length).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })

                .subscribeOn(AndroidSchedulers.mainThread())  //指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody body) {
                        if (mRootView == null) {
                            return;
                        }
                        try {
                            String results = body.string();
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                SyncTaskBackBean beanList = gson.fromJson(results, SyncTaskBackBean.class);
                                if (beanList != null) {
                                    mRootView.showTaskDetailContent(beanList, currentTaskBean);
                                }
                            } else {
                                if (mRootView!= null){
                                    mRootView.hideLoading();
                                }
                                // Because this method has no Context parameter, the toast uses the
                                // application context held in mApplication.
                                MToastUtils.Short(mApplication.getApplicationContext(), "暂无数据");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView== null){
                            return;
                        }
                        // After the shared handler runs, the view switches to its task error
                        // display.
                        mRootView.showTaskError();
                    }
                });
    }

    /**
     * 更新工单详情
     *
     * @param currentTaskBean
     */
    public void putSyncTaskDetail3(String Authorization, long length, Map<String, Object> options, TaskMainBean currentTaskBean) {
        Gson gson = new Gson();
        String json = gson.toJson(options);
        // Uses the same retry, threading and loading pattern as putTask, and the options map goes
        // to the model as it is.
        mModel.putSyncTaskDetail3(Authorization, length, options).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })

                .subscribeOn(AndroidSchedulers.mainThread())  //指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody body) {
                        if (mRootView == null) {
                            return;
                        }
                        try {
                            String results = body.string();
                            Gson gson = new Gson();
                            // No empty check is made. An empty body parses to null, so
                            // showSyncContent is skipped.
                            SyncTaskBackBean beanList = gson.fromJson(results, SyncTaskBackBean.class);
                            if (beanList != null) {
                                mRootView.showSyncContent(beanList);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures reach only the shared handler, and loading is still hidden by
                        // doFinally.
                        super.onError(t);

                    }
                });


    }

    /**
     * 获取条目详情
     *
     * @param url
     */
    public void getTaskItemDetail(Context context, String Authorization, String url) {
        // Fetches one item with the token in the Authorization header and passes the parsed
        // TaskMainBean to showTaskContent2.
        OkGo.<String>get(url)
                .tag(context).headers("Authorization", Authorization)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        // The raw status code gates parsing. A 200 or 201 with a body is shown,
                        // while a 404 or 500 ends here with no view call and no toast.
                        int code =response.getRawResponse().code();
                        if (code >= 200 && code < 300){
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                TaskMainBean bean = gson.fromJson(results, TaskMainBean.class);
                                mRootView.showTaskContent2(bean);
                            }
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView== null){
                            return;
                        }
                        mRootView.hideLoading();
                        // On transport failure, loading is cleared and a network-fault toast
                        // appears on the passed context.
                        MToastUtils.Short(context,"网络故障");

                    }
                });


    }
    /**
     * Requests an image token. The refresh flag is handed back to the view unchanged alongside the
     * result.
     */
    public void getImgToken(Context context, String Authorization, String url,boolean refresh) {
        // The flag is appended as a query parameter, so url must not already carry a query. For
        // example, ".../token" with true becomes ".../token?refresh=true".
        url = url + "?refresh="+refresh;
        OkGoHttpUtils.with(context).url(url)
                .token(Authorization)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        String results = response.body();
                        if (!StringUtils.isEmpty(results)) {
                            Gson gson = new Gson();
                            // An empty body skips the view entirely. A blank body or the literal
                            // JSON null parses to null, and the view is then told null.
                            ImgToken bean = gson.fromJson(response.body(), ImgToken.class);
                            if (bean != null){
                                mRootView.showImgTokenContent(bean,refresh);

                            }else {
                                mRootView.showImgTokenContent(null,refresh);

                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();

                    }
                });



    }
    /**
     * 获取蓝牙信息
     *
     * @param url
     */
    public void getProTooth(Context context, String Authorization, String lastTime, String url) {
        // Asks for Bluetooth data, sending lastTime as the lastUpdateTime parameter, which OkGo
        // adds to the GET query.
        OkGo.<String>get(url)
                .tag(context)
                .headers("Authorization", Authorization)
                .params("lastUpdateTime",lastTime)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                       int code =  response.getRawResponse().code();
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        String results = response.body();
                        // The status decides the branch: 2xx parses the body as data, and anything
                        // else is read as an error envelope.
                        if (code >= 200 && code < 300){
                            // An empty array "[]" counts as no data and yields null, the same as
                            // an empty body. The check also keeps Gson from trying to read an
                            // array into the BlueToothBean object type.
                            if (!StringUtils.isEmpty(results) && !results.equals("[]")) {
                                Gson gson = new Gson();
                                BlueToothBean bean = gson.fromJson(results, BlueToothBean.class);
                                if (bean != null){
                                    mRootView.showBlueToothContent(bean);

                                }else {
                                    mRootView.showBlueToothContent(null);
                                }

                            } else {
                                mRootView.showBlueToothContent(null);
                            }
                        }else{
                            // Error bodies go through HttpUtils.parseBean, and a null result means
                            // nothing is shown.
                            BaseDataBean bean = HttpUtils.parseBean(results);
                            if (bean != null) {
                                switch (bean.getCode()){
                                    // Codes 10004, 10006, 10007 and 401 prompt a fresh login, with
                                    // the server message prefixed when present. For example,
                                    // message "token expired" gives "token expired,请重新登录". Any
                                    // other code shows nothing.
                                    case 10004:
                                    case 10006:
                                    case 10007:
                                    case 401:
                                        if (!StringUtils.isEmpty(bean.getMessage())){
                                            MToastUtils.Short(context,bean.getMessage()+",请重新登录");
                                        }else {
                                            MToastUtils.Short(context,"请重新登录");
                                        }
                                        break;
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView== null){
                            return;
                        }
                        // Transport failure clears loading and sends an empty message to the view.
                        mRootView.hideLoading();
                        mRootView.showMessage("");
                    }
                });


    }

    /**
     * 上报数据
     *
     * @param url
     */
    public void getUpPower(Context context, String Authorization, List<HashMap<String,Object>> options, String url) {
        // The list is serialized as a JSON array, so two maps become [{...},{...}], and that array
        // is posted as the request body.
        Gson gson = new Gson();
        String json = gson.toJson(options);
        OkGo.<String>post(url)
                .tag(context)
                .headers("Authorization", Authorization)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        int code =  response.getRawResponse().code();
                        if (mRootView == null) {
                            return;
                        }
                        if (code >= 200 && code < 300){

                        }else{
                            BaseDataBean bean = HttpUtils.parseBean(response.body());
                            if( bean != null){
                                if (!StringUtils.isEmpty(bean.getMessage())){
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView== null){
                            return;
                        }
                    }
                });


    }
    /**
     * 提交计划保养单
     *
     * @param options
     * @param url
     */
    public void getAddTaskPlan(Context context,String Authorization,Map<String,Object> options,String url ) {
        // Posts the plan as a JSON object built from options.
        Gson gson = new Gson();
        String json = gson.toJson(options);
        OkGo.<String>post(url)
                .tag(context)
                .headers("Authorization", Authorization)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        int code =  response.getRawResponse().code();
                          if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        if (code >= 200 && code < 300){
                            // A 2xx status means the plan was added, and the view is told without
                            // any payload.
                            mRootView.showAddTaskContent();
                        }else{

                            // Otherwise the server's message is toasted. The add-task-failed text
                            // is used when the body does not parse or its message is empty; for
                            // example, a 400 whose envelope has an empty message shows that
                            // fallback text.
                            BaseDataBean bean = HttpUtils.parseBean(response.body());
                            if( bean != null){
                                if (!StringUtils.isEmpty(bean.getMessage())){
                                    MToastUtils.Short(context, bean.getMessage());
                                }else {
                                    MToastUtils.Short(context,  "新增任务失败");

                                }
                            }else {

                                MToastUtils.Short(context,  "新增任务失败");

                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView== null){
                            return;
                        }
                        mRootView.hideLoading();
                    }
                });


    }
    /**
     * 检测日志
     *
     * @param options
     * @param url
     */
    public void postSyncLog(Context context,String Authorization,String url,List<CheckDeviceBean2> options) {
        // Sends the device check records as a JSON array in a PUT body through OkGoHttpUtils.
        Gson gson = new Gson();
        String json = gson.toJson(options);
        OkGoHttpUtils.with(context).url(url)
                .token(Authorization)
                .strparams(json)
                .put()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        String results = response.body();
                        Gson gson = new Gson();
                        SyncTaskBackBean beanList = gson.fromJson(results, SyncTaskBackBean.class);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        // Failure only clears loading.
                        mRootView.hideLoading();
                    }
                });


    }

    /**
     * 获取服务器时间
     *
     * @param url
     */
    public void getCurrentTime(Context context, String Authorization,  String url) {
        // Fetches the server's current time with the token header.
        OkGo.<String>get(url)
                .tag(context).headers("Authorization", Authorization)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        int code = response.getRawResponse().code();
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        String results = response.body();
                        if (code >= 200 && code < 300){
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                ServiceTimeBean bean = gson.fromJson(results, ServiceTimeBean.class);
                                // The id is set to 1 before the view gets the bean, so every
                                // fetched time carries the same id.
                                bean.setId(1L);
                                mRootView.showCurrentTimeContent(bean);
                            }
                        }else{
                            // The error state is raised before parsing, so it reaches the view
                            // even when the error body cannot be parsed.
                            mRootView.showCurrentTimeError();
                            BaseDataBean bean = HttpUtils.parseBean(results);
                            if (bean != null && !StringUtils.isEmpty(bean.getMessage())){
                                MToastUtils.Short(context,""+bean.getMessage());
                            }

                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        // Transport failure raises the same time error as a non-2xx status, then
                        // clears loading and sends an empty message.
                        mRootView.showCurrentTimeError();
                        mRootView.hideLoading();
                        mRootView.showMessage("");
                    }
                });


    }


    /**
     * 修改任务时间
     * @param json
     */
    public void putTaskTime(String Authorization ,long length ,Map<String, Object> json) {
        Gson gson =new Gson();
        String jsonStr =gson.toJson(json);
        // Model-backed overload keyed by length. The map goes to the model as it is, with the
        // usual retry, threading and loading pattern.
        mModel.putTaskTime(Authorization, length ,json).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))  //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })

                .subscribeOn(AndroidSchedulers.mainThread())  //指定 subscribe() 发生在 UI 线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody bean) {
                        if (mRootView ==null){
                            return;
                        }
                        try {
                            // Any emitted body counts as success and is not read. The toast uses
                            // the context held in AppLifecyclesImpl.
                            MToastUtils.Short(AppLifecyclesImpl.context,"修改成功");
                            mRootView.hideLoading();
                            mRootView.showTaskFlashContent();
                        }catch (Exception e){
                            // Exceptions from the toast or the view calls are caught here, so they
                            // do not escape onNext.
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView ==null){
                            return;
                        }
                        // After the shared handler, the view shows its task error state.
                        mRootView.showTaskError();
                    }
                });

    }

    /**
     * 修改任务时间
     * @param jsonMap
     */
    public void putTaskTime(Context context, String Authorization,String url ,Map<String, Object> jsonMap) {
        // URL-based overload: the map is serialized and sent as the PUT body through
        // OkGoHttpUtils, with no retry.
        Gson gson = new Gson();
        String json = gson.toJson(jsonMap);
        OkGoHttpUtils.with(context).url(url)
                .token(Authorization)
                .strparams(json)
                .put()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String results = response.body();
                        if (mRootView == null) {
                            return;
                        }
                        // Any onSuccess counts as a change. The body is not inspected, loading is
                        // cleared and the view refreshes its task content.
                        MToastUtils.Short(context,"修改成功");
                        mRootView.hideLoading();
                        mRootView.showTaskFlashContent();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                    }
                });


    }
    /**
     * 取消任务
     */
    public void putTaskCancle(Context context, String Authorization, String url ) {
        Gson gson =new Gson();
        // Cancellation is a PUT with no body, and the task is identified by url alone.
        OkGoHttpUtils.with(context).url(url)
                .token(Authorization)
                .put()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String results = response.body();
                        if (mRootView == null) {
                            return;
                        }
                        // Any onSuccess is reported as cancelled and the task content is
                        // refreshed, while failure only clears loading.
                        MToastUtils.Short(context,"取消成功");
                        mRootView.hideLoading();
                        mRootView.showTaskFlashContent();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();

                    }
                });


    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are dropped. Once
        // mErrorHandler is null, a stream started afterwards would get no handler, so no request
        // method may be called after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
